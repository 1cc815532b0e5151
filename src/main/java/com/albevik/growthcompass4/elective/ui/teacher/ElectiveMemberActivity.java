/*
 * Lists the members of one elective and reports their count back to the screen that opened it.
 * handleIntent reads the course, term, join type, list position and expected total. initData asks
 * the presenter for members using the signed-in user and current term from Commons. Load and save
 * replies both refill the list the adapter holds and update the loaded/total label. On back, the
 * position and loaded count return as the result, so the caller can update just that row.
 */
package com.albevik.growthcompass4.elective.ui.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.albevik.base.base.BaseActivity;
import com.albevik.base.common.Commons;
import com.albevik.base.entity.ElectiveMember;
import com.albevik.base.entity.TermEntity;
import com.albevik.base.entity.UserBean;
import com.albevik.growthcompass4.elective.R;
import com.albevik.growthcompass4.elective.adapter.ElectiveMemberAdapter;
import com.albevik.growthcompass4.elective.bean.ClassBean;

import java.util.ArrayList;
import java.util.List;

import app.elective.presenter.ClassMemberPresenter;
import app.elective.view.ClassMemberView;

/**
 * Members of one elective with their scores; opened from ElectiveTeacherFragment for a result
 * that carries the list position and the member count.
 */
public class ElectiveMemberActivity extends BaseActivity<ClassMemberView, ClassMemberPresenter>
        implements ClassMemberView {

    /** Activity type of an elective course in member requests. */
    public static int defaultType = 3;

    private String curriculaId;
    private String curriculaName;
    private String termId;
    private int joinType;
    private int position;
    private int totalCount;

    private final List<ElectiveMember> members = new ArrayList<>();
    private ElectiveMemberAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_elective_member;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        curriculaId = intent.getStringExtra("curriculaId");
        curriculaName = intent.getStringExtra("curriculaName");
        termId = intent.getStringExtra("termId");
        joinType = intent.getIntExtra("joinType", 1);
        // Is -1 when no position was sent, and is returned unchanged, so the caller then gets -1
        // back.
        position = intent.getIntExtra("position", -1);
        // Used only for the count label. With no extra it is 0, so 3 loaded members show as 3/0.
        totalCount = intent.getIntExtra("totalCount", 0);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back);
        setTitle(curriculaName);
        RecyclerView recyclerView = findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ElectiveMemberAdapter(members);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // getUserBean must be non-null here, since getOrgId and getSchoolCode are called on it
        // directly. A missing term is allowed: it sends a null year and type 0.
        UserBean user = Commons.Companion.getInstance().getUserBean();
        TermEntity term = Commons.Companion.getInstance().getTermEntity();
        mPresenter.loadMemberList(curriculaId, user.getOrgId(), user.getSchoolCode(), termId,
                null, joinType, term == null ? null : term.getTermYear(), term == null ? 0 : term.getTermType());
    }

    @Override
    protected void initListener() {
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        // The member count goes back so the list row shows the current number.
        Intent data = new Intent();
        data.putExtra("position", position);
        // This is the count loaded so far, so it is 0 if back is pressed before the first reply
        // arrives.
        data.putExtra("number", members.size());
        setResult(RESULT_OK, data);
        super.onBackPressed();
    }

    @Override
    public void showClasses(List<ClassBean> target) {
    }

    @Override
    public void onMembersLoaded(ArrayList<ElectiveMember> list) {
        // members is the list the adapter was built on, so it is refilled in place rather than
        // replaced.
        members.clear();
        if (list != null) {
            members.addAll(list);
        }
        ((TextView) findView(R.id.tv_member_count)).setText(members.size() + "/" + totalCount);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onMembersSaved(ArrayList<ElectiveMember> list) {
        // A save reply carries the resulting member list, so it is shown exactly like a load and
        // also updates the count sent back on exit.
        onMembersLoaded(list);
    }
}
