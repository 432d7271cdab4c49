/*
 * Gives typed access to the views of an inflated inbox card and a slot for its view model. Every
 * inflate and bind overload ends in a ViewDataBinding call that names R.layout.inbox_card_view, so
 * callers never pass a layout id, and the shorter overloads fill in DataBindingUtil's default
 * component. setViewModel is abstract, which leaves storing and binding a new model to the
 * subclass.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cn.cs.message.R;
import com.cn.cs.message.view.inboxcard.InboxCardViewModel;
import com.daimajia.swipe.SwipeLayout;

/**
 * Binds R.layout.inbox_card_view: a SwipeLayout whose bottom view (hide) holds the delete text and
 * whose surface holds the card. The nine view fields are fixed when the binding is built.
 */
public abstract class InboxCardViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView inboxCardContent;

  @NonNull
  public final TextView inboxCardData;

  @NonNull
  public final TextView inboxCardDel;

  @NonNull
  public final LinearLayout inboxCardHide;

  @NonNull
  public final ImageView inboxCardIcon;

  @NonNull
  public final TextView inboxCardSubscript;

  @NonNull
  public final LinearLayout inboxCardSurface;

  @NonNull
  public final SwipeLayout inboxCardSwiper;

  @NonNull
  public final TextView inboxCardTitle;

  /**
   * Starts null, so getViewModel returns null until a model has been set.
   */
  @Bindable
  protected InboxCardViewModel mViewModel;

  /**
   * The views arrive already located, and this constructor only stores them after handing the root
   * and the count of observed fields to ViewDataBinding.
   */
  protected InboxCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView inboxCardContent, TextView inboxCardData, TextView inboxCardDel,
      LinearLayout inboxCardHide, ImageView inboxCardIcon, TextView inboxCardSubscript,
      LinearLayout inboxCardSurface, SwipeLayout inboxCardSwiper, TextView inboxCardTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inboxCardContent = inboxCardContent;
    this.inboxCardData = inboxCardData;
    this.inboxCardDel = inboxCardDel;
    this.inboxCardHide = inboxCardHide;
    this.inboxCardIcon = inboxCardIcon;
    this.inboxCardSubscript = inboxCardSubscript;
    this.inboxCardSurface = inboxCardSurface;
    this.inboxCardSwiper = inboxCardSwiper;
    this.inboxCardTitle = inboxCardTitle;
  }

  public abstract void setViewModel(@Nullable InboxCardViewModel viewModel);

  @Nullable
  public InboxCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static InboxCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the parent's layout parameters, and the card is added to it only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InboxCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InboxCardViewBinding>inflateInternal(inflater, R.layout.inbox_card_view, root, attachToRoot, component);
  }

  @NonNull
  public static InboxCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InboxCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false returns the card unattached, without a parent's layout
    // parameters applied to its root view.
    return ViewDataBinding.<InboxCardViewBinding>inflateInternal(inflater, R.layout.inbox_card_view, null, false, component);
  }

  @NonNull
  public static InboxCardViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InboxCardViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast matches the layout id named in the call, so view must be the root of an inflated
    // inbox_card_view layout.
    return (InboxCardViewBinding)bind(component, view, R.layout.inbox_card_view);
  }
}
