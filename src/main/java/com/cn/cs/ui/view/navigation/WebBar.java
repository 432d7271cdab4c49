/*
 * A Toolbar subclass that uses data binding to inflate a bar with a title and back, close and
 * action buttons. It reads the title and visibility attributes and applies them after inflation.
 * It keeps the navigation listener so that the public onBackClick and onCloseClick can fire the
 * same callbacks in code, passing the matching button view.
 */
package com.cn.cs.ui.view.navigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.cn.cs.common.utils.StatusBarUtils;
import com.cn.cs.common.utils.StringUtils;
import com.cn.cs.ui.R;
import com.cn.cs.ui.databinding.NavigationWebBarBinding;
import com.cn.cs.ui.listener.OnSimpleNavListener;

@SuppressWarnings("all")
public class WebBar extends Toolbar {

    private final NavigationWebBarBinding mBinding;
    private boolean showBack, showAction;
    private String title;
    private OnSimpleNavListener mListener;

    public WebBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.navigation_web_bar, this, true);
        getStyledAttributes(context, attrs);
        initStyledAttributes();
    }

    private void getStyledAttributes(@NonNull Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.my_styleable);
        title = typedArray.getString(R.styleable.my_styleable_i_text);
        showBack = typedArray.getBoolean(R.styleable.my_styleable_i_backShow, false);
        showAction = typedArray.getBoolean(R.styleable.my_styleable_i_actionShow, false);
        typedArray.recycle();
    }

    private void initStyledAttributes() {
        // Top padding equal to the status bar height places the bar's contents below the status
        // bar.
        mBinding.getRoot().setPadding(0, StatusBarUtils.getHeight(getContext()), 0, 0);
        setTitle(title);
        setBackShow(showBack);
        setCloseShow(showBack);
        setActionShow(showAction);
    }


    /**
     * A null title leaves the current text unchanged. Titles longer than 10 characters are cut to
     * their first 10 and given an ellipsis. For example, 'Hello World Page' (16 characters)
     * becomes 'Hello Worl...'.
     */
    public void setTitle(String title) {
        if (title == null) return;
        if (title.length() > 10) {
            String tmp = title.substring(0, 10);
            tmp += "...";
            title = tmp;
        }
        mBinding.webBarTitle.setText(StringUtils.defaultEmpty(title));
    }

    public void setBackShow(boolean back) {
        mBinding.webBarBack.setVisibility(back ? VISIBLE : GONE);
    }

    public void setCloseShow(boolean close) {
        mBinding.webBarClose.setVisibility(close ? VISIBLE : GONE);
    }

    public void setActionShow(boolean action) {
        mBinding.webBarAction.setVisibility(action ? VISIBLE : GONE);
    }

    /**
     * A null listener is ignored, and any earlier one is kept. Otherwise the listener is stored
     * for onBackClick and onCloseClick and bound to all three buttons.
     */
    public void addClickListener(OnSimpleNavListener listener) {
        if (listener == null) return;
        mListener = listener;
        mBinding.webBarBack.setOnClickListener(listener::onBackClick);
        mBinding.webBarClose.setOnClickListener(listener::onCloseClick);
        mBinding.webBarAction.setOnClickListener(listener::onActionClick);
    }

    /**
     * Does nothing until addClickListener has stored a listener.
     */
    public void onBackClick() {
        if (mListener != null) {
            mListener.onBackClick(mBinding.webBarBack);
        }
    }

    public void onCloseClick() {
        if (mListener != null) {
            mListener.onCloseClick(mBinding.webBarClose);
        }
    }

    /**
     * Hides or shows the whole toolbar; GONE also removes it from the layout.
     */
    public void hideWebBar(){
        setVisibility(GONE);
    }

    public void showWebBar(){
        setVisibility(VISIBLE);
    }
    public void setRightCloseShow(boolean close){

    }
    public void OnRightCloseClick(){

    }
}
