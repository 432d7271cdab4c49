/*
 * Binds user_info_fragment to a UserInfoViewModel: seven user fields, each a
 * MutableLiveData<String>, go into five SingleLine suffixes and two TextViews, and the app bar
 * gets its back action. State lives in mDirtyFlags: bits 0 to 6 mark one LiveData each, bit 7
 * (0x80) a new view model and bit 8 (0x100) a full refresh. onFieldChange and setViewModel set
 * bits and invalidateAll replaces them; executeBindings takes and clears them, then re-reads each
 * field whose mask matches and writes only those views. Every field mask contains bits 7 and 8, so
 * a new view model or a full refresh redoes all seven.
 */
package com.cn.cs.organize.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.cn.cs.organize.BR;
import com.cn.cs.organize.R;
import com.cn.cs.organize.view.userinfo.UserInfoViewModel;
import com.cn.cs.ui.binder.CommonBindAdapter;
import com.cn.cs.ui.view.display.SingleLine;
import com.cn.cs.ui.view.navigation.AppBar;

/**
 * Binding for user_info_fragment. Reads seven LiveData strings from the view model and pushes each
 * into the view of the same name. Bits in mDirtyFlags record which parts need updating.
 */
public class UserInfoFragmentBindingImpl extends UserInfoFragmentBinding {

    /**
     * No included layouts, so no child bindings are created or checked for pending work.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views that have an id but no binding expression. Slots 0 to 8 hold the root and the
        // eight bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 9 and 10 are filled by id lookup; they are handed to the super class, and no
        // expression writes to them.
        sViewsWithIds.put(R.id.constraintLayout, 9);
        sViewsWithIds.put(R.id.user_info_avatar, 10);
    }

    /**
     * The root LinearLayout in slot 0; apart from being assigned, its only use is clearing its
     * tag.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public UserInfoFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                       @NonNull View root) {
        // 11 is the slot count: 0 for the root, 1 to 8 for the tagged views, 9 and 10 from
        // sViewsWithIds. mapBindings fills each slot from the view tree before any field is
        // assigned.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast picks a view by slot: bindings[1] is the app bar, 2 to 8 the seven user views, and
     * 9 and 10 the id-only views. A view of another type in the layout fails here with
     * ClassCastException.
     */
    private UserInfoFragmentBindingImpl(DataBindingComponent bindingComponent,
                                        View root,
                                        Object[] bindings) {
        // 7 observed LiveData fields, slots 0 to 6.
        super(bindingComponent,
                root,
                7,
                (AppBar) bindings[1],
                (ConstraintLayout) bindings[9],
                (TextView) bindings[10],
                (SingleLine) bindings[6],
                (SingleLine) bindings[7],
                (SingleLine) bindings[5],
                (SingleLine) bindings[8],
                (SingleLine) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[2]
        );
        // Clearing the tags that mapBindings read leaves the views' tags free, and setRootTag then
        // attaches this binding to the root so it can be found from that view.
        this.appBar.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userInfoCompany.setTag(null);
        this.userInfoDepartment.setTag(null);
        this.userInfoEmail.setTag(null);
        this.userInfoExtensionNumber.setTag(null);
        this.userInfoPosition.setTag(null);
        this.userInfoUserId.setTag(null);
        this.userInfoUserName.setTag(null);
        setRootTag(root);
        // Schedules the first full pass; until that pass runs, no view shows view model data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x100 is in every mask that executeBindings tests, so any
            // bits it replaces would not have redone more.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending as long as any bit is set, including the all-ones start value before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted, and a value of another type fails the cast.
        // False for any other id tells the caller this layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((UserInfoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable UserInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 7 is in every field mask but not in the app bar check, so the next pass re-reads
            // and re-registers the seven LiveData fields from the new model and leaves the back
            // action alone.
            mDirtyFlags |= 0x80L;
        }
        // Tells property listeners on this binding, then queues a pass; no view changes until
        // executeBindings runs.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. For example, a change to
        // the LiveData in slot 3 (company) sets 0x8, which only the 0x188 mask tests, so only
        // userInfoCompany is rewritten.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelUserEmail((MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelDepartment((MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelUserName((MutableLiveData<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModelCompany((MutableLiveData<java.lang.String>) object, fieldId);
            case 4:
                return onChangeViewModelUserId((MutableLiveData<java.lang.String>) object, fieldId);
            case 5:
                return onChangeViewModelUserPosition((MutableLiveData<java.lang.String>) object, fieldId);
            case 6:
                return onChangeViewModelExtendNumber((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelUserEmail(MutableLiveData<java.lang.String> ViewModelUserEmail, int fieldId) {
        // Only BR._all counts as a change; any other field id returns false and leaves the flags
        // unchanged.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDepartment(MutableLiveData<java.lang.String> ViewModelDepartment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUserName(MutableLiveData<java.lang.String> ViewModelUserName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCompany(MutableLiveData<java.lang.String> ViewModelCompany, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUserId(MutableLiveData<java.lang.String> ViewModelUserId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUserPosition(MutableLiveData<java.lang.String> ViewModelUserPosition, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelExtendNumber(MutableLiveData<java.lang.String> ViewModelExtendNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 6 is the highest per-field bit; bits 7 and 8 are set only by setViewModel
                // and invalidateAll.
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and gets its own later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All values start null, so with no view model every SingleLine suffix and both TextViews
        // are set to null text.
        java.lang.String viewModelUserEmailGet = null;
        java.lang.String viewModelDepartmentGet = null;
        java.lang.String viewModelUserNameGet = null;
        java.lang.String viewModelCompanyGet = null;
        java.lang.String viewModelUserIdGet = null;
        MutableLiveData<java.lang.String> viewModelUserPosition = null;
        java.lang.String viewModelUserPositionGet = null;
        MutableLiveData<java.lang.String> viewModelDepartment = null;
        MutableLiveData<java.lang.String> viewModelUserEmail = null;
        MutableLiveData<java.lang.String> viewModelExtendNumber = null;
        MutableLiveData<java.lang.String> viewModelCompany = null;
        java.lang.String viewModelExtendNumberGet = null;
        MutableLiveData<java.lang.String> viewModelUserName = null;
        MutableLiveData<java.lang.String> viewModelUserId = null;
        // The view model is read once, so a setViewModel during this pass takes effect in the next
        // one.
        UserInfoViewModel viewModel = mViewModel;

        // 0x1ff covers bits 0 to 8, so this block runs whenever any bit at all is set.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is bit 0 plus bits 7 and 8: the email is re-read when it changed, when the
            // view model changed, or on a full refresh.
            if ((dirtyFlags & 0x181L) != 0) {

                if (viewModel != null) {
                    // read viewModel.userEmail
                    viewModelUserEmail = viewModel.getUserEmail();
                }
                // Moves the observer in slot 0 to the current LiveData; passing null, as when
                // there is no view model, drops the old observation.
                updateLiveDataRegistration(0, viewModelUserEmail);


                if (viewModelUserEmail != null) {
                    // read viewModel.userEmail.getValue()
                    viewModelUserEmailGet = viewModelUserEmail.getValue();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                if (viewModel != null) {
                    // read viewModel.department
                    viewModelDepartment = viewModel.getDepartment();
                }
                updateLiveDataRegistration(1, viewModelDepartment);


                if (viewModelDepartment != null) {
                    // read viewModel.department.getValue()
                    viewModelDepartmentGet = viewModelDepartment.getValue();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                if (viewModel != null) {
                    // read viewModel.userName
                    viewModelUserName = viewModel.getUserName();
                }
                updateLiveDataRegistration(2, viewModelUserName);


                if (viewModelUserName != null) {
                    // read viewModel.userName.getValue()
                    viewModelUserNameGet = viewModelUserName.getValue();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                if (viewModel != null) {
                    // read viewModel.company
                    viewModelCompany = viewModel.getCompany();
                }
                updateLiveDataRegistration(3, viewModelCompany);


                if (viewModelCompany != null) {
                    // read viewModel.company.getValue()
                    viewModelCompanyGet = viewModelCompany.getValue();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                if (viewModel != null) {
                    // read viewModel.userId
                    viewModelUserId = viewModel.getUserId();
                }
                updateLiveDataRegistration(4, viewModelUserId);


                if (viewModelUserId != null) {
                    // read viewModel.userId.getValue()
                    viewModelUserIdGet = viewModelUserId.getValue();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.userPosition
                    viewModelUserPosition = viewModel.getUserPosition();
                }
                updateLiveDataRegistration(5, viewModelUserPosition);


                if (viewModelUserPosition != null) {
                    // read viewModel.userPosition.getValue()
                    viewModelUserPositionGet = viewModelUserPosition.getValue();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.extendNumber
                    viewModelExtendNumber = viewModel.getExtendNumber();
                }
                updateLiveDataRegistration(6, viewModelExtendNumber);


                if (viewModelExtendNumber != null) {
                    // read viewModel.extendNumber.getValue()
                    viewModelExtendNumberGet = viewModelExtendNumber.getValue();
                }
            }
        }
        // The back action is bound only on a full refresh, which invalidateAll requests;
        // setViewModel does not redo it.
        if ((dirtyFlags & 0x100L) != 0) {

            CommonBindAdapter.bindAdapterForAppBarBackCommon(this.appBar, true);
        }
        // Views are written after all reads, each under the same mask used for its read, so a view
        // is written only when its value was just read.
        if ((dirtyFlags & 0x188L) != 0) {

            this.userInfoCompany.setSuffixText(viewModelCompanyGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.userInfoDepartment.setSuffixText(viewModelDepartmentGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.userInfoEmail.setSuffixText(viewModelUserEmailGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.userInfoExtensionNumber.setSuffixText(viewModelExtendNumberGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.userInfoPosition.setSuffixText(viewModelUserPositionGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // Trace: a new user id sets 0x10. Since 0x10 & 0x190 is nonzero, slot 4 is re-read and
            // this line runs, while 0x10 & 0x184 is zero, so the user name keeps its text.
            TextViewBindingAdapter.setText(this.userInfoUserId, viewModelUserIdGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // User name and user id go to plain TextViews through the library adapter; the other
            // five use SingleLine's setSuffixText.
            TextViewBindingAdapter.setText(this.userInfoUserName, viewModelUserNameGet);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userEmail
        flag 1 (0x2L): viewModel.department
        flag 2 (0x4L): viewModel.userName
        flag 3 (0x8L): viewModel.company
        flag 4 (0x10L): viewModel.userId
        flag 5 (0x20L): viewModel.userPosition
        flag 6 (0x40L): viewModel.extendNumber
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
