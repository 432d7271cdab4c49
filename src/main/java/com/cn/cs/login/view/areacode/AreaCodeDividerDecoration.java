/*
 * Reserves mHeight pixels below each row and paints the divider drawable into that gap, from the
 * list's left padding plus the left inset to its width minus the right padding and the right
 * inset.
 */
package com.cn.cs.login.view.areacode;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the divider under every row, inset from both sides.
 */
public class AreaCodeDividerDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;
    private final int mLeftInset;
    private final int mRightInset;
    private final int mHeight;

    public AreaCodeDividerDecoration(Drawable divider, int leftInset, int rightInset) {
        mDivider = divider;
        mLeftInset = leftInset;
        mRightInset = rightInset;
        // A ColorDrawable has no intrinsic height: one pixel then.
        mHeight = Math.max(divider.getIntrinsicHeight(), 1);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The gap reserved here is exactly where onDraw paints; without it the divider would be
        // painted over the top of the next row.
        outRect.set(0, 0, 0, mHeight);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft() + mLeftInset;
        // Example: width 1080, no padding, insets 48 and 0 give bounds from 48 to 1080.
        int right = parent.getWidth() - parent.getPaddingRight() - mRightInset;
        // Only attached children are visited, so rows scrolled out of view cost nothing.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom();
            mDivider.setBounds(left, top, right, top + mHeight);
            mDivider.draw(c);
        }
    }
}
