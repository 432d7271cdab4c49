/*
 * Copies values from a DesktopViewModel into the views of desktop_fragment and keeps them current.
 * The constructor captures thirteen views into fields, then forces a full first refresh. Change
 * callbacks and setViewModel only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock, re-reads only the view-model members whose
 * bits are set, re-registers listeners on them and updates the matching views. The three counts
 * are shown as text, and the size of the servers list decides whether mboundView7 is visible. The
 * banner, link, regular and server lists are handed to PortalAdapterBinder.
 */
package com.cn.cs.portal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cn.cs.portal.BR;
import com.cn.cs.portal.R;

public class DesktopFragmentBindingImpl extends DesktopFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.desktop_appBar, 9);
        sViewsWithIds.put(R.id.desktop_pending, 10);
        sViewsWithIds.put(R.id.desktop_deal, 11);
        sViewsWithIds.put(R.id.desktop_initiated, 12);
    }
    // views
    @NonNull
    private final android.widget.GridLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.GridLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;

    /**
     * mapBindings walks root and fills a 13-element array, slots 0 to 12, which the private
     * constructor casts into fields; the size must exceed the highest slot used, 12.
     */
    public DesktopFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DesktopFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 7 matches local field ids 0 to 6 used by updateRegistration and onFieldChange.
        // Slot 9 is the app bar, 1 the banner, 11 deal, 12 initiated, 10 pending and 0 the root.
        super(bindingComponent, root, 7
            , (com.cn.cs.ui.view.navigation.AppBar) bindings[9]
            , (com.youth.banner.Banner) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Tags are cleared only on views that were located by tag; the id-mapped views in slots 9
        // to 12 keep theirs.
        this.desktopBanner.setTag(null);
        this.desktopRoot.setTag(null);
        this.mboundView2 = (android.widget.GridLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.GridLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // Starts from the invalidate-all bit, so the first executeBindings fills every view even
        // if no view model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because 0x100 is part of every section
                // mask in executeBindings, such as 0x181 and 0x182, so all views refresh.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit, including one set by the constructor or a change callback, counts as a
            // pending refresh until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.viewModel, so callers can tell the variable does
        // not belong to this layout; a value of the wrong type for viewModel fails in the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.cn.cs.portal.view.desktop.DesktopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cn.cs.portal.view.desktop.DesktopViewModel ViewModel) {
        // Bit 0x80 is included in all seven section masks, so a new view model, or null, makes
        // every member be re-read and every listener be re-registered.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration: 0 initiatedNum, 1
        // servers, 2 carouses, 3 links, 4 regulars, 5 pendingNum, 6 doneNum. A true result tells
        // the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInitiatedNum((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelServers((androidx.databinding.ObservableList<com.cn.cs.common.db.table.ServerTable>) object, fieldId);
            case 2 :
                return onChangeViewModelCarouses((androidx.databinding.ObservableList<com.cn.cs.common.db.table.BannerTable>) object, fieldId);
            case 3 :
                return onChangeViewModelLinks((androidx.databinding.ObservableList<com.cn.cs.common.db.table.LinkTable>) object, fieldId);
            case 4 :
                return onChangeViewModelRegulars((androidx.databinding.ObservableList<com.cn.cs.common.db.table.RegularTable>) object, fieldId);
            case 5 :
                return onChangeViewModelPendingNum((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelDoneNum((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInitiatedNum(androidx.databinding.ObservableField<java.lang.Integer> ViewModelInitiatedNum, int fieldId) {
        // ObservableField.set notifies with BR._all, so every new count sets bit 0x1; any other
        // field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelServers(androidx.databinding.ObservableList<com.cn.cs.common.db.table.ServerTable> ViewModelServers, int fieldId) {
        // List changes also arrive as BR._all; bit 0x2 re-runs the servers section, which also
        // recomputes the visibility of mboundView7.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCarouses(androidx.databinding.ObservableList<com.cn.cs.common.db.table.BannerTable> ViewModelCarouses, int fieldId) {
        // Bit 0x4 also makes executeBindings read the lifecycle owner again, because the banner
        // adapter takes it together with the list.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLinks(androidx.databinding.ObservableList<com.cn.cs.common.db.table.LinkTable> ViewModelLinks, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRegulars(androidx.databinding.ObservableList<com.cn.cs.common.db.table.RegularTable> ViewModelRegulars, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPendingNum(androidx.databinding.ObservableField<java.lang.Integer> ViewModelPendingNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDoneNum(androidx.databinding.ObservableField<java.lang.Integer> ViewModelDoneNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags inside the lock means a change that arrives during this
        // pass sets fresh bits and triggers a later pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null or 0. With a null view model the lists reach the adapters as
        // null, and each count becomes safeUnbox(null) = 0, shown as "0".
        int androidxDatabindingViewDataBindingSafeUnboxViewModelPendingNumGet = 0;
        com.cn.cs.portal.view.desktop.DesktopViewModel viewModel = mViewModel;
        androidx.databinding.ObservableList<com.cn.cs.common.db.table.BannerTable> viewModelCarouses = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelInitiatedNum = null;
        int viewModelServersSizeInt0MboundView7AndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        androidx.databinding.ObservableList<com.cn.cs.common.db.table.ServerTable> viewModelServers = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelInitiatedNumGet = 0;
        androidx.lifecycle.LifecycleOwner viewModelLifecycle = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelDoneNumGet = 0;
        int viewModelServersSizeInt0 = 0;
        androidx.databinding.ObservableList<com.cn.cs.common.db.table.LinkTable> viewModelLinks = null;
        java.lang.String stringValueOfAndroidxDatabindingViewDataBindingSafeUnboxViewModelDoneNumGet = null;
        java.lang.String stringValueOfAndroidxDatabindingViewDataBindingSafeUnboxViewModelPendingNumGet = null;
        androidx.databinding.ObservableList<com.cn.cs.common.db.table.RegularTable> viewModelRegulars = null;
        java.lang.Integer viewModelDoneNumGet = null;
        java.lang.Integer viewModelPendingNumGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelPendingNum = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelDoneNum = null;
        java.lang.Integer viewModelInitiatedNumGet = null;
        java.lang.String stringValueOfAndroidxDatabindingViewDataBindingSafeUnboxViewModelInitiatedNumGet = null;

        // 0x1ff covers bits 0 to 8, that is every member bit plus viewModel and invalidate-all.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 combines initiatedNum (0x1), viewModel (0x80) and invalidate-all (0x100);
            // every section below uses the same pattern with its own member bit.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.initiatedNum
                        viewModelInitiatedNum = viewModel.initiatedNum;
                    }
                    // Moves listener slot 0 onto the current field and removes it from any earlier
                    // one; a null field just unregisters the slot.
                    updateRegistration(0, viewModelInitiatedNum);


                    if (viewModelInitiatedNum != null) {
                        // read viewModel.initiatedNum.get()
                        viewModelInitiatedNumGet = viewModelInitiatedNum.get();
                    }

                    // safeUnbox maps a null Integer to 0, so an unset count reads "0" rather than
                    // "null".
                    androidxDatabindingViewDataBindingSafeUnboxViewModelInitiatedNumGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInitiatedNumGet);
                    // read String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.initiatedNum.get()))
                    stringValueOfAndroidxDatabindingViewDataBindingSafeUnboxViewModelInitiatedNumGet = java.lang.String.valueOf(androidxDatabindingViewDataBindingSafeUnboxViewModelInitiatedNumGet);
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.servers
                        viewModelServers = viewModel.servers;
                    }
                    updateRegistration(1, viewModelServers);


                    // A null list leaves the size at 0. With 0 items mboundView7 becomes GONE;
                    // with 1 or more, such as 3, it is VISIBLE.
                    if (viewModelServers != null) {
                        // read viewModel.servers.size()
                        viewModelServersSizeInt0 = viewModelServers.size();
                    }


                    // read viewModel.servers.size() >= 1
                    boolean viewModelServersSizeInt0Int1 = (viewModelServersSizeInt0) >= (1);
                if((dirtyFlags & 0x182L) != 0) {
                    if(viewModelServersSizeInt0Int1) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read viewModel.servers.size() >= 1 ? View.VISIBLE : View.GONE
                    viewModelServersSizeInt0MboundView7AndroidViewViewGONEAndroidViewViewVISIBLE = ((viewModelServersSizeInt0Int1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    // The lifecycle owner is read only in this section, so it is refreshed only
                    // together with carouses, a new view model or invalidate-all.
                    if (viewModel != null) {
                        // read viewModel.carouses
                        viewModelCarouses = viewModel.carouses;
                        // read viewModel.lifecycle
                        viewModelLifecycle = viewModel.getLifecycle();
                    }
                    updateRegistration(2, viewModelCarouses);


            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.links
                        viewModelLinks = viewModel.links;
                    }
                    updateRegistration(3, viewModelLinks);


            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.regulars
                        viewModelRegulars = viewModel.regulars;
                    }
                    updateRegistration(4, viewModelRegulars);


            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pendingNum
                        viewModelPendingNum = viewModel.pendingNum;
                    }
                    updateRegistration(5, viewModelPendingNum);


                    if (viewModelPendingNum != null) {
                        // read viewModel.pendingNum.get()
                        viewModelPendingNumGet = viewModelPendingNum.get();
                    }

                    androidxDatabindingViewDataBindingSafeUnboxViewModelPendingNumGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPendingNumGet);
                    // read String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.pendingNum.get()))
                    stringValueOfAndroidxDatabindingViewDataBindingSafeUnboxViewModelPendingNumGet = java.lang.String.valueOf(androidxDatabindingViewDataBindingSafeUnboxViewModelPendingNumGet);
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.doneNum
                        viewModelDoneNum = viewModel.doneNum;
                    }
                    updateRegistration(6, viewModelDoneNum);


                    if (viewModelDoneNum != null) {
                        // read viewModel.doneNum.get()
                        viewModelDoneNumGet = viewModelDoneNum.get();
                    }

                    androidxDatabindingViewDataBindingSafeUnboxViewModelDoneNumGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDoneNumGet);
                    // read String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.doneNum.get()))
                    stringValueOfAndroidxDatabindingViewDataBindingSafeUnboxViewModelDoneNumGet = java.lang.String.valueOf(androidxDatabindingViewDataBindingSafeUnboxViewModelDoneNumGet);
            }
        }
        // View updates run after all reads and reuse the read sections' masks, so a view is
        // touched only when its own member, the view model or invalidate-all is dirty.
        if ((dirtyFlags & 0x184L) != 0) {
            com.cn.cs.portal.adapter.PortalAdapterBinder.bindAdapterForPortalBanner(this.desktopBanner, viewModelLifecycle, viewModelCarouses);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // mboundView2 is the GridLayout that receives the links list.
            com.cn.cs.portal.adapter.PortalAdapterBinder.bindAdapterForPortalLink(this.mboundView2, viewModelLinks);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // The text targets do not follow flag order: mboundView3 shows pendingNum, mboundView4
            // doneNum and mboundView5 initiatedNum.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringValueOfAndroidxDatabindingViewDataBindingSafeUnboxViewModelPendingNumGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringValueOfAndroidxDatabindingViewDataBindingSafeUnboxViewModelDoneNumGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, stringValueOfAndroidxDatabindingViewDataBindingSafeUnboxViewModelInitiatedNumGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            com.cn.cs.portal.adapter.PortalAdapterBinder.bindAdapterForPortalRegular(this.mboundView6, viewModelRegulars);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // Visibility and the server list share mask 0x182, so the server container mboundView8
            // and mboundView7 always update together.
            this.mboundView7.setVisibility(viewModelServersSizeInt0MboundView7AndroidViewViewGONEAndroidViewViewVISIBLE);
            com.cn.cs.portal.adapter.PortalAdapterBinder.bindAdapterForPortalServer(this.mboundView8, viewModelServers);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.initiatedNum
        flag 1 (0x2L): viewModel.servers
        flag 2 (0x4L): viewModel.carouses
        flag 3 (0x8L): viewModel.links
        flag 4 (0x10L): viewModel.regulars
        flag 5 (0x20L): viewModel.pendingNum
        flag 6 (0x40L): viewModel.doneNum
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): invalidate all
        flag 9 (0x200L): viewModel.servers.size() >= 1 ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.servers.size() >= 1 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
