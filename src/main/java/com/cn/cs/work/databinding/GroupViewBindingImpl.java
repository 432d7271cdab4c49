/*
 * Binds a GroupViewModel to the group_view views by tracking dirty bits. A change to the view
 * model, or to its title, onAction, showAction or items observables, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then reads only the values whose bits are set and pushes them
 * into the title text, the action button and the app grid. The observables are registered under
 * local ids 0 to 3, and onFieldChange maps each id back to its bit. Bit 0x10 marks a new view
 * model and 0x20 a full invalidation; every mask includes both, so either one refreshes
 * everything.
 */
package com.cn.cs.work.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cn.cs.work.BR;

public class GroupViewBindingImpl extends GroupViewBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final android.widget.TextView mboundView1;

  // runtime
  private long mDirtyFlags = -1L;

  public GroupViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four bound views are mapped: index 0 is the root LinearLayout, 1 the title text, 2 the
    // action button and 3 the grid. No view is mapped by id alone.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private GroupViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 4
        , (android.widget.GridLayout) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the tags that were used to locate the bound views during mapping.
    this.groupGrid.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.tiledEdit.setTag(null);
    setRootTag(root);
    // Schedules the first full binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags rather than ORing into them, since 0x20 alone is matched by every
        // mask in executeBindings.
        mDirtyFlags = 0x20L;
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
    // Only the viewModel variable is accepted; any other id returns false so the caller knows
    // nothing was set.
    if (BR.viewModel == variableId) {
      setViewModel((com.cn.cs.work.view.group.GroupViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.cn.cs.work.view.group.GroupViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // A new view model dirties every property. The old observables stay registered until
        // executeBindings registers the new ones.
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelOnAction((androidx.databinding.ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeViewModelShowAction((androidx.databinding.ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeViewModelItems((androidx.databinding.ObservableList<com.cn.cs.work.bean.AppItemBean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
    // Only a whole-object notification marks the title dirty; any other field id is ignored and
    // reported as unhandled. The three handlers below follow the same rule.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelOnAction(androidx.databinding.ObservableBoolean ViewModelOnAction, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelShowAction(androidx.databinding.ObservableBoolean ViewModelShowAction, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelItems(androidx.databinding.ObservableList<com.cn.cs.work.bean.AppItemBean> ViewModelItems, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a change that arrives during this pass
      // marks a new pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.cn.cs.work.view.group.GroupViewModel viewModel = mViewModel;
    java.lang.String viewModelTitleGet = null;
    android.view.View.OnClickListener viewModelOnActionClickListener = null;
    boolean viewModelOnActionGet = false;
    java.lang.String viewModelOnActionText = null;
    int viewModelOnActionTextColor = 0;
    android.graphics.drawable.Drawable viewModelOnActionBackground = null;
    boolean viewModelShowActionGet = false;
    int viewModelShowActionVisibility = 0;
    androidx.databinding.ObservableList<com.cn.cs.work.bean.AppItemBean> viewModelItems = null;
    com.cn.cs.work.listener.OnSelectedListener viewModelOnChildClick = null;
    androidx.databinding.ObservableBoolean viewModelShowAction = null;
    androidx.databinding.ObservableBoolean viewModelOnAction = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;

    if ((dirtyFlags & 0x3fL) != 0) {

        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                // Registering under local id 0 routes later title changes back through
                // onFieldChange case 0; passing null drops the registration.
                updateRegistration(0, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    // read viewModel.onActionClickListener
                    viewModelOnActionClickListener = viewModel.onActionClickListener;
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.onAction
                    viewModelOnAction = viewModel.onAction;
                }
                updateRegistration(1, viewModelOnAction);

                if (viewModelOnAction != null) {
                    // read viewModel.onAction.get()
                    viewModelOnActionGet = viewModelOnAction.get();
                }
            if((dirtyFlags & 0x32L) != 0) {
                if(viewModelOnActionGet) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }

                // read viewModel.onAction.get() ? @string/work_regular_group_complete : @string/work_regular_group_editor
                viewModelOnActionText = ((viewModelOnActionGet) ? (tiledEdit.getResources().getString(com.cn.cs.work.R.string.work_regular_group_complete)) : (tiledEdit.getResources().getString(com.cn.cs.work.R.string.work_regular_group_editor)));
                // read viewModel.onAction.get() ? @color/uiRed : @color/uiWhite
                viewModelOnActionTextColor = getColorFromResource(tiledEdit, (viewModelOnActionGet) ? (com.cn.cs.work.R.color.uiRed) : (com.cn.cs.work.R.color.uiWhite));
                // read viewModel.onAction.get() ? @drawable/xml_ui_shape_round_warn : @drawable/xml_ui_shape_solid_btn
                viewModelOnActionBackground = ((viewModelOnActionGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(tiledEdit.getContext(), com.cn.cs.work.R.drawable.xml_ui_shape_round_warn)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(tiledEdit.getContext(), com.cn.cs.work.R.drawable.xml_ui_shape_solid_btn)));
        }
        // The items block also reads showAction, because its value is passed as the common-group
        // flag when the grid is rebuilt.
        if ((dirtyFlags & 0x3cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.onChildClick
                    viewModelOnChildClick = viewModel.getOnChildClick();
                    // read viewModel.showAction
                    viewModelShowAction = viewModel.showAction;
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                }
                updateRegistration(2, viewModelShowAction);
                updateRegistration(3, viewModelItems);

                if (viewModelShowAction != null) {
                    // read viewModel.showAction.get()
                    viewModelShowActionGet = viewModelShowAction.get();
                }
            if((dirtyFlags & 0x34L) != 0) {
                if(viewModelShowActionGet) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

            // When showAction is true the action button is shown; when it is false the button is
            // GONE and takes no space.
            if ((dirtyFlags & 0x34L) != 0) {
                // read viewModel.showAction.get() ? View.VISIBLE : View.GONE
                viewModelShowActionVisibility = ((viewModelShowActionGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3cL) != 0) {
            // Rebuilds the whole grid whenever items, showAction or the view model change.
            // showAction doubles as the commonGroup argument, so when it is true the items are
            // sorted by getSort() and their icons use setUnSelected.
            com.cn.cs.work.adapter.WorkspaceAdapterBinder.bindAdapterForWorkspaceItems(this.groupGrid, viewModelItems, viewModelOnChildClick, viewModelShowActionGet);
    }
    if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleGet);
    }
    // Example: with onAction true the button shows the complete text in uiRed on the warn shape;
    // with false it shows the editor text in uiWhite on the solid button shape.
    if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tiledEdit, viewModelOnActionBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tiledEdit, viewModelOnActionText);
            this.tiledEdit.setTextColor(viewModelOnActionTextColor);
    }
    if ((dirtyFlags & 0x30L) != 0) {
            // The click listener is a plain field, so it is refreshed only on a new view model or
            // a full invalidation, never by an observable change.
            this.tiledEdit.setOnClickListener(viewModelOnActionClickListener);
    }
    if ((dirtyFlags & 0x34L) != 0) {
            this.tiledEdit.setVisibility(viewModelShowActionVisibility);
    }
  }
}
