/*
 * Shows a paged list of evaluation records and lets the user revoke them one at a time, returning
 * a result when any were revoked. Intent extras fill the ID fields and type flags. initView builds
 * the adapter over the shared records list, initData looks up the cached ActiveEntity and asks for
 * the first page, and the presenter answers through showRecords or onRevokeSuccess. Both callbacks
 * mutate records, move lastRecordId to the tail and notify the adapter. initListener and both
 * callbacks need initView to have run, because mAdapter is lateinit.
 */
package com.albevik.growthcompass4.evaluate.ui.revoke

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.evaluate.revoke.presenter.RevocationPresenter
import app.evaluate.revoke.view.RevocationView
import app.util.ActiveEntityCache
import app.util.AppDataManager
import app.util.ThemeColors
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.widget.refresh.SwipeRefresh
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.UserEntity
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.base.entity.evaluate.EvaluateMemberInfo
import com.albevik.base.widget.DiyDecoration
import com.albevik.growthcompass4.evaluate.R
import com.albevik.growthcompass4.evaluate.adapter.EvaluationRevokeAdapter
import com.albevik.growthcompass4.evaluate.bean.EvalutionRecordInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * ARouter registers this screen under this path, so it is opened by path rather than by class.
 */
@Route(path = "/evaluate/RevokeEvaluateActivity")
class RevokeEvalutionActivity : BaseActivity<RevocationView, RevocationPresenter>(), RevocationView {
    /**
     * 测评ID
     */
    var evaltionId: String? = null
    /**
     * 活动ID
     */
    var activeId: String? = null

    /**
     * 教师ID
     */
    var teacherId: String? = null
    /**
     * 课程ID
     */
    var courseId: String? = null
    /**
     * 班级ID
     */
    var classId: String? = null
    /**
     * 年级ID
     */
    var gradeId: String? = null
    /**
     * 学期ID
     */
    var stageId: String? = null


    /**
     * Created in initView over the same records list, so changes to records plus notify are what
     * redraw the list.
     */
    private lateinit var mAdapter: EvaluationRevokeAdapter

    /**
     * 最后一条记录ID
     */
    private var lastRecordId: String? = null

    /**
     * Null when the cache has no entry for activeId; the presenter calls then fall back to
     * defaults such as 1 for activeMode and 2 for evalutionFormat.
     */
    private var activeEntity: ActiveEntity? = null

    /**
     * The position is the one captured when the row was tapped and carried through the presenter,
     * so it only matches if records has not been reloaded in between.
     */
    override fun onRevokeSuccess(s: String?,position: Int) {
        //删除
        dataChanged = true
        records.removeAt(position)
        // If the last row was removed, lastRecordId keeps its old value instead of becoming null.
        if(records.isNotEmpty()){
            lastRecordId = records.last().id
        }
        mAdapter.notify(records)
    }

    //获取列表
    private fun requestRecords() {
       // lastRecordId and pageIndex together tell the presenter where the next page starts; a
       // pull-down resets both first.
       mPresenter.revoke(evaltionId, teacherId, courseId,
               classId, stageId, lastRecordId, activeType,
               activeEntity?.activeMode?:1,activeEntity?.evaluatedObject?:1,pageIndex)
    }

    private fun revokeRecord(collegePeopleId: String?,memberType: Int ,pos: Int) {
        // The tapped position is passed through unchanged so the success callback can remove that
        // exact row.
        mPresenter.revokeWithEntity(activeEntity, collegePeopleId,stageId,courseId, classId, teacherId,
                activeType,activeEntity?.evalutionFormat?:2,evaltionId,activeId, activeEntity?.activeMode?:1,
                memberType,activeEntity?.yxbjpj?:0,pos)

    }

    private fun showRevokeConfirm(info: EvalutionRecordInfo, position: Int) {
        // Only the positive button revokes, using the row's sjbs and bpjdxlx; cancelling does
        // nothing.
        AlertDialog.Builder(this)
            .setMessage("是否撤销此条评价记录?")
            .setPositiveButton("确定") { _, _ ->
                revokeRecord(info.sjbs,info.bpjdxlx, position)
            }
            .setNegativeButton("取消", null).create().show()
    }

    override fun getLayoutId(): Int = R.layout.activity_revoke_evalution

    /**
     *是否有记录变化
     */
    private var dataChanged=false
    override fun processClick(v: View?) {

    }

    /**
     * Missing integer extras fall back to evaluateType 1, activeType 4 and objectType 1. Note that
     * the keys evaluatType and eObjType differ from the field names.
     */
    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.apply {
            evaltionId = getStringExtra("evaltionId")
            activeId = getStringExtra("activeId")
            teacherId = getStringExtra("teacherId")
            courseId = getStringExtra("courseId")
            classId = getStringExtra("classId")
            gradeId = getStringExtra("gradeId")
            stageId = getStringExtra("stageId")
            evaluateType = getIntExtra("evaluatType", 1)
            activeType = getIntExtra("activeType", 4)
            objectType = getIntExtra("eObjType", 1)
        }
    }

    var evaluateType = 1
    var activeType = 4
    var objectType = 1

    override fun initData() {
        // Needs activeId from the intent, so it depends on handleIntent having filled it.
        activeEntity = ActiveEntityCache.getInstance().getActiveEntity(activeId)
        val btnRevoke = findViewById<Button>(R.id.btn_revoke)
        btnRevoke.setBackgroundColor(ThemeColors.getInstance().getThemeColor())
        // The revoke button is styled with the theme color but hidden; revoking happens per row
        // through the confirm dialog.
        btnRevoke.visibility = View.GONE
        requestRecords()
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
        setOnClick(findViewById<Button>(R.id.btn_revoke))
        val refreshLayout = findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
        refreshLayout.setOnRefreshListener {
            // Setting pageIndex to 1 makes showRecords clear the list before adding the fresh
            // page.
            lastRecordId=null
            pageIndex=1
            requestRecords()
        }
        // Loading more keeps lastRecordId from the current tail and asks for the page after the
        // last one that arrived.
        refreshLayout.setOnPullUpRefreshListener {
            pageIndex=loadedPage+1
            requestRecords()
        }
        mAdapter.setOnItemClickListener { _, position ->
            val info = mAdapter.getItem(position) as EvalutionRecordInfo
                showRevokeConfirm(info, position)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        setTitle("撤销评价")
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.addItemDecoration(
                DiyDecoration(recyclerView.context, 1, R.color.lineColor))
        // The adapter's text style is set from evaluateType, which is read from the intent.
        mAdapter = EvaluationRevokeAdapter(records)
        mAdapter.setTextStyle(evaluateType)
        recyclerView.adapter = mAdapter
        val refreshLayout = findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
        // Enables both pull-down and pull-up; the presenter receives the layout so it can act on
        // it around requests.
        refreshLayout.mode= SwipeRefresh.Mode.BOTH
        mPresenter.refreshLayout = refreshLayout
    }

    //保存列表数据
    private val records = mutableListOf<EvalutionRecordInfo>()
    /**
     * The page currently requested; loadedPage is the last page for which a non-null list arrived.
     * For example, if page 2 comes back null, loadedPage stays 1 and the next pull-up asks for
     * page 2 again.
     */
    private var pageIndex = 1
    private var loadedPage = 1

    override fun showRecords(list: List<EvalutionRecordInfo>?) {
        // Clears on page 1 even when the list is null, so a failed refresh empties the screen.
        if(pageIndex == 1)records.clear()
        if(list != null)loadedPage = pageIndex
        // For objectType 3, names come from the organisation lookup; rows with no match are still
        // added, just without a name.
        if(objectType==3){
            list?.forEach { info ->
                // 查询组织名称
                Commons.getInstance().getOrgEntityById(info.collegePeopleId)?.apply {
                    info.collegePeopleName=name
                }
                records.add(info)
            }
        }else{
            if(activeType != 1) {
                // 从缓存的成员列表中补全名称和班级
                val members = AppDataManager.getInstance()
                        .getCachedValue("members") as MutableList<EvaluateMemberInfo>?
                list?.forEach { info ->
                    Log.e("TAG===>", "$info.collegePeopleId}")
                    // Takes the first non-divider member whose collegeObjectId matches. With no
                    // cached members or no match, the row keeps its own class and name but is
                    // still added.
                    val evaluateMemberInfo = members?.firstOrNull {
                        !it.isDivider && it.collegeObjectId == info.collegePeopleId
                    }
                    evaluateMemberInfo?.apply {
                        info.classId = evaluateMemberInfo.classId
                        info.collegePeopleName = evaluateMemberInfo.name
                    }
                    records.add(info)
                }
            }else{
                // For parent users, only rows whose collegePeopleId equals the looked-up user's id
                // are kept; all other rows of the page are dropped.
                if (ThemeColors.getInstance().isParentUser) {
                    //查询用户
                    Commons.getInstance().getUserEntity(2,
                            mPresenter.userBean?.jzglxx
                    ) { userEntity: UserEntity ->
                        list?.forEach {
                            if(it.collegePeopleId == userEntity.userId){
                                it.collegePeopleName = userEntity.name
                                records.add(it)
                            }
                        }
                        // If the callback arrives after showRecords has returned, the tail update
                        // at the end has already run without these rows. It is therefore repeated
                        // here on the main dispatcher.
                        GlobalScope.launch(Dispatchers.Main) {
                            if(records.isNotEmpty()){
                                lastRecordId = records.last().id
                            }
                            mAdapter.notify(records)
                        }
                    }
                }else{
                    // In this branch every row is given the same name, xsm from the presenter's
                    // user.
                    val name = mPresenter.userBean?.xsm

                    list?.forEach {
                        it.collegePeopleName = name
                        records.add(it)
                    }
                }
            }

        }
        // The tail id becomes the cursor for the next request.
        if(records.isNotEmpty()){
            lastRecordId = records.last().id
        }
        mAdapter.notify(records)
    }


    override fun onBackPressed() {
        if(dataChanged) {
            // The launching intent is reused as the result, so its extras go back along with the
            // scores list.
            intent.putParcelableArrayListExtra("scores", mPresenter.buildEvaluateMembers())
            setResult(Activity.RESULT_OK, intent)
        }
        super.onBackPressed()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            if(dataChanged) {
                // Sets only the result code here; the scores extra is added in onBackPressed.
                setResult(Activity.RESULT_OK, intent)
            }
        }
        return super.onKeyDown(keyCode, event)
    }

}
