/*
 * Drives a vertical list of category sections, each row showing a title, a horizontal RecyclerView
 * of that section's SingleItemVideo items and a see-all button. On every bind, onBindViewHolder
 * builds a fresh SectionListDataAdapter for the row's items. It also wires a touch listener so
 * sideways swipes in the inner list are not taken by the outer scrolling container. The see-all
 * button opens AllCategoryActivity for that category and then finishes the current screen, so the
 * context given to the constructor must be an Activity.
 */
package com.BelleLio.Test.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.BelleLio.Test.AllCategoryActivity;
import com.BelleLio.Test.R;
import com.BelleLio.Test.model.SectionCategory;
import com.BelleLio.Test.model.SingleItemVideo;

import java.util.ArrayList;

public class RecyclerViewDataAdapter extends RecyclerView.Adapter<RecyclerViewDataAdapter.ItemRowHolder> {

    private ArrayList<SectionCategory> dataList;
    private Context mContext;

    public RecyclerViewDataAdapter(Context context, ArrayList<SectionCategory> dataList) {
        this.dataList = dataList;
        this.mContext = context;
    }

    @Override
    public ItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with a null parent means the layout_ attributes on the root of list_item are
        // not resolved against the RecyclerView. The layout manager supplies default layout
        // parameters instead.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item, null);
        return new ItemRowHolder(v);
    }

    @Override
    public void onBindViewHolder(final ItemRowHolder itemRowHolder, int i) {

        final String sectionName = dataList.get(i).getCategoryName();
        final String str_cat_id = dataList.get(i).getId();

        final ArrayList<SingleItemVideo> singleSectionItems = dataList.get(i).getAllItemsInSection();
        itemRowHolder.itemTitle.setText(sectionName);

        // A new inner adapter is made on each bind, including when this holder is recycled for
        // another section, so the inner list always shows position i's items. Only the inner
        // RecyclerView itself is reused.
        SectionListDataAdapter itemListDataAdapter = new SectionListDataAdapter(mContext, singleSectionItems, itemRowHolder.recycler_view_list);
        // This promises that adapter changes won't alter the inner list's own size, which lets it
        // skip asking its parent for a new layout.
        itemRowHolder.recycler_view_list.setHasFixedSize(true);
        // LinearLayout.HORIZONTAL shares its value with the RecyclerView orientation constant, so
        // the inner list scrolls sideways without being reversed.
        itemRowHolder.recycler_view_list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayout.HORIZONTAL, false));
        itemRowHolder.recycler_view_list.setAdapter(itemListDataAdapter);

        // keep the parent from stealing horizontal scroll gestures until the touch ends
        itemRowHolder.recycler_view_list.setOnTouchListener(new RecyclerView.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent e) {
                if (v.getId() == itemRowHolder.recycler_view_list.getId()) {
                    int action = MotionEventCompat.getActionMasked(e);
                    switch (action) {
                        case MotionEvent.ACTION_UP:
                            // Lifting the finger hands interception back to the ancestors, so the
                            // outer list can scroll on the next gesture.
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                        default:
                            // Every other action, starting with ACTION_DOWN, asks the ancestors
                            // not to intercept. The request is passed up from the inner list
                            // through each parent.
                            itemRowHolder.recycler_view_list.requestDisallowInterceptTouchEvent(true);
                            break;
                    }
                }
                // Returning false leaves the event unconsumed, so the inner RecyclerView still
                // performs its own scrolling.
                return false;
            }
        });


        // The inner list stops dispatching nested-scroll events to any enclosing nested-scrolling
        // parent.
        itemRowHolder.recycler_view_list.setNestedScrollingEnabled(false);

        // The category id and name are finals captured in this bind, so a click opens the category
        // the row currently shows.
        itemRowHolder.txt_seeall_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The new screen receives the category through the str_cat_id and str_set_cat_name
                // extras. The current screen is then finished, which requires mContext to be an
                // Activity or the cast throws.
                Intent intent = new Intent(mContext, AllCategoryActivity.class);
                intent.putExtra("str_cat_id", str_cat_id);
                intent.putExtra("str_set_cat_name", sectionName);
                mContext.startActivity(intent);
                ((Activity) mContext).finish();
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than failing.
        return (null != dataList ? dataList.size() : 0);
    }




    public class ItemRowHolder extends RecyclerView.ViewHolder {

        protected TextView itemTitle;

        protected RecyclerView recycler_view_list;

        protected Button txt_seeall_category;

        public ItemRowHolder(View view) {
            super(view);


            this.itemTitle = view.findViewById(R.id.itemTitle);


            this.recycler_view_list = view.findViewById(R.id.recycler_view_list);

            this.txt_seeall_category=view.findViewById(R.id.txt_seeall_category);
        }
    }

}
