/*
 * Gives the teacher home screen typed, non-null handles to thirteen views: the banner; the menu
 * tabs, pages and indicator; the used and rank lists; and the evaluation and award cards with
 * their text fields. The constructor passes only the first three arguments to ViewDataBinding and
 * stores each view in its field. A subclass finds the views and must supply them in this parameter
 * order.
 */
package com.albevik.grwothcompass4.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Teacher home: banner, function pages, common-used menus, rank tiles and statistics cards.
 */
public abstract class FragmentHomeVmBinding extends ViewDataBinding {
    /**
     * The banner's type argument fixes its pages to BannerEntity items.
     */
    @NonNull
    public final com.bigkoo.convenientbanner.ConvenientBanner<com.albevik.base.entity.BannerEntity> banner;

    @NonNull
    public final com.google.android.material.tabs.TabLayout menuTabs;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView menuRecycler;

    @NonNull
    public final android.widget.RadioGroup indicatorGroup;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView usedRecycler;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rankRecycler;

    @NonNull
    public final android.widget.LinearLayout evaluationCard;

    /**
     * Three TextViews of one type sit side by side, so passing them in another order still
     * compiles but would put, for example, today's count in the total field.
     */
    @NonNull
    public final android.widget.TextView evaluationWeekText;

    @NonNull
    public final android.widget.TextView evaluationTodayText;

    @NonNull
    public final android.widget.TextView evaluationTotalText;

    @NonNull
    public final android.widget.LinearLayout honorCard;

    @NonNull
    public final android.widget.TextView awardTodayText;

    @NonNull
    public final android.widget.TextView awardTotalText;

    public FragmentHomeVmBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.bigkoo.convenientbanner.ConvenientBanner<com.albevik.base.entity.BannerEntity> banner
        , com.google.android.material.tabs.TabLayout menuTabs
        , androidx.recyclerview.widget.RecyclerView menuRecycler
        , android.widget.RadioGroup indicatorGroup
        , androidx.recyclerview.widget.RecyclerView usedRecycler
        , androidx.recyclerview.widget.RecyclerView rankRecycler
        , android.widget.LinearLayout evaluationCard
        , android.widget.TextView evaluationWeekText
        , android.widget.TextView evaluationTodayText
        , android.widget.TextView evaluationTotalText
        , android.widget.LinearLayout honorCard
        , android.widget.TextView awardTodayText
        , android.widget.TextView awardTotalText
    ) {
        // Field order here follows the parameter list, so any new view needs a parameter, a field
        // and an assignment added together.
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.menuTabs = menuTabs;
        this.menuRecycler = menuRecycler;
        this.indicatorGroup = indicatorGroup;
        this.usedRecycler = usedRecycler;
        this.rankRecycler = rankRecycler;
        this.evaluationCard = evaluationCard;
        this.evaluationWeekText = evaluationWeekText;
        this.evaluationTodayText = evaluationTodayText;
        this.evaluationTotalText = evaluationTotalText;
        this.honorCard = honorCard;
        this.awardTodayText = awardTodayText;
        this.awardTotalText = awardTotalText;
    }
}
