/*
 * Wraps a SearchView from an inflated layout and passes its start, query and close events to an
 * OnSimpleSearchListener. The constructors inflate the layout, find the view and, when attributes
 * are given, read i_focus into onFocus. Only then do they configure the SearchView, because that
 * configuration reads onFocus.
 */
package com.cn.cs.ui.view.general;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cn.cs.ui.R;
import com.cn.cs.ui.listener.OnSimpleSearchListener;

@SuppressWarnings("all")
public class SearchTool extends ConstraintLayout {

    private SearchView sv_searcher;

    public boolean onFocus = false;

    /**
     * No attributes are read here, so onFocus stays false and the search view starts collapsed.
     */
    public SearchTool(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.general_search_tool, this, true);
        initWidget();
        setProperties();
    }

    public SearchTool(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.general_search_tool, this, true);
        initWidget();
        getStyledAttributes(context, attrs);
        setProperties();
    }

    public SearchView getSv_searcher() {
        return sv_searcher;
    }

    private void initWidget() {
        sv_searcher = findViewById(R.id.searchTool_editor);
    }

    private void getStyledAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.my_styleable);
        onFocus = typedArray.getBoolean(R.styleable.my_styleable_i_focus, false);
        typedArray.recycle();
    }

    private void setProperties() {
        // With i_focus true the view starts expanded; otherwise it shows only its search icon.
        sv_searcher.setIconified(!onFocus);
        sv_searcher.setSubmitButtonEnabled(true);
        sv_searcher.setQueryHint("搜索");
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        super.setOnClickListener(l);
    }

    public void setStartSearch(OnSimpleSearchListener listener) {
        // Each setter below replaces the SearchView's single listener of its kind. A null argument
        // leaves any earlier listener in place.
        if (listener == null) return;
        sv_searcher.setOnSearchClickListener(v -> {
            listener.onStart();
        });
    }

    public void setSubmitSearch(OnSimpleSearchListener listener) {
        if (listener == null) return;
        sv_searcher.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                listener.onSubmit(query);
                // Returning false lets the SearchView carry out its default handling after the
                // callback.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                listener.onEdit(newText);
                return false;
            }
        });
    }

    public void setCancelSearch(OnSimpleSearchListener listener) {
        if (listener == null) return;
        sv_searcher.setOnCloseListener(() -> {
            // Returning false below lets the SearchView continue its own close handling after
            // focus is cleared and the listener runs.
            sv_searcher.setClickable(false);
            sv_searcher.clearFocus();
            listener.onCancel();
            return false;
        });
    }
}
