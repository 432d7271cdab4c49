/*
 * Abstract binding for the tiled_fragment layout, holding references to its eight views and the
 * bound TiledViewModel. The concrete subclass fills in setViewModel and the binding logic. Through
 * WorkspaceAdapterBinder, tiledRegulars and tiledGroups receive GroupView children and tiledTab
 * receives tab entries. The static inflate and bind overloads without a component delegate using
 * DataBindingUtil's default component. The component-taking overloads, marked deprecated, inflate
 * or bind against the tiled_fragment layout.
 */
package com.cn.cs.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cn.cs.work.R;
import com.cn.cs.work.view.tiled.TiledViewModel;
import com.flyco.tablayout.CommonTabLayout;

public abstract class TiledFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout blank;

  @NonNull
  public final HorizontalScrollView tabScrollView;

  /**
   * Container for the group views built from the view model's groups list.
   */
  @NonNull
  public final LinearLayout tiledGroups;

  /**
   * Container for the group views built from the regulars list.
   */
  @NonNull
  public final LinearLayout tiledRegulars;

  @NonNull
  public final LinearLayout tiledRoot;

  @NonNull
  public final ScrollView tiledScroll;

  /**
   * Tab strip whose first entry is the fixed common-apps tab, followed by one tab per group.
   */
  @NonNull
  public final CommonTabLayout tiledTab;

  @NonNull
  public final LinearLayout workSpaceBox;

  @Bindable
  protected TiledViewModel mViewModel;

  protected TiledFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout blank, HorizontalScrollView tabScrollView, LinearLayout tiledGroups,
      LinearLayout tiledRegulars, LinearLayout tiledRoot, ScrollView tiledScroll,
      CommonTabLayout tiledTab, LinearLayout workSpaceBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blank = blank;
    this.tabScrollView = tabScrollView;
    this.tiledGroups = tiledGroups;
    this.tiledRegulars = tiledRegulars;
    this.tiledRoot = tiledRoot;
    this.tiledScroll = tiledScroll;
    this.tiledTab = tiledTab;
    this.workSpaceBox = workSpaceBox;
  }

  public abstract void setViewModel(@Nullable TiledViewModel viewModel);

  @Nullable
  public TiledViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TiledFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TiledFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.tiled_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TiledFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TiledFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.tiled_fragment, null, false, component);
  }

  public static TiledFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TiledFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to the tiled_fragment layout.
    return (TiledFragmentBinding)bind(component, view, R.layout.tiled_fragment);
  }
}
