/*
 * Shows a timeline of score records grouped under friendly time headers. A header appears on the
 * first row and wherever a row's friendly time differs from the row above. Each row shows a signed
 * score on a dot background chosen by sign, a title from parentName, hdmc, courseName and xq, and
 * the hour and minute. An optional description and attachments follow; the attachments view is
 * registered as a lifecycle observer of the hosting activity.
 */
package com.albevik.parent.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.util.DateHelper
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.utils.SizeUtils
import com.zenlavex.lib.utils.TimeUtils
import com.albevik.base.widget.MediaRecyclerView
import com.albevik.parent.R
import com.albevik.parent.bean.WeldaViaBean

class WeldaViaAdapter(datas: MutableList<WeldaViaBean>) : BaseRecyclerViewAdapter<WeldaViaBean, BaseViewHolder>(datas) {
    @SuppressLint("SimpleDateFormat")
    override fun bindView(holder: BaseViewHolder, bean: WeldaViaBean, position: Int) {
        val view = holder.getView<TextView>(R.id.line)
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        // Only the first row's line gets an 18 dp top margin; others reset it to 0 because holders
        // are recycled.
        if(position==0){
            params.topMargin = SizeUtils.dp2px(18f)
        }else{
            params.topMargin = 0
        }
        view.layoutParams = params

        val showTime = TimeUtils.getFriendlyTimeSpanByNow(bean.fssj, DateHelper.dateTimeFormat)
        holder.setText(R.id.tvTime, showTime)
        if(position==0){
            holder.setVisible(R.id.groupTime,true)
        }else{
            // Compares with the previous row's label, so consecutive rows with the same friendly
            // time share one header.
            val showTimeBefore = TimeUtils.getFriendlyTimeSpanByNow(mDatas[position - 1].fssj, DateHelper.dateTimeFormat)
            holder.setVisible(R.id.groupTime,showTimeBefore != showTime)
        }
        val tvScore = holder.getView<TextView>(R.id.tvScore)

        // Negative scores use the subtraction dot; zero and positive use the normal one.
        tvScore.setBackgroundResource(if(bean.df<0) R.drawable.dot_big_sub else R.drawable.dot_big)

        val df = String.format("%.2f", bean.df)
        // Only positive scores get a plus sign: 3 gives "+3.00", 0 gives "0.00", -2 gives "-2.00".
        val scoreStr = if (bean.df == 0.0 || bean.df < 0) {
            "$df"
        } else {
            "+$df"
        }
        tvScore.text = scoreStr
        val type = StringBuilder()
        // parentName is left out when equal to hdmc: parent "P", hdmc "A", course "C" give
        // "P-A-C"; parent and hdmc both "A" give "A-C".
        if(!TextUtils.isEmpty(bean.parentName)&&bean.parentName!=bean.hdmc){
            type.append(bean.parentName)
            type.append("-")
        }
        if(!TextUtils.isEmpty(bean.hdmc)){
            type.append(bean.hdmc)
        }
        if(!TextUtils.isEmpty(bean.courseName)){
            type.append("-")
            type.append(bean.courseName)
        }
        // xq follows after three tabs; a null xq adds nothing after them.
        type.append("\t\t\t").append(bean.xq ?: "")
        holder.setText(R.id.tvTitle,type.toString())

        holder.setText(R.id.createTime,DateHelper.toHourMinute(bean.fssj))

        holder.setText(R.id.tvContent,bean.ms)
        // Hides the description view when ms is null or empty.
        holder.setVisible(R.id.tvContent,!bean.ms.isNullOrEmpty())
        val mediaRecyclerView = holder.getView<MediaRecyclerView>(R.id.mediaRecyclerView)
        mediaRecyclerView.setHasAdded(false)
        mediaRecyclerView.setAttachments(bean.getFJList())

        // Runs on every bind; the lifecycle registry ignores an observer that is already added, so
        // rebinding the same view does not register it twice.
        observeLifecycle(mediaRecyclerView)
        holder.setVisible(R.id.mediaRecyclerView,!bean.getFJList().isNullOrEmpty())
    }

    fun observeLifecycle(mediaRecyclerView:MediaRecyclerView){
        // Registers only when the context is a FragmentActivity or a Fragment; any other context
        // leaves the view unobserved.
        if(mContext is FragmentActivity){
            (mContext as FragmentActivity).lifecycle.addObserver(mediaRecyclerView)
        }else if(mContext is Fragment){
            (mContext as Fragment).lifecycle.addObserver(mediaRecyclerView)
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_record_tree
    }
}
