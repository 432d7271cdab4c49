/*
 * Implements the search-line fragment binding: six observable view-model values, the view model
 * itself and a full-refresh bit are tracked as flags, and executeBindings turns the set flags into
 * view updates. The item list, empty flag and load-more flag are read together and handed in one
 * call to MessageAdapterBinder for the RecyclerView. The start and end times go to the two time
 * buttons, isReset shows or hides the ConstraintLayout at slot 3, and searchListener is handed to
 * the search tool. setViewModel and the onChange handlers only set bits and schedule a rebind,
 * while updateRegistration keeps slots 0–5 listening to the current model's observables.
 */
package com.cn.cs.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cn.cs.message.BR;
import com.cn.cs.message.R;

public class SearchLineFragmentBindingImpl extends SearchLineFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with an id but no expression (app bar, time tip and time split) are placed at bindings
     * slots 7, 8 and 9.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_app_bar, 7);
        sViewsWithIds.put(R.id.search_time_tip, 8);
        sViewsWithIds.put(R.id.search_time_split, 9);
    }
    /**
     * ConstraintLayout at slot 3 with no id of its own; it is kept because its visibility follows
     * isReset.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;

    public SearchLineFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0–6 are tagged views and 7–9 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SearchLineFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot map: 0 searchRoot, 1 searchRefresh, 2 searchSearcher, 3 mboundView3, 4
        // searchTimeStart, 5 searchTimeEnd, 6 searchRecycler, 7 app bar, 8 tip, 9 split. The 6
        // reserves one listener slot per observed value.
        super(bindingComponent, root, 6
            , (com.cn.cs.ui.view.navigation.AppBar) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (com.cn.cs.ui.view.general.SearchTool) bindings[2]
            , (com.cn.cs.ui.view.general.TextButton) bindings[5]
            , (android.view.View) bindings[9]
            , (com.cn.cs.ui.view.general.TextButton) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        // Clears the mapBindings lookup tags on the tagged views only; the views at slots 7–9,
        // found by id, are left as they are.
        this.mboundView3.setTag(null);
        this.searchRecycler.setTag(null);
        this.searchRefresh.setTag(null);
        this.searchRoot.setTag(null);
        this.searchSearcher.setTag(null);
        this.searchTimeEnd.setTag(null);
        this.searchTimeStart.setTag(null);
        // Stores this binding on the root view so that later lookups on that view return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit. It is the only bit that binds the
                // SmartRefreshLayout, so that call runs on the first pass and after each
                // invalidateAll, not when the model changes.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.cn.cs.message.view.searchline.SearchLineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.cn.cs.message.view.searchline.SearchLineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every mask except the refresh-only one (0x80), so a new model re-reads
            // all six observables and the search listener.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls: 0 mViewModels list, 1 isEmpty, 2 isLoadMore, 3
        // mEndTime, 4 mStartTime, 5 isReset. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMViewModels((androidx.databinding.ObservableList<com.cn.cs.base.meta.BaseViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelIsEmpty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoadMore((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelMEndTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelMStartTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsReset((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMViewModels(androidx.databinding.ObservableList<com.cn.cs.base.meta.BaseViewModel> ViewModelMViewModels, int fieldId) {
        // Only a BR._all notification marks bit 0x1; a true result makes ViewDataBinding schedule
        // a rebind. The five handlers below follow the same rule with bits 0x2 to 0x20.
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
    private boolean onChangeViewModelIsLoadMore(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsLoadMore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMEndTime(androidx.databinding.ObservableField<java.lang.String> ViewModelMEndTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMStartTime(androidx.databinding.ObservableField<java.lang.String> ViewModelMStartTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsReset(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsReset, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes made during this pass are kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableList<com.cn.cs.base.meta.BaseViewModel> viewModelMViewModels = null;
        // Copied into a local so the whole pass works against one model.
        com.cn.cs.message.view.searchline.SearchLineViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsEmpty = null;
        java.lang.Boolean viewModelIsLoadMore = null;
        java.lang.String viewModelMEndTime = null;
        java.lang.String viewModelMStartTime = null;
        int viewModelIsResetViewVISIBLEViewGONE = 0;
        com.cn.cs.ui.listener.OnSimpleSearchListener viewModelSearchListener = null;
        java.lang.Boolean viewModelIsReset = null;
        boolean safeUnboxViewModelIsEmpty = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelMEndTime1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMStartTime1 = null;
        boolean viewModelIsResetSafeUnboxViewModelIsReset = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsReset1 = null;
        boolean safeUnboxViewModelIsLoadMore = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsEmpty2 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsLoadMore2 = null;

        // 0xff covers bits 0–7: every tracked value plus the model and full-refresh bits.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc7 joins the list (0x1), isEmpty (0x2), isLoadMore (0x4), the model and refresh.
            // The three values feed one adapter call, so a change to any of them re-reads all
            // three. For example, isLoadMore.set(true) sets 0x4, and the recycler is rebound with
            // the current list and empty flag as well.
            if ((dirtyFlags & 0xc7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mViewModels
                        viewModelMViewModels = viewModel.mViewModels;
                        // read viewModel.isEmpty
                        viewModelIsEmpty2 = viewModel.isEmpty;
                        // read viewModel.isLoadMore
                        viewModelIsLoadMore2 = viewModel.isLoadMore;
                    }
                    // All three registrations run even when the model is null, which detaches
                    // listeners from a previous model's observables.
                    updateRegistration(0, viewModelMViewModels);
                    updateRegistration(1, viewModelIsEmpty2);
                    updateRegistration(2, viewModelIsLoadMore2);


                    if (viewModelIsEmpty2 != null) {
                        // read viewModel.isEmpty.get()
                        viewModelIsEmpty = viewModelIsEmpty2.get();
                    }
                    if (viewModelIsLoadMore2 != null) {
                        // read viewModel.isLoadMore.get()
                        viewModelIsLoadMore = viewModelIsLoadMore2.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEmpty.get())
                    safeUnboxViewModelIsEmpty = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEmpty);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoadMore.get())
                    safeUnboxViewModelIsLoadMore = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadMore);
            }
            // searchListener is not observable, so only a new model or a full refresh reads it
            // again.
            if ((dirtyFlags & 0xc0L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.searchListener
                        viewModelSearchListener = viewModel.searchListener;
                    }
            }
            // 0xc8 is mEndTime, model or refresh; the start time below uses 0xd0 in the same way.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mEndTime
                        viewModelMEndTime1 = viewModel.mEndTime;
                    }
                    updateRegistration(3, viewModelMEndTime1);


                    if (viewModelMEndTime1 != null) {
                        // read viewModel.mEndTime.get()
                        viewModelMEndTime = viewModelMEndTime1.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mStartTime
                        viewModelMStartTime1 = viewModel.mStartTime;
                    }
                    updateRegistration(4, viewModelMStartTime1);


                    if (viewModelMStartTime1 != null) {
                        // read viewModel.mStartTime.get()
                        viewModelMStartTime = viewModelMStartTime1.get();
                    }
            }
            // 0xe0 is isReset, model or refresh.
            if ((dirtyFlags & 0xe0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isReset
                        viewModelIsReset1 = viewModel.isReset;
                    }
                    updateRegistration(5, viewModelIsReset1);


                    if (viewModelIsReset1 != null) {
                        // read viewModel.isReset.get()
                        viewModelIsReset = viewModelIsReset1.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isReset.get())
                    viewModelIsResetSafeUnboxViewModelIsReset = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsReset);
                if((dirtyFlags & 0xe0L) != 0) {
                    if(viewModelIsResetSafeUnboxViewModelIsReset) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isReset.get()) ? View.VISIBLE : View.GONE
                    viewModelIsResetViewVISIBLEViewGONE = ((viewModelIsResetSafeUnboxViewModelIsReset) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.mboundView3.setVisibility(viewModelIsResetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc7L) != 0) {

            // The two leading booleans are always false; the last three arguments carry the
            // load-more flag, the empty flag and the list read above, and the list is null when
            // there is no model.
            com.cn.cs.message.adapter.MessageAdapterBinder.bindAdapterForItemForRecycler(this.searchRecycler, false, false, safeUnboxViewModelIsLoadMore, safeUnboxViewModelIsEmpty, viewModelMViewModels);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Passes a constant false and runs only under the full-refresh bit.
            com.cn.cs.message.binder.MessageBindAdapter.bindAdapterForSmartRefreshLayout(this.searchRefresh, false);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // A null model passes a null listener to the search tool.
            com.cn.cs.ui.binder.CommonBindAdapter.bindAdapterForSearchToolCommon(this.searchSearcher, viewModelSearchListener);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Receives null when the model or the mEndTime field is missing; the start time below
            // behaves the same way.
            this.searchTimeEnd.setText(viewModelMEndTime);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.searchTimeStart.setText(viewModelMStartTime);
        }
    }
    /**
     * The all-ones start value is replaced by 0x80 in the constructor's invalidateAll; every read
     * and write of this field happens inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mViewModels
        flag 1 (0x2L): viewModel.isEmpty
        flag 2 (0x4L): viewModel.isLoadMore
        flag 3 (0x8L): viewModel.mEndTime
        flag 4 (0x10L): viewModel.mStartTime
        flag 5 (0x20L): viewModel.isReset
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.isReset.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.isReset.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
