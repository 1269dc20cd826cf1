/*
 * Reads the theme's listDivider drawable once, in the constructor. getItemOffsets then reserves
 * that drawable's height under each row, and onDraw paints the drawable into the reserved gap.
 */
package com.BelleLio.Test.Divider;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws the theme's list divider, a thin line, below every row but the last.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;

    public DividerItemDecoration(Context context, AttributeSet attrs) {
        // obtainStyledAttributes resolves the attribute against the context's theme. Index 0 of
        // the result is listDivider, the only attribute asked for, and recycle releases the
        // TypedArray once the drawable has been taken from it.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.listDivider});
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // The bound getChildCount() - 1 leaves the last visible child without a line. With 4
        // children, lines are drawn under children 0, 1 and 2, and each line starts at that
        // child's bottom edge.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            int top = parent.getChildAt(i).getBottom();
            mDivider.setBounds(left, top, right, top + mDivider.getIntrinsicHeight());
            mDivider.draw(c);
        }
    }
}
