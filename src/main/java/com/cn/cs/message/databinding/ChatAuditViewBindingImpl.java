/*
 * Carries the audit chat item's view model into its views and keeps the views in step with it. Any
 * of three things sets a bit in mDirtyFlags and requests a rebind: setting the view model, calling
 * invalidateAll, or a change on one of seven observable fields. executeBindings later takes and
 * clears those bits. It then reads only the fields whose bits are set and re-registers listeners
 * on them. Finally it writes text, visibility, the host icon and the form rows to the matching
 * views. Every access to mDirtyFlags synchronizes on this binding, so flagging and the
 * take-and-clear step never interleave.
 */
package com.cn.cs.message.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cn.cs.message.BR;

public class ChatAuditViewBindingImpl extends ChatAuditViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts and no extra id-only views to map, so both lookup
        // tables are null.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView6;

    public ChatAuditViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 8 views, indexes 0 to 7, from the inflated tree, and the private
        // constructor hands them out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ChatAuditViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, one per watched field (slots 0 to 6 in
        // onFieldChange). The indexes pick views for each field: for example, bindings[0] is the
        // root ConstraintLayout, and bindings[6] is the LinearLayout kept in this class.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Each mapped view's tag is reset to null once mapBindings has collected the views.
        this.cardContent.setTag(null);
        this.cardStatus.setTag(null);
        this.cardTime.setTag(null);
        this.cardTitle.setTag(null);
        this.chatAuditHostIcon.setTag(null);
        this.chatAuditViewItemLayout.setTag(null);
        this.chatChardHostTitle.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view even without a model. In that
        // case all texts become null and cardTime stays VISIBLE, because a null time never reaches
        // isEmpty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns flag 8 (0x100) rather than OR-ing it. Every read and write mask in
                // executeBindings contains 0x100, so this one bit refreshes all seven views.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including bits added since the last pass, means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is recognised. Any other id changes nothing and returns false, so the
        // caller knows the variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.cn.cs.message.view.chataudit.ChatAuditViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.cn.cs.message.view.chataudit.ChatAuditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 7 (0x80) is in every group mask in executeBindings. Replacing the model
            // therefore rereads all seven fields and moves every listener onto the new model's
            // observables.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings: slot 0
        // is hostIconUrl and slot 6 is modifyTime. Returning true tells the base class a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHostIconUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelForm((androidx.databinding.ObservableList<java.util.Map<java.lang.String, java.lang.String>>) object, fieldId);
            case 2 :
                return onChangeViewModelHostName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelModifyTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHostIconUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelHostIconUrl, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty. A notification for any other
        // property id is ignored and returns false. The six handlers below follow the same rule,
        // each with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelForm(androidx.databinding.ObservableList<java.util.Map<java.lang.String, java.lang.String>> ViewModelForm, int fieldId) {
        // Sets flag 1 (0x2), so the next pass rereads form and passes it again to the adapter that
        // fills mboundView6.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHostName(androidx.databinding.ObservableField<java.lang.String> ViewModelHostName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContent(androidx.databinding.ObservableField<java.lang.String> ViewModelContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatus(androidx.databinding.ObservableField<java.lang.String> ViewModelStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelModifyTime(androidx.databinding.ObservableField<java.lang.String> ViewModelModifyTime, int fieldId) {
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
        // Copies and zeroes the flags under the lock. A change flagged while this pass runs then
        // lands in a fresh mDirtyFlags and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cn.cs.message.view.chataudit.ChatAuditViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelHostIconUrl = null;
        java.lang.String viewModelContentGet = null;
        androidx.databinding.ObservableList<java.util.Map<java.lang.String, java.lang.String>> viewModelForm = null;
        java.lang.String viewModelHostIconUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelStatusGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStatus = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelContent = null;
        boolean viewModelModifyTimeIsEmpty = false;
        int viewModelModifyTimeVisibility = 0;
        java.lang.String viewModelModifyTimeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHostName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelModifyTime = null;
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelHostNameGet = null;

        // 0x1ff covers flags 0 through 8. Every write mask below lies inside it, so when none of
        // these bits is set, no field is read and no view is written.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each group mask combines one field bit with flags 7 and 8. For example, setViewModel
            // sets 0x80, and 0x80 & 0x181 is nonzero, so hostIconUrl is read again.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hostIconUrl
                        viewModelHostIconUrl = viewModel.hostIconUrl;
                    }
                    // Points slot 0 at the field just read, replacing any listener on a previous
                    // model's field. When viewModel is null the field is null and the slot is left
                    // without a listener.
                    updateRegistration(0, viewModelHostIconUrl);


                    if (viewModelHostIconUrl != null) {
                        // read viewModel.hostIconUrl.get()
                        viewModelHostIconUrlGet = viewModelHostIconUrl.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.form
                        viewModelForm = viewModel.form;
                    }
                    // The list is registered here but its contents are not read; it goes unread to
                    // the form adapter below.
                    updateRegistration(1, viewModelForm);
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hostName
                        viewModelHostName = viewModel.hostName;
                    }
                    updateRegistration(2, viewModelHostName);


                    if (viewModelHostName != null) {
                        // read viewModel.hostName.get()
                        viewModelHostNameGet = viewModelHostName.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.content
                        viewModelContent = viewModel.content;
                    }
                    updateRegistration(3, viewModelContent);


                    if (viewModelContent != null) {
                        // read viewModel.content.get()
                        viewModelContentGet = viewModelContent.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.status
                        viewModelStatus = viewModel.status;
                    }
                    updateRegistration(4, viewModelStatus);


                    if (viewModelStatus != null) {
                        // read viewModel.status.get()
                        viewModelStatusGet = viewModelStatus.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateRegistration(5, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            // Worked case: setting modifyTime to an empty string raises flag 6 (0x40). 0x40 &
            // 0x1c0 is nonzero, isEmpty is true, and cardTime gets GONE. A null string skips
            // isEmpty, leaving it false, so cardTime stays VISIBLE.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.modifyTime
                        viewModelModifyTime = viewModel.modifyTime;
                    }
                    updateRegistration(6, viewModelModifyTime);


                    if (viewModelModifyTime != null) {
                        // read viewModel.modifyTime.get()
                        viewModelModifyTimeGet = viewModelModifyTime.get();
                    }


                    if (viewModelModifyTimeGet != null) {
                        // read viewModel.modifyTime.get().isEmpty()
                        viewModelModifyTimeIsEmpty = viewModelModifyTimeGet.isEmpty();
                    }
                // Records the chosen branch as flag 10 (empty) or flag 9 (not empty) on the local
                // copy only. The visibility value is then computed directly from the same boolean.
                if((dirtyFlags & 0x1c0L) != 0) {
                    if(viewModelModifyTimeIsEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.modifyTime.get().isEmpty() ? View.GONE : View.VISIBLE
                    viewModelModifyTimeVisibility = ((viewModelModifyTimeIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // The write phase reuses the read masks, so a view is touched only when its field, the
        // model or invalidateAll was flagged. A null value from a missing model is still written.
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardContent, viewModelContentGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardStatus, viewModelStatusGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // Text and visibility are written together because both come from modifyTime.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardTime, viewModelModifyTimeGet);
            this.cardTime.setVisibility(viewModelModifyTimeVisibility);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardTitle, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The host icon is loaded from the URL by an adapter in the ui module. That adapter
            // also receives null when there is no model or URL.
            com.cn.cs.ui.binder.UpgradeBindAdapter.bindAdapterForWebImageLoad(this.chatAuditHostIcon, viewModelHostIconUrlGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatChardHostTitle, viewModelHostNameGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // Hands the form list to the message module's adapter, which fills the LinearLayout
            // held in mboundView6.
            com.cn.cs.message.adapter.MessageAdapterBinder.bindAdapterForMessageFormMaps(this.mboundView6, viewModelForm);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hostIconUrl
        flag 1 (0x2L): viewModel.form
        flag 2 (0x4L): viewModel.hostName
        flag 3 (0x8L): viewModel.content
        flag 4 (0x10L): viewModel.status
        flag 5 (0x20L): viewModel.title
        flag 6 (0x40L): viewModel.modifyTime
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): invalidateAll
        flag 9 (0x200L): viewModel.modifyTime.get().isEmpty() ? View.GONE : View.VISIBLE
        flag 10 (0x400L): viewModel.modifyTime.get().isEmpty() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
