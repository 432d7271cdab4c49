/*
 * Holds typed references to the catalog screen's breadcrumb bar, its two recycler views and its
 * search tool, plus the bound CatalogViewModel, and offers static ways to create the binding.
 * Every inflate overload ends in inflateInternal with R.layout.catalog_fragment. bind goes through
 * the registered mapper, which checks the root tag before it builds the concrete binding.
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
import com.cn.cs.organize.view.breadcrumbs.BreadCrumbsView;
import com.cn.cs.organize.view.catalog.CatalogViewModel;
import com.cn.cs.ui.view.general.SearchTool;

public abstract class CatalogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final BreadCrumbsView breadCrumbs;

  @NonNull
  public final RecyclerView catalogRecyclerView;

  @NonNull
  public final RecyclerView catalogSearchRecyclerView;

  @NonNull
  public final SearchTool organizeSearch;

  /**
   * Set only through the subclass's setViewModel, which also schedules a rebind; getViewModel just
   * reads it and returns null until a model is set.
   */
  @Bindable
  protected CatalogViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observables this binding may watch; the
   * concrete class passes 2.
   */
  protected CatalogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BreadCrumbsView breadCrumbs, RecyclerView catalogRecyclerView,
      RecyclerView catalogSearchRecyclerView, SearchTool organizeSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.breadCrumbs = breadCrumbs;
    this.catalogRecyclerView = catalogRecyclerView;
    this.catalogSearchRecyclerView = catalogSearchRecyclerView;
    this.organizeSearch = organizeSearch;
  }

  public abstract void setViewModel(@Nullable CatalogViewModel viewModel);

  @Nullable
  public CatalogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CatalogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the app-wide default component; root and attachToRoot follow
    // LayoutInflater's usual rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CatalogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CatalogFragmentBinding>inflateInternal(inflater, R.layout.catalog_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CatalogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CatalogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root view to a view hierarchy
    // itself.
    return ViewDataBinding.<CatalogFragmentBinding>inflateInternal(inflater, R.layout.catalog_fragment, null, false, component);
  }

  public static CatalogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CatalogFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper builds a CatalogFragmentBindingImpl only when the view's
    // tag is layout/catalog_fragment_0, and throws otherwise.
    return (CatalogFragmentBinding)bind(component, view, R.layout.catalog_fragment);
  }
}
