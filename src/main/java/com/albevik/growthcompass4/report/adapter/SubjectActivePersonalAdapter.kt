/*
 * Lists a person's activity summary with two row kinds: activity rows (isActive) showing a logo, a
 * name and a rounded star count, and evaluation rows showing the evaluator, a date, a remark,
 * attachments and a nested index list. getItemViewType chooses the kind, getLayoutId maps it to a
 * layout, and bindView fills that layout. A click listener set here is also kept, so taps in
 * nested lists can report the enclosing row.
 */
package com.albevik.growthcompass4.report.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.DateHelper
import app.helper.image.ImageLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.widget.view.CircleImageView
import com.albevik.base.widget.MediaRecyclerView
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.bean.PersonalSubjectActiveBean

/**
 * @description 活动统计-个人汇总-活动和评价
 */
class SubjectActivePersonalAdapter(datas: List<PersonalSubjectActiveBean>) : BaseRecyclerViewAdapter<PersonalSubjectActiveBean, BaseViewHolder>(datas) {
    val activeViewType = 1795

    private var itemClickListener: BaseRecyclerViewAdapter.OnItemClickListener? = null

    override fun getItemViewType(position: Int): Int {
        if (mDatas[position].isActive){
            return activeViewType
        }
        return super.getItemViewType(position)
    }

    override fun getLayoutId(viewType: Int): Int {
        return if (viewType==activeViewType){
            R.layout.item_subject_active_personal_active
        }else{
            R.layout.item_subject_active_personal
        }
    }

    override fun bindView(holder: BaseViewHolder, bean: PersonalSubjectActiveBean, position: Int) {
        when(holder.itemViewType){
            activeViewType ->{
                ImageLoader.getInstance().loadImage(mContext,bean.activeLogo,holder.getView<CircleImageView>(R.id.ivLogoView),R.drawable.shaky_defaultimg)
                holder.setText(R.id.tvActiveName,bean.activeName)
                holder.getView<TextView>(R.id.tvTotalStar).text = bean.totalStar.toDouble().formatStarScore()
            }
            else ->{
                // Evaluator name and the pjsj date run through DateHelper.toDashDate, separated by
                // two tab characters.
                holder.setText(R.id.evalutionTime,"${bean.pjrxm}\t\t${DateHelper.toDashDate(bean.pjsj)}")
                holder.setText(R.id.evalutionContent,bean.bz)
                holder.setVisible(R.id.evalutionContent,!bean.bz.isNullOrEmpty())
                bindChildRecycler(holder,bean,position)
                holder.getView<MediaRecyclerView>(R.id.mediaView).apply {
                    (mContext as? AppCompatActivity)?.lifecycle?.addObserver(this)
                    hasAdded = false
                    attachments=bean.fjList
                }
                holder.getView<ImageView>(R.id.ivActitveType).apply {
                    setImageResource(
                        when(bean.hdxs){
                        1 ->R.drawable.icon_discuss_self
                            2 ->R.drawable.icon_discuss_mutual
                            else ->R.drawable.icon_discuss_proactive
                        }
                    )
                }
                holder.setVisible(R.id.ivActitveType, false)
            }
        }

    }

    /**
     * 绑定子项
     */
    private fun bindChildRecycler(holder: BaseViewHolder, bean: PersonalSubjectActiveBean, position: Int) {
        // A new layout manager and child adapter are built on every bind; nested scrolling is off
        // so the inner list does not scroll inside the outer one.
        holder.getView<RecyclerView>(R.id.childRecycler).apply {
            layoutManager = LinearLayoutManager(mContext).apply {
                isSmoothScrollbarEnabled = true
                isAutoMeasureEnabled = true
            }
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            isFocusableInTouchMode = false
            adapter = ReportStarPersonalChildAdapter(bean.indexList).apply {
                // A tap on any child item is reported as a tap on this outer row and its bound
                // position; the listener field is read at tap time, so a listener set after
                // binding still receives it.
                setOnItemClickListener(BaseRecyclerViewAdapter.OnItemClickListener { _, _ ->
                    itemClickListener?.onItemClickListener(holder.itemView, position)
                })
            }
        }
    }

    private fun Double.formatStarScore(): SpannableString {
        // Adding 0.5 and then truncating rounds half up for non-negative scores: 3.5 gives "4颗星"
        // and 3.4 gives "3颗星".
        val str = "${this.plus(0.5).toInt()}颗星"
        return SpannableString(str).also {
            val whiteSpan = ForegroundColorSpan(Color.parseColor("#ffba00"))
            val sizeSpan = RelativeSizeSpan(1.2f)
            // Both spans cover every character except the last two, the fixed unit suffix, so only
            // the number is colored and enlarged 1.2 times.
            it.setSpan(whiteSpan, 0, str.length-2, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            it.setSpan(sizeSpan, 0, str.length-2, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }

    /**
     * The listener is kept in a field as well, because the nested child adapters forward their
     * clicks through it.
     */
    override fun setOnItemClickListener(onItemClickListener: BaseRecyclerViewAdapter.OnItemClickListener?) {
        super.setOnItemClickListener(onItemClickListener)
        itemClickListener = onItemClickListener
    }

}
