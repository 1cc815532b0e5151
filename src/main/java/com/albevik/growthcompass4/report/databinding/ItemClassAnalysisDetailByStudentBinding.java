/*
 * Abstract binding base for an item layout with a CircleImageView, a MediaRecyclerView and five
 * AppCompatTextViews, each held in a final field. The constructor only assigns the views it is
 * handed; a subclass finds them in the inflated layout.
 */
package com.albevik.growthcompass4.report.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.zenlavex.lib.widget.view.CircleImageView;
import com.albevik.base.widget.MediaRecyclerView;

public abstract class ItemClassAnalysisDetailByStudentBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final MediaRecyclerView mediaView;

  @NonNull
  public final AppCompatTextView tvIndex;

  @NonNull
  public final AppCompatTextView tvRemark;

  @NonNull
  public final AppCompatTextView tvScore;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ItemClassAnalysisDetailByStudentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView ivHead, MediaRecyclerView mediaView,
      AppCompatTextView tvIndex, AppCompatTextView tvRemark, AppCompatTextView tvScore,
      AppCompatTextView tvTime, AppCompatTextView tvTitle) {
    // _localFieldCount is how many observable fields the subclass tracks; the subclass shown
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.mediaView = mediaView;
    this.tvIndex = tvIndex;
    this.tvRemark = tvRemark;
    this.tvScore = tvScore;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }
}
