/*
 * Declares the typed view handles for the search_card_view layout and the static entry points that
 * create them. Each inflate or bind overload ends in a ViewDataBinding helper called with
 * R.layout.search_card_view. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() instead. A concrete subclass supplies setViewModel and the
 * binding logic, while this class only stores the six views and the bound SearchCardViewModel.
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
import com.cn.cs.message.view.searchcard.SearchCardViewModel;

public abstract class SearchCardViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView inboxCardContent;

  @NonNull
  public final TextView inboxCardData;

  @NonNull
  public final ImageView inboxCardIcon;

  @NonNull
  public final ConstraintLayout inboxCardRoot;

  @NonNull
  public final TextView inboxCardSubscript;

  @NonNull
  public final TextView inboxCardTitle;

  @Bindable
  protected SearchCardViewModel mViewModel;

  /**
   * Receives views the subclass has already resolved; _localFieldCount tells ViewDataBinding how
   * many observable listener slots to reserve.
   */
  protected SearchCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView inboxCardContent, TextView inboxCardData, ImageView inboxCardIcon,
      ConstraintLayout inboxCardRoot, TextView inboxCardSubscript, TextView inboxCardTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inboxCardContent = inboxCardContent;
    this.inboxCardData = inboxCardData;
    this.inboxCardIcon = inboxCardIcon;
    this.inboxCardRoot = inboxCardRoot;
    this.inboxCardSubscript = inboxCardSubscript;
    this.inboxCardTitle = inboxCardTitle;
  }

  public abstract void setViewModel(@Nullable SearchCardViewModel viewModel);

  @Nullable
  public SearchCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SearchCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the caller must add the
    // returned root view to a container itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which binding class inflateInternal builds; the generic type argument
    // only types the result.
    return ViewDataBinding.<SearchCardViewBinding>inflateInternal(inflater, R.layout.search_card_view, root, attachToRoot, component);
  }

  @NonNull
  public static SearchCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchCardViewBinding>inflateInternal(inflater, R.layout.search_card_view, null, false, component);
  }

  /**
   * Binds a view that already holds the inflated search_card_view layout; the cast assumes that
   * layout id resolves to a SearchCardViewBinding.
   */
  public static SearchCardViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchCardViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchCardViewBinding)bind(component, view, R.layout.search_card_view);
  }
}
