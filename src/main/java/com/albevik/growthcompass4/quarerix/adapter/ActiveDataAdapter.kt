/*
 * Picks one of four row layouts for report activity data and fills it. getItemViewType maps each
 * bean's dataType, and for some types isHome, to a private view-type constant. getLayoutId turns
 * that constant into a layout, and bindView reads the same constant back from the holder to choose
 * the bind method. The three switches must therefore stay in step.
 */
package com.albevik.growthcompass4.quarerix.adapter

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.quarerix.bean.ReportActiveDataBean
import com.albevik.growthcompass4.grwothreport.R

class ActiveDataAdapter(datas: MutableList<ReportActiveDataBean>):BaseRecyclerViewAdapter<ReportActiveDataBean,BaseViewHolder>(datas) {

    /**
     * These values are only keys shared by the three switches, so they need to differ from each
     * other but carry no other meaning.
     */
    private val commentViewType = 774
    private val activeViewType = 1795
    private val homeViewType = 788
    private val sportViewType = 1025

    override fun getLayoutId(viewType: Int): Int {
        return when(viewType){
            commentViewType->{
                R.layout.item_gr_comment
            }
            homeViewType->{
                R.layout.item_gc_active_home
            }
            activeViewType->{
                R.layout.item_gc_active
            }
            sportViewType->{
                R.layout.item_gc_sport
            }
            else -> {//default
                R.layout.item_gc_active
            }
        }
    }

    override fun bindView(holder: BaseViewHolder, bean: ReportActiveDataBean, position: Int) {
        val itemType = holder.itemViewType
        if(itemType == commentViewType){
            bindCommentItem(holder,bean)
        }else if(itemType == homeViewType){
            bindHomeActiveItem(holder,bean)
        }else if(itemType == activeViewType){
            bindActiveItem(holder,bean)
        }else if(itemType == sportViewType){
            bindSportItem(holder,bean)
        }else{//default
            bindActiveItem(holder,bean)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val bean = mDatas[position]
        // For example, dataType 3 with isHome true gives homeViewType and the item_gc_active_home
        // layout. dataType 1 gives the comment row, 7 or 8 gives the sport row, and an unlisted
        // type such as 15 falls back to the plain active row.
        return when(bean.dataType){
            0,
            2,
            3,
            4,
            5,
            6,
            9,
            10,
            11,
            12,
            13,
            14->{
                if(bean.isHome){
                    return homeViewType
                }else{
                    activeViewType
                }
            }
            1->{
                commentViewType
            }
            7,
            8->{
                sportViewType
            }
            else ->{//default
                activeViewType
            }
        }
    }

    private fun bindCommentItem(holder: BaseViewHolder, bean:ReportActiveDataBean){
        holder.setText(R.id.tvCommentTitle,bean.name)
        holder.setText(R.id.tvCommentContent,bean.content)
    }

    /**
     * The level label is hidden when level is null or empty, so such rows show only the name.
     */
    private fun bindActiveItem(holder: BaseViewHolder, bean:ReportActiveDataBean){
        holder.setText(R.id.tvActiveName,bean.name)
        holder.setText(R.id.tvLevel,bean.level)
        holder.setVisible(R.id.tvLevel,!bean.level.isNullOrEmpty())
    }

    private fun bindHomeActiveItem(holder: BaseViewHolder, bean:ReportActiveDataBean){
        holder.setText(R.id.tvActiveName,bean.name)
        holder.setText(R.id.tvLevel,bean.level)
        holder.setVisible(R.id.tvLevel,!bean.level.isNullOrEmpty())
    }

    /**
     * The sport layout reuses level as its time text and content as its third field.
     */
    private fun bindSportItem(holder: BaseViewHolder, bean:ReportActiveDataBean){
        holder.setText(R.id.tvName,bean.name)
        holder.setText(R.id.tvTime,bean.level)
        holder.setText(R.id.tvOver,bean.content)
    }
}
