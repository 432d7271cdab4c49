/*
 * A compound button whose constructor inflates a layout into this LinearLayout, finds its root and
 * label views, reads custom XML attributes into the i_ fields, then applies them. Each step
 * depends on the one before it. Clicks are handled on the inflated root, not on this view itself.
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
public class MaterialButton extends LinearLayout {
    private LinearLayout root;
    private TextView tv_text;

    private String i_text;
    private int i_background, i_textColor, i_textSize;

    /**
     * Clicks go to the inflated root. A null listener still installs a handler that does nothing.
     * Nothing is attached if the layout has no root view.
     */
    public void setClickListener(OnSimpleClickListener clickListener) {
        if (root == null) return;
        root.setOnClickListener(v -> {
            if (clickListener == null) return;
            clickListener.onClick(v);
        });
    }

    public MaterialButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.general_material_button, this, true);
        initWidget();
        initStyledAttributes(context, attrs);
        setStyledAttributes();
    }

    private void initWidget() {
        root = findViewById(R.id.materialButton_root);
        tv_text = findViewById(R.id.materialButton_text);
    }

    private void initStyledAttributes(@NonNull Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.my_styleable);
        i_text = typedArray.getString(R.styleable.my_styleable_i_text);
        i_background = typedArray.getResourceId(R.styleable.my_styleable_i_background, R.drawable.xml_ui_shape_solid_btn);
        // Background and color are read as resource ids, so the attribute must be a resource
        // reference. A literal color value has no id, and the default is used instead.
        i_textColor = typedArray.getResourceId(R.styleable.my_styleable_i_textColor, R.color.uiWhite);
        // The 19sp default is converted to pixels here, for example 38 px at a scaled density of
        // 2. It is later applied with COMPLEX_UNIT_PX so it is not scaled a second time.
        i_textSize = typedArray.getDimensionPixelSize(R.styleable.my_styleable_i_textSize,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 19, context.getResources().getDisplayMetrics()));
        typedArray.recycle();
    }

    private void setStyledAttributes() {
        root.setBackground(ContextCompat.getDrawable(getContext(), i_background));
        tv_text.setText(i_text);
        tv_text.setTextColor(ContextCompat.getColor(getContext(), i_textColor));
        tv_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, i_textSize);
    }
}
