/*
 * Maps layout resource ids and view tags to binding classes for this module's twelve layouts.
 * getDataBinder turns a resource id into a local index through INTERNAL_LAYOUT_ID_LOOKUP, then
 * checks the root view's tag against the tag expected for that layout before building the binding.
 * A layout it does not know yields null. getLayoutId does the reverse, from tag to resource id,
 * and convertBrIdToString maps BR ids to names. collectDependencies returns the mappers of other
 * modules, which the data binding library consults alongside this one.
 */
package com.cn.cs.message;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cn.cs.message.databinding.ChatAuditViewBindingImpl;
import com.cn.cs.message.databinding.ChatCardLocalViewBindingImpl;
import com.cn.cs.message.databinding.ChatCardViewBindingImpl;
import com.cn.cs.message.databinding.ChatLineFragmentBindingImpl;
import com.cn.cs.message.databinding.ChatTextViewBindingImpl;
import com.cn.cs.message.databinding.DebrisActionViewBindingImpl;
import com.cn.cs.message.databinding.DebrisFormViewBindingImpl;
import com.cn.cs.message.databinding.InboxCardViewBindingImpl;
import com.cn.cs.message.databinding.InboxLineFragmentBindingImpl;
import com.cn.cs.message.databinding.LocalSearchFragmentBindingImpl;
import com.cn.cs.message.databinding.SearchCardViewBindingImpl;
import com.cn.cs.message.databinding.SearchLineFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as a layout that is not in this module.
   */
  private static final int LAYOUT_CHATAUDITVIEW = 1;

  private static final int LAYOUT_CHATCARDLOCALVIEW = 2;

  private static final int LAYOUT_CHATCARDVIEW = 3;

  private static final int LAYOUT_CHATLINEFRAGMENT = 4;

  private static final int LAYOUT_CHATTEXTVIEW = 5;

  private static final int LAYOUT_DEBRISACTIONVIEW = 6;

  private static final int LAYOUT_DEBRISFORMVIEW = 7;

  private static final int LAYOUT_INBOXCARDVIEW = 8;

  private static final int LAYOUT_INBOXLINEFRAGMENT = 9;

  private static final int LAYOUT_LOCALSEARCHFRAGMENT = 10;

  private static final int LAYOUT_SEARCHCARDVIEW = 11;

  private static final int LAYOUT_SEARCHLINEFRAGMENT = 12;

  /**
   * Maps resource id to local index and is sized for the twelve entries below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_audit_view, LAYOUT_CHATAUDITVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_card_local_view, LAYOUT_CHATCARDLOCALVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_card_view, LAYOUT_CHATCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_line_fragment, LAYOUT_CHATLINEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_text_view, LAYOUT_CHATTEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.debris_action_view, LAYOUT_DEBRISACTIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.debris_form_view, LAYOUT_DEBRISFORMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inbox_card_view, LAYOUT_INBOXCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inbox_line_fragment, LAYOUT_INBOXLINEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.local_search_fragment, LAYOUT_LOCALSEARCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_card_view, LAYOUT_SEARCHCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_line_fragment, LAYOUT_SEARCHLINEFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.chat_text_view maps to 5, so the tag must be "layout/chat_text_view_0"; a
    // layout from another module maps to 0 and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Once the layout is recognised, a missing tag throws rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CHATAUDITVIEW: {
          if ("layout/chat_audit_view_0".equals(tag)) {
            return new ChatAuditViewBindingImpl(component, view);
          }
          // A recognised layout with the wrong tag also throws, so a mismatched view never gets a
          // binding.
          throw new IllegalArgumentException("The tag for chat_audit_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATCARDLOCALVIEW: {
          if ("layout/chat_card_local_view_0".equals(tag)) {
            return new ChatCardLocalViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_card_local_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATCARDVIEW: {
          if ("layout/chat_card_view_0".equals(tag)) {
            return new ChatCardViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_card_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATLINEFRAGMENT: {
          if ("layout/chat_line_fragment_0".equals(tag)) {
            return new ChatLineFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_line_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATTEXTVIEW: {
          if ("layout/chat_text_view_0".equals(tag)) {
            return new ChatTextViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_text_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DEBRISACTIONVIEW: {
          if ("layout/debris_action_view_0".equals(tag)) {
            return new DebrisActionViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for debris_action_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DEBRISFORMVIEW: {
          if ("layout/debris_form_view_0".equals(tag)) {
            return new DebrisFormViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for debris_form_view is invalid. Received: " + tag);
        }
        case  LAYOUT_INBOXCARDVIEW: {
          if ("layout/inbox_card_view_0".equals(tag)) {
            return new InboxCardViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inbox_card_view is invalid. Received: " + tag);
        }
        case  LAYOUT_INBOXLINEFRAGMENT: {
          if ("layout/inbox_line_fragment_0".equals(tag)) {
            return new InboxLineFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inbox_line_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCALSEARCHFRAGMENT: {
          if ("layout/local_search_fragment_0".equals(tag)) {
            return new LocalSearchFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for local_search_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHCARDVIEW: {
          if ("layout/search_card_view_0".equals(tag)) {
            return new SearchCardViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_card_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHLINEFRAGMENT: {
          if ("layout/search_line_fragment_0".equals(tag)) {
            return new SearchLineFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_line_fragment is invalid. Received: " + tag);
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
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/search_card_view_0" gives R.layout.search_card_view; any other string gives
    // 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 4 give null, since SparseArray.get returns null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the five mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.cn.cs.base.DataBinderMapperImpl());
    result.add(new com.cn.cs.common.DataBinderMapperImpl());
    result.add(new com.cn.cs.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the same id-to-name pairs as BR, so both need the same entries when a property is added.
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

  /**
   * Maps tag to resource id. Each tag is the layout name with a "layout/" prefix and "_0" suffix,
   * matching the strings getDataBinder checks.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/chat_audit_view_0", R.layout.chat_audit_view);
      sKeys.put("layout/chat_card_local_view_0", R.layout.chat_card_local_view);
      sKeys.put("layout/chat_card_view_0", R.layout.chat_card_view);
      sKeys.put("layout/chat_line_fragment_0", R.layout.chat_line_fragment);
      sKeys.put("layout/chat_text_view_0", R.layout.chat_text_view);
      sKeys.put("layout/debris_action_view_0", R.layout.debris_action_view);
      sKeys.put("layout/debris_form_view_0", R.layout.debris_form_view);
      sKeys.put("layout/inbox_card_view_0", R.layout.inbox_card_view);
      sKeys.put("layout/inbox_line_fragment_0", R.layout.inbox_line_fragment);
      sKeys.put("layout/local_search_fragment_0", R.layout.local_search_fragment);
      sKeys.put("layout/search_card_view_0", R.layout.search_card_view);
      sKeys.put("layout/search_line_fragment_0", R.layout.search_line_fragment);
    }
  }
}
