/*
 * Binds one row per student in a class score list, with names and four scores set as text and
 * `displayMode` picking which partial scores show. The class name comes from one shared field
 * rather than from each row's data. `updateData` is the entry point for a new list, because it
 * replaces that shared class name before handing the list to the base adapter's notify.
 */
package com.albevik.growthcompass4.report.adapter

import android.widget.TextView
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.bean.ReportStarPersonalInfo

/**
 * 个人统计适配器
 * 1.自评
 * 2.他评
 * 3.自评 - 他评
 * 4.师评
 * 5.自评 - 师评
 * 6.师评 - 他评
 * 7.自评 - 师评 - 他评
 */
class ReportStarClassAdapter (datas: MutableList<ReportStarPersonalInfo>)
    : BaseRecyclerViewAdapter<ReportStarPersonalInfo, BaseViewHolder>(datas) {

    /**
     * Read as bit flags, which the cases below follow: 1 is selfScore, 2 is hpScore and 4 is
     * zpScore. So 6 = 4 + 2 shows zpScore and hpScore, and the default 7 shows all three. Values
     * outside 1 to 7 leave visibility as it is.
     */
    var displayMode = 7
    /**
     * Only the value 2 hides the class name; any other value shows it.
     */
    var nameMode = 1
    private var className:String ?= null

    /**
     * The name is stored before notify, so rows bound after it read the new value. A null name is
     * passed straight to every row's className text.
     */
    fun updateData(datas:MutableList<ReportStarPersonalInfo>,className:String?){
        this.className = className
        super.notify(datas)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_report_star_class
    }

    override fun bindView(holder: BaseViewHolder, info: ReportStarPersonalInfo, position: Int) {
        holder.setText(R.id.personalName, info.xsxm)
        holder.setText(R.id.className, className)
        holder.setVisible(R.id.className,nameMode != 2)

        holder.setText(R.id.zpScore,info.zp.toString())
        holder.setText(R.id.selfScore,info.zip.toString())
        holder.setText(R.id.hpScore,info.hp.toString())
        holder.setText(R.id.totalScore,info.zs.toString())

        holder.getView<TextView>(R.id.advanceName).text = info.jjmc

        // The `jjmc` text is always set, but the view is shown only when `jjjl` equals 1.
        holder.setVisible(R.id.advanceName,info.jjjl == 1)

        when (displayMode) {
            1 -> {
                holder.setVisible(R.id.selfScore, true)
                holder.setVisible(R.id.zpScore, false)
                holder.setVisible(R.id.hpScore, false)
            }
            2 -> {
                holder.setVisible(R.id.selfScore, false)
                holder.setVisible(R.id.zpScore, false)
                holder.setVisible(R.id.hpScore, true)
            }
            3 -> {
                holder.setVisible(R.id.selfScore, true)
                holder.setVisible(R.id.zpScore, false)
                holder.setVisible(R.id.hpScore, true)
            }
            4 -> {
                holder.setVisible(R.id.selfScore, false)
                holder.setVisible(R.id.zpScore, true)
                holder.setVisible(R.id.hpScore, false)
            }
            5 -> {
                holder.setVisible(R.id.selfScore, true)
                holder.setVisible(R.id.zpScore, true)
                holder.setVisible(R.id.hpScore, false)
            }
            6 -> {
                holder.setVisible(R.id.selfScore, false)
                holder.setVisible(R.id.zpScore, true)
                holder.setVisible(R.id.hpScore, true)
            }
            7 -> {
                holder.setVisible(R.id.selfScore, true)
                holder.setVisible(R.id.zpScore, true)
                holder.setVisible(R.id.hpScore, true)
            }
        }
    }

}
