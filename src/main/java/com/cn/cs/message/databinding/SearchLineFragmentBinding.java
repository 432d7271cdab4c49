/*
 * Declares typed handles for the nine views of the search_line_fragment layout: an app bar, a
 * search tool, start and end time buttons with a split view and tip text, a SmartRefreshLayout and
 * a RecyclerView. The static inflate and bind overloads resolve the layout through ViewDataBinding
 * helpers, and the overloads without a component use DataBindingUtil.getDefaultComponent(). A
 * subclass implements setViewModel and the logic that feeds SearchLineViewModel values into these
 * views.
 */
package com.cn.cs.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.cs.message.R;
import com.cn.cs.message.view.searchline.SearchLineViewModel;
import com.cn.cs.ui.view.general.SearchTool;
import com.cn.cs.ui.view.general.TextButton;
import com.cn.cs.ui.view.navigation.AppBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class SearchLineFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBar searchAppBar;

  @NonNull
  public final RecyclerView searchRecycler;

  @NonNull
  public final SmartRefreshLayout searchRefresh;

  @NonNull
  public final LinearLayout searchRoot;

  @NonNull
  public final SearchTool searchSearcher;

  @NonNull
  public final TextButton searchTimeEnd;

  @NonNull
  public final View searchTimeSplit;

  @NonNull
  public final TextButton searchTimeStart;

  @NonNull
  public final TextView searchTimeTip;

  @Bindable
  protected SearchLineViewModel mViewModel;

  /**
   * Views are resolved by the subclass before this runs; _localFieldCount sizes the observable
   * listener slots.
   */
  protected SearchLineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBar searchAppBar, RecyclerView searchRecycler, SmartRefreshLayout searchRefresh,
      LinearLayout searchRoot, SearchTool searchSearcher, TextButton searchTimeEnd,
      View searchTimeSplit, TextButton searchTimeStart, TextView searchTimeTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchAppBar = searchAppBar;
    this.searchRecycler = searchRecycler;
    this.searchRefresh = searchRefresh;
    this.searchRoot = searchRoot;
    this.searchSearcher = searchSearcher;
    this.searchTimeEnd = searchTimeEnd;
    this.searchTimeSplit = searchTimeSplit;
    this.searchTimeStart = searchTimeStart;
    this.searchTimeTip = searchTimeTip;
  }

  public abstract void setViewModel(@Nullable SearchLineViewModel viewModel);

  @Nullable
  public SearchLineViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SearchLineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the caller adds the returned root to its container itself, as a
    // fragment would.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchLineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id R.layout.search_line_fragment decides which binding inflateInternal builds.
    return ViewDataBinding.<SearchLineFragmentBinding>inflateInternal(inflater, R.layout.search_line_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SearchLineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout params declared on the XML root are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchLineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchLineFragmentBinding>inflateInternal(inflater, R.layout.search_line_fragment, null, false, component);
  }

  /**
   * Meant for a view already inflated from search_line_fragment; the cast assumes bind resolves
   * that layout id to this binding type.
   */
  public static SearchLineFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchLineFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchLineFragmentBinding)bind(component, view, R.layout.search_line_fragment);
  }
}
