/*
 * Shows one student's exchange records that are waiting to be handed over, and opens a detail page
 * for a record. The student is looked up through Commons, and only then is the records fragment
 * built and placed in the container. Picking a row hides the list and stacks
 * ExchangeDetailByTeacherFragment above it. A cancel result from the detail pops the detail and
 * drops that row from the list.
 */
package com.albevik.growthcompass4.exchange.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albevik.base.base.BaseActivity;
import com.albevik.base.common.Commons;
import com.albevik.base.entity.OrgEntity;
import com.albevik.growthcompass4.exchange.R;
import com.albevik.growthcompass4.exchange.bean.ExchangeBean;

/**
 * 完成交易: a student's exchanges waiting to be handed over (scan, face or class pick); a record
 * opens the start-transaction detail, and a completed one leaves the list.
 */
@Route(path = "/exchange/ExchangeStudentTransactionRecordsActivity")
public class ExchangeStudentTransactionRecordsActivity extends BaseActivity {

    /**
     * Taken from the studentId extra and null if the extra is absent; initData passes it to both
     * the student lookup and the fragment.
     */
    private String studentId;
    private ExchangetStudentTransactionRecordsFragment records;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_detail_by_teacher;
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        studentId = intent.getStringExtra("studentId");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back);
        setTitle("完成交易");
    }

    @Override
    public void initData() {
        // The callback is a Kotlin function type, so the Java lambda has to return
        // kotlin.Unit.INSTANCE. records stays null until this callback runs, and only then can a
        // row click reach openRecord.
        Commons.Companion.getInstance().getStudentFromId(studentId, student -> {
            // An id that is not in the cache gives null here, so the fragment gets a null class
            // name instead of failing.
            OrgEntity cls = Commons.Companion.getInstance().getOrgEntityById(student.getClassId());
            records = ExchangetStudentTransactionRecordsFragment.newInstance(studentId, student.getClassId(),
                    student.getName(), cls == null ? null : cls.getName(), student.getPhoto());
            records.setOnItemClickListener(this::openRecord);
            smartFragmentReplace(R.id.container, records, true);
            return kotlin.Unit.INSTANCE;
        });
    }

    /** Type 2 shows 发起交易; once the hand-over succeeds the record leaves the list. */
    private void openRecord(int position, ExchangeBean data) {
        OrgEntity cls = Commons.Companion.getInstance().getOrgEntityById(data.getClassId());
        ExchangeDetailByTeacherFragment detail = ExchangeDetailByTeacherFragment.newInstance(data, 2, position,
                cls == null ? null : cls.getParentId());
        detail.setOnViewClickResultListener(new ExchangeDetailByTeacherFragment.OnViewClickResultListener() {
            @Override
            public void onRevokeSuccess(int position) {
            }

            @Override
            public void onCancel(int position) {
                // The pop runs first so the list fragment is shown again, and then the row at that
                // position is removed from it.
                getSupportFragmentManager().popBackStackImmediate();
                records.removeItem(position);
            }
        });
        // Hiding the list instead of replacing it keeps its state. Because the transaction is on
        // the back stack, back removes the detail and shows the list again.
        getSupportFragmentManager().beginTransaction().hide(records).add(R.id.container, detail).addToBackStack(null).commit();
    }

    @Override
    public void initListener() {
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    @Override
    public void processClick(View v) {
    }
}
