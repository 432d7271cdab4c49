/*
 * Implements WebFragmentBinding by tracking changed inputs in a bitmask and pushing only the
 * affected values into the views on the next rebind. Setting the view model, or a change in any of
 * its three observables (webTitle, imageInitShow, imageUrls), sets a dirty bit and requests a
 * rebind. executeBindings then reads the model, re-registers listeners on its observables, and
 * updates the title bar, the pager's visibility and its image adapter. All access to mDirtyFlags
 * is synchronized on the instance, so bits set during a bind are not lost.
 */
package com.cn.cs.web.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cn.cs.web.BR;
import com.cn.cs.web.R;

public class WebFragmentBindingImpl extends WebFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // web_container has an id but no bound expression, so it is found by id and placed at
        // index 3 of the bindings array.
        sViewsWithIds.put(R.id.web_container, 3);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // dirty flag
    private long mDirtyFlags = -1L;

    public WebFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: 0 is the root ConstraintLayout, 1 the app bar, 2 the
        // preview pager and 3 the container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private WebFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots: 0 for webTitle, 1 for imageInitShow and 2 for
        // imageUrls. These slots are used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
                , (com.cn.cs.ui.view.navigation.WebBar) bindings[1], (android.widget.LinearLayout) bindings[3]
                , (androidx.viewpager2.widget.ViewPager2) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.webAppBar.setTag(null);
        this.webImagePreview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 marks everything as stale, and every mask tested in executeBindings
            // includes it. The other bits are 0x1 for webTitle, 0x2 for imageInitShow, 0x4 for
            // imageUrls and 0x8 for the view model itself.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than viewModel, telling the caller this layout has no
        // such variable.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.cn.cs.web.view.browser.WebViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cn.cs.web.view.browser.WebViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 is in all three masks, since a new model can change the title, the
            // visibility and the images.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true tells the base
        // class to request a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelWebTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelImageInitShow((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2:
                return onChangeViewModelImageUrls((androidx.databinding.ObservableList<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelWebTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelWebTitle, int fieldId) {
        // Only a whole-object change (BR._all, which ObservableField sends on set) counts; any
        // other property id leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelImageInitShow(androidx.databinding.ObservableField<java.lang.Integer> ViewModelImageInitShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelImageUrls(androidx.databinding.ObservableList<java.lang.String> ViewModelImageUrls, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives mid-bind then
        // sets a fresh bit and causes another pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelWebTitleGet = null;
        com.cn.cs.web.view.browser.WebViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelWebTitle = null;
        java.lang.Integer viewModelImageInitShowGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelImageInitShow = null;
        boolean viewModelImageUrlsSizeInt0Int2 = false;
        int viewModelImageUrlsSizeInt0Int2Viewbin1 = 0;
        int viewModelImageUrlsSizeInt0 = 0;
        int viewModelImageInitShowGetInt = 0;
        androidx.databinding.ObservableList<java.lang.String> viewModelImageUrls = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.webTitle
                    viewModelWebTitle = viewModel.webTitle;
                }
                // This moves the slot-0 listener to the current field, or drops it when the model
                // or field is null, so later set() calls reach onChangeViewModelWebTitle.
                updateRegistration(0, viewModelWebTitle);


                if (viewModelWebTitle != null) {
                    // read viewModel.webTitle.get()
                    viewModelWebTitleGet = viewModelWebTitle.get();
                }
            }
            // 0x1e covers a change to either image observable, because the adapter needs both the
            // URL list and the start index.
            if ((dirtyFlags & 0x1eL) != 0) {

                if (viewModel != null) {
                    // read viewModel.imageInitShow
                    viewModelImageInitShow = viewModel.imageInitShow;
                    // read viewModel.imageUrls
                    viewModelImageUrls = viewModel.imageUrls;
                }
                updateRegistration(1, viewModelImageInitShow);
                updateRegistration(2, viewModelImageUrls);


                // A null field or value leaves this null, and safeUnbox below turns null into 0,
                // so the adapter then starts at index 0.
                if (viewModelImageInitShow != null) {
                    // read viewModel.imageInitShow.get()
                    viewModelImageInitShowGet = viewModelImageInitShow.get();
                }
                if (viewModelImageUrls != null) {
                    // read viewModel.imageUrls.size()
                    viewModelImageUrlsSizeInt0 = viewModelImageUrls.size();
                }


                // read ViewModel.imageInitShow.get()
                viewModelImageInitShowGetInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelImageInitShowGet);
                // 0x1c leaves out imageInitShow, because visibility depends only on the list size.
                // For example, 3 URLs give VISIBLE, while an empty or null list leaves the size at
                // 0 and gives GONE.
                if ((dirtyFlags & 0x1cL) != 0) {
                    // read (viewModel.imageUrls.size() > 0)
                    viewModelImageUrlsSizeInt0Int2 = (viewModelImageUrlsSizeInt0) > (0);
                    if (viewModelImageUrlsSizeInt0Int2) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                    // read (viewModel.imageUrls.size() > 0) ? View.VISIBLE : View.GONE
                    viewModelImageUrlsSizeInt0Int2Viewbin1 = ((viewModelImageUrlsSizeInt0Int2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            this.webAppBar.setTitle(viewModelWebTitleGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.webImagePreview.setVisibility(viewModelImageUrlsSizeInt0Int2Viewbin1);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            // The adapter gets the possibly null list and the start index. This runs when the list
            // or index changes, but not for a title change alone.
            com.cn.cs.web.adapter.WebAdapterBinder.bindWebAdapterForImage(this.webImagePreview, viewModelImageUrls, viewModelImageInitShowGetInt);
        }
    }
}
