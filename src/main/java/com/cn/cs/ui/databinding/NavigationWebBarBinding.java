/*
 * Gives typed access to the six views of the navigation_web_bar layout: a RelativeLayout, a
 * Toolbar root, a title and three images. The protected constructor takes views that have already
 * been located, plus the local field count for the superclass. The static inflate and bind methods
 * go through ViewDataBinding with this layout's resource ID and cast the result. Overloads without
 * a component pass DataBindingUtil's default component.
 */
package com.cn.cs.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cn.cs.ui.R;

public abstract class NavigationWebBarBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rela;
    @NonNull
    public final ImageView webBarAction;
    @NonNull
    public final ImageView webBarBack;
    @NonNull
    public final ImageView webBarClose;
    @NonNull
    public final Toolbar webBarRoot;
    @NonNull
    public final TextView webBarTitle;

    protected NavigationWebBarBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rela,
                                      ImageView webBarAction, ImageView webBarBack, ImageView webBarClose, Toolbar webBarRoot,
                                      TextView webBarTitle) {
        // The superclass records the binding component, root view and observable field count
        // before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.rela = rela;
        this.webBarAction = webBarAction;
        this.webBarBack = webBarBack;
        this.webBarClose = webBarClose;
        this.webBarRoot = webBarRoot;
        this.webBarTitle = webBarTitle;
    }

    @NonNull
    public static NavigationWebBarBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NavigationWebBarBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated layout is added to root; otherwise root, if
        // given, only supplies layout parameters.
        return (NavigationWebBarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.navigation_web_bar, root,
                attachToRoot, component);
    }

    @NonNull
    public static NavigationWebBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NavigationWebBarBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object component) {
        // The layout is inflated with no parent, so its root's layout_ attributes are not applied
        // until it is added to one.
        return (NavigationWebBarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.navigation_web_bar, null, false,
                component);
    }

    public static NavigationWebBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NavigationWebBarBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for navigation_web_bar and builds it over the existing view.
        return (NavigationWebBarBinding) bind(component, view, R.layout.navigation_web_bar);
    }
}
