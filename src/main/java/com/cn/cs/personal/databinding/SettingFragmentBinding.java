/*
 * Abstract binding for the setting_fragment layout, holding final references to its views and a
 * bindable SettingViewModel. The static inflate and bind methods are the only ways to get an
 * instance; each returns an object typed as this class. The overloads without a component argument
 * fetch DataBindingUtil's default component and pass it to the deprecated overloads, so both paths
 * end in the same inflateInternal or bind call. A subclass supplies setViewModel and pushes model
 * state into the views.
 */
package com.cn.cs.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cn.cs.personal.R;
import com.cn.cs.personal.view.setting.SettingViewModel;
import com.cn.cs.ui.view.display.SingleLine;
import com.cn.cs.ui.view.navigation.AppBar;

public abstract class SettingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final SingleLine businessAbout;

  @NonNull
  public final SingleLine businessHelp2;

  @NonNull
  public final TextView licenseFooter;

  @NonNull
  public final SwitchCompat onAll;

  @NonNull
  public final AppBar setAppBar;

  @NonNull
  public final SingleLine settingClearCache;

  @NonNull
  public final View singleLineAboveLine;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; it stays null until a
   * model is set.
   */
  @Bindable
  protected SettingViewModel mViewModel;

  /**
   * The views arrive already resolved from the layout, so the fields are final and never null;
   * _localFieldCount is how many observables the binding tracks, which is 2 in
   * SettingFragmentBindingImpl.
   */
  protected SettingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SingleLine businessAbout, SingleLine businessHelp2, TextView licenseFooter,
      SwitchCompat onAll, AppBar setAppBar, SingleLine settingClearCache, View singleLineAboveLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.businessAbout = businessAbout;
    this.businessHelp2 = businessHelp2;
    this.licenseFooter = licenseFooter;
    this.onAll = onAll;
    this.setAppBar = setAppBar;
    this.settingClearCache = settingClearCache;
    this.singleLineAboveLine = singleLineAboveLine;
  }

  public abstract void setViewModel(@Nullable SettingViewModel viewModel);

  @Nullable
  public SettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep their LayoutInflater meaning: with a non-null root and
    // attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<SettingFragmentBinding>inflateInternal(inflater, R.layout.setting_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<SettingFragmentBinding>inflateInternal(inflater, R.layout.setting_fragment, null, false, component);
  }

  public static SettingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps a view that was already inflated; the cast assumes the view came from setting_fragment.
    return (SettingFragmentBinding)bind(component, view, R.layout.setting_fragment);
  }
}
