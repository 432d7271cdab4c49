/*
 * Turns this module's five fragment layouts into binding objects, and maps binding variable ids to
 * their names. getDataBinder translates a resource id through INTERNAL_LAYOUT_ID_LOOKUP into a
 * small local id, checks the root view's tag and builds the matching Impl class. getLayoutId goes
 * the other way, from tag string to resource id. A layout not listed here gives null or 0, leaving
 * it to the mappers in collectDependencies.
 */
package com.cn.cs.personal;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cn.cs.personal.databinding.AboutFragmentBindingImpl;
import com.cn.cs.personal.databinding.BusinessFragmentBindingImpl;
import com.cn.cs.personal.databinding.FeedbackFragmentBindingImpl;
import com.cn.cs.personal.databinding.ServiceCenterFragmentBindingImpl;
import com.cn.cs.personal.databinding.SettingFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layouts to their binding classes. Layouts from other modules are resolved
 * through the mappers from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key. So 0 means the
   * layout does not belong to this module.
   */
  private static final int LAYOUT_ABOUTFRAGMENT = 1;

  private static final int LAYOUT_BUSINESSFRAGMENT = 2;

  private static final int LAYOUT_FEEDBACKFRAGMENT = 3;

  private static final int LAYOUT_SERVICECENTERFRAGMENT = 4;

  private static final int LAYOUT_SETTINGFRAGMENT = 5;

  /**
   * Capacity 5 matches the five layouts put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_fragment, LAYOUT_ABOUTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.business_fragment, LAYOUT_BUSINESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feedback_fragment, LAYOUT_FEEDBACKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_center_fragment, LAYOUT_SERVICECENTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_fragment, LAYOUT_SETTINGFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.feedback_fragment maps to 3 and reaches the feedback case, while a
    // resource id from another module maps to 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout belongs elsewhere, and the method returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A root inflated without data binding carries no tag. For one of this module's layouts
        // that is an error, not a miss, so it throws instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ABOUTFRAGMENT: {
          // Each layout accepts only its "_0" tag.
          if ("layout/about_fragment_0".equals(tag)) {
            return new AboutFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for about_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSINESSFRAGMENT: {
          if ("layout/business_fragment_0".equals(tag)) {
            return new BusinessFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for business_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDBACKFRAGMENT: {
          if ("layout/feedback_fragment_0".equals(tag)) {
            return new FeedbackFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feedback_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SERVICECENTERFRAGMENT: {
          if ("layout/service_center_fragment_0".equals(tag)) {
            return new ServiceCenterFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for service_center_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGFRAGMENT: {
          if ("layout/setting_fragment_0".equals(tag)) {
            return new SettingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of this module's layouts has multiple roots, so the switch below is empty.
    if(views == null || views.length == 0) {
      // A null or empty array returns null before the lookup, so views[0] below is never read from
      // an empty array.
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, so an unknown tag returns 0 instead of throwing.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id with no entry makes SparseArray.get return null, and that null is returned as is.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cn.cs.base.DataBinderMapperImpl());
    result.add(new com.cn.cs.common.DataBinderMapperImpl());
    result.add(new com.cn.cs.ui.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Keys 0 to 4 must match the values in BR, or convertBrIdToString returns the wrong name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "emptyLine");
      sKeys.put(2, "materialIcon");
      sKeys.put(3, "singleLine");
      sKeys.put(4, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same "_0" tag strings that getDataBinder accepts, each mapped back to its
     * layout resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/about_fragment_0", R.layout.about_fragment);
      sKeys.put("layout/business_fragment_0", R.layout.business_fragment);
      sKeys.put("layout/feedback_fragment_0", R.layout.feedback_fragment);
      sKeys.put("layout/service_center_fragment_0", R.layout.service_center_fragment);
      sKeys.put("layout/setting_fragment_0", R.layout.setting_fragment);
    }
  }
}
