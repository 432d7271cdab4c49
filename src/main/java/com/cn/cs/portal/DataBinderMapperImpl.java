/*
 * Turns an inflated layout root into its binding object by mapping a layout resource id to a small
 * internal number, checking the root view's tag against the expected tag string, and then
 * constructing the matching binding class. getLayoutId runs the reverse path, from a tag to the
 * resource id, and convertBrIdToString maps the ids in BR to property names. The static tables are
 * filled once when their classes load and are only read afterwards. collectDependencies hands back
 * the mappers of four other modules so they can be consulted alongside this one.
 */
package com.cn.cs.portal;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cn.cs.portal.databinding.DesktopFragmentBindingImpl;
import com.cn.cs.portal.databinding.DigitalCardViewBindingImpl;
import com.cn.cs.portal.databinding.ServerCardViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DESKTOPFRAGMENT = 1;

  private static final int LAYOUT_DIGITALCARDVIEW = 2;

  private static final int LAYOUT_SERVERCARDVIEW = 3;

  /**
   * Keyed by R.layout id. SparseIntArray.get returns 0 for a missing key, so the internal numbers
   * start at 1 and 0 can mean unknown.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desktop_fragment, LAYOUT_DESKTOPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.digital_card_view, LAYOUT_DIGITALCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.server_card_view, LAYOUT_SERVERCARDVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layout id gives 0 and falls through to return null instead of throwing.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag is an error, not a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DESKTOPFRAGMENT: {
          // The tag must match exactly. Any other tag fails with an IllegalArgumentException that
          // names the received value.
          if("layout/desktop_fragment_0".equals(tag)) {
            return new DesktopFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for desktop_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIGITALCARDVIEW: {
          if("layout/digital_card_view_0".equals(tag)) {
            return new DigitalCardViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for digital_card_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SERVERCARDVIEW: {
          if("layout/server_card_view_0".equals(tag)) {
            return new ServerCardViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for server_card_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // No layout here has a multi-root case, so a known id only gets the tag check and still
    // returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the same value used for an unknown layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for any id outside 0 to 4.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cn.cs.base.DataBinderMapperImpl());
    result.add(new com.cn.cs.common.DataBinderMapperImpl());
    result.add(new com.cn.cs.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Being a nested class, its table is built only when convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // These numbers must stay equal to the constants in BR.
      sKeys.put(0, "_all");
      sKeys.put(1, "emptyLine");
      sKeys.put(2, "materialIcon");
      sKeys.put(3, "singleLine");
      sKeys.put(4, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      // These keys are the same tag strings that getDataBinder checks.
      sKeys.put("layout/desktop_fragment_0", com.cn.cs.portal.R.layout.desktop_fragment);
      sKeys.put("layout/digital_card_view_0", com.cn.cs.portal.R.layout.digital_card_view);
      sKeys.put("layout/server_card_view_0", com.cn.cs.portal.R.layout.server_card_view);
    }
  }
}
