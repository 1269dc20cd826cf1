/*
 * Adapter over VideoList2 items that inflates one of two row layouts per item and fills video rows
 * with a name and a Glide thumbnail. getItemViewType asks the item for its type,
 * onCreateViewHolder picks the layout and holder from that type, and onBindViewHolder casts the
 * holder back by the same type. All three must therefore agree on the numbers 1 and 2. Banner rows
 * take no data from their item, because their AdView requests an ad when the holder is built.
 */
package com.BelleLio.Test.adsAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.BelleLio.Test.R;
import com.BelleLio.Test.model.VideoList2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

/**
 * Shows video rows and banner ad rows in one list. Each VideoList2 item chooses its own row type
 * through getViewType, so ads are placed by the data, not by position arithmetic.
 */
public class RecyclerViewAdopter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The wildcard lets a list of any VideoList2 subclass, such as a List of MyListModel, be
     * passed in as it is.
     */
    private List<? extends VideoList2> mList;
    private Context mContext;

    public RecyclerViewAdopter(Context mContext, List<? extends VideoList2> list) {
        mList = list;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        RecyclerView.ViewHolder viewHolder = null;

        // 1 = video item, 2 = AdMob banner item
        switch (viewType){
            case 1:
                view = inflater.inflate(R.layout.all_category_text_with_image_layout,parent, false);
                viewHolder = new RecyclerViewAdopter.MyViewHolder(view);
                break;
            case 2:
                view = inflater.inflate(R.layout.list_item_admob, parent, false);
                viewHolder = new RecyclerViewAdopter.ViewHolderAdMob(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Reads the item at the holder's current adapter position, not the position argument.
        VideoList2 videoList2 = mList.get(holder.getAdapterPosition());

        // Only type 1 rows are bound here. A banner holder requests its ad once, in its
        // constructor, so rebinding a recycled banner does not load a new ad.
        switch (holder.getItemViewType()){

            case 1:
                RecyclerViewAdopter.MyViewHolder videoViewHolder = (RecyclerViewAdopter.MyViewHolder) holder;

                videoViewHolder.name.setText(videoList2.getVideo_name());

                // The thumbnail address depends only on the item's YouTube id; the video name goes
                // to the text view above.
                String imagePath = "https://img.youtube.com/vi/"+ videoList2.getYoutube_id() +"/0.jpg";

                // DiskCacheStrategy.ALL keeps both the fetched and the cropped image on disk, so
                // scrolling back does not download again.
                Glide.with(mContext)
                        .load(imagePath)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .into(videoViewHolder.imageView);
        }


    }

    @Override
    public int getItemViewType(int position) {
        // Must be 1 or 2, the only types onCreateViewHolder builds.
        VideoList2 videoList2 = mList.get(position);
        return videoList2.getViewType();
    }

    @Override
    public int getItemCount() {
        // size is called on the list directly, so the list handed to the constructor must be
        // non-null.
        return mList.size();
    }



    /**
     * Static, so a holder keeps no reference to the adapter. Its view ids are the same ones
     * SectionListDataAdapter's card uses for name and image.
     */
    public static  class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public ImageView imageView;

        public MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.txt_video_name);
            imageView = view.findViewById(R.id.img_show_fr);


        }
    }
    /**
     * The RecyclerView recycles holders by view type. Ad requests therefore follow the number of
     * banner holders created, not the number of banner rows scrolled past.
     */
    public static  class ViewHolderAdMob extends  RecyclerView.ViewHolder {

        public AdView mAdView;

        public ViewHolderAdMob(View view) {
            super(view);
            // The adView id has to exist in list_item_admob, the layout inflated for type 2.
            mAdView = view.findViewById(R.id.adView);

            // Devices added with addTestDevice get test ads instead of live ones.
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("84A16AAB615A4FDBC15348FDF75C502C")
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .build();
            mAdView.loadAd(adRequest);
        }
    }
}
