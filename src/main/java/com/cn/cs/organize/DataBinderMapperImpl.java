/*
 * Maps this module's layout resource ids and root view tags to the matching binding classes, and
 * gives the framework its list of dependency mappers for layouts it does not own. A request goes
 * from a layout id through INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 7. A switch then
 * checks the root view's tag before it builds the binding. getLayoutId and convertBrIdToString
 * answer the reverse questions from two nested tables, so those tables, the local numbers and BR
 * must stay in step whenever a layout or variable is added.
 */
package com.cn.cs.organize;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cn.cs.organize.databinding.CatalogFragmentBindingImpl;
import com.cn.cs.organize.databinding.CatalogFragmentNewBindingImpl;
import com.cn.cs.organize.databinding.DeptViewBindingImpl;
import com.cn.cs.organize.databinding.OrganizeSearchFragmentBindingImpl;
import com.cn.cs.organize.databinding.UserInfoFragment1BindingImpl;
import com.cn.cs.organize.databinding.UserInfoFragmentBindingImpl;
import com.cn.cs.organize.databinding.UserViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not one of ours".
   */
  private static final int LAYOUT_CATALOGFRAGMENT = 1;

  private static final int LAYOUT_CATALOGFRAGMENTNEW = 2;

  private static final int LAYOUT_DEPTVIEW = 3;

  private static final int LAYOUT_ORGANIZESEARCHFRAGMENT = 4;

  private static final int LAYOUT_USERINFOFRAGMENT = 5;

  private static final int LAYOUT_USERINFOFRAGMENT1 = 6;

  private static final int LAYOUT_USERVIEW = 7;

  /**
   * Capacity 7 matches the seven layouts registered below; the table is filled once, when the
   * class is initialized.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.catalog_fragment, LAYOUT_CATALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.catalog_fragment_new, LAYOUT_CATALOGFRAGMENTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dept_view, LAYOUT_DEPTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.organize_search_fragment, LAYOUT_ORGANIZESEARCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_info_fragment, LAYOUT_USERINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_info_fragment1, LAYOUT_USERINFOFRAGMENT1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_view, LAYOUT_USERVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module yields 0 here, so the method falls through to return null
    // and another mapper can handle it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A root without a tag cannot be matched to a layout variant, so it fails with
      // RuntimeException before any switch case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CATALOGFRAGMENT: {
          // An id that maps here but carries a different tag throws rather than returning null, so
          // tag mismatches show up at bind time.
          if ("layout/catalog_fragment_0".equals(tag)) {
            return new CatalogFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for catalog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CATALOGFRAGMENTNEW: {
          if ("layout/catalog_fragment_new_0".equals(tag)) {
            return new CatalogFragmentNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for catalog_fragment_new is invalid. Received: " + tag);
        }
        case  LAYOUT_DEPTVIEW: {
          if ("layout/dept_view_0".equals(tag)) {
            return new DeptViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dept_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ORGANIZESEARCHFRAGMENT: {
          if ("layout/organize_search_fragment_0".equals(tag)) {
            return new OrganizeSearchFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for organize_search_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_USERINFOFRAGMENT: {
          if ("layout/user_info_fragment_0".equals(tag)) {
            return new UserInfoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_info_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_USERINFOFRAGMENT1: {
          if ("layout/user_info_fragment1_0".equals(tag)) {
            return new UserInfoFragment1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_info_fragment1 is invalid. Received: " + tag);
        }
        case  LAYOUT_USERVIEW: {
          if ("layout/user_view_0".equals(tag)) {
            return new UserViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup; otherwise a known layout's first view
    // must carry a tag, and every path through this method ends with null.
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
    if (tag == null) {
      return 0;
    }
    // Unknown tags and null tags both give 0, the same "not found" value used for layout ids.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 4, so callers may receive null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each mapper added here covers the layouts and BR ids of one dependency, and is consulted for
    // ids this class maps to 0.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.cn.cs.base.DataBinderMapperImpl());
    result.add(new com.cn.cs.common.DataBinderMapperImpl());
    result.add(new com.cn.cs.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder classes are initialized only on first access, so these string tables load only
   * when a lookup needs them; the keys mirror the constants in BR.
   */
  private static class InnerBrLookup {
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
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      // Each tag maps back to the R.layout id used as a key in INTERNAL_LAYOUT_ID_LOOKUP, so tag
      // to id to local number round-trips.
      sKeys.put("layout/catalog_fragment_0", R.layout.catalog_fragment);
      sKeys.put("layout/catalog_fragment_new_0", R.layout.catalog_fragment_new);
      sKeys.put("layout/dept_view_0", R.layout.dept_view);
      sKeys.put("layout/organize_search_fragment_0", R.layout.organize_search_fragment);
      sKeys.put("layout/user_info_fragment_0", R.layout.user_info_fragment);
      sKeys.put("layout/user_info_fragment1_0", R.layout.user_info_fragment1);
      sKeys.put("layout/user_view_0", R.layout.user_view);
    }
  }
}
