/*
 * Reserves a strip above the first row of each group and paints a colored band with the group
 * letter into it. getItemOffsets pushes each head row down by the header height, and onDraw then
 * walks the visible children and fills the space between each head row's top edge and the header
 * height above it. Both look up the row's item through itemOf.
 */
package com.cn.cs.login.view.areacode;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a group header (background and letter) above the first row of each group.
 */
public class AreaCodeIndexDecoration extends RecyclerView.ItemDecoration {

    private final int mHeaderHeight;
    private final Paint mBgPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AreaCodeIndexDecoration(int headerHeight, int bgColor, int textSize, int textColor) {
        mHeaderHeight = headerHeight;
        mBgPaint.setColor(bgColor);
        mTextPaint.setTextSize(textSize);
        mTextPaint.setColor(textColor);
    }

    /**
     * Null when the row has no adapter position, as while it is being removed, or when the adapter
     * is not an AreaCodeAdapter; both callers then give that row no header.
     */
    private AreaCodeItem itemOf(RecyclerView parent, View child) {
        int position = parent.getChildAdapterPosition(child);
        if (position == RecyclerView.NO_POSITION || !(parent.getAdapter() instanceof AreaCodeAdapter)) {
            return null;
        }
        return ((AreaCodeAdapter) parent.getAdapter()).getItem(position);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        AreaCodeItem item = itemOf(parent, view);
        // Only the top inset is ever set; rows that are not heads get zero and sit flush against
        // the row above.
        outRect.set(0, item != null && item.isHead() ? mHeaderHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            AreaCodeItem item = itemOf(parent, child);
            if (item == null || !item.isHead()) {
                continue;
            }
            int bottom = child.getTop();
            int top = bottom - mHeaderHeight;
            c.drawRect(left, top, right, bottom, mBgPaint);
            // Centers the text box vertically in the band; fm.top is negative, so height 60, top
            // -30 and bottom 8 give (60 - 8 + 30) / 2 = 41 below the band's top.
            float baseline = top + (mHeaderHeight - fm.bottom - fm.top) / 2;
            // The letter starts a fixed 24 pixels in from the left padding.
            c.drawText(item.getGroupName(), left + 24, baseline, mTextPaint);
        }
    }
}
