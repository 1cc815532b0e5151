/*
 * Shows a row of attendance days, each cell with its day of month taken from the bean's time
 * string, a state icon, a today marker, a selected marker and a like icon. Placeholder beans keep
 * their cell but are hidden. The adapter holds one selected index: setSelectedPosition redraws
 * every row, getSelectedItem reads that bean back, and notify clears the index before new data is
 * passed on.
 */
package com.albevik.growthcompass4.plan.adapter

import android.view.View
import android.widget.ImageView
import app.attendance.calendar.DateFormats
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.plan.R
import com.albevik.growthcompass4.plan.bean.AttendanceBean
import java.util.Calendar
import java.util.Date


class PlanParentDateAdapter(datas: MutableList<AttendanceBean>) :
    BaseRecyclerViewAdapter<AttendanceBean, BaseViewHolder>(datas) {
    /**
     * -1 means nothing is selected, and getSelectedItem then returns null.
     */
    private var selectedPosition = -1

    override fun bindView(
        holder: BaseViewHolder,
        bean: AttendanceBean,
        position: Int
    ) {
        if (bean.isPlaceHolder) {
            // INVISIBLE rather than GONE, so the placeholder still takes up its layout space.
            holder.itemView.visibility = View.INVISIBLE
        } else {
            holder.itemView.visibility = View.VISIBLE
        }
        holder.setText(R.id.dayText, formatDayOfMonth(bean.time))
        val stateImage = holder.getView(R.id.stateImage) as ImageView
        // States 0 and 1 each have their own icon, and any other value gets the third.
        when (bean.getState()) {
            0 -> stateImage.setImageResource(R.drawable.calendar_rub)
            1 -> stateImage.setImageResource(R.drawable.calendar_ture)
            else -> stateImage.setImageResource(R.drawable.calendar_turetime)
        }
        holder.setVisible(R.id.todayText, isToday(bean.time))
        holder.setVisible(R.id.textChecked, selectedPosition == position)
        holder.setVisible(R.id.ivLike, bean.isLike)
    }


    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_parent_date
    }

    /**
     * Parses with DateFormats.dateFormat and returns the day of month without padding, so the 5th
     * gives "5".
     */
    fun formatDayOfMonth(time: String): String? {
        val date = DateFormats.dateFormat.parse(time)
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar[Calendar.DAY_OF_MONTH].toString()
    }

    /**
     * A plain string comparison, so it only matches when time is written in exactly the
     * DateFormats.dateFormat pattern.
     */
    fun isToday(time: String): Boolean {
        val today = DateFormats.dateFormat.format(Date())
        return today == time
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // Rebinds every row so the row that was selected before also hides its checked marker.
        notifyDataSetChanged()
    }

    fun getSelectedItem(): AttendanceBean? {
        if (selectedPosition > -1) {
            return mDatas[selectedPosition]
        }
        return null
    }

    override fun notify(datas: List<AttendanceBean>) {
        // Cleared first so the old index never points into the new list.
        selectedPosition = -1
        super.notify(datas)
    }

}
