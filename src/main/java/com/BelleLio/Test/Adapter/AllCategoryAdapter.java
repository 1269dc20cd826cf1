/*
 * Supplies an AdapterView with one row per entry of the VideoList's video_list, showing each
 * video's name and a thumbnail fetched from YouTube by its youtube_id. The VideoList is held by
 * reference, so getCount and getView read whatever the list holds at the moment the view asks.
 * Both read video_list directly, so it must be non-null before the view lays out.
 */
package com.BelleLio.Test.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.BelleLio.Test.R;
import com.BelleLio.Test.model.VideoList;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class AllCategoryAdapter extends BaseAdapter {
    Context context;
    private VideoList videoList;

    private final LayoutInflater mInflater;

    public AllCategoryAdapter(Context context, VideoList videoList_show) {

        mInflater = LayoutInflater.from(context);
        this.context = context;
        videoList = videoList_show;
    }

    @Override
    public int getCount() {
        return videoList.video_list.size();
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // A row is inflated only when the AdapterView offers no recycled one. The two child views
        // are stored as tags keyed by their own ids, so findViewById runs once per row instead of
        // on every bind.
        if (view == null) {
            view = mInflater.inflate(R.layout.all_category_text_with_image_layout, parent, false);

            view.setTag(R.id.img_show_fr, view.findViewById(R.id.img_show_fr));
            view.setTag(R.id.txt_video_name, view.findViewById(R.id.txt_video_name));
        }

        final ImageView cover = (ImageView) view.getTag(R.id.img_show_fr);

        final TextView txt_video_name = (TextView) view.getTag(R.id.txt_video_name);
        txt_video_name.setText(videoList.video_list.get(position).video_name);

        Log.d("Tag-----------", videoList.video_list.get(position).video_name);

        // The thumbnail address places the entry's youtube_id between a fixed prefix and /0.jpg,
        // so an id of abc ends in /vi/abc/0.jpg.
        String imagePath = "https://img.youtube.com/vi/"+ videoList.video_list.get(position).youtube_id +"/0.jpg";

        // Glide caches the image on disk and drops any earlier load tied to this ImageView, so a
        // recycled row never later shows the previous entry's picture.
        Glide.with(context)
                .load(imagePath)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(cover);

        return view;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
}
