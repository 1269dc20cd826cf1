/*
 * Binds an ArrayList of TempVideo favourites into a RecyclerView, each item using the same
 * name-and-thumbnail layout as the category grid. onCreateViewHolder inflates the layout and
 * MyViewHolder looks up the two child views once. onBindViewHolder then fills them for a given
 * position. The list is kept by reference, so the RecyclerView learns of later changes only
 * through this adapter's notify methods.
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
import com.BelleLio.Test.model.TempVideo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

public class FavouriteAdapter extends RecyclerView.Adapter<FavouriteAdapter.MyViewHolder>{

    ArrayList<TempVideo> favouriteList;
    Context mContext;

    /**
     * A FragmentActivity is accepted but stored as a plain Context, which is used only to scope
     * the Glide loads.
     */
    public FavouriteAdapter(FragmentActivity mContext, ArrayList<TempVideo> favouriteList) {

        this.favouriteList = favouriteList;
        this.mContext = mContext;
    }

    @Override
    public FavouriteAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // infalte the item Layout
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.all_category_text_with_image_layout, parent, false);
        return new FavouriteAdapter.MyViewHolder(v); // pass the view to View Holder
    }

    @Override
    public void onBindViewHolder(FavouriteAdapter.MyViewHolder holder, final int position) {
        // set the data in items
        holder.txt_video_name.setText(favouriteList.get(position).video_name);

        Log.d("Tag-----------",favouriteList.get(position).video_name);

        // The thumbnail URL is the entry's youtube_id wrapped in the fixed prefix and /0.jpg
        // suffix; id abc gives a path ending /vi/abc/0.jpg.
        String imagePath = "https://img.youtube.com/vi/"+ favouriteList.get(position).youtube_id +"/0.jpg";

        // Disk caching keeps a favourite's thumbnail from being downloaded again when it scrolls
        // back in. Loading into a recycled ImageView replaces the request left over from its
        // previous position.
        Glide.with(mContext)
                .load(imagePath)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(holder.image_video);
    }

    @Override
    public int getItemCount() {
        // return the number of the items in the list
        return favouriteList.size();
    }

    // Initialize the item view's
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView txt_video_name;
        public ImageView image_video;

        /**
         * Child views are found once per holder here, so binding only sets text and starts an
         * image load.
         */
        public MyViewHolder(View v) {
            super(v);
            txt_video_name = v.findViewById(R.id.txt_video_name);
            image_video = v.findViewById(R.id.img_show_fr);
        }
    }
}
