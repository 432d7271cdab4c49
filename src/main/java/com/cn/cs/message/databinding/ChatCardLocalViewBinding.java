/*
 * Declares the typed view holder for the local-search chat card layout. It exposes the layout's
 * title, content, time, host icon, host title and container views as final fields, along with the
 * current ChatCardForLocalSearchViewModel. Callers get an instance by inflating
 * R.layout.chat_card_local_view through an inflate overload, or by wrapping an already-inflated
 * view with bind. Overloads without a component fall back to DataBindingUtil's default. A subclass
 * implements setViewModel and performs the actual value binding.
 */
package com.cn.cs.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cn.cs.message.R;
import com.cn.cs.message.view.chatcard.ChatCardForLocalSearchViewModel;

public abstract class ChatCardLocalViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView cardContent;

  @NonNull
  public final TextView cardTime;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final ImageView chatCardHostIcon;

  @NonNull
  public final ConstraintLayout chatCardViewItemLayout;

  @NonNull
  public final TextView chatChardHostTitle;

  /**
   * Current model for the card. It is null until setViewModel is called, and getViewModel returns
   * it as is.
   */
  @Bindable
  protected ChatCardForLocalSearchViewModel mViewModel;

  /**
   * Stores the six views found by the subclass in the public fields. _localFieldCount passes
   * through to the base class, which sizes its observable-slot tracking by it.
   */
  protected ChatCardLocalViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cardContent, TextView cardTime, TextView cardTitle, ImageView chatCardHostIcon,
      ConstraintLayout chatCardViewItemLayout, TextView chatChardHostTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContent = cardContent;
    this.cardTime = cardTime;
    this.cardTitle = cardTitle;
    this.chatCardHostIcon = chatCardHostIcon;
    this.chatCardViewItemLayout = chatCardViewItemLayout;
    this.chatChardHostTitle = chatChardHostTitle;
  }

  public abstract void setViewModel(@Nullable ChatCardForLocalSearchViewModel viewModel);

  @Nullable
  public ChatCardForLocalSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ChatCardLocalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the current default DataBindingComponent, so a component set through
    // DataBindingUtil.setDefaultComponent applies here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * Use DataBindingUtil.setDefaultComponent to set a default DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ChatCardLocalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatCardLocalViewBinding>inflateInternal(inflater, R.layout.chat_card_local_view, root, attachToRoot, component);
  }

  @NonNull
  public static ChatCardLocalViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * Use DataBindingUtil.setDefaultComponent to set a default DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ChatCardLocalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root that the caller must add to a
    // container itself.
    return ViewDataBinding.<ChatCardLocalViewBinding>inflateInternal(inflater, R.layout.chat_card_local_view, null, false, component);
  }

  public static ChatCardLocalViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * Use DataBindingUtil.setDefaultComponent to set a default DataBindingComponent.
   */
  @Deprecated
  public static ChatCardLocalViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view from chat_card_local_view instead of inflating, and casts the
    // returned base binding to this type.
    return (ChatCardLocalViewBinding)bind(component, view, R.layout.chat_card_local_view);
  }
}
