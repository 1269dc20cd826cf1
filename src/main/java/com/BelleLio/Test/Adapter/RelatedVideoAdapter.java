/*
 * Feeds an AdapterView with one row per entry of a RelatedVideoList, showing each related video's
 * name and its YouTube thumbnail. Rows reuse the category grid layout, and their child views are
 * cached as tags on the row. The list is held by reference and read directly by getCount and
 * getView, so related_video_list must be non-null before the view lays out.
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

import com.BelleLio.Test.AlldisplayActivity;
import com.BelleLio.Test.R;
import com.BelleLio.Test.model.RelatedVideoList;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class RelatedVideoAdapter extends BaseAdapter {
    Context context;


    private RelatedVideoList relatedVideoList_show;
    private final LayoutInflater mInflater;

    /**
     * Only Context behaviour of the AlldisplayActivity is used: it inflates rows and scopes the
     * Glide image loads.
     */
    public RelatedVideoAdapter(AlldisplayActivity context, RelatedVideoList relatedVideoList) {

        mInflater = LayoutInflater.from(context);
        this.context = context;
        relatedVideoList_show = relatedVideoList;
    }

    @Override
    public int getCount() {
        return relatedVideoList_show.related_video_list.size();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // New rows are inflated only when none is recycled. Each new row stores its image and text
        // views under their own ids so later binds skip findViewById.
        if (view == null) {
            view = mInflater.inflate(R.layout.all_category_text_with_image_layout, parent, false);

            view.setTag(R.id.img_show_fr, view.findViewById(R.id.img_show_fr));
            view.setTag(R.id.txt_video_name, view.findViewById(R.id.txt_video_name));
        }

        final ImageView cover = (ImageView) view.getTag(R.id.img_show_fr);

        final TextView txt_video_name = (TextView) view.getTag(R.id.txt_video_name);
        txt_video_name.setText(relatedVideoList_show.related_video_list.get(position).video_name);

        Log.d("Tag-----------", relatedVideoList_show.related_video_list.get(position).video_name);

        // The youtube_id is placed between a fixed prefix and /0.jpg; id abc gives an address
        // ending /vi/abc/0.jpg.
        String imagePath = "https://img.youtube.com/vi/" + relatedVideoList_show.related_video_list.get(position).youtube_id + "/0.jpg";

        // Glide caches the thumbnail on disk and replaces any earlier request on this ImageView,
        // so a reused row shows only the current video's image.
        Glide.with(context)
                .load(imagePath)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(cover);

        return view;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }
}
