/*
 * Drives a grid of student cells where each shows an avatar, a name and a checkbox for marking
 * attendance in one of two modes: arriving at school or leaving school. In the current mode, a
 * student whose flag for that mode is 0 gets a visible checkbox and a dimmed avatar, while a
 * student already recorded gets neither. Selections are kept as student ids, and getSelectedIds
 * hands out the adapter's own list, so callers read and clear it in place. Both setMode and notify
 * sort students whose flag is 0 ahead of those marked 1 before the grid redraws.
 */
package com.albevik.growthcompass4.attendance.adapter

import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatCheckBox

import app.util.AvatarLoader

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.attendance.R
import com.albevik.growthcompass4.attendance.bean.AttendanceStudentBean

class StudentAttendanceAdapter(students :List<AttendanceStudentBean>) : BaseRecyclerViewAdapter<AttendanceStudentBean, BaseViewHolder>(students) {
    /**
     * Starts in the arriving mode, which matches tab 0 of the screen that creates this adapter.
     */
    private var mode = MODE_IN_SCHOOL
    /**
     * Stores ids rather than positions, so a selection still points at the same student after the
     * list is re-sorted.
     */
    private val selectedIds: MutableList<String> = ArrayList()

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_attendance_student
    }

    override fun bindView(holder: BaseViewHolder, bean: AttendanceStudentBean, i: Int) {
        val head = holder.getView<ImageView>(R.id.item_attendance_head)
        if (mode == MODE_IN_SCHOOL) {
            //考勤入校,判断是否已入校
            if (bean.isInSchool == 0) {
                //未入校
                holder.setVisible(R.id.item_attendance_check, true)
                // Dims a student who has not been recorded yet in this mode, so recorded students
                // stand out at full opacity.
                head.setAlpha(0.3f)
            } else {
                holder.setVisible(R.id.item_attendance_check, false)
                head.setAlpha(1f)
            }
        } else {
            //考勤离校,判断是否已离校
            if (bean.isLeaveSchool == 0) {
                //未离校
                holder.setVisible(R.id.item_attendance_check, true)
                head.setAlpha(0.3f)
            } else {
                holder.setVisible(R.id.item_attendance_check, false)
                head.setAlpha(1f)
            }
        }
        // Set on every bind because cells are recycled; without it a reused cell would keep the
        // checked state of the student it showed before.
        holder.setCheck(R.id.item_attendance_check, selectedIds.contains(bean.studentId))
        val portrait = bean.studentPhoto
        AvatarLoader.loadStudentAvatarWithContext(mContext,portrait, head,bean.gender)

        holder.setText(R.id.item_attendance_name, bean.studentName)
    }

    fun getMode(): Int {
        return mode
    }

    /**
     * Returns the live list rather than a copy, so a caller clearing it also clears the adapter's
     * selection.
     */
    fun getSelectedIds(): MutableList<String> {
        return selectedIds
    }

    /**
     * Flips both the stored id and the checkbox on the clicked cell directly, so the grid does not
     * need a redraw for a single toggle.
     */
    fun toggleSelection(view: View, position: Int) {
        val bean = mDatas[position]
        val cbSelect = view.findViewById<AppCompatCheckBox>(R.id.item_attendance_check)
        if (selectedIds.contains(bean.studentId)) {
            selectedIds.remove(bean.studentId)
            cbSelect.isChecked = false
        } else {
            selectedIds.add(bean.studentId)
            cbSelect.isChecked = true
        }
    }

    fun setMode(mode: Int) {
        this.mode = mode
        // Selections are cleared because a pick made for arriving has no meaning for leaving, and
        // the other way round.
        selectedIds.clear()
        if (this.mode == MODE_IN_SCHOOL) {
            if (datas.size > 1) {
                // Java's list sort is stable, so flags [1,0,1,0] become [0,0,1,1] and students
                // with equal flags keep their earlier order.
                datas.sortWith(Comparator { o1, o2 -> compareValues(o1.isInSchool, o2.isInSchool) })
            }
        } else {
            if (datas.size > 1) {
                datas.sortWith(Comparator { o1, o2 -> compareValues(o1.isLeaveSchool, o2.isLeaveSchool) })
            }
        }
        notifyDataSetChanged()
    }

    //把未打卡的排列在前方
    override fun notify(datas: MutableList<AttendanceStudentBean>) {
        if (mode == MODE_IN_SCHOOL) {
            if (datas.size > 1) {
                datas.sortWith(Comparator { o1, o2 -> compareValues(o1.isInSchool, o2.isInSchool) })
            }
        } else {
            if (datas.size > 1) {
                datas.sortWith(Comparator { o1, o2 -> compareValues(o1.isLeaveSchool, o2.isLeaveSchool) })
            }
        }
        // Sorting happens on the passed list before the base class gets it, so the redraw already
        // shows the new order.
        super.notify(datas)
    }

    companion object {
        val MODE_IN_SCHOOL = 0
        val MODE_LEAVE_SCHOOL = 1
    }
}
