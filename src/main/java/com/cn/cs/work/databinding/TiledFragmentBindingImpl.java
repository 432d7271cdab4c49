/*
 * Binds a TiledViewModel to the tiled_fragment views with a dirty-bit scheme: bit 0x1 is the
 * regulars list, 0x2 the groups list, 0x4 a new view model and 0x8 a full invalidation. A change
 * to groups rebuilds both the group container and the tab strip, while a change to regulars
 * rebuilds only the regulars container. Both rebuilds go through WorkspaceAdapterBinder.
 */
package com.cn.cs.work.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cn.cs.work.BR;
import com.cn.cs.work.R;

public class TiledFragmentBindingImpl extends TiledFragmentBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views that have ids but no bound expressions get slots 4 to 7, so the constructor can still
    // hand them to the superclass as fields.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.work_space_box, 4);
    sViewsWithIds.put(R.id.tab_scroll_view, 5);
    sViewsWithIds.put(R.id.tiled_scroll, 6);
    sViewsWithIds.put(R.id.blank, 7);
  }

  // runtime
  private long mDirtyFlags = -1L;

  public TiledFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight slots in all: 0 is the root, 1 the tab strip, 2 the regulars container and 3 the
    // groups container, plus the four id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private TiledFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 2
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.HorizontalScrollView) bindings[5]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.ScrollView) bindings[6]
        , (com.flyco.tablayout.CommonTabLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[4]
        );
    // Only the views in slots 0 to 3 carry binding tags, so only their tags are cleared.
    this.tiledGroups.setTag(null);
    this.tiledRegulars.setTag(null);
    this.tiledRoot.setTag(null);
    this.tiledTab.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The full-invalidation bit 0x8 is in both the 0xd and the 0xe masks, so one pass rebuilds
        // both lists.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.cn.cs.work.view.tiled.TiledViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.cn.cs.work.view.tiled.TiledViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local id 0 is the regulars list and id 1 the groups list, matching the ids passed to
    // updateRegistration.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelRegulars((androidx.databinding.ObservableList<com.cn.cs.work.view.group.GroupViewModel>) object, fieldId);
      case 1 :
        return onChangeViewModelGroups((androidx.databinding.ObservableList<com.cn.cs.work.view.group.GroupViewModel>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelRegulars(androidx.databinding.ObservableList<com.cn.cs.work.view.group.GroupViewModel> ViewModelRegulars, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelGroups(androidx.databinding.ObservableList<com.cn.cs.work.view.group.GroupViewModel> ViewModelGroups, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are copied and cleared under the lock, so a change made during this pass is kept
      // for the next one.
      mDirtyFlags = 0;
    }
    com.cn.cs.work.view.tiled.TiledViewModel viewModel = mViewModel;
    androidx.databinding.ObservableList<com.cn.cs.work.view.group.GroupViewModel> viewModelGroups = null;
    androidx.databinding.ObservableList<com.cn.cs.work.view.group.GroupViewModel> viewModelRegulars = null;

    if ((dirtyFlags & 0xfL) != 0) {

        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.regulars
                    viewModelRegulars = viewModel.regulars;
                }
                // Re-registering on every regulars or view-model change keeps the binding
                // listening to the current list. With a null view model nothing is registered and
                // null reaches the binder.
                updateRegistration(0, viewModelRegulars);
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.groups
                    viewModelGroups = viewModel.groups;
                }
                updateRegistration(1, viewModelGroups);
        }
    }
    // batch finished
    if ((dirtyFlags & 0xeL) != 0) {
            // Groups are bound before tabs because bindAdapterForWorkspaceGroups sorts the shared
            // list in place, so the tab order matches the group order.
            com.cn.cs.work.adapter.WorkspaceAdapterBinder.bindAdapterForWorkspaceGroups(this.tiledGroups, viewModelGroups);
            com.cn.cs.work.adapter.WorkspaceAdapterBinder.bindAdapterForWorkspaceTabs(this.tiledTab, viewModelGroups);
    }
    if ((dirtyFlags & 0xdL) != 0) {
            // Example: a change to the regulars list sets bit 0x1, which matches 0xd but not 0xe,
            // so only this container is rebuilt.
            com.cn.cs.work.adapter.WorkspaceAdapterBinder.bindAdapterForWorkspaceGroups(this.tiledRegulars, viewModelRegulars);
    }
  }
}
