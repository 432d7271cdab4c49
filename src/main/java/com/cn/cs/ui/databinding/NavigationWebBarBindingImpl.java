/*
 * Binds the web navigation bar layout, a Toolbar holding a RelativeLayout, three ImageViews and a
 * TextView. The static id table gives five of those views slots 1 to 5. The public constructor
 * fills the slots by walking the root view, then passes the views to the superclass. A single
 * dirty-flag word records whether a rebind is pending.
 */
package com.cn.cs.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cn.cs.ui.R;

public class NavigationWebBarBindingImpl extends NavigationWebBarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root Toolbar (webBar_root, found by its layout tag), giving six slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rela, 1);
    sViewsWithIds.put(R.id.webBar_back, 2);
    sViewsWithIds.put(R.id.webBar_close, 3);
    sViewsWithIds.put(R.id.webBar_title, 4);
    sViewsWithIds.put(R.id.webBar_action, 5);
  }
  // views

  public NavigationWebBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root view and returns a six-element array, placing each view found in
    // sViewsWithIds at its slot; sIncludes being null means no included layouts are mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private NavigationWebBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments go in superclass parameter order (rela, action, back, close, root, title), not in
    // slot order.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (androidx.appcompat.widget.Toolbar) bindings[0]
        , (android.widget.TextView) bindings[4]
        );
    // Clears the root's layout tag once the Toolbar has been found by it and placed in slot 0.
    this.webBarRoot.setTag(null);
    setRootTag(root);
    // Marks everything dirty and schedules the first executeBindings pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The field starts as all ones, so bindings count as pending until the first executeBindings
      // runs.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables.
    boolean variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a field change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With no expressions to evaluate, executing only resets the flags to clean.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
