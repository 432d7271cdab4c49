/*
 * Binds a ChatCardForLocalSearchViewModel to a chat card of nine views: host icon, host name,
 * title, content, modification time, a form container, a divider and an action container. Setting
 * the view model, or a change in any of its seven observable fields, sets one bit in mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears those bits under the object lock.
 * It re-reads only the dirty fields, re-registers listeners on them and writes the values into the
 * views. Bits 0x1 to 0x40 match the local field ids 0 to 6 used in onFieldChange, 0x80 marks a new
 * view model and 0x100 a full refresh.
 */
package com.cn.cs.message.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cn.cs.message.BR;

public class ChatCardLocalViewBindingImpl extends ChatCardLocalViewBinding  {

    /**
     * The layout has no included layouts and no views found by id alone, so both tables passed to
     * mapBindings stay null.
     */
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
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.view.View mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;

    public ChatCardLocalViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the nine tagged views of the root into an array whose index i matches
        // bindings[i] in the private constructor, so this count and those indexes must change
        // together with the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ChatCardLocalViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable fields tracked, ids 0 to 6 in onFieldChange. The array
        // slots map to the base class fields by position, so this order decides which view each
        // public field refers to.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared once the views are mapped. setRootTag then ties the root to this
        // binding, and invalidateAll schedules the first full bind.
        this.cardContent.setTag(null);
        this.cardTime.setTag(null);
        this.cardTitle.setTag(null);
        this.chatCardHostIcon.setTag(null);
        this.chatCardViewItemLayout.setTag(null);
        this.chatChardHostTitle.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them, discarding the initial all-ones
                // value. Bit 0x100 is in every mask that executeBindings checks, so the next pass
                // reads every field and writes every view.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any change until executeBindings copies and zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id stores nothing and returns false. A value of
        // another type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.cn.cs.message.view.chatcard.ChatCardForLocalSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cn.cs.message.view.chatcard.ChatCardForLocalSearchViewModel ViewModel) {
        // Bit 0x80 is in every field mask, so the next pass re-reads and re-registers all seven
        // fields of the new model. When the model is null, every view receives the null or default
        // values instead.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps a change on a registered observable to its dirty bit through the local id given to
        // updateRegistration. An unknown id sets nothing and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHostIconUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelForm((androidx.databinding.ObservableList<java.util.Map<java.lang.String,java.lang.String>>) object, fieldId);
            case 2 :
                return onChangeViewModelAction((androidx.databinding.ObservableList<java.util.Map<java.lang.String,java.lang.String>>) object, fieldId);
            case 3 :
                return onChangeViewModelHostName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelModifyTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHostIconUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelHostIconUrl, int fieldId) {
        // Only a notification for the whole object (BR._all) sets bit 0x1 and returns true. Any
        // other field id returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    /**
     * Same rule with bit 0x2, which executeBindings tests through mask 0x182 to refresh the form
     * container.
     */
    private boolean onChangeViewModelForm(androidx.databinding.ObservableList<java.util.Map<java.lang.String,java.lang.String>> ViewModelForm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds mask 0x184, so one change to the action list refreshes the divider visibility,
     * the action content and the orientation together.
     */
    private boolean onChangeViewModelAction(androidx.databinding.ObservableList<java.util.Map<java.lang.String,java.lang.String>> ViewModelAction, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelHostName(androidx.databinding.ObservableField<java.lang.String> ViewModelHostName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelContent(androidx.databinding.ObservableField<java.lang.String> ViewModelContent, int fieldId) {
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
    /**
     * Bit 0x40 feeds mask 0x1c0, which drives both the time text and its visibility.
     */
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
        // Copying and zeroing the flags in one locked step matters for changes that arrive during
        // this pass. They set fresh bits and are bound in the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the model or a field is null: null text
        // and icon URL, a null list, and an action size of 0.
        java.lang.String viewModelHostIconUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHostIconUrl = null;
        int viewModelActionSize3ViewModelAction = 0;
        androidx.databinding.ObservableList<java.util.Map<java.lang.String,java.lang.String>> viewModelForm = null;
        androidx.databinding.ObservableList<java.util.Map<java.lang.String,java.lang.String>> viewModelAction = null;
        boolean viewModelActionSize3CountViewModelAction3 = false;
        java.lang.String viewModelHostNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHostName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelContent = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        com.cn.cs.message.view.chatcard.ChatCardForLocalSearchViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelModifyTime = null;
        java.lang.String viewModelContentGet = null;
        int viewModelActionSize3Size3Viewviewmessage = 0;
        java.lang.String viewModelTitleGet = null;
        boolean isEmptyViewModelModifyTimeGetBoolean = false;
        int viewModelModifyTime9ViewviewGONEViewViewVISIBLE = 0;
        java.lang.String viewModelModifyTimeGet = null;

        // 0x1ff covers all nine tracked bits. Each inner mask joins 0x100, 0x80 and one field bit;
        // for example, 0x181 = 0x100 | 0x80 | 0x1 for the host icon.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hostIconUrl
                        viewModelHostIconUrl = viewModel.hostIconUrl;
                    }
                    // Runs even when the field is null, which keeps the registration for id 0 in
                    // step with the current model's field. Later changes to that field come back
                    // through onFieldChange with id 0.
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
                    updateRegistration(1, viewModelForm);
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.action
                        viewModelAction = viewModel.action;
                    }
                    updateRegistration(2, viewModelAction);

                    // A null action list counts as size 0. For example, 5 actions give vertical
                    // orientation and a visible divider, 2 give horizontal and visible, and 0 give
                    // horizontal with the divider gone.
                    int viewModelActionSize = 0;
                    if (viewModelAction != null) {
                        // read viewModel.action.size()
                        viewModelActionSize = viewModelAction.size();
                    }

                    // read viewModel.action.size() > 3
                    viewModelActionSize3CountViewModelAction3 = viewModelActionSize > 3;
                    boolean viewModelActionSize3Count0ViewModelAction0 = viewModelActionSize > 0;
                if((dirtyFlags & 0x184L) != 0) {
                    if(viewModelActionSize3CountViewModelAction3) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x184L) != 0) {
                    if(viewModelActionSize3Count0ViewModelAction0) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    viewModelActionSize3Size3Viewviewmessage = ((viewModelActionSize3CountViewModelAction3) ? (android.widget.LinearLayout.VERTICAL) : (android.widget.LinearLayout.HORIZONTAL));
                    viewModelActionSize3ViewModelAction = ((viewModelActionSize3Count0ViewModelAction0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hostName
                        viewModelHostName = viewModel.hostName;
                    }
                    // Id 3 ties later host name changes to bit 0x8 and mask 0x188.
                    updateRegistration(3, viewModelHostName);


                    if (viewModelHostName != null) {
                        // read viewModel.hostName.get()
                        viewModelHostNameGet = viewModelHostName.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.content
                        viewModelContent = viewModel.content;
                    }
                    updateRegistration(4, viewModelContent);


                    if (viewModelContent != null) {
                        // read viewModel.content.get()
                        viewModelContentGet = viewModelContent.get();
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


                    // An empty string hides the time view. A null string leaves the flag false, so
                    // the view stays visible with null text. For example, "" gives GONE, while
                    // null or "10:30" gives VISIBLE.
                    if (viewModelModifyTimeGet != null) {
                        // read viewModel.modifyTime.get().isEmpty()
                        isEmptyViewModelModifyTimeGetBoolean = viewModelModifyTimeGet.isEmpty();
                    }
                if((dirtyFlags & 0x1c0) != 0) {
                    if(isEmptyViewModelModifyTimeGetBoolean) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.modifyTime.get().isEmpty() ? View.GONE : View.VISIBLE
                    viewModelModifyTime9ViewviewGONEViewViewVISIBLE = ((isEmptyViewModelModifyTimeGetBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Each view is written only under the same mask that read its value above. A view whose
        // bits are clear keeps what it showed before.
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardContent, viewModelContentGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardTime, viewModelModifyTimeGet);
            // Text and visibility come from the same read, so a hidden time view also gets its
            // text cleared to the empty value.
            this.cardTime.setVisibility(viewModelModifyTime9ViewviewGONEViewViewVISIBLE);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardTitle, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The URL may be null here when the model or field is null; what is shown then is left
            // to bindAdapterForWebImageLoad.
            com.cn.cs.ui.binder.UpgradeBindAdapter.bindAdapterForWebImageLoad(this.chatCardHostIcon, viewModelHostIconUrlGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatChardHostTitle, viewModelHostNameGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // The observable list object is passed as read, not its items, and may be null.
            com.cn.cs.message.adapter.MessageAdapterBinder.bindAdapterForMessageFormMaps(this.mboundView6, viewModelForm);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // Visibility, content and orientation all come from one read of the action list, so
            // they always agree with each other within a pass.
            this.mboundView7.setVisibility(viewModelActionSize3ViewModelAction);
            com.cn.cs.message.adapter.MessageAdapterBinder.bindAdapterForMessageActionMaps(this.mboundView8, viewModelAction);
            this.mboundView8.setOrientation(viewModelActionSize3Size3Viewviewmessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
