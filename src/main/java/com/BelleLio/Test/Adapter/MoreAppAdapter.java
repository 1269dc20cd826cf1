/*
 * Shows the entries of a MoreAppList in a RecyclerView, each row holding an app title and a logo.
 * Unlike the video adapters, the image address comes straight from each entry's app_logo_url
 * instead of being built from an id. Both the count and binding read appList.more_app_list
 * directly, so that list must be non-null before the RecyclerView lays out.
 */
package com.BelleLio.Test.Adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.BelleLio.Test.R;
import com.BelleLio.Test.model.MoreAppList;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class MoreAppAdapter extends RecyclerView.Adapter<MoreAppAdapter.MyViewHolder>{

    private MoreAppList appList;
    private Context mcontext;

    public MoreAppAdapter(FragmentActivity mcontext, MoreAppList appList) {

        this.appList = appList;
        this.mcontext = mcontext;
    }

    @Override
    public MoreAppAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // infalte the item Layout
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.more_item_list_layout, parent, false);
        return new MoreAppAdapter.MyViewHolder(v); // pass the view to View Holder
    }

    @Override
    public void onBindViewHolder(MoreAppAdapter.MyViewHolder holder, final int position) {
        // set the data in items
        holder.txt_app_name.setText(appList.more_app_list.get(position).app_title);

        // The logo URL is handed to Glide as stored, with no prefix or suffix added.
        String app_logo = appList.more_app_list.get(position).app_logo_url;

        // Glide keeps the logo in its disk cache and replaces any pending load on this recycled
        // ImageView, so rows don't show another app's logo.
        Glide.with(mcontext)
                .load(app_logo)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(holder.image_app);
    }

    @Override
    public int getItemCount() {
        // return the number of the items in the list
        return appList.more_app_list.size();
    }

    // Initialize the item view's
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView txt_app_name;
        public ImageView image_app;

        /**
         * The title and logo views are looked up once per holder and reused for every position
         * this holder is bound to.
         */
        public MyViewHolder(View v) {
            super(v);
            txt_app_name = v.findViewById(R.id.txt_app_name);
            image_app = v.findViewById(R.id.img_show_image_app);
        }
    }
}
