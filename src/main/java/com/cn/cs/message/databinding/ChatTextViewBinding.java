/*
 * Declares the typed handle for the chat_text_view layout: four TextViews, an ImageView, the
 * ConstraintLayout item and the bindable ChatTextViewModel. The inflate and bind overloads fix the
 * layout id and delegate to the library, and setViewModel is left to a concrete subclass.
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
import com.cn.cs.message.view.chattext.ChatTextViewModel;

/**
 * Abstract, so a subclass holds the listener and dirty-flag logic, while callers use this type.
 */
public abstract class ChatTextViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView chatChardContent;

  @NonNull
  public final TextView chatChardHostTitle;

  @NonNull
  public final TextView chatChardTime;

  @NonNull
  public final TextView chatChardTitle;

  @NonNull
  public final ImageView chatTextHostIcon;

  @NonNull
  public final ConstraintLayout chatTextViewItemLayout;

  /**
   * Returned by getViewModel and set through the subclass's setViewModel.
   */
  @Bindable
  protected ChatTextViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers. The views arrive
   * already found in the inflated tree.
   */
  protected ChatTextViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chatChardContent, TextView chatChardHostTitle, TextView chatChardTime,
      TextView chatChardTitle, ImageView chatTextHostIcon,
      ConstraintLayout chatTextViewItemLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatChardContent = chatChardContent;
    this.chatChardHostTitle = chatChardHostTitle;
    this.chatChardTime = chatChardTime;
    this.chatChardTitle = chatChardTitle;
    this.chatTextHostIcon = chatTextHostIcon;
    this.chatTextViewItemLayout = chatTextViewItemLayout;
  }

  public abstract void setViewModel(@Nullable ChatTextViewModel viewModel);

  @Nullable
  public ChatTextViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ChatTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. attachToRoot decides whether the tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation ends here, with the layout id fixed to chat_text_view.
    return ViewDataBinding.<ChatTextViewBinding>inflateInternal(inflater, R.layout.chat_text_view, root, attachToRoot, component);
  }

  @NonNull
  public static ChatTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChatTextViewBinding>inflateInternal(inflater, R.layout.chat_text_view, null, false, component);
  }

  @NonNull
  public static ChatTextViewBinding bind(@NonNull View view) {
    // Wraps a view tree that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatTextViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a general binding, which is cast to this layout's type.
    return (ChatTextViewBinding)bind(component, view, R.layout.chat_text_view);
  }
}
