/*
 * Maps this module's 17 layout resources to their binding classes for Android data binding.
 * layoutCodes first turns a layout resource id into a local code from 1 to 17. getDataBinder then
 * checks the root view's tag against the exact string expected for that layout and builds the
 * matching binding; a layout missing from the table gives null. getLayoutId works in the other
 * direction, from tag string to resource id through InnerLayoutIdLookup, and convertBrIdToString
 * names bindable ids. layoutCodes, the switch and InnerLayoutIdLookup must all list the same
 * layouts, or a layout will resolve in one direction but not the other.
 */
package com.albevik.growthcompass2.honor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.albevik.growthcompass2.honor.databinding.ActivityAwardCategoryBindingImpl;
import com.albevik.growthcompass2.honor.databinding.ActivityAwardManagerBindingImpl;
import com.albevik.growthcompass2.honor.databinding.ActivityAwardPersonBindingImpl;
import com.albevik.growthcompass2.honor.databinding.ActivityHonorChartBindingImpl;
import com.albevik.growthcompass2.honor.databinding.ActivityHonorCreateBindingImpl;
import com.albevik.growthcompass2.honor.databinding.ActivityHonorHomeListBindingImpl;
import com.albevik.growthcompass2.honor.databinding.ActivityHonorInfoBindingImpl;
import com.albevik.growthcompass2.honor.databinding.ActivityParentHonorRecordBindingImpl;
import com.albevik.growthcompass2.honor.databinding.FragmentHonorAuditBindingImpl;
import com.albevik.growthcompass2.honor.databinding.FragmentHonorListBindingImpl;
import com.albevik.growthcompass2.honor.databinding.FragmentHonorParentListBindingImpl;
import com.albevik.growthcompass2.honor.databinding.FragmentHonorParentStarBindingImpl;
import com.albevik.growthcompass2.honor.databinding.ItemAwardMemberBindingImpl;
import com.albevik.growthcompass2.honor.databinding.ItemAwardPercentBindingImpl;
import com.albevik.growthcompass2.honor.databinding.ItemHonorListItemBindingImpl;
import com.albevik.growthcompass2.honor.databinding.LayoutHonorDetailBindingImpl;
import com.albevik.growthcompass2.honor.databinding.LayoutHonorStarDetailBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can mean
   * the layout is not in this table. Each constant must equal the value put for its layout in the
   * static block below.
   */
  private static final int LAYOUT_ACTIVITYAWARDCATEGORY = 1;

  private static final int LAYOUT_ACTIVITYAWARDMANAGER = 2;

  private static final int LAYOUT_ACTIVITYAWARDPERSON = 3;

  private static final int LAYOUT_ACTIVITYHONORCHART = 4;

  private static final int LAYOUT_ACTIVITYHONORCREATE = 5;

  private static final int LAYOUT_ACTIVITYHONORHOMELIST = 6;

  private static final int LAYOUT_ACTIVITYHONORINFO = 7;

  private static final int LAYOUT_ACTIVITYPARENTHONORRECORD = 8;

  private static final int LAYOUT_FRAGMENTHONORAUDIT = 9;

  private static final int LAYOUT_FRAGMENTHONORLIST = 10;

  private static final int LAYOUT_FRAGMENTHONORPARENTLIST = 11;

  private static final int LAYOUT_FRAGMENTHONORPARENTSTAR = 12;

  private static final int LAYOUT_ITEMAWARDMEMBER = 13;

  private static final int LAYOUT_ITEMAWARDPERCENT = 14;

  private static final int LAYOUT_ITEMHONORLISTITEM = 15;

  private static final int LAYOUT_LAYOUTHONORDETAIL = 16;

  /**
   * The highest code, 17, equals the number of layouts and the initial capacity of layoutCodes.
   */
  private static final int LAYOUT_LAYOUTHONORSTARDETAIL = 17;

  /**
   * Keyed by R.layout resource id, with the local code as the value. It is sized 17 so all entries
   * fit without growing.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(17);

  static {
    // These literal values must stay equal to the LAYOUT_ constants. For example,
    // activity_honor_chart maps to 4, which is LAYOUT_ACTIVITYHONORCHART.
    layoutCodes.put(R.layout.activity_award_category,1);
    layoutCodes.put(R.layout.activity_award_manager,2);
    layoutCodes.put(R.layout.activity_award_person,3);
    layoutCodes.put(R.layout.activity_honor_chart,4);
    layoutCodes.put(R.layout.activity_honor_create,5);
    layoutCodes.put(R.layout.activity_honor_home_list,6);
    layoutCodes.put(R.layout.activity_honor_info,7);
    layoutCodes.put(R.layout.activity_parent_honor_record,8);
    layoutCodes.put(R.layout.fragment_honor_audit,9);
    layoutCodes.put(R.layout.fragment_honor_list,10);
    layoutCodes.put(R.layout.fragment_honor_parent_list,11);
    layoutCodes.put(R.layout.fragment_honor_parent_star,12);
    layoutCodes.put(R.layout.item_award_member,13);
    layoutCodes.put(R.layout.item_award_percent,14);
    layoutCodes.put(R.layout.item_honor_list_item,15);
    layoutCodes.put(R.layout.layout_honor_detail,16);
    layoutCodes.put(R.layout.layout_honor_star_detail,17);
  }

  /**
   * Dependency mappers are consulted for layouts this module does not own. They are the base
   * adapters and the com.albevik.base module.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // New mapper instances are built on every call, and the list holds exactly these two in this
    // order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.albevik.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves one inflated root view to its binding. For example, R.layout.activity_honor_chart
   * gives code 4; the tag must then be "layout/activity_honor_chart_0", and an
   * ActivityHonorChartBindingImpl is returned. A layout missing from layoutCodes gives code 0, and
   * the method returns null without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // A tag is required only for layouts in this table; a missing tag raises a RuntimeException
      // rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Switching on the local code keeps every case label a compile-time constant, which R.layout
      // ids need not be.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAWARDCATEGORY: {
          // equals is called on the literal, so a tag that is not a String fails the match and
          // reaches the exception below.
          if("layout/activity_award_category_0".equals(tag)) {
            return new ActivityAwardCategoryBindingImpl(bindingComponent, view);
          }
          // A known layout whose root carries a different tag throws, and the message includes the
          // tag that was received.
          throw new IllegalArgumentException("The tag for activity_award_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAWARDMANAGER: {
          if("layout/activity_award_manager_0".equals(tag)) {
            return new ActivityAwardManagerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_award_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAWARDPERSON: {
          if("layout/activity_award_person_0".equals(tag)) {
            return new ActivityAwardPersonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_award_person is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHONORCHART: {
          if("layout/activity_honor_chart_0".equals(tag)) {
            return new ActivityHonorChartBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_honor_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHONORCREATE: {
          if("layout/activity_honor_create_0".equals(tag)) {
            return new ActivityHonorCreateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_honor_create is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHONORHOMELIST: {
          if("layout/activity_honor_home_list_0".equals(tag)) {
            return new ActivityHonorHomeListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_honor_home_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHONORINFO: {
          if("layout/activity_honor_info_0".equals(tag)) {
            return new ActivityHonorInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_honor_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPARENTHONORRECORD: {
          if("layout/activity_parent_honor_record_0".equals(tag)) {
            return new ActivityParentHonorRecordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_parent_honor_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHONORAUDIT: {
          if("layout/fragment_honor_audit_0".equals(tag)) {
            return new FragmentHonorAuditBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_honor_audit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHONORLIST: {
          if("layout/fragment_honor_list_0".equals(tag)) {
            return new FragmentHonorListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_honor_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHONORPARENTLIST: {
          if("layout/fragment_honor_parent_list_0".equals(tag)) {
            return new FragmentHonorParentListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_honor_parent_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHONORPARENTSTAR: {
          if("layout/fragment_honor_parent_star_0".equals(tag)) {
            return new FragmentHonorParentStarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_honor_parent_star is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAWARDMEMBER: {
          if("layout/item_award_member_0".equals(tag)) {
            return new ItemAwardMemberBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_award_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAWARDPERCENT: {
          if("layout/item_award_percent_0".equals(tag)) {
            return new ItemAwardPercentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_award_percent is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHONORLISTITEM: {
          if("layout/item_honor_list_item_0".equals(tag)) {
            return new ItemHonorListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_honor_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHONORDETAIL: {
          if("layout/layout_honor_detail_0".equals(tag)) {
            return new LayoutHonorDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_honor_detail is invalid. Received: " + tag);
        }
        // This is the last case, code 17. Every case follows the same check, then build or throw,
        // so adding a layout needs a constant, a layoutCodes entry, a case and an
        // InnerLayoutIdLookup entry.
        case  LAYOUT_LAYOUTHONORSTARDETAIL: {
          if("layout/layout_honor_star_detail_0".equals(tag)) {
            return new LayoutHonorStarDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_honor_star_detail is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in layoutCodes, because for codes 1 to 17 every case
    // returns or throws.
    return null;
  }

  /**
   * Variant for a layout inflated into several root views. A null or empty array gives null before
   * any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so a known layout gets the tag check and then falls through to null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a root view's tag back to its resource id. A null tag, or one not in InnerLayoutIdLookup,
   * gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, so an unknown tag returns 0 instead of
    // throwing a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a bindable id in InnerBrLookup. Only 0 is present, so any other id gives
   * null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds a single entry, id 0 named "_all", and no others.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse table from tag string to R.layout id, covering the same 17 layouts as layoutCodes.
   * Each key must equal the tag that getDataBinder compares, or getLayoutId and getDataBinder will
   * disagree about a layout.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      // The fully qualified R class written here is the same R that layoutCodes uses unqualified
      // in this package, so both tables hold the same resource ids.
      sKeys.put("layout/activity_award_category_0", com.albevik.growthcompass2.honor.R.layout.activity_award_category);
      sKeys.put("layout/activity_award_manager_0", com.albevik.growthcompass2.honor.R.layout.activity_award_manager);
      sKeys.put("layout/activity_award_person_0", com.albevik.growthcompass2.honor.R.layout.activity_award_person);
      sKeys.put("layout/activity_honor_chart_0", com.albevik.growthcompass2.honor.R.layout.activity_honor_chart);
      sKeys.put("layout/activity_honor_create_0", com.albevik.growthcompass2.honor.R.layout.activity_honor_create);
      sKeys.put("layout/activity_honor_home_list_0", com.albevik.growthcompass2.honor.R.layout.activity_honor_home_list);
      sKeys.put("layout/activity_honor_info_0", com.albevik.growthcompass2.honor.R.layout.activity_honor_info);
      sKeys.put("layout/activity_parent_honor_record_0", com.albevik.growthcompass2.honor.R.layout.activity_parent_honor_record);
      sKeys.put("layout/fragment_honor_audit_0", com.albevik.growthcompass2.honor.R.layout.fragment_honor_audit);
      sKeys.put("layout/fragment_honor_list_0", com.albevik.growthcompass2.honor.R.layout.fragment_honor_list);
      sKeys.put("layout/fragment_honor_parent_list_0", com.albevik.growthcompass2.honor.R.layout.fragment_honor_parent_list);
      sKeys.put("layout/fragment_honor_parent_star_0", com.albevik.growthcompass2.honor.R.layout.fragment_honor_parent_star);
      sKeys.put("layout/item_award_member_0", com.albevik.growthcompass2.honor.R.layout.item_award_member);
      sKeys.put("layout/item_award_percent_0", com.albevik.growthcompass2.honor.R.layout.item_award_percent);
      sKeys.put("layout/item_honor_list_item_0", com.albevik.growthcompass2.honor.R.layout.item_honor_list_item);
      sKeys.put("layout/layout_honor_detail_0", com.albevik.growthcompass2.honor.R.layout.layout_honor_detail);
      sKeys.put("layout/layout_honor_star_detail_0", com.albevik.growthcompass2.honor.R.layout.layout_honor_star_detail);
    }
  }
}
