/*
 * Keeps the login form in step with a LoginViewModel. setViewModel and the three field callbacks
 * do no view work themselves: they set bits in mDirtyFlags under the object's lock and ask for a
 * rebind. executeBindings later takes and clears those bits in one locked step, re-reads the
 * model, re-registers the watched fields and pushes text and click listeners to the views through
 * CommonBindAdapter. Every mask it tests includes the model and full-refresh bits. A new model
 * therefore refreshes every view, while one field change touches only the view that shows it.
 */
package com.cn.cs.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cn.cs.login.BR;
import com.cn.cs.login.R;
import com.cn.cs.login.view.login.LoginViewModel;

/**
 * Binds the login form views to a LoginViewModel. Bits 0–2 of mDirtyFlags are the view model's
 * observable fields, bit 3 (0x8) is the view model itself, and bit 4 (0x10) is a full refresh.
 */
public class LoginFragmentBindingImpl extends LoginFragmentBinding {

    /**
     * Null because the layout includes no other bound layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression take slots 7–9, after the 7 tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.secret_layout, 7);
        sViewsWithIds.put(R.id.secret_radio_button, 8);
        sViewsWithIds.put(R.id.readAgree, 9);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final com.cn.cs.ui.view.form.TextField mboundView1;
    @NonNull
    private final com.cn.cs.ui.view.form.TextField mboundView2;
    @NonNull
    private final com.cn.cs.ui.view.general.MaterialButton mboundView4;
    @NonNull
    private final com.cn.cs.ui.view.general.TextButton mboundView5;
    @NonNull
    private final com.cn.cs.ui.view.general.TextButton mboundView6;

    public LoginFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indexes 0–6 for the tagged views and 7–9 for the id-only views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LoginFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable fields are watched, local ids 0 (password), 1 (account) and 2 (areaCode).
        super(bindingComponent, root, 3
            , (com.cn.cs.ui.view.general.TextButton) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            );
        // Clears the tag mapBindings used to find this view, leaving the view's tag free; the
        // following setTag(null) calls do the same for the other bound views.
        this.loginSecretProtection.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.cn.cs.ui.view.form.TextField) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.cn.cs.ui.view.form.TextField) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.cn.cs.ui.view.general.MaterialButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.cn.cs.ui.view.general.TextButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.cn.cs.ui.view.general.TextButton) bindings[6];
        this.mboundView6.setTag(null);
        // Stores this binding on the root so a later bind on the same root returns it rather than
        // mapping the views again.
        setRootTag(root);
        // Schedules a first pass so the views get values, null ones included, even before any view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 is part of every mask executeBindings
                // tests and so already covers every other bit.
                mDirtyFlags = 0x10L;
        }
        // Only schedules a pass; the views change when executeBindings runs, not here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass, and again after any setViewModel or
            // field change that has not yet been bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (BR.viewModel == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        // The flag is set even when the same model is stored again, so the views still refresh
        // fully.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Lets observers of this binding's own viewModel property know it changed; the views
        // themselves wait for the rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids are the slots passed to updateRegistration in executeBindings: 0, 1 and 2.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAccount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAreaCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        // An ObservableField reports a new value with BR._all; any other field id is ignored and
        // returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccount(androidx.databinding.ObservableField<java.lang.String> ViewModelAccount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAreaCode(androidx.databinding.ObservableField<java.lang.String> ViewModelAreaCode, int fieldId) {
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
        // Reading and clearing the flags in one locked step means a change that arrives during the
        // pass sets fresh bits and triggers another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAccount = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAreaCode = null;
        com.cn.cs.ui.listener.OnSimpleClickListener viewModelLoginSubmit = null;
        com.cn.cs.ui.listener.OnSimpleClickListener viewModelToRegister = null;
        com.cn.cs.ui.listener.OnSimpleClickListener viewModelToReset = null;
        com.cn.cs.ui.listener.OnSimpleClickListener viewModelToSecretProtection = null;
        // A local copy, so the whole pass works on one model even if setViewModel runs in the
        // meantime.
        LoginViewModel viewModel = mViewModel;

        // 0x1f is any of bits 0–4, so a pass with no flags set reads nothing.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is 0x1 | 0x8 | 0x10. A password change alone sets 0x1: this mask matches, but
            // 0x1a, 0x1c and 0x18 do not, so only the password view is updated.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.password;
                    }
                    // Moves the listener in slot 0 onto the current password field; with a null
                    // model it drops the listener from the old one.
                    updateRegistration(0, viewModelPassword);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.account
                        viewModelAccount = viewModel.account;
                    }
                    updateRegistration(1, viewModelAccount);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.areaCode
                        viewModelAreaCode = viewModel.areaCode;
                    }
                    updateRegistration(2, viewModelAreaCode);
            }
            // The four click listeners are plain fields that are not observed, so they are read
            // again only for a new model (0x8) or a full refresh (0x10).
            if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loginSubmit
                        viewModelLoginSubmit = viewModel.loginSubmit;
                        // read viewModel.toRegister
                        viewModelToRegister = viewModel.toRegister;
                        // read viewModel.toReset
                        viewModelToReset = viewModel.toReset;
                        // read viewModel.toSecretProtection
                        viewModelToSecretProtection = viewModel.toSecretProtection;
                    }
            }
        }
        // The account view takes two bindings: the area code as its prefix under mask 0x1c and the
        // account as its text under mask 0x1a, so changing one leaves the other untouched.
        if ((dirtyFlags & 0x1cL) != 0) {

            // The account field takes the area code as its prefix and the account as its text.
            com.cn.cs.ui.binder.CommonBindAdapter.bindAdapterForTextPrefixText(this.mboundView1, viewModelAreaCode);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.cn.cs.ui.binder.CommonBindAdapter.bindAdapterForTextFiledText(this.mboundView1, viewModelAccount);
        }
        // viewModelPassword is still null here when the model is null, so the password view is
        // bound with null.
        if ((dirtyFlags & 0x19L) != 0) {

            com.cn.cs.ui.binder.CommonBindAdapter.bindAdapterForTextFiledText(this.mboundView2, viewModelPassword);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // With a null model all four listeners are null and go to the buttons as null.
            com.cn.cs.ui.binder.CommonBindAdapter.bindAdapterForTextButtonCommon(this.loginSecretProtection, viewModelToSecretProtection);
            com.cn.cs.ui.binder.CommonBindAdapter.bindAdapterForMaterialButtonCommon(this.mboundView4, viewModelLoginSubmit);
            com.cn.cs.ui.binder.CommonBindAdapter.bindAdapterForTextButtonCommon(this.mboundView5, viewModelToRegister);
            com.cn.cs.ui.binder.CommonBindAdapter.bindAdapterForTextButtonCommon(this.mboundView6, viewModelToReset);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.password
        flag 1 (0x2L): viewModel.account
        flag 2 (0x4L): viewModel.areaCode
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
