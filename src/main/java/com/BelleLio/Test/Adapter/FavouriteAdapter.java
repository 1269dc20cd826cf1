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

/**
 * RecyclerView adapter over a list of TempVideo favourites. It uses the same row layout as the
 * category lists.
 */
public class FavouriteAdapter extends RecyclerView.Adapter<FavouriteAdapter.MyViewHolder>{

    ArrayList<TempVideo> relatedVideoList_show;
    Context mContext;

    public FavouriteAdapter(FragmentActivity mContext, ArrayList<TempVideo> relatedVideoList) {

        // The caller's list is kept by reference, so later changes to it appear after a notify
        // call on this adapter.
        this.relatedVideoList_show = relatedVideoList;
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
        holder.txt_app_name.setText(relatedVideoList_show.get(position).video_name);

        Log.d("Tag-----------",relatedVideoList_show.get(position).video_name);

        String imagePath = "https://img.youtube.com/vi/"+ relatedVideoList_show.get(position).youtube_id +"/0.jpg";

        // Glide requests are tied to mContext, and disk caching covers both the original and the
        // cropped image.
        Glide.with(mContext)
                .load(imagePath)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(holder.image_app);
    }

    @Override
    public int getItemCount() {
        // return the number of the items in the list
        return relatedVideoList_show.size();
    }

    // Initialize the item view's
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView txt_app_name;
        public ImageView image_app;

        public MyViewHolder(View v) {
            super(v);
            txt_app_name = v.findViewById(R.id.txt_video_name);
            image_app = v.findViewById(R.id.img_show_fr);
        }
    }
}
