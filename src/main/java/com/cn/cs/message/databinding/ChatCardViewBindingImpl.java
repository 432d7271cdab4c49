/*
 * Binds a chat card layout to a ChatCardViewModel. The host icon URL, host name, title, content
 * and modify time go to their views, the form list fills one LinearLayout, and the action list
 * fills another LinearLayout and also decides its orientation and whether a separator is shown.
 * Each of the seven observable view-model fields is registered in a local slot from 0 to 6, and
 * sets its own bit in mDirtyFlags when it reports a whole-object change. Bit 7 marks a new view
 * model and bit 8 marks a full invalidation. executeBindings later takes and clears those bits
 * under the object lock, re-reads only the fields whose masks match and pushes their values to the
 * views.
 */
package com.cn.cs.message.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cn.cs.message.BR;
import com.cn.cs.message.R;

/**
 * The superclass receives every view it exposes from the single array that mapBindings builds in
 * the public constructor.
 */
public class ChatCardViewBindingImpl extends ChatCardViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts, so there is nothing to map for them.
        sIncludes = null;
        // Views with an id but no binding expression get fixed slots 9 and 10, after slots 0 to 8
        // used by the bound views, so mapBindings can put them in the 11-entry array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chat_card_view_item_layout, 9);
        sViewsWithIds.put(R.id.linearLayout2, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.view.View mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;

    public ChatCardViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the length of the bindings array, covering slots 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ChatCardViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable fields this binding can listen to, matching registration
        // slots 0 to 6 handled in onFieldChange.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags on the bound views once each one has been placed in its slot.
        this.cardContent.setTag(null);
        this.cardTitle.setTag(null);
        this.chatCardHostIcon.setTag(null);
        this.chatChardHostTitle.setTag(null);
        this.inBoxLineOuter.setTag(null);
        // Views 6 to 8 are not passed to the superclass, so this class keeps them privately: slot
        // 6 for the form list, 7 for the action separator and 8 for the action list.
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Runs last so that every view is in place before the first full rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of OR-ing. Flag 8 (0x100) is inside every mask that
                // executeBindings tests, so this bit alone forces every field to be re-read and
                // every view to be written.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including flag 8 left by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // viewModel is the only variable this binding knows. Any other id changes nothing and
        // returns false. A value of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.cn.cs.message.view.chatcard.ChatCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cn.cs.message.view.chatcard.ChatCardViewModel ViewModel) {
        // The field is stored before the flag is set, so the next pass reads the new model. Flag 7
        // (0x80) is in all seven field masks, so a new model, or null, re-reads and re-registers
        // every field.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration. A change
        // from any slot outside 0 to 6 returns false and is ignored.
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
        // Only a whole-object change (BR._all) sets flag 0. Returning true asks for a rebind, and
        // any other field id returns false and leaves the views as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelForm(androidx.databinding.ObservableList<java.util.Map<java.lang.String,java.lang.String>> ViewModelForm, int fieldId) {
        // Same rule for the form list, which sets flag 1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAction(androidx.databinding.ObservableList<java.util.Map<java.lang.String,java.lang.String>> ViewModelAction, int fieldId) {
        // Same rule for the action list, which sets flag 2. That flag drives the action binder,
        // the separator and the orientation together.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared in one locked step. A change that arrives while the
            // views are being set therefore sets fresh bits for another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelHostIconUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHostIconUrl = null;
        androidx.databinding.ObservableList<java.util.Map<java.lang.String,java.lang.String>> viewModelForm = null;
        int viewModelActionSize = 0;
        androidx.databinding.ObservableList<java.util.Map<java.lang.String,java.lang.String>> viewModelAction = null;
        java.lang.String viewModelHostNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHostName = null;
        java.lang.String viewModelContentGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelContent = null;
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        boolean viewModelActionSizeInt3Viewmo = false;
        boolean viewModelActionViewModelActionSizeInt1 = false;
        java.lang.String viewModelModifyTimeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelModifyTime = null;
        com.cn.cs.message.view.chatcard.ChatCardViewModel viewModel = mViewModel;

        // 0x1ff covers flags 0 to 8. Every mask tested later lies inside it, so when none of these
        // bits is set nothing is read and no view is touched.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is flags 0, 7 and 8: the icon field changed, the model was replaced, or
            // everything was invalidated.
            if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hostIconUrl
                        viewModelHostIconUrl = viewModel.hostIconUrl;
                    }
                    // Points slot 0 at the current model's field so that its later changes reach
                    // onFieldChange as slot 0.
                    updateRegistration(0, viewModelHostIconUrl);


                // A null model or field leaves the URL null, and that null is what the image
                // binder receives.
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
            // 0x184 is flags 2, 7 and 8. The action list's size is read here because both the
            // separator and the orientation below depend on it.
            if ((dirtyFlags & 0x184L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.action
                        viewModelAction = viewModel.action;
                    }
                    updateRegistration(2, viewModelAction);


                // A null action list counts as size 0.
                if (viewModelAction != null) {
                    // read viewModel.action.size()
                    viewModelActionSize = viewModelAction.size();
                }


                // read viewModel.action.size() > 3
                viewModelActionSizeInt3Viewmo = (viewModelActionSize) > (3);
                // read viewModel.action.size() > 0
                viewModelActionViewModelActionSizeInt1 = (viewModelActionSize) > (0);
            // These bits go only into the local copy and record which branch each size test took.
            // For example, size 4 sets 0x400 and 0x1000, and size 0 sets 0x200 and 0x800.
            if((dirtyFlags & 0x184L) != 0) {
                if(viewModelActionSizeInt3Viewmo) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x184L) != 0) {
                if(viewModelActionViewModelActionSizeInt1) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            }
            // 0x188 is flags 3, 7 and 8, for the host name.
            if ((dirtyFlags & 0x188L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hostName
                        viewModelHostName = viewModel.hostName;
                    }
                    updateRegistration(3, viewModelHostName);


                if (viewModelHostName != null) {
                    // read viewModel.hostName.get()
                    viewModelHostNameGet = viewModelHostName.get();
                }
            }
            // 0x190 is flags 4, 7 and 8, for the content text.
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
            // 0x1a0 is flags 5, 7 and 8, for the title.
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
            // 0x1c0 is flags 6, 7 and 8, for the modify time.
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
            }
        }
        // Each view is written only when its field's mask matched above, so a change to one field
        // leaves the other views untouched. A null string is passed on unchanged.
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardContent, viewModelContentGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardTitle, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The icon goes through a binder from the ui package that takes the URL string, which
            // may be null.
            com.cn.cs.ui.binder.UpgradeBindAdapter.bindAdapterForWebImageLoad(this.chatCardHostIcon, viewModelHostIconUrlGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatChardHostTitle, viewModelHostNameGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // The form list, which may be null, is passed whole to a binder that works on the
            // LinearLayout in slot 6.
            com.cn.cs.message.adapter.MessageAdapterBinder.bindAdapterForMessageFormMaps(this.mboundView6, viewModelForm);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // The separator is shown only when there is at least one action. Size 0, or a null
            // list, sets it to GONE, so it takes no space.
            this.mboundView7.setVisibility(((viewModelActionSize) > (0)) ? android.view.View.VISIBLE : android.view.View.GONE);
            com.cn.cs.message.adapter.MessageAdapterBinder.bindAdapterForMessageActionMaps(this.mboundView8, viewModelAction);
            // More than three actions stack vertically. For example, 4 actions give VERTICAL,
            // while 3 stay HORIZONTAL.
            this.mboundView8.setOrientation(((viewModelActionSize) > (3)) ? android.widget.LinearLayout.VERTICAL : android.widget.LinearLayout.HORIZONTAL);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // The modify time is shown exactly as the string the field holds, and no formatting
            // happens here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelModifyTimeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hostIconUrl
        flag 1 (0x2L): viewModel.form
        flag 2 (0x4L): viewModel.action
        flag 3 (0x8L): viewModel.hostName
        flag 4 (0x10L): viewModel.content
        flag 5 (0x20L): viewModel.title
        flag 6 (0x40L): viewModel.modifyTime
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): viewModel.action.size() > 3 is false
        flag 10 (0x400L): viewModel.action.size() > 3 is true
        flag 11 (0x800L): viewModel.action.size() > 0 is false
        flag 12 (0x1000L): viewModel.action.size() > 0 is true
    flag mapping end*/
}
