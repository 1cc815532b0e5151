/*
 * Maps Android data binding layout ids and view tags to the binding classes for this module's
 * eight layouts. getDataBinder first turns an R.layout id into a small local id through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag matches the expected
 * "layout/<name>_0" string before it builds the matching BindingImpl. getLayoutId goes the other
 * way, from a tag string to an R.layout id, through InnerLayoutIdLookup. collectDependencies
 * returns the mappers of the base adapters library and of com.albevik.base, so the data binding
 * library can consult them as well. Static initializers fill every table, and after that the
 * tables are only read.
 */
package com.albevik.grwothcompass4.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.albevik.grwothcompass4.home.databinding.ActivityCommonUsedMenuBindingImpl;
import com.albevik.grwothcompass4.home.databinding.FragmentHomeVmBindingImpl;
import com.albevik.grwothcompass4.home.databinding.ItemHomeRankMenuCommonBindingImpl;
import com.albevik.grwothcompass4.home.databinding.ItemHomeRankMenuComposeCommonBindingImpl;
import com.albevik.grwothcompass4.home.databinding.ItemHomeRankMenuComposeHeighBindingImpl;
import com.albevik.grwothcompass4.home.databinding.ItemHomeRankMenuPersonalBindingImpl;
import com.albevik.grwothcompass4.home.databinding.ItemHomeRankMenuPersonalHeightBindingImpl;
import com.albevik.grwothcompass4.home.databinding.LayoutUsedEmptyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is left to
   * mean "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYCOMMONUSEDMENU = 1;

  private static final int LAYOUT_FRAGMENTHOMEVM = 2;

  private static final int LAYOUT_ITEMHOMERANKMENUCOMMON = 3;

  private static final int LAYOUT_ITEMHOMERANKMENUCOMPOSECOMMON = 4;

  private static final int LAYOUT_ITEMHOMERANKMENUCOMPOSEHEIGH = 5;

  private static final int LAYOUT_ITEMHOMERANKMENUPERSONAL = 6;

  private static final int LAYOUT_ITEMHOMERANKMENUPERSONALHEIGHT = 7;

  private static final int LAYOUT_LAYOUTUSEDEMPTY = 8;

  /**
   * Keys are R.layout values and values are the LAYOUT_ constants above. The capacity of 8 matches
   * the eight puts below, and any layout id not put here reads back as 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_used_menu, LAYOUT_ACTIVITYCOMMONUSEDMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_vm, LAYOUT_FRAGMENTHOMEVM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_rank_menu_common, LAYOUT_ITEMHOMERANKMENUCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_rank_menu_compose_common, LAYOUT_ITEMHOMERANKMENUCOMPOSECOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_rank_menu_compose_heigh, LAYOUT_ITEMHOMERANKMENUCOMPOSEHEIGH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_rank_menu_personal, LAYOUT_ITEMHOMERANKMENUPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_rank_menu_personal_height, LAYOUT_ITEMHOMERANKMENUPERSONALHEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_used_empty, LAYOUT_LAYOUTUSEDEMPTY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id this module does not own gives 0, which skips the whole block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag carries the layout's name. A missing tag throws a RuntimeException
      // instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: R.layout.fragment_home_vm looks up to 2, and only the tag
      // "layout/fragment_home_vm_0" builds FragmentHomeVmBindingImpl. Any other tag throws
      // IllegalArgumentException naming the layout and the tag received. Each case calls equals on
      // the string literal, so a tag that is not a String fails the check instead of throwing.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOMMONUSEDMENU: {
          if ("layout/activity_common_used_menu_0".equals(tag)) {
            return new ActivityCommonUsedMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_used_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEVM: {
          if ("layout/fragment_home_vm_0".equals(tag)) {
            return new FragmentHomeVmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_vm is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMERANKMENUCOMMON: {
          if ("layout/item_home_rank_menu_common_0".equals(tag)) {
            return new ItemHomeRankMenuCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_rank_menu_common is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMERANKMENUCOMPOSECOMMON: {
          if ("layout/item_home_rank_menu_compose_common_0".equals(tag)) {
            return new ItemHomeRankMenuComposeCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_rank_menu_compose_common is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMERANKMENUCOMPOSEHEIGH: {
          if ("layout/item_home_rank_menu_compose_heigh_0".equals(tag)) {
            return new ItemHomeRankMenuComposeHeighBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_rank_menu_compose_heigh is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMERANKMENUPERSONAL: {
          if ("layout/item_home_rank_menu_personal_0".equals(tag)) {
            return new ItemHomeRankMenuPersonalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_rank_menu_personal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMERANKMENUPERSONALHEIGHT: {
          if ("layout/item_home_rank_menu_personal_height_0".equals(tag)) {
            return new ItemHomeRankMenuPersonalHeightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_rank_menu_personal_height is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUSEDEMPTY: {
          if ("layout/layout_used_empty_0".equals(tag)) {
            return new LayoutUsedEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_used_empty is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The variant for layouts with several root views returns null for a null or empty array
    // before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and a missing tag throws just as in the single-view
      // method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout has a case here, so a known layout id with a tagged first view still ends at
      // return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value an unknown tag produces.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag. The ternary turns that into 0 so that null is
    // never unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id except 0, because InnerBrLookup holds only that one key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on every call. Its capacity of 2 matches the two mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.albevik.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps binding variable ids to their names. It holds only id 0 mapped to "_all".
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the same eight layouts and tag strings that getDataBinder checks. Adding a layout means
   * updating this map, INTERNAL_LAYOUT_ID_LOOKUP and the switch together.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_common_used_menu_0", com.albevik.grwothcompass4.home.R.layout.activity_common_used_menu);
      sKeys.put("layout/fragment_home_vm_0", com.albevik.grwothcompass4.home.R.layout.fragment_home_vm);
      sKeys.put("layout/item_home_rank_menu_common_0", com.albevik.grwothcompass4.home.R.layout.item_home_rank_menu_common);
      sKeys.put("layout/item_home_rank_menu_compose_common_0", com.albevik.grwothcompass4.home.R.layout.item_home_rank_menu_compose_common);
      sKeys.put("layout/item_home_rank_menu_compose_heigh_0", com.albevik.grwothcompass4.home.R.layout.item_home_rank_menu_compose_heigh);
      sKeys.put("layout/item_home_rank_menu_personal_0", com.albevik.grwothcompass4.home.R.layout.item_home_rank_menu_personal);
      sKeys.put("layout/item_home_rank_menu_personal_height_0", com.albevik.grwothcompass4.home.R.layout.item_home_rank_menu_personal_height);
      sKeys.put("layout/layout_used_empty_0", com.albevik.grwothcompass4.home.R.layout.layout_used_empty);
    }
  }
}
