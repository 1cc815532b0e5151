/*
 * Declares typed view handles for the honor creation form. These are text inputs for the honor
 * name, sponsor, helper and remark; recyclers for members, percentages and media; text views for
 * award time, award level, the member tip, member selection and commit; and the layouts around the
 * percentage and helper sections. The concrete subclass passes all fourteen views to the
 * constructor, which stores them in final fields.
 */
package com.albevik.growthcompass2.honor.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.albevik.base.widget.MediaRecyclerView;

public abstract class ActivityHonorCreateBinding extends ViewDataBinding {
  @NonNull
  public final MediaRecyclerView mediaRecycler;

  @NonNull
  public final AppCompatTextView tvAwardLevel;

  @NonNull
  public final AppCompatTextView tvAwardTime;

  @NonNull
  public final EditText helperInput;

  @NonNull
  public final LinearLayout helperLayout;

  @NonNull
  public final EditText honorNameInput;

  @NonNull
  public final EditText honorRemarkInput;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final RecyclerView memberRecycler;

  @NonNull
  public final TextView memberTipText;

  @NonNull
  public final LinearLayout percentLayout;

  @NonNull
  public final RecyclerView percentRecycler;

  @NonNull
  public final AppCompatTextView tvSelectMember;

  @NonNull
  public final EditText sponsorInput;

  /**
   * Parameters are mostly grouped by view type, with EditTexts first, then LinearLayouts,
   * recyclers and text views, which differs from the field declaration order. Several parameters
   * share a type, so passing them in the wrong order would still compile and bind the wrong views.
   */
  public ActivityHonorCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText helperInput, EditText honorNameInput, EditText honorRemarkInput,
      EditText sponsorInput, LinearLayout helperLayout, LinearLayout percentLayout,
      MediaRecyclerView mediaRecycler, RecyclerView memberRecycler, RecyclerView percentRecycler,
      AppCompatTextView tvAwardLevel, AppCompatTextView tvAwardTime, TextView tvCommit,
      TextView memberTipText, AppCompatTextView tvSelectMember) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helperInput = helperInput;
    this.honorNameInput = honorNameInput;
    this.honorRemarkInput = honorRemarkInput;
    this.sponsorInput = sponsorInput;
    this.helperLayout = helperLayout;
    this.percentLayout = percentLayout;
    this.mediaRecycler = mediaRecycler;
    this.memberRecycler = memberRecycler;
    this.percentRecycler = percentRecycler;
    this.tvAwardLevel = tvAwardLevel;
    this.tvAwardTime = tvAwardTime;
    this.tvCommit = tvCommit;
    this.memberTipText = memberTipText;
    this.tvSelectMember = tvSelectMember;
  }
}
