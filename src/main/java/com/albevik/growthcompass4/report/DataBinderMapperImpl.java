/*
 * Resolves data-binding classes for this module's two layouts. A layout resource id is first
 * mapped to a local constant through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then
 * compared with the expected layout tag before the matching binding implementation is built.
 * getLayoutId goes the other way, from tag text to resource id. collectDependencies lists two more
 * mappers: the library's base adapters and the com.albevik.base module.
 */
package com.albevik.growthcompass4.report;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.albevik.growthcompass4.report.databinding.ActivityPersonalTotalScoreBindingImpl;
import com.albevik.growthcompass4.report.databinding.ItemClassAnalysisDetailByStudentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYPERSONALTOTALSCORE = 1;

  private static final int LAYOUT_ITEMCLASSANALYSISDETAILBYSTUDENT = 2;

  /**
   * Maps R.layout ids to 1 or 2. SparseIntArray.get returns 0 for an unknown id, so 0 is kept out
   * of the constants and means "not this module's layout".
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_total_score, LAYOUT_ACTIVITYPERSONALTOTALSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_class_analysis_detail_by_student, LAYOUT_ITEMCLASSANALYSISDETAILBYSTUDENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layouts missing from the lookup return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag is an error rather than a miss. A tag that names a
      // different layout raises IllegalArgumentException below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPERSONALTOTALSCORE: {
          if ("layout/activity_personal_total_score_0".equals(tag)) {
            return new ActivityPersonalTotalScoreBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_total_score is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLASSANALYSISDETAILBYSTUDENT: {
          if ("layout/item_class_analysis_detail_by_student_0".equals(tag)) {
            return new ItemClassAnalysisDetailByStudentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_class_analysis_detail_by_student is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Handles inflation with several root views. Every path here returns null or throws; only the
    // missing-tag check runs, because neither layout is matched by this method.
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
    // A null or unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is known and maps to "_all"; any other id gets null from SparseArray.get.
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
    /**
     * The reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by the tag text each layout's root view
     * carries.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_personal_total_score_0", R.layout.activity_personal_total_score);
      sKeys.put("layout/item_class_analysis_detail_by_student_0", R.layout.item_class_analysis_detail_by_student);
    }
  }
}
