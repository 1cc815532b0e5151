/*
 * Turns Android layout resource ids into data-binding objects for this module's thirteen layouts,
 * and converts binding tags and variable ids back into lookup values. A layout id is first
 * translated through INTERNAL_LAYOUT_ID_LOOKUP into a local constant from 1 to 13, and that
 * constant picks the case in getDataBinder. The case then checks that the view's tag is the exact
 * "layout/<name>_0" string before building the matching BindingImpl. getLayoutId does the reverse
 * through InnerLayoutIdLookup, turning such a tag into the layout id. convertBrIdToString reads
 * InnerBrIdLookup, and collectDependencies adds one further mapper from the androidx base adapters
 * library.
 */
package com.albevik.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.albevik.base.databinding.ActivityClassSelectBindingImpl;
import com.albevik.base.databinding.BaseLayoutRootBindingImpl;
import com.albevik.base.databinding.FragmentStudentsBindingBindingImpl;
import com.albevik.base.databinding.ItemClassSelectVmBindingImpl;
import com.albevik.base.databinding.ItemHomeMenuNewBindingImpl;
import com.albevik.base.databinding.ItemHomeMenuUsedManageBindingImpl;
import com.albevik.base.databinding.ItemLayoutClassesBindingBindingImpl;
import com.albevik.base.databinding.ItemLayoutGradeBindingBindingImpl;
import com.albevik.base.databinding.ItemManageStudentBindingBindingImpl;
import com.albevik.base.databinding.ItemManageStudentBindingImpl;
import com.albevik.base.databinding.ItemMemberDividerBindingBindingImpl;
import com.albevik.base.databinding.ItemMemberDividerBindingImpl;
import com.albevik.base.databinding.LayoutSignatureBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can
   * only mean "not one of these layouts". The `> 0` checks in both getDataBinder overloads depend
   * on this.
   */
  private static final int LAYOUT_ACTIVITYCLASSSELECT = 1;

  private static final int LAYOUT_BASELAYOUTROOT = 2;

  private static final int LAYOUT_FRAGMENTSTUDENTSBINDING = 3;

  private static final int LAYOUT_ITEMCLASSSELECTVM = 4;

  private static final int LAYOUT_ITEMHOMEMENUNEW = 5;

  private static final int LAYOUT_ITEMHOMEMENUUSEDMANAGE = 6;

  private static final int LAYOUT_ITEMLAYOUTCLASSESBINDING = 7;

  private static final int LAYOUT_ITEMLAYOUTGRADEBINDING = 8;

  private static final int LAYOUT_ITEMMANAGESTUDENT = 9;

  private static final int LAYOUT_ITEMMANAGESTUDENTBINDING = 10;

  private static final int LAYOUT_ITEMMEMBERDIVIDER = 11;

  private static final int LAYOUT_ITEMMEMBERDIVIDERBINDING = 12;

  private static final int LAYOUT_LAYOUTSIGNATURE = 13;

  /**
   * Keyed by R.layout id, with values 1 to 13. Every entry added here needs a matching case in
   * getDataBinder and a matching tag in InnerLayoutIdLookup, or that layout cannot be bound.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_class_select, LAYOUT_ACTIVITYCLASSSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_layout_root, LAYOUT_BASELAYOUTROOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_students_binding, LAYOUT_FRAGMENTSTUDENTSBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_class_select_vm, LAYOUT_ITEMCLASSSELECTVM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_menu_new, LAYOUT_ITEMHOMEMENUNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_menu_used_manage, LAYOUT_ITEMHOMEMENUUSEDMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_classes_binding, LAYOUT_ITEMLAYOUTCLASSESBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_grade_binding, LAYOUT_ITEMLAYOUTGRADEBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_manage_student, LAYOUT_ITEMMANAGESTUDENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_manage_student_binding, LAYOUT_ITEMMANAGESTUDENTBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_member_divider, LAYOUT_ITEMMEMBERDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_member_divider_binding, LAYOUT_ITEMMEMBERDIVIDERBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_signature, LAYOUT_LAYOUTSIGNATURE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for its single entry.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only key 0 is stored, so any other id returns null.
    return InnerBrIdLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_class_select maps to 1, while an id not in the table maps to 0
    // and skips straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is what tells a layout's variant apart, so a view without one cannot be matched
      // and fails fast.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCLASSSELECT: {
          // Calling equals on the literal means a tag that is not a String, or a String with a
          // different name or suffix, fails the check and reaches the exception below.
          if ("layout/activity_class_select_0".equals(tag)) {
            return new ActivityClassSelectBindingImpl(component, view);
          }
          // A known layout with the wrong tag throws instead of returning null, which keeps it
          // apart from the unknown-layout case.
          throw new IllegalArgumentException("The tag for activity_class_select is invalid. Received: " + tag);
        }
        case  LAYOUT_BASELAYOUTROOT: {
          if ("layout/base_layout_root_0".equals(tag)) {
            return new BaseLayoutRootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_layout_root is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTUDENTSBINDING: {
          if ("layout/fragment_students_binding_0".equals(tag)) {
            return new FragmentStudentsBindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_students_binding is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLASSSELECTVM: {
          if ("layout/item_class_select_vm_0".equals(tag)) {
            return new ItemClassSelectVmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_class_select_vm is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEMENUNEW: {
          if ("layout/item_home_menu_new_0".equals(tag)) {
            return new ItemHomeMenuNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_menu_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEMENUUSEDMANAGE: {
          if ("layout/item_home_menu_used_manage_0".equals(tag)) {
            return new ItemHomeMenuUsedManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_menu_used_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTCLASSESBINDING: {
          if ("layout/item_layout_classes_binding_0".equals(tag)) {
            return new ItemLayoutClassesBindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_classes_binding is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTGRADEBINDING: {
          if ("layout/item_layout_grade_binding_0".equals(tag)) {
            return new ItemLayoutGradeBindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_grade_binding is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMANAGESTUDENT: {
          if ("layout/item_manage_student_0".equals(tag)) {
            return new ItemManageStudentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_manage_student is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMANAGESTUDENTBINDING: {
          if ("layout/item_manage_student_binding_0".equals(tag)) {
            return new ItemManageStudentBindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_manage_student_binding is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEMBERDIVIDER: {
          if ("layout/item_member_divider_0".equals(tag)) {
            return new ItemMemberDividerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_member_divider is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEMBERDIVIDERBINDING: {
          if ("layout/item_member_divider_binding_0".equals(tag)) {
            return new ItemMemberDividerBindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_member_divider_binding is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSIGNATURE: {
          if ("layout/layout_signature_0".equals(tag)) {
            return new LayoutSignatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_signature is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing is safe here because null was already turned into 0. Example:
    // "layout/layout_signature_0" returns R.layout.layout_signature.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no cases, a known layout id whose first view has a tag still ends at return null,
      // while a null tag still throws above.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Keys are the same tag strings the getDataBinder cases compare against, so the two tables have
   * to list the same 13 layouts.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/activity_class_select_0", R.layout.activity_class_select);
      sKeys.put("layout/base_layout_root_0", R.layout.base_layout_root);
      sKeys.put("layout/fragment_students_binding_0", R.layout.fragment_students_binding);
      sKeys.put("layout/item_class_select_vm_0", R.layout.item_class_select_vm);
      sKeys.put("layout/item_home_menu_new_0", R.layout.item_home_menu_new);
      sKeys.put("layout/item_home_menu_used_manage_0", R.layout.item_home_menu_used_manage);
      sKeys.put("layout/item_layout_classes_binding_0", R.layout.item_layout_classes_binding);
      sKeys.put("layout/item_layout_grade_binding_0", R.layout.item_layout_grade_binding);
      sKeys.put("layout/item_manage_student_0", R.layout.item_manage_student);
      sKeys.put("layout/item_manage_student_binding_0", R.layout.item_manage_student_binding);
      sKeys.put("layout/item_member_divider_0", R.layout.item_member_divider);
      sKeys.put("layout/item_member_divider_binding_0", R.layout.item_member_divider_binding);
      sKeys.put("layout/layout_signature_0", R.layout.layout_signature);
    }
  }

  public static class InnerBrIdLookup {
    /**
     * One entry, id 0 mapped to "_all", used by convertBrIdToString.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}
