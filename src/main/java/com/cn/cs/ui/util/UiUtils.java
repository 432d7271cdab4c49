/*
 * Hides the soft keyboard for the window that holds the given view.
 */
package com.cn.cs.ui.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class UiUtils {
    public static void hideSoftKeyboard(View v){
        InputMethodManager imm = (InputMethodManager) v
                .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Skips hiding when no view is active in the input method.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(
                    v.getApplicationWindowToken(), 0);
        }
    }
}
