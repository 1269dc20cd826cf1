/*
 * Binds a list of SingleItemVideo items to card rows that show the video name and a thumbnail
 * loaded by Glide. A tap on a card launches AlldisplayActivity. The constructor attaches the tap
 * handling to the RecyclerView it is given, through ItemClickSupport, so the adapter must be built
 * with the same RecyclerView it is later set on. The click handler reads the same itemsList that
 * binding reads, so a tapped adapter position maps straight to the video that was bound there.
 */
package com.BelleLio.Test.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.BelleLio.Test.AlldisplayActivity;
import com.BelleLio.Test.Fragment.ItemClickSupport;
import com.BelleLio.Test.R;
import com.BelleLio.Test.model.SingleItemVideo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

/**
 * One card per video of a home section. A tap opens that video in AlldisplayActivity.
 */
public class SectionListDataAdapter extends RecyclerView.Adapter<SectionListDataAdapter.SingleItemRowHolder> {

    private ArrayList<SingleItemVideo> itemsList;
    private Context mContext;

    public SectionListDataAdapter(Context context, ArrayList<SingleItemVideo> itemsList, RecyclerView recyclerView) {
        this.itemsList = itemsList;
        this.mContext = context;
        // addTo reuses the ItemClickSupport already tagged on this RecyclerView. Building a second
        // adapter for the same list therefore replaces the earlier click listener instead of
        // adding another one.
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                Intent intent = new Intent(mContext, AlldisplayActivity.class);
                intent.putExtra("str_video_id", itemsList.get(position).getV_Id());
                intent.putExtra("str_cat_id", itemsList.get(position).getV_Cat_Id());
                // The extra's value repeats its own key, so the started screen gets the text
                // MainActivity under that name. HomeTest's slide tap checks for this same pair.
                intent.putExtra("MainActivity", "MainActivity");
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_single_card, viewGroup, false);
        return new SingleItemRowHolder(v);
    }

    @Override
    public void onBindViewHolder(SingleItemRowHolder holder, int i) {
        SingleItemVideo singleItem = itemsList.get(i);
        holder.tvTitle.setText(singleItem.getV_video_name());

        // The thumbnail address is built only from the item's YouTube id; string concatenation
        // turns a null id into the text null inside the address.
        String imagePath = "https://img.youtube.com/vi/" + singleItem.getV_youtube_id() + "/0.jpg";
        Glide.with(mContext)
                .load(imagePath)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(holder.itemImage);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so an adapter built before its data arrives shows
        // nothing instead of failing.
        return (null != itemsList ? itemsList.size() : 0);
    }

    public class SingleItemRowHolder extends RecyclerView.ViewHolder {

        protected TextView tvTitle;
        protected ImageView itemImage;

        public SingleItemRowHolder(View view) {
            super(view);
            this.tvTitle = view.findViewById(R.id.txt_video_name);
            this.itemImage = view.findViewById(R.id.img_show_fr);
        }
    }
}
