/*
 * Connects the registration screen's views to a RegisterViewModel through a bit set of dirty
 * flags: one bit for each of nine observable fields, one for replacing the view model and one for
 * a full refresh. Observable changes arrive in onFieldChange, which routes them by slot number to
 * a handler that sets that field's bit. setViewModel and invalidateAll set the two higher bits,
 * and each of these paths asks for a rebind. executeBindings later takes and clears the flags
 * under the object lock, re-reads only the fields whose bits are set, re-registers their listeners
 * and pushes the values into the views through CommonBindAdapter. The constructor maps and untags
 * every view before its closing invalidateAll, which queues the first full pass.
 */
package com.cn.cs.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cn.cs.login.BR;
import com.cn.cs.login.R;
import com.cn.cs.login.view.register.RegisterViewModel;

public class RegisterFragmentBindingImpl extends RegisterFragmentBinding {

    /**
     * No included layouts, so null goes to mapBindings as the include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by resource id rather than by a layout binding tag; each id is given a fixed
        // slot in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 13 to 15 hold views that carry no binding expression but are still handed to the
        // parent class as public fields.
        sViewsWithIds.put(R.id.secret_layout, 13);
        sViewsWithIds.put(R.id.secret_radio_button, 14);
        sViewsWithIds.put(R.id.readAgree, 15);
    }
    /**
     * The numeric suffix of each mboundView field is its slot in the bindings array; for example,
     * mboundView11 is bindings[11].
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final com.cn.cs.ui.view.navigation.AppBar mboundView1;
    @NonNull
    private final com.cn.cs.ui.view.general.MaterialButton mboundView11;
    @NonNull
    private final com.cn.cs.ui.view.general.TextButton mboundView12;
    @NonNull
    private final com.cn.cs.ui.view.form.TextField mboundView2;
    @NonNull
    private final com.cn.cs.ui.view.form.TextField mboundView3;
    @NonNull
    private final com.cn.cs.ui.view.form.SelectField mboundView4;
    @NonNull
    private final com.cn.cs.ui.view.form.TextField mboundView5;
    @NonNull
    private final com.cn.cs.ui.view.form.TextField mboundView6;
    @NonNull
    private final com.cn.cs.ui.view.form.TextField mboundView8;
    @NonNull
    private final com.cn.cs.ui.view.form.TextField mboundView9;

    public RegisterFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array, slots 0 to 15, filled from the layout's tags and
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private RegisterFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable slots this binding watches, matching localFieldId 0 to 8
        // in onFieldChange. The array entries passed here become the parent's public view fields.
        super(bindingComponent, root, 9
            , (com.cn.cs.ui.view.general.TextButton) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (com.cn.cs.ui.view.form.TextField) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RadioButton) bindings[14]
            );
        // Each mapped view has its layout lookup tag cleared once it has been taken from the
        // bindings array.
        this.loginSecretProtection.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.cn.cs.ui.view.navigation.AppBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.cn.cs.ui.view.general.MaterialButton) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.cn.cs.ui.view.general.TextButton) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (com.cn.cs.ui.view.form.TextField) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.cn.cs.ui.view.form.TextField) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.cn.cs.ui.view.form.SelectField) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.cn.cs.ui.view.form.TextField) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.cn.cs.ui.view.form.TextField) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (com.cn.cs.ui.view.form.TextField) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.cn.cs.ui.view.form.TextField) bindings[9];
        this.mboundView9.setTag(null);
        this.registerVerify.setTag(null);
        // Ties the root view to this binding before the first rebind is queued.
        setRootTag(root);
        // Queues the first full pass. The flags start as all ones, so hasPendingBindings already
        // reports true before this call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: bit 10 alone is enough, because every mask tested in
                // executeBindings includes 0x400, so every block runs.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits set since the last pass began.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known here; any other id stores nothing and returns
        // false.
        if (BR.viewModel == variableId) {
            setViewModel((RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RegisterViewModel ViewModel) {
        // The field is stored before the bit is set, so a pass triggered by this call reads the
        // new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 9 (0x200) is in every field mask, so a new view model re-reads all nine
            // observables and the four click listeners. The app bar back action is not re-applied,
            // because only 0x400 drives it.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. Slots 0 to 8
        // match bits 0x1 to 0x100 in the same order; an unknown slot marks nothing and returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelCaptcha((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelWorkNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCompared((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelCompany((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelAreaCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserType(androidx.databinding.ObservableField<java.lang.Integer> ViewModelUserType, int fieldId) {
        // Only a whole-object change (BR._all), which is what ObservableField.set reports, sets
        // the bit. Any other property id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCaptcha(androidx.databinding.ObservableField<java.lang.String> ViewModelCaptcha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWorkNum(androidx.databinding.ObservableField<java.lang.String> ViewModelWorkNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCompared(androidx.databinding.ObservableField<java.lang.String> ViewModelCompared, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserName(androidx.databinding.ObservableField<java.lang.String> ViewModelUserName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCompany(androidx.databinding.ObservableField<java.lang.String> ViewModelCompany, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAreaCode(androidx.databinding.ObservableField<java.lang.String> ViewModelAreaCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * The same rule applies to the last slot: password sets bit 8 (0x100).
     */
    private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a change that arrives mid-pass
        // sets fresh bits and queues another pass, rather than being wiped at the end.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Integer> viewModelUserType = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCaptcha = null;
        com.cn.cs.ui.listener.OnSimpleClickListener viewModelBackToLogin = null;
        com.cn.cs.ui.listener.OnSimpleClickListener viewModelOnVerifyChanged = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelWorkNum = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCompared = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserName = null;
        int viewModelUserTypeGetViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelCompany = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAreaCode = null;
        java.lang.String stringViewModelAreaCodeGet = null;
        com.cn.cs.ui.listener.OnSimpleClickListener viewModelToSecretProtection = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        java.lang.String stringViewModelWorkNumGet = null;
        boolean viewModelUserTypeGetInt0 = false;
        java.lang.Integer viewModelUserTypeGet = null;
        java.lang.String stringViewModelPasswordGet = null;
        java.lang.String stringViewModelCapchaGet = null;
        com.cn.cs.ui.listener.OnSimpleClickListener viewModelRegisterSubmit = null;
        java.lang.String stringViewModelUserNameGet = null;
        java.lang.String stringViewModelCompanyGet = null;
        java.lang.String stringViewModelComparedGet = null;
        java.lang.String stringViewModelPhoneGet = null;

        // Every later mask falls inside 0x7ff (bits 0 to 10), so when this test fails the whole
        // pass does nothing.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each field mask joins one field bit with 0x200 and 0x400, so a field is re-read when
            // it changed, when the view model was replaced, or when everything was invalidated.
            // For example, a userName change alone leaves dirtyFlags at 0x10, which matches only
            // 0x610 here and below, so only mboundView2 is rebound.
            if ((dirtyFlags & 0x601L) != 0) {
                    if (mViewModel != null) {
                        // read ViewModel.userType
                        viewModelUserType = mViewModel.userType;
                    }
                    // Hooks slot 0 to the current userType field so its later changes reach
                    // onFieldChange. With no view model, null is passed and the slot holds no
                    // field.
                    updateRegistration(0, viewModelUserType);


                    if (viewModelUserType != null) {
                        // read ViewModel.userType.get()
                        viewModelUserTypeGet = viewModelUserType.get();
                    }


                    // read ViewModel.userType.get() == 0
                    viewModelUserTypeGetInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUserTypeGet) == 0;
                // safeUnbox turns a null userType value, or a missing view model, into 0, so both
                // count as type 0 and give View.GONE. The branch records in the local flags which
                // side was taken: bit 12 (0x1000) for zero, bit 11 (0x800) otherwise.
                if((dirtyFlags & 0x601L) != 0) {
                    if(viewModelUserTypeGetInt0) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read ViewModel.userType.get() == 0 ? View.GONE : View.VISIBLE
                    viewModelUserTypeGetViewGONEViewVISIBLE = (viewModelUserTypeGetInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            }
            if ((dirtyFlags & 0x602L) != 0) {
                    if (mViewModel != null) {
                        // read ViewModel.captcha
                        viewModelCaptcha = mViewModel.captcha;
                    }
                    // Slot 1 pairs with bit 0x2 in onFieldChange, so both must change together.
                    updateRegistration(1, viewModelCaptcha);


                    if (viewModelCaptcha != null) {
                        // read ViewModel.captcha.get()
                        stringViewModelCapchaGet = viewModelCaptcha.get();
                    }
            }
            // The four click listeners are plain fields with no registration, so they are re-read
            // only when bit 9 or 10 is set. Swapping a listener on the same view model does not
            // reach the views until one of those bits is set.
            if ((dirtyFlags & 0x600L) != 0) {

                    if (mViewModel != null) {
                        // read ViewModel.backToLogin
                        viewModelBackToLogin = mViewModel.backToLogin;
                        // read ViewModel.onVerifyChanged
                        viewModelOnVerifyChanged = mViewModel.onVerifyChanged;
                        // read ViewModel.toSecretProtection
                        viewModelToSecretProtection = mViewModel.toSecretProtection;
                        // read ViewModel.registerSubmit
                        viewModelRegisterSubmit = mViewModel.registerSubmit;
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                    if (mViewModel != null) {
                        // read ViewModel.workNum
                        viewModelWorkNum = mViewModel.workNum;
                    }
                    updateRegistration(2, viewModelWorkNum);


                    if (viewModelWorkNum != null) {
                        // read ViewModel.workNum.get()
                        stringViewModelWorkNumGet = viewModelWorkNum.get();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                    if (mViewModel != null) {
                        // read ViewModel.compared
                        viewModelCompared = mViewModel.compared;
                    }
                    updateRegistration(3, viewModelCompared);


                    if (viewModelCompared != null) {
                        // read ViewModel.compared.get()
                        stringViewModelComparedGet = viewModelCompared.get();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                    if (mViewModel != null) {
                        // read ViewModel.userName
                        viewModelUserName = mViewModel.userName;
                    }
                    updateRegistration(4, viewModelUserName);


                    if (viewModelUserName != null) {
                        // read ViewModel.userName.get()
                        stringViewModelUserNameGet = viewModelUserName.get();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                    if (mViewModel != null) {
                        // read ViewModel.company
                        viewModelCompany = mViewModel.company;
                    }
                    updateRegistration(5, viewModelCompany);


                    if (viewModelCompany != null) {
                        // read ViewModel.company.get()
                        stringViewModelCompanyGet = viewModelCompany.get();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                    if (mViewModel != null) {
                        // read ViewModel.phone
                        viewModelPhone = mViewModel.phone;
                    }
                    updateRegistration(6, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read ViewModel.phone.get()
                        stringViewModelPhoneGet = viewModelPhone.get();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                    if (mViewModel != null) {
                        // read ViewModel.areaCode
                        viewModelAreaCode = mViewModel.areaCode;
                    }
                    updateRegistration(7, viewModelAreaCode);


                    if (viewModelAreaCode != null) {
                        // read ViewModel.areaCode.get()
                        stringViewModelAreaCodeGet = viewModelAreaCode.get();
                    }
            }
            // 0x700 is the password bit 0x100 together with bits 9 and 10.
            if ((dirtyFlags & 0x700L) != 0) {
                    if (mViewModel != null) {
                        // read ViewModel.password
                        viewModelPassword = mViewModel.password;
                    }
                    updateRegistration(8, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read ViewModel.password.get()
                        stringViewModelPasswordGet = viewModelPassword.get();
                    }
            }
        }
        // Each button gets its listener, or null when there is no view model.
        if ((dirtyFlags & 0x600L) != 0) {

            com.cn.cs.ui.binder.CommonBindAdapter.bindAdapterForTextButtonCommon(this.loginSecretProtection, viewModelToSecretProtection);
            com.cn.cs.ui.binder.CommonBindAdapter.bindAdapterForMaterialButtonCommon(this.mboundView11, viewModelRegisterSubmit);
            com.cn.cs.ui.binder.CommonBindAdapter.bindAdapterForTextButtonCommon(this.mboundView12, viewModelBackToLogin);
            com.cn.cs.ui.binder.CommonBindAdapter.bindAdapterForTextFiledClick(this.registerVerify, viewModelOnVerifyChanged);
        }
        // The app bar back flag is the constant true, so it is applied only on a full
        // invalidation, such as the first pass.
        if ((dirtyFlags & 0x400L) != 0) {

            com.cn.cs.ui.binder.CommonBindAdapter.bindAdapterForAppBarBackCommon(this.mboundView1, true);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            com.cn.cs.ui.binder.CommonBindAdapter.bindAdapterForTextFiledText(this.mboundView2, viewModelUserName);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // mboundView3 takes two bindings, the area code as its prefix and the phone as its
            // text, and each is refreshed on its own bit.
            com.cn.cs.ui.binder.CommonBindAdapter.bindAdapterForTextPrefixText(this.mboundView3, viewModelAreaCode);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            com.cn.cs.ui.binder.CommonBindAdapter.bindAdapterForTextFiledText(this.mboundView3, viewModelPhone);
        }
        // The same userType test also sets mboundView6's visibility: hidden for type 0 or unset,
        // shown for any other value, for example 1.
        if ((dirtyFlags & 0x601L) != 0) {

            com.cn.cs.ui.binder.CommonBindAdapter.bindAdapterForSelectFiledSelector(this.mboundView4, viewModelUserType);
            this.mboundView6.setVisibility(viewModelUserTypeGetViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            com.cn.cs.ui.binder.CommonBindAdapter.bindAdapterForTextFiledText(this.mboundView5, viewModelWorkNum);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            com.cn.cs.ui.binder.CommonBindAdapter.bindAdapterForTextFiledText(this.mboundView6, viewModelCompany);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            com.cn.cs.ui.binder.CommonBindAdapter.bindAdapterForTextFiledText(this.mboundView8, viewModelPassword);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            com.cn.cs.ui.binder.CommonBindAdapter.bindAdapterForTextFiledText(this.mboundView9, viewModelCompared);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            com.cn.cs.ui.binder.CommonBindAdapter.bindAdapterForTextFiledText(this.registerVerify, viewModelCaptcha);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userType
        flag 1 (0x2L): viewModel.captcha
        flag 2 (0x4L): viewModel.workNum
        flag 3 (0x8L): viewModel.compared
        flag 4 (0x10L): viewModel.userName
        flag 5 (0x20L): viewModel.company
        flag 6 (0x40L): viewModel.phone
        flag 7 (0x80L): viewModel.areaCode
        flag 8 (0x100L): viewModel.password
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
        flag 11 (0x800L): viewModel.userType.get() != 0
        flag 12 (0x1000L): viewModel.userType.get() == 0
    flag mapping end*/
}
