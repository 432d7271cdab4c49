/*
 * Declares the typed binding for the department item layout: four views handed in by a subclass
 * constructor and a nullable view model slot. Static factories inflate or bind R.layout.dept_view,
 * and every one ends in either inflateInternal or the base bind call. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(), while the overloads that take one are
 * deprecated.
 */
package com.cn.cs.organize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cn.cs.organize.R;
import com.cn.cs.organize.view.dept.DeptViewModel;

public abstract class DeptViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deptIcon;

  @NonNull
  public final ConstraintLayout deptItem;

  @NonNull
  public final TextView deptName;

  @NonNull
  public final TextView deptNum;

  /**
   * Set only through the subclass's setViewModel; getViewModel just returns it and may return
   * null.
   */
  @Bindable
  protected DeptViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass will register.
   */
  protected DeptViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView deptIcon, ConstraintLayout deptItem, TextView deptName, TextView deptNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deptIcon = deptIcon;
    this.deptItem = deptItem;
    this.deptName = deptName;
    this.deptNum = deptNum;
  }

  public abstract void setViewModel(@Nullable DeptViewModel viewModel);

  @Nullable
  public DeptViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DeptViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeptViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot,
      @Nullable java.lang.Object component) {
    // With attachToRoot true the inflated tree is added to root; with a null root the layout is
    // inflated without a parent.
    return ViewDataBinding.<DeptViewBinding>inflateInternal(inflater, R.layout.dept_view, root, attachToRoot, component);
  }

  @NonNull
  public static DeptViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeptViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable java.lang.Object component) {
    return ViewDataBinding.<DeptViewBinding>inflateInternal(inflater, R.layout.dept_view, null, false, component);
  }

  @NonNull
  public static DeptViewBinding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeptViewBinding bind(@NonNull android.view.View view,
      @Nullable java.lang.Object component) {
    // Binds an already inflated view of the dept_view layout and casts the result to this type.
    return (DeptViewBinding)bind(component, view, R.layout.dept_view);
  }
}
