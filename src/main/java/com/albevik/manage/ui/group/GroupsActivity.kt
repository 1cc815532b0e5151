/*
 * Lists the groups of a class in a four-column grid, with two modes chosen by the isManage extra.
 * In manage mode, dragging reorders groups, tapping renames one, a child click deletes one after
 * confirmation, and the menu action saves names and order through the presenter. Otherwise a tap
 * opens GroupMemberActivity in edit mode for that group. The groups list is replaced by
 * showGroupList and changed in place by renames and deletions. The dataChanged flag records
 * server-side changes so the screen can return RESULT_OK with an isChange extra to whoever opened
 * it.
 */
package com.albevik.manage.ui.group

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.launcher.ARouter

import app.group.presenter.GroupPresenter
import app.group.view.GroupView

import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.base.BaseItemDragAdapter
import com.zenlavex.lib.base.callback.DefaultItemTouchHelperCallback
import com.zenlavex.lib.utils.ToastUtils
import com.zenlavex.lib.widget.helper.DefaultItemTouchHelper
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.GroupEntity
import com.albevik.manage.R
import com.albevik.manage.adapter.GroupAdapter

import kotlinx.android.synthetic.main.activity_groups.*

@Route(path = "/manage/GroupsActivity")
class GroupsActivity : BaseActivity<GroupView, GroupPresenter>(), GroupView {
    private var orderChanged = false
    private var classId: String? = null
    private var courseId: String? = null
    private var orgId: String? = null
    private var evaluationId: String? = null
    private var groupType = 1
    private var isManage = true
    private var orgType = 2
    private var sourceType = 1
    // Set only by a confirmed deletion or by showNoSelection; while it is false, leaving through
    // the toolbar sets no result.
    private var dataChanged = false

    override fun getLayoutId(): Int {
        return R.layout.activity_groups
    }

    private var adapter: GroupAdapter? =null
    private var termId : String? = null
    private var groups: MutableList<GroupEntity> = mutableListOf()

    // Replaces the list reference, so later renames, deletions and saves work on the newly
    // delivered list.
    override fun showGroupList(groups: MutableList<GroupEntity>) {
        this.groups = groups
        adapter?.notify(groups)
    }

    // Missing extras default to manage mode, groupType 1, orgType 2 and sourceType 1.
    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.apply {
            classId = getStringExtra("classId")
            courseId = getStringExtra("courseId")
            orgId = getStringExtra("orgId")
            evaluationId = getStringExtra("evaluationId")
            groupType = getIntExtra("groupType", 1)
            isManage = getBooleanExtra("isManage", true)
            orgType = getIntExtra("orgType", 2)
            sourceType = getIntExtra("sourceType", 1)
        }

    }

    // The adapter's edit flag and the drag helper both follow isManage, so groups can be reordered
    // only in manage mode.
    override fun initData() {
        termId = Commons.instance.termId
        adapter = GroupAdapter(groups)
        recyclerView.adapter = adapter
        adapter!!.setEdit(isManage)

        adapter?.setOnItemTouchCallbackListener(object : BaseItemDragAdapter.OnItemTouchCallbackListener {
            // Returning true lets the drag helper carry out the move; the only other effect here
            // is setting the orderChanged flag.
            override fun onMove(srcPosition: Int, targetPosition: Int): Boolean {
                setOrderChanged(true)
                return true
            }

            override fun onSwiped(adapterPosition: Int) {

            }

        })

        val callback = DefaultItemTouchHelperCallback(adapter)
        val helper = DefaultItemTouchHelper(callback)
        helper.setDragEnable(isManage)
        helper.attachToRecyclerView(recyclerView)
        loadGroups()
    }

    override fun initListener() {
        // The same intent that launched the screen is returned as the result, with isChange added,
        // and only when something was changed on the server.
        mToolbar.setNavigationOnClickListener {
            if (dataChanged){
                intent.putExtra("isChange", dataChanged)
                setResult(Activity.RESULT_OK, intent)
            }
            onBackPressed()
        }

        adapter?.setOnItemChildClickListener { adapter, _, position ->
            //删除
            if (isManage) {
                showDeleteDialog(adapter.getItem(position) as GroupEntity?, position)
            }
        }

        // The same tap either renames (manage mode) or opens the member screen. The member screen
        // always gets isEdit true, so the user can add and remove members there.
        adapter?.setOnItemClickListener { view, position ->
            val item = adapter?.getItem(position)
            if (isManage) {
                showRenameDialog(item, position)
            } else {
                ARouter.getInstance().build("/manage/GroupMemberActivity")
                        .withString("groupId", item?.id)
                        .withString("termId", termId)
                        .withString("groupName", item?.name)
                        .withString("evaluationId", evaluationId)
                        .withString("courseId", courseId)
                        .withString("orgId", orgId)
                        .withInt("groupType", groupType)
                        .withInt("orgType", orgType)
                        .withInt("sourceType", sourceType)
                        .withBoolean("isEdit", true)
                        .navigation()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        title = getString(R.string.group_manage)
        recyclerView.layoutManager = GridLayoutManager(this, 4)
        // The tip text is shown only in manage mode.
        tvTip.visibility = if (isManage) View.VISIBLE else View.GONE
    }

    // The save item is inflated only in manage mode, so a read-only screen shows no save action.
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (isManage){
            menuInflater.inflate(R.menu.menu_complete, menu)
            menu?.findItem(R.id.menu_complete)?.setTitle("保存修改")
        }
        return super.onCreateOptionsMenu(menu)
    }

    // Every options item triggers complete, which does nothing outside manage mode.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        complete()
        return super.onOptionsItemSelected(item)
    }

    // Numbers each group by its current index before saving, so the saved number follows the
    // on-screen order; for example, the third entry gets number 2.
    private fun complete(){
        if (!isManage){
            return
        }
        groups.forEachIndexed { index, groupEntity ->
            groupEntity.number = index
        }
        mPresenter.saveGroups(groups,classId, groupType, evaluationId, courseId)
    }

    // The list position travels through the presenter so that showGroupDeleted can remove the same
    // index once the server call succeeds.
    fun deleteGroup(groupId: String?, position: Int) {
        mPresenter.syncGroupStudents(classId ,groupId, evaluationId, groupType, courseId, position)
    }

    // Uses the signed-in user's id from Commons; if no user is stored, null is sent.
    fun loadGroups(){
        val bean = Commons.instance.userBean
        mPresenter.loadGroups(classId, courseId, evaluationId, bean?.userId,groupType)
    }

    // These setters change fields that are read only when later calls are made, such as
    // loadGroups, complete or a tap handler.
    fun setClassId(classId: String?) {
        this.classId = classId
    }

    fun setCourseId(courseId: String?) {
        this.courseId = courseId
    }

    fun setGroupType(groupType: Int) {
        this.groupType = groupType
    }

    fun setManage(manage: Boolean) {
        isManage = manage
    }

    fun setOrgId(orgId: String?) {
        this.orgId = orgId
    }

    fun setOrderChanged(orderChanged: Boolean) {
        this.orderChanged = orderChanged
    }

    fun setEvaluationId(evaluationId: String?) {
        this.evaluationId = evaluationId
    }

    fun getGroups(): List<GroupEntity> {
        return groups
    }

    fun getAdapter(): GroupAdapter? {
        return adapter
    }

    // The edit field is filled with the current name, so an unchanged name is saved back as it is.
    fun showRenameDialog(entity: GroupEntity?, i: Int) {
        val et = EditText(this)
        et.hint = "请输入小组名称!"
        et.setText(entity?.name)
        AlertDialog.Builder(this)
                .setMessage("修改小组")
                .setView(et)
                .setNegativeButton(getString(R.string.cancle), null)
                .setPositiveButton(getString(R.string.sure)) { dialog, which -> renameGroupConfirmed(entity, et, i, dialog, which) }.create().show()

    }

    fun showDeleteDialog(entity: GroupEntity?, i: Int) {
        AlertDialog.Builder(this)
                .setMessage("是否将" + entity?.name + " 删除?删除后将不可恢复!")
                .setNegativeButton(getString(R.string.cancle), null)
                .setPositiveButton(getString(R.string.sure)) { dialog, which -> deleteGroupConfirmed(entity, i, dialog, which) }.create().show()
    }

    // Marks the data as changed, so the toolbar back button will report isChange to the opening
    // screen.
    override fun showGroupDeleted(position: Int) {
        dataChanged = true
        groups.removeAt(position)
        adapter?.notify(groups)
    }

    // Marks the data as changed, returns RESULT_OK with isChange on the launch intent, and closes
    // the screen straight away.
    override fun showNoSelection() {
        dataChanged = true
        intent.putExtra("isChange", dataChanged)
        setResult(Activity.RESULT_OK, intent)
        onBackPressed()
    }

    // A rename changes only the local entity and list; it reaches the server only when the save
    // action runs complete. An empty name or one longer than 6 characters shows a toast instead,
    // and since the dialog closes on the button press, that input is lost.
    fun renameGroupConfirmed(entity: GroupEntity?, editText: EditText, i: Int, dialog: DialogInterface, which: Int) {
        entity?.run {
            val changed = editText.text.toString()
            if (TextUtils.isEmpty(changed)) {
                ToastUtils.showShort(getString(R.string.group_name_can_not_be_empty))
            } else if (changed.length > 6) {
                ToastUtils.showShort(getString(R.string.group_name_can_not_exceed_6_words))
            } else {
                setName(changed)
                groups[i] = this
                adapter?.notify(groups)
            }
        }
    }

    // Deletion goes through the presenter; the list changes only in showGroupDeleted.
    fun deleteGroupConfirmed(entity: GroupEntity?, i: Int, dialog: DialogInterface, which: Int) {
        deleteGroup(entity?.id, i)
    }


    override fun processClick(v: View?) {

    }

}
