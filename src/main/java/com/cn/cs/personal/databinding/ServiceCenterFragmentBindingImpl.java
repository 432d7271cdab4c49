/*
 * Binds the service center layout, whose bind pass reads nothing from its view model: one full
 * bind points three SingleLine rows at fixed web pages and gives the AppBar its back behaviour. No
 * observable fields are registered, so after the constructor's invalidateAll the views are bound
 * again only when invalidateAll is called again.
 */
package com.cn.cs.personal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cn.cs.personal.BR;

public class ServiceCenterFragmentBindingImpl extends ServiceCenterFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ServiceCenterFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 the root LinearLayout, 1 the AppBar, 2 to 4 the three help rows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ServiceCenterFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is registered for change listening.
        super(bindingComponent, root, 0
            , (com.cn.cs.ui.view.display.SingleLine) bindings[2]
            , (com.cn.cs.ui.view.display.SingleLine) bindings[3]
            , (com.cn.cs.ui.view.display.SingleLine) bindings[4]
            , (com.cn.cs.ui.view.navigation.AppBar) bindings[1]
            );
        this.businessHelp.setTag(null);
        this.businessHelp1.setTag(null);
        this.businessHelp2.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setAppBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings acts on.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.cn.cs.personal.view.setting.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cn.cs.personal.view.setting.SettingViewModel ViewModel) {
        // Only stores the model; no dirty bit or rebind follows, since executeBindings reads no
        // model property.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so no change is ever claimed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags under the lock before binding.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            com.cn.cs.ui.binder.UpgradeBindAdapter.bindAdapterForSingleLineWeb(this.businessHelp, "https://weixin.vendor.example/Unite/App/guide/index.html");
            com.cn.cs.ui.binder.UpgradeBindAdapter.bindAdapterForSingleLineWeb(this.businessHelp1, "https://apps.vendor.example/application/feedback/index.html#/home");
            com.cn.cs.ui.binder.UpgradeBindAdapter.bindAdapterForSingleLineWeb(this.businessHelp2, "https://weixin.vendor.example/Unite/App/helper/index.html");
            // Passes true to the AppBar back adapter, the same value the feedback layout passes.
            com.cn.cs.ui.binder.CommonBindAdapter.bindAdapterForAppBarBackCommon(this.setAppBar, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
