/*
 * Shows the child activities of one activity as a vertical list and offers history, total report
 * and class report actions from the toolbar. newInstance packs the arguments into a Bundle,
 * onCreate reads them back, and initData then loads the cached ActiveEntity, copies the permitted
 * children into childEntities and builds the adapter over that list. Item clicks pass through
 * start and end checks before reaching the registered ChildActiveClickListener. The options menu
 * is built from activeEntity's buttons, and the bottom dialog reuses the buttonList computed while
 * that menu was built.
 */
package com.albevik.growthcompass4.evaluate.ui.active

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter

import app.util.ReportRouter
import app.util.AppDataManager
import app.util.ThemeColors
import app.util.ActiveEntityCache
import app.util.EvaluationUtils

import app.evaluate.action.ButtonRequestCodes

import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.base.BaseFragment
import com.albevik.base.common.Commons
import com.albevik.base.entity.evaluate.ActiveChildEntity
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.base.entity.evaluate.ButtonEntity
import com.albevik.base.widget.EvaluateBottomDialog
import com.albevik.growthcompass4.evaluate.R
import com.albevik.growthcompass4.evaluate.adapter.ActiveAdapter

class ActiveListFragment : BaseFragment<IView, BasePresenter<IView>>() {
    private var childActiveClickListener: ChildActiveClickListener? = null
    
    // 参数
    private var activeId: String? = null
    private var teacherId: String? = null
    private var activeName: String? = null
    private var reportModel: Int = 0
    private var activeChildList: List<ActiveChildEntity>? = null
    private var assistantSetting: Boolean = false

    // 视图
    private var recyclerView: RecyclerView? = null
    private var adapter: ActiveAdapter? = null

    private var activeEntity: ActiveEntity? = null
    private var buttonList: MutableList<ButtonEntity>? = null

    private var evaluateDialog: EvaluateBottomDialog? = null

    /**
     * Backs the adapter directly, so a click position indexes into this list and it must keep the
     * same order as the displayed rows.
     */
    val childEntities = mutableListOf<ActiveChildEntity>()
    
    /**
     * These defaults match the fallbacks used when reading arguments in onCreate and are forwarded
     * to the history screen.
     */
    var permissionType: Int = 5
    var userType: Int = 1

    /**
     * Being a fun interface, it lets callers register a lambda through
     * setOnChildActiveClickListener.
     */
    fun interface ChildActiveClickListener {
        fun onChildActiveClick(entity: ActiveChildEntity)
    }

    companion object {
        @JvmStatic
        fun newInstance(
            activeId: String?,
            activeName: String?,
            teacherId: String?,
            activeChildList: List<ActiveChildEntity>?,
            permissionType: Int,
            userType: Int,
            assistantSetting: Boolean,
            reportModel: Int
        ): ActiveListFragment {
            val fragment = ActiveListFragment()
            val args = Bundle()
            args.putString("activeId", activeId)
            args.putString("activeName", activeName)
            args.putString("teacherId", teacherId)
            args.putInt("reportModel", reportModel)
            args.putInt("permissionType", permissionType)
            args.putInt("userType", userType)
            args.putBoolean("isAssistantSetting", assistantSetting)
            // The cast needs an ArrayList or null, because any other List implementation throws
            // here; the "param2" key is read back in onCreate.
            args.putParcelableArrayList("param2", activeChildList as ArrayList<ActiveChildEntity>?)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initData() {
        // If the cache has no entry for activeId, this stays null and the adapter and menu then
        // receive null stage and button lists.
        activeEntity = ActiveEntityCache.getInstance().getActiveEntity(activeId)

        // The list is narrowed only in the parent package for userType 2; every other case keeps
        // all children. For example, with filter "a" and children a and b, only a is shown, and
        // with no cached filter only children whose id is also null match.
        if (ThemeColors.getInstance().isParentPackage()) {
            if (Commons.getInstance().getUserBean()?.userType == 2) {
                // 只保留 assistant_filter 指定的子活动
                val filterId = AppDataManager.getInstance().getCachedValue("assistant_filter") as String?
                activeChildList?.forEach { child ->
                    if (child.id == filterId) {
                        childEntities.add(child)
                    }
                }
            } else {
                activeChildList?.forEach { child ->
                    childEntities.add(child)
                }
            }
        } else {
            activeChildList?.forEach { child ->
                childEntities.add(child)
            }
        }

        adapter = ActiveAdapter(childEntities, activeEntity?.actEvaStageList)
        // recyclerView is non-null only if initView already ran; otherwise the adapter is built
        // but not attached here.
        recyclerView?.adapter = adapter
    }

    override fun initListener() {
        adapter?.setOnItemClickListener { _, position ->
            val entity = childEntities[position]
            // Children that have not begun are always blocked, and a toast explains why.
            if (!EvaluationUtils.hasBegun(entity.beginTime)) {
                ToastUtils.showShort("活动未开始")
                return@setOnItemClickListener
            }
            // Ended children are blocked only when reportModel is 0, so in any other report mode
            // an ended child is still forwarded.
            if (entity.isEnd && reportModel == 0) {
                ToastUtils.showShort("活动已结束")
                return@setOnItemClickListener
            }
            // With no listener registered, a permitted click has no effect.
            childActiveClickListener?.onChildActiveClick(entity)
        }
    }

    override fun processClick(view: View?) {

    }

    override fun initView() {
        recyclerView = findView<RecyclerView>(R.id.recyclerView)
        recyclerView?.layoutManager = LinearLayoutManager(mActivity)

    }

    override fun loadData() {

    }

    override fun getLayoutId(): Int = R.layout.fragment_active_list

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            activeId = it.getString("activeId")
            activeName = it.getString("activeName")
            teacherId = it.getString("teacherId")
            reportModel = it.getInt("reportModel", 0)
            permissionType = it.getInt("permissionType", 5)
            userType = it.getInt("userType", 1)
            assistantSetting = it.getBoolean("isAssistantSetting", false)
            activeChildList = it.getParcelableArrayList("param2")
        }

        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // invoked.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // In assistant setting or in a nonzero report mode, no item is inflated and buttonList
        // keeps its previous value, initially null.
        if (assistantSetting ) return
        if (reportModel != 0 ) return
        // Only buttons of types 7 (history), 10 (total report) and 11 (class report) survive,
        // matching the menu and dialog branches below.
        buttonList = ButtonRequestCodes.filterButtons(activeEntity?.evaltionButtonList,1,evalutionFormat = activeEntity?.evalutionFormat)?.filter {
          it.buttonType==7||it.buttonType==10||it.buttonType==11
        } as MutableList<ButtonEntity>?

      if (buttonList?.isNotEmpty() == true) {
          // A single button gets its own menu item, while two or more collapse into one "more"
          // entry. For example, types 7 and 10 inflate menu_more, which opens the dialog.
          if (buttonList?.size == 1) {
            when (buttonList?.first()?.buttonType) {
              7 -> {
                inflater.inflate(R.menu.menu_active_history, menu)
              }
              10 -> {
                inflater.inflate(R.menu.menu_active_report, menu)
              }
              11 -> {
                inflater.inflate(R.menu.menu_active_classreport, menu)
              }
            }
          } else {
            inflater.inflate(R.menu.menu_more, menu)
          }
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            R.id.menu_active_report -> {
                openReport()
            }
            R.id.menu_active_history -> {
                openHistory()
            }
            R.id.menu_active_classreport -> {
                openClassReport()
            }
            R.id.menu_more->{
                showMoreDialog()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun openHistory() {
        ARouter.getInstance().build("/evaluate/HistoryActiveListActivity")
            .withString("activeId", activeId)
            .withString("menuName", activeName)
            .withString("teacherId", teacherId)
            .withInt("permissionType", permissionType)
            .withString("termId", getCurrentTermId())
            .withInt("userType", userType)
            .navigation()
    }

    /**
     * Returns the id of the first term whose isCurrent flag is not 1, or null when there is no
     * such term or no term list.
     */
    private fun getCurrentTermId(): String? {
        return Commons.getInstance().getTermEntities()?.firstOrNull { it.isCurrent != 1 }?.id
    }

    private fun openReport() {
        // The evaluation format falls back to 1 when activeEntity or its format is null.
        ReportRouter.openTotalReport(
            mActivity,
            activeEntity?.evalutionFormat ?: 1,
            Commons.getInstance().termId,
            activeId
        )
    }

    private fun openClassReport() {
    ReportRouter.openClassSubjectActive(activeId,Commons.getInstance().termId,1)
    }


    private fun showMoreDialog() {
        // The dialog is created once and keeps the buttonList reference it received then. A later
        // menu rebuild that assigns a new list does not reach an existing dialog.
        if (evaluateDialog == null) {
            evaluateDialog = EvaluateBottomDialog(mActivity)
            evaluateDialog?.setEntities(buttonList)?.setItemClickListener { item, _ ->
                when(item.buttonType){
                    7->{
                        openHistory()
                    }
                    10->{
                        openReport()
                    }
                    11->{
                        openClassReport()

                    }
                }
            }
        }
        evaluateDialog?.show()
    }

    /**
     * Passing null detaches the listener, and item clicks are then ignored.
     */
    fun setOnChildActiveClickListener(listener: ChildActiveClickListener?) {
        childActiveClickListener = listener
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
