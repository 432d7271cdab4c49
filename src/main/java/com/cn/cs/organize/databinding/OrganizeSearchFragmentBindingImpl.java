/*
 * Connects the search fragment's view model to its layout by handing the model's search adapter to
 * the results recycler view. There are no observable fields, so only setViewModel and
 * invalidateAll set bits. executeBindings takes and clears those bits under a lock and rebinds the
 * adapter when either bit is set.
 */
package com.cn.cs.organize.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cn.cs.organize.BR;
import com.cn.cs.organize.R;

public class OrganizeSearchFragmentBindingImpl extends OrganizeSearchFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The app bar is found by id at slot 2 and has no expression bound to it, so its tag is
        // not reset.
        sViewsWithIds.put(R.id.local_app_bar, 2);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public OrganizeSearchFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OrganizeSearchFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing observable is registered, which is why onFieldChange below
        // always returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.cn.cs.ui.view.navigation.AppBar) bindings[2]
            );
        this.catalogSearchRecyclerView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is within the 0x3 mask, so invalidating rebinds the adapter.
                mDirtyFlags = 0x2L;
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
            setViewModel((com.cn.cs.organize.view.organizeSearch.OrganizeSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.cn.cs.organize.view.organizeSearch.OrganizeSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 also matches 0x3, so each new model, including null, rebinds the adapter; with
            // null the recycler view is given a null adapter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cn.cs.organize.view.organizeSearch.OrganizeSearchViewModel viewModel = mViewModel;
        com.cn.cs.organize.adapter.MultiLayoutAdapter adapterViewModel = null;

        // Example: after setViewModel, dirtyFlags is 0x1 and 0x1 & 0x3 is nonzero, so
        // getSearchAdapter is read and bound; a pass with no bits set skips both blocks.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.searchAdapter
                    adapterViewModel = viewModel.getSearchAdapter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.cn.cs.ui.binder.UpgradeBindAdapter.bindAdapterForRecyclerAdapter(this.catalogSearchRecyclerView, adapterViewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
