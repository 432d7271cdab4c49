/*
 * Concrete binding for display_empty_line. It maps the inflated views into slots, holds the
 * EmptyLine variable and tracks rebind state in mDirtyFlags, while executeBindings writes nothing
 * to the views.
 */
package com.cn.cs.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cn.cs.ui.BR;
import com.cn.cs.ui.R;

public class DisplayEmptyLineBindingImpl extends DisplayEmptyLineBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the ConstraintLayout root, and slots 1 and 2 are the views with these ids,
    // matching the casts of bindings[1] and bindings[2].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.emptyLine_image, 1);
    sViewsWithIds.put(R.id.emptyLine_tip, 2);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public DisplayEmptyLineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the slot count: the root plus the two views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private DisplayEmptyLineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's layout tag is cleared after mapping, and setRootTag then ties this binding to the
    // root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 0x2, replacing the all-ones start value, so hasPendingBindings stays true
        // until executeBindings clears the flags.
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
    // Only BR.emptyLine, id 1, is accepted; BR.viewModel, id 4, returns false.
    if (BR.emptyLine == variableId) {
      setEmptyLine((com.cn.cs.ui.view.display.EmptyLine) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEmptyLine(@Nullable com.cn.cs.ui.view.display.EmptyLine EmptyLine) {
    // Stores the value without touching mDirtyFlags or requesting a rebind.
    this.mEmptyLine = EmptyLine;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
