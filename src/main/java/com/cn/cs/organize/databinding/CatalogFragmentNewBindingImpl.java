/*
 * Binds a catalog screen's view model to its layout: a breadcrumb view, two recycler views, a
 * search field and an app bar. Setters and observable-field callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes those bits under a lock, clears them and
 * reruns just the blocks whose masks match. The view model's tabs list and status field are
 * watched through local fields 0 and 1, which executeBindings re-registers each time it reads
 * them.
 */
package com.cn.cs.organize.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cn.cs.organize.BR;
import com.cn.cs.organize.R;

public class CatalogFragmentNewBindingImpl extends CatalogFragmentNewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the search field is looked up by id, landing in slot 5; mapBindings fills the other
        // slots from layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.organize_search, 5);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final com.cn.cs.ui.view.navigation.AppBar appBar;

    public CatalogFragmentNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CatalogFragmentNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observable local fields, matching registrations 0 (tabs) and 1
        // (status) in executeBindings.
        super(bindingComponent, root, 2
            , (com.cn.cs.organize.view.breadcrumbs.BreadCrumbsView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.cn.cs.ui.view.general.SearchEditText) bindings[5]
            );
        // Tags that mapBindings used to find these views are reset; the search field, found by id,
        // is skipped.
        this.breadCrumbs.setTag(null);
        this.catalogRecyclerView.setTag(null);
        this.catalogSearchRecyclerView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.appBar = (com.cn.cs.ui.view.navigation.AppBar) bindings[1];
        this.appBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x8 alone is enough because every mask in executeBindings (0xc, 0xd, 0xe, 0x8) contains
        // it, so all blocks run.
        synchronized(this) {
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
        // Any id other than BR.viewModel leaves state unchanged and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.cn.cs.organize.view.catalogNew.CatalogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.cn.cs.organize.view.catalogNew.CatalogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 matches 0xc, 0xd and 0xe, so adapters, tabs and status are re-read from the new
            // model; the app bar block, mask 0x8, does not rerun.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes the base class schedule a rebind; only BR._all notifications set a
        // bit, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTabs((androidx.databinding.ObservableList<java.util.Map<java.lang.String, java.lang.Object>>) object, fieldId);
            case 1 :
                return onChangeViewModelStatus((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTabs(androidx.databinding.ObservableList<java.util.Map<java.lang.String, java.lang.Object>> ViewModelTabs, int fieldId) {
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
    private boolean onChangeViewModelStatus(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelStatus, int fieldId) {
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
        // Taking and clearing the bits under the lock lets a change arriving mid-pass set fresh
        // bits for a later pass. Example: a status change sets only 0x2; 0x2 & 0xe is nonzero, so
        // status is re-read and visibility reapplied, while 0x2 & 0xd and 0x2 & 0xc are zero,
        // leaving tabs and adapters alone.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cn.cs.organize.view.catalogNew.CatalogViewModel viewModel = mViewModel;
        androidx.databinding.ObservableList<java.util.Map<java.lang.String, java.lang.Object>> viewModelTabs = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelStatus = null;
        java.lang.Boolean androidxDatabindingObservableFieldViewModelStatusGet = null;
        com.cn.cs.organize.adapter.MultiLayoutAdapter adapterAdapterViewModel = null;
        com.cn.cs.organize.adapter.MultiLayoutAdapter searchAdapterAdapterViewModel = null;

        if ((dirtyFlags & 0xcL) != 0) {

                // Adapters are read only when the model is set or everything is invalidated, never
                // on tab or status changes.
                if (viewModel != null) {
                    // read viewModel.adapter
                    adapterAdapterViewModel = viewModel.getAdapter();
                    // read viewModel.searchAdapter
                    searchAdapterAdapterViewModel = viewModel.getSearchAdapter();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.tabs
                    viewModelTabs = viewModel.tabs;
                }
                // Registering after the read ties later changes of the current tabs list to local
                // field 0.
                updateRegistration(0, viewModelTabs);
        }
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.status
                    viewModelStatus = viewModel.status;
                }
                updateRegistration(1, viewModelStatus);


                if (viewModelStatus != null) {
                    // read viewModel.status.get()
                    androidxDatabindingObservableFieldViewModelStatusGet = viewModelStatus.get();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.cn.cs.organize.databinding.OrganizeDataBinding.bindAdapterForTabAdapter(this.breadCrumbs, viewModelTabs);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // One status value hides or shows both the breadcrumbs and the main catalog list; the
            // search list's visibility is not bound here.
            com.cn.cs.organize.databinding.OrganizeDataBinding.bindAdapterForVisibilityAdapter(this.breadCrumbs, androidxDatabindingObservableFieldViewModelStatusGet);
            com.cn.cs.organize.databinding.OrganizeDataBinding.bindAdapterForVisibilityRecyclerViewAdapter(this.catalogRecyclerView, androidxDatabindingObservableFieldViewModelStatusGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.cn.cs.ui.binder.UpgradeBindAdapter.bindAdapterForRecyclerAdapter(this.catalogRecyclerView, adapterAdapterViewModel);
            com.cn.cs.ui.binder.UpgradeBindAdapter.bindAdapterForRecyclerAdapter(this.catalogSearchRecyclerView, searchAdapterAdapterViewModel);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only invalidateAll sets 0x8, so the app bar setting is not reapplied when the model
            // changes.
            com.cn.cs.ui.binder.CommonBindAdapter.bindAdapterForAppBarBackCommon(this.appBar, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.tabs
        flag 1 (0x2L): viewModel.status
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
