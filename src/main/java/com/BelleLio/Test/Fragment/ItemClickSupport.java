/*
 * Stores itself as a tag on the RecyclerView and gives every child view attached to the window one
 * shared click listener. On a tap, that listener finds the child's ViewHolder and passes its
 * adapter position to whichever OnItemClickListener is set at that moment. The item listener can
 * therefore be swapped at any time without touching the rows, and rows created before the swap
 * report to the new listener.
 */
package com.BelleLio.Test.Fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.BelleLio.Test.R;

/**
 * Reports taps on a RecyclerView's rows with the tapped row's adapter position. One instance per
 * RecyclerView: addTo hands back the one already attached, so listeners never pile up.
 */
public class ItemClickSupport {

    private final RecyclerView mRecyclerView;
    private OnItemClickListener mOnItemClickListener;

    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A tap that comes before any listener has been set is ignored.
            if (mOnItemClickListener != null) {
                RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(v);
                mOnItemClickListener.onItemClicked(mRecyclerView, holder.getAdapterPosition(), v);
            }
        }
    };

    private ItemClickSupport(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        // addTo reads back this tag to find the existing instance, so setting it in the
        // constructor is what keeps one instance per RecyclerView.
        mRecyclerView.setTag(R.id.item_click_support, this);
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // Setting the listener on every attach covers rows created later and recycled rows
                // alike. Detach needs nothing, because the same listener is set again the next
                // time the view is attached.
                view.setOnClickListener(mOnClickListener);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    public static ItemClickSupport addTo(RecyclerView view) {
        ItemClickSupport support = (ItemClickSupport) view.getTag(R.id.item_click_support);
        return support != null ? support : new ItemClickSupport(view);
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        return this;
    }

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }
}
