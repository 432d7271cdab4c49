/*
 * Keeps an inbox card's views in step with an InboxCardViewModel. Five observable fields of the
 * view model feed the title, content, data and subscript text views and the icon image. Setters
 * and field-change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock, re-reads only the fields whose masks match,
 * moves listener registrations onto them and pushes the values into the views. The bit layout
 * follows the flag mapping at the end of the class, where bit 5 is the view model itself and bit 6
 * a full invalidation.
 */
package com.cn.cs.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cn.cs.message.BR;
import com.cn.cs.message.R;

public class InboxCardViewBindingImpl extends InboxCardViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by resource id get fixed slots 6 to 8 in the bindings array; slots 0 to 5
        // hold the other views the constructor casts out of that array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.inboxCard_hide, 6);
        sViewsWithIds.put(R.id.inboxCard_del, 7);
        sViewsWithIds.put(R.id.inboxCard_surface, 8);
    }

    public InboxCardViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns nine entries, one more than the highest slot
        // index 8 used here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private InboxCardViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 5 reserves one listener slot per observable field, which are the same ids 0 to
        // 4 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (com.daimajia.swipe.SwipeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Each bound view's tag is reset to null once the view has been captured into its field.
        this.inboxCardContent.setTag(null);
        this.inboxCardData.setTag(null);
        this.inboxCardIcon.setTag(null);
        this.inboxCardSubscript.setTag(null);
        this.inboxCardSwiper.setTag(null);
        this.inboxCardTitle.setTag(null);
        // Links the root view to this binding so the binding can be looked up again from that
        // view.
        setRootTag(root);
        // Starting fully invalidated makes the first executeBindings read every field and register
        // every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning bit 6 alone is enough, because every read mask in executeBindings
                // (0x61, 0x62, 0x64, 0x68, 0x70) contains 0x40, so every view is rebound.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bits stay set from an invalidation, a setter or a field change until executeBindings
            // copies and zeroes them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is recognised; any other id leaves the binding untouched and
        // returns false, and a value of the wrong type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.cn.cs.message.view.inboxcard.InboxCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.cn.cs.message.view.inboxcard.InboxCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 5 is in every read mask, so a new view model, or null, makes all five fields
            // re-read and their listeners move to the new model's fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; returning true reports that
        // something became dirty and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIconUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSubscript((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelData((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIconUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelIconUrl, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0; any other field id is ignored and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContent(androidx.databinding.ObservableField<java.lang.String> ViewModelContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern with bit 2, which drives only the subscript text.
     */
    private boolean onChangeViewModelSubscript(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSubscript, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelData(androidx.databinding.ObservableField<java.lang.String> ViewModelData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means changes that arrive while the views are being
        // updated set fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelContentGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelContent = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelData = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSubscript = null;
        com.cn.cs.message.view.inboxcard.InboxCardViewModel viewModel = mViewModel;
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelIconUrlGet = null;
        java.lang.String viewModelDataGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelSubscriptGetInteger = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelIconUrl = null;
        java.lang.Integer viewModelSubscriptGet1 = null;

        // 0x7f covers bits 0 to 6; with none of them set, nothing is read and every view update
        // below is skipped as well.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Mask 0x61 is the iconUrl bit plus the view-model and invalidate bits: a change to
            // iconUrl alone (0x01) enters only this block, so only the icon is rebound.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.iconUrl
                        viewModelIconUrl = viewModel.iconUrl;
                    }
                    // This runs even when viewModel is null, so a null field removes the slot 0
                    // listener instead of leaving it on the old model's field.
                    updateRegistration(0, viewModelIconUrl);


                    if (viewModelIconUrl != null) {
                        // read viewModel.iconUrl.get()
                        viewModelIconUrlGet = viewModelIconUrl.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.content
                        viewModelContent = viewModel.content;
                    }
                    updateRegistration(1, viewModelContent);


                    if (viewModelContent != null) {
                        // read viewModel.content.get()
                        viewModelContentGet = viewModelContent.get();
                    }
            }
            // safeUnbox turns a missing or null subscript into 0, so the text reads "0" rather
            // than "null"; a stored value of 12 shows as "12".
            if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.subscript
                        viewModelSubscript = viewModel.subscript;
                    }
                    updateRegistration(2, viewModelSubscript);


                    if (viewModelSubscript != null) {
                        // read viewModel.subscript.get()
                        viewModelSubscriptGet1 = viewModelSubscript.get();
                    }


                    // read String.valueOf(viewModel.subscript.get())
                    viewModelSubscriptGetInteger = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(viewModelSubscriptGet1));
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateRegistration(3, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.data
                        viewModelData = viewModel.data;
                    }
                    updateRegistration(4, viewModelData);


                    if (viewModelData != null) {
                        // read viewModel.data.get()
                        viewModelDataGet = viewModelData.get();
                    }
            }
        }
        // Views are written only after all reads, and each write uses the same mask as its read
        // block, so a skipped block never pushes its still-null local into a view.
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inboxCardContent, viewModelContentGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inboxCardData, viewModelDataGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The icon URL is handed to MessageAdapterBinder as a string that is null when the
            // view model or its iconUrl field is null.
            com.cn.cs.message.adapter.MessageAdapterBinder.bindAdapterForMessageImage(this.inboxCardIcon, viewModelIconUrlGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inboxCardSubscript, viewModelSubscriptGetInteger);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inboxCardTitle, viewModelTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.iconUrl
        flag 1 (0x2L): viewModel.content
        flag 2 (0x4L): viewModel.subscript
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): viewModel.data
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
