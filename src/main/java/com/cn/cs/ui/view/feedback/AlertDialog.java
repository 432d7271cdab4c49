/*
 * A general dialog with an optional icon, title, content text and up to two buttons, configured
 * through chained setters that return this dialog. The constructor loads the layout and looks up
 * its views once; each setter then changes text, gravity, padding or visibility on those views, so
 * later calls override earlier ones touching the same view. The two flags record which buttons
 * have been set so that the separator between them appears once both exist, whichever is set
 * second. Each button click first dismisses the dialog and then calls the caller's listener.
 */
package com.cn.cs.ui.view.feedback;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cn.cs.common.utils.DensityUtils;
import com.cn.cs.ui.R;
import com.cn.cs.ui.listener.OnSimpleClickListener;

public class AlertDialog extends Dialog {
    private final ImageView iv_icon;
    private final TextView tv_title;
    private final TextView tv_content;
    private final TextView tv_positive;
    private final View tv_split;
    private final TextView tv_negative;
    private final View tv_splitLine;
    private final LinearLayout tv_buttonLayout;

    /**
     * Read by the button setters to decide when the separator between the two buttons is shown.
     */
    private boolean isSetPositive = false;
    private boolean isSetNegative = false;

    public AlertDialog(Context context) {
        super(context, R.style.Dialog_Common);
        // The content view must be set before findViewById, otherwise every lookup below would
        // return null.
        setContentView(R.layout.feedback_alert_dialog);

        iv_icon = findViewById(R.id.alertDialog_icon);
        tv_title = findViewById(R.id.alertDialog_text);
        tv_content = findViewById(R.id.alertDialog_content);
        tv_positive = findViewById(R.id.alertDialog_positive);
        tv_split = findViewById(R.id.alertDialog_split);
        tv_negative = findViewById(R.id.alertDialog_negative);
        tv_splitLine = findViewById(R.id.alertDialog_splitLine);
        tv_buttonLayout = findViewById(R.id.alertDialog_buttonLayout);
    }

    /**
     * 标题设置，以String字符串作为参数，内容居中对齐
     * @param titleStr text 标题的文字内容
     */
    public AlertDialog setAlterTitle(String titleStr) {
        tv_title.setText(titleStr);
        // Setting a title re-centres it, so centerTitle(false) only takes effect when called after
        // this.
        tv_title.setGravity(Gravity.CENTER);
        tv_title.setVisibility(View.VISIBLE);
        return this;
    }
    /**
     * 标题设置，以int字符串作为参数，内容居中对齐
     * @param titleId text 标题的文字内容
     */
    public AlertDialog setAlterTitle(int titleId) {
        tv_title.setText(titleId);
        tv_title.setGravity(Gravity.CENTER);
        tv_title.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * 图标设置，以int资源id为参数
     * @param iconId id 资源id
     */
    public AlertDialog setAlterIcon(int iconId) {
        iv_icon.setImageResource(iconId);
        iv_icon.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * 标题设置，以String字符串作为参数，同时显示图标
     * @param iconId id 资源id
     * @param titleStr text 标题的文字内容
     */
    public AlertDialog setAlterTitle(int iconId, String titleStr) {
        iv_icon.setImageResource(iconId);
        iv_icon.setVisibility(View.VISIBLE);

        // Reuses the single-argument overload, which also centres and shows the title.
        setAlterTitle(titleStr);

        // With an icon beside the title, the content gets left padding of 28 and top and bottom
        // padding of 10, each converted with DensityUtils.dip2px, and no right padding; a later
        // centerContent call replaces these values.
        int padding_L = DensityUtils.dip2px(getContext(), 28f);
        int padding_V = DensityUtils.dip2px(getContext(), 10f);
        tv_content.setPadding(padding_L, padding_V, 0, padding_V);
        return this;
    }

    /**
     * 标题设置，以int字符串作为参数，同时显示图标
     * @param iconId id 资源id
     * @param titleId text 标题的文字内容
     */
    public AlertDialog setAlterTitle(int iconId, int titleId) {
        iv_icon.setImageResource(iconId);
        iv_icon.setVisibility(View.VISIBLE);

        setAlterTitle(titleId);

        int padding_L = DensityUtils.dip2px(getContext(), 28f);
        int padding_V = DensityUtils.dip2px(getContext(), 10f);
        tv_content.setPadding(padding_L, padding_V, 0, padding_V);
        return this;
    }

    /**
     * 标题文本对齐方式
     * @param isCenter isCenter 是否居中显示
     */
    public AlertDialog centerTitle(boolean isCenter) {
        tv_title.setGravity(isCenter ? Gravity.CENTER : Gravity.START);
        return this;
    }
    /**
     * 设置文字颜色
     * @param colorId colorId 颜色
     */
    public AlertDialog setAlterTitleColor(int colorId) {
        // colorId is a colour resource id resolved here, not a packed colour value.
        tv_title.setTextColor(ContextCompat.getColor(getContext(), colorId));
        return this;
    }

    /**
     * 内容设置，以String字符串作为参数
     * @param textStr text 文本字符串
     */
    public AlertDialog setAlterContent(String textStr) {
        tv_content.setText(textStr);
        tv_content.setVisibility(View.VISIBLE);
        return this;
    }
    /**
     * 内容设置，以int字符串作为参数
     * @param textId text 文本字符串
     */
    public AlertDialog setAlterContent(int textId) {
        tv_content.setText(textId);
        tv_content.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * 内容文本对齐方式
     * @param isCenter isCenter 是否居中显示
     */
    public AlertDialog centerContent(boolean isCenter) {
        // Replaces all content padding: 20 converted through DensityUtils.dip2px above and below,
        // 0 on the left and 20 passed as is on the right, so it also undoes the icon-title padding
        // if called after setAlterTitle with an icon.
        int padding_V = DensityUtils.dip2px(getContext(), 20f);
        tv_content.setPadding(0, padding_V, 20, padding_V);
        tv_content.setGravity(isCenter ? Gravity.CENTER : Gravity.START);
        return this;
    }

    public AlertDialog setClearButton() {
        // Hides the whole button row and the line above it; buttons set afterwards become visible
        // inside the hidden row and so still do not appear.
        tv_splitLine.setVisibility(View.GONE);
        tv_buttonLayout.setVisibility(View.GONE);
        return this;
    }

    /**
     * 隐藏确定按钮
     */
    public void setPositiveButtonHide() {
        // Hides both the separator and the positive view, leaving the negative button alone.
        tv_split.setVisibility(View.GONE);
        tv_positive.setVisibility(View.GONE);
    }

    /**
     * 确定按钮
     * @param positiveStr positiveStr 按钮显示的文字内容
     * @param listener listener 点击事件
     */
    public AlertDialog setPositiveButton(String positiveStr, OnSimpleClickListener listener) {
        isSetPositive = true;
        // The separator appears only when the negative button was already set; if the negative
        // button comes later, its setter shows it instead.
        if (isSetNegative) {
            tv_split.setVisibility(View.VISIBLE);
        }

        tv_positive.setText(positiveStr);
        tv_positive.setVisibility(View.VISIBLE);
        // Dismissing before calling back means the listener runs with the dialog already closed;
        // the listener must be non-null since it is called without a check.
        tv_positive.setOnClickListener(view -> {
            dismiss();
            listener.onClick(view);
        });
        return this;
    }
    /**
     * 确定按钮
     * @param positiveId positiveId 按钮显示的文字内容
     * @param listener listener 点击事件
     */
    public AlertDialog setPositiveButton(int positiveId, OnSimpleClickListener listener) {
        isSetPositive = true;
        if (isSetNegative) {
            tv_split.setVisibility(View.VISIBLE);
        }

        tv_positive.setText(positiveId);
        tv_positive.setVisibility(View.VISIBLE);
        tv_positive.setOnClickListener(view -> {
            dismiss();
            listener.onClick(view);
        });
        return this;
    }


    /**
     * 取消按钮
     * @param negativeStr negativeStr 按钮显示的文字内容
     * @param listener listener 点击事件
     */
    public AlertDialog setNegativeButton(String negativeStr, OnSimpleClickListener listener) {
        // Mirror of setPositiveButton: whichever of the two buttons is set second makes the
        // separator visible.
        isSetNegative = true;
        if (isSetPositive) {
            tv_split.setVisibility(View.VISIBLE);
        }

        tv_negative.setText(negativeStr);
        tv_negative.setVisibility(View.VISIBLE);
        tv_negative.setOnClickListener(view -> {
            dismiss();
            listener.onClick(view);
        });
        return this;
    }
    /**
     * 取消按钮
     * @param negativeId negativeId 按钮显示的文字内容
     * @param listener listener 点击事件
     */
    public AlertDialog setNegativeButton(int negativeId, OnSimpleClickListener listener) {
        isSetNegative = true;
        if (isSetPositive) {
            tv_split.setVisibility(View.VISIBLE);
        }

        tv_negative.setText(negativeId);
        tv_negative.setVisibility(View.VISIBLE);
        tv_negative.setOnClickListener(view -> {
            dismiss();
            listener.onClick(view);
        });
        return this;
    }
}
