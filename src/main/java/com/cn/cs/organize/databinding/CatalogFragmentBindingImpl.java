/*
 * Turns CatalogViewModel state into the catalog screen's views and tracks which parts are stale in
 * a bit mask. setViewModel and the change callbacks for status and tabs set bits in that mask.
 * executeBindings takes and clears the mask, reads only what the set bits need, and pushes the
 * values to the static binding adapters. Observables are registered again on each pass, so later
 * changes come back through onFieldChange.
 */
package com.cn.cs.organize.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cn.cs.organize.BR;
import com.cn.cs.organize.view.catalog.CatalogViewModel;
import com.cn.cs.ui.view.navigation.AppBar;

public class CatalogFragmentBindingImpl extends CatalogFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final AppBar mboundView1;

  /**
   * Starts with every bit set; the constructor's invalidateAll then overwrites it with 0x8, so the
   * first pass still runs all blocks.
   */
  private long mDirtyFlags = -1;

  public CatalogFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings collects the layout's views into an array of six entries, with the root at index
    // 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private CatalogFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 2 is the number of observable fields tracked: local field 0 is viewModel.status and local
    // field 1 is viewModel.tabs, matching onFieldChange.
    super(bindingComponent, root, 2
        , (com.cn.cs.organize.view.breadcrumbs.BreadCrumbsView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (com.cn.cs.ui.view.general.SearchTool) bindings[2]
        );
    // Tags are cleared once the views are captured, and setRootTag then sets the root's tag to
    // this binding.
    this.breadCrumbs.setTag(null);
    this.catalogRecyclerView.setTag(null);
    this.catalogSearchRecyclerView.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.cn.cs.ui.view.navigation.AppBar) bindings[1];
    this.mboundView1.setTag(null);
    this.organizeSearch.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs: bit 3 alone is enough, because every mask tested in
      // executeBindings (0xc, 0xd, 0xe) includes 0x8.
      mDirtyFlags = 0x8L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.cn.cs.organize.view.catalog.CatalogViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable CatalogViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 2 (0x4) falls inside 0xc, 0xd and 0xe, so a new view model refreshes the adapters,
      // status and tabs, but not the AppBar step that tests only 0x8.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // The unchecked casts rely on updateRegistration having attached field 0 to an
        // ObservableField and field 1 to an ObservableList.
        return onChangeViewModelStatus((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelTabs((androidx.databinding.ObservableList<java.util.Map<java.lang.String,java.lang.Object>>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelStatus(
      androidx.databinding.ObservableField<java.lang.Boolean> ViewModelStatus, int fieldId) {
    switch (fieldId) {
      // Only a whole-object change (BR._all) marks status dirty; any other property id returns
      // false and leaves the mask unchanged.
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeViewModelTabs(
      androidx.databinding.ObservableList<java.util.Map<java.lang.String,java.lang.Object>> ViewModelTabs,
      int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the mask under the lock means a change that arrives during this pass
      // sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.cn.cs.ui.listener.OnSimpleSearchListener viewModelSimpleSearchListener = null;
    java.lang.Boolean viewModelStatusGet = null;
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelStatus = null;
    com.cn.cs.organize.view.catalog.CatalogViewModel viewModel = mViewModel;
    androidx.databinding.ObservableList<java.util.Map<java.lang.String,java.lang.Object>> viewModelTabs = null;
    com.cn.cs.organize.adapter.MultiLayoutAdapter viewModelAdapter = null;
    com.cn.cs.organize.adapter.MultiLayoutAdapter viewModelSearchAdapter = null;

    if ((dirtyFlags & 0xfL) != 0) {



      // Worked example: after a status change the mask is 0x1; 0x1 & 0xc is 0 and 0x1 & 0xe is 0,
      // so only the 0xd block runs.
      if (((dirtyFlags & 0xcL) != 0)) {
        if (viewModel != null) {
          // read viewModel.adapter
          viewModelAdapter = viewModel.getAdapter();
          // read viewModel.searchAdapter
          viewModelSearchAdapter = viewModel.getSearchAdapter();
          // read viewModel.simpleSearchListener
          viewModelSimpleSearchListener = viewModel.simpleSearchListener;
        }
      }
      if (((dirtyFlags & 0xdL) != 0)) {

        if (viewModel != null) {
          // read viewModel.status
          viewModelStatus = viewModel.status;
        }
        // Registration happens even when status is null, so local field 0 follows whatever status
        // the current view model holds.
        updateRegistration(0, viewModelStatus);


        if (viewModelStatus != null) {
          // read viewModel.status.get()
          viewModelStatusGet = viewModelStatus.get();
        }
      }
      if (((dirtyFlags & 0xeL) != 0)) {
        if (viewModel != null) {
          // read viewModel.tabs
          viewModelTabs = viewModel.tabs;
        }
        updateRegistration(1, viewModelTabs);
      }
    }
    if ((dirtyFlags & 0xeL) != 0) {

      OrganizeDataBinding.bindAdapterForTabAdapter(this.breadCrumbs, viewModelTabs);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      // When the view model or its status is absent, viewModelStatusGet stays null and reaches
      // both visibility adapters as null.
      OrganizeDataBinding.bindAdapterForVisibilityAdapter(this.breadCrumbs, viewModelStatusGet);
      OrganizeDataBinding.bindAdapterForVisibilityRecyclerViewAdapter(this.catalogRecyclerView, viewModelStatusGet);
    }
    if ((dirtyFlags & 0xcL) != 0) {

      com.cn.cs.ui.binder.UpgradeBindAdapter.bindAdapterForRecyclerAdapter(this.catalogRecyclerView, viewModelAdapter);
      com.cn.cs.ui.binder.UpgradeBindAdapter.bindAdapterForRecyclerAdapter(this.catalogSearchRecyclerView, viewModelSearchAdapter);
      com.cn.cs.ui.binder.CommonBindAdapter.bindAdapterForSearchToolCommon(this.organizeSearch, viewModelSimpleSearchListener);
    }
    if ((dirtyFlags & 0x8L) != 0) {

      // The constant true is bound only on full invalidation, since only invalidateAll sets bit
      // 0x8.
      com.cn.cs.ui.binder.CommonBindAdapter.bindAdapterForAppBarBackCommon(this.mboundView1, true);
    }
  }
}
// flag mapping
//   flag 0 (0x1L): viewModel.status
//   flag 1 (0x2L): viewModel.tabs
//   flag 2 (0x4L): viewModel
//   flag 3 (0x8L): null
