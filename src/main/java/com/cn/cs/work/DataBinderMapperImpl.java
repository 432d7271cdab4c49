/*
 * Maps this module's two binding layouts to their binding classes for the data binding runtime.
 * getDataBinder turns a resource layout id into a local index through INTERNAL_LAYOUT_ID_LOOKUP,
 * checks the root view's tag, and builds GroupViewBindingImpl or TiledFragmentBindingImpl.
 * getLayoutId and convertBrIdToString do the reverse lookups, from tag string to layout id and
 * from BR id to variable name. collectDependencies returns the mappers of four other modules.
 */
package com.cn.cs.work;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cn.cs.work.databinding.GroupViewBindingImpl;
import com.cn.cs.work.databinding.TiledFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0 means
   * the layout is not this module's.
   */
  private static final int LAYOUT_GROUPVIEW = 1;

  private static final int LAYOUT_TILEDFRAGMENT = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_view, LAYOUT_GROUPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tiled_fragment, LAYOUT_TILEDFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.group_view maps to 1; a layout from another module maps to 0, and the
    // method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag throws rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_GROUPVIEW: {
          // Only the exact tag "layout/group_view_0" is accepted; any other tag throws
          // IllegalArgumentException naming the value received.
          if ("layout/group_view_0".equals(tag)) {
            return new GroupViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for group_view is invalid. Received: " + tag);
        }
        case  LAYOUT_TILEDFRAGMENT: {
          if ("layout/tiled_fragment_0".equals(tag)) {
            return new TiledFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tiled_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null; for a known layout the first view's tag is checked, and
    // the method returns null in every case.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    // Both a null tag and an unknown tag give 0; for example, "layout/tiled_fragment_0" yields
    // R.layout.tiled_fragment.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id outside 0 to 4 yields null.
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
     * Keys mirror the constants in BR.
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
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/group_view_0", R.layout.group_view);
      sKeys.put("layout/tiled_fragment_0", R.layout.tiled_fragment);
    }
  }
}
