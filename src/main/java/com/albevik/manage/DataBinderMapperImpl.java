/*
 * Resolves data bindings for two layouts, activity_students_binding and activity_teachers_binding.
 * getDataBinder first turns a layout resource id into a local code through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then requires the root view's tag to be layout/<name>_0 before
 * building the matching binding class. getLayoutId goes the other way, from tag to resource id,
 * and collectDependencies lists the mappers of the base adapters library and the base module
 * alongside this one.
 */
package com.albevik.manage;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.albevik.manage.databinding.ActivityStudentsBindingBindingImpl;
import com.albevik.manage.databinding.ActivityTeachersBindingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats 0 as a layout not handled here.
   */
  private static final int LAYOUT_ACTIVITYSTUDENTSBINDING = 1;

  private static final int LAYOUT_ACTIVITYTEACHERSBINDING = 2;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_students_binding, LAYOUT_ACTIVITYSTUDENTSBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teachers_binding, LAYOUT_ACTIVITYTEACHERSBINDING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout known here must carry its tag; a missing tag is an error rather than a reason to
      // return null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSTUDENTSBINDING: {
          // Example: R.layout.activity_students_binding maps to code 1, and only the tag
          // layout/activity_students_binding_0 yields ActivityStudentsBindingBindingImpl; any
          // other tag throws IllegalArgumentException.
          if("layout/activity_students_binding_0".equals(tag)) {
            return new ActivityStudentsBindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_students_binding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEACHERSBINDING: {
          if("layout/activity_teachers_binding_0".equals(tag)) {
            return new ActivityTeachersBindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teachers_binding is invalid. Received: " + tag);
        }
      }
    }
    // Layout ids not in the lookup end here with null.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup; otherwise only the first view's tag is
    // checked, and every path that does not throw returns null.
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
    // An unknown tag gives 0, the same value a null tag gets.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0, the only key stored.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.albevik.base.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_students_binding_0", R.layout.activity_students_binding);
      sKeys.put("layout/activity_teachers_binding_0", R.layout.activity_teachers_binding);
    }
  }
}
