/*
 * Declares the typed view holder for the audit chat item layout. It exposes that layout's title,
 * content, time, status, host icon, host title and container views as final fields, and keeps the
 * current ChatAuditViewModel. The static inflate methods build the view tree from
 * R.layout.chat_audit_view, while bind wraps a view that is already inflated. The overloads
 * without a component pass DataBindingUtil's default component. ChatAuditViewBindingImpl supplies
 * setViewModel and the work of copying model values into these views.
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
import com.cn.cs.message.view.chataudit.ChatAuditViewModel;

public abstract class ChatAuditViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView cardContent;

  @NonNull
  public final TextView cardStatus;

  @NonNull
  public final TextView cardTime;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final ImageView chatAuditHostIcon;

  @NonNull
  public final ConstraintLayout chatAuditViewItemLayout;

  @NonNull
  public final TextView chatChardHostTitle;

  @Bindable
  protected ChatAuditViewModel mViewModel;

  /**
   * Receives views the subclass has already located and stores each in its public field.
   * _localFieldCount tells the base class how many observable slots to track.
   */
  protected ChatAuditViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cardContent, TextView cardStatus, TextView cardTime, TextView cardTitle,
      ImageView chatAuditHostIcon, ConstraintLayout chatAuditViewItemLayout,
      TextView chatChardHostTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContent = cardContent;
    this.cardStatus = cardStatus;
    this.cardTime = cardTime;
    this.cardTitle = cardTitle;
    this.chatAuditHostIcon = chatAuditHostIcon;
    this.chatAuditViewItemLayout = chatAuditViewItemLayout;
    this.chatChardHostTitle = chatChardHostTitle;
  }

  /**
   * Implementations store the model and schedule a rebind so the views pick up its values.
   */
  public abstract void setViewModel(@Nullable ChatAuditViewModel viewModel);

  @Nullable
  public ChatAuditViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ChatAuditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component DataBindingUtil currently holds as default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * Use DataBindingUtil.setDefaultComponent to set a default DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ChatAuditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatAuditViewBinding>inflateInternal(inflater, R.layout.chat_audit_view, root, attachToRoot, component);
  }

  @NonNull
  public static ChatAuditViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * Use DataBindingUtil.setDefaultComponent to set a default DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ChatAuditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached root that the caller must add to a
    // container.
    return ViewDataBinding.<ChatAuditViewBinding>inflateInternal(inflater, R.layout.chat_audit_view, null, false, component);
  }

  public static ChatAuditViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * Use DataBindingUtil.setDefaultComponent to set a default DataBindingComponent.
   */
  @Deprecated
  public static ChatAuditViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from chat_audit_view instead of inflating a new one, and casts
    // the base result to this type.
    return (ChatAuditViewBinding)bind(component, view, R.layout.chat_audit_view);
  }
}
