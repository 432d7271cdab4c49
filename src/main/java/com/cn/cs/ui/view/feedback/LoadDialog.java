/*
 * Shows the loading layout in the common dialog style with cancelling turned off, so the back key
 * does not close it and code must dismiss it.
 */
package com.cn.cs.ui.view.feedback;

import android.app.Dialog;
import android.content.Context;

import com.cn.cs.ui.R;

public class LoadDialog extends Dialog {
    public LoadDialog(Context context) {
        super(context, R.style.Dialog_Common);
        setContentView(R.layout.feedback_load_dialog);

        setCancelable(false);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
