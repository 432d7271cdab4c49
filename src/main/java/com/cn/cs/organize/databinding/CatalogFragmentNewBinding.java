/*
 * Declares the binding for the newer catalog layout. It holds public references to a breadcrumb
 * bar, a catalog list, a search-results list and a SearchEditText, plus the bound view model from
 * the catalogNew package. The static inflate methods resolve to inflateInternal with
 * R.layout.catalog_fragment_new. bind asks the registered mapper, which requires the root tag
 * layout/catalog_fragment_new_0.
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
import com.cn.cs.organize.view.catalogNew.CatalogViewModel;
import com.cn.cs.ui.view.general.SearchEditText;

public abstract class CatalogFragmentNewBinding extends ViewDataBinding {
  @NonNull
  public final BreadCrumbsView breadCrumbs;

  @NonNull
  public final RecyclerView catalogRecyclerView;

  @NonNull
  public final RecyclerView catalogSearchRecyclerView;

  /**
   * Unlike CatalogFragmentBinding, the search field here is a SearchEditText rather than a
   * SearchTool.
   */
  @NonNull
  public final SearchEditText organizeSearch;

  /**
   * A different CatalogViewModel class from the one in view.catalog, so the two screens' view
   * models are not interchangeable.
   */
  @Bindable
  protected CatalogViewModel mViewModel;

  /**
   * Subclasses pass the views in this order; swapping the two RecyclerView arguments would
   * silently swap the catalog list and the search results.
   */
  protected CatalogFragmentNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BreadCrumbsView breadCrumbs, RecyclerView catalogRecyclerView,
      RecyclerView catalogSearchRecyclerView, SearchEditText organizeSearch) {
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
  public static CatalogFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CatalogFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take an explicit component; the others pass
    // DataBindingUtil.getDefaultComponent().
    return ViewDataBinding.<CatalogFragmentNewBinding>inflateInternal(inflater, R.layout.catalog_fragment_new, root, attachToRoot, component);
  }

  @NonNull
  public static CatalogFragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CatalogFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout params from a container are not applied and the view is
    // not attached anywhere.
    return ViewDataBinding.<CatalogFragmentNewBinding>inflateInternal(inflater, R.layout.catalog_fragment_new, null, false, component);
  }

  public static CatalogFragmentNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CatalogFragmentNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper throws when the view's tag names another layout, so this cast only ever sees a
    // CatalogFragmentNewBindingImpl.
    return (CatalogFragmentNewBinding)bind(component, view, R.layout.catalog_fragment_new);
  }
}
