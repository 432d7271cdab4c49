/*
 * Displays a DigitalCardViewModel's quantity and describe values in two TextViews under a
 * LinearLayout root. Change callbacks and setViewModel set bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears the bits under the lock, re-reads the dirty members,
 * re-registers listeners and writes the text. The quantity is unboxed with null mapped to 0 before
 * it is turned into a string.
 */
package com.cn.cs.portal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cn.cs.portal.BR;

public class DigitalCardViewBindingImpl extends DigitalCardViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No views are mapped by id alone; all three are found through their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public DigitalCardViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, 0 to 2, cover the root LinearLayout and the two TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DigitalCardViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for describe and 1 for quantity.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The invalidate-all bit forces the first pass to write both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both section masks, 0xd and 0xe, so both texts refresh.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.cn.cs.portal.view.digitalcard.DigitalCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cn.cs.portal.view.digitalcard.DigitalCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is also in both masks, so a new or null view model re-reads both fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDescribe((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelQuantity((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDescribe(androidx.databinding.ObservableField<java.lang.String> ViewModelDescribe, int fieldId) {
        // ObservableField.set notifies with BR._all, so each new describe value sets bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuantity(androidx.databinding.ObservableField<java.lang.Integer> ViewModelQuantity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared together under the lock, so a change made during the pass
        // triggers another one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDescribeGet = null;
        java.lang.String stringValueOfAndroidxDatabindingViewDataBindingSafeUnboxViewModelQuantityGet = null;
        com.cn.cs.portal.view.digitalcard.DigitalCardViewModel viewModel = mViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelQuantityGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelDescribe = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelQuantity = null;
        java.lang.Integer viewModelQuantityGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = describe (0x1) + viewModel (0x4) + invalidate-all (0x8).
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.describe
                        viewModelDescribe = viewModel.describe;
                    }
                    updateRegistration(0, viewModelDescribe);


                    if (viewModelDescribe != null) {
                        // read viewModel.describe.get()
                        viewModelDescribeGet = viewModelDescribe.get();
                    }
            }
            // 0xe = quantity (0x2) + viewModel (0x4) + invalidate-all (0x8).
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.quantity
                        viewModelQuantity = viewModel.quantity;
                    }
                    updateRegistration(1, viewModelQuantity);


                    if (viewModelQuantity != null) {
                        // read viewModel.quantity.get()
                        viewModelQuantityGet = viewModelQuantity.get();
                    }

                    // A missing view model or an unset quantity yields safeUnbox(null) = 0,
                    // displayed as "0".
                    androidxDatabindingViewDataBindingSafeUnboxViewModelQuantityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelQuantityGet);
                    // read String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.quantity.get()))
                    stringValueOfAndroidxDatabindingViewDataBindingSafeUnboxViewModelQuantityGet = java.lang.String.valueOf(androidxDatabindingViewDataBindingSafeUnboxViewModelQuantityGet);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stringValueOfAndroidxDatabindingViewDataBindingSafeUnboxViewModelQuantityGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // describe is passed as read, without conversion; it stays null when the view model or
            // the field is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelDescribeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.describe
        flag 1 (0x2L): viewModel.quantity
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
