/*
 * Holds typed references to the debug layout's eleven buttons and its root LinearLayout, plus the
 * bindable DebugViewModel. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.debug_fragment. That call goes through the
 * registered mapper, which builds DebugFragmentBindingImpl. DebugFragmentBindingImpl implements
 * setViewModel and pushes the model's listeners into the buttons.
 */
package com.cn.cs.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cn.cs.home.R;
import com.cn.cs.home.view.debug.DebugViewModel;
import com.cn.cs.ui.view.general.MaterialButton;

public abstract class DebugFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton debugBus;

  @NonNull
  public final MaterialButton debugChatInsert;

  @NonNull
  public final MaterialButton debugChatSelect;

  @NonNull
  public final MaterialButton debugCreate;

  @NonNull
  public final MaterialButton debugDialog;

  @NonNull
  public final MaterialButton debugDown;

  @NonNull
  public final MaterialButton debugInboxInsert;

  @NonNull
  public final MaterialButton debugInboxSelect;

  @NonNull
  public final MaterialButton debugNotice;

  @NonNull
  public final LinearLayout debugRoot;

  @NonNull
  public final MaterialButton debugSelect;

  @NonNull
  public final MaterialButton debugUpdate;

  /**
   * Assigned only through setViewModel; getViewModel reads it back and returns null until a model
   * is assigned.
   */
  @Bindable
  protected DebugViewModel mViewModel;

  /**
   * The views arrive already resolved from the layout and are only stored here, so the parameter
   * order must match the subclass's super call.
   */
  protected DebugFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton debugBus, MaterialButton debugChatInsert, MaterialButton debugChatSelect,
      MaterialButton debugCreate, MaterialButton debugDialog, MaterialButton debugDown,
      MaterialButton debugInboxInsert, MaterialButton debugInboxSelect, MaterialButton debugNotice,
      LinearLayout debugRoot, MaterialButton debugSelect, MaterialButton debugUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.debugBus = debugBus;
    this.debugChatInsert = debugChatInsert;
    this.debugChatSelect = debugChatSelect;
    this.debugCreate = debugCreate;
    this.debugDialog = debugDialog;
    this.debugDown = debugDown;
    this.debugInboxInsert = debugInboxInsert;
    this.debugInboxSelect = debugInboxSelect;
    this.debugNotice = debugNotice;
    this.debugRoot = debugRoot;
    this.debugSelect = debugSelect;
    this.debugUpdate = debugUpdate;
  }

  public abstract void setViewModel(@Nullable DebugViewModel viewModel);

  @Nullable
  public DebugViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DebugFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; attachToRoot works as in LayoutInflater.inflate and
    // adds the view to root when true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DebugFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DebugFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.debug_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DebugFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DebugFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout params are applied and the caller must
    // attach the returned root view itself.
    return (DebugFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.debug_fragment, null, false, component);
  }

  public static DebugFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DebugFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated debug_fragment with the expected tag; otherwise the
    // mapper throws.
    return (DebugFragmentBinding)bind(component, view, R.layout.debug_fragment);
  }
}
