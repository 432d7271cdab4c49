/*
 * Keeps the chat text row's icon, host name, content, title and time in step with a
 * ChatTextViewModel. A bit mask records what has changed: one bit for each of the five observable
 * fields, one for a new view model and one for a full refresh. Setters and field-change callbacks
 * only set bits and request a rebind. executeBindings then takes and clears the mask, re-reads
 * only the values whose bits are set, re-registers listeners on those fields and writes the values
 * to the views.
 */
package com.cn.cs.message.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cn.cs.message.BR;

/**
 * Binds ChatTextViewModel's five observable fields to the text row: root [0] is the item layout, binding_1
 * the icon, 2 the host title, 3 the time, 4 the title and 5 the content.
 */
public class ChatTextViewBindingImpl extends ChatTextViewBinding  {

    /**
     * No included layouts and no extra id lookups, so mapBindings finds the views by their binding
     * tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ChatTextViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are located, indexes 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ChatTextViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, one per view model field, from 0 for
        // hostIconUrl to 4 for modifyTime; the views are passed in the order the base class
        // declares them, not by index.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // The tags were only needed to find the views, so they are cleared here.
        this.chatChardContent.setTag(null);
        this.chatChardHostTitle.setTag(null);
        this.chatChardTime.setTag(null);
        this.chatChardTitle.setTag(null);
        this.chatTextHostIcon.setTag(null);
        this.chatTextViewItemLayout.setTag(null);
        setRootTag(root);
        // Starts with every view marked for its first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit, replacing the all-ones starting value; every
                // read mask below includes 0x40, so each view is refreshed.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows this layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.cn.cs.message.view.chattext.ChatTextViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.cn.cs.message.view.chattext.ChatTextViewModel ViewModel) {
        // Bit 0x20 is in every read mask, so a new view model, or null, refreshes all five views
        // and moves each field listener onto the new model's fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding's own viewModel property before the rebind is queued.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings; a slot outside
        // 0 to 4 is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHostIconUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelHostName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelModifyTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHostIconUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelHostIconUrl, int fieldId) {
        // Only a whole-value notification (BR._all, which ObservableField.set sends) marks the
        // icon dirty; returning true asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHostName(androidx.databinding.ObservableField<java.lang.String> ViewModelHostName, int fieldId) {
        // Same rule, with bit 0x2 for the host name.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContent(androidx.databinding.ObservableField<java.lang.String> ViewModelContent, int fieldId) {
        // Same rule, with bit 0x4 for the content.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Same rule, with bit 0x8 for the title.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelModifyTime(androidx.databinding.ObservableField<java.lang.String> ViewModelModifyTime, int fieldId) {
        // Bit 0x10 drives both the time text and its visibility.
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
        synchronized(this) {
            // Taking and clearing the mask under the lock keeps a change flagged during this pass
            // for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works on the same view model even if setViewModel runs
        // meanwhile.
        com.cn.cs.message.view.chattext.ChatTextViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelHostIconUrl = null;
        java.lang.String viewModelHostIconUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHostName = null;
        java.lang.String viewModelHostNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelContent = null;
        java.lang.String viewModelContentGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelModifyTime = null;
        java.lang.String viewModelModifyTimeGet = null;
        boolean viewModelModifyTimeIsEmpty = false;
        int viewModelModifyTimeVisibility = 0;

        // 0x7f covers bits 0 to 6; when none of them is set there is nothing to read.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x61 is the icon field (0x1), a new view model (0x20) or a full refresh (0x40);
            // after setViewModel only 0x20 is set, and this block still runs.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hostIconUrl
                        viewModelHostIconUrl = viewModel.hostIconUrl;
                    }
                    // Moves the slot-0 listener to the current field, or drops it when the field
                    // is null, so later icon changes come back as localFieldId 0.
                    updateRegistration(0, viewModelHostIconUrl);


                    if (viewModelHostIconUrl != null) {
                        // read viewModel.hostIconUrl.get()
                        viewModelHostIconUrlGet = viewModelHostIconUrl.get();
                    }
            }

            // Mask 0x62: host name field, new view model or full refresh.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hostName
                        viewModelHostName = viewModel.hostName;
                    }
                    updateRegistration(1, viewModelHostName);


                    if (viewModelHostName != null) {
                        // read viewModel.hostName.get()
                        viewModelHostNameGet = viewModelHostName.get();
                    }
            }

            // Mask 0x64: content field, new view model or full refresh.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.content
                        viewModelContent = viewModel.content;
                    }
                    updateRegistration(2, viewModelContent);


                    if (viewModelContent != null) {
                        // read viewModel.content.get()
                        viewModelContentGet = viewModelContent.get();
                    }
            }

            // Mask 0x68: title field, new view model or full refresh.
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

            // Mask 0x70: time field, new view model or full refresh.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.modifyTime
                        viewModelModifyTime = viewModel.modifyTime;
                    }
                    updateRegistration(4, viewModelModifyTime);


                    if (viewModelModifyTime != null) {
                        // read viewModel.modifyTime.get()
                        viewModelModifyTimeGet = viewModelModifyTime.get();
                    }


                    // A null time leaves isEmpty false, so the time view stays VISIBLE.
                    if (viewModelModifyTimeGet != null) {
                        // read viewModel.modifyTime.get().isEmpty()
                        viewModelModifyTimeIsEmpty = viewModelModifyTimeGet.isEmpty();
                    }
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelModifyTimeIsEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.modifyTime.get().isEmpty() ? View.GONE : View.VISIBLE
                    viewModelModifyTimeVisibility = ((viewModelModifyTimeIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Each write uses the same mask as its read; a mismatch would set the view from a local
        // that is still null and blank it.
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatChardContent, viewModelContentGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatChardHostTitle, viewModelHostNameGet);
        }
        // Text and visibility change together because both come from the one modifyTime read.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatChardTime, viewModelModifyTimeGet);
            this.chatChardTime.setVisibility(viewModelModifyTimeVisibility);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatChardTitle, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The icon URL, null when there is no view model or field, is handed to
            // UpgradeBindAdapter's web image loader.
            com.cn.cs.ui.binder.UpgradeBindAdapter.bindAdapterForWebImageLoad(this.chatTextHostIcon, viewModelHostIconUrlGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hostIconUrl
        flag 1 (0x2L): viewModel.hostName
        flag 2 (0x4L): viewModel.content
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): viewModel.modifyTime
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidateAll
        flag 7 (0x80L): viewModel.modifyTime.get().isEmpty() ? View.GONE : View.VISIBLE
        flag 8 (0x100L): viewModel.modifyTime.get().isEmpty() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
