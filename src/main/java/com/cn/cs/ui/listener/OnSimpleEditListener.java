/*
 * Callback receiving an EditText and its Editable after the text changes.
 */
package com.cn.cs.ui.listener;

import android.text.Editable;
import android.widget.EditText;

public interface OnSimpleEditListener {
    public void onTextChanged(EditText textView, Editable s);
}
