/*
 * Lists the students of one class in a four-column grid for a manager, with a class picker, a
 * sort-order switch and links to revoke, record and exchange screens. handleIntent reads the title
 * and permissionType. initData fills orgList by role and preselects the first class, and onResume
 * asks the presenter for that class's students on every resume. The presenter answers through
 * showExchangeStudents, which swaps in the new list and sorts it by the current orderType. Tapping
 * a student saves their balance to shared preferences and opens the article list for that student.
 */
package com.albevik.growthcompass4.exchange.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.OrgGradeFilter;
import app.util.OrgPickerFactory;
import app.util.ThemeColors;
import app.exchange.presenter.ExchangeStudentPresenter;
import app.exchange.view.ExchangeStudentView;

import com.bigkoo.pickerview.view.OptionsPickerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.lib.utils.BarUtils;
import com.zenlavex.lib.utils.SPUtils;
import com.zenlavex.lib.utils.ToastUtils;
import com.albevik.base.base.BaseActivity;
import com.albevik.base.common.Commons;
import com.albevik.base.entity.LinkedClassEntity;
import com.albevik.base.entity.OrgEntity;
import com.albevik.base.entity.WheelBean;
import com.albevik.base.widget.ListPopupWindow;
import com.albevik.growthcompass4.exchange.R;
import com.albevik.growthcompass4.exchange.adapter.ExchangeManagerAdapter;
import com.albevik.growthcompass4.exchange.bean.ExchangeStudentBean;
import com.albevik.growthcompass4.exchange.ui.parent.ExchangeArticliesActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@Route(path = "/exchange/ExchangeManagerActivity")
public class ExchangeManagerActivity extends BaseActivity<ExchangeStudentView, ExchangeStudentPresenter> implements ExchangeStudentView {
    public String title;
    public TextView classView;
    public RecyclerView recyclerView;
    public ViewGroup classLayout;
    /**
     * Defaults to 2 when the extra is missing; 2 hides the class selector and makes the order
     * popup background fully opaque.
     */
    public int permissionType;
    public ExchangeManagerAdapter adapter;
    /**
     * Replaced by each presenter result, so sorting always works on the latest list handed to the
     * adapter.
     */
    public List<ExchangeStudentBean> students;
    public TextView exchangeView;
    public TextView revokeView;
    public TextView recordsView;
    public LinkedClassEntity linkedClass;
    public String classId;
    public String className;
    public List<OrgEntity> orgList = new ArrayList<>();
    public OptionsPickerView picker;
    public TextView orderView;
    /**
     * 0 sorts by balance descending and 1 by name pinyin ascending; the values match the indices
     * of orderOptions.
     */
    public int orderType = 0;
    public ListPopupWindow<String> orderPopup;
    public String[] orderOptions = new String[]{"按余额排降序", "按首字母排升序"};
    public ViewGroup menuLayout;

    private void onBackClick(View view) {
        onBackPressed();
    }


    /**
     * The title passed on joins the name and balance: a student named A with balance 12.5 gives
     * "A(余额:12.5)". The balance is also stored through saveStudentScore before leaving.
     */
    private void onStudentItemClick(View view, int position) {
        ExchangeStudentBean studentBean = adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putDouble("score",studentBean.getScore());
        bundle.putString("studentId",studentBean.getStudentId());
        bundle.putString("studentName",studentBean.getStudentName());
        bundle.putString("classId", classId);
        bundle.putString("className", className);
        bundle.putString("titleStr",studentBean.getStudentName()+"(余额:"+studentBean.getScore()+")");
        saveStudentScore(studentBean.getScore());
        gotoActivity(ExchangeArticliesActivity.class, bundle);
    }
    /**
     * Only the class wheel is used, and year and grade are ignored. Changing the class reloads the
     * students at once instead of waiting for the next resume.
     */
    private void onClassSelected(WheelBean year, WheelBean cls,WheelBean grade) {
        classId = cls.getId();
        className = cls.getItemText();
        classView.setText(cls.getItemText());
        loadStudents();
    }



    /**
     * Restores the theme status bar colour that setTranslucentStatusBar changed while the picker
     * was open.
     */
    private void onPickerDismiss(Object o) {
        setStatusBarColor();
    }

    private void onOrderSelected(View view, int position) {
        orderView.setText(orderOptions[position]);
        int old = orderType;
        // Any position other than 0 maps to name order. Re-sorting is skipped when the chosen
        // order is already active, for example picking index 1 while orderType is already 1.
        orderType = position ==0? 0:1;
        if (old!=orderType) {
            sortStudents();
        }
        orderPopup.dismiss();
    }

    /**
     * Only the first child of the first org is preselected. If there is no such child, classId,
     * className and the class label are left as they were.
     */
    public final void initClassList() {
        OrgGradeFilter.Companion.fillOrgsByRole(permissionType, orgList);
        if (permissionType == 2) {
            classLayout.setVisibility(View.GONE);
        }
        if (!orgList.isEmpty()) {
            List<OrgEntity> classes = orgList.get(0).getChidOrgList();
            if (classes != null && !classes.isEmpty()) {
                OrgEntity orgEntity = classes.get(0);
                classId = orgEntity.getId();
                className = orgEntity.getName();
                classView.setText(orgEntity.getName());
            }
        }
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_manager;
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            title = bundle.getString("title");
            permissionType = bundle.getInt("permissionType", 2);
        }
    }

    @Override
    public void initData() {
        linkedClass = Commons.Companion.getInstance().getLinkedClass();
        initClassList();
        students = new ArrayList<>();
        adapter = new ExchangeManagerAdapter(students);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        mToolbar.setNavigationOnClickListener(v -> onBackClick(v));
        setOnClick(classLayout);
        setOnClick(classView);
        setOnClick(orderView);
        setOnClick(revokeView);
        setOnClick(recordsView);
        setOnClick(exchangeView);
        // This listener needs the adapter created in initData.
        adapter.setOnItemClickListener(this::onStudentItemClick);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back);
        setTitle(title);
        classLayout = findView(R.id.fl_class);
        classView = findView(R.id.tv_class);
        orderView = findView(R.id.tv_order);
        orderView.setText(orderOptions[0]);
        recyclerView = findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        menuLayout = findView(R.id.ll_menu);
        revokeView = findView(R.id.tv_revoke);
        recordsView = findView(R.id.tv_records);
        exchangeView = findView(R.id.tv_exchange);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refetches balances when the user comes back from screens
        // opened here.
        loadStudents();
    }

    @Override
    public void showExchangeStudents(List<ExchangeStudentBean> studentBeans) {
        // The adapter first receives the unsorted list and is then notified again by the sort.
        students =studentBeans;
        adapter.notify(studentBeans);
        sortStudents();
    }



    @Override
    public void processClick(View v) {
        // Every branch starts from a bundle already holding classId. The records screen also gets
        // the button text as title, the shown class name and recordType 2; the exchange screen
        // gets isMaster set to true.
        Bundle bundle = new Bundle();
        bundle.putString("classId", classId);
        int id = v.getId();
        if (id == R.id.tv_order) {
            showOrderPopup();
        } else if (id == R.id.fl_class || id == R.id.tv_class) {
            // 选择班级
            showClassPicker();
        } else if (id == R.id.tv_revoke) {
            // 已撤销
            bundle.putString("classId", classId);
            gotoActivity(ExchangeManagerRevokeActivity.class, bundle);
        } else if (id == R.id.tv_records) {
            // 已兑换
            bundle.putString("title", recordsView.getText().toString());
            bundle.putString("classId", classId);
            bundle.putString("classId", classId);
            bundle.putString("className", classView.getText().toString());
            bundle.putInt("recordType", 2);
            gotoActivity(ExchangeRecordsByManageActivity.class, bundle);
        } else if (id == R.id.tv_exchange) {
            bundle.putBoolean("isMaster",true);
            gotoActivity(ExchangeManagerRecordsActivity.class,bundle);
        }
    }

    public final void loadStudents() {
        mPresenter.loadStudents(classId);
    }

    public final void sortByScore() {
        if (students == null) {
            return;
        }
        // Sorts descending by balance, so 80 comes before 50. Equal balances compare as 0, and
        // since Collections.sort is stable they keep their current order.
        Collections.sort(students, (o1, o2) -> {
            if (o1.getScore()==o2.getScore()) {
                return 0;
            }
            return o1.getScore()<o2.getScore()? 1:-1;
        });
        adapter.notify(students);
    }

    public final void sortByName() {
        // Names are compared by their pinyin conversion, so the order follows the romanised
        // spelling rather than raw character codes.
        Collections.sort(students, (o1, o2) -> {
            app.index.impl.PinyinHelper converter = app.index.impl.PinyinHelper.INSTANCE;
            return converter.toPinyin(o1.getStudentName()).compareTo(converter.toPinyin(o2.getStudentName()));
        });
        adapter.notify(students);

    }

    public final void sortStudents() {
        if (orderType ==0) {
            sortByScore();
        } else{
            sortByName();
        }
    }



    public final void setStatusBarColor() {
        BarUtils.setColorBar(this, ThemeColors.getInstance().getThemeColor(), false);
    }

    /**
     * Stored as text under studentScore in the exchangeScore preferences, so 12.5 becomes "12.5".
     */
    public final void saveStudentScore(double score) {
        SPUtils.getInstance("exchangeScore").put("studentScore",score+"");
    }

    public final void setTranslucentStatusBar() {
        BarUtils.setColorBar(this, ThemeColors.getInstance().getThemeColor(), 95,false);
    }

    /**
     * The picker is built only once and then reused, so its options reflect orgList as it was at
     * first use. The status bar is switched to a translucent theme colour while the picker shows.
     */
    public final void showClassPicker() {
        if (orgList.isEmpty()) {
            ToastUtils.showShort("无可筛选班级!");
            return;
        }
        if (picker == null) {
            picker = OrgPickerFactory.createPicker(this, orgList, this::onClassSelected);
            picker.setOnDismissListener(this::onPickerDismiss);
        }
        picker.show();
        setTranslucentStatusBar();
    }
    public final void showOrderPopup() {
        if (orderPopup ==null) {
            // The popup is built once. With permissionType 2 the background alpha is 1.0,
            // otherwise 0.5, and the popup is anchored below orderView inside mBaseLayout.
            float bgAlpha = permissionType == 2 ?1.0f:0.5f;
            orderPopup = new ListPopupWindow<>(this, bgAlpha, ViewGroup.LayoutParams.WRAP_CONTENT);
            orderPopup.setItems(Arrays.asList(orderOptions));
            orderPopup.setGravity(Gravity.CENTER);
            orderPopup.setItemClickListener(this::onOrderSelected);
        }
        orderPopup.showBelow(mBaseLayout,orderView);

    }


}
