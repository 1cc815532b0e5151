/*
 * A bottom-anchored dialog lets the user pick a path of up to three levels of IChainData, each
 * level shown as a RecyclerView page in a ViewPager whose tabs carry the chosen names. newInstance
 * packs the first-level list, the depth and the confirm flag into the arguments, and initViews
 * reads them once the layout is inflated and builds one page per level. A click at one level loads
 * that item's getChildChain() into the next level's adapter and moves to its page. When an item
 * has no children or the last level is reached, confirmSelection sends the chosen items to the
 * listener, either at once or, when isNeedSure is set, only after the sure button is tapped. The
 * sure button's tag holds a Boolean saying whether a complete selection exists, and the tab
 * listener refuses tabs whose level has no data.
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

import app.util.ThemeColors;

import com.zenlavex.lib.base.BaseRecyclerViewAdapter;
import com.zenlavex.lib.utils.ScreenUtils;
import com.google.android.material.tabs.TabLayout;
import com.albevik.base.R;
import com.albevik.base.adapter.ChainAdapter;
import com.albevik.base.adapter.PagerViewAdapter;
import com.albevik.base.entity.IChainData;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 选择对话框
 */
public class ChainDialog extends AppCompatDialogFragment implements View.OnClickListener {

    /**
     * Its tag is a Boolean set by initViews, updateSureButton and the first-level listener;
     * onClick acts only while it is true.
     */
    public AppCompatTextView sureView;

    /**
     * One adapter per level; secondAdapter and thirdAdapter stay null when selectDeep is below 2
     * or 3.
     */
    public ChainAdapter firstAdapter;
    public ChainAdapter secondAdapter;
    public ChainAdapter thirdAdapter;
    /**
     * firstDatas comes from the arguments; secondDatas and thirdDatas are replaced by the children
     * of the item clicked one level up.
     */
    public List<? extends IChainData> firstDatas;
    public List<? extends IChainData> secondDatas;
    public List<? extends IChainData> thirdDatas;
    /**
     * Receives the chosen items; cleared in onDetach.
     */
    public OnChainSelectedListener selectListener;
    /**
     * 是否需要点击确定
     */
    public boolean isNeedSure=false;
    /**
     * The framework recreates fragments through a public no-argument constructor, so the state
     * travels in the arguments set by newInstance.
     */
    public  ChainDialog() {

    }

    /**
     * selectDeep is the number of levels shown (1 to 3). The list is cast to ArrayList and stored
     * as a parcelable list, so it must be an ArrayList of Parcelable items.
     */
    public static ChainDialog newInstance(List<? extends IChainData> datas, @IntRange(from = 1l, to = 3l) int selectDeep, boolean isNeedSure) {
        ChainDialog instance = new ChainDialog();
        Bundle args = new Bundle();
        args.putParcelableArrayList("ChainDialogFragmentDatas", (ArrayList) datas);
        args.putInt("selectDeep", selectDeep);
        args.putBoolean("isNeedSure", isNeedSure);
        instance.setArguments(args);
        return instance;
    }

    /**
     * Index of the item picked at each level, -1 while nothing is picked there.
     */
    public int firstSelected=-1, secondSelected=-1, thirdSelected=-1;
    /**
     * Overwritten from the arguments in initViews.
     */
    public int selectDeep=3;
    /**
     * Must run after the layout is inflated, since it looks up views and reads the arguments
     * written by newInstance; onViewCreated calls it.
     */
    public final void initViews(View view) {
        selectDeep = getArguments().getInt("selectDeep");
        isNeedSure = getArguments().getBoolean("isNeedSure");
        sureView = view.findViewById(R.id.tvSure);
        sureView.setOnClickListener(this);
        // Starts false so that onClick ignores taps until a full selection exists.
        sureView.setTag(false);
        sureView.setVisibility(isNeedSure?View.VISIBLE:View.GONE);
        tabLayout = view.findViewById(R.id.tab);
        viewPager = view.findViewById(R.id.viewPager);

        tabLayout.addOnTabSelectedListener(tabSelectedListener);
        ThemeColors.getInstance().tintTabLayout(tabLayout);
        sureView.setTextColor(getResources().getColor(R.color.textColor));
        RecyclerView firstRv = new RecyclerView(view.getContext());
        RecyclerView secondRv = new RecyclerView(view.getContext());
        RecyclerView thirdRv = new RecyclerView(view.getContext());
        List<RecyclerView> rvViews = new ArrayList<>();
        rvViews.add(firstRv);

        firstDatas = getArguments().getParcelableArrayList("ChainDialogFragmentDatas");
        firstRv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        firstRv.setLayoutManager(new LinearLayoutManager(view.getContext()));
        firstAdapter = new ChainAdapter<>(firstDatas, firstItemClickListener);
        firstRv.setAdapter(firstAdapter);

        // Pages are added in level order, so page and tab n-1 show level n; with selectDeep 1
        // there is only the first page.
        if(selectDeep>1){
            rvViews.add(secondRv);
            secondRv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            secondRv.setLayoutManager(new LinearLayoutManager(view.getContext()));
            // secondDatas is normally still null here; the adapter is refilled with notify when a
            // first-level item is clicked.
            secondAdapter = new ChainAdapter<>(secondDatas, secondItemClickListener);
            secondRv.setAdapter(secondAdapter);
        }
        if(selectDeep==3){
            rvViews.add(thirdRv);
            thirdRv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            thirdRv.setLayoutManager(new LinearLayoutManager(view.getContext()));
            thirdAdapter = new ChainAdapter<>(thirdDatas, thirdItemClickListener);
            thirdRv.setAdapter(thirdAdapter);
        }

        PagerViewAdapter sortRlAdapter = new PagerViewAdapter<>(rvViews);
        viewPager.setAdapter(sortRlAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Tab 0 shows the prompt until a first-level item is picked, and then shows that item's
        // name.
        tabLayout.getTabAt(0).setText(R.string.select_please);

    }



    /**
     * Returns this so the call can be chained after newInstance.
     */
    public ChainDialog setOnSelectedListener(OnChainSelectedListener onSelectedListener) {
        selectListener = onSelectedListener;
        return this;
    }

    /**
     * Enables the sure button only when the level just clicked is the deepest one. For example,
     * with selectDeep 2 a first-level click passes 1 and disables it, while a second-level click
     * passes 2 and enables it with the theme colour.
     */
    public final void updateSureButton(int position) {
        if(position==selectDeep){
            sureView.setTag(true);
            ThemeColors.getInstance().applyThemeTextColor(sureView);
        }else{
            sureView.setTag(false);
            sureView.setTextColor(getResources().getColor(R.color.textColor));
        }
    }

    /**
     * The list always starts with firstS and then holds secondS and thirdS only when they are
     * non-null, so a leaf at level two gives [first, second].
     */
    public final void confirmSelection(IChainData firstS, IChainData secondS, IChainData thirdS) {
        ArrayList<IChainData> selectedItems = new ArrayList<>();

        selectedItems.add(firstS);
        if (secondS != null) selectedItems.add(secondS);
        if (thirdS != null) selectedItems.add(thirdS);

        if (selectListener != null) {
            selectListener.onSelected(selectedItems);
        }

        // Dismisses even when no listener is set.
        dismiss();
    }

    public BaseRecyclerViewAdapter.OnItemClickListener firstItemClickListener = new BaseRecyclerViewAdapter.OnItemClickListener() {
        @Override
        public void onItemClickListener(View view, int i) {
            // Clicking the item that is already selected changes nothing; it only moves to level
            // two if that item has children.
            if (firstSelected == i) {
                if(secondDatas!=null && !secondDatas.isEmpty()){
                    viewPager.setCurrentItem(1, true);
                }
                return;
            }
            // Passing 1 disables the button unless selectDeep is 1.
            updateSureButton(1);
            firstSelected = i;
            firstAdapter.setSelectedPosition(firstSelected);
            IChainData firstS = firstDatas.get(firstSelected);
            tabLayout.getTabAt(0).setText(firstS.getChainName());
            // The children become the level-two list; null or empty means the item is a leaf.
            secondDatas = firstS.getChildChain();
            if (secondAdapter != null) {
                secondAdapter.notify(secondDatas);
            }
            // An item whose name contains "全部" and has no children counts as a complete choice at
            // any depth: secondSelected is cleared so that onClick confirms it alone.
            if(firstS.getChainName().contains("全部")&&(secondDatas==null||secondDatas.isEmpty())){
                secondSelected = -1;
                sureView.setTag(true);
                ThemeColors.getInstance().applyThemeTextColor(sureView);
            }
            // Going deeper: the level-two tab is reset to the prompt and level three is emptied,
            // since its old contents belonged to the previously chosen branch.
            if (secondDatas != null && secondDatas.size() != 0 && selectDeep != 1) {//有下一级菜单
                if(selectDeep>1){
                    tabLayout.getTabAt(1).setText(R.string.select_please);
                    viewPager.setCurrentItem(1, true);
                    secondSelected = -1;
                }
                if(selectDeep>2){
                    tabLayout.getTabAt(2).setText(null);
                    thirdDatas=null;
                    // thirdAdapter exists here because selectDeep is 3.
                    thirdAdapter.notify(thirdDatas);
                    secondSelected = -1;
                }
            }else{

                // Leaf item: the later tabs are blanked and, unless the sure button is needed, the
                // choice is returned at once with only the first item.
                if(selectDeep!=1){
                    tabLayout.getTabAt(1).setText("");
                }
                if(selectDeep>2){
                    tabLayout.getTabAt(2).setText(null);
                    thirdDatas=null;
                    thirdAdapter.notify(thirdDatas);
                }
                if(isNeedSure){
                    return;
                }
                //没有下一级菜单回调
                confirmSelection(firstS, null,null);
            }
        }
    };
    /**
     * Handles clicks on level two the same way as the first-level listener, one step deeper.
     */
    public BaseRecyclerViewAdapter.OnItemClickListener secondItemClickListener = new BaseRecyclerViewAdapter.OnItemClickListener() {
        @Override
        public void onItemClickListener(View view, int i) {
            if (secondSelected == i) {
                    viewPager.setCurrentItem(2, true);
                return;
            }

            updateSureButton(2);
            secondSelected = i;
            secondAdapter.setSelectedPosition(secondSelected);
            IChainData secondS = secondDatas.get(secondSelected);
            tabLayout.getTabAt(1).setText(secondS.getChainName());
            thirdDatas = secondS.getChildChain();


            // Level three is shown only when the item has children and selectDeep is 3; otherwise
            // the first two items are the result.
            if (thirdDatas != null && thirdDatas.size() != 0 && selectDeep != 2) {
                thirdAdapter.notify(thirdDatas);
                tabLayout.getTabAt(2).setText(R.string.select_please);
                viewPager.setCurrentItem(2, true);
            }else{
                if(isNeedSure){
                    return;
                }
                confirmSelection(firstDatas.get(firstSelected), secondDatas.get(secondSelected),null);
            }

        }
    };
    /**
     * Last level: any click completes the selection, and updateSureButton(3) enables the button
     * because this page exists only at depth 3.
     */
    public BaseRecyclerViewAdapter.OnItemClickListener thirdItemClickListener = new BaseRecyclerViewAdapter.OnItemClickListener() {
        @Override
        public void onItemClickListener(View view, int i) {
            thirdSelected = i;
            updateSureButton(3);
            if(isNeedSure){
                return;
            }
            confirmSelection(firstDatas.get(firstSelected), secondDatas.get(secondSelected), thirdDatas.get(thirdSelected));
        }
    };
    public ViewPager viewPager;
    public TabLayout tabLayout;
    /**
     * Keeps the user off tabs whose level has no data by reselecting the previous tab;
     * lastTabPosition is stored only for accepted tabs.
     */
    public TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        // Starts at 0, the first-level tab.
        public int lastTabPosition;
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            int position = tab.getPosition();
            // Tab 0 is always accepted; tab 1 needs second-level data, and tab 2 needs third-level
            // data and depth 3.
            if (position != 1) {
                // 第三级没有数据时回到上一个标签
                if (position == 2 && (thirdDatas == null || thirdDatas.isEmpty() || selectDeep == 2)) {
                    tabLayout.getTabAt(lastTabPosition).select();
                    return;
                }
            } else if (secondDatas == null || secondDatas.isEmpty() || selectDeep == 1) {
                tabLayout.getTabAt(lastTabPosition).select();
                return;
            }
            lastTabPosition = tab.getPosition();
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A window feature must be requested before the content is set, so this is done before
        // inflating.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        return inflater.inflate(R.layout.fragment_chain_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        initViews(view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once the dialog's window exists: transparent background, bottom gravity, full width
        // and a bottom-sheet animation.
        Window window = getDialog().getWindow();
        //设置背景色
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = window.getAttributes();
        params.windowAnimations = R.style.Animation_Design_BottomSheetDialog;
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        //设置弹出的高度
        params.height = ScreenUtils.getScreenHeight() * 2 / 5;
        // For example, a screen 2000 pixels high gives 2000 * 2 / 5 = 800; integer division drops
        // any fraction.
        window.setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        Log.e("TAG", ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");

        // The tag is false until a complete selection exists, so early taps do nothing.
        if(!(boolean)v.getTag()){
            return;
        }
        // The result is rebuilt from the stored indices for the configured depth.
        if(selectDeep==1){
            confirmSelection(firstDatas.get(firstSelected), null,null);
        }else if(selectDeep==2){
            IChainData secondS  = null;
            // At depth 2 the tag can be true with secondSelected at -1 after a childless "全部"
            // item, so the second item is left out then.
            if(secondSelected>-1 && secondDatas.size()>0){
                secondS = secondDatas.get(secondSelected);
            }
            confirmSelection(firstDatas.get(firstSelected), secondS,null);
        }else if(selectDeep==3){
            // At depth 3 the tag is true after a third-level click, or after a first-level "全部"
            // item without children, which is confirmed alone.
            if(secondSelected<0){
                confirmSelection(firstDatas.get(firstSelected), null,null);
            }else{
                confirmSelection(firstDatas.get(firstSelected), secondDatas.get(secondSelected),thirdDatas.get(thirdSelected));
            }
        }
    }

    @Override
    public void onDetach() {
        // Drops the listener so it is not called after the fragment leaves its activity.
        selectListener=null;
        super.onDetach();
    }

    /**
     * Receives the chosen items in level order.
     */
    public interface OnChainSelectedListener {
        void onSelected(ArrayList<IChainData> objects);
    }
}
