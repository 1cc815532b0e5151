/*
 * Shows a bottom-anchored dialog in which the user picks an organization chain up to three levels
 * deep, with one RecyclerView page per level in a ViewPager and a matching tab. The list passed in
 * is stored in the arguments and becomes the level-1 data. Picking an item loads its
 * getChidOrgList children into the next level's adapter and moves the pager forward. The selected
 * indices and current level lists are shared by the three item listeners, the tab guard and the
 * confirm button. A chain reaches selectListener through submitEntities: at once when a leaf or
 * the depth limit is reached, or, in confirm mode, only from the confirm button once its Boolean
 * tag is true.
 */
package com.albevik.base.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.util.DbCacheManager;
import app.util.ThemeColors;

import com.zenlavex.lib.base.BaseRecyclerViewAdapter;
import com.zenlavex.lib.utils.ScreenUtils;
import com.google.android.material.tabs.TabLayout;
import com.albevik.base.R;
import com.albevik.base.adapter.OrgChainListAdapter;
import com.albevik.base.adapter.PagerViewAdapter;
import com.albevik.base.entity.OrgEntity;

import java.util.ArrayList;
import java.util.List;

public class ChainDialogFragment extends AppCompatDialogFragment implements View.OnClickListener {

    public AppCompatTextView sureView;
    /**
     * When true, item clicks never submit and tvSure is shown; read from the "isNeedSure" argument
     * in initViews.
     */
    public boolean needSure = false;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * level1Data comes from the arguments; level2Data and level3Data are replaced by the children
     * of the item picked one level up and may be null.
     */
    public List<OrgEntity> level1Data;
    public List<OrgEntity> level2Data;
    public List<OrgEntity> level3Data;

    public OrgChainListAdapter level1Adapter;
    public OrgChainListAdapter level2Adapter;
    public OrgChainListAdapter level3Adapter;

    /**
     * Selected index per level, where -1 means nothing is picked; a new level-1 pick resets
     * selectedPos2 to -1.
     */
    public int selectedPos1 = -1;
    public int selectedPos2 = -1;
    public int selectedPos3 = -1;

    //选择的深度
    public int selectDeep = 3;


    /**
     * Delegates with confirmOnly false, so a selection is delivered as soon as it reaches a leaf
     * or the depth limit.
     */
    public static ChainDialogFragment newInstance(List<OrgEntity> allData, @IntRange(from = 1, to = 3) int selectDeep) {
        return newInstanceWithConfirm(allData, selectDeep, false);
    }

    /**
     * orgList must really be an ArrayList because it is cast before putParcelableArrayList; deep
     * is read back as selectDeep and confirmOnly as needSure in initViews.
     */
    public static ChainDialogFragment newInstanceWithConfirm(List<OrgEntity> orgList, @IntRange(from = 1, to = 3) int deep, boolean confirmOnly) {
        ChainDialogFragment fragment = new ChainDialogFragment();
        Bundle bundle = new Bundle();
        ArrayList<OrgEntity> arrayList = (ArrayList<OrgEntity>) orgList;
        bundle.putParcelableArrayList("ChainDialogFragmentDatas", arrayList);
        bundle.putInt("selectDeep", deep);
        bundle.putBoolean("isNeedSure", confirmOnly);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stops the user from switching to a tab whose level has no data or lies beyond selectDeep by
     * reselecting the last accepted tab. Example: before any level-1 pick level2Data is null, so
     * tapping tab 1 bounces back to tab 0.
     */
    public TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {

        int lastPosition=0;
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            switch (tab.getPosition()) {
                case 1:
                    if (level2Data == null || level2Data.isEmpty() || selectDeep==1) {
                        tabLayout.getTabAt(lastPosition).select();
                        return;
                    }
                    break;
                case 2:
                    if (level3Data == null || level3Data.isEmpty() || selectDeep==2) {
                        tabLayout.getTabAt(lastPosition).select();
                        return;
                    }
                    break;
            }
            // Reached only for an allowed tab; tab 0 is never rejected.
            lastPosition = tab.getPosition();
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }

    };


    /**
     * Handles a level-1 pick; tapping the row that is already selected only pages forward to level
     * 2, and only when it has data.
     */
    public BaseRecyclerViewAdapter.OnItemClickListener level1Listener = new BaseRecyclerViewAdapter.OnItemClickListener() {
        @Override
        public void onItemClickListener(View view, int position) {
            if (selectedPos1 == position) {
                if (level2Data!=null&&!level2Data.isEmpty()) {
                    viewPager.setCurrentItem(1, true);
                }
                return;
            }

            // Confirm is enabled here only when selectDeep is 1; otherwise it stays disabled until
            // the deepest level is picked.
            updateSureButton(1);

            selectedPos1 = position;
            selectedPos2 = -1;
            level1Adapter.setSelectedPosition(selectedPos1);
            OrgEntity orgEntity = level1Data.get(selectedPos1);
            tabLayout.getTabAt(0).setText(orgEntity.getName());
            List<OrgEntity> chidOrgList = orgEntity.getChidOrgList();
            level2Data = chidOrgList;
            // level2Adapter is null when selectDeep is 1, since initViews builds pages only up to
            // selectDeep.
            if (level2Adapter != null) {
                level2Adapter.notify(level2Data);
            }
            // A level-1 item whose name contains 全部 and has no children enables confirm even
            // though the deepest level was not reached; onClick then submits it alone because
            // selectedPos2 is -1.
            if (orgEntity.getName().contains("全部")) {
                if (level2Data == null || level2Data.isEmpty()) {
                    selectedPos2 = -1;
                    sureView.setTag(true);
                    ThemeColors.getInstance().applyThemeTextColor(sureView);
                }
            }

            // No children or depth 1 ends the chain here: the level-2 tab title is cleared when
            // that tab exists and, without confirmation, the one-item chain is submitted.
            if (level2Data == null || level2Data.size() == 0 || selectDeep == 1) {
                if (selectDeep != 1)
                    tabLayout.getTabAt(1).setText("");
                if (!needSure) {
                    submitEntities(orgEntity, null, null);
                }
            } else {
                if (selectDeep > 1) {
                    tabLayout.getTabAt(1).setText(R.string.select_please);
                    viewPager.setCurrentItem(1, true);
                }
                // With three levels, the level-3 list and title left from the previous parent are
                // cleared.
                if (selectDeep > 2) {
                    tabLayout.getTabAt(2).setText(null);
                    level3Data = null;
                    level3Adapter.notify(null);
                    selectedPos2 = -1;
                }
            }
        }
    };

    /**
     * Handles a level-2 pick; tapping the already selected row only pages to the third page.
     */
    public BaseRecyclerViewAdapter.OnItemClickListener level2Listener = new BaseRecyclerViewAdapter.OnItemClickListener() {
        @Override
        public void onItemClickListener(View view, int position) {
            if (selectedPos2 == position) {
                viewPager.setCurrentItem(2, true);
                return;
            }

            updateSureButton(2);

            selectedPos2 = position;
            level2Adapter.setSelectedPosition(selectedPos2);
            OrgEntity orgEntity = level2Data.get(selectedPos2);
            tabLayout.getTabAt(1).setText(orgEntity.getName());
            orgEntity.__setDaoSession(DbCacheManager.getInstance().getSession());
            List<OrgEntity> chidOrgList = orgEntity.getChidOrgList();

            level3Data = chidOrgList;
            // A leaf or depth 2 completes the chain as the level-1 item plus this one; otherwise
            // level 3 is loaded, titled and shown.
            if (level3Data == null || level3Data.size() == 0 || selectDeep == 2) {
                if(!needSure){
                    submitEntities(level1Data.get(selectedPos1), orgEntity, null);
                }
            } else {
                level3Adapter.notify(level3Data);
                tabLayout.getTabAt(2).setText(R.string.select_please);
                viewPager.setCurrentItem(2, true);
            }
        }
    };

    /**
     * This page exists only when selectDeep is 3, so a pick here always enables confirm and,
     * without confirmation, submits all three items.
     */
    public BaseRecyclerViewAdapter.OnItemClickListener level3Listener = new BaseRecyclerViewAdapter.OnItemClickListener() {
        @Override
        public void onItemClickListener(View view, int position) {
            selectedPos3 = position;

            updateSureButton(3);

            if(!needSure){
                submitEntities(level1Data.get(selectedPos1), level2Data.get(selectedPos2), level3Data.get(position));
            }
        }
    };

    /**
     * Receives the chosen chain ordered from level 1 downward, holding one to three items.
     */
    public interface OnChainSelectListener {
        void onChainSelected(ArrayList<OrgEntity> chain);
    }

    public OnChainSelectListener selectListener;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        initViews(view);
    }

    public ChainDialogFragment setSelectListener(OnChainSelectListener listener) {
        this.selectListener = listener;
        return this;
    }

    /**
     * Builds one RecyclerView page per level up to selectDeep, added in level order so that pager
     * and tab index equal level minus one, which the listeners rely on.
     */
    public final void initViews(View view) {
        selectDeep = getArguments().getInt("selectDeep");
        needSure = getArguments().getBoolean("isNeedSure");
        sureView = view.findViewById(R.id.tvSure);
        sureView.setOnClickListener(this);
        // A false tag makes onClick ignore taps until updateSureButton or the 全部 case sets it
        // true.
        sureView.setTag(false);
        if(needSure){
            sureView.setVisibility(View.VISIBLE);
        }else{
            sureView.setVisibility(View.GONE);
        }
        tabLayout = view.findViewById(R.id.tab);
        viewPager = view.findViewById(R.id.viewPager);

        tabLayout.addOnTabSelectedListener(tabListener);
        // 应用主题色到TabLayout
        ThemeColors.getInstance().tintTabLayout(tabLayout);
        sureView.setTextColor(getResources().getColor(R.color.textColor));


        RecyclerView rvLevel1 = new RecyclerView(view.getContext());
        RecyclerView rvLevel2 = new RecyclerView(view.getContext());
        RecyclerView rvLevel3 = new RecyclerView(view.getContext());

        List<View> vItems = new ArrayList<>();
        vItems.add(rvLevel1);

        level1Data = getArguments().getParcelableArrayList("ChainDialogFragmentDatas");
        rvLevel1.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rvLevel1.setLayoutManager(new LinearLayoutManager(view.getContext()));

        level1Adapter = new OrgChainListAdapter(level1Data, level1Listener);
        rvLevel1.setAdapter(level1Adapter);

        if (selectDeep > 1) {
            vItems.add(rvLevel2);
            rvLevel2.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            rvLevel2.setLayoutManager(new LinearLayoutManager(view.getContext()));
            // The level-2 and level-3 adapters start with whatever list the fields hold, null
            // before any pick, and are refilled later through notify.
            level2Adapter = new OrgChainListAdapter(level2Data, level2Listener);
            rvLevel2.setAdapter(level2Adapter);
        }

        if (selectDeep == 3) {
            vItems.add(rvLevel3);
            rvLevel3.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            rvLevel3.setLayoutManager(new LinearLayoutManager(view.getContext()));
            level3Adapter = new OrgChainListAdapter(level3Data, level3Listener);
            rvLevel3.setAdapter(level3Adapter);
        }

        PagerViewAdapter pagerViewAdapter = new PagerViewAdapter<>(vItems);
        viewPager.setAdapter(pagerViewAdapter);
        // setupWithViewPager rebuilds the tabs from the pager, so tab titles can only be set after
        // this call.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).setText(R.string.select_please);
    }

    /**
     * Builds the chain in level order, skipping null lower levels, hands it to selectListener and
     * closes the dialog; selectListener must have been set through setSelectListener first.
     */
    public final void submitEntities(OrgEntity orgEntity1, OrgEntity orgEntity2, OrgEntity orgEntity3) {
        ArrayList<OrgEntity> chain = new ArrayList<>();
        chain.add(orgEntity1);
        if(orgEntity2 != null)
            chain.add(orgEntity2);
        if(orgEntity3 != null)
            chain.add(orgEntity3);
        selectListener.onChainSelected(chain);
        dismiss();
    }

    @Override
    public void onDetach() {
        // Drops the listener reference when the fragment leaves its host.
        selectListener = null;
        super.onDetach();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature has to be requested before the content is inflated.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.fragment_chain_dialog, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Window setup happens here, once the dialog exists: transparent background, bottom
        // gravity, full width and a height of two fifths of the screen, e.g. 800 px on a 2000 px
        // screen.
        Window window = getDialog().getWindow();

        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams params = window.getAttributes();
        params.windowAnimations = R.style.Animation_Design_BottomSheetDialog;
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height =  ScreenUtils.getScreenHeight() * 2 / 5;
        window.setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        Log.e("TAG",">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>"  );
        // Taps count only when the tag is true, meaning the deepest allowed level or a childless
        // 全部 item has been picked.
        if (!(boolean)v.getTag()) return;
        if (selectDeep == 1) {
            submitEntities(level1Data.get(selectedPos1), null, null);
        } else if (selectDeep == 2) {
            // With depth 2, the second item is left out when none was chosen.
            OrgEntity org2 = selectedPos2 > -1 && level2Data.size() > 0 ? level2Data.get(selectedPos2) : null;
            submitEntities(level1Data.get(selectedPos1), org2, null);
        } else if (selectDeep == 3) {
            // With depth 3, a missing level-2 choice submits the level-1 item alone.
            if (selectedPos2 < 0) {
                submitEntities(level1Data.get(selectedPos1), null, null);
                return;
            }
            submitEntities(level1Data.get(selectedPos1), level2Data.get(selectedPos2), level3Data.get(selectedPos3));
        }
    }

    /**
     * Enables confirm (tag true, theme text color) only when the level just picked equals
     * selectDeep; a shallower pick disables it and restores the plain color. Example: with
     * selectDeep 3, picking level 2 disables it and picking level 3 enables it.
     */
    public final void updateSureButton(int currentLevel) {
        if (currentLevel == selectDeep) {
            sureView.setTag(true);
            ThemeColors.getInstance().applyThemeTextColor(sureView);
        } else {
            sureView.setTag(false);
            sureView.setTextColor(getResources().getColor(R.color.textColor));
        }
    }
}
