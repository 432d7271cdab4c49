/*
 * Declares the views of the inbox_line_fragment layout and the InboxLineViewModel slot, and leaves
 * the view-model setter to the implementing subclass. Every static inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.inbox_line_fragment. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.cn.cs.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cn.cs.message.R;

public abstract class InboxLineFragmentBinding extends ViewDataBinding {
    @NonNull
    public final com.cn.cs.ui.view.general.SearchEditText inBoxLine;
    @NonNull
    public final android.widget.TextView inboxAdvanced;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView inboxRecycler;
    @NonNull
    public final android.widget.LinearLayout inboxRoot;
    @Bindable
    protected com.cn.cs.message.view.inboxline.InboxLineViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable listener slots the subclass needs; the view
     * arguments arrive already cast from the mapped view array.
     */
    protected InboxLineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.cn.cs.ui.view.general.SearchEditText inBoxLine
        , android.widget.TextView inboxAdvanced
        , androidx.recyclerview.widget.RecyclerView inboxRecycler
        , android.widget.LinearLayout inboxRoot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inBoxLine = inBoxLine;
        this.inboxAdvanced = inboxAdvanced;
        this.inboxRecycler = inboxRecycler;
        this.inboxRoot = inboxRoot;
    }
    public abstract void setViewModel(@Nullable com.cn.cs.message.view.inboxline.InboxLineViewModel viewModel);
    @Nullable
    public com.cn.cs.message.view.inboxline.InboxLineViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static InboxLineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static InboxLineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<InboxLineFragmentBinding>inflateInternal(inflater, R.layout.inbox_line_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static InboxLineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static InboxLineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent the layout is inflated detached, and the caller must add getRoot() to a
        // view hierarchy itself.
        return ViewDataBinding.<InboxLineFragmentBinding>inflateInternal(inflater, R.layout.inbox_line_fragment, null, false, component);
    }
    @NonNull
    public static InboxLineFragmentBinding bind(@NonNull View view) {
        // bind expects a view already inflated from inbox_line_fragment; the layout id selects the
        // matching binding class, and the cast depends on that match.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static InboxLineFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (InboxLineFragmentBinding)bind(component, view, R.layout.inbox_line_fragment);
    }
}
