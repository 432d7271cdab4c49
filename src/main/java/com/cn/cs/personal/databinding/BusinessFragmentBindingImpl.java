/*
 * Binds a business profile screen's views to a BusinessViewModel, keeping text, visibility and a
 * click handler in step with its observable fields. Changes travel as bits in one long:
 * setViewModel, invalidateAll and the per-field listeners each OR in a bit and request a rebind.
 * executeBindings later takes and clears those bits, re-reads only the model fields whose masks
 * match, and writes the values into views. Field listeners are registered under local ids 0 to 4
 * during that pass, and onFieldChange routes each id back to the handler that sets the matching
 * bit, with all bit access done under synchronized(this).
 */
package com.cn.cs.personal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cn.cs.personal.BR;
import com.cn.cs.personal.R;

public class BusinessFragmentBindingImpl extends BusinessFragmentBinding  {

    /**
     * No included layouts, so mapBindings has no nested binding to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression are placed by id at array slots 10 to
        // 13, after the tagged views at slots 0 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.business_appBar, 10);
        sViewsWithIds.put(R.id.business_avatar, 11);
        sViewsWithIds.put(R.id.business_dd_avatar, 12);
        sViewsWithIds.put(R.id.singleLine_aboveLine, 13);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * Collects the layout's 14 views into one array, tagged views by tag index and the four
     * id-only views through sViewsWithIds, then hands it to the private constructor.
     */
    public BusinessFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private BusinessFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 5 as the local field count, one slot for each observable watched through
        // updateRegistration ids 0 to 4; slot 0 holds businessRoot, the LinearLayout at the top of
        // the tree.
        super(bindingComponent, root, 5
            , (com.cn.cs.ui.view.navigation.AppBar) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (com.cn.cs.ui.view.display.SingleLine) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (com.cn.cs.ui.view.display.SingleLine) bindings[6]
            , (com.cn.cs.ui.view.display.SingleLine) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (com.cn.cs.ui.view.display.SingleLine) bindings[8]
            , (com.cn.cs.ui.view.display.SingleLine) bindings[7]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags that mapBindings read to place each tagged view, now that the
        // views are held in fields.
        this.businessCompany.setTag(null);
        this.businessName.setTag(null);
        this.businessOrganize.setTag(null);
        this.businessPhone.setTag(null);
        this.businessQrcode.setTag(null);
        this.businessRoot.setTag(null);
        this.businessSetting.setTag(null);
        // Kept here so executeBindings can attach the quit click listener to this view.
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.serviceCenter.setTag(null);
        this.textView2.setTag(null);
        // Marks root as owned by this binding, then invalidateAll replaces the all-ones starting
        // flags with 0x40 and schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x40, a bit no field owns; every mask tested in executeBindings
                // includes 0x40, so all views are bound, including the router rows that depend on
                // 0x40 alone.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit awaits executeBindings, including bits set by field listeners
            // since the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only viewModel is accepted; any other id returns false, so the caller knows the variable
        // does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.cn.cs.personal.view.business.BusinessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cn.cs.personal.view.business.BusinessViewModel ViewModel) {
        // Bit 0x20 makes every model read in executeBindings run again, so listeners move from the
        // old model's fields to the new one's; a null model unregisters them and yields null
        // values.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Observers of this binding hear that viewModel changed before the rebind is requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings: 0 mobile, 1
        // userName, 2 company, 3 userCode, 4 showQrCode; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMobile((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCompany((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelUserCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelShowQrCode((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMobile(androidx.databinding.ObservableField<java.lang.String> ViewModelMobile, int fieldId) {
        // Only a whole-value change (BR._all, which ObservableField.set reports) marks bit 0x1,
        // and returning true tells the base class to rebind; the next four handlers apply the same
        // rule with bits 0x2 to 0x10.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserName(androidx.databinding.ObservableField<java.lang.String> ViewModelUserName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCompany(androidx.databinding.ObservableField<java.lang.String> ViewModelCompany, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserCode(androidx.databinding.ObservableField<java.lang.String> ViewModelUserCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowQrCode(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowQrCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, so a field change during this pass sets a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelMobileGet = null;
        java.lang.String viewModelCompanyGet = null;
        int viewModelShowQrCodeViewVISIBLEViewGONE = 0;
        com.cn.cs.personal.view.business.BusinessViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> ViewModelUserName = null;
        android.view.View.OnClickListener ViewModelQuitClick = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelMobile = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelCompany = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowQrCode = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelUserCode = null;
        java.lang.String viewModelUserCodeGet = null;
        java.lang.String ViewModelUserNameGet = null;
        java.lang.Boolean viewModelShowQrCodeGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowQrCodeGet = false;


        // 0x7f covers bits 0 to 6, every input bit; with none set there is nothing to read.
        if ((dirtyFlags & 0x7fL) != 0) {


                // 0x61 means mobile (0x1), a new model (0x20) or a full invalidate (0x40).
                // Example: mobile alone changes, so dirtyFlags is 0x1; this block runs and
                // businessPhone is updated, while 0x62 & 0x1 is 0, so the name is left alone.
                if ((dirtyFlags & 0x61L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.mobile
                            ViewModelMobile = viewModel.mobile;
                        }
                        // Registers the slot 0 listener on the current mobile field, or removes it
                        // when the field or model is null.
                        updateRegistration(0, ViewModelMobile);


                        if (ViewModelMobile != null) {
                            // read ViewModel.mobile.get()
                            ViewModelMobileGet = ViewModelMobile.get();
                        }
                }
                if ((dirtyFlags & 0x62L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.userName
                            ViewModelUserName = viewModel.userName;
                        }
                        updateRegistration(1, ViewModelUserName);


                        if (ViewModelUserName != null) {
                            // read ViewModel.userName.get()
                            ViewModelUserNameGet = ViewModelUserName.get();
                        }
                }
                // quitClick is a plain field with no listener, so it is re-read only for a new
                // model or a full invalidate.
                if ((dirtyFlags & 0x60L) != 0) {



                        if (viewModel != null) {
                            // read ViewModel.quitClick
                            ViewModelQuitClick = viewModel.quitClick;
                        }
                }
                if ((dirtyFlags & 0x64L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.company
                            ViewModelCompany = viewModel.company;
                        }
                        updateRegistration(2, ViewModelCompany);


                        if (ViewModelCompany != null) {
                            // read ViewModel.company.get()
                            viewModelCompanyGet = ViewModelCompany.get();
                        }
                }
                if ((dirtyFlags & 0x68L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.userCode
                            ViewModelUserCode = viewModel.userCode;
                        }
                        updateRegistration(3, ViewModelUserCode);


                        if (ViewModelUserCode != null) {
                            // read ViewModel.userCode.get()
                            viewModelUserCodeGet = ViewModelUserCode.get();
                        }
                }
                if ((dirtyFlags & 0x70L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.showQrCode
                            ViewModelShowQrCode = viewModel.showQrCode;
                        }
                        updateRegistration(4, ViewModelShowQrCode);


                        if (ViewModelShowQrCode != null) {
                            // read ViewModel.showQrCode.get()
                            viewModelShowQrCodeGet = ViewModelShowQrCode.get();
                        }


                        // read ViewDataBinding.safeUnbox(ViewModel.showQrCode.get())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelShowQrCodeGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowQrCodeGet);
                        // Records the chosen branch in the local copy, 0x100 for true and 0x80 for
                        // false.
                        if ((dirtyFlags & 0x70L) != 0) {
                            if (androidxDatabindingViewDataBindingSafeUnboxViewModelShowQrCodeGet) {
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                        }
                        // safeUnbox turns a null Boolean, from a null field or value, into false,
                        // so the QR code view is GONE unless showQrCode holds true.
                        if((dirtyFlags & 0x70L) != 0) {
                                viewModelShowQrCodeViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowQrCodeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x68L) != 0) {
            // api target 1

            this.businessCompany.setSuffixText(viewModelUserCodeGet);
        }
        // Each view below is written only when its own bit, 0x20 or 0x40 is set, so views whose
        // inputs did not change are not touched.
        if ((dirtyFlags & 0x62L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.businessName, ViewModelUserNameGet);
        }
        // The router rows take fixed paths and read nothing from the model, so they are bound only
        // on a full invalidate.
        if ((dirtyFlags & 0x40L) != 0) {
            // api target 1

            com.cn.cs.ui.binder.UpgradeBindAdapter.bindAdapterForSingleLineRouter(this.businessOrganize, "/organize/catalog/");
            com.cn.cs.ui.binder.UpgradeBindAdapter.bindAdapterForSingleLineRouter(this.businessSetting, "/personal/setting/");
            com.cn.cs.ui.binder.UpgradeBindAdapter.bindAdapterForSingleLineRouter(this.serviceCenter, "/personal/service/");
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // api target 1

            this.businessPhone.setSuffixText(ViewModelMobileGet);
        }
        // Uses the VISIBLE or GONE value worked out above under the same 0x70 mask.
        if ((dirtyFlags & 0x70L) != 0) {
            // api target 1

            this.businessQrcode.setVisibility(viewModelShowQrCodeViewVISIBLEViewGONE);
        }
        // A null model gives a null listener, which removes any click handler set on an earlier
        // pass.
        if ((dirtyFlags & 0x60L) != 0) {
            // api target 1

            this.mboundView9.setOnClickListener(ViewModelQuitClick);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, viewModelCompanyGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mobile
        flag 1 (0x2L): viewModel.userName
        flag 2 (0x4L): viewModel.company
        flag 3 (0x8L): viewModel.userCode
        flag 4 (0x10L): viewModel.showQrCode
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): ViewDataBinding.safeUnbox(viewModel.showQrCode.get()) ? View.VISIBLE : View.GONE
        flag 8 (0x100L): ViewDataBinding.safeUnbox(viewModel.showQrCode.get()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
