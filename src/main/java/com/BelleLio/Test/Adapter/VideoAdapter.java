/*
 * Presents a RelatedVideoList in an AdapterView as rows of video name plus YouTube thumbnail,
 * built from the same layout as the category grid. getView either inflates a new row or reuses a
 * recycled one, then fills both child views on every call, so recycled rows carry nothing stale.
 * getCount and getView read related_video_list through the held reference, so it must be non-null.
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
import com.BelleLio.Test.model.RelatedVideoList;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class VideoAdapter extends BaseAdapter {
    Context mContext;
    RelatedVideoList relatedVideoList_show;
    private final LayoutInflater mInflater;

    public VideoAdapter(Context context, RelatedVideoList relatedVideoList) {
        mContext = context;
        relatedVideoList_show = relatedVideoList;
        // The inflater is built from the stored context once and reused for every row this adapter
        // creates.
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return relatedVideoList_show.related_video_list.size();
    }

    @Override
    public Object getItem(int i) {

        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // The image and text views are found only when a row is first inflated and kept as tags
        // keyed by their ids. On reuse they are read back from the tags.
        if (view == null) {
            view = mInflater.inflate(R.layout.all_category_text_with_image_layout, parent, false);

            view.setTag(R.id.img_show_fr, view.findViewById(R.id.img_show_fr));
            view.setTag(R.id.txt_video_name, view.findViewById(R.id.txt_video_name));
        }

        final ImageView cover = (ImageView) view.getTag(R.id.img_show_fr);

        final TextView txt_video_name = (TextView) view.getTag(R.id.txt_video_name);
        txt_video_name.setText(relatedVideoList_show.related_video_list.get(position).video_name);

        Log.d("Tag-----------",relatedVideoList_show.related_video_list.get(position).video_name);
        // The thumbnail URL wraps the entry's youtube_id in a fixed prefix and /0.jpg, so id abc
        // yields a path ending /vi/abc/0.jpg.
        String imagePath = "https://img.youtube.com/vi/"+ relatedVideoList_show.related_video_list.get(position).youtube_id +"/0.jpg";

        // Disk caching avoids fetching the same thumbnail again, and loading into this ImageView
        // cancels the request left over from its previous row.
        Glide.with(mContext)
                .load(imagePath)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(cover);

        return view;
    }
}
