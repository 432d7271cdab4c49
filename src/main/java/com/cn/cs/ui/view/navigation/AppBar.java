/*
 * A top app bar that sits below the status bar and switches between two modes: a default title bar
 * with back, close and action icons, and a custom search view. Construction inflates the layout,
 * finds all child views, reads the title and visibility attributes, then applies them. The
 * visibility setters return this so calls can be chained. In search mode, typed text is broadcast
 * on the bus as INPUT_WORD events, and the cancel button pops the current fragment.
 */
package com.cn.cs.ui.view.navigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cn.cs.common.bus.BusEvent;
import com.cn.cs.common.bus.BusManager;
import com.cn.cs.common.bus.BusType;
import com.cn.cs.common.router.RouterManager;
import com.cn.cs.common.utils.StatusBarUtils;
import com.cn.cs.ui.R;
import com.cn.cs.ui.listener.OnSimpleNavListener;
import com.cn.cs.ui.view.general.SearchEditText;

@SuppressWarnings("all")
public class AppBar extends LinearLayout {
    private LinearLayout root;
    private TextView tv_title, iv_cancel;
    private ImageView iv_backIcon, iv_closeIcon, iv_actionIcon;
    private String i_title;
    private boolean i_showBack, i_showAction, i_showView;
    private ConstraintLayout iv_appBarView, iv_appBarDefault;
    public SearchEditText iv_searchBar;
    /**
     * Kept so that switching into search mode again can remove the earlier watcher before adding a
     * new one.
     */
    private TextWatcher searchWatcher;

    public AppBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.navigation_app_bar, this, true);
        initWidget();
        initStyledAttributes(context, attrs);
        setStyledAttributes();
    }

    private void initWidget() {
        root = findViewById(R.id.appBar_root);
        tv_title = findViewById(R.id.appBar_title);
        iv_backIcon = findViewById(R.id.appBar_backIcon);
        iv_closeIcon = findViewById(R.id.appBar_closeIcon);
        iv_actionIcon = findViewById(R.id.appBar_actionIcon);

        iv_appBarView = findViewById(R.id.appBarView);
        iv_appBarDefault = findViewById(R.id.appBar_default);
        iv_cancel = findViewById(R.id.cancel_id);
        iv_searchBar = findViewById(R.id.searchBar);
    }

    private void initStyledAttributes(@NonNull Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.my_styleable);
        i_title = typedArray.getString(R.styleable.my_styleable_i_text);
        i_showBack = typedArray.getBoolean(R.styleable.my_styleable_i_backShow, false);
        i_showAction = typedArray.getBoolean(R.styleable.my_styleable_i_actionShow, false);
        i_showView = typedArray.getBoolean(R.styleable.my_styleable_i_appBarDiyView, false);
        typedArray.recycle();
    }

    private void setStyledAttributes() {
        // Top padding equal to the status bar height keeps the bar's contents below the status
        // bar.
        root.setPadding(0, StatusBarUtils.getHeight(getContext()), 0, 0);
        tv_title.setText(i_title);
        showBack(i_showBack);
        showAction(i_showAction);
        showAppBarSearchView(i_showView);
    }

    /**
     * clickListener must not be null, because each method reference is bound to it here. It
     * replaces any earlier handlers on the three icons.
     */
    public void addClickListener(OnSimpleNavListener clickListener) {
        iv_backIcon.setOnClickListener(clickListener::onBackClick);
        iv_closeIcon.setOnClickListener(clickListener::onCloseClick);
        iv_actionIcon.setOnClickListener(clickListener::onActionClick);
    }

    public AppBar setTitle(String title) {
        tv_title.setText(title);
        return this;
    }

    public AppBar showBack(boolean isBack) {
        iv_backIcon.setVisibility(isBack ? VISIBLE : GONE);
        return this;
    }

    public AppBar showClose(boolean isClose) {
        iv_closeIcon.setVisibility(isClose ? VISIBLE : GONE);
        return this;
    }

    public AppBar showAction(boolean isAction) {
        iv_actionIcon.setVisibility(isAction ? VISIBLE : GONE);
        return this;
    }

    /**
     * The two containers are always set to opposite states: true shows the custom view and hides
     * the default bar, and false does the reverse.
     */
    public AppBar showAppBarSearchView(boolean isSearch) {
        iv_appBarView.setVisibility(isSearch ? VISIBLE : GONE);
        iv_appBarDefault.setVisibility(isSearch ? GONE : VISIBLE);
        addBackApplication(isSearch);
        return this;
    }

    public void addBackApplication(boolean isSearch) {
        // Only true wires listeners; false leaves any earlier watcher and cancel handler attached.
        if (isSearch) {
            // Without this removal, each call would add another watcher, and every keystroke would
            // send duplicate events.
            if (searchWatcher != null) iv_searchBar.removeTextChangedListener(searchWatcher);
            iv_searchBar.addTextChangedListener(searchWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Sends the whole current text after every change. For example, typing 'ab'
                    // sends 'a' and then 'ab'.
                    BusManager.send(new BusEvent(BusType.INPUT_WORD, s.toString()));
                }
            });
            iv_cancel.setOnClickListener(v -> {
                // The fragment is popped first. The keyboard is then hidden only if the input
                // method manager reports that it is active.
                RouterManager.getInstance().backFragment(true);
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                }
            });
        }
    }
}
