/*
 * View that draws a red pill holding a short count, plus static helpers for the launcher icon
 * badge. setBadgerText normalises the text, toggles visibility and asks for layout and redraw.
 * onMeasure sizes the pill from that text and onDraw paints it, both reading the same field. The
 * constructor's layout params assume a FrameLayout parent, and the static part holds a
 * process-wide flag and sends the badge broadcast.
 */
package com.cn.cs.ui.view.general;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 红色数字角标（画在代码里，不用资源），以及桌面图标角标
 */
public class TextBadger extends View {

    private static final String ACTION_BADGE = "android.intent.action.BADGE_COUNT_UPDATE";
    // 应用在后台时是否需要更新桌面角标
    private static volatile boolean needToUpdateBadger = false;

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private String text = "";

    public TextBadger(Context context) {
        super(context);
        backgroundPaint.setColor(Color.rgb(0xF5, 0x22, 0x2D));
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 10sp is converted with the display metrics, so the text follows the user's font scale.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        // Top of the parent, right of its centre: over a bottom-navigation icon.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // Shifts the badge 22dp right of the parent's horizontal centre and 4dp down.
        params.leftMargin = dp(22);
        params.topMargin = dp(4);
        setLayoutParams(params);
        // Hidden until setBadgerText gets a positive number or a non-numeric value.
        setVisibility(GONE);
    }

    /**
     * Shows the count; numbers over 99 show as "99+", and empty or "0" hides the badge.
     */
    public void setBadgerText(String value) {
        // null becomes empty, and surrounding blanks are dropped before parsing.
        String shown = value == null ? "" : value.trim();
        try {
            int count = Integer.parseInt(shown);
            // Examples: 5 stays "5", 120 becomes "99+", and 0 or -3 becomes empty, which hides the
            // view.
            shown = count <= 0 ? "" : count > 99 ? "99+" : String.valueOf(count);
        } catch (NumberFormatException ignored) {
            // not a number: shown as given
        }
        text = shown;
        setVisibility(text.isEmpty() ? GONE : VISIBLE);
        // Width depends on text length, so a new measure is needed, not just a redraw.
        requestLayout();
        invalidate();
    }

    /**
     * Whether the launcher badge should follow new messages (true while the app is in the
     * background).
     */
    public static void IsNeedToUpdateBadger(boolean need) {
        // Only stores the flag; the volatile field makes the write visible to other threads.
        needToUpdateBadger = need;
    }

    /**
     * Sets the launcher icon badge through the common badge broadcast; 0 clears it.
     */
    public static void setBadgeNum(Context context, int count) {
        if (context == null) {
            return;
        }
        // The launch activity's component names the icon, and without one there is nothing to
        // badge.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launch == null ? null : launch.getComponent();
        if (component == null) {
            return;
        }
        Intent intent = new Intent(ACTION_BADGE);
        // Negative counts are clamped to 0.
        intent.putExtra("badge_count", Math.max(count, 0));
        intent.putExtra("badge_count_package_name", component.getPackageName());
        intent.putExtra("badge_count_class_name", component.getClassName());
        context.sendBroadcast(intent);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // At least 16dp tall, otherwise the text height plus 2dp.
        int height = Math.max(dp(16), (int) Math.ceil(metrics.descent - metrics.ascent) + dp(2));
        // Width is never below height, so one digit gives a circle; longer text gets 5dp padding
        // on each side and becomes a pill.
        int width = Math.max(height, (int) Math.ceil(textPaint.measureText(text)) + dp(10));
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (text.isEmpty()) {
            return;
        }
        // Half the height as corner radius gives fully round ends.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, backgroundPaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // ascent is negative, so subtracting half of ascent+descent moves the baseline below the
        // middle and centres the glyphs vertically.
        float baseline = getHeight() / 2f - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(text, getWidth() / 2f, baseline, textPaint);
    }

    private int dp(float value) {
        // Adds 0.5 to round to nearest; e.g. 4dp at density 2.625 is 10.5, plus 0.5 gives 11.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
