/*
 * Binds a department view model's name and count to two text views of the item layout. Setting the
 * model, or a change on either observable field, marks a bit in mDirtyFlags and requests a rebind.
 * executeBindings later reads and clears the bits under a lock and updates only the text views
 * whose masks match. The count is an Integer field turned into text, and the name is a String
 * field passed straight through.
 */
package com.cn.cs.organize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cn.cs.organize.BR;
import com.cn.cs.organize.R;

public class DeptViewBindingImpl extends DeptViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The icon is found by id at slot 3; the other three views come from layout tags, so only
        // they have tags reset in the constructor.
        sViewsWithIds.put(R.id.dept_icon, 3);
    }

    public DeptViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DeptViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 covers deptNum at id 0 and deptName at id 1; the item container at
        // slot 0 is the layout's root.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.deptItem.setTag(null);
        this.deptName.setTag(null);
        this.deptNum.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone triggers both text blocks because it is part of both masks, 0xd and
                // 0xe.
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
            setViewModel((com.cn.cs.organize.view.dept.DeptViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.cn.cs.organize.view.dept.DeptViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both masks, so a new model refreshes name and count together; a null model
            // gives the name null text and the count "0".
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // deptNum changes set 0x1 and deptName changes set 0x2, but only for BR._all
        // notifications; returning true asks the base class for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDeptNum((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelDeptName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDeptNum(androidx.databinding.ObservableField<java.lang.Integer> ViewModelDeptNum, int fieldId) {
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
    private boolean onChangeViewModelDeptName(androidx.databinding.ObservableField<java.lang.String> ViewModelDeptName, int fieldId) {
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
        long dirtyFlags = 0;
        // Example: a name change alone sets 0x2; 0x2 & 0xe is nonzero and 0x2 & 0xd is zero, so
        // only the name text is rewritten and the count is left as is.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cn.cs.organize.view.dept.DeptViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelDeptName = null;
        java.lang.String viewModelDeptNumJavaLangString = null;
        java.lang.Integer viewModelDeptNumGet = null;
        java.lang.String viewModelDeptNameGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelDeptNum = null;

        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.deptNum
                    viewModelDeptNum = viewModel.deptNum;
                }
                // Registering after each read moves the listener to whatever deptNum field the
                // current model holds.
                updateRegistration(0, viewModelDeptNum);
                // The value read here feeds the text below; for a count of 12 the text becomes
                // "12".
                viewModelDeptNumGet = (viewModelDeptNum != null) ? viewModelDeptNum.get() : null;

                // a missing count is shown as 0
                viewModelDeptNumJavaLangString = java.lang.String.valueOf(ViewDataBinding.safeUnbox(viewModelDeptNumGet));
        }
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.deptName
                    viewModelDeptName = viewModel.deptName;
                }
                updateRegistration(1, viewModelDeptName);


                // Without a model or field the name stays null and the text view is given null.
                if (viewModelDeptName != null) {
                    // read viewModel.deptName.get()
                    viewModelDeptNameGet = viewModelDeptName.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deptName, viewModelDeptNameGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deptNum, viewModelDeptNumJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.deptNum
        flag 1 (0x2L): viewModel.deptName
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
