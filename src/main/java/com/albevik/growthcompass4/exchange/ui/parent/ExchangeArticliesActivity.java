/*
 * Reads a student, class, score and title from the launching intent, hands the student, class and
 * score to a newly created ExchangeArticliesFragment, and re-titles the screen on every resume.
 * initFragment only uses fields that handleIntent fills, so when extras are missing the fragment
 * gets null ids and names and a score of 0.0. The title balance does not come from the intent at
 * all but from the "studentScore" entry of the "exchangeScore" preference store, read again each
 * time onResume runs.
 */
package com.albevik.growthcompass4.exchange.ui.parent;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zenlavex.lib.utils.SPUtils;
import com.albevik.base.base.BaseActivity;
import com.albevik.growthcompass4.exchange.R;

public class ExchangeArticliesActivity extends BaseActivity {

    public String titleStr;

    //选择学生
    public String studentId;
    public String studentName;
    public String className;
    //班级
    public String classId;
    //分数
    public double score;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_can_records;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        mToolbar.setNavigationOnClickListener(this::onBackClick);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // A missing extra leaves its field at the Bundle default: getDouble gives 0.0 and
        // getString gives null.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            score = bundle.getDouble("score");
            titleStr = bundle.getString("titleStr");
            studentId = bundle.getString("studentId");
            studentName = bundle.getString("studentName");
            classId = bundle.getString("classId");
            className = bundle.getString("className");
        }
    }

    /**
     * The local score shadows the intent field, so the title always shows the stored value; for
     * example a stored "12" is parsed to 12.0 and shown as "name(余额:12.0)", and an unset key falls
     * back to "0", giving 0.0. A stored string that is not a number makes parseDouble throw
     * NumberFormatException.
     */
    public final void updateTitle() {
        SPUtils spUtils = SPUtils.getInstance("exchangeScore");
        String scoreStr = spUtils.getString("studentScore", "0");
        double score = Double.parseDouble(scoreStr);
        // A null or empty titleStr picks the fixed label; any other titleStr is ignored in favour
        // of studentName plus the balance.
        setTitle(TextUtils.isEmpty(titleStr) ?
                "我能兑换的" : studentName + "(余额:" + score + ")");
    }

    @Override
    public void processClick(View view) {

    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        super.initFragment(savedInstanceState);
        ExchangeArticliesFragment fragment = ExchangeArticliesFragment.newInstance(true, score, studentId, studentName, classId, className);
        smartFragmentReplace(R.id.container, fragment);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateTitle();
    }
}
