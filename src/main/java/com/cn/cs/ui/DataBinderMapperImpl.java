/*
 * Maps this module's layout resource ids to binding classes. getDataBinder turns a layout id into
 * a small local code through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the
 * expected layout tag string and constructs the matching Impl binding. getLayoutId runs the
 * reverse path from tag string to layout id, and convertBrIdToString turns BR ids back into
 * variable names. The lookup tables and the tag strings must stay in step with the four layouts,
 * or binding fails with an exception.
 */
package com.cn.cs.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cn.cs.ui.databinding.DisplayEmptyLineBindingImpl;
import com.cn.cs.ui.databinding.DisplaySingleLineBindingImpl;
import com.cn.cs.ui.databinding.GeneralMaterialIconBindingImpl;
import com.cn.cs.ui.databinding.NavigationWebBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because a missing key in INTERNAL_LAYOUT_ID_LOOKUP reads as 0, which
   * getDataBinder treats as an unknown layout.
   */
  private static final int LAYOUT_DISPLAYEMPTYLINE = 1;

  private static final int LAYOUT_DISPLAYSINGLELINE = 2;

  private static final int LAYOUT_GENERALMATERIALICON = 3;

  private static final int LAYOUT_NAVIGATIONWEBBAR = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.display_empty_line, LAYOUT_DISPLAYEMPTYLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.display_single_line, LAYOUT_DISPLAYSINGLELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.general_material_icon, LAYOUT_GENERALMATERIALICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.navigation_web_bar, LAYOUT_NAVIGATIONWEBBAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a layout id not put in the static block, so such layouts
    // fall through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must be the layout's own tag string. A null tag throws, and so does another
      // layout's tag: for example, layout/display_single_line_0 on a display_empty_line root
      // throws IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DISPLAYEMPTYLINE: {
          if ("layout/display_empty_line_0".equals(tag)) {
            return new DisplayEmptyLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for display_empty_line is invalid. Received: " + tag);
        }
        case  LAYOUT_DISPLAYSINGLELINE: {
          if ("layout/display_single_line_0".equals(tag)) {
            return new DisplaySingleLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for display_single_line is invalid. Received: " + tag);
        }
        case  LAYOUT_GENERALMATERIALICON: {
          if ("layout/general_material_icon_0".equals(tag)) {
            return new GeneralMaterialIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for general_material_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVIGATIONWEBBAR: {
          if ("layout/navigation_web_bar_0".equals(tag)) {
            return new NavigationWebBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for navigation_web_bar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and every path of this method, known layout or not,
      // ends in null.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unknown tags and null both give 0, the same value SparseIntArray uses for absence.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 4; for example, 2 gives materialIcon and 7
    // gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns the mappers of the data binding base adapters library and of the com.cn.cs.common
    // module, sized for exactly these two.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cn.cs.common.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "emptyLine");
      sKeys.put(2, "materialIcon");
      sKeys.put(3, "singleLine");
      sKeys.put(4, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/display_empty_line_0", R.layout.display_empty_line);
      sKeys.put("layout/display_single_line_0", R.layout.display_single_line);
      sKeys.put("layout/general_material_icon_0", R.layout.general_material_icon);
      sKeys.put("layout/navigation_web_bar_0", R.layout.navigation_web_bar);
    }
  }
}
