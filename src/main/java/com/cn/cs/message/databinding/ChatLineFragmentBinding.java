/*
 * Declares the typed handle for the chat_line_fragment layout: the app bar, the recycler, the
 * refresh layout, the root LinearLayout and the bindable ChatLineViewModel. Every inflate and bind
 * overload ends in the library's inflateInternal or bind with this layout id, and setViewModel is
 * left to the concrete subclass.
 */
package com.cn.cs.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.cs.message.R;
import com.cn.cs.message.view.chatline.ChatLineViewModel;
import com.cn.cs.ui.view.navigation.AppBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract, so the concrete subclass supplies the variable, listener and dirty-flag handling
 * behind this interface.
 */
public abstract class ChatLineFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBar chatAppBar;

  @NonNull
  public final RecyclerView chatRecycler;

  @NonNull
  public final SmartRefreshLayout chatRefresh;

  @NonNull
  public final LinearLayout chatRoot;

  /**
   * Returned by getViewModel and written by the subclass's setViewModel.
   */
  @Bindable
  protected ChatLineViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass will register. The views
   * arrive already found in the inflated tree.
   */
  protected ChatLineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBar chatAppBar, RecyclerView chatRecycler, SmartRefreshLayout chatRefresh,
      LinearLayout chatRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatAppBar = chatAppBar;
    this.chatRecycler = chatRecycler;
    this.chatRefresh = chatRefresh;
    this.chatRoot = chatRoot;
  }

  public abstract void setViewModel(@Nullable ChatLineViewModel viewModel);

  @Nullable
  public ChatLineViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ChatLineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. attachToRoot decides whether the inflated tree is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatLineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation ends here, with the layout id fixed to chat_line_fragment.
    return ViewDataBinding.<ChatLineFragmentBinding>inflateInternal(inflater, R.layout.chat_line_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ChatLineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatLineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChatLineFragmentBinding>inflateInternal(inflater, R.layout.chat_line_fragment, null, false, component);
  }

  @NonNull
  public static ChatLineFragmentBinding bind(@NonNull View view) {
    // Wraps a view tree that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatLineFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a general binding, which is cast to this layout's type.
    return (ChatLineFragmentBinding)bind(component, view, R.layout.chat_line_fragment);
  }
}
