/*
 * Binds student rows for a teacher's plan detail view. tabIndex and displayMode are set by the
 * caller before binding, and they decide whether the completion time, the praise icon and the
 * count line appear, and what colour and number the count line uses.
 */
package com.albevik.growthcompass4.plan.adapter

import android.text.TextUtils
import android.widget.TextView
import app.util.AvatarLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.widget.view.CircleImageView
import com.albevik.growthcompass4.plan.R
import com.albevik.growthcompass4.plan.bean.PlanCompletionBean

class PlanTeacherDetailAdapter(datas: MutableList<PlanCompletionBean>)
    : BaseRecyclerViewAdapter<PlanCompletionBean, BaseViewHolder>(datas) {
    var tabIndex=-1
    var displayMode=1
    override fun bindView(holder: BaseViewHolder, bean: PlanCompletionBean, position: Int) {
        AvatarLoader.loadStudentAvatarWithContext(mContext, bean.zp,
            holder.getView(R.id.studentHead) as CircleImageView, 1)
        holder.setText(R.id.studentName,bean.xsxm)
        holder.setText(R.id.planTag,bean.wcnr)
        holder.setVisible(R.id.planTag,!TextUtils.isEmpty(bean.wcnr))

        // Tab 2 hides the time first. Otherwise displayMode 1 shows it, and in any other case no
        // visibility call is made on it.
        when{
            tabIndex==2->{
                holder.setVisible(R.id.complateTime,false)
            }
            displayMode==1->holder.setVisible(R.id.complateTime,true)
        }
        if (tabIndex==0){
            // The praise icon shows only on tab 0, and only when jshd equals 1.
            holder.setVisible(R.id.ivPrase,bean.jshd==1)
        }else{
            holder.setVisible(R.id.ivPrase,false)
        }
        holder.setText(R.id.complateTime,bean.wcrq)
        // The count line shows only in displayMode 1 and never on tab 0.
        holder.setVisible(R.id.tvPlanCount,displayMode==1&&tabIndex!=0)
        val tvPlanCount=holder.getView(R.id.tvPlanCount) as TextView
        // Tab 1 shows the delayed count in yellow. Other tabs show total minus delayed minus
        // finished in red, so 10, 2 and 5 give 3.
        if (tabIndex==1){
            tvPlanCount.setTextColor(mContext.resources.getColor(R.color.yellow_exchange))
            tvPlanCount.text="延时完成${bean.delayCount}次"
        }else{
            tvPlanCount.setTextColor(mContext.resources.getColor(R.color.red))
            tvPlanCount.text="未完成${bean.totalCount-bean.delayCount-bean.finishCount}次"
        }


    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_plan_teacher_detail
    }
}
