/*
 * Binds the views of a password-reset screen to a ResetViewModel. Setting the view model, or a
 * change in any of its five observable string fields, sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings later reads and clears those bits and pushes only the affected values
 * into the views. Field changes arrive through onFieldChange, whose slot numbers 0 to 4 match the
 * slots passed to updateRegistration, so each field owns one bit from 0x1 to 0x10. Bit 0x20 marks
 * a new view model and bit 0x40 a full invalidation; after construction, every read and write of
 * the flags happens inside synchronized(this).
 */
package com.cn.cs.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cn.cs.login.BR;

public class ResetFragmentBindingImpl extends ResetFragmentBinding  {

    /**
     * No included layouts and no id-only views are declared, so mapBindings fills the array only
     * from the bound views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final com.cn.cs.ui.view.navigation.AppBar mboundView1;
    /**
     * Receives viewModel.areaCode as its prefix and viewModel.phone as its text.
     */
    @NonNull
    private final com.cn.cs.ui.view.form.TextField mboundView2;
    @NonNull
    private final com.cn.cs.ui.view.form.TextField mboundView4;
    /**
     * Bound to viewModel.compared.
     */
    @NonNull
    private final com.cn.cs.ui.view.form.TextField mboundView5;
    /**
     * Receives viewModel.resetSubmit as its click handler.
     */
    @NonNull
    private final com.cn.cs.ui.view.general.MaterialButton mboundView6;

    public ResetFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 7 views indexed by binding position; index 3 is not kept here and
        // becomes the inherited resetVerify field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ResetFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable-field slots used by updateRegistration, numbered 0 to 4.
        super(bindingComponent, root, 5
            , (com.cn.cs.ui.view.form.TextField) bindings[3]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag used to locate the view, so it does not stay on the view after mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.cn.cs.ui.view.navigation.AppBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.cn.cs.ui.view.form.TextField) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.cn.cs.ui.view.form.TextField) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.cn.cs.ui.view.form.TextField) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.cn.cs.ui.view.general.MaterialButton) bindings[6];
        this.mboundView6.setTag(null);
        this.resetVerify.setTag(null);
        setRootTag(root);
        // Schedules the first full binding; until then no view holds a view-model value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones starting value is replaced by the
                // single full-invalidation bit, which every update block in executeBindings tests.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x40 from invalidateAll, means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.cn.cs.login.view.reset.ResetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cn.cs.login.view.reset.ResetViewModel ViewModel) {
        // The model is stored before bit 0x20 is raised, so the next executeBindings rereads every
        // field from the new model and moves each registration over to it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 captcha, 1 compared, 2 phone, 3
        // areaCode, 4 password.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCaptcha((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCompared((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelAreaCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCaptcha(androidx.databinding.ObservableField<java.lang.String> ViewModelCaptcha, int fieldId) {
        // Only the whole-object notification BR._all marks the field dirty; any other property id
        // returns false and leaves the flags unchanged.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCompared(androidx.databinding.ObservableField<java.lang.String> ViewModelCompared, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelAreaCode(androidx.databinding.ObservableField<java.lang.String> ViewModelAreaCode, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCaptchaGet = null;
        com.cn.cs.ui.listener.OnSimpleClickListener viewModelOnVerifyChanged = null;
        com.cn.cs.ui.listener.OnSimpleClickListener viewModelResetSubmit = null;
        java.lang.String viewModelComparedGet = null;
        java.lang.String viewModelPhoneGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCaptcha = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAreaCode = null;
        java.lang.String viewModelAreaCodeGet = null;
        java.lang.String viewModelPasswordGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCompared = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        com.cn.cs.login.view.reset.ResetViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;

        // 0x7f covers all seven bits, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x61 is captcha 0x1 plus model 0x20 plus full 0x40; for example, a captcha change
            // alone (0x1) enters this block but skips the phone block's 0x64.
            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.captcha
                    viewModelCaptcha = viewModel.captcha;
                }
                // Re-registers slot 0 on the current field; when viewModel is null, the slot is
                // given null and no longer tracks the old field.
                updateRegistration(0, viewModelCaptcha);


                if (viewModelCaptcha != null) {
                    // read viewModel.captcha.get()
                    viewModelCaptchaGet = viewModelCaptcha.get();
                }
            }
            // The two listeners are plain fields, not observables, so only a new model (0x20) or a
            // full invalidation (0x40) reloads them.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onVerifyChanged
                        viewModelOnVerifyChanged = viewModel.onVerifyChanged;
                        // read viewModel.resetSubmit
                        viewModelResetSubmit = viewModel.resetSubmit;
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.compared
                    viewModelCompared = viewModel.compared;
                }
                updateRegistration(1, viewModelCompared);


                if (viewModelCompared != null) {
                    // read viewModel.compared.get()
                    viewModelComparedGet = viewModelCompared.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.phone;
                }
                updateRegistration(2, viewModelPhone);


                if (viewModelPhone != null) {
                    // read viewModel.phone.get()
                    viewModelPhoneGet = viewModelPhone.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.areaCode
                    viewModelAreaCode = viewModel.areaCode;
                }
                updateRegistration(3, viewModelAreaCode);


                if (viewModelAreaCode != null) {
                    // read viewModel.areaCode.get()
                    viewModelAreaCodeGet = viewModelAreaCode.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.password;
                }
                updateRegistration(4, viewModelPassword);


                if (viewModelPassword != null) {
                    // read viewModel.password.get()
                    viewModelPasswordGet = viewModelPassword.get();
                }
            }
        }
        // Only a full invalidation sets up the app bar's back behaviour; a model change alone does
        // not repeat it.
        if ((dirtyFlags & 0x40L) != 0) {

            com.cn.cs.ui.binder.CommonBindAdapter.bindAdapterForAppBarBackCommon(this.mboundView1, true);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The phone field gets its prefix from areaCode and its text from phone, so bits 0x8
            // and 0x4 update the two separately.
            com.cn.cs.ui.binder.CommonBindAdapter.bindAdapterForTextPrefixText(this.mboundView2, viewModelAreaCode);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            com.cn.cs.ui.binder.CommonBindAdapter.bindAdapterForTextFiledText(this.mboundView2, viewModelPhone);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            com.cn.cs.ui.binder.CommonBindAdapter.bindAdapterForTextFiledText(this.mboundView4, viewModelPassword);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            com.cn.cs.ui.binder.CommonBindAdapter.bindAdapterForTextFiledText(this.mboundView5, viewModelCompared);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The button and the resetVerify field both take handlers from the model, so they
            // share the 0x60 mask.
            com.cn.cs.ui.binder.CommonBindAdapter.bindAdapterForMaterialButtonCommon(this.mboundView6, viewModelResetSubmit);
            com.cn.cs.ui.binder.CommonBindAdapter.bindAdapterForTextFiledClick(this.resetVerify, viewModelOnVerifyChanged);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            com.cn.cs.ui.binder.CommonBindAdapter.bindAdapterForTextFiledText(this.resetVerify, viewModelCaptcha);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.captcha
        flag 1 (0x2L): viewModel.compared
        flag 2 (0x4L): viewModel.phone
        flag 3 (0x8L): viewModel.areaCode
        flag 4 (0x10L): viewModel.password
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
