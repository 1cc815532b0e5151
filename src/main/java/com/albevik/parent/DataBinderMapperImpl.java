/*
 * Routes data-binding requests for the four layouts of this module to their generated binding
 * classes. A layout resource id is first reduced to a small local code, and the view's tag is then
 * checked against the expected tag string before the matching Impl is built. Tag strings convert
 * back to layout ids through InnerLayoutIdLookup. Layouts not listed here get null or 0, which
 * leaves them to the mappers returned by collectDependencies.
 */
package com.albevik.parent;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.albevik.parent.databinding.ActivityCustomSystemInfoBindingImpl;
import com.albevik.parent.databinding.ActivityFeatureSystemInfoBindingImpl;
import com.albevik.parent.databinding.ItemGrowthSystemLableBindingImpl;
import com.albevik.parent.databinding.ItemLayoutIndexCountBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
   * mean "not this module's layout".
   */
  private static final int LAYOUT_ACTIVITYCUSTOMSYSTEMINFO = 1;

  private static final int LAYOUT_ACTIVITYFEATURESYSTEMINFO = 2;

  private static final int LAYOUT_ITEMGROWTHSYSTEMLABLE = 3;

  private static final int LAYOUT_ITEMLAYOUTINDEXCOUNT = 4;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_custom_system_info, LAYOUT_ACTIVITYCUSTOMSYSTEMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feature_system_info, LAYOUT_ACTIVITYFEATURESYSTEMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_growth_system_lable, LAYOUT_ITEMGROWTHSYSTEMLABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_index_count, LAYOUT_ITEMLAYOUTINDEXCOUNT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_growth_system_lable maps to 3 and any foreign layout id maps to
    // 0, so the whole block is skipped and null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Layouts handled here are always inflated with a tag; a missing tag means the view was not
      // produced from one of them.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCUSTOMSYSTEMINFO: {
          // The suffix _0 marks the single tagged variant of this layout; any other tag value
          // throws instead of falling back to null.
          if ("layout/activity_custom_system_info_0".equals(tag)) {
            return new ActivityCustomSystemInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_custom_system_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEATURESYSTEMINFO: {
          if ("layout/activity_feature_system_info_0".equals(tag)) {
            return new ActivityFeatureSystemInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feature_system_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROWTHSYSTEMLABLE: {
          if ("layout/item_growth_system_lable_0".equals(tag)) {
            return new ItemGrowthSystemLableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_growth_system_lable is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTINDEXCOUNT: {
          if ("layout/item_layout_index_count_0".equals(tag)) {
            return new ItemLayoutIndexCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_index_count is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for a null or empty array before the views are read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For this module's layouts only the first view's tag is checked, and the method returns
      // null whether or not the layout is known.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Maps a tag string such as "layout/item_layout_index_count_0" to its layout resource id; a
    // null or unknown tag gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so every other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // These mappers are consulted for layouts and ids that this module does not list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.albevik.base.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Holds the binding-variable names by id; only the "_all" entry exists.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * The reverse of the tag checks in getDataBinder; each key must match the string compared
     * there.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_custom_system_info_0", R.layout.activity_custom_system_info);
      sKeys.put("layout/activity_feature_system_info_0", R.layout.activity_feature_system_info);
      sKeys.put("layout/item_growth_system_lable_0", R.layout.item_growth_system_lable);
      sKeys.put("layout/item_layout_index_count_0", R.layout.item_layout_index_count);
    }
  }
}
