/*
 * Implements the search card binding: it resolves the layout's views, records which view-model
 * values changed as bits in a flag set, and pushes those values into the views on the next rebind.
 * setViewModel and the four onChange handlers only set bits and request a rebind. executeBindings
 * later reads and clears the bits under the object lock, then reads only the affected values and
 * updates only the matching views. updateRegistration ties each ObservableField to a local slot
 * 0–3, which is how a field's set() comes back through onFieldChange. The card shows content, date
 * and title text, passes an icon URL to the image view and attaches a click listener to the
 * subscript view.
 */
package com.cn.cs.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cn.cs.message.BR;
import com.cn.cs.message.R;

public class SearchCardViewBindingImpl extends SearchCardViewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have an id but no binding expression, found by id rather than by tag; the
     * value is the slot in the bindings array, so inboxCard_root lands in bindings[6].
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.inboxCard_root, 6);
    }
    /**
     * Outermost LinearLayout at slot 0; it carries no expression and is kept so that its tag can
     * be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SearchCardViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a seven-slot array, one entry per tagged or
        // id-listed view, before the private constructor casts the entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SearchCardViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the layout: 0 root LinearLayout, 1 icon, 2 title, 3 date, 4 content,
        // 5 subscript, 6 inboxCard_root; the 4 reserves one listener slot for each observed field.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the lookup tags that mapBindings relied on; inboxCardRoot is skipped because it
        // was found by id, not by tag.
        this.inboxCardContent.setTag(null);
        this.inboxCardData.setTag(null);
        this.inboxCardIcon.setTag(null);
        this.inboxCardSubscript.setTag(null);
        this.inboxCardTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that later bind or getBinding calls on that view
        // find it.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit, and every mask in executeBindings includes it, so
                // all views are rebound. Assigning instead of OR-ing also replaces the all-ones
                // starting value.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-refresh bit, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.viewModel, so generic callers can tell the value
        // was not accepted.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.cn.cs.message.view.searchcard.SearchCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.cn.cs.message.view.searchcard.SearchCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 marks the whole model as replaced; every view mask includes it, so all four
            // fields are re-read and re-registered and detailClick is read again.
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners of the binding's own BR.viewModel property, then schedules a rebind
        // instead of binding right away.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 content, 1 date, 2 iconUrl, 3
        // title. An unknown slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIconUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContent(androidx.databinding.ObservableField<java.lang.String> ViewModelContent, int fieldId) {
        // ObservableField reports a set() with BR._all, so only that id marks content bit 0x1;
        // returning true tells ViewDataBinding that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDate(androidx.databinding.ObservableField<java.lang.String> ViewModelDate, int fieldId) {
        // Same rule as for content, marking bit 0x2 for the date.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIconUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelIconUrl, int fieldId) {
        // Same rule, marking bit 0x4 for the icon URL.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Same rule, marking bit 0x8 for the title.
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
            // Snapshot and clear under the lock, so a change that arrives while views are being
            // updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelContentGet = null;
        // Copied into a local so that every step of this pass sees the same model.
        com.cn.cs.message.view.searchcard.SearchCardViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelDetailClick = null;
        java.lang.String viewModelDateGet = null;
        java.lang.String viewModelIconUrlGet = null;
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelContent = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDate = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelIconUrl = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;

        // 0x3f covers bits 0–5; with none of them set, no value is read and every view block below
        // is skipped as well.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 means content, model or full refresh. For example, content.set("hi") sets only
            // 0x1, so this block and the content setText run while the date, icon, title and
            // listener stay untouched.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.content
                        viewModelContent = viewModel.content;
                    }
                    // Points slot 0 at the current field object, dropping the listener on a
                    // previous model's field; a null field just empties the slot.
                    updateRegistration(0, viewModelContent);


                    if (viewModelContent != null) {
                        // read viewModel.content.get()
                        viewModelContentGet = viewModelContent.get();
                    }
            }
            // detailClick is a plain field, not observable, so it is refreshed only when the model
            // is replaced (0x10) or everything is invalidated (0x20).
            if ((dirtyFlags & 0x30L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.detailClick
                        viewModelDetailClick = viewModel.detailClick;
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.date
                        viewModelDate = viewModel.date;
                    }
                    updateRegistration(1, viewModelDate);


                    if (viewModelDate != null) {
                        // read viewModel.date.get()
                        viewModelDateGet = viewModelDate.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.iconUrl
                        viewModelIconUrl = viewModel.iconUrl;
                    }
                    updateRegistration(2, viewModelIconUrl);


                    if (viewModelIconUrl != null) {
                        // read viewModel.iconUrl.get()
                        viewModelIconUrlGet = viewModelIconUrl.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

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
        }
        // With no model or no field the text is null, which blanks the view.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inboxCardContent, viewModelContentGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inboxCardData, viewModelDateGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Passes the icon URL, which may be null, to UpgradeBindAdapter for the image view.
            com.cn.cs.ui.binder.UpgradeBindAdapter.bindAdapterForWebImageLoad(this.inboxCardIcon, viewModelIconUrlGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // A null model yields a null listener, which removes any earlier click handler from
            // the subscript.
            this.inboxCardSubscript.setOnClickListener(viewModelDetailClick);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inboxCardTitle, viewModelTitleGet);
        }
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x20; every
     * read and write of this field happens inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.content
        flag 1 (0x2L): viewModel.date
        flag 2 (0x4L): viewModel.iconUrl
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
