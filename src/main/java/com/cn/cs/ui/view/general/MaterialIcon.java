/*
 * An icon tile built with data binding, made of a Glide-loaded image, a text label and a small
 * subscript image. The public isShowSubscript and isSelected flags mirror what showSubscript,
 * setSelected and setUnSelected last applied. The click handler from addSelectedListener reads
 * isSelected to decide the next state.
 */
package com.cn.cs.ui.view.general;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.cn.cs.ui.R;
import com.cn.cs.ui.databinding.GeneralMaterialIconBinding;
import com.cn.cs.ui.listener.OnSimpleClickListener;
import com.cn.cs.ui.listener.OnSimpleSwitchListener;

@SuppressWarnings("all")
public class MaterialIcon extends ConstraintLayout {
    public boolean isShowSubscript = false, isSelected = false;
    private final GeneralMaterialIconBinding binding;

    public MaterialIcon(@NonNull Context context) {
        super(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.general_material_icon, this, true);
    }

    public MaterialIcon(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.general_material_icon, this, true);
    }

    public void setText(String text) {
        binding.materialIconText.setText(text);
    }

    public void setText(int resId) {
        binding.materialIconText.setText(getResources().getString(resId));
    }

    public void setIcon(int resId) {
        Glide.with(getContext()).load(resId).into(binding.materialIconImage);
    }

    public void setIcon(String path) {
        Glide.with(getContext()).load(path).into(binding.materialIconImage);
    }

    public void setIcon(Drawable drawable) {
        Glide.with(getContext()).load(drawable).into(binding.materialIconImage);
    }

    /**
     * The superclass constructor can call setBackground before binding is assigned, for example
     * when XML sets a background. In that case the normal view background is used. After
     * construction, backgrounds go to the image instead.
     */
    @Override
    public void setBackground(Drawable drawable) {
        if (binding == null) {
            super.setBackground(drawable);
            return;
        }
        binding.materialIconImage.setBackground(drawable);
    }

    public void showSubscript(boolean isShowSubscript) {
        this.isShowSubscript = isShowSubscript;
        binding.materialIconSubscript.setVisibility(isShowSubscript ? VISIBLE : GONE);
    }

    @Override
    public void setSelected(boolean selected) {
        this.isSelected = selected;
        // Resource 0 leaves the subscript without an image. A selected icon therefore shows no
        // subscript, while an unselected one shows the add image.
        int drawable = selected ? 0 : R.drawable.png_ui_edit_add;
        binding.materialIconSubscript.setImageResource(drawable);
    }

    public void setUnSelected(boolean selected) {
        this.isSelected = selected;
        // Reversed mapping from setSelected: true shows the delete image and false clears it.
        int drawable = selected ? R.drawable.png_ui_edit_delete : 0;
        binding.materialIconSubscript.setImageResource(drawable);
    }

    /**
     * Both listener methods set the root's single click listener, so whichever is called last
     * replaces the other.
     */
    public void addClickListener(OnSimpleClickListener listener) {
        binding.getRoot().setOnClickListener(v -> {
            if (listener == null) return;
            listener.onClick(v);
        });
    }

    public void addSelectedListener(OnSimpleSwitchListener listener) {
        binding.getRoot().setOnClickListener(v -> {
            if (listener == null) return;
            // Example: with isSelected false, changedState is true. Only if the listener returns
            // true does setSelected(true) record it and clear the subscript image.
            boolean changedState = !isSelected;
            if (listener.onChanged(v, changedState))
                setSelected(changedState);
        });
    }
}
