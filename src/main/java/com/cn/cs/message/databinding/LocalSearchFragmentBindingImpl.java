/*
 * Binds a LocalSearchViewModel to the local search layout and feeds its item list and isEmpty flag
 * into the recycler through MessageAdapterBinder. setViewModel and the two observable callbacks
 * set bits in mDirtyFlags and request a rebind. executeBindings takes and clears the bits,
 * re-reads both fields, moves listener registrations onto them and calls the adapter binder. The
 * app bar and advanced text view are only exposed as fields and get no bound values.
 */
package com.cn.cs.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cn.cs.message.BR;
import com.cn.cs.message.R;

public class LocalSearchFragmentBindingImpl extends LocalSearchFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The app bar and advanced view are found by id in slots 2 and 3; slot 0 is the root
        // LinearLayout and slot 1 is the recycler.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.local_app_bar, 2);
        sViewsWithIds.put(R.id.inbox_advanced, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LocalSearchFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LocalSearchFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two listener slots: 0 for the item list, 1 for isEmpty.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.cn.cs.ui.view.navigation.AppBar) bindings[2]
            );
        this.inboxRecycler.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 is the full-invalidate bit, and the single mask 0xf covers it, so the
                // first pass binds the recycler.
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
            setViewModel((com.cn.cs.message.view.localsearch.LocalSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.cn.cs.message.view.localsearch.LocalSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Any of the four bits leads to the same full re-read, so a new or null view model
            // rebinds the recycler.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMViewModels((androidx.databinding.ObservableList<com.cn.cs.base.meta.BaseViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelIsEmpty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMViewModels(androidx.databinding.ObservableList<com.cn.cs.base.meta.BaseViewModel> ViewModelMViewModels, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEmpty(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsEmpty, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cn.cs.message.view.localsearch.LocalSearchViewModel viewModel = mViewModel;
        boolean viewModelIsEmptyGet = false;
        java.lang.Boolean viewModelIsEmptyGet1 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsEmpty = null;
        androidx.databinding.ObservableList<com.cn.cs.base.meta.BaseViewModel> viewModelMViewModels = null;

        // Both fields feed one call, so there is a single mask, 0xf: a change to isEmpty alone
        // (0x02) still re-reads the list and passes both values again.
        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.mViewModels
                    viewModelMViewModels = viewModel.mViewModels;
                    // read viewModel.isEmpty
                    viewModelIsEmpty = viewModel.isEmpty;
                }
                updateRegistration(0, viewModelMViewModels);
                // Registering null values detaches the listeners when the view model is null.
                updateRegistration(1, viewModelIsEmpty);


                // safeUnbox turns a null Boolean into false, so an unset isEmpty is treated as not
                // empty.
                if (viewModelIsEmpty != null) {
                    // read viewModel.isEmpty.get()
                    viewModelIsEmptyGet1 = viewModelIsEmpty.get();
                }


                // read viewModel.isEmpty.get()
                viewModelIsEmptyGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEmptyGet1);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // With a null view model, the list argument is null and the empty flag is false.
            com.cn.cs.message.adapter.MessageAdapterBinder.bindAdapterForItemForRecycler(this.inboxRecycler, false, false, false, viewModelIsEmptyGet, viewModelMViewModels);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mViewModels
        flag 1 (0x2L): viewModel.isEmpty
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
