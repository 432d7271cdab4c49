/*
 * Binds the feedback layout to a FeedbackViewModel: the AppBar gets its back behaviour once, and a
 * TextView shows how many characters the suggest field holds out of 100. suggest is watched
 * through local slot 0. Its listener, setViewModel and invalidateAll each set a dirty bit and
 * request a rebind, and executeBindings clears the bits and recomputes the counter text.
 */
package com.cn.cs.personal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cn.cs.personal.BR;

public class FeedbackFragmentBindingImpl extends FeedbackFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id-only views, mapBindings fills every slot from view tags alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public FeedbackFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the root LinearLayout, 1 the AppBar, 2 the counter TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FeedbackFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the suggest observable registered as id 0.
        super(bindingComponent, root, 1
            , (com.cn.cs.ui.view.navigation.AppBar) bindings[1]
            );
        this.feedbackAppBar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x4 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 belongs to no input; it alone triggers the AppBar binding, and 0x7 includes
                // it, so the counter is drawn too.
                mDirtyFlags = 0x4L;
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
            setViewModel((com.cn.cs.personal.view.feedback.FeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cn.cs.personal.view.feedback.FeedbackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 makes executeBindings re-read suggest from the new model and move the listener;
            // with a null model the listener is removed and the counter reads 0/100.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSuggest((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSuggest(androidx.databinding.ObservableField<java.lang.String> ViewModelSuggest, int fieldId) {
        // Only BR._all counts, the id ObservableField.set reports; returning true asks the base
        // class to rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags under the lock, so a change during this pass lands in
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSuggestLengthViewmodelSuggestLengthNull100 = null;
        java.lang.String ViewModelSuggestGet = null;
        com.cn.cs.personal.view.feedback.FeedbackViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> ViewModelSuggest = null;

        // 0x7 covers all three bits, so the counter is recomputed on any change, including a full
        // invalidate while the model is null.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.suggest
                    ViewModelSuggest = viewModel.suggest;
                }
                // Registers the listener on the current suggest field, or removes it when the
                // field or model is null.
                updateRegistration(0, ViewModelSuggest);

                if (ViewModelSuggest != null) {
                    // read viewModel.suggest.get()
                    ViewModelSuggestGet = ViewModelSuggest.get();
                }


                // length of viewModel.suggest.get() (0 when null) out of 100, e.g. "5/100"
                viewModelSuggestLengthViewmodelSuggestLengthNull100 = java.lang.String.valueOf((ViewModelSuggestGet != null) ? (ViewModelSuggestGet.length()) : (0)) + "/100";
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            com.cn.cs.ui.binder.CommonBindAdapter.bindAdapterForAppBarBackCommon(this.feedbackAppBar, true);
        }
        // Same 0x7 mask as above, so the counter text is written whenever it was recomputed.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelSuggestLengthViewmodelSuggestLengthNull100);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.suggest
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
