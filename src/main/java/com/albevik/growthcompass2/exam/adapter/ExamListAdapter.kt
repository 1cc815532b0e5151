/*
 * Renders each exam's courseGradeList as one text line per grade. Grades are named from orgList
 * and courses from courseList when they match. Both lists are read at bind time, and the setters
 * trigger no refresh, so new lists only affect rows bound afterwards.
 */
package com.albevik.growthcompass2.exam.adapter

import com.albevik.base.entity.OrgEntity
import com.albevik.base.entity.SchoolCourseEntity
import com.albevik.growthcompass2.exam.R
import com.albevik.growthcompass2.exam.bean.ExamListBean
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder

/**
 * Exams of a term: the exam name, then each grade it covers with that grade's courses.
 */
class ExamListAdapter(datas: MutableList<ExamListBean>) : BaseRecyclerViewAdapter<ExamListBean, BaseViewHolder>(datas) {

    private var orgList: List<OrgEntity>? = null
    private var courseList: List<SchoolCourseEntity>? = null

    fun setOrgList(orgList: List<OrgEntity>?) {
        this.orgList = orgList
    }

    fun setCourseList(courseList: List<SchoolCourseEntity>?) {
        this.courseList = courseList
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_exam_list

    override fun bindView(holder: BaseViewHolder, item: ExamListBean, position: Int) {
        holder.setText(R.id.tvExamName, item.examName)
        // One line per grade, e.g. "一年级: 语文、数学"; a course missing from the school list shows its id
        val lines = item.courseGradeList.orEmpty().groupBy { it.gradeNumber }.map { (grade, courses) ->
            val gradeName = orgList?.find { it.gradeNumber == grade }?.name ?: grade.toString()
            // groupBy keeps grades in the order they first appear. A course name falls back from
            // the course's own name to the school list matched by id, and then to its id or an
            // empty string.
            gradeName + ": " + courses.joinToString("、") { c ->
                c.courseName ?: courseList?.find { it.id == c.courseId }?.name ?: c.courseId.orEmpty()
            }
        }
        // A null or empty courseGradeList leaves the subject text blank.
        holder.setText(R.id.tvSubject, lines.joinToString("\n"))
    }
}
