/*
 * Base binding for the general_material_icon layout. It holds the icon image, subscript image and
 * text views plus the bindable MaterialIcon, and offers static inflate and bind helpers that all
 * pass R.layout.general_material_icon to ViewDataBinding.
 */
package com.cn.cs.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cn.cs.ui.R;
import com.cn.cs.ui.view.general.MaterialIcon;

public abstract class GeneralMaterialIconBinding extends ViewDataBinding {
  @NonNull
  public final ImageView materialIconImage;

  @NonNull
  public final ImageView materialIconSubscript;

  @NonNull
  public final TextView materialIconText;

  /**
   * Read by getMaterialIcon; it stays null until a subclass's setMaterialIcon stores a value.
   */
  @Bindable
  protected MaterialIcon mMaterialIcon;

  /**
   * The two ImageView parameters share a type, so their order decides which view becomes the image
   * and which the subscript.
   */
  protected GeneralMaterialIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView materialIconImage, ImageView materialIconSubscript, TextView materialIconText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.materialIconImage = materialIconImage;
    this.materialIconSubscript = materialIconSubscript;
    this.materialIconText = materialIconText;
  }

  public abstract void setMaterialIcon(@Nullable MaterialIcon materialIcon);

  @Nullable
  public MaterialIcon getMaterialIcon() {
    return mMaterialIcon;
  }

  @NonNull
  public static GeneralMaterialIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component; when attachToRoot is true, the inflated
    // view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GeneralMaterialIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GeneralMaterialIconBinding>inflateInternal(inflater, R.layout.general_material_icon, root, attachToRoot, component);
  }

  @NonNull
  public static GeneralMaterialIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GeneralMaterialIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is returned unattached.
    return ViewDataBinding.<GeneralMaterialIconBinding>inflateInternal(inflater, R.layout.general_material_icon, null, false, component);
  }

  public static GeneralMaterialIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GeneralMaterialIconBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root tagged layout/general_material_icon_0. DataBinderMapperImpl then
    // builds a GeneralMaterialIconBindingImpl, and it throws on a null or different tag.
    return (GeneralMaterialIconBinding)bind(component, view, R.layout.general_material_icon);
  }
}
