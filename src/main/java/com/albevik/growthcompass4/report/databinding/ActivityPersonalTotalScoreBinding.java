/*
 * Abstract binding base for a layout with one ExcelPanel, held in a final field that the
 * constructor sets once; a subclass supplies the inflated view.
 */
package com.albevik.growthcompass4.report.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.zhouchaoyuan.excelpanel.ExcelPanel;

public abstract class ActivityPersonalTotalScoreBinding extends ViewDataBinding {
  @NonNull
  public final ExcelPanel excelPanel;

  public ActivityPersonalTotalScoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ExcelPanel excelPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.excelPanel = excelPanel;
  }
}
