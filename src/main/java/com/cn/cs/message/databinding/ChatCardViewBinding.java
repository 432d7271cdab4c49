/*
 * Declares the bound views and the view model slot for the chat_card_view layout, plus static ways
 * to obtain a binding for it. The inflate overloads create the layout with or without a parent,
 * and bind wraps a view that is already inflated. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the versions that take one. A subclass implements
 * setViewModel and stores the model in mViewModel, which getViewModel returns.
 */
package com.cn.cs.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cn.cs.message.R;
import com.cn.cs.message.view.chatcard.ChatCardViewModel;

public abstract class ChatCardViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView cardContent;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final ImageView chatCardHostIcon;

  @NonNull
  public final ConstraintLayout chatCardViewItemLayout;

  @NonNull
  public final TextView chatChardHostTitle;

  @NonNull
  public final ConstraintLayout inBoxLineOuter;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView textView;

  @Bindable
  protected ChatCardViewModel mViewModel;

  /**
   * The view arguments arrive in a fixed order supplied by the subclass; _localFieldCount is the
   * number of observable fields the subclass tracks.
   */
  protected ChatCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cardContent, TextView cardTitle, ImageView chatCardHostIcon,
      ConstraintLayout chatCardViewItemLayout, TextView chatChardHostTitle,
      ConstraintLayout inBoxLineOuter, LinearLayout linearLayout2, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContent = cardContent;
    this.cardTitle = cardTitle;
    this.chatCardHostIcon = chatCardHostIcon;
    this.chatCardViewItemLayout = chatCardViewItemLayout;
    this.chatChardHostTitle = chatChardHostTitle;
    this.inBoxLineOuter = inBoxLineOuter;
    this.linearLayout2 = linearLayout2;
    this.textView = textView;
  }

  public abstract void setViewModel(@Nullable ChatCardViewModel viewModel);

  @Nullable
  public ChatCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ChatCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatCardViewBinding>inflateInternal(inflater, R.layout.chat_card_view, root, attachToRoot, component);
  }

  @NonNull
  public static ChatCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is not attached and gets no layout parameters from
    // a parent.
    return ViewDataBinding.<ChatCardViewBinding>inflateInternal(inflater, R.layout.chat_card_view, null, false, component);
  }

  public static ChatCardViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatCardViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a chat_card_view layout, since the result is cast to this type.
    return (ChatCardViewBinding)bind(component, view, R.layout.chat_card_view);
  }
}
