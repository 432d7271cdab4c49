/*
 * Preset dialog with the warn drawable and centred content, and its button row hidden, so it shows
 * no buttons.
 */
package com.cn.cs.ui.view.feedback;

import android.content.Context;

import com.cn.cs.ui.R;

public class TextDialog extends AlertDialog {
    public TextDialog(Context context) {
        super(context);

        setAlterIcon(R.drawable.png_ui_dialog_warn);
        centerContent(true);
        setClearButton();
    }
}
