/*
 * Binds splash_fragment by writing the view model's timer value, as text, into the countdown
 * TextView. Three dirty bits track the timer field, the view model and a full invalidation;
 * setViewModel or a change to the observed timer sets a bit and requests a rebind, and
 * executeBindings later reads and clears the bits under the lock and refreshes the text.
 * updateRegistration keeps the listener attached to whichever timer field the current view model
 * holds.
 */
package com.cn.cs.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cn.cs.home.BR;

public class SplashFragmentBindingImpl extends SplashFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // There are no id-mapped views: both slots are found through binding tags.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public SplashFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: 0 the root, 1 the countdown text (tag binding_1).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private SplashFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed field: local id 0 is viewModel.timer.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The binding tag is cleared once the view has been mapped.
    this.splashTimer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only flag 2, but since executeBindings tests the mask 0x7, any of the three bits
        // triggers the same full refresh.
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
      setViewModel((com.cn.cs.home.view.splash.SplashViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.cn.cs.home.view.splash.SplashViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Flag 1 marks that the view model has been replaced.
        mDirtyFlags |= 0x2L;
    }
    // Tells observers of this binding that its viewModel property changed.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local id 0 is the timer registered in executeBindings, which is what makes this
        // unchecked cast hold.
        return onChangeViewModelTimer((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelTimer(androidx.databinding.ObservableField<java.lang.Integer> ViewModelTimer, int fieldId) {
    switch (fieldId) {
      // A change to the ObservableField's value arrives as BR._all; any other id is ignored.
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        // Returning true tells the base class to schedule a rebind.
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copying and clearing together means a change arriving during this pass sets a bit for the
      // next pass rather than being lost.
      mDirtyFlags = 0;
    }
    com.cn.cs.home.view.splash.SplashViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField<java.lang.Integer> viewModelTimer = null;
    java.lang.String viewModelTimerString = null;

    if ((dirtyFlags & 0x7L) != 0) {
      if (viewModel != null) {
        viewModelTimer = viewModel.timer;
      }
      // Moves the listener from any old timer field to the current one, or removes it when the
      // view model or timer is null.
      updateRegistration(0, viewModelTimer);
      java.lang.Integer viewModelTimerGet = viewModelTimer != null ? viewModelTimer.get() : null;
      // A timer value of 5 becomes "5"; a null model, field or value gives null text.
      viewModelTimerString = viewModelTimerGet != null ? java.lang.String.valueOf(viewModelTimerGet) : null;
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {
      // api target 1

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.splashTimer, viewModelTimerString);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.timer
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
  flag mapping end*/
}
