/*
 * Binds each ElectiveBean into an item_elective card. The card shows the logo, name, participation
 * counts, managers, type, date range and description, and the status frame is always hidden. The
 * two count templates are read from resources on the first bind and kept in fields for later rows.
 * The counts are put into those templates with String.format and then parsed as HTML, so the
 * templates may carry markup.
 */
package com.albevik.growthcompass4.elective.adapter

import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.helper.image.ImageLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.utils.TimeUtils
import com.albevik.base.entity.ElectiveBean
import com.albevik.growthcompass4.elective.R
import java.text.SimpleDateFormat
import java.util.Locale

class ElectivesByTeacherAdapter(datas: (List<ElectiveBean?>)?): BaseRecyclerViewAdapter<ElectiveBean, BaseViewHolder>(datas) {

    /**
     * Cached count templates stay null until the first bindView, which needs mContext to load
     * them.
     */
    var joinNumFormat: String? = null
    var totalNumFormat: String? = null

    var dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
    var dateFormat = SimpleDateFormat(
        "yyyy-MM-dd", Locale.CHINA
    )

    override fun bindView(
        holder: BaseViewHolder,
        electiveBean: ElectiveBean,
        position: Int
    ) {
        if (joinNumFormat == null) {
            joinNumFormat = mContext.resources.getString(R.string.String_elective_join_num)
        }
        if (totalNumFormat == null) {
            totalNumFormat = mContext.resources.getString(R.string.String_elective_total_num)
        }

        val logo = holder?.getView(R.id.iv_elective_loco) as ImageView
        ImageLoader.getInstance().loadImage(
            mContext,
            electiveBean?.logo,
            logo,
            R.drawable.img_nature_img
        )

        holder?.setText(R.id.tv_elective_name, electiveBean?.name)

        val joinNum = holder?.getView(R.id.tv_join_num) as TextView
        val totalNum = holder?.getView(R.id.tv_total_num) as TextView

        // When memberJoinType is 2, the join label reads "按班级参与" and the total label is made
        // INVISIBLE, so it keeps its layout space. Every other value shows both counts.
        if (electiveBean?.memberJoinType == 2) {
            joinNum.text = "按班级参与"
            totalNum.visibility = View.INVISIBLE
        } else {
            // joinNumFormat is non-null here because the lazy load above has already run.
            // currentCount fills the template's format specifier.
            val join_num = String.format(joinNumFormat!!, electiveBean?.currentCount)
            joinNum.text = Html.fromHtml(join_num)
            // The label is made VISIBLE again because a recycled row may have been hidden by an
            // earlier memberJoinType 2 item.
            totalNum.visibility = View.VISIBLE
            val total_num = String.format(totalNumFormat!!, electiveBean?.totalCount)
            totalNum.text = Html.fromHtml(total_num)
        }

        holder?.setText(R.id.tv_teacher, electiveBean?.managers)
        holder?.setText(R.id.tv_type, electiveBean?.typeName)

        // Begin and end times are both cut down to yyyy-MM-dd and joined with "~".
        holder?.setText(
            R.id.tv_time,
            TimeUtils.String2String(electiveBean?.beginTime, dateTimeFormat, dateFormat) + "~"
                    + TimeUtils.String2String(electiveBean?.endTime, dateTimeFormat, dateFormat)
        )
        // Only a null description becomes "无". An empty string is shown as it is.
        holder?.setText(
                R.id.tv_content,
                if (electiveBean?.description == null) "无" else electiveBean?.description
        )
        // The status frame is hidden on every row in this list.
        holder?.setVisible(R.id.fl_status,false)

    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_elective

    }
}
