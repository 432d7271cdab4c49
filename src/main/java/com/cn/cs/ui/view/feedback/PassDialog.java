/*
 * Preset dialog with the success drawable, centred content and one positive button labelled from a
 * string resource whose default action closes the dialog; setPassPositiveButton swaps in another
 * click listener, still dismissing first.
 */
package com.cn.cs.ui.view.feedback;

import android.content.Context;

import com.cn.cs.ui.R;
import com.cn.cs.ui.listener.OnSimpleClickListener;

public class PassDialog extends AlertDialog {
    public PassDialog(Context context) {
        super(context);

        setAlterIcon(R.drawable.png_ui_dialog_success);
        centerContent(true);
        setPassPositiveButton(v -> dismiss());
    }

    public PassDialog setPassPositiveButton(OnSimpleClickListener listener) {
        super.setPositiveButton(R.string.ui_feedback_pass_positive, listener);
        return this;
    }
}
