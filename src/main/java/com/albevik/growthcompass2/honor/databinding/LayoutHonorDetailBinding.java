/*
 * Holds typed references to every named view of the award detail block. All are final and set once
 * in the constructor, after ViewDataBinding receives the component, root and observed-field count.
 * The subclass passes them from slots 1 to 23 in parameter order. Several fields take views whose
 * ids carry other names, so the id behind a field is found by its slot, not by its name.
 */
package com.albevik.growthcompass2.honor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The award detail block: attachments banner, award facts, creator, audit result and audit buttons.
 */
public abstract class LayoutHonorDetailBinding extends ViewDataBinding {
    /**
     * Filled from the view with id cardTitle (slot 1).
     */
    @NonNull
    public final android.widget.LinearLayout layoutHonor;

    /**
     * Filled from groupBanner (slot 2).
     */
    @NonNull
    public final android.widget.FrameLayout layoutBanner;

    /**
     * The type argument is erased at runtime, so the cast from its slot checks only
     * ConvenientBanner and not Attachment.
     */
    @NonNull
    public final com.bigkoo.convenientbanner.ConvenientBanner<com.albevik.base.entity.Attachment> banner;

    /**
     * Filled from tvSpace (slot 4).
     */
    @NonNull
    public final android.widget.TextView tvCount;

    @NonNull
    public final android.widget.TextView tvAwardName;

    /**
     * Filled from awardTime (slot 6); the next field takes tvAwardTime (slot 7).
     */
    @NonNull
    public final android.widget.TextView tvAwardDate;

    /**
     * Declared as AppCompatTextView, so the view with id tvAwardTime must be that class or a
     * subclass, or the cast fails.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvAwardTime;

    @NonNull
    public final android.widget.TextView tvLevel;

    @NonNull
    public final android.widget.TextView tvCategory;

    @NonNull
    public final android.widget.TextView tvScore;

    @NonNull
    public final android.widget.ImageView ivMemberPhoto;

    @NonNull
    public final android.widget.TextView tvMemberName;

    /**
     * Filled from vertifyContent (slot 13).
     */
    @NonNull
    public final android.widget.TextView tvRemark;

    /**
     * ivCreatorPhoto, tvCreatorName and tvCreateTime come from createHead, createName and
     * createTime (slots 14 to 16).
     */
    @NonNull
    public final android.widget.ImageView ivCreatorPhoto;

    @NonNull
    public final android.widget.TextView tvCreatorName;

    @NonNull
    public final android.widget.TextView tvCreateTime;

    @NonNull
    public final android.widget.LinearLayout groupAudit;

    /**
     * The auditor fields come from vertifyHead, vertifyName, vertifyTime and vertifyState (slots
     * 18 to 21).
     */
    @NonNull
    public final android.widget.ImageView ivAuditorPhoto;

    @NonNull
    public final android.widget.TextView tvAuditorName;

    @NonNull
    public final android.widget.TextView tvAuditTime;

    @NonNull
    public final android.widget.ImageView ivAuditStatus;

    /**
     * Filled from tvResult (slot 22).
     */
    @NonNull
    public final android.widget.TextView tvAuditRemark;

    /**
     * Filled from llVertify (slot 23).
     */
    @NonNull
    public final android.widget.LinearLayout layoutAuditAction;

    /**
     * The 23 parameters must keep slot order. Many share TextView, so a swap compiles and binds
     * the wrong view.
     */
    public LayoutHonorDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout layoutHonor
        , android.widget.FrameLayout layoutBanner
        , com.bigkoo.convenientbanner.ConvenientBanner<com.albevik.base.entity.Attachment> banner
        , android.widget.TextView tvCount
        , android.widget.TextView tvAwardName
        , android.widget.TextView tvAwardDate
        , androidx.appcompat.widget.AppCompatTextView tvAwardTime
        , android.widget.TextView tvLevel
        , android.widget.TextView tvCategory
        , android.widget.TextView tvScore
        , android.widget.ImageView ivMemberPhoto
        , android.widget.TextView tvMemberName
        , android.widget.TextView tvRemark
        , android.widget.ImageView ivCreatorPhoto
        , android.widget.TextView tvCreatorName
        , android.widget.TextView tvCreateTime
        , android.widget.LinearLayout groupAudit
        , android.widget.ImageView ivAuditorPhoto
        , android.widget.TextView tvAuditorName
        , android.widget.TextView tvAuditTime
        , android.widget.ImageView ivAuditStatus
        , android.widget.TextView tvAuditRemark
        , android.widget.LinearLayout layoutAuditAction
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutHonor = layoutHonor;
        this.layoutBanner = layoutBanner;
        this.banner = banner;
        this.tvCount = tvCount;
        this.tvAwardName = tvAwardName;
        this.tvAwardDate = tvAwardDate;
        this.tvAwardTime = tvAwardTime;
        this.tvLevel = tvLevel;
        this.tvCategory = tvCategory;
        this.tvScore = tvScore;
        this.ivMemberPhoto = ivMemberPhoto;
        this.tvMemberName = tvMemberName;
        this.tvRemark = tvRemark;
        this.ivCreatorPhoto = ivCreatorPhoto;
        this.tvCreatorName = tvCreatorName;
        this.tvCreateTime = tvCreateTime;
        this.groupAudit = groupAudit;
        this.ivAuditorPhoto = ivAuditorPhoto;
        this.tvAuditorName = tvAuditorName;
        this.tvAuditTime = tvAuditTime;
        this.ivAuditStatus = ivAuditStatus;
        this.tvAuditRemark = tvAuditRemark;
        this.layoutAuditAction = layoutAuditAction;
    }
}
