/*
 * Binds a parent's homework items: a course title with a per-subject background, the content, the
 * deadline, teacher attachments and a status button. The button's style and text follow ZYWCQK: 1
 * and 2 get the filled style with their own labels, and any other value gets the completed style.
 * A second block shows the submitted attachments, grade, remark and reviewer, and it is visible
 * only when ZYWCQK is not 1 and TJNR is not 1. setFinishedHidden toggles the status button between
 * visible and invisible, and the change appears on the next bind.
 */
package com.albevik.growthcompass4.homework.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.util.DateHelper
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.common.Commons
import com.albevik.base.widget.MediaRecyclerView
import com.albevik.growthcompass4.homework.R
import com.albevik.growthcompass4.homework.bean.HomeworkParentInfo

/**
 *
 *  作业列表适配器
 */
class HomeworkListByParentAdapter(datas: List<HomeworkParentInfo>) :
    BaseRecyclerViewAdapter<HomeworkParentInfo, BaseViewHolder>(datas) {

    /**
     * When true, the status button is made INVISIBLE, so it still keeps its space in the row.
     */
    private var finishedHidden :Boolean=false
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_homework_parent_item
    }

    override fun bindView(
        holder: BaseViewHolder,
        info: HomeworkParentInfo,
        i: Int) {
        val tvCourseName = holder.getView(R.id.courseName) as TextView
       setCourseTitleBackground(info.KCMC,tvCourseName)
        holder.setText(R.id.courseContent, info.ZYNR)
        holder.setText(R.id.courseDeadTime, "作业截止时间:${info.ZYTJJZRQ}")
        val mediaRecyclerView = holder.getView(R.id.mediaRecyclerView) as MediaRecyclerView
        // The media view is added as a lifecycle observer of the activity. A LifecycleRegistry
        // ignores a repeated add of the same observer, so rebinding a recycled view does not
        // register it twice. No observer is added when the context is not an AppCompatActivity.
        if(mContext is AppCompatActivity){
            (mContext as AppCompatActivity).lifecycle.addObserver(mediaRecyclerView)
        }
        mediaRecyclerView.setAttachments(info.fjList)
        holder.setVisible(R.id.mediaRecyclerView, !info.fjList.isNullOrEmpty())
        //根据作业完成情况设置显示文本
        val finishTv = holder.getView(R.id.finished) as TextView
        finishTv.visibility=if(finishedHidden)  View.INVISIBLE else View.VISIBLE
        if(info.ZYWCQK==1){
            finishTv.setBackgroundResource(R.drawable.shape_homework_finish)
            finishTv.setTextColor(Color.WHITE)
            finishTv.text="确认完成"
        } else if(info.ZYWCQK==2) {
            finishTv.setBackgroundResource(R.drawable.shape_homework_finish)
            finishTv.text="重新提交"
            finishTv.setTextColor(Color.WHITE)
        } else{
            finishTv.setBackgroundColor(Color.WHITE)
            finishTv.setTextColor(mContext.resources.getColor(R.color.color_t))
            // With an empty or null DJ the text reads "已完成;等待老师评价". Otherwise it reads "已完成;" and
            // the grade appears in tvLevel instead.
            finishTv.text ="已完成;${if(TextUtils.isEmpty(info.DJ)) "等待老师评价" else ""}"
        }
        //设置已完成事件监听
        holder.addClickListener(R.id.finished)
        // `and` is Kotlin's non-short-circuit Boolean and. For example, ZYWCQK 3 with TJNR 0 shows
        // the block, while ZYWCQK 1 hides it regardless of TJNR.
        holder.setVisible(R.id.llFinish,((info.ZYWCQK!=1) and (info.TJNR!=1)))
        val fjRecyclerView = holder.getView(R.id.fjRecyclerView) as  MediaRecyclerView
        if(mContext is AppCompatActivity){
            (mContext as AppCompatActivity).lifecycle.addObserver(fjRecyclerView)
        }
        fjRecyclerView.setAttachments(info.WCFjList)
        holder.setVisible(R.id.fjRecyclerView, !(info.WCFjList.isNullOrEmpty()))
        holder.setText(R.id.tvLevel,"作业评价:"+if(!TextUtils.isEmpty(info.DJ)) info.DJ  else "等待老师评价")
        // A null SHBZ would produce the text "null", but the next line hides the view because
        // TextUtils.isEmpty treats null as empty.
        holder.setText(R.id.tvRemark,"作业评语:"+info.SHBZ)
        holder.setVisible(R.id.tvRemark, !TextUtils.isEmpty(info.SHBZ))
       // The reviewer line is visible only for ZYWCQK 3 with a non-empty ZYSHR.
       holder.setVisible(R.id.tvTime,(info.ZYWCQK==3) and (!info.ZYSHR.isNullOrEmpty()))
        Commons.getInstance().getTeachEntity(info.ZYSHR){ it->
            holder.setText(R.id.tvTime,it.name+" "+ DateHelper.toDashDate(info.SHRQ))
        }

    }

    /**
     * Matches exact subject strings. Any other name, including null, gets title_other.
     */
    fun setCourseTitleBackground(courseName:String?, view: TextView){
        view.setTextColor(mContext.resources.getColor(R.color.colorWhite))
        view.text = courseName
        when (courseName) {
            "语文" -> {
                view.setBackgroundResource(R.drawable.title_chinese)
            }
            "数学" -> {
                view.setBackgroundResource(R.drawable.title_math)
            }
            "英语" -> {
                view.setBackgroundResource(R.drawable.title_english)
            }
              else -> {
                view.setBackgroundResource(R.drawable.title_other)
            }
        }
    }

    fun setFinishedHidden(hidden:Boolean){
        this.finishedHidden=hidden
    }
}
