/*
 * Keeps one shared report and its template in a process-wide singleton, and turns them into
 * lookups and display lists. Callers store both through the setters first, because every finder
 * and builder reads the two fields and returns null or an empty list while they are unset. The
 * finders return the first element whose id equals the requested id. The builders walk template
 * and data lists and make one ReportActiveDataBean per usable entry. findStudyCourse also pulls
 * term and organisation records from Commons and uses calcYearGap to work out a grade before it
 * matches a course.
 */
package quarerix.helper

import com.albevik.base.common.Commons
import com.albevik.base.entity.quarerix.DimensionBean
import com.albevik.base.entity.quarerix.ReportActiveBean
import com.albevik.base.entity.quarerix.ReportTemplateEntity
import com.albevik.base.entity.quarerix.StudyCourseInfo
import com.albevik.growthcompass4.quarerix.bean.ReportActiveDataBean
import com.albevik.growthcompass4.quarerix.bean.ReportChartDataEntity
import com.albevik.growthcompass4.quarerix.bean.ReportDataEntity
import com.albevik.growthcompass4.quarerix.bean.ReportLinkedDataEntity

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object ReportState {

    /**
     * Read by findLinkedData, buildCommentActives, findChart and findChartActive; there is no
     * locking, so whatever was set last is what every caller sees.
     */
    private var reportData: ReportDataEntity? = null

    private var reportTemplate: ReportTemplateEntity? = null

    fun getReportData(): ReportDataEntity? = reportData

    fun setReportData(data: ReportDataEntity?) {
        reportData = data
    }

    fun getReportTemplate(): ReportTemplateEntity? = reportTemplate

    fun setReportTemplate(template: ReportTemplateEntity?) {
        reportTemplate = template
    }

    //计算学段
    fun calcYearGap(start: String?, end: String?, termType: Int?): Int {
        // Both strings must match this pattern or parse throws; findStudyCourse catches that and
        // returns null instead of a course.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        val startData = sdf.parse(start)
        val endDate = sdf.parse(end)
        val startCalendar = Calendar.getInstance()
        startCalendar.time = startData
        val endCalendar = Calendar.getInstance()
        endCalendar.time = endDate
        val startYear = startCalendar.get(Calendar.YEAR)
        // Example: start 2020-09-01 00:00:00 and end 2023-02-15 08:00:00 give 3 when termType is
        // 1, and 2022 - 2020 = 2 for any other termType, including null.
        val endYear = endCalendar.get(Calendar.YEAR).let {
            if (termType == 1) {
                it
            } else {
                it - 1
            }
        }
        return endYear - startYear
    }

    //匹配类型
    fun mapActiveType(activeType: Int, activeTypeId: String?): Int {
        // Example: (3, "ReadTotalAmount") gives 7, (4, anything) gives 3, and (3, null) gives 4.
        // "HomeWork" and "CurriculaVariable" both map to 11.
        val type = when (activeType) {
            1 -> {
                //学校活动
                0
            }
            2 -> {

                //任务活动
                2

            }
            3 -> {
                //日常行为
                when (activeTypeId) {
                    "HomeWork" -> {
                        //作业
                        11
                    }
                    "HomesShooling" -> {
                        //在家上课
                        12
                    }
                    "CurriculaVariable" -> {
                        //课次课程
                        11
                    }
                    "TotalMovement" -> {
                        //运动总量
                        8
                    }
                    "ReadTotalAmount" -> {
                        //阅读总量
                        7
                    }
                    "WinningAmount" -> {
                        //层级表彰
                        13
                    }
                    "AcademicJudgement" -> {
                        //达标
                        3
                    }
                    "心理健康" -> {
                        //心理健康
                        14
                    }
                    else -> {
                        // Any unlisted activeTypeId gets the same value as an unknown activeType.
                        4
                    }
                }
            }
            4 -> {
                //学业评价
                3
            }
            else -> {
                4
            }
        }
        return type
    }

    //查找数据对应的关联数据
    fun findLinkedData(activeId: String?): ReportLinkedDataEntity? {
        // Returns the first match only, so with duplicate ids the later entries are never
        // returned; a null activeId matches an entry whose id is null.
        return reportData?.linkedActives?.firstOrNull {
            it.id == activeId
        }
    }

    //构建评语模板
    fun buildCommentActives(): List<ReportActiveDataBean> {
        val dataList = mutableListOf<ReportActiveDataBean>()
        val templateBeans = reportTemplate?.commentBeans
        val commentDataList =
            reportData?.commentEntities
        // Output follows the order of commentEntities; an entry is skipped when its value is null
        // or empty, or when the template has no comment with the same id.
        commentDataList?.forEach { commentData ->
            if (!commentData.value.isNullOrEmpty()) {
                val templateBean = templateBeans?.firstOrNull {
                    it.id == commentData.id
                }
                if (templateBean != null) {
                    val reportActiveData = ReportActiveDataBean().apply {
                        id = templateBean.id
                        name = templateBean.name
                        home = true
                        // Comment entries are tagged dataType 1, and buildOtherActives uses 4 and
                        // 6, so consumers can tell the list sources apart.
                        dataType = 1
                        this.content = commentData.value
                    }
                    dataList.add(reportActiveData)
                }
            }
        }
        return dataList
    }

    //查找图表数据
    fun findChart(chartId: String?): ReportChartDataEntity? {
        return reportData?.chartEntity?.firstOrNull {
            it.id == chartId
        }
    }

    //查找图表数据的活动
    fun findChartActive(chartId: String?, activeId: String?): ReportActiveDataBean? {
        return findChart(chartId)?.activeDataBeans?.firstOrNull {
            it.id == activeId
        }
    }

    //查找维度
    fun findDimension(dimensionId: String?): DimensionBean? {
        // Dimensions come from the template, not from reportData, so this works even before
        // setReportData is called.
        val dimensionBeans = reportTemplate?.chartBean?.dimensionBean
        return dimensionBeans?.firstOrNull {
            dimensionId == it.id
        }
    }

    //查找维度的活动
    fun findDimensionActive(dimensionId: String?, activeId: String?): ReportActiveBean? {
        return findDimension(dimensionId)?.actives?.firstOrNull {
            activeId == it.id
        }
    }

    //构建其他模块
    fun buildOtherActives(): List<ReportActiveDataBean> {
        val dataList = mutableListOf<ReportActiveDataBean>()
        val otherTemplateBeans =
            reportTemplate?.otherBeans

        // Each template entry produces exactly one bean: type 1 carries code as dataType 4, and
        // any other type, null included, carries url and linkType as dataType 6.
        otherTemplateBeans?.forEach { otherTemplateBean ->
            if (otherTemplateBean.type == 1) {
                val reportActiveData = ReportActiveDataBean().apply {
                    id = otherTemplateBean.id
                    name = otherTemplateBean.name
                    home = true
                    dataType = 4
                    code = otherTemplateBean.code
                }
                dataList.add(reportActiveData)
            } else {
                val reportActiveData = ReportActiveDataBean().apply {
                    id = otherTemplateBean.id
                    name = otherTemplateBean.name
                    home = true
                    dataType = 6
                    this.url = otherTemplateBean.url
                    this.linkType = otherTemplateBean.linkType
                }
                dataList.add(reportActiveData)
            }
        }
        return dataList
    }

    //查找课程
    fun findStudyCourse(courseId: String?, orgId: String?, termId: String?): StudyCourseInfo? {
        val termEntity = Commons.instance.getTermEntity(termId)
        val orgEntity = Commons.instance.getOrgEntityById(orgId)
        // The grade is the year gap plus one; for example, a gap of 2 gives grade 3. A failed
        // parse, including a missing term or organisation record, returns null here.
        val grade = try {
            calcYearGap(orgEntity?.rxn, termEntity?.beginTime, termEntity?.termType) + 1
        } catch (e: Exception) {
            return null
        }
        // A course matches only if both its id and its grades list fit, so the same course id can
        // resolve to different entries for different grades.
        return reportTemplate?.studyBean?.courseInfos?.firstOrNull {
            it.grades.contains(grade) && it.id == courseId
        }
    }
}
