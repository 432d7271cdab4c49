/*
 * Holds the views of the material icon layout: a ConstraintLayout root with an image, a text and a
 * subscript view found by ID. The public constructor maps the root's view tree into a four-slot
 * array, hands the slots to the superclass and schedules a first bind. A MaterialIcon can be set
 * by variable ID, but binding only clears the dirty flags and writes nothing to the views.
 */
package com.cn.cs.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cn.cs.ui.BR;
import com.cn.cs.ui.R;

public class GeneralMaterialIconBindingImpl extends GeneralMaterialIconBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each value is the slot in the bindings array where mapBindings puts the view with that
        // ID; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.materialIcon_image, 1);
        sViewsWithIds.put(R.id.materialIcon_text, 2);
        sViewsWithIds.put(R.id.materialIcon_subscript, 3);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public GeneralMaterialIconBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private GeneralMaterialIconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, so slots 1, 3 and 2 go to image,
        // subscript and text, with zero observable local fields.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report true until executeBindings resets
            // the flags to 0.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.materialIcon is accepted; any other ID leaves state unchanged and returns false.
        if (BR.materialIcon == variableId) {
            setMaterialIcon((com.cn.cs.ui.view.general.MaterialIcon) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMaterialIcon(@Nullable com.cn.cs.ui.view.general.MaterialIcon MaterialIcon) {
        this.mMaterialIcon = MaterialIcon;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
