/*
 * Preset dialog with the warn drawable, centred content and one positive button from the tips
 * string resource that closes the dialog by default; setTipsPositiveButton replaces its listener,
 * still dismissing first.
 */
package com.cn.cs.ui.view.feedback;

import android.content.Context;

import com.cn.cs.ui.R;
import com.cn.cs.ui.listener.OnSimpleClickListener;

public class TipsDialog extends AlertDialog {
    public TipsDialog(Context context) {
        super(context);

        setAlterIcon(R.drawable.png_ui_dialog_warn);
        centerContent(true);
        setTipsPositiveButton(v -> dismiss());
    }

    public TipsDialog setTipsPositiveButton(OnSimpleClickListener listener) {
        super.setPositiveButton(R.string.ui_feedback_tips_positive, listener);
        return this;
    }
}
