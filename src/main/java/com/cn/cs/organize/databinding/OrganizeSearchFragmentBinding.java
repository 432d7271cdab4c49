/*
 * Declares the typed binding for the organize search fragment layout: an app bar and a search
 * results recycler view, handed in by a subclass constructor, plus a nullable view model. Static
 * factories inflate or bind R.layout.organize_search_fragment. Those without a component argument
 * use DataBindingUtil.getDefaultComponent(), and the component-taking overloads are deprecated.
 */
package com.cn.cs.organize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.cs.organize.R;
import com.cn.cs.organize.view.organizeSearch.OrganizeSearchViewModel;
import com.cn.cs.ui.view.navigation.AppBar;

public abstract class OrganizeSearchFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBar localAppBar;

  @NonNull
  public final RecyclerView catalogSearchRecyclerView;

  /**
   * Stored only by the subclass's setViewModel; getViewModel returns it and may be null.
   */
  @Bindable
  protected OrganizeSearchViewModel mViewModel;

  /**
   * The recycler view comes before the app bar in the argument list, so subclasses must pass them
   * in that order.
   */
  protected OrganizeSearchFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView catalogSearchRecyclerView, AppBar localAppBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catalogSearchRecyclerView = catalogSearchRecyclerView;
    this.localAppBar = localAppBar;
  }

  public abstract void setViewModel(@Nullable OrganizeSearchViewModel viewModel);

  @Nullable
  public OrganizeSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OrganizeSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrganizeSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot,
      @Nullable java.lang.Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<OrganizeSearchFragmentBinding>inflateInternal(inflater, R.layout.organize_search_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OrganizeSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrganizeSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable java.lang.Object component) {
    // This overload always inflates with no parent and without attaching.
    return ViewDataBinding.<OrganizeSearchFragmentBinding>inflateInternal(inflater, R.layout.organize_search_fragment, null, false, component);
  }

  @NonNull
  public static OrganizeSearchFragmentBinding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrganizeSearchFragmentBinding bind(@NonNull android.view.View view,
      @Nullable java.lang.Object component) {
    // Binds a view already inflated from this layout and casts the result to this type.
    return (OrganizeSearchFragmentBinding)bind(component, view, R.layout.organize_search_fragment);
  }
}
