/*
 * Binds an InboxLineViewModel to the inbox line layout. Its item list and isEmpty flag feed the
 * recycler through MessageAdapterBinder, and its isSearching flag shows or hides an inner
 * LinearLayout. setViewModel and the three observable callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings takes the bits, re-reads the affected fields, moves listener
 * registrations onto them and updates the recycler and the layout's visibility.
 */
package com.cn.cs.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cn.cs.message.BR;
import com.cn.cs.message.R;

public class InboxLineFragmentBindingImpl extends InboxLineFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the search box and the advanced text view are found by id, in slots 3 and 4; slots
        // 0 to 2 are the root, the inner LinearLayout and the recycler.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.in_box_line, 3);
        sViewsWithIds.put(R.id.inbox_advanced, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public InboxLineFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private InboxLineFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three listener slots: 0 for the item list, 1 for isEmpty, 2 for isSearching.
        super(bindingComponent, root, 3
            , (com.cn.cs.ui.view.general.SearchEditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.inboxRecycler.setTag(null);
        this.inboxRoot.setTag(null);
        // The inner LinearLayout in slot 1 is kept only in this class; executeBindings changes
        // nothing on it but its visibility.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 is in both rebinding masks (0x1b and 0x1c), so a full invalidation
                // refreshes the recycler and the visibility.
                mDirtyFlags = 0x10L;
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
            setViewModel((com.cn.cs.message.view.inboxline.InboxLineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.cn.cs.message.view.inboxline.InboxLineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 3 also sits in both masks, so a new or null view model rebinds the recycler and
            // the visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds an ObservableList rather than a field; a BR._all report on it marks
                // bit 0 like the field callbacks do.
                return onChangeViewModelMViewModels((androidx.databinding.ObservableList<com.cn.cs.base.meta.BaseViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelIsEmpty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsSearching((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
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
    private boolean onChangeViewModelIsSearching(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsSearching, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        boolean viewModelIsEmptyGet = false;
        java.lang.Boolean viewModelIsEmptyGet1 = null;
        int viewModelIsSearchingViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsEmpty = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsSearching = null;
        boolean viewModelIsSearchingGet = false;
        androidx.databinding.ObservableList<com.cn.cs.base.meta.BaseViewModel> viewModelMViewModels = null;
        com.cn.cs.message.view.inboxline.InboxLineViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsSearchingGet1 = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x1b joins the list bit and the isEmpty bit because both values go into one
            // adapter call; if only isEmpty changes (0x02), the list is read and passed again
            // together with the new flag.
            if ((dirtyFlags & 0x1bL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mViewModels
                        viewModelMViewModels = viewModel.mViewModels;
                        // read viewModel.isEmpty
                        viewModelIsEmpty = viewModel.isEmpty;
                    }
                    // Both registrations run even with a null view model, which detaches the
                    // listeners from the old model's fields.
                    updateRegistration(0, viewModelMViewModels);
                    updateRegistration(1, viewModelIsEmpty);


                    if (viewModelIsEmpty != null) {
                        // read viewModel.isEmpty.get()
                        viewModelIsEmptyGet1 = viewModelIsEmpty.get();
                    }


                    // read viewModel.isEmpty.get()
                    viewModelIsEmptyGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEmptyGet1);
            }
            // isSearching has its own mask 0x1c, so toggling it (0x04) touches only the inner
            // layout: true gives VISIBLE, while false or a null value, unboxed to false, gives
            // GONE, which also frees the layout's space.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSearching
                        viewModelIsSearching = viewModel.isSearching;
                    }
                    updateRegistration(2, viewModelIsSearching);


                    if (viewModelIsSearching != null) {
                        // read viewModel.isSearching.get()
                        viewModelIsSearchingGet1 = viewModelIsSearching.get();
                    }


                    // read viewModel.isSearching.get()
                    viewModelIsSearchingGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSearchingGet1);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelIsSearchingGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.isSearching.get() ? View.VISIBLE : View.GONE
                    viewModelIsSearchingViewVISIBLEViewGONE = ((viewModelIsSearchingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // The three fixed false arguments are the same on every call; only the empty flag and
            // the list come from the view model, and both are null or false when there is no view
            // model.
            com.cn.cs.message.adapter.MessageAdapterBinder.bindAdapterForItemForRecycler(this.inboxRecycler, false, false, false, viewModelIsEmptyGet, viewModelMViewModels);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.mboundView1.setVisibility(viewModelIsSearchingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mViewModels
        flag 1 (0x2L): viewModel.isEmpty
        flag 2 (0x4L): viewModel.isSearching
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.isSearching.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.isSearching.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
