/*
 * Concrete binding that tracks changes in a dirty-flag bit mask and copies view model state into
 * the views when executeBindings runs. Bit 0 marks a change to the cache field, bit 1 a change to
 * onAll, bit 2 a new view model, and bit 3 a full invalidation. setViewModel, invalidateAll and
 * the field-change callbacks only set bits and request a rebind. executeBindings takes and clears
 * the mask under the lock, then refreshes only the views whose bits are set. The about row, help
 * row and app bar get fixed values on a full invalidation only.
 */
package com.cn.cs.personal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cn.cs.personal.BR;
import com.cn.cs.personal.R;

public class SettingFragmentBindingImpl extends SettingFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.singleLine_aboveLine, 6);
        sViewsWithIds.put(R.id.license_footer, 7);
    }
    /**
     * Slot 0 of the bindings array; it is kept only so its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public SettingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, covering slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SettingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 tracked observables are slot 0 for viewModel.cache and slot 1 for viewModel.onAll;
        // these ids must match onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 2
            , (com.cn.cs.ui.view.display.SingleLine) bindings[4]
            , (com.cn.cs.ui.view.display.SingleLine) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (com.cn.cs.ui.view.navigation.AppBar) bindings[1]
            , (com.cn.cs.ui.view.display.SingleLine) bindings[3]
            , (android.view.View) bindings[6]
            );
        // Once the views are resolved, their tags are reset to null.
        this.businessAbout.setTag(null);
        this.businessHelp2.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.onAll.setTag(null);
        this.setAppBar.setTag(null);
        this.settingClearCache.setTag(null);
        // Links the binding to its root view, so a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 3 is set, yet both refresh masks include it: 0xd is bits 0, 2 and 3,
                // and 0xe is bits 1, 2 and 3. A full invalidation therefore refreshes every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero mask means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false, telling the caller this
        // layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.cn.cs.personal.view.setting.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.cn.cs.personal.view.setting.SettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 is in both 0xd and 0xe, so a new model makes both fields be read again and
            // registered again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for cache, 1 for onAll.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCache((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelOnAll((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCache(androidx.databinding.ObservableField<java.lang.String> ViewModelCache, int fieldId) {
        // Only a whole-object change (BR._all, which ObservableField.set reports) marks the field
        // dirty; any other fieldId is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnAll(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelOnAll, int fieldId) {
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
        // Taking and clearing the mask under the lock means a change that arrives during this pass
        // sets fresh bits and triggers another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCacheGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCache = null;
        com.cn.cs.personal.view.setting.SettingViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelOnAll = null;
        java.lang.Boolean viewModelOnAllGet = null;

        // Runs when the cache field changed, the model was replaced, or on a full invalidation.
        // updateRegistration(0, …) moves the listener to whichever cache field the current model
        // holds. For example, a cache value of "12.5" becomes the suffix "12.5 M".
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.cache
                    viewModelCache = viewModel.cache;
                }
                updateRegistration(0, viewModelCache);

                if (viewModelCache != null) {
                    // read viewModel.cache.get()
                    viewModelCacheGet = viewModelCache.get();
                }

                // read (viewModel.cache.get() + " M")
                viewModelCacheGet = (viewModelCacheGet) + (" M");
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.onAll
                    viewModelOnAll = viewModel.onAll;
                }
                updateRegistration(1, viewModelOnAll);

                // If the model or its onAll field is null, the value stays null and safeUnbox
                // turns it into false, so the switch shows as unchecked.
                if (viewModelOnAll != null) {
                    // read viewModel.onAll.get()
                    viewModelOnAllGet = viewModelOnAll.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.onAll.get())
                viewModelOnAllGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOnAllGet);
        }
        // Only a full invalidation sets bit 3, so the router path, web page and back button are
        // applied once and not on every model change.
        if ((dirtyFlags & 0x8L) != 0) {

            com.cn.cs.ui.binder.UpgradeBindAdapter.bindAdapterForSingleLineRouter(this.businessAbout, "/personal/about/");
            com.cn.cs.ui.binder.UpgradeBindAdapter.bindAdapterForSingleLineWeb(this.businessHelp2, "https://app.example/Activity/privacy/index.html");
            com.cn.cs.ui.binder.CommonBindAdapter.bindAdapterForAppBarBackCommon(this.setAppBar, true);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.onAll, viewModelOnAllGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.settingClearCache.setSuffixText(viewModelCacheGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.cache
        flag 1 (0x2L): viewModel.onAll
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
