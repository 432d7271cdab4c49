/*
 * A text-only button whose constructor inflates a layout, finds its root and label, reads the
 * text, color and size attributes, then applies them in that order. setText can replace the label
 * later. Clicks are handled on the inflated root.
 */
package com.cn.cs.ui.view.general;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.cn.cs.ui.R;
import com.cn.cs.ui.listener.OnSimpleClickListener;

@SuppressWarnings("all")
public class TextButton extends LinearLayout {
    private LinearLayout root;
    private TextView tv_text;

    private String i_text;
    private int i_textColor;
    private float i_textSize;

    /**
     * A null listener still installs a handler that does nothing. Nothing is attached if the root
     * view was not found.
     */
    public void setClickListener(OnSimpleClickListener clickListener) {
        if (root == null) return;
        root.setOnClickListener(v -> {
            if (clickListener == null) return;
            clickListener.onClick(v);
        });
    }

    public TextButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.general_text_button, this, true);
        initWidget();
        initStyledAttributes(context, attrs);
        setStyledAttributes();
    }

    private void initWidget() {
        root = findViewById(R.id.textButton_root);
        tv_text = findViewById(R.id.textButton_text);
    }

    private void initStyledAttributes(@NonNull Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.my_styleable);
        i_text = typedArray.getString(R.styleable.my_styleable_i_text);
        // The color must be a resource reference. A literal color yields no id, and the default is
        // used instead.
        i_textColor = typedArray.getResourceId(R.styleable.my_styleable_i_textColor, R.color.uiWhite);
        // getDimension returns pixels, and the default 18 is taken as 18 px, not 18 sp, because
        // the size is applied with COMPLEX_UNIT_PX.
        i_textSize = typedArray.getDimension(R.styleable.my_styleable_i_textSize, 18);
        typedArray.recycle();
    }

    private void setStyledAttributes() {
        tv_text.setText(i_text);
        tv_text.setTextColor(ContextCompat.getColor(getContext(), i_textColor));
        tv_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, i_textSize);
    }

    public void setText(String text) {
        tv_text.setText(text);
    }
}
