/*
 * Shows ClassAnalysisDetailBean records as data-binding rows that describe one evaluation of a
 * student. Each row has an avatar, a title from buildDescription, a signed score badge, the index
 * name, the date, a remark and media attachments. bindView does nothing unless the binding is an
 * ItemClassAnalysisDetailByStudentBinding. For level-3 indices the title carries the parent, or
 * indexName when there is no parent, and tvIndex carries the child.
 */
package com.albevik.growthcompass4.report.adapter

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import app.helper.image.ImageLoader
import com.albevik.base.base.vm.BaseBindingViewHolder
import com.albevik.base.base.vm.BaseRecyclerViewBindingAdapter
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.bean.ClassAnalysisDetailBean
import com.albevik.growthcompass4.report.databinding.ItemClassAnalysisDetailByStudentBinding

class ClassDatasAnalysisDetailByStudentAdapter(datas:MutableList<ClassAnalysisDetailBean>?): BaseRecyclerViewBindingAdapter<ClassAnalysisDetailBean, BaseBindingViewHolder>(datas) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_class_analysis_detail_by_student
    }

    override fun bindView(holder: BaseBindingViewHolder, binding: ViewDataBinding?, t: ClassAnalysisDetailBean, position: Int) {
        if (binding is ItemClassAnalysisDetailByStudentBinding) {
            ImageLoader.getInstance().loadImage(mContext,t?.studentPhoto,binding.ivHead,com.albevik.base.R.drawable.icon_default_head_elective)
            binding.tvTitle.text=buildDescription(t!!)
            // 成长指标评分
            if (t?.score!! <0){
                // The split by sign matches the class detail rows: -3 shows as "-3" on
                // score_shape_less, while 0 and 5 show as "+0" and "+5" on score_shape_plus. The
                // tvIndex colour follows the same split.
                binding.tvScore.text=t.score.toString()
                binding.tvScore.setBackgroundResource(R.drawable.score_shape_less)
                binding.tvIndex.setTextColor(binding.tvIndex.context.resources.getColor(R.color.color_ff671d))
            }else{
                binding.tvScore.text="+"+t.score
                binding.tvScore.setBackgroundResource(R.drawable.score_shape_plus)
                binding.tvIndex.setTextColor(binding.tvIndex.context.resources.getColor(R.color.color_14d089))
            }
            binding.tvIndex.text=if (t.indexClassify==3){
                // At level 3, tvIndex is blank when parentName is null or empty, because the title
                // then already carries indexName; with a parent it shows indexName. At any other
                // level it shows indexName.
                if (t.parentName?.let { it1 -> it1.isEmpty() } != false) "" else t.indexName
            } else t.indexName
            // pjrq is shown exactly as stored, with no DateHelper formatting applied.
            binding.tvTime.text=t.pjrq
            binding.tvRemark.text=t.remark
            binding.tvRemark.visibility=if (t.remark.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (mContext is AppCompatActivity){
                (mContext as AppCompatActivity).lifecycle.addObserver(binding.mediaView)
            }
            binding.mediaView.setHasAdded(false)
            binding.mediaView.setAttachments(t.attachments)
        }

    }
   /**
    * Joins userName, a fixed verb phrase, studentName (empty when null), a space and one index
    * name. At level 3 the index is parentName, or indexName when parentName is null or empty; at
    * any other level it is indexName. userName is appended as is, so a null userName gives the
    * text null.
    */
   fun buildDescription(t: ClassAnalysisDetailBean): StringBuilder {
       val description=StringBuilder()
       description.append(t.userName)
       description.append(" 评价了 ")
       description.append(t.studentName?:"")
       description.append(" ")
       if (t.indexClassify==3){
           description.append(if (t.parentName?.let { it.isEmpty() } != false) t.indexName else t.parentName)
       }else{
           description.append(t.indexName)
       }
       return description
   }

}
