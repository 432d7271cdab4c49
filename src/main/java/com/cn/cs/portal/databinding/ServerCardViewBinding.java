/*
 * Gives typed access to the server_card_view layout, exposing its help LinearLayout and holding a
 * ServerCardViewModel. A concrete subclass must implement setViewModel to store the model and
 * refresh the views. inflate creates the view tree from R.layout.server_card_view, and bind wraps
 * a tree inflated earlier. The overloads without a component argument delegate with
 * DataBindingUtil.getDefaultComponent().
 */
package com.cn.cs.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cn.cs.portal.R;
import com.cn.cs.portal.view.servercard.ServerCardViewModel;

public abstract class ServerCardViewBinding extends ViewDataBinding {
  /**
   * The only view exposed as a field; it is set once in the constructor and never reassigned.
   */
  @NonNull
  public final LinearLayout desktopServerHelp;

  /**
   * Written through the subclass's setViewModel and read by getViewModel; null until set.
   */
  @Bindable
  protected ServerCardViewModel mViewModel;

  /**
   * The subclass hands in the help container it located in the view tree, and this constructor
   * stores it unchanged.
   */
  protected ServerCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout desktopServerHelp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desktopServerHelp = desktopServerHelp;
  }

  public abstract void setViewModel(@Nullable ServerCardViewModel viewModel);

  @Nullable
  public ServerCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ServerCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServerCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ServerCardViewBinding>inflateInternal(inflater, R.layout.server_card_view, root, attachToRoot, component);
  }

  @NonNull
  public static ServerCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServerCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ServerCardViewBinding>inflateInternal(inflater, R.layout.server_card_view, null, false, component);
  }

  /**
   * Does not inflate anything; it attaches the binding to an existing tree that uses the default
   * component.
   */
  public static ServerCardViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServerCardViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ServerCardViewBinding)bind(component, view, R.layout.server_card_view);
  }
}
