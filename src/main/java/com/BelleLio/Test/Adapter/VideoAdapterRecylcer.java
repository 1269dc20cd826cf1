/*
 * Binds a RelatedVideoList into a RecyclerView, each item showing a related video's name and
 * YouTube thumbnail in the shared name-and-image layout. onCreateViewHolder inflates that layout
 * and MyViewHolder finds its two child views once. onBindViewHolder then sets the text and starts
 * the image load for a position. The list is read through the held reference on every count and
 * bind, so related_video_list must be non-null before the first layout pass.
 */
package com.BelleLio.Test.Adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.BelleLio.Test.R;
import com.BelleLio.Test.model.RelatedVideoList;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class VideoAdapterRecylcer extends RecyclerView.Adapter<VideoAdapterRecylcer.MyViewHolder>{

    RelatedVideoList relatedVideoList_show ;
    Context mContext;

    /**
     * The FragmentActivity is stored only as a Context and used to scope the Glide requests to
     * that screen.
     */
    public VideoAdapterRecylcer(FragmentActivity mContext, RelatedVideoList relatedVideoList) {

        this.relatedVideoList_show = relatedVideoList;
        this.mContext = mContext;
    }

    @Override
    public VideoAdapterRecylcer.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // infalte the item Layout
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.all_category_text_with_image_layout, parent, false);
        return new VideoAdapterRecylcer.MyViewHolder(v); // pass the view to View Holder
    }

    @Override
    public void onBindViewHolder(VideoAdapterRecylcer.MyViewHolder holder, final int position) {
        // set the data in items
        holder.txt_video_name.setText(relatedVideoList_show.related_video_list.get(position).video_name);

        Log.d("Tag-----------",relatedVideoList_show.related_video_list.get(position).video_name);

        // The address is the entry's youtube_id between a fixed prefix and /0.jpg; an id of abc
        // gives a path ending /vi/abc/0.jpg.
        String imagePath = "https://img.youtube.com/vi/"+ relatedVideoList_show.related_video_list.get(position).youtube_id +"/0.jpg";

        // Glide stores the thumbnail in its disk cache and swaps out any earlier request bound to
        // this recycled ImageView, so items don't flash another video's picture.
        Glide.with(mContext)
                .load(imagePath)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(holder.image_video);
    }

    @Override
    public int getItemCount() {
        // return the number of the items in the list
        return relatedVideoList_show.related_video_list.size();
    }

    // Initialize the item view's
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView txt_video_name;
        public ImageView image_video;

        /**
         * Lookups run once per holder, so later binds for any position only update the text and
         * image.
         */
        public MyViewHolder(View v) {
            super(v);
            txt_video_name = v.findViewById(R.id.txt_video_name);
            image_video = v.findViewById(R.id.img_show_fr);
        }
    }
}
