/*
 * Offers revoke and report actions for one evaluation. onCreate reads the active id, the
 * isEvaluateByMe flag and the evaluation info from the arguments, and initData then looks up the
 * matching ActiveEntity in ActiveEntityCache. That entity's button list decides which of the two
 * buttons are revealed. A revoke click opens the revoke page, and a successful return with the
 * revoke request code closes the host through back navigation. A report click goes to a class
 * report or a per-person report, depending on the entity's evaluatedObject.
 */
package com.albevik.growthcompass4.evaluate.ui.once

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.evaluate.action.ButtonRequestCodes
import app.util.ActiveEntityCache
import app.util.ReportRouter
import app.util.ThemeColors
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.albevik.base.base.BaseFragment
import com.albevik.base.common.Commons
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.base.entity.request.EvaluateInfo
import com.albevik.growthcompass4.evaluate.R

class MediumFragment : BaseFragment<IView, BasePresenter<IView>>() {

    /**
     * Assigned in initView; updateButtonVisibility and initListener touch these views, so they
     * must run after it.
     */
    lateinit var tvRevoke:TextView
    lateinit var tvReport:TextView

    var activeId: String? = null
    var activeEntity: ActiveEntity? = null
    var evaluateInfo: EvaluateInfo? = null
    var isEvaluateByMe = true

    override fun initData() {
        // If the cache yields null, updateButtonVisibility reveals nothing and the reports fall
        // back to their defaults.
        activeEntity = ActiveEntityCache.getInstance().getActiveEntity(activeId)
        updateButtonVisibility()
    }

    // Shows the revoke and report buttons according to the active's configured buttons.
    fun updateButtonVisibility() {
        // This loop only ever sets VISIBLE, so a button becomes visible if any entry in the list
        // qualifies. For example, a button of type 2 reveals revoke unless evalutionFormat is 3.
        activeEntity?.evaltionButtonList?.forEach { button ->
            if (button.buttonType == 2) {
                val isHidden = activeEntity?.evalutionFormat == 3
                if (!isHidden) {
                    tvRevoke.visibility = View.VISIBLE
                }
            }

            activeEntity?.run {
                // When evaluatedObject is 3, report needs a type-9 button and a user who is not a
                // parent. Otherwise it needs a type-12 button, so evaluatedObject 1 with a type-9
                // button leaves report untouched.
                if (evaluatedObject == 3) {
                    if (button.buttonType == 9 && !ThemeColors.getInstance().isParentUser) {
                        tvReport.visibility = View.VISIBLE
                    }
                } else if (button.buttonType == 12) {
                    tvReport.visibility = View.VISIBLE
                }
            }
        }
    }

    // Returns the first report type 4 or 8 of the active, or -1 if there is none.
    fun findReportType(): Int {
        activeEntity?.evalutionReportList?.forEach {
            // Because forEach is inline, this return exits findReportType at the first match. bbxz
            // values [2, 8, 4] give 8.
            if (it.bbxz == 4 || it.bbxz == 8) return it.bbxz
        }
        return -1
    }

    fun submitReport() {
        val reportType = findReportType()
        val termId = Commons.getInstance().termId
        // A result of -1 opens the total report, passing evalutionFormat, or 1 when no entity was
        // found.
        when (reportType) {
            4 -> ReportRouter.openStarClassTotal(mActivity, termId, activeId, evaluateInfo?.evationId, evaluateInfo?.redundancy, 4)
            8 -> ReportRouter.openClassesTotal(mActivity, termId, activeId, evaluateInfo?.evationId, evaluateInfo?.redundancy)
            else -> ReportRouter.openTotalReport(mActivity, activeEntity?.evalutionFormat ?: 1, termId, activeId)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_medium
    }

    override fun initListener() {
        setOnClick(tvRevoke)
        setOnClick(tvReport)
    }

    override fun initView() {
        tvRevoke=(findView(R.id.tvRevoke))
        tvReport=(findView(R.id.tvReport))
        ThemeColors.getInstance().applyThemeBackground(tvRevoke, 6f)
        ThemeColors.getInstance().applyThemeBackground(tvReport, 6f)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the revoke page closes the host, so the screen is not left
        // showing a revoked evaluation.
        if (resultCode == Activity.RESULT_OK && requestCode == ButtonRequestCodes.revokeRequestCode) {
            mActivity.onBackPressed()
        }
    }

    override fun loadData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, the fields keep their defaults: null, true and null.
        arguments?.let {
            activeId = it.getString("activeId")
            isEvaluateByMe = it.getBoolean("isEvaluateByMe")
            evaluateInfo = it.getParcelable("evaluateInfo")
        }
    }

    override fun processClick(v: View?) {
        // Compares the clicked view against each stored view by equality.
        when (v) {
            tvRevoke -> {
                ButtonRequestCodes.openRevokePage(
                    activeId,
                    evaluateInfo?.evationId,
                    evaluateInfo?.pjr,
                    evaluateInfo?.redundancy,
                    evaluateInfo?.classId,
                    null,
                    evaluateInfo?.stageId,
                    activeEntity?.evalutionFormat ?: 1,
                    evaluateInfo?.hdxx ?: 1,
                    activeEntity?.evaluatedObject ?: 1,
                    mActivity
                )
            }

            tvReport -> {
                // A null people list does nothing. An empty one hits the return, which leaves
                // processClick.
                evaluateInfo?.collegePeopleList?.let { peopleList ->
                    if (peopleList.isEmpty()) return
                    val firstPerson = peopleList.first()
                    // For evaluatedObject 3 the class report path is used and firstPerson is
                    // ignored. Otherwise the report opens for the first person's id and name.
                    if (activeEntity != null && activeEntity!!.evaluatedObject == 3) {
                        submitReport()
                    } else {
                        ReportRouter.openReportForEntity(
                            mActivity,
                            activeEntity,
                            Commons.getInstance().termId,
                            evaluateInfo?.evationId,
                            evaluateInfo?.redundancy,
                            firstPerson.collegePeopleId,
                            firstPerson.peopleName,
                            evaluateInfo?.hdxx ?: 1,
                            evaluateInfo?.classId,
                            evaluateInfo?.stageId
                        )
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            activeId: String?,
            evaluateInfo: EvaluateInfo?,
            isEvaluateByMe: Boolean = true
        ): MediumFragment {
            return MediumFragment().apply {
                // These keys must match the ones onCreate reads back.
                arguments = Bundle().apply {
                    putString("activeId", activeId)
                    putBoolean("isEvaluateByMe", isEvaluateByMe)
                    putParcelable("evaluateInfo", evaluateInfo)
                }
            }
        }
    }
}
