/*
 * Gives typed access to the area-code screen's list and side index, and offers inflate and bind
 * entry points that all resolve to the area_code_fragment layout. Each overload without a
 * component passes DataBindingUtil's default component on to the overload that takes one. Those
 * overloads hand the layout id to ViewDataBinding, which builds the concrete subclass. The
 * subclass passes the two mapped views up through the protected constructor, and they stay fixed
 * for the binding's life.
 */
package com.cn.cs.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.cs.login.R;
import com.cn.cs.login.view.areacode.IndexView;

/**
 * Binding base for the area_code_fragment layout. The layout declares no variable; the fragment
 * fills the list and the index itself.
 */
public abstract class AreaCodeFragmentBinding extends ViewDataBinding {
    /**
     * Final and set once in the constructor, so it always refers to the index view found in the
     * inflated layout.
     */
    @NonNull
    public final IndexView indexView;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * _localFieldCount is the number of observable fields the subclass watches and goes straight
     * to ViewDataBinding; the two views come from the subclass's mapped view array.
     */
    protected AreaCodeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, IndexView indexView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indexView = indexView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static AreaCodeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a null root and attachToRoot false, the new view hierarchy is returned detached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AreaCodeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id chooses which binding class is built, and the result is cast to this base
        // type.
        return ViewDataBinding.<AreaCodeFragmentBinding>inflateInternal(inflater, R.layout.area_code_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static AreaCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AreaCodeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent here, so the layout's root is never attached anywhere and the caller
        // must add it.
        return ViewDataBinding.<AreaCodeFragmentBinding>inflateInternal(inflater, R.layout.area_code_fragment, null, false, component);
    }

    public static AreaCodeFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AreaCodeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated area_code_fragment layout for the lookup by
        // layout id to produce this type.
        return (AreaCodeFragmentBinding)bind(component, view, R.layout.area_code_fragment);
    }
}
