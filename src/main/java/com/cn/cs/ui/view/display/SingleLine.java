/*
 * Builds a row from XML attributes with an optional prefix icon and text, an optional suffix icon
 * and grey text, and optional top and bottom divider lines. The constructor inflates the layout,
 * copies the attributes into the public fields, then pushes each field into the views through the
 * public setters, which callers can also use later. The fields only hold the initial attribute
 * values; changing them after construction does not update the views.
 */
package com.cn.cs.ui.view.display;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.cn.cs.ui.R;
import com.cn.cs.ui.databinding.DisplaySingleLineBinding;
import com.cn.cs.ui.listener.OnSimpleClickListener;

public class SingleLine extends LinearLayout {
    private final DisplaySingleLineBinding binding;

    public boolean showAboveLine = false;
    public boolean showUnderLine = false;
    public Drawable prefixIcon = null;
    public String prefixText = null;
    public boolean showPrefixIcon = false;
    public Drawable suffixIcon = null;
    public String suffixText = null;
    public boolean showSuffixIcon = false;
    public int showBackground;

    public SingleLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation has to come first because every setter called from initStyledAttributes writes
        // into the binding.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.display_single_line, this, true);
        getStyledAttributes(context, attrs);
        initStyledAttributes();
    }

    private void getStyledAttributes(Context context, AttributeSet attrs) {
        // Every attribute is optional: missing drawables and strings come back null and the
        // booleans default to false, so an undecorated row shows neither icons nor divider lines.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.my_styleable);
        prefixIcon = typedArray.getDrawable(R.styleable.my_styleable_i_prefixIcon);
        prefixText = typedArray.getString(R.styleable.my_styleable_i_prefixText);
        suffixIcon = typedArray.getDrawable(R.styleable.my_styleable_i_suffixIcon);
        suffixText = typedArray.getString(R.styleable.my_styleable_i_suffixText);
        showPrefixIcon = typedArray.getBoolean(R.styleable.my_styleable_i_prefixIconShow, false);
        showSuffixIcon = typedArray.getBoolean(R.styleable.my_styleable_i_suffixIconShow, false);
        showAboveLine = typedArray.getBoolean(R.styleable.my_styleable_i_aboveLine, false);
        showUnderLine = typedArray.getBoolean(R.styleable.my_styleable_i_underLine, false);
        showBackground = typedArray.getColor(R.styleable.my_styleable_i_background, ContextCompat.getColor(context, R.color.uiColorless));
        // Recycling returns the TypedArray to the framework, so all reads must happen before this
        // call.
        typedArray.recycle();
    }

    private void initStyledAttributes() {
        setPrefixIcon(prefixIcon);
        setPrefixText(prefixText);
        setBackground(showBackground);
        setSuffixIcon(suffixIcon);
        setSuffixText(suffixText);
        // Visibility is applied after the icons are set, so an icon given in XML stays hidden
        // unless its show flag is also true; setPrefixIcon and setSuffixIcon never change
        // visibility.
        setPrefixIconShow(showPrefixIcon);
        setSuffixIconShow(showSuffixIcon);
        showAboveLine(showAboveLine);
        showUnderLine(showUnderLine);
    }

    public void setPrefixIcon(Drawable prefixIcon) {
        if (prefixIcon == null) {
            return;
        }
        binding.singleLinePrefixIcon.setImageDrawable(prefixIcon);
    }

    public void setPrefixIconShow(boolean show) {
        binding.singleLinePrefixIcon.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Colours only the prefix text view, not this row; the default from getStyledAttributes is the
     * uiColorless resource.
     */
    public void setBackground(int background) {
        binding.singleLinePrefixText.setBackgroundColor(background);
    }
    public void setPrefixText(String prefixText) {
        // A null text is ignored, leaving the view's current text and visibility as they are; a
        // non-null text also makes the view visible, and no setter hides it again.
        if (prefixText == null) {
            return;
        }
        binding.singleLinePrefixText.setText(prefixText);
        binding.singleLinePrefixText.setVisibility(VISIBLE);
    }

    public void setSuffixIcon(Drawable suffixIcon) {
        if (suffixIcon == null) {
            return;
        }
        binding.singleLineSuffixIcon.setImageDrawable(suffixIcon);
    }

    public void setSuffixIconShow(boolean show) {
        binding.singleLineSuffixIcon.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setSuffixText(String suffixText) {
        if (suffixText == null) {
            return;
        }
        binding.singleLineSuffixText.setText(suffixText);
        // Suffix text is recoloured with uiGreyText each time it is set.
        binding.singleLineSuffixText.setTextColor(ContextCompat.getColor(getContext(), R.color.uiGreyText));
        binding.singleLineSuffixText.setVisibility(VISIBLE);
    }

    public void showAboveLine(boolean show) {
        binding.singleLineAboveLine.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showUnderLine(boolean show) {
        binding.singleLineUnderLine.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void addRootClick(OnSimpleClickListener listener) {
        // A null listener is ignored, so any click listener attached earlier stays in place.
        if (listener == null) {
            return;
        }
        // The listener is attached to the inflated layout's root view rather than to this
        // LinearLayout itself.
        binding.getRoot().setOnClickListener(listener::onClick);
    }
}
