/*
 * Fills one report row per student with the student's name, arrival count, non-arrival count and
 * leaving count. The non-arrival figure comes from a total set through updateWithTotal. That
 * method stores the total before handing the list to the base notify, so the rows bound afterwards
 * use the new total.
 */
package com.albevik.growthcompass4.attendance.adapter

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.attendance.R
import com.albevik.growthcompass4.attendance.bean.AttendanceReportBean

class StudentAttendanceReportAdapter(reportBeans:List<AttendanceReportBean>) : BaseRecyclerViewAdapter<AttendanceReportBean, BaseViewHolder>(reportBeans) {
    private var totalCount = 0

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_attendance_report
    }

    override fun bindView(holder: BaseViewHolder, bean: AttendanceReportBean, i: Int) {
        holder.setText(R.id.item_attendance_report_name, bean.studentName)
        holder.setText(R.id.item_attendance_report_in, bean.inSchoolCount.toString())
        // With a total of 20 and 17 arrivals this shows "3"; while the total is still 0 it shows
        // "-" instead of a negative count.
        holder.setText(R.id.item_attendance_report_noin, if ((totalCount == 0)) "-" else (totalCount - bean.inSchoolCount).toString())
        holder.setText(R.id.item_attendance_report_leave, bean.leaveSchoolCount.toString())
    }

    fun updateWithTotal(reportBeans: MutableList<AttendanceReportBean> , totalCount: Int) {
        this.totalCount = totalCount
        super.notify(reportBeans)
    }
}
