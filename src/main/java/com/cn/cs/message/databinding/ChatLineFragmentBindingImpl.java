/*
 * Binds the chat line fragment layout to a ChatLineViewModel. Its item list and its isEmpty and
 * isRefresh flags go to one recycler binder call, and the app bar is bound with a constant only on
 * a full invalidation. Three observable fields use slots 0 to 2, and each sets its own bit in
 * mDirtyFlags. Bit 3 marks a new model and bit 4 a full invalidation. executeBindings takes and
 * clears the bits under the lock, and if any bit is set it re-reads all three fields together,
 * because they share one binder call.
 */
package com.cn.cs.message.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cn.cs.message.BR;
import com.cn.cs.message.R;

public class ChatLineFragmentBindingImpl extends ChatLineFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the refresh layout is found by id, in slot 3 of the 4-entry bindings array.
        sViewsWithIds.put(R.id.chat_refresh, 3);
    }

    public ChatLineFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the length of the bindings array, covering slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ChatLineFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.cn.cs.ui.view.navigation.AppBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.chatAppBar.setTag(null);
        this.chatRecycler.setTag(null);
        this.chatRoot.setTag(null);
        setRootTag(root);
        // Leaves only flag 4 set. That is the one flag that binds the app bar, so this first pass
        // sets it up.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4. It lies inside 0x1f, so it refreshes the recycler as well as the
                // app bar.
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
        // viewModel is the only variable this binding knows. Other ids return false, and a value
        // of the wrong type makes the cast throw ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.cn.cs.message.view.chatline.ChatLineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cn.cs.message.view.chatline.ChatLineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 3 (0x8) is inside 0x1f but not 0x10. A new model therefore rebinds the recycler
            // but not the app bar.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots match the updateRegistration calls: 0 is the item list, 1 is isEmpty and 2 is
        // isRefresh.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMViewModels((androidx.databinding.ObservableList<com.cn.cs.base.meta.BaseViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelIsEmpty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsRefresh((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMViewModels(androidx.databinding.ObservableList<com.cn.cs.base.meta.BaseViewModel> ViewModelMViewModels, int fieldId) {
        // Only BR._all marks the item list dirty. Any other field id returns false, and no rebind
        // follows.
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
    private boolean onChangeViewModelIsRefresh(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsRefresh, int fieldId) {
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
            // Clearing inside the lock means a change made during binding sets fresh bits for the
            // next pass.
            mDirtyFlags = 0;
        }
        boolean viewModelIsEmptyGet = false;
        androidx.databinding.ObservableList<com.cn.cs.base.meta.BaseViewModel> viewModelMViewModels = null;
        boolean viewModelIsRefreshGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsEmpty = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsRefresh = null;
        com.cn.cs.message.view.chatline.ChatLineViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsEmptyGetViewModelIsEmptyGet = null;
        java.lang.Boolean viewModelIsRefreshGetViewModelIsRefreshGet = null;

        if ((dirtyFlags & 0x1fL) != 0) {



                // Unlike a binding with a mask per field, any one bit here re-reads all three
                // fields, because they feed a single call.
                if (viewModel != null) {
                    // read viewModel.mViewModels
                    viewModelMViewModels = viewModel.mViewModels;
                    // read viewModel.isEmpty
                    viewModelIsEmpty = viewModel.isEmpty;
                    // read viewModel.isRefresh
                    viewModelIsRefresh = viewModel.isRefresh;
                }
                // Registration happens even with a null model, so each slot always matches the
                // model currently set.
                updateRegistration(0, viewModelMViewModels);
                updateRegistration(1, viewModelIsEmpty);
                updateRegistration(2, viewModelIsRefresh);


                // A null model or field leaves the boxed value null, which the unboxing below
                // turns into false.
                if (viewModelIsEmpty != null) {
                    // read viewModel.isEmpty.get()
                    viewModelIsEmptyGetViewModelIsEmptyGet = viewModelIsEmpty.get();
                }
                if (viewModelIsRefresh != null) {
                    // read viewModel.isRefresh.get()
                    viewModelIsRefreshGetViewModelIsRefreshGet = viewModelIsRefresh.get();
                }


                // unbox viewModel.isRefresh.get(), null as false
                viewModelIsRefreshGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshGetViewModelIsRefreshGet);
                // unbox viewModel.isEmpty.get(), null as false
                viewModelIsEmptyGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEmptyGetViewModelIsEmptyGet);
        }
        // Only a full invalidation (flag 4) reaches the app bar. Replacing the model or changing a
        // field leaves it alone.
        if ((dirtyFlags & 0x10L) != 0) {

            com.cn.cs.ui.binder.CommonBindAdapter.bindAdapterForAppBarBackCommon(this.chatAppBar, true);
        }
        if ((dirtyFlags & 0x1fL) != 0) {

            // With a null model this passes false for refresh, false for empty and a null list. An
            // isRefresh field that holds null also arrives as false.
            com.cn.cs.message.adapter.MessageAdapterBinder.bindAdapterForItemForRecycler(this.chatRecycler, true, viewModelIsRefreshGet, false, viewModelIsEmptyGet, viewModelMViewModels);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mViewModels
        flag 1 (0x2L): viewModel.isEmpty
        flag 2 (0x4L): viewModel.isRefresh
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
