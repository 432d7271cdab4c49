/*
 * Declares the views of the local_search_fragment layout (the advanced text view, the recycler and
 * the app bar) and the LocalSearchViewModel slot whose setter the subclass supplies. Every inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.local_search_fragment. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class LocalSearchFragmentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView inboxAdvanced;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView inboxRecycler;
    @NonNull
    public final com.cn.cs.ui.view.navigation.AppBar localAppBar;
    @Bindable
    protected com.cn.cs.message.view.localsearch.LocalSearchViewModel mViewModel;

    /**
     * The subclass takes the view arguments out of the mapped view array; this class only stores
     * them.
     */
    protected LocalSearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView inboxAdvanced
        , androidx.recyclerview.widget.RecyclerView inboxRecycler
        , com.cn.cs.ui.view.navigation.AppBar localAppBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inboxAdvanced = inboxAdvanced;
        this.inboxRecycler = inboxRecycler;
        this.localAppBar = localAppBar;
    }
    public abstract void setViewModel(@Nullable com.cn.cs.message.view.localsearch.LocalSearchViewModel viewModel);
    @Nullable
    public com.cn.cs.message.view.localsearch.LocalSearchViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static LocalSearchFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LocalSearchFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LocalSearchFragmentBinding>inflateInternal(inflater, R.layout.local_search_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static LocalSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LocalSearchFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LocalSearchFragmentBinding>inflateInternal(inflater, R.layout.local_search_fragment, null, false, component);
    }
    @NonNull
    public static LocalSearchFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LocalSearchFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (LocalSearchFragmentBinding)bind(component, view, R.layout.local_search_fragment);
    }
}
