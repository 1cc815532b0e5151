/*
 * Builds a new group of students and sends it to the presenter. Identifiers and the group type
 * arrive through the intent. The user picks students in StudentsActivity, and the results come
 * back through onActivityResult as GroupMember entries. Those entries show in a four-column grid,
 * where a tap asks to delete a member and the context menu marks one as leader. The members list
 * is shared: it backs the adapter and also becomes the request's student list. initView must run
 * before initListener and onActivityResult, because memberAdapter is lateinit.
 */
package com.albevik.manage.ui.group

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.ContextMenu
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import app.group.helper.GroupMemberHelper
import app.group.presenter.GroupAddPresenter
import app.group.view.GroupAddView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.GroupEntity
import com.albevik.base.entity.request.GroupMember
import com.albevik.base.entity.request.GroupRequest
import com.albevik.base.widget.ContextMenuRecyclerView
import com.albevik.manage.R
import com.albevik.manage.adapter.GroupMemberAdapter

@Route(path = "/manage/AddedGroupActivity")
class AddedGroupActivity : BaseActivity<GroupAddView, GroupAddPresenter>(), GroupAddView {

    /**
     * Defaults 2 and 1 here match the fallbacks used when the intent lacks orgType or groupType.
     */
    private var orgType: Int = 2
    private var parentCode: String? = null
    private var classId: String? = null
    private var evaluationId: String? = null
    private var groupType: Int = 1
    private var courseId: String? = null
    private lateinit var memberAdapter: GroupMemberAdapter
    private var members: MutableList<GroupMember> = mutableListOf()
    /**
     * The same code is sent with the picker navigation and checked in onActivityResult to
     * recognise its result.
     */
    private val selectRequestCode = 0x306
    private var sourceType: Int = 1

    fun setSourceType(sourceType: Int) {
        this.sourceType = sourceType
    }

    fun setOrgType(orgType: Int) {
        this.orgType = orgType
    }

    fun setParentCode(parentCode: String?) {
        this.parentCode = parentCode
    }

    fun setEvaluationId(evaluationId: String?) {
        this.evaluationId = evaluationId
    }

    fun setCourseId(courseId: String?) {
        this.courseId = courseId
    }

    /**
     * Any child click inside a member cell opens the delete prompt, and the position is used to
     * look up the name it shows.
     */
    private fun onChildItemClick(
        adapter: BaseRecyclerViewAdapter<*, *>,
        view: View,
        i: Int,
    ) {
        val name: String = members[i].name
        showDeleteConfirm(name, i)
    }

    /**
     * Returns false, so the long press is not reported as handled.
     */
    private fun onMemberLongClick(view: View, i: Int): Boolean {
        return false
    }

    private fun onNavigationClick(view: View?) {
        onBackPressed()
    }

    fun setClassId(classId: String?) {
        this.classId = classId
    }

    fun setGroupType(groupType: Int) {
        this.groupType = groupType
    }

    /**
     * Exactly the member at position gets 1 and every other member gets 2. For example, with three
     * members and position 1, the flags become 2, 1, 2. A position outside the list leaves all
     * members at 2.
     */
    fun setLeader(position: Int) {
        var i = 0
        for (member in members) {
            if (i == position) {
                member.setIsLeader(1)
            } else {
                member.setIsLeader(2)
            }
            i++
        }

    }

    /**
     * The index is the one captured when the dialog opened. The dialog arguments are not used. The
     * same list instance is handed back to the adapter to refresh it.
     */
    private fun removeMemberAt(i: Int, di: DialogInterface, i1: Int) {
        members.removeAt(i)
        memberAdapter.notify(members)
    }

    private fun showDeleteConfirm(name: String, position: Int) {
        AlertDialog.Builder(this)
            .setMessage("是否将" + name + " 删除?")
            .setNegativeButton(getString(R.string.cancle), null)
            .setPositiveButton(
                getString(R.string.sure)
            ) { di, i -> removeMemberAt(position, di, i) }
            .create()
            .show()
    }

    /**
     * Adds a single item with ID 2. onContextItemSelected does not check the ID, so choosing it
     * sets the leader.
     */
    private fun onCreateRecyclerContextMenu(
        menu1: ContextMenu,
        view: View?,
        info: ContextMenu.ContextMenuInfo?,
    ) {
        menu1.add(0, 2, 1, getString(R.string.set_as_leader))
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_added_group
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        // The keys, including the spelling "evaltionId", must match what the launching screen puts
        // in.
        intent?.let {
            setGroupType(it.getIntExtra("groupType", 1))
            setParentCode(it.getStringExtra("orgId"))
            setClassId(it.getStringExtra("classId"))
            setEvaluationId(it.getStringExtra("evaltionId"))
            setCourseId(it.getStringExtra("courseId"))
            setOrgType(it.getIntExtra("orgType", 2))
            setSourceType(it.getIntExtra("sourceType", 1))
        }
    }

    override fun initData() {

    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { view -> onNavigationClick(view) }
        setOnClick(findViewById<TextView>(R.id.tv_added_member))
        // The context menu is registered on the grid itself, so a long press on a cell builds the
        // set-as-leader menu.
        findViewById<ContextMenuRecyclerView>(R.id.recyclerView)
            .setOnCreateContextMenuListener { menu, v, menuInfo ->
                this.onCreateRecyclerContextMenu(
                    menu,
                    v,
                    menuInfo
                )
            }
        memberAdapter.setOnItemLongClickListener { v, position -> onMemberLongClick(v, position) }
        memberAdapter.setOnItemChildClickListener { adapter, view, i ->
            this.onChildItemClick(adapter, view, i)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        setTitle(getString(R.string.added_group))
        val recyclerView = findViewById<ContextMenuRecyclerView>(R.id.recyclerView)
        // Four columns, vertical orientation (1), not reversed.
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 4, 1, false)
        memberAdapter = GroupMemberAdapter(members)
        // The add cell is turned off because members are added through the tv_added_member text
        // instead.
        memberAdapter.setShowAddItem(false)
        recyclerView.adapter = memberAdapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a confirmed result from the student picker is handled. The picked students are
        // appended to the existing members, not swapped in for them.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == selectRequestCode) {
                val results =
                    data?.getParcelableArrayListExtra<com.albevik.base.entity.StudentEntity>("selects")
                members.addAll(GroupMemberHelper.toGroupMembers(results, parentCode))
                memberAdapter.notify(members)
            }
        }
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        // The cast throws if the menu info is not an AdapterContextMenuInfo, so the grid must
        // supply that type.
        val menuInfo = item.menuInfo as AdapterView.AdapterContextMenuInfo
        val position = menuInfo.position
        setLeader(position)
        return super.onContextItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu1: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_commit, menu1)
        return super.onCreateOptionsMenu(menu1)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every options item, not just the commit one, triggers the commit.
        commitGroup()
        return super.onOptionsItemSelected(item)
    }

    override fun processClick(v: View?) {
        // Opens the picker for multiple choice with the same context values. The IDs already in
        // the group are passed so they can show as checked. Using the request code routes the
        // picked students back to onActivityResult.
        ARouter.getInstance()
            .build("/manage/StudentsActivity")
            .withString("orgId", parentCode)
            .withString("courseId", courseId)
            .withString("evaltionId", evaluationId)
            .withInt("orgType", orgType)
            .withInt("groupType", groupType)
            .withInt("sourceType", sourceType)
            .withBoolean("singleChoise", false)
            .withStringArrayList("checkedList", collectStudentIds())
            .navigation(this, selectRequestCode)
    }

    private fun commitGroup() {
        val groupName = findViewById<EditText>(R.id.et_groupName).text.toString()
        // The name must be non-empty and at most 6 characters: "ABCDEFG" (7) is rejected with a
        // toast and no request is sent.
        if (TextUtils.isEmpty(groupName)) {
            ToastUtils.showShort(getString(R.string.group_name_can_not_be_empty))
        } else if (groupName.length > 6) {
            ToastUtils.showShort(getString(R.string.group_name_can_not_exceed_6_words))
        } else {
            val request = GroupRequest()
            request.groupName = groupName
            // Term, school and user come from the shared Commons state and are null if it has not
            // been filled.
            request.termId = Commons.instance.termEntity?.id
            request.schoolId = Commons.instance.userBean?.orgId
            request.parentCode = parentCode
            // The evaluation ID is sent only for group type 2; other types leave evaId unset.
            if (groupType == 2) {
                request.evaId = evaluationId
            }
            request.classId = classId
            request.userId = Commons.instance.userBean?.userId
            request.groupType = groupType
            request.groupStudentList = members
            request.courseId = courseId
            mPresenter.addGroup(request)
        }
    }

    override fun showGroupAdded(groupEntity: GroupEntity) {
        // The launching intent is reused as the result, with the created group added under "data"
        // for the caller.
        val intent = intent
        intent.putExtra("data", groupEntity)
        setResult(Activity.RESULT_OK, intent)
        onBackPressed()
    }

    private fun collectStudentIds(): ArrayList<String> {
        // This local list hides the members field. It gathers each studentId only once, in
        // first-seen order; for example, IDs a, b, a give [a, b].
        val members = ArrayList<String>()
        for (member in this.members) {
            val id = member.studentId

            if (!members.contains(id)) {

                members.add(id)
            }
        }
        return members
    }
}
