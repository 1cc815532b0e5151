/*
 * A RecyclerView adapter for the growth-dimension detail cards. It picks one of three layouts per
 * card from the card's template, then builds the same bar chart for each: one bar group per zdmk
 * entry whose activeType is 0. Below the chart it fills a nested list, either one row per
 * dimension name (star and horizontal cards) or the questions of the matching questionnaires
 * (question cards). Horizontal cards also get a comment text built from the template and from
 * those rows. The report template read once at construction decides how many data sets each chart
 * draws, and the public suffix must be set before binding to reach the question list.
 */
package com.albevik.growthcompass4.quarerix.adapter

import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chart.AxisLabelFormatter
import quarerix.helper.ReportState
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.DefaultValueFormatter
import com.albevik.base.entity.quarerix.CourseCommentBean
import com.albevik.base.entity.quarerix.StudyModelBean
import com.albevik.base.entity.quarerix.StudyQuestionBean
import com.albevik.growthcompass4.quarerix.bean.ReportChartStudyCourseInfo
import com.albevik.growthcompass4.quarerix.bean.StudyModelDataInfo
import com.albevik.growthcompass4.grwothreport.R
import java.util.Comparator

/**
 * 功能：成长素养：成长素养_成长维度明细
 */
class StudyDetailAdapter(datas: MutableList<ReportChartStudyCourseInfo>?) :
    BaseRecyclerViewAdapter<ReportChartStudyCourseInfo, BaseViewHolder>(datas) {


    /**
     * The three view-type codes only need to differ from each other. getItemViewType returns them,
     * getLayoutId maps them to layouts and bindView dispatches on them.
     */
    val horizontalType = 0x306
    val starType = 0x703
    val questionType = 0x314
    /**
     * Read only in bindQuestionItem, where it is passed to StudyDetailVerticalQuestionAdapter, so
     * a change only shows on cards bound after it.
     */
    var suffix: String? = null

    /**
     * Fixed when the adapter is created, so later template changes are not seen, and a missing
     * template gives 0. Value 1 adds the class bars, 2 the grade bars, 3 both, and any other value
     * shows only the personal bars.
     */
    private val studyDataType = ReportState.getReportTemplate()?.studyBean?.dataType ?: 0


    /**
     * Any other view type binds nothing, but getItemViewType only returns the three handled codes.
     */
    override fun bindView(holder: BaseViewHolder, info: ReportChartStudyCourseInfo, position: Int) {
        when (holder.itemViewType) {
            horizontalType -> {
                bindHorizontalItem(holder, info)
            }

            starType -> {
                bindStarItem(holder, info)
            }

            questionType -> {
                bindQuestionItem(holder, info)
            }
        }


    }

    /**
     * An unknown view type falls back to the horizontal layout.
     */
    override fun getLayoutId(viewType: Int): Int {


        return when (viewType) {
            horizontalType -> R.layout.item_gc_study_detail_horizontal

            starType -> R.layout.item_gc_study_detail_vertical_star

            questionType -> R.layout.item_gc_study_detail_vertical_question

            else -> R.layout.item_gc_study_detail_horizontal
        }
    }

    /**
     * displayMode 1 is checked first, so a card with displayMode 1 and commentType 5 is still
     * horizontal. Otherwise commentType 5 gives the question layout and every other card the star
     * layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (datas[position].template.displayMode == 1) {
            horizontalType
        } else if (datas[position].template.commentType == 5) {
            questionType
        } else {
            starType
        }
    }

    /**
     * 初始化柱状图
     */
    private fun initBarChart(
        barChart: BarChart,
        xAxisValues: MutableList<String>,
        maxLength: Int,
        yValues1: MutableList<BarEntry>,
        yValues2: MutableList<BarEntry>,
        yValues3: MutableList<BarEntry>,
        isMinus: Boolean
    ) {

        // Draws yValues1 always and yValues2/yValues3 only as studyDataType selects. All three
        // lists must share the x values 0..n-1, with one label per x in xAxisValues.
        barChart.xAxis.setDrawGridLines(false)
        var mXAxis = barChart.xAxis
        //使X轴共有xData.length()个刻度线
        mXAxis.granularity = 1f
        // One label per category; with granularity 1 the labels fall on whole x values.
        mXAxis.setLabelCount(xAxisValues.size)
        // With grouped bars each group spans one x unit starting at 0, so centered labels sit
        // under the middle of each group.
        mXAxis.isCenterAxisLabels = studyDataType!=0//如果年级和班级的柱子也画出来了，就居中显示
        mXAxis.setDrawLabels(true)
        mXAxis.valueFormatter = AxisLabelFormatter(xAxisValues)
        // && binds tighter than ||, so labels rotate if more than one data set is drawn with over
        // 4 labels, or if there are over 3 labels and more than half are long. Example:
        // studyDataType 0, 5 labels, maxLength 3: 3/5 = 0.6 > 0.5, so they rotate.
        if ((studyDataType != 0 && xAxisValues.size > 4)
            || xAxisValues.size > 3 && (maxLength.toFloat() / xAxisValues.size) > 0.5
        ) {
            mXAxis.labelRotationAngle = 45F
        }


        barChart.legend.position = Legend.LegendPosition.BELOW_CHART_CENTER
        barChart.legend.form = Legend.LegendForm.CIRCLE

        //x轴显示位置
        barChart.xAxis.position = XAxis.XAxisPosition.BOTTOM

        //不显示x轴的网格虚线
        barChart.xAxis.setDrawGridLines(false)

        // When any plotted value is negative, the left-axis minimum is left to automatic scaling
        // so those bars are not cut off at 0.
        if (!isMinus) {
            //最小值修复为 0
            barChart.axisLeft.axisMinimum = 0f

        }
        //隐藏左边Y轴
        barChart.axisLeft.isEnabled = false
        //隐藏右边Y轴
        barChart.axisRight.isEnabled = false

        //不显示y轴的网格虚线
        barChart.axisLeft.setDrawGridLines(false)

        // All three sets are built, but only those added to barData below are drawn. Value labels
        // are hidden on each.
        val set1 = BarDataSet(yValues1, "个人")
        set1.color = mContext.resources.getColor(R.color.color_gc_student)
        set1.setDrawValues(false)
        val set2 = BarDataSet(yValues2, "班级")
        set2.color = mContext.resources.getColor(R.color.color_gc_class)
        set2.setDrawValues(false)
        val set3 = BarDataSet(yValues3, "年级")
        set3.color = mContext.resources.getColor(R.color.color_gc_grade)
        set3.setDrawValues(false)
        // Stays 3 only in case 3, where both extra sets are added.
        var barSetCount = 3
        val barData = BarData(set1)
        barData.setValueTextSize(10f)
        // This width is only used for a single set; grouped charts overwrite it below.
        barData.barWidth = 0.3f
        barData.setValueFormatter(DefaultValueFormatter(2))
        when (studyDataType) {
            0 -> {
                barSetCount = 1
            }

            1 -> {
                barData.addDataSet(set2)
                barSetCount = 2

            }

            2 -> {
                barData.addDataSet(set3)
                barSetCount = 2
            }

            3 -> {
                barData.addDataSet(set2)
                barData.addDataSet(set3)

            }

            else -> {
                barSetCount = 1
            }
        }


        barChart.data = barData
        barChart.description = null
        // Grouping makes each group exactly one x unit wide. barWidth here is passed to groupBars
        // as the group space. Example: 3 labels, 2 sets: groupSpace 0.1 and each bar (1 - 0 - 0.1)
        // / 2 = 0.45. The group width is 2 × 0.45 + 0.1 = 1.0, so axisMaximum = 0 + 1.0 × 3 = 3.
        if (barSetCount > 1) {
            val barWidth = when (xAxisValues.size) {
                1 -> 0.6F
                2 -> 0.3F
                else -> 0.1F
            }
            val spaceX = 0F
            val gropWidth = 0F
            val startPoint = 0F
            val barWidthNew = (1 - gropWidth - barWidth) / barSetCount - spaceX
            // groupBars and getGroupWidth read the bar width from barData, so it must be set
            // before either call.
            barChart.barData.barWidth = barWidthNew

            // The x range 0 to the number of groups fits the moved bars exactly. Without it the
            // default range, computed for the un-grouped x values, would clip the last group.
            mXAxis.axisMinimum = startPoint
            var gropWidthNew = barChart.barData.getGroupWidth(barWidth, spaceX);
            mXAxis.axisMaximum = startPoint + gropWidthNew * xAxisValues.size
            barChart.groupBars(startPoint, barWidth, spaceX);

        }
        // The chart is redrawn with the new data, then animated on both axes for 500 ms each.
        barChart.invalidate()

        barChart.animateXY(500, 500)
    }

    /**
     * Appends level followed by remark for each entry whose level equals the given level, in list
     * order. A null or empty remark adds only the level. Example: level "A" and entries (A,
     * "good"), (B, "x"), (A, null) give "AgoodA". A null list or no match returns an empty
     * builder.
     */
    private fun joinLevelRemarks(list: List<CourseCommentBean>?, level: String?): StringBuilder {
        val text = StringBuilder()
        if (list != null) {
            for (i in list) {
                if (i.level == level) {
                    text.append(i.level)
                    if (!i.remark.isNullOrEmpty()) {
                        text.append(i.remark)
                    }
                }
            }
        }
        return text
    }

    /**
     * 维度评语要在上面重新组合下维度名字
     */
    private fun setCommentText(
        tvComment: TextView,
        item: ReportChartStudyCourseInfo,
        mList: MutableList<StudyModelDataInfo>
    ) {
        // Type 1 shows the fixed template remark. Types 2 to 4 are assembled from the student's
        // comment. Any other type clears the TextView text.
        when (item.template.commentType) {
            1 -> {
                tvComment.text = item.template.remark
            }

            2, 3, 4 -> {
                // mList is the sorted row list, head row included; buildCommentText matches index
                // remarks against its values.
                val sb = buildCommentText(item.template, item, mList)
                tvComment.text = sb
            }

            else -> {
                tvComment.text = ""
            }
        }
    }

    /**
     * Parts are joined in this order: prefixRemark (types 2 and 3), the student's comment, index
     * remarks (types 2 and 4), then the suffix remarks. An empty comment drops the prefix and the
     * index remarks, so only the suffix remarks remain.
     */
    private fun buildCommentText(
        template: StudyModelBean,
        item: ReportChartStudyCourseInfo,
        list: MutableList<StudyModelDataInfo>
    ): StringBuilder {
        // Built before the rest but appended last. It is null when the suffix is off and empty
        // when no remark has the card's value as its level.
        val indexMap =
            if (template.isEnableSuffix) {
                joinLevelRemarks(
                    template.modelRemarks,
                    item.value
                )
            } else {
                null
            }
        val sb = StringBuilder()
        if (template.commentType == 2 || template.commentType == 3) {
            if (!template.prefixRemark.isNullOrEmpty()) {
                sb.append(template.prefixRemark)
            }
        }
        // Clearing here removes any prefix already added, so no prefix is shown without a comment.
        if (item.comment.isNullOrEmpty()) {
            sb.clear()
        } else {
            sb.append(item.comment)
            if (template.commentType == 2 || template.commentType == 4) {
                template.indexRemarks?.let {
                    for (k in it) {
                        // Inside firstOrNull, it is a row of list, not the outer index-remark
                        // list. Each index remark is appended at most once if any row's value
                        // (column chosen by the template activeType) equals its level. That check
                        // also covers the head row's fixed column titles.
                        if (list.firstOrNull { getValueByType(item.template.activeType, it) == k.level } != null) {
                            sb.append(k.level)
                            sb.append(k.remark)
                        }
                    }
                }
            }
        }

        // isNullOrEmpty works on the StringBuilder as a CharSequence, covering both the disabled
        // case and the no-match case.
        if (!indexMap.isNullOrEmpty()) {
            sb.append(indexMap)
        }
        return sb
    }


    /**
     * Types 1 and 3 read selfValue, 2 reads mutualValue and every other type, 0 included, reads
     * proactiveValue. compositeValue is never returned here.
     */
    private fun getValueByType(type: Int, item: StudyModelDataInfo): String {
        return when (type) {
            1, 3 -> {
                item.selfValue
            }

            2 -> {
                item.mutualValue
            }

            else -> {
                item.proactiveValue
            }
        }
    }


    /**
     * Orders rows by ascending orderNum. The head row's -1 puts it first whenever the dimension
     * rows have orderNum 0 or more.
     */
    class OrderNumComparator : Comparator<StudyModelDataInfo> {
        override fun compare(o1: StudyModelDataInfo, o2: StudyModelDataInfo): Int {
            return compareValues(o1.orderNum, o2.orderNum)
        }

    }

    /**
     * Fills the chart and builds one row per dimension name, merging the zdmk entries that share a
     * name into that row's columns.
     */
    private fun bindStarItem(holder: BaseViewHolder, item: ReportChartStudyCourseInfo) {
        holder.setText(R.id.tvTagName, item.name)
        val barChart = holder.getView<BarChart>(R.id.barChart)
        val xAxisValues = mutableListOf<String>()
        var maxLength = 0
        val yValues1 = mutableListOf<BarEntry>()
        val yValues2 = mutableListOf<BarEntry>()
        val yValues3 = mutableListOf<BarEntry>()
        var isMinus = false
        // The linked map keeps rows in first-seen order, so rows with equal orderNum keep that
        // order after the sort.
        val tempMap = linkedMapOf<String?, StudyModelDataInfo>()
        val list = item.template.modelList
        // The position of each bar's label is used as its x value. Entries whose activeType is not
        // 0 add neither a bar nor a label.
        item.zdmk?.forEachIndexed { index, i ->
            //设置维度名称，
            i.name = list?.firstOrNull { it.id == i.id }?.name
            // Only activeType 0 entries are plotted. x is the count of labels so far, so x values
            // stay consecutive. Example: activeTypes 0, 1, 0 give bars at x 0 and 1.
            if (i.activeType == 0) {
                val x = xAxisValues.size.toFloat()
                xAxisValues.add(list?.firstOrNull { it.id == i.id }?.name ?: "")
                // Counts labels longer than 4 characters; initBarChart divides this by the label
                // count to decide on rotation.
                if ((list?.firstOrNull { it.id == i.id }?.name?.length ?: 0) > 4) {
                    maxLength++
                }
                yValues1.add(
                    BarEntry(
                        x,
                        i.score.toFloat()
                    )
                )
                yValues2.add(
                    BarEntry(
                        x,
                        i.cavg.toFloat()
                    )
                )
                yValues3.add(
                    BarEntry(
                        x,
                        i.gave.toFloat()
                    )
                )
                // Once one negative score, cavg or gave value is seen, the flag stays true for the
                // rest of the loop.
                if (!isMinus) {
                    isMinus = i.score< 0 || i.cavg< 0 || i.gave< 0

                }
            }
            //组装人员评价
            val item = tempMap[list?.find { it.id == i.id }?.name] ?: StudyModelDataInfo().apply {
                // A new row copies the dimension's fields. If no template dimension matches,
                // studyType becomes 2 and orderNum 0.
                this.id = list?.find { it.id == i.id }?.id
                this.name = list?.find { it.id == i.id }?.name
                this.studyType = list?.find { it.id == i.id }?.studyType ?: 2
                this.orderNum = list?.find { it.id == i.id }?.orderNum ?: 0

            }
            // activeType picks the column the entry's value fills. Other types, such as 3, create
            // or keep the row but fill no column.
            when (i.activeType) {
                0 -> {
                    item.compositeValue = i.value
                }

                1 -> {
                    item.selfValue = i.value
                }

                2 -> {
                    item.mutualValue = i.value
                }

                4 -> {
                    item.proactiveValue = i.value
                }
            }
            tempMap[list?.find { it.id == i.id }?.name ?: ""] = item
        }
        //初始化柱状图
        initBarChart(barChart, xAxisValues, maxLength, yValues1, yValues2, yValues3, isMinus)

        // The head row supplies the column titles and sorts first through orderNum -1.
        val headItem = StudyModelDataInfo().apply {
            this.name = ""
            this.selfValue = "自评"
            this.mutualValue = "互评"
            this.proactiveValue = "主评"
            this.compositeValue = "综合"
            this.orderNum = -1

        }
        val mList = mutableListOf<StudyModelDataInfo>(headItem)
        // Each row's name is reset to its map key, so a row stored under "" shows an empty name.
        tempMap.forEach { map ->
            map.value.name = map.key
            mList.add(map.value)
        }
        //排序字段
        if (mList.size > 1)
            // sortWith is stable, so ties keep the map order.
            mList.sortWith(
                OrderNumComparator()
            )

        //垂直列表
        val horizontalRecycler = holder.getView<RecyclerView>(R.id.horizontalRecycler)
        val linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.isSmoothScrollbarEnabled = true
        linearLayoutManager.isAutoMeasureEnabled = true
        horizontalRecycler.layoutManager = linearLayoutManager
        horizontalRecycler.setHasFixedSize(true)
        horizontalRecycler.isNestedScrollingEnabled = false
        horizontalRecycler.isFocusableInTouchMode = false

        // The star list gets the head row plus the dimension rows, and the template to render them
        // with.
        val ss = StudyDetailVerticalStarAdapter(mList, item.template)
        horizontalRecycler.adapter = ss
    }

    /**
     * Fills the chart the same way as the star card but keeps no per-dimension rows. The list
     * shows the questions of every questionnaire linked to this card's id.
     */
    private fun bindQuestionItem(holder: BaseViewHolder, item: ReportChartStudyCourseInfo) {
        holder.setText(R.id.tvTagName, item.name)
        val barChart = holder.getView<BarChart>(R.id.barChart)

        val xAxisValues = mutableListOf<String>()
        var maxLength = 0
        val yValues1 = mutableListOf<BarEntry>()
        val yValues2 = mutableListOf<BarEntry>()
        val yValues3 = mutableListOf<BarEntry>()
        val list = item.template.modelList
        var isMinus = false
        item.zdmk?.forEachIndexed { index, i ->

            if (i.activeType == 0) {
                val x = xAxisValues.size.toFloat()
                xAxisValues.add(list?.firstOrNull { it.id == i.id }?.name ?: "")
                if ((list?.firstOrNull { it.id == i.id }?.name?.length ?: 0) > 4) {
                    maxLength++
                }
                yValues1.add(
                    BarEntry(
                        x,
                        i.score.toFloat()
                    )
                )
                yValues2.add(
                    BarEntry(
                        x,
                        i.cavg.toFloat()
                    )
                )
                yValues3.add(
                    BarEntry(
                        x,
                        i.gave.toFloat()
                    )
                )
                if (!isMinus) {
                    isMinus = i.score< 0 || i.cavg< 0 || i.gave< 0
                }
            }
        }
        //初始化柱状图
        initBarChart(barChart, xAxisValues, maxLength, yValues1, yValues2, yValues3, isMinus)
        // The report's question entities are passed as they are to the question list adapter.
        val reportModel = ReportState.getReportData()

        val questionEntities = reportModel?.questionEntities
        //如果当前成长维度有问卷选中
        val wjxq = ReportState.getReportTemplate()?.studyBean?.wjxq
        val mList = mutableListOf<StudyQuestionBean>()
        // A questionnaire is used when its getmKId() contains this card's id. Its questions are
        // tagged in place with the questionnaire's id and name, then added in order.
        wjxq?.forEach { question ->
            if (question.getmKId().contains(item.id)) {
                question.questions?.forEach {
                    it.questionId = question.id
                    it.questionName = question.name
                    mList.add(it)
                }
            }
        }
        // The header row is added only when a question matched, so a card with no linked
        // questionnaire gets an empty list.
        if (mList.isNotEmpty()) {
            val b = StudyQuestionBean().apply {
                this.questionName = "问卷名称"
                this.tmmc = "评价项"
            }

            mList.add(0, b)
        }

        //垂直列表
        val horizontalRecycler = holder.getView<RecyclerView>(R.id.horizontalRecycler)
        val linearLayoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        linearLayoutManager.isSmoothScrollbarEnabled = true
        linearLayoutManager.isAutoMeasureEnabled = true
        horizontalRecycler.layoutManager = linearLayoutManager
        horizontalRecycler.setHasFixedSize(true)
        horizontalRecycler.isNestedScrollingEnabled = false
        horizontalRecycler.isFocusableInTouchMode = false
        // Passes the public suffix and the template's suffix flag along with the questions.
        val ss = StudyDetailVerticalQuestionAdapter(mList, questionEntities, item.template, suffix,item.template.isEnableSuffix)
        horizontalRecycler.adapter = ss
    }

    /**
     * Builds the same chart and merged rows as bindStarItem, shows the rows in a grid and then
     * fills the comment text from those rows.
     */
    private fun bindHorizontalItem(holder: BaseViewHolder, item: ReportChartStudyCourseInfo) {
        holder.setText(R.id.tvTagName, item.name)
        val barChart = holder.getView<BarChart>(R.id.barChart)
        val list = item.template.modelList
        val xAxisValues = mutableListOf<String>()
        var maxLength = 0
        val yValues1 = mutableListOf<BarEntry>()
        val yValues2 = mutableListOf<BarEntry>()
        val yValues3 = mutableListOf<BarEntry>()
        var isMinus = false
        val tempMap = linkedMapOf<String?, StudyModelDataInfo>()
        item.zdmk?.forEachIndexed { index, i ->
            //设置维度名称，
            i.name = list?.firstOrNull { it.id == i.id }?.name
            if (i.activeType == 0) {
                val x = xAxisValues.size.toFloat()
                xAxisValues.add(list?.firstOrNull { it.id == i.id }?.name ?: "")
                if ((list?.firstOrNull { it.id == i.id }?.name?.length ?: 0) > 4) {
                    maxLength++
                }
                yValues1.add(
                    BarEntry(
                        x,
                        i.score.toFloat()
                    )
                )
                yValues2.add(
                    BarEntry(
                        x,
                        i.cavg.toFloat()
                    )
                )
                yValues3.add(
                    BarEntry(
                        x,
                        i.gave.toFloat()
                    )
                )
                if (!isMinus) {
                    isMinus = i.score< 0 || i.cavg< 0 || i.gave< 0
                }
            }
            //组装人员评价
            val item = tempMap[list?.find { it.id == i.id }?.name] ?: StudyModelDataInfo().apply {
                this.id = list?.find { it.id == i.id }?.id
                this.name = list?.find { it.id == i.id }?.name
                this.studyType = list?.find { it.id == i.id }?.studyType ?: 2
                this.orderNum = list?.find { it.id == i.id }?.orderNum ?: 0

            }
            when (i.activeType) {
                0 -> {
                    item.compositeValue = i.value
                }

                1 -> {
                    item.selfValue = i.value
                }

                2 -> {
                    item.mutualValue = i.value
                }

                4 -> {
                    item.proactiveValue = i.value
                }
                else -> {}
            }
            tempMap[list?.find { it.id == i.id }?.name ?: ""] = item
        }
        //初始化柱状图
        initBarChart(barChart, xAxisValues, maxLength, yValues1, yValues2, yValues3, isMinus)



        val headItem = StudyModelDataInfo().apply {
            this.name = ""
            this.selfValue = "自评"
            this.mutualValue = "互评"
            this.proactiveValue = "主评"
            this.compositeValue = "综合"
            this.orderNum = -1
        }
        val mList = mutableListOf<StudyModelDataInfo>(headItem)
        tempMap.forEach { map ->
            map.value.name = map.key
            mList.add(map.value)
        }
        //排序字段
        if (mList.size > 1)
            mList.sortWith(
                OrderNumComparator()
            )
        //以水平排列
        val horizontalRecycler = holder.getView<RecyclerView>(R.id.horizontalRecycler)
        // The head row counts as a column. Example: head plus 2 dimensions gives 3 columns, and
        // head plus 5 gives 4 columns over two rows. mList always holds the head row, so the span
        // count is at least 1.
        val columnNum = if (mList.size > 4) 4 else mList.size
        val gridLayoutManager = GridLayoutManager(mContext, columnNum, GridLayoutManager.VERTICAL, false)
        gridLayoutManager.isSmoothScrollbarEnabled = true
        gridLayoutManager.isAutoMeasureEnabled = true
        horizontalRecycler.layoutManager = gridLayoutManager
        horizontalRecycler.setHasFixedSize(true)
        horizontalRecycler.isNestedScrollingEnabled = false
        horizontalRecycler.isFocusableInTouchMode = false

        // The grid adapter gets the template's activeType, the same type buildCommentText uses to
        // pick a row's value.
        val ss = StudyDetailHorizontalAdapter(mList, item.template.activeType)
        horizontalRecycler.adapter = ss
        val tvComment = holder.getView<TextView>(R.id.tvComment)
        // Runs after the rows are merged and sorted, because the index-remark check reads their
        // values.
        setCommentText(tvComment, item, mList)


    }
}
