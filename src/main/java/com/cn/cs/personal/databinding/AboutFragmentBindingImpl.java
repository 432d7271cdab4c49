/*
 * Tracks pending work in four dirty bits: appName (0x1), version (0x2), model swap (0x4) and full
 * refresh (0x8). Each view is refreshed only when its mask matches: 0xd for the app name, 0xe for
 * the version suffix, 0xc for the guide button and 0x8 for the app bar. Setters and field
 * callbacks only set bits and request a rebind. executeBindings takes the bits, reads the model
 * and writes the views.
 */
package com.cn.cs.personal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cn.cs.personal.BR;
import com.cn.cs.personal.R;

/**
 * Binds AboutViewModel to the about layout: app name, version suffix, guide button and the app
 * bar's back action.
 */
public class AboutFragmentBindingImpl extends AboutFragmentBinding  {

    /**
     * Null because about_fragment includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The icon has no binding expression and is found by id, in slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.about_icon, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.cn.cs.ui.view.navigation.AppBar mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.cn.cs.ui.view.general.TextButton mboundView4;

    public AboutFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root, 1 app bar, 2 app name, 3 version row, 4 guide button, 5 icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AboutFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: 0 appName, 1 version.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[5]
            , (com.cn.cs.ui.view.display.SingleLine) bindings[3]
            );
        // The version row has a binding expression, so its mapping tag is cleared like those of
        // the other bound views.
        this.aboutVersion.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.cn.cs.ui.view.navigation.AppBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.cn.cs.ui.view.general.TextButton) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding from that root
        // returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask executeBindings tests, so this refreshes every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the all-ones starting value of mDirtyFlags.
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
        // Only BR.viewModel is accepted. Any other id returns false, and nothing changes.
        if (BR.viewModel == variableId) {
            setViewModel((com.cn.cs.personal.view.about.AboutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cn.cs.personal.view.about.AboutViewModel ViewModel) {
        // Assigned before the dirty bit is set, so the rebind that follows reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in the appName, version and guideClick masks, so all three are re-read.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding's viewModel property, which the base class marks
        // @Bindable, that it changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls: 0 is appName and 1 is version. Any other
        // id returns false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAppName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAppName(androidx.databinding.ObservableField<java.lang.String> ViewModelAppName, int fieldId) {
        // ObservableField reports a set() with BR._all. Only that id marks appName dirty, and
        // returning true schedules a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVersion(androidx.databinding.ObservableField<java.lang.String> ViewModelVersion, int fieldId) {
        // Same rule as for appName, but with bit 0x2, which only the version mask 0xe contains.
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
        // Snapshot and reset under the lock, so a change made while views are being written sets
        // fresh bits for another pass instead of being dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAppNameGet = null;
        java.lang.String viewModelVersionGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAppName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVersion = null;
        com.cn.cs.ui.listener.OnSimpleClickListener viewModelGuideClick = null;
        // The model is read once, so all three reads below come from the same instance even if
        // setViewModel runs concurrently.
        com.cn.cs.personal.view.about.AboutViewModel viewModel = mViewModel;

        // Example: after version.set(), dirtyFlags is 0x2. It matches 0xe but neither 0xd nor 0xc,
        // so only setSuffixText runs, and the app bar, whose mask is 0x8, is left alone.
        if ((dirtyFlags & 0xfL) != 0) {


                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.appName
                            viewModelAppName = viewModel.appName;
                        }
                        // Runs even when the field is null, so a swapped-out model's appName stops
                        // triggering rebinds.
                        updateRegistration(0, viewModelAppName);


                        if (viewModelAppName != null) {
                            // read viewModel.appName.get()
                            viewModelAppNameGet = viewModelAppName.get();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.version
                            viewModelVersion = viewModel.version;
                        }
                        // Moves the local-id-1 listener to the current version field, or drops it
                        // when the model or its field is null.
                        updateRegistration(1, viewModelVersion);


                        if (viewModelVersion != null) {
                            // read viewModel.version.get()
                            viewModelVersionGet = viewModelVersion.get();
                        }
                }
                // guideClick is a plain field: it reaches the button only on a model swap or
                // invalidateAll (mask 0xc).
                if ((dirtyFlags & 0xcL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.guideClick
                            viewModelGuideClick = viewModel.guideClick;
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            com.cn.cs.ui.binder.CommonBindAdapter.bindAdapterForAppBarBackCommon(this.mboundView1, true);
        }
        // A null model or null appName field leaves viewModelAppNameGet null, and that null is
        // passed to setText.
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelAppNameGet);
        }
        // SingleLine receives only the suffix text. The rest of the row's content is not set by
        // this binding.
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            this.aboutVersion.setSuffixText(viewModelVersionGet);
        }
        // With a null model, viewModelGuideClick stays null and null is passed to the button
        // adapter.
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            com.cn.cs.ui.binder.CommonBindAdapter.bindAdapterForTextButtonCommon(this.mboundView4, viewModelGuideClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.appName
        flag 1 (0x2L): viewModel.version
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
