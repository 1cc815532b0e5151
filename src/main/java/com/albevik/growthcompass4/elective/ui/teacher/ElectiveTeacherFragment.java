/*
 * Lists the signed-in teacher's electives for one term and lets the teacher open one of them. The
 * arguments choose the mode: current term, past terms with a term picker, or assistant mode, where
 * a tap opens the assistant screen instead of the member list. The presenter fetches a page and
 * calls showElectives, which keeps only the cached filter id when one is set. initView must bind
 * the views before initData writes the term label, and initData must create the adapter before
 * initListener attaches to it.
 */
package com.albevik.growthcompass4.elective.ui.teacher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;

import app.util.AppDataManager;
import app.util.ChartColors;
import app.elective.view.ElectiveListView;
import app.elective.presenter.TeacherElectiveListPresenter;
import elective.helpers.RecyclerViewHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zenlavex.lib.utils.SizeUtils;
import com.zenlavex.lib.utils.ToastUtils;
import com.zenlavex.lib.widget.refresh.SwipeRefresh;
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout;
import com.albevik.base.base.BaseFragment;
import com.albevik.base.common.Commons;
import com.albevik.base.entity.ElectiveBean;
import com.albevik.base.entity.TermEntity;
import com.albevik.base.entity.UserBean;
import com.albevik.base.widget.DiyDecoration;
import com.albevik.growthcompass4.elective.R;
import com.albevik.growthcompass4.elective.adapter.ElectivesByTeacherAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 老师的活动
 */
public class ElectiveTeacherFragment extends BaseFragment<ElectiveListView, TeacherElectiveListPresenter>
        implements ElectiveListView {

    /**
     * Bundle keys shared by newInstance and onCreate; both sides must use the same constant for a
     * value to survive the round trip.
     */
    private static final String MODE_HISTORY = "param1";
    private static final String MODE_ASSISTANT = "param2";
    private static final String ASSISTANT_KEY = "param3";

    public LinearLayout termLayout;
    public TextView termText;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;

    /**
     * Terms offered by the picker. In history mode this is a private copy without the current
     * term; otherwise it is the list Commons returns.
     */
    public List<TermEntity> terms;
    public boolean isHistory;
    public boolean isAssistantMode;
    public String assistantKey;
    public TermEntity currentTerm;
    /**
     * Id of the shown term, compared in onTermPicked and sent to the member screen. It keeps its
     * old value when setCurrentTerm is given null.
     */
    public String currentTermId;

    /**
     * One-based page number; showElectives treats 1 as a fresh list and anything higher as a page
     * to append.
     */
    public int pageIndex = 1;

    public List<ElectiveBean> electives;
    public ElectivesByTeacherAdapter adapter;

    public OptionsPickerView<TermEntity> termPicker;
    public UserBean user;
    /**
     * Elective id read from the app cache; when it is non-empty, showElectives keeps only the
     * elective with this id.
     */
    public String filterId;
    public OptionSelectListener optionListener;

    public static ElectiveTeacherFragment newInstance(String assistantKey, boolean isHistory,
                                                      boolean isAssistantMode) {
        ElectiveTeacherFragment fragment = new ElectiveTeacherFragment();
        Bundle args = new Bundle();
        args.putBoolean(MODE_HISTORY, isHistory);
        args.putBoolean(MODE_ASSISTANT, isAssistantMode);
        args.putString(ASSISTANT_KEY, assistantKey);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fragment stays in current-term mode with no assistant key.
        if (getArguments() != null) {
            isHistory = getArguments().getBoolean(MODE_HISTORY);
            isAssistantMode = getArguments().getBoolean(MODE_ASSISTANT);
            assistantKey = getArguments().getString(ASSISTANT_KEY);
        }
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Only the current-term, non-assistant screen gets the menu item, and its title is
        // replaced after inflation.
        if (!isHistory && !isAssistantMode) {
            inflater.inflate(R.menu.menu_commit, menu);
            menu.findItem(R.id.menu_commit).setTitle("往期活动");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the cached filter so it applies only while this fragment lives.
        AppDataManager.getInstance().removeCached("assistant_filter");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any selected item reaches the listener, not just the inflated one; in history mode
        // nothing is forwarded.
        if (optionListener != null && !isHistory) {
            optionListener.onOptionSelected();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * In assistant mode the elective id is sent as both child and main id to the routed assistant
     * screen. Otherwise the member screen opens for a result with the row position, which
     * onActivityResult gets back to update that row.
     */
    private void onElectiveClick(View view, int position) {
        ElectiveBean elective = adapter.getItem(position);
        if (isAssistantMode) {
            ARouter.getInstance()
                    .build("/assistant/AssistantTeacherActivity")
                    .withString("title", elective.getName() + "小助手")
                    .withString("childId", elective.getId())
                    .withString("mainId", elective.getId())
                    .withInt("evaType", 3)
                    .withInt("joinType", elective.getMemberJoinType())
                    .withBoolean("hasCourse", false)
                    .navigation();
        } else {
            Bundle bundle = new Bundle();
            if (isHistory) {
                // The flag is only put in history mode, so the key is absent otherwise.
                bundle.putBoolean("isHistory", isHistory);
            }
            bundle.putString("curriculaId", elective.getId());
            bundle.putString("curriculaName", elective.getName());
            bundle.putString("categoryName", elective.getTypeName());
            bundle.putString("categoryId", elective.getCategoryId());
            // The term is the one selected on this screen, not one read from the elective.
            bundle.putString("termId", currentTermId);
            bundle.putString("areaId", elective.getSchoolAreaId());
            bundle.putInt("joinType", elective.getMemberJoinType());
            bundle.putString("beginTime", elective.getBeginTime());
            bundle.putString("endTime", elective.getEndTime());
            bundle.putInt("position", position);
            bundle.putInt("totalCount", elective.getTotalCount());
            gotoActivityForResult(ElectiveMemberActivity.class, bundle, 0x287);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_elective_teacher;
    }

    @Override
    public void processClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_term || id == R.id.tv_term) {
            showTermPicker();
        }
    }

    /**
     * Sends a blank org and school code when no user is cached. currentTerm must be non-null,
     * since its term year is read, and pageIndex must already hold the page wanted.
     */
    public final void loadElectives() {
        mPresenter.loadElectives(user == null ? "" : user.getOrgId(), user == null ? "" : user.getSchoolCode(),
                assistantKey, currentTerm.getTermYear(), pageIndex);
    }

    @Override
    public void initData() {
        filterId = (String) AppDataManager.getInstance().getCachedValue("assistant_filter");
        terms = Commons.Companion.getInstance().getTermEntities("");
        TermEntity termEntity = Commons.Companion.getInstance().getTermEntity();
        if (isHistory) {
            termLayout.setVisibility(View.VISIBLE);
            // History mode drops the current term and starts on the first remaining one; with no
            // other terms currentTerm stays null. The removal works on a copy, as the list is the
            // one Commons keeps for every screen.
            terms = new ArrayList<>(terms);
            terms.remove(termEntity);
            if (terms.size() > 0) {
                setCurrentTerm(terms.get(0));
            }
        } else {
            termLayout.setVisibility(View.GONE);
            setCurrentTerm(termEntity);
        }
        this.user = Commons.Companion.getInstance().getUserBean();
        // The adapter holds this same list; showElectives edits it in place and onActivityResult
        // indexes it by row position.
        electives = new ArrayList<>();
        adapter = new ElectivesByTeacherAdapter(electives);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        setOnClick(termLayout);
        setOnClick(termText);
        // Pull-down restarts at page 1; pull-up asks for the next page.
        refreshLayout.setOnRefreshListener(this::reloadFirstPage);
        refreshLayout.setOnPullUpRefreshListener(this::loadNextPage);
        adapter.setOnItemClickListener(this::onElectiveClick);
    }

    @Override
    public void initView() {
        termLayout = (LinearLayout) findView(R.id.ll_term);
        termText = (TextView) findView(R.id.tv_term);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        new RecyclerViewHelper.Builder(this.recyclerView)
                .setItemDecoration(new DiyDecoration(mActivity, SizeUtils.dp2px(6), R.color.bg_main))
                .build();
        refreshLayout = (SwipeRefreshLayout) findView(R.id.refreshLayout);
        // BOTH enables the pull-down and pull-up listeners set in initListener.
        refreshLayout.setMode(SwipeRefresh.Mode.BOTH);

        ChartColors.applySwipeColors(refreshLayout);

        mPresenter.setRefreshLayout(refreshLayout);

    }


    @Override
    public void loadData() {
        loadElectives();
    }

    /**
     * A null term leaves currentTermId and the label as they were, so only currentTerm becomes
     * null.
     */
    public final void setCurrentTerm(TermEntity termEntity) {
        this.currentTerm = termEntity;
        if (currentTerm != null) {
            currentTermId = this.currentTerm.getId();
            termText.setText(this.currentTerm.getName());
        }
    }


    private void reloadFirstPage() {
        pageIndex = 1;
        loadElectives();
    }

    private void loadNextPage() {
        // The page number is raised before the request and is not lowered again here, whatever the
        // result.
        pageIndex++;
        loadElectives();
    }

    /**
     * With exactly one term a toast is shown instead. The picker is built once, on first use, with
     * the terms list as it is then; later calls just show it again.
     */
    public final void showTermPicker() {
        if (terms.size() == 1) {
            ToastUtils.showShort("没有更多学期!");
            return;
        }
        if (termPicker == null) {
            termPicker = new OptionsPickerBuilder(mActivity, this::onTermPicked)
                    .setTitleText("选择学期")
                    .setContentTextSize(20)
                    .<TermEntity>build();
            termPicker.setPicker(terms);
        }
        termPicker.show();
    }

    private void onTermPicked(int option1, int option2, int option3, View v) {
        // option1 indexes the same list given to setPicker. Choosing the term already shown only
        // closes the picker; any other term resets to page 1 and reloads.
        TermEntity termEntity = terms.get(option1);
        if (!currentTermId.equals(termEntity.getId())) {
            setCurrentTerm(termEntity);
            pageIndex = 1;
            loadElectives();
        }
        termPicker.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0x287) {
                if (data != null) {
                    // Missing extras read as -1. Only a positive number updates the row: for
                    // position 2 and number 15, electives[2] gets a current count of 15 and row 2
                    // is redrawn.
                    int position = data.getIntExtra("position", -1);
                    int number = data.getIntExtra("number", -1);
                    if (number > 0) {
                        ElectiveBean electiveBean = electives.get(position);
                        electiveBean.setCurrentCount(number);
                        adapter.notifyItemChanged(position);
                    }
                }
            }
        }
    }

    @Override
    public void showElectives(List<ElectiveBean> electives) {
        if (pageIndex == 1) {
            this.electives.clear();
        }
        for (ElectiveBean elective : electives) {
            // With no filter (null or empty) every elective is kept. Otherwise only the one whose
            // id equals filterId is kept, so a page without it adds nothing.
            if (TextUtils.isEmpty(filterId) || elective.getId().equals(filterId)) {
                this.electives.add(elective);
            }
        }
        adapter.notify(this.electives);
    }

    public void setOptionSelectListener(OptionSelectListener optionListener) {
        this.optionListener = optionListener;
    }

    public interface OptionSelectListener {
        void onOptionSelected();
    }
}
