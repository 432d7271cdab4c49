/*
 * Binds a UserViewModel's name and workNum observable strings to two TextViews, tracking pending
 * work as bits in mDirtyFlags. setViewModel, the two field-change callbacks and invalidateAll each
 * set bits and ask for a rebind. executeBindings later takes and clears those bits under the lock,
 * re-reads only the fields the bits cover, moves its listeners to whatever ObservableField the
 * model now holds, and writes the text. The constructor ends with invalidateAll so that the first
 * pass fills every view.
 */
package com.cn.cs.organize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cn.cs.organize.BR;
import com.cn.cs.organize.R;

/**
 * Binding for user_view. It shows name and workNum from the view model and watches both
 * observable fields.
 */
public class UserViewBindingImpl extends UserViewBinding {

    /**
     * Null because this layout pulls in no other layouts, so mapBindings has no included bindings
     * to build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // user_avatar has no expression, so it takes slot 3. With slots 0 to 3, mapBindings is
        // sized 4.
        sViewsWithIds.put(R.id.user_avatar, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    /**
     * mapBindings walks the view tree under root and returns a 4-slot array, which the private
     * constructor reads by index: slot 0 is the root and slots 1 and 2 are the name and workNum
     * text views.
     */
    public UserViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UserViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 watched observables are name (id 0) and workNum (id 1).
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            );
        // Each view's tag was only needed to find it during mapping, so the tag is cleared once
        // the view is held in a field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding from that root
        // returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the 0x8 bit alone already falls in both masks
                // (0xd and 0xe), so both text views get refreshed.
                mDirtyFlags = 0x8L;
        }
        // Only schedules executeBindings; the views are not touched inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones starting value that mDirtyFlags holds
            // before the constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.viewModel, telling the caller this layout has no
        // such variable.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.cn.cs.organize.view.user.UserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.cn.cs.organize.view.user.UserViewModel ViewModel) {
        // The field is written before the flag, and executeBindings reads mViewModel only after
        // taking the flags, so a rebind triggered by the 0x4 bit sees the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls in both 0xd and 0xe, so a new model (or null) re-reads name and workNum
            // and moves both listeners off the old model's fields.
            mDirtyFlags |= 0x4L;
        }
        // Tells anyone observing this binding's viewModel property that it changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration: 0 for name, 1 for workNum. Any
        // other id returns false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelWorkNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        // ObservableField reports a set() with BR._all, so only that id marks name dirty.
        // Returning true lets the base class schedule the rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeViewModelWorkNum(androidx.databinding.ObservableField<java.lang.String> ViewModelWorkNum, int fieldId) {
        // Same rule as for name, but this sets bit 0x2, which only the workNum mask 0xe contains.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that arrives while views are
        // being written sets new bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once, so both fields come from the same model even if setViewModel
        // runs during this pass.
        com.cn.cs.organize.view.user.UserViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        java.lang.String viewModelNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelWorkNum = null;
        java.lang.String viewModelWorkNumGet = null;

        // 0xd = name (0x1) | viewModel (0x4) | invalidate (0x8).
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.name;
                }
                // Runs even when the model or its field is null, so the listener on the previous
                // ObservableField is dropped rather than left attached.
                updateRegistration(0, viewModelName);


                if (viewModelName != null) {
                    // read viewModel.name.get()
                    viewModelNameGet = viewModelName.get();
                }
        }
        // 0xe = workNum (0x2) | viewModel (0x4) | invalidate (0x8).
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.workNum
                    viewModelWorkNum = viewModel.workNum;
                }
                updateRegistration(1, viewModelWorkNum);


                if (viewModelWorkNum != null) {
                    // read viewModel.workNum.get()
                    viewModelWorkNumGet = viewModelWorkNum.get();
                }
        }
        // Example: a name change gives dirtyFlags 0x1. Then 0x1 & 0xd is nonzero and 0x1 & 0xe is
        // zero, so only mboundView1 is rewritten and workNum is not read at all.
        if ((dirtyFlags & 0xdL) != 0) {

            // A null model leaves viewModelNameGet null, and that null is what gets passed to
            // setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelNameGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelWorkNumGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.name
        flag 1 (0x2L): viewModel.workNum
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
