/*
 * Concrete binding for display_single_line. The inflated LinearLayout and its six views with ids
 * are mapped into seven slots, and the SingleLine variable is stored. mDirtyFlags tracks pending
 * work, which executeBindings clears without updating any view.
 */
package com.cn.cs.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cn.cs.ui.BR;
import com.cn.cs.ui.R;

public class DisplaySingleLineBindingImpl extends DisplaySingleLineBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow this put order, not field order: the suffix text takes 4 and the suffix
    // icon 5.
    sViewsWithIds.put(R.id.singleLine_aboveLine, 1);
    sViewsWithIds.put(R.id.singleLine_prefixIcon, 2);
    sViewsWithIds.put(R.id.singleLine_prefixText, 3);
    sViewsWithIds.put(R.id.singleLine_suffixText, 4);
    sViewsWithIds.put(R.id.singleLine_suffixIcon, 5);
    sViewsWithIds.put(R.id.singleLine_underLine, 6);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public DisplaySingleLineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots: the root at 0 plus the six views listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private DisplaySingleLineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[5] goes to the suffix icon and bindings[4] to the suffix text, matching the id map.
    // The 0 means no observable fields are watched, so onFieldChange returns false.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x2 is set, so hasPendingBindings reports true until executeBindings resets the
        // flags to 0.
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
    // Any id but BR.singleLine, id 3, returns false; BR.emptyLine, id 1, is one example.
    if (BR.singleLine == variableId) {
      setSingleLine((com.cn.cs.ui.view.display.SingleLine) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSingleLine(@Nullable com.cn.cs.ui.view.display.SingleLine SingleLine) {
    this.mSingleLine = SingleLine;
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
