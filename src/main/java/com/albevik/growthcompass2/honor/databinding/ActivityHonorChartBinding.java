/*
 * Declares the typed view handles for the honor chart screen: a DropTabView plus two matching
 * groups, one for stars and one for prizes. Each group has a title TextView, a PieChart and a
 * detail TextView. The concrete subclass passes all seven views to the constructor, which stores
 * them in final fields.
 */
package com.albevik.growthcompass2.honor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.albevik.base.widget.DropTabView;

public abstract class ActivityHonorChartBinding extends ViewDataBinding {
  @NonNull
  public final DropTabView dropTabView;

  @NonNull
  public final TextView prizeDetail;

  @NonNull
  public final PieChart prizePie;

  @NonNull
  public final TextView prizeTitleText;

  @NonNull
  public final TextView starDetail;

  @NonNull
  public final PieChart starPie;

  @NonNull
  public final TextView starTitleText;

  /**
   * Parameters come in alphabetical order of field name, not screen order, so the subclass must
   * pass each view in exactly this position.
   */
  public ActivityHonorChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DropTabView dropTabView, TextView prizeDetail, PieChart prizePie, TextView prizeTitleText,
      TextView starDetail, PieChart starPie, TextView starTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dropTabView = dropTabView;
    this.prizeDetail = prizeDetail;
    this.prizePie = prizePie;
    this.prizeTitleText = prizeTitleText;
    this.starDetail = starDetail;
    this.starPie = starPie;
    this.starTitleText = starTitleText;
  }
}
