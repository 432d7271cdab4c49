/*
 * Base binding for the display_single_line layout. It exposes the layout's six views as final
 * fields along with the bindable SingleLine, and routes every static inflate and bind call to
 * ViewDataBinding with R.layout.display_single_line.
 */
package com.cn.cs.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cn.cs.ui.R;
import com.cn.cs.ui.view.display.SingleLine;

public abstract class DisplaySingleLineBinding extends ViewDataBinding {
  @NonNull
  public final View singleLineAboveLine;

  @NonNull
  public final ImageView singleLinePrefixIcon;

  @NonNull
  public final TextView singleLinePrefixText;

  @NonNull
  public final ImageView singleLineSuffixIcon;

  @NonNull
  public final TextView singleLineSuffixText;

  @NonNull
  public final View singleLineUnderLine;

  /**
   * Set through setSingleLine or setVariable with BR.singleLine, id 3; it is null until then.
   */
  @Bindable
  protected SingleLine mSingleLine;

  /**
   * Views arrive in this parameter order, which DisplaySingleLineBindingImpl fills from its
   * bindings slots. Swapping two arguments of the same type would still compile but would wire the
   * wrong view.
   */
  protected DisplaySingleLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View singleLineAboveLine, ImageView singleLinePrefixIcon, TextView singleLinePrefixText,
      ImageView singleLineSuffixIcon, TextView singleLineSuffixText, View singleLineUnderLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.singleLineAboveLine = singleLineAboveLine;
    this.singleLinePrefixIcon = singleLinePrefixIcon;
    this.singleLinePrefixText = singleLinePrefixText;
    this.singleLineSuffixIcon = singleLineSuffixIcon;
    this.singleLineSuffixText = singleLineSuffixText;
    this.singleLineUnderLine = singleLineUnderLine;
  }

  /**
   * The Impl only stores the value in mSingleLine.
   */
  public abstract void setSingleLine(@Nullable SingleLine singleLine);

  @Nullable
  public SingleLine getSingleLine() {
    return mSingleLine;
  }

  @NonNull
  public static DisplaySingleLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; when attachToRoot is true, the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DisplaySingleLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DisplaySingleLineBinding>inflateInternal(inflater, R.layout.display_single_line, root, attachToRoot, component);
  }

  @NonNull
  public static DisplaySingleLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DisplaySingleLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is not attached to any ViewGroup.
    return ViewDataBinding.<DisplaySingleLineBinding>inflateInternal(inflater, R.layout.display_single_line, null, false, component);
  }

  public static DisplaySingleLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DisplaySingleLineBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a root tagged layout/display_single_line_0. DataBinderMapperImpl throws on a
    // null or other tag, and the cast result is the Impl it builds.
    return (DisplaySingleLineBinding)bind(component, view, R.layout.display_single_line);
  }
}
