/*
 * Shows, for a manager, a class's exchange records filtered by record type, date range, search
 * text and term, with a summary line and paged loading. The type, class id and summary argument
 * come from the arguments bundle read in onCreate. The two date TextViews, the search box,
 * currentTerm and pageNo together hold the filter state, and loadRecords reads all of them on
 * every request. Pull-down, search, date and term changes reset to page 1. Pull-up asks for the
 * page after the last one that arrived. showExchangeRecord clears the list for page 1 and appends
 * for later pages. Pickers tint the status bar while they are shown and restore it when they
 * close.
 */
package com.albevik.growthcompass4.exchange.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import app.util.DateHelper;
import app.util.ThemeColors;
import app.util.ChartColors;
import app.exchange.view.ExchangeRecordView;
import app.exchange.presenter.ExchangeRecordByManagerPresenter;

import com.zenlavex.lib.utils.BarUtils;
import com.zenlavex.lib.utils.KeyboardUtils;
import com.zenlavex.lib.widget.refresh.SwipeRefresh;
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout;
import com.albevik.base.base.BaseActivity;
import com.albevik.base.base.BaseFragment;
import com.albevik.base.common.Commons;
import com.albevik.base.entity.TermEntity;
import com.albevik.base.entity.UserBean;
import com.albevik.growthcompass4.exchange.R;
import com.albevik.growthcompass4.exchange.adapter.TransactionRecordsByManagerAdapter;
import com.albevik.growthcompass4.exchange.bean.ExchangeRecordBean;
import com.albevik.growthcompass4.exchange.bean.ExchangeRecordRoot;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TransactionRecordsByManagerFragment extends BaseFragment<ExchangeRecordView, ExchangeRecordByManagerPresenter>
        implements ExchangeRecordView {

    public int recordType;
    public String classId;
    /**
     * The first value inserted into the summary format in showSummary.
     */
    public String param3;

    public TextView beginTimeView;
    public TextView endTimeView;
    public EditText searchInput;
    public TextView searchButton;
    public TextView contentView;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    public UserBean user;
    public TermEntity currentTerm;
    public OptionsPickerView termPicker;
    public TimePickerView datePicker;
    /**
     * Tells onDateSelected which of the two date views the picked date goes into.
     */
    public boolean isBeginTime;
    public List<ExchangeRecordBean> records;
    public TransactionRecordsByManagerAdapter adapter;
    public String titleFormat;
    /**
     * Page sent with the next request. 1 makes showExchangeRecord replace the list instead of
     * appending to it.
     */
    public int pageNo=1;
    /**
     * Last page whose record list actually arrived. loadNextPage counts from it.
     */
    private int loadedPage=1;
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * Stays null until the term picker is first opened.
     */
    public List<TermEntity> terms ;


    public static TransactionRecordsByManagerFragment newInstance(int recordType, String classId, String param3) {
        TransactionRecordsByManagerFragment fragment = new TransactionRecordsByManagerFragment();
        Bundle args = new Bundle();
        args.putInt("recordType", recordType);
        args.putString("classId", classId);
        args.putString("param3", param3);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_transaction_records_by_manager;
    }

    @Override
    public void initData() {
        user = Commons.Companion.getInstance().getUserBean();
        currentTerm = Commons.Companion.getInstance().getTermEntity();
        // These views are the range filter itself: loadRecords sends their text, so they start at
        // the term's begin and end dates.
        beginTimeView.setText(DateHelper.toDashDate(currentTerm.getBeginTime()));
        endTimeView.setText(DateHelper.toDashDate(currentTerm.getEndTime()));
        ((BaseActivity) mActivity).setSubTitle(currentTerm.getName());
        // A format with four slots, filled in showSummary.
        titleFormat=mActivity.getResources().getString(R.string.string_transaction_records);
        records=new ArrayList<>();
        adapter = new TransactionRecordsByManagerAdapter(records);
        adapter.setEmptyView(createEmptyView());
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void initListener() {
        setOnClick(searchInput);
        setOnClick(searchButton);
        setOnClick(beginTimeView);
        setOnClick(endTimeView);
        // Pull-down starts again from page 1, and pull-up fetches the next page.
        refreshLayout.setOnRefreshListener(this::resetAndLoad);
        refreshLayout.setOnPullUpRefreshListener(this::loadNextPage);
        // Tapping outside a focused text field drops its focus and hides the keyboard.
        mRootView.setOnTouchListener((v, event) -> hideKeyboardOnTouch(v,event));
        adapter.setOnItemClickListener((v,p)->{

        });
    }

    @Override
    public void initView() {
        beginTimeView = (TextView) findView(R.id.tv_begin_time);
        endTimeView = (TextView) findView(R.id.tv_end_time);
        searchInput = (EditText) findView(R.id.et_search);
        searchButton = (TextView) findView(R.id.tv_search);
        contentView = (TextView) findView(R.id.tv_content);
        refreshLayout = (SwipeRefreshLayout) findView(R.id.refreshLayout);
        refreshLayout.setMode(SwipeRefresh.Mode.BOTH);
        ChartColors.applySwipeColors(refreshLayout);
        mPresenter.setRefreshLayout(refreshLayout);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        // The search box starts unfocusable and the list takes focus, so the keyboard stays hidden
        // until the box is tapped.
        setEditFocus(searchInput,false);
        recyclerView.requestFocus();
    }

    @Override
    public void loadData() {
        loadRecords();
    }

    @Override
    public void processClick(View v) {
        // The keyboard is hidden for every click. A tap on the search box then makes it focusable
        // again and shows the keyboard.
        KeyboardUtils.hideSoftInput(mActivity);

        int id = v.getId();
        if (id == R.id.tv_begin_time) {
            isBeginTime = true;
            showDatePicker();
        } else if (id == R.id.tv_end_time) {
            isBeginTime = false;
            showDatePicker();
        } else if (id==R.id.et_search){
            setEditFocus(searchInput,true);
        }else if (id==R.id.tv_search){
            // A new search starts at page 1, so its results replace the list.
            resetAndLoad();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            recordType = getArguments().getInt("recordType");
            classId = getArguments().getString("classId");
            param3 = getArguments().getString("param3");
        }
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_commit, menu);
        menu.findItem(R.id.menu_commit).setTitle("往期");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item id is not checked, so any menu item opens the term picker.
        showTermPicker();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showExchangeRecord(ExchangeRecordRoot root) {
        // The summary is refreshed from every response, even one without a record list.
        showSummary(root);
        // For example, pageNo 1 clears the rows before adding. pageNo 3 appends after the rows
        // already shown.
        if (pageNo==1){
            records.clear();
        }
        if(root.getExchangeRecordList()!=null){
            loadedPage=pageNo;
            records.addAll(root.getExchangeRecordList());
        }
        adapter.notify(records);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==Activity.RESULT_OK){
            int p=data.getIntExtra("position",-1);
            // A missing position comes back as -1 and is ignored.
            if (p<0){
                return;
            }
            // Only for request code 1795 is the row marked with status 2 and its label changed at
            // once, before the reload with the current filters.
            if (requestCode==1795){
                ExchangeRecordBean bean=records.get(p);
                bean.setTransactionStatus(2);
                bean.setTransactionStatusStr("已撤销");
                adapter.notify(records);
                loadRecords();
            }

        }
    }

    private boolean hideKeyboardOnTouch(View v, MotionEvent ev) {
        // Only the initial press is checked, so a drag that begins inside the field keeps its
        // focus.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v1 = mActivity.getCurrentFocus();

            if (v1 != null && v1 instanceof EditText) {

                Rect outRect = new Rect();
                v1.getGlobalVisibleRect(outRect);
                // Raw coordinates are in screen space, which is what getGlobalVisibleRect fills
                // the rect with.
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    setEditFocus(v1,false);
                    v1.clearFocus();
                }
            }
        }

        v.performClick();
        // Returning false leaves the touch for other handlers. performClick keeps the click
        // reported for accessibility.
        return false;
    }

    /**
     * Focusability is switched before requestFocus, so requesting focus with false does not give
     * the view focus. The keyboard is then shown or hidden to match.
     */
    public final void setEditFocus(View v1,boolean focus) {
        v1.setFocusableInTouchMode(focus);
        v1.setFocusable(focus);
        v1.requestFocus();
        if (focus){
            KeyboardUtils.showSoftInput(mActivity);
        }else{
            KeyboardUtils.hideSoftInput(mActivity);
        }

    }


    private void resetAndLoad() {
        pageNo=1;
        loadRecords();
    }
    private void loadNextPage() {
        // The next page counts from the last page that arrived, so a failed page is asked for
        // again.
        pageNo=loadedPage+1;
        loadRecords();
    }

    public final void showSummary(ExchangeRecordRoot root) {
        // The arguments fill the format in order: param3, student count, complete count,
        // not-complete count. The result is parsed as HTML, so the resource may carry markup.
        String content = String.format(titleFormat, param3, root.getStudentNumber(), root.getComplete(), root.getNotcomplete());
        contentView.setText(Html.fromHtml(content));
    }

    private void onTermPickerDismiss(Object o) {
        setStatusBarColor();
    }

    private void onTermSelected(int options1, int options2, int options3, View v) {
        // options1 indexes terms, the list handed to setPicker.
        currentTerm=terms.get(options1);
        // A new term replaces any dates picked earlier with that term's own begin and end dates.
        beginTimeView.setText(DateHelper.toDashDate(currentTerm.getBeginTime()));
        endTimeView.setText(DateHelper.toDashDate(currentTerm.getEndTime()));
        ((BaseActivity) mActivity).setSubTitle(currentTerm.getName());
        pageNo=1;
        loadRecords();
    }

    /**
     * 学期选择
     */
    public final void showTermPicker() {
        if (termPicker == null) {
            // Terms are fetched for classId only on the first open. Later opens reuse this list
            // and picker.
            terms= Commons.Companion.getInstance().getTermEntities(classId);
            termPicker = new OptionsPickerBuilder(mActivity, (options1, options2, options3, v) -> onTermSelected(options1, options2, options3, v))
                    .setTitleText("选择学期")
                    .setCancelText("取消")
                    .setSubmitText("确定")
                    .setSubmitColor(Color.BLUE)
                    .setCancelColor(Color.BLACK)
                    .setContentTextSize(20)
                    .isDialog(true)
                    .build();
            termPicker.setPicker(terms);
            termPicker.setOnDismissListener(o -> onTermPickerDismiss(o));

        }
        // With no terms, the picker is never shown and the status bar is not tinted.
        if (terms==null||terms.size()==0){
            return;
        }
        termPicker.show();
        setStatusBarColorAlpha();
    }




    private void onDatePickerDismiss(Object o) {

        setStatusBarColor();
    }

    /**
     * Choosing a date resets pageNo and reloads, so the new range replaces the current list.
     */
    private void onDateSelected(Date date, View v) {
        if (isBeginTime) {
            beginTimeView.setText(dateFormat.format(date));
        } else {
            endTimeView.setText(dateFormat.format(date));
        }
        resetAndLoad();
    }


    /**
     * 时间选择器
     */
    public final void showDatePicker() {
        if (datePicker == null) {
            // The flags show year, month and day columns and hide the time columns.
            datePicker = new TimePickerBuilder(mActivity, (date, v) -> onDateSelected(date, v))
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .build();
            datePicker.setOnDismissListener(o -> onDatePickerDismiss(o));
        }
        // The keyboard is hidden again here because this can also be reached without going through
        // processClick.
        KeyboardUtils.hideSoftInput(mActivity);
        datePicker.show();
        setStatusBarColorAlpha();
    }

    public final void setStatusBarColor() {
        BarUtils.setColorBar(mActivity, ThemeColors.getInstance().getThemeColor(), false);
    }

    public final void setStatusBarColorAlpha() {
        BarUtils.setColorBar(mActivity, ThemeColors.getInstance().getThemeColor(), 95, false);
    }

    /**
     * Every filter is read from the views at call time, so the dates are sent in the yyyy-MM-dd
     * form written into beginTimeView and endTimeView.
     */
    public final void loadRecords() {
        mPresenter.loadRecords(currentTerm.getId(),
                beginTimeView.getText().toString(),
                endTimeView.getText().toString(),
                currentTerm.getTermYear(),currentTerm.getTermType(),
                classId, recordType, searchInput.getText().toString(), pageNo);
    }

    public final View createEmptyView() {
        // Shown by the adapter in place of rows whenever records is empty.
        ImageView imageView = new ImageView(mActivity);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setImageResource(R.drawable.icon_anony);
        return imageView;
    }


}
