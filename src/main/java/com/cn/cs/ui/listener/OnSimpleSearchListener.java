/*
 * Callbacks for search start, text edits, submission with text, and cancellation.
 */
package com.cn.cs.ui.listener;

public interface OnSimpleSearchListener {
    void onStart();

    void onEdit(String text);

    void onSubmit(String text);

    void onCancel();
}
