/*
 * EditText that reroutes search submission. The IME search action and the Enter or Search key both
 * go to performSearchClick, which calls the listener with the current text and reports whether it
 * did. When no listener is set, each path falls through to the stock EditText handling, so the
 * widget behaves as a plain field.
 */
package com.cn.cs.ui.view.general;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * Search input: the keyboard's search action, or Enter, hands the current text to the search-click
 * listener.
 */
public class SearchEditText extends AppCompatEditText {

    public interface OnSearchClickListener {
        void onSearchClick(View view, String text);
    }

    private OnSearchClickListener searchClickListener;

    public SearchEditText(Context context) {
        super(context);
    }

    public SearchEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSearchClickListener(OnSearchClickListener listener) {
        this.searchClickListener = listener;
    }

    @Override
    public void onEditorAction(int actionCode) {
        // Other action codes, and search with no listener set, reach the default handler.
        if (actionCode == EditorInfo.IME_ACTION_SEARCH && performSearchClick()) {
            return;
        }
        super.onEditorAction(actionCode);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Handled on key-up, so the listener runs once per press; returning true consumes the
        // event.
        if ((keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH) && performSearchClick()) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Returns false when no listener is set, so the default key handling runs.
     */
    private boolean performSearchClick() {
        if (searchClickListener == null) return false;
        // getText() can be null, so the listener gets an empty string instead.
        searchClickListener.onSearchClick(this, getText() == null ? "" : getText().toString());
        return true;
    }
}
