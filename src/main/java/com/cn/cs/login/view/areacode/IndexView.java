/*
 * Draws a column of group letters, each in an equal share of the padded height, and turns a touch
 * or drag into the letter under the finger. cellHeight is the shared measure for both drawing and
 * hit testing. mSelected remembers the last reported cell, so a drag reports only when it crosses
 * into a new letter; lifting or cancelling clears it so the next touch reports again.
 */
package com.cn.cs.login.view.areacode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical side index of group letters. Touching or dragging over a letter reports it.
 */
public class IndexView extends View {

    public interface OnSelectedListener {
        void onSelected(String index);
    }

    private final List<String> mIndexList = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSelectedListener mOnSelectedListener;
    /**
     * -1 means no letter has been reported in the current gesture.
     */
    private int mSelected = -1;

    public IndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.GRAY);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setIndexList(List<String> indexList) {
        mIndexList.clear();
        if (indexList != null) {
            mIndexList.addAll(indexList);
        }
        invalidate();
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        mOnSelectedListener = onSelectedListener;
    }

    private float cellHeight() {
        // Zero when there are no letters, which also turns off touch handling below.
        return mIndexList.isEmpty() ? 0 : (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / mIndexList.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = cellHeight();
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = 0; i < mIndexList.size(); i++) {
            float centerY = getPaddingTop() + cell * i + cell / 2;
            // Shifts the baseline so the glyphs sit centered on the cell; with ascent -28 and
            // descent 7 the baseline lands 10.5 below centerY.
            canvas.drawText(mIndexList.get(i), getWidth() / 2f, centerY - (fm.ascent + fm.descent) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float cell = cellHeight();
        if (cell <= 0) {
            // Returning false on an empty index leaves the touch for other views.
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Cell from the finger's Y: top padding 10 and cell 10 put Y 45 in cell 3; the
                // clamp keeps a drag above or below the column on the first or last letter.
                int i = (int) ((event.getY() - getPaddingTop()) / cell);
                i = Math.max(0, Math.min(mIndexList.size() - 1, i));
                if (i != mSelected) {
                    mSelected = i;
                    if (mOnSelectedListener != null) {
                        mOnSelectedListener.onSelected(mIndexList.get(i));
                    }
                }
                // Consuming ACTION_DOWN is what lets the view receive the MOVE events that follow.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mSelected = -1;
                return true;
        }
        return super.onTouchEvent(event);
    }
}
