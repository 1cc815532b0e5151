/*
 * Shows ClassAnalysisDetailBean evaluation records, each as one row. Two index-name lines are
 * chosen by indexClassify. The score badge and the name colour depend on the score's sign, and the
 * row also shows the evaluator with the date, an optional remark and the media attachments. When
 * mContext is an AppCompatActivity, the media view is added as an observer of its lifecycle before
 * it receives the attachments.
 */
package com.albevik.growthcompass4.report.adapter

import android.text.TextUtils
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.util.DateHelper
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.widget.MediaRecyclerView
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.bean.ClassAnalysisDetailBean

class ClassDatasAnalysisDetailAdapter(datas:MutableList<ClassAnalysisDetailBean>?): BaseRecyclerViewAdapter<ClassAnalysisDetailBean, BaseViewHolder>(datas) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_class_analysis_detail

    }

    override fun bindView(holder: BaseViewHolder, info: ClassAnalysisDetailBean, position: Int) {
        val pIndexName = holder?.getView(R.id.pIndexName) as TextView
        // At level 3 the top line shows parentName, falling back to indexName when parentName is
        // null or empty. Any other classify value shows indexName.
        pIndexName.text=when(info?.indexClassify){
            3->{
                //成长指标三级的情况 父级指标
                when{
                    TextUtils.isEmpty(info.parentName) ->info.indexName
                    else ->info.parentName
                }
            }
           else->{
               //成长指标二级
               info?.indexName
           }
        }

        val indexScore = holder.getView(R.id.indexScore) as TextView
        val indexName = holder.getView(R.id.indexName) as TextView
        // This line complements the top line. At level 3 with a parent it shows indexName; at
        // level 3 without a parent it stays blank, because the top line already holds indexName.
        // At any other level it shows parentName.
        indexName.text=when(info?.indexClassify){
            3->{
                //成长指标三级的情况 当前指标
                when {
                    TextUtils.isEmpty(info.parentName) ->""
                    else ->info.indexName
                }
            }
            else->{
                //成长指标二级
                info?.parentName
            }
        }

        // 成长指标评分
        if (info?.score!! <0){
            // A negative score keeps its own minus sign: -2 shows as "-2" on score_shape_less with
            // color_ff671d for the name. Zero and positive scores take the else branch and get a
            // leading plus, so 0 shows as "+0" and 3 as "+3" on score_shape_plus with
            // color_14d089.
            indexScore.text=info.score.toString()
            indexScore.setBackgroundResource(R.drawable.score_shape_less)
            indexName.setTextColor(mContext.resources.getColor(R.color.color_ff671d))
        }else{
            indexScore.text="+"+info.score
            indexScore.setBackgroundResource(R.drawable.score_shape_plus)
            indexName.setTextColor(mContext.resources.getColor(R.color.color_14d089))
        }
        //评价人 + 评价时间
        holder.setText(R.id.evalutionTime,(info.userName ?: "")+"\t\t"+DateHelper.toDashDate(info.pjrq))

        //文字
        val evalutionContent = R.id.evalutionContent
        // The remark is always set, and the view is then hidden when the remark is null or empty.
        holder.setText(evalutionContent,info.remark)
        holder.setVisible(evalutionContent,!TextUtils.isEmpty(info.remark))

//      资源
        val mediaView = holder.getView(R.id.mediaView) as MediaRecyclerView
        val context = mContext
        // When mContext is not an AppCompatActivity, no lifecycle observer is added and only the
        // attachments are set.
        if (context is AppCompatActivity){
            context.lifecycle.addObserver(mediaView)
        }
        mediaView.setHasAdded(false)
        mediaView.setAttachments(info.attachments)

    }

}
