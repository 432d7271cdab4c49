/*
 * Concrete binding for the debug layout that wires each button to a click listener taken from
 * DebugViewModel. The constructor resolves the 13 views into an array, stores them, and calls
 * invalidateAll to schedule a first pass. setViewModel marks a dirty bit and requests a rebind.
 * executeBindings then takes a snapshot of mDirtyFlags and clears it under the lock, reads the
 * eleven listener fields from the model, and hands each one to CommonBindAdapter. mDirtyFlags is
 * the state these methods share, and it is only changed inside synchronized(this).
 */
package com.cn.cs.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cn.cs.home.BR;
import com.cn.cs.home.R;
import com.cn.cs.ui.listener.OnSimpleClickListener;

public class DebugFragmentBindingImpl extends DebugFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only debug_root has an id in this table; index 12 places it last in the bindings array,
        // after the root ScrollView at 0 and the buttons at 1 to 11.
        sViewsWithIds.put(R.id.debug_root, 12);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public DebugFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, one slot for each indexed view from 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DebugFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, matching onFieldChange always returning
        // false; the slot order differs from declaration order (debugBus comes from slot 9,
        // debugUpdate from slot 6), so these casts must change together with the array layout.
        super(bindingComponent, root, 0
            , (com.cn.cs.ui.view.general.MaterialButton) bindings[9]
            , (com.cn.cs.ui.view.general.MaterialButton) bindings[1]
            , (com.cn.cs.ui.view.general.MaterialButton) bindings[2]
            , (com.cn.cs.ui.view.general.MaterialButton) bindings[5]
            , (com.cn.cs.ui.view.general.MaterialButton) bindings[8]
            , (com.cn.cs.ui.view.general.MaterialButton) bindings[11]
            , (com.cn.cs.ui.view.general.MaterialButton) bindings[3]
            , (com.cn.cs.ui.view.general.MaterialButton) bindings[4]
            , (com.cn.cs.ui.view.general.MaterialButton) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (com.cn.cs.ui.view.general.MaterialButton) bindings[7]
            , (com.cn.cs.ui.view.general.MaterialButton) bindings[6]
            );
        this.debugBus.setTag(null);
        this.debugChatInsert.setTag(null);
        this.debugChatSelect.setTag(null);
        this.debugCreate.setTag(null);
        this.debugDialog.setTag(null);
        this.debugDown.setTag(null);
        this.debugInboxInsert.setTag(null);
        this.debugInboxSelect.setTag(null);
        this.debugNotice.setTag(null);
        this.debugSelect.setTag(null);
        this.debugUpdate.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll sets the 0x2 bit, so the first executeBindings passes the 0x3 mask even
        // before a view model is set and binds every button to a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: it replaces any pending bits with 0x2 alone, which
                // still falls inside the 0x3 mask.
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
        // Only BR.viewModel (4) is accepted; any other id returns false, and an object of the
        // wrong type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.cn.cs.home.view.debug.DebugViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.cn.cs.home.view.debug.DebugViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model as changed; notifyPropertyChanged then informs
            // observers of getViewModel before the rebind is requested.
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
            // Copying and resetting inside the lock means a setViewModel that runs during this
            // pass sets a fresh bit and causes another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cn.cs.home.view.debug.DebugViewModel viewModel = mViewModel;
        OnSimpleClickListener viewModelSendEventBusAndroidxDataBindingAdaptersOnSimpleClickListener = null;
        OnSimpleClickListener viewModelSelectInboxCardKt = null;
        OnSimpleClickListener viewModelInsertUserKt = null;
        OnSimpleClickListener viewModelSelectUserAndroidxDataBindingAdaptersOnSimpleClickListener = null;
        OnSimpleClickListener viewModelDownNoticeKt = null;
        OnSimpleClickListener viewModelSelectChatCardKt = null;
        OnSimpleClickListener viewModelDialogNoticeKt = null;
        OnSimpleClickListener viewModelUpdateUserKt = null;
        OnSimpleClickListener viewModelPopNoticeKt = null;
        OnSimpleClickListener viewModelInsertInboxCardKt = null;
        OnSimpleClickListener viewModelInsertChatCardKt = null;

        // 0x3 covers both the viewModel bit and the invalidate-all bit; for example, after the
        // constructor dirtyFlags is 0x2, and 0x2 & 0x3 = 2, so the block runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every local stays null, so the adapter receives null for each
                // button.
                if (viewModel != null) {
                    // read viewModel.sendEventBus
                    viewModelSendEventBusAndroidxDataBindingAdaptersOnSimpleClickListener = viewModel.sendEventBus;
                    // read viewModel.selectInboxCard
                    viewModelSelectInboxCardKt = viewModel.selectInboxCard;
                    // read viewModel.insertUser
                    viewModelInsertUserKt = viewModel.insertUser;
                    // read viewModel.selectUser
                    viewModelSelectUserAndroidxDataBindingAdaptersOnSimpleClickListener = viewModel.selectUser;
                    // read viewModel.downNotice
                    viewModelDownNoticeKt = viewModel.downNotice;
                    // read viewModel.selectChatCard
                    viewModelSelectChatCardKt = viewModel.selectChatCard;
                    // read viewModel.dialogNotice
                    viewModelDialogNoticeKt = viewModel.dialogNotice;
                    // read viewModel.updateUser
                    viewModelUpdateUserKt = viewModel.updateUser;
                    // read viewModel.popNotice
                    viewModelPopNoticeKt = viewModel.popNotice;
                    // read viewModel.insertInboxCard
                    viewModelInsertInboxCardKt = viewModel.insertInboxCard;
                    // read viewModel.insertChatCard
                    viewModelInsertChatCardKt = viewModel.insertChatCard;
                }


        }
        // Same mask as the read block, so the listeners read above are exactly the ones applied.
        if ((dirtyFlags & 0x3L) != 0) {

            com.cn.cs.ui.binder.CommonBindAdapter.bindAdapterForMaterialButtonCommon(this.debugBus, viewModelSendEventBusAndroidxDataBindingAdaptersOnSimpleClickListener);
            com.cn.cs.ui.binder.CommonBindAdapter.bindAdapterForMaterialButtonCommon(this.debugChatInsert, viewModelInsertChatCardKt);
            com.cn.cs.ui.binder.CommonBindAdapter.bindAdapterForMaterialButtonCommon(this.debugChatSelect, viewModelSelectChatCardKt);
            com.cn.cs.ui.binder.CommonBindAdapter.bindAdapterForMaterialButtonCommon(this.debugCreate, viewModelInsertUserKt);
            com.cn.cs.ui.binder.CommonBindAdapter.bindAdapterForMaterialButtonCommon(this.debugDialog, viewModelDialogNoticeKt);
            com.cn.cs.ui.binder.CommonBindAdapter.bindAdapterForMaterialButtonCommon(this.debugDown, viewModelDownNoticeKt);
            com.cn.cs.ui.binder.CommonBindAdapter.bindAdapterForMaterialButtonCommon(this.debugInboxInsert, viewModelInsertInboxCardKt);
            com.cn.cs.ui.binder.CommonBindAdapter.bindAdapterForMaterialButtonCommon(this.debugInboxSelect, viewModelSelectInboxCardKt);
            com.cn.cs.ui.binder.CommonBindAdapter.bindAdapterForMaterialButtonCommon(this.debugNotice, viewModelPopNoticeKt);
            com.cn.cs.ui.binder.CommonBindAdapter.bindAdapterForMaterialButtonCommon(this.debugSelect, viewModelSelectUserAndroidxDataBindingAdaptersOnSimpleClickListener);
            com.cn.cs.ui.binder.CommonBindAdapter.bindAdapterForMaterialButtonCommon(this.debugUpdate, viewModelUpdateUserKt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
