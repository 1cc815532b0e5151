/*
 * Binds each ElectiveBean into an item_elective card and adds a sign-up status line and an action
 * button, tv_enter. The card fields are filled as in the other elective list: logo, name, HTML
 * count templates cached on the first bind, managers, type, date range and description. The date
 * range uses DateHelper.toDashDate. sigUpResult, and auditStatus when it is 1, choose the status
 * text, the left icon, the text colour, and the button's label and visibility. tv_enter is
 * registered through addClickListener, so its click is handled through the base adapter's
 * child-click mechanism. Each branch sets the status fields again because the row views are
 * recycled.
 */
package com.albevik.growthcompass4.elective.adapter

import android.text.Html
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import app.util.DateHelper
import app.helper.image.ImageLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.utils.ResHelper
import com.albevik.base.entity.ElectiveBean
import com.albevik.growthcompass4.elective.R
import java.text.SimpleDateFormat
import java.util.Locale

class ElectivesSignedAdapter(datas: (List<ElectiveBean?>)?) :
    BaseRecyclerViewAdapter<ElectiveBean, BaseViewHolder>(datas) {

    var joinNumFormat: String? = null
    var totalNumFormat: String? = null
    var dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)


    /**
     * Indexed directly by sigUpResult from 0 to 5. The "?" in entry 2 is a placeholder that is
     * replaced with the elective's typeName when bound.
     */
    var statusMessages = arrayOf(
        "报名处理中",
        "报名成功",
        "报名失败，你在?类别已报名数已达到上限",
        "报名失败,你的已报名数已达到上线",
        "报名失败,此活动人数已满",
        "报名失败,该年级可报名人数已满"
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
        val join_num = String.format(joinNumFormat!!, electiveBean?.currentCount)
        joinNum.text = Html.fromHtml(join_num)

        val totalNum = holder?.getView(R.id.tv_total_num) as TextView
        val total_num = String.format(totalNumFormat!!, electiveBean?.totalCount)
        totalNum.text = Html.fromHtml(total_num)

        holder?.setText(R.id.tv_teacher, electiveBean?.managers)
        holder?.setText(R.id.tv_type, electiveBean?.typeName)

        holder?.setText(
            R.id.tv_time,
            DateHelper.toDashDate(electiveBean?.beginTime) + "~"
                    + DateHelper.toDashDate(electiveBean?.endTime)
        )

        // A null or empty description both become the fallback text.
        holder?.setText(
            R.id.tv_content,
            if (TextUtils.isEmpty(electiveBean?.description)) "该活动没有描述信息" else electiveBean?.description
        )

        val tv_enter = R.id.tv_enter
        // The button label is reset to "取消报名" on every bind, and the failure branches below change
        // it to "重新报名". Without this reset, a recycled row could keep the old label.
        holder?.setText(tv_enter,"取消报名")
        holder?.addClickListener(tv_enter)

        val status = holder?.getView(R.id.tv_status) as TextView

        // 0 means pending and hides the button. 1 splits by auditStatus. 2 to 5 are listed
        // failures that offer "重新报名". Any other value shows an unknown-failure message.
        when (electiveBean.sigUpResult) {
            0 -> {
                status.text = statusMessages[electiveBean.sigUpResult]
                holder.setVisible(tv_enter, false)
                status.setCompoundDrawables(
                    ResHelper.getDrawable(
                        mContext,
                        R.drawable.icon_sma_time
                    ), null, null, null
                )
                status.setTextColor(mContext.resources.getColor(R.color.color_elective_ffa517))
            }
            1 -> {
                // auditStatus 1 means waiting for review and 2 means approved, and both keep
                // "取消报名" visible. 3 means rejected and switches the button to "重新报名".
                if (electiveBean.auditStatus == 1) {
                    holder.setVisible(tv_enter, true)
                    status.text = "已报名，等待审核"
                    status.setCompoundDrawables(
                        ResHelper.getDrawable(
                            mContext,
                            R.drawable.icon_sma_time
                        ), null, null, null
                    )
                    status.setTextColor(mContext.resources.getColor(R.color.color_elective_ffa517))
                } else if (electiveBean.auditStatus == 2) {
                    holder.setVisible(tv_enter, true)
                    status.text = "已报名，审核通过"
                    status.setCompoundDrawables(
                        ResHelper.getDrawable(
                            mContext,
                            R.drawable.icon_g_adopt
                        ), null, null, null
                    )
                    status.setTextColor(mContext.resources.getColor(R.color.colorPrimary))
                } else if (electiveBean.auditStatus == 3) {
                    // The reason in auditDecription is appended after the comma, or nothing when
                    // it is empty.
                    status.text = "已报名，审核不通过," + if (TextUtils.isEmpty(electiveBean.auditDecription)) "" else electiveBean.auditDecription
                    holder.setVisible(tv_enter, true)
                    holder.setText(tv_enter, "重新报名")
                    status.setCompoundDrawables(
                        ResHelper.getDrawable(
                            mContext,
                            R.drawable.icon_r_noadopt
                        ), null, null, null
                    )
                    status.setTextColor(mContext.resources.getColor(R.color.color_elective_fc663d))
                }

            }
            2 -> {
                holder.setVisible(tv_enter, true)
                holder.setText(tv_enter, "重新报名")
                // The "?" is replaced with typeName. For example, typeName "美术" turns the entry-2
                // message into one naming that category. typeName has to be non-null for replace.
                val youveMsg = statusMessages[electiveBean.sigUpResult]
                if (youveMsg.contains("?")) {
                    status.text = youveMsg.replace("?", electiveBean.typeName)
                } else {
                    status.text = youveMsg
                }
                status.setCompoundDrawables(
                    ResHelper.getDrawable(
                        mContext,
                        R.drawable.icon_r_noadopt
                    ), null, null, null
                )
                status.setTextColor(mContext.resources.getColor(R.color.color_elective_fc663d))
            }
            // These results show their fixed message from statusMessages at the same index.
            3, 4, 5 -> {
                holder.setVisible(tv_enter, true)
                holder.setText(tv_enter, "重新报名")
                status.text = statusMessages[electiveBean.sigUpResult]
                status.setCompoundDrawables(
                    ResHelper.getDrawable(
                        mContext,
                        R.drawable.icon_r_noadopt
                    ), null, null, null
                )
                status.setTextColor(mContext.resources.getColor(R.color.color_elective_fc663d))
            }
            else -> {
                // Covers every value outside 0 to 5, including negative ones, so that no
                // statusMessages lookup goes out of range.
                holder.setVisible(tv_enter, true)
                holder.setText(tv_enter, "重新报名")
                status.text = "报名失败!状态未知!"
                status.setCompoundDrawables(
                    ResHelper.getDrawable(mContext, R.drawable.icon_r_noadopt),
                    null,
                    null,
                    null
                )
                status.setTextColor(mContext.resources.getColor(R.color.color_elective_fc663d))
            }
        }

    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_elective


    }
}
