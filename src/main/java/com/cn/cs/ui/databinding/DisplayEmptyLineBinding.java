/*
 * Base binding for the display_empty_line layout. It holds the layout's image and tip views and
 * the bindable EmptyLine, and offers static inflate and bind entry points that all route to
 * ViewDataBinding with R.layout.display_empty_line.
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
import com.cn.cs.ui.view.display.EmptyLine;

public abstract class DisplayEmptyLineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView emptyLineImage;

  @NonNull
  public final TextView emptyLineTip;

  /**
   * Set through setEmptyLine or setVariable with BR.emptyLine, and returned by getEmptyLine; it is
   * null until set.
   */
  @Bindable
  protected EmptyLine mEmptyLine;

  protected DisplayEmptyLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView emptyLineImage, TextView emptyLineTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLineImage = emptyLineImage;
    this.emptyLineTip = emptyLineTip;
  }

  /**
   * Implemented by DisplayEmptyLineBindingImpl, which stores the value in mEmptyLine.
   */
  public abstract void setEmptyLine(@Nullable EmptyLine emptyLine);

  @Nullable
  public EmptyLine getEmptyLine() {
    return mEmptyLine;
  }

  @NonNull
  public static DisplayEmptyLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component; when attachToRoot is true, the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DisplayEmptyLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DisplayEmptyLineBinding>inflateInternal(inflater, R.layout.display_empty_line, root, attachToRoot, component);
  }

  @NonNull
  public static DisplayEmptyLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DisplayEmptyLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attaching, the layout's root view is returned detached from any
    // parent.
    return ViewDataBinding.<DisplayEmptyLineBinding>inflateInternal(inflater, R.layout.display_empty_line, null, false, component);
  }

  public static DisplayEmptyLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DisplayEmptyLineBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the layout root tagged layout/display_empty_line_0; DataBinderMapperImpl
    // throws on a null or different tag.
    return (DisplayEmptyLineBinding)bind(component, view, R.layout.display_empty_line);
  }
}
