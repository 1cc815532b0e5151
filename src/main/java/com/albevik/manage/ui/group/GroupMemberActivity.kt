/*
 * Shows the members of one group in a four-column grid, loads them through the presenter and, in
 * edit mode, lets the user add students through a picker screen, remove members and mark a leader.
 * Launch extras fill the identifier fields, and initData then builds the member list and adapter
 * and requests the members. Presenter callbacks (showMembers, showAddedMembers, showMemberRemoved)
 * change the shared members list and push it back into the adapter. In edit mode an empty
 * GroupMember placeholder always sits at the end of members and acts as the add button, so each
 * insertion keeps it last.
 */
package com.albevik.manage.ui.group

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.launcher.ARouter

import app.group.presenter.GroupMemberPresenter
import app.group.view.GroupMemberView

import com.alibaba.android.arouter.facade.annotation.Route
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.StudentEntity
import com.albevik.base.entity.UserBean
import com.albevik.base.entity.request.GroupMember
import com.albevik.manage.R
import com.albevik.manage.adapter.GroupMemberAdapter

import kotlinx.android.synthetic.main.activity_group_member.*

@Route(path = "/manage/GroupMemberActivity")
class GroupMemberActivity : BaseActivity<GroupMemberView, GroupMemberPresenter>(), GroupMemberView {
    override fun getLayoutId(): Int {
        return R.layout.activity_group_member
    }

    private var termId: String? = null

    private var evaluationId: String? = null
    private var courseId: String? = null
    private var groupId: String? = null
    private var groupName: String? = null
    private var orgId: String? = null
    private var groupType: Int = 1
    private var orgType: Int = 2
    private var sourceType: Int = 1
    private var isEdit = false

    private var adapter: GroupMemberAdapter? = null

    private val studentSelectRequestCode = 1795

    private var userBean: UserBean?=null

    // Missing extras fall back to groupType 1, orgType 2, sourceType 1 and read-only mode; the
    // string identifiers stay null.
    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.apply {
            groupId = getStringExtra("groupId")
            termId = getStringExtra("termId")
            evaluationId = getStringExtra("evaluationId")
            courseId = getStringExtra("courseId")
            groupName = getStringExtra("groupName")
            orgId = getStringExtra("orgId")
            groupType = getIntExtra("groupType", 1)
            orgType = getIntExtra("orgType", 2)
            sourceType = getIntExtra("sourceType", 1)
            isEdit = getBooleanExtra("isEdit", false)
        }
    }

    override fun processClick(v: View?) {

    }



    // Loaded members are inserted at index 0, so in edit mode the placeholder added in initData
    // stays at the end.
    override fun showMembers(list: List<GroupMember>?) {
        list?.apply {
            members.addAll(0,list)
            adapter?.notify(members)
        }
    }

    // Shared by the adapter and every presenter callback; in edit mode its last entry is the
    // placeholder, not a real member.
    private var members : MutableList<GroupMember> = mutableListOf()

    // The placeholder must be added before the adapter is built and before loading starts, so
    // loaded members end up in front of it.
    override fun initData() {
        userBean = Commons.instance.userBean
        if (isEdit){
            members.add(GroupMember())
        }
        adapter = GroupMemberAdapter(members)
        adapter!!.setEdit(isEdit)
        recyclerView.adapter = adapter
        loadMembers()
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
        // Only the last position counts as the add button, and only in edit mode; taps on real
        // members do nothing here.
        adapter?.setOnItemClickListener { view, i ->
            if (isEdit && i==adapter?.datas?.lastIndex){
                // 点击最后一个item，表示要添加
                openStudentPicker()
            }
        }

        // The position is captured now and sent through the presenter round trip, and
        // showMemberRemoved later removes that same index.
        adapter?.setOnItemChildClickListener { _, _, position ->
            showRemoveDialog(members[position], position)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        title = groupName
        recyclerView.layoutManager = GridLayoutManager(this, 4)
    }


    // Only a RESULT_OK reply to the picker request is handled; an empty or missing selection list
    // adds nothing.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> when (requestCode) {
                studentSelectRequestCode -> {
                    val selects = data?.getParcelableArrayListExtra<StudentEntity>("selects")
                    if (!selects.isNullOrEmpty()){
                        addMembers(selects)
                    }

                }
            }
        }
    }

    private fun addMembers(list: java.util.ArrayList<StudentEntity>?) {
        // The org argument is blanked when the evaluation and org ids match, e.g. evaluationId
        // "e1" with orgId "e1" sends "", while orgId "o2" is sent unchanged.
        mPresenter.addStudentsToGroup(groupId, list,groupType, if (evaluationId == orgId) "" else orgId, evaluationId, courseId)
    }

    // Collects distinct studentId values in list order so the picker can pre-check students who
    // are already in the group.
    private fun getStudentIds(): ArrayList<String> {
        val result = ArrayList<String>()
        members.forEach {
            if (!result.contains(it.studentId)){
                result.add(it.studentId)
            }
        }
        return result
    }

    private fun loadMembers(){
        mPresenter.loadGroupMembers(groupId,orgId, termId,userBean?.orgId,groupType,evaluationId,orgType,sourceType)
    }

    // The long-pressed list position picks the leader, but the change only touches the local
    // GroupMember objects and calls no presenter method.
    override fun onContextItemSelected(item: MenuItem): Boolean {
        (item.menuInfo as AdapterView.AdapterContextMenuInfo).apply {
            setLeaderPosition(position)
        }
        return super.onContextItemSelected(item)
    }

    // New members go in at size-1, just before the trailing placeholder, e.g. with three members
    // plus the placeholder they are inserted from index 3.
    override fun showAddedMembers(list: List<GroupMember>?) {
        if (list != null){
            members.addAll(members.size-1,list)
            adapter?.notify(members)
        }

    }

    override fun showMemberRemoved(position: Int) {
        members.removeAt(position)
        adapter?.notify(members)
    }

    private fun removeMember(studentId: String, position: Int){
        mPresenter.removeStudentFromGroup(groupId, studentId,groupType,position)
    }

    // Picks several students (singleChoise false) and returns them through onActivityResult under
    // studentSelectRequestCode.
    private fun openStudentPicker(){
        ARouter.getInstance().build("/manage/StudentsActivity")
                .withString("orgId", orgId)
                .withString("evaltionId", evaluationId)
                .withString("courseId", courseId)
                .withString("courseId", courseId)
                .withInt("orgType", orgType)
                .withInt("sourceType", sourceType)
                .withInt("groupType", groupType)
                .withBoolean("singleChoise", false)
                .withStringArrayList("checkedList", getStudentIds())
                .navigation(this, studentSelectRequestCode)
    }

    // 1 marks the member at the given position as leader, 2 marks all others
    private fun setLeaderPosition(position: Int) {
        members.forEachIndexed { index, groupMember ->
            if (index == position) {
                groupMember.setIsLeader(1)
            } else {
                groupMember.setIsLeader(2)
            }
        }
    }

    // Removal happens only after the user confirms; the member's studentId and list position go to
    // the presenter.
    private fun showRemoveDialog(member: GroupMember, position: Int) {
        AlertDialog.Builder(this)
                .setMessage("是否将" + member.name + "移除该小组?")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定") { dialog, which -> removeMember(member.studentId, position) }.create().show()
    }
}
