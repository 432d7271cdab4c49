/*
 * Preset dialog with the error drawable, centred content and one positive button from the warn
 * string resource that closes by default; setWarnPositiveButton replaces its click listener, still
 * dismissing before calling it.
 */
package com.cn.cs.ui.view.feedback;

import android.content.Context;

import com.cn.cs.ui.R;
import com.cn.cs.ui.listener.OnSimpleClickListener;

public class WarnDialog extends AlertDialog {
    public WarnDialog(Context context) {
        super(context);

        setAlterIcon(R.drawable.png_ui_dialog_error);
        centerContent(true);
        setWarnPositiveButton(v -> dismiss());
    }

    public WarnDialog setWarnPositiveButton(OnSimpleClickListener listener) {
        super.setPositiveButton(R.string.ui_feedback_warn_positive, listener);
        return this;
    }
}
