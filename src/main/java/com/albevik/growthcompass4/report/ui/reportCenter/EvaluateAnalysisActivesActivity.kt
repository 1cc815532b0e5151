/*
 * Hosts the stage-evaluation analysis flow. It shows a list of actives in a fragment, and when one
 * is picked it either swaps in a list of that active's child actives or opens the by-stage
 * analysis screen through ARouter. Both fragments report picks through callbacks set here before
 * they are placed in R.id.container. The title comes from the titleStr extra, which handleIntent
 * reads before initView uses it, and the subtitle shows the active's name only while its children
 * are listed.
 */
package com.albevik.growthcompass4.report.ui.reportCenter

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.google.gson.Gson
import com.albevik.base.base.BaseActivity
import com.albevik.base.entity.evaluate.ActiveChildEntity
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.base.entity.evaluate.ActiveStageEntity
import com.albevik.base.entity.evaluate.UserEObjectEntity
import com.albevik.growthcompass4.report.R

@Route(path = "/report/EvaluateAnalysisActivesActivity")
class EvaluateAnalysisActivesActivity : BaseActivity<IView, BasePresenter<IView>>() {

    /**
     * Read from the launching intent; when it is absent, initView falls back to a fixed default
     * title.
     */
    private var title: String? = null


    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.run {
            title = getStringExtra("titleStr")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_evaluate_analysis_actives
    }

    override fun initData() {
    }

    override fun initFragment(savedInstanceState: Bundle?) {
        super.initFragment(savedInstanceState)
        val fragment = EvaluateAnalysisActivesFragment.create()
        fragment.setOnActiveSelected {
            // Only actives flagged isChildActive == 1 open the child list; any other value, or a
            // null item, goes straight to stage analysis.
            if (it != null && it.isChildActive == 1) {
                setSubTitle(it.name)
                // hasCourse is true for any courseTableType except 1, so 0 and 2 both count as
                // having a course.
                showChildActives(ArrayList(it.evaChildList), it.courseTableType != 1,it.activeType,it)
                return@setOnActiveSelected
            }
            Log.e("initFragment",Gson().toJson(it))
            // With a null item every value passes as null. hasCourse then becomes true since null
            // != 1, activeType falls back to 7 and the user list to empty.
            navigateToStageAnalysis(
                it?.actEvaStageList?.let { l -> ArrayList(l) },
                it?.allCourse,
                it?.gradeNumber,
                it?.id,
                it?.name,
                it?.courseTableType != 1,
                it?.activeType ?: 7,
                it?.userEObjectList ?: arrayListOf()
            )
        }
        fragmentReplace(R.id.container, fragment, true)
    }

    override fun processClick(v: View?) {

    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener {
            EvaluateAnalysisActivesActivity@ onBackPressed()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(title ?: "阶段评价分析")
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
    }

    private fun showChildActives(list: ArrayList<ActiveChildEntity>?, hasCourse: Boolean, activeType: Int,activeEntity: ActiveEntity) {
        val fragment = EvaluateAnalysisChildActivesFragment.newInstance(list, hasCourse,activeType)
        // The child's own user list wins when non-null, even if empty; only a null list falls back
        // to the parent active's list.
        fragment.setOnChildActiveSelected { item, hasCourse, activeType ->
            navigateToStageAnalysis(
                item?.ActEvaStageList?.let { l -> ArrayList(l) },
                item?.allCourse,
                item?.gradeNumber,
                item?.id,
                item?.name,
                hasCourse,
                activeType,
                item?.userEObjectList?:activeEntity.userEObjectList
                )
        }
        fragmentReplace(R.id.container, fragment, true)
    }

    /**
     * Packs one active's stages, course ids, grade numbers and users into extras for the by-stage
     * screen. Null or empty course, grade and user lists become new empty lists, so those three
     * extras are never null, while stageList, activeId and activeName pass through as given.
     */
    private fun navigateToStageAnalysis(
        stageList: ArrayList<ActiveStageEntity>?,
        courseList: List<String>?,
        gradeList: List<String>?,
        activeId: String?,
        activeName: String?,
        hasCourse: Boolean,
        activeType: Int,
        userEObjectList: List<UserEObjectEntity>?
    ) {
        // The copies give the ArrayList types that the typed extra builders take.
        val courseIds = if (courseList != null && courseList.isNotEmpty()) {
            ArrayList(courseList)
        } else {
            arrayListOf<String>()
        }
        val gradeNums = if (gradeList != null && gradeList.isNotEmpty()) {
            ArrayList(gradeList)
        } else {
            arrayListOf<String>()
        }
        val assignUser = if (userEObjectList == null || userEObjectList.isEmpty()) {
            arrayListOf<UserEObjectEntity>()
        } else {
            ArrayList(userEObjectList)
        }
        ARouter.getInstance()
            .build("/report/EvaluateAnalysisByStageActivity")
            .withParcelableArrayList("stageList", stageList)
            .withStringArrayList("courseIds", courseIds)
            .withStringArrayList("gradeNums", gradeNums)
            .withParcelableArrayList("userEObjectList", assignUser)
            .withString("activeId", activeId)
            .withString("activeName", activeName)
            .withBoolean("hasCourse", hasCourse)
            .withInt("activeType", activeType)
            .navigation()
    }

    /**
     * Clears the subtitle set when child actives were shown, so it does not linger after going
     * back.
     */
    override fun onFragmentBack() {
        super.onFragmentBack()
        setSubTitle(null)
    }
}
