/*
 * Acts as the data binding mapper for this package and names eleven other mappers the runtime also
 * consults. No layout is registered here, so getDataBinder returns null and getLayoutId returns 0
 * for every input. Only convertBrIdToString answers from a table of its own, which holds the five
 * BR names.
 */
package com.cn.cs.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by layout id. SparseIntArray.get returns 0 for an absent key, and this table has no
   * entries, so the > 0 checks below never pass.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0)  {
      if(view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
      int layoutId) {
    // A null or empty array returns before view[0] is read.
    if(view == null || view.length == 0)   {
      return null;
    }
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0)  {
      if(view[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if(tag == null){
      return 0;
    }
    // An unknown tag gives a null Integer, which becomes 0 instead of being unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for any id outside 0 to 4.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 11 matches the eleven mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cn.cs.common.DataBinderMapperImpl());
    result.add(new com.cn.cs.home.DataBinderMapperImpl());
    result.add(new com.cn.cs.login.DataBinderMapperImpl());
    result.add(new com.cn.cs.message.DataBinderMapperImpl());
    result.add(new com.cn.cs.organize.DataBinderMapperImpl());
    result.add(new com.cn.cs.personal.DataBinderMapperImpl());
    result.add(new com.cn.cs.portal.DataBinderMapperImpl());
    result.add(new com.cn.cs.ui.DataBinderMapperImpl());
    result.add(new com.cn.cs.web.DataBinderMapperImpl());
    result.add(new com.cn.cs.work.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Indexed by the BR ids, so convertBrIdToString(4) gives "viewModel".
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
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
