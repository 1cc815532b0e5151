/*
 * Compares the classes of one grade. initData reads class reports from a shared cache, names each
 * report after the grade's child org with the same id, and asks the presenter for dimensions.
 * showDimensions then builds the highlight rows for the main list: highest total score, most
 * balanced class, and best class per parent dimension. It also feeds the footer list the
 * grade-average radar values and the reports. initData uses contentAdapter, footRecycler,
 * headImage and footView, which initView creates, so it must run after initView.
 */
package com.albevik.grwothcompass4.home.ui.comprehensive

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.AppDataManager
import home.presenter.DimensionPresenter
import home.view.DimensionView
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.mikephil.charting.data.RadarEntry
import com.google.gson.Gson
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.DimensionEntity
import com.albevik.base.entity.OrgEntity
import com.albevik.base.entity.SimplePopInfo
import com.albevik.grwothcompass4.home.R
import com.albevik.grwothcompass4.home.adapter.TeacherCompoiseFootAdapter
import com.albevik.grwothcompass4.home.adapter.TeacherCompoiseReportPendectDetailAdapter
import com.albevik.grwothcompass4.home.bean.CompositeClassReportBean
import com.albevik.grwothcompass4.home.bean.ReportByDimensionBean
import kotlinx.android.synthetic.main.activity_composite_report_by_class_pendect_detail.*
import kotlin.math.abs

@Route(path = "/home/CompositeReportByClassPendectDetailActivity")
class CompositeReportByClassPendectDetailActivity : BaseActivity<DimensionView, DimensionPresenter>(),DimensionView {
    /**
     * Both values come from the intent extras: gradeName sets the title and gradeId selects the
     * grade org.
     */
    private var gradeName:String?=null
    private var gradeId:String?=null
    private lateinit var contentAdapter: TeacherCompoiseReportPendectDetailAdapter
    /**
     * This list is shared with contentAdapter by reference; showDimensions appends the highlight
     * rows to it.
     */
    private val popInfos:MutableList<SimplePopInfo> = mutableListOf()
    private lateinit var headImage: ImageView
    private lateinit var footView: View
    private lateinit var footRecycler: RecyclerView
    private lateinit var footAdapter: TeacherCompoiseFootAdapter
    /**
     * This list is read by the footer adapter and by every ranking helper below.
     */
    private val reports:MutableList<CompositeClassReportBean> = mutableListOf()
    /**
     * These are the grade's child orgs; they are used only to resolve class names.
     */
    private val orgs= mutableListOf<OrgEntity>()

    override fun getLayoutId(): Int {
        return R.layout.activity_composite_report_by_class_pendect_detail
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.apply {
            gradeName=getStringExtra("gradeName")
            gradeId=getStringExtra("gradeId")
        }
    }

    override fun initData() {
        val orgEntityById = Commons.getInstance().getOrgEntityById(gradeId)
        // If no org matches gradeId, orgs stays empty and every report gets a null class name.
        if (orgEntityById != null) {
            orgs.addAll(orgEntityById.chidOrgList)
        }
        // If nothing is cached under "datas", reports stays empty and the rankings return empty or
        // null names.
        val datas = AppDataManager.getInstance().getCachedValue("datas") as MutableList<CompositeClassReportBean>?
        if (datas!=null){
            datas.forEach{
                // A report is matched to a class through its classId; a report with no matching
                // org gets a null clazzName.
                val orgEntity = orgs.find { item -> item.id == it.classId }
                it.clazzName=orgEntity?.name
                reports.add(it)
            }

        }
        // The footer adapter receives the same reports list instance that the helpers use.
        footAdapter= TeacherCompoiseFootAdapter(reports)
        footRecycler.adapter=footAdapter
        // The header and footer are attached before the dimensions load, so they show even while
        // the highlights are empty.
        contentAdapter.addHeadView(headImage)
        contentAdapter.addFootView(footView)
        // The result comes back through showDimensions.
        mPresenter.loadDimensions()
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun initView(savedInstanceState: Bundle?) {
        title=gradeName+"表现情况"
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        contentAdapter= TeacherCompoiseReportPendectDetailAdapter(popInfos)
        recyclerView.adapter=contentAdapter

        initHeadImage()
        initFootView()
    }


    private fun initFootView() {
        // The footer is inflated against recyclerView without being attached to it, so its root
        // gets RecyclerView layout params.
        footView = LayoutInflater.from(this).inflate(R.layout.nestedlistview,recyclerView,false)
        footRecycler=footView.findViewById(R.id.listview)
        footRecycler.layoutManager = LinearLayoutManager(this)
        footRecycler.isFocusableInTouchMode = false
        footRecycler.requestFocus()
    }

    private fun initHeadImage() {
        headImage = ImageView(this)
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        headImage.layoutParams= RecyclerView.LayoutParams(-1,-2)
        headImage.scaleType = ImageView.ScaleType.FIT_XY
        headImage.setImageResource(R.drawable.img_bangdan)
    }

    override fun processClick(v: View?) {
    }
    override fun showDimensions(list: List<DimensionEntity>?) {
        // Only parent dimensions are used, and their order sets the order of the per-dimension
        // rows and the radar axes.
        val parents = list?.filter { it.isParent }?.toMutableList()
        Log.e("TAG",Gson().toJson(parents))
        // 1. 总素养最高的班级
        val topTotal = findTopScoreClassName()
        popInfos.add(SimplePopInfo("总素养最高",topTotal))

        // 2. 素养最均衡的班级
        val topAvg = findMostBalancedClassName(parents)
        popInfos.add(SimplePopInfo("素养最均衡",topAvg))

        // 3. 各维度最优班级
        parents?.forEach { dimension ->
            val topClass = findTopClassByDimension(dimension.id)
            // A dimension that no report contains adds no row.
            if (TextUtils.isEmpty(topClass)) return@forEach
            popInfos.add(SimplePopInfo(dimension.name,topClass))
        }

        contentAdapter.notify(popInfos)
        // The radar averages follow the order of parents, so they line up with the dimensions
        // passed to updateData.
        footAdapter.setGradeAverageEntries(buildRadarEntries(parents))
        footAdapter.updateData(reports,parents)
    }

    // region helpers
    // 计算并返回所有班级的平均维度得分
    private fun buildRadarEntries(dimensions: List<DimensionEntity>?): ArrayList<RadarEntry> {
        val entries = ArrayList<RadarEntry>()
        val dimensionSums = mutableMapOf<String, Double>()
        val dimensionCounts = mutableMapOf<String, Int>()

        // 第一次遍历：累加每个维度的总分
        reports.forEach { report ->
            report.getClassEvaluationReportByDimension?.forEach { dimReport ->
                val dimensionId = dimReport.dimensionId
                // Example: three classes score 80, 90 and 70 on dimension D, giving a count of 3,
                // a sum of 240 and an average of 80.
                dimensionCounts[dimensionId] = (dimensionCounts[dimensionId] ?: 0) + 1
                if(dimensionSums.containsKey(dimReport.dimensionId)){
                    dimensionSums[dimensionId] = dimReport.score + (dimensionSums[dimReport.dimensionId] ?: 0.0)
                }else{
                    dimensionSums[dimensionId]=dimReport.score
                }

            }
        }

        // 第二次遍历：计算平均值并按顺序添加
        dimensions?.forEach { dimension ->
            val avg = dimensionSums[dimension.id]?.let { it/(dimensionCounts[dimension.id] ?: 1) }?.toFloat()?:0f
            entries.add(RadarEntry(avg))
        }
        Log.e("TAG==>",entries.toString())
        return entries
    }

    // 找到总分最高的班级构
    private fun findTopScoreClassName(): String {
        // Starting from 0 means a class whose total is 0 or below never wins. On a tie, the
        // earlier class is kept.
        var maxScore = 0.0
        var topClass = ""
        reports.forEach { report ->
            val total = sumScores(report.getClassEvaluationReportByDimension)
            if (total > maxScore) {
                topClass = report.clazzName
                maxScore = total
            }
        }
        return topClass
    }

    // 找到最均衡的班级构
    private fun findMostBalancedClassName(dimensions: List<DimensionEntity>?): String {
        // The chosen class has the smallest largest gap from its own mean. Example: scores 80, 90
        // and 70 over 3 dimensions give a mean of 80 and a gap of 10. minByOrNull keeps the first
        // class on a tie.
        return reports.minByOrNull { report ->
            val scores = report.getClassEvaluationReportByDimension
            // The total is divided by the number of parent dimensions, not by how many entries the
            // report holds.
            val average = sumScores(scores) / (dimensions?.size?:1)
            computeMaxDeviation(scores, average)
        }?.clazzName.orEmpty()
    }

    // 找到每个维度得分最高的班级构
    private fun findTopClassByDimension(dimensionId: String?): String? {
        // Starting at -1 lets a score of 0 still win. The strict > keeps the earliest class on a
        // tie.
        var maxScore = -1.0
        var topClass: String? = null
        for (report in reports) {
            // Reports with a null dimension list are skipped.
            for (dimRes in report.getClassEvaluationReportByDimension ?: continue) {
                if (dimensionId == dimRes.dimensionId && dimRes.score > maxScore) {
                    maxScore = dimRes.score
                    topClass = report.clazzName
                }
            }
        }
        return topClass
    }

    // 计算总分
    private fun sumScores(list: MutableList<ReportByDimensionBean>?): Double {
        // A null list counts as a total of 0.0.
        return list?.sumOf { it.score } ?: 0.0
    }

    // 计算偏差
    private fun computeMaxDeviation(list: MutableList<ReportByDimensionBean>?, avg: Double): Double {
        // A null or empty list gives a gap of 0.0, which ranks that class as the most balanced.
        return list?.maxOfOrNull { dim -> abs(dim.score - avg) } ?: 0.0
    }
    // endregion
}
