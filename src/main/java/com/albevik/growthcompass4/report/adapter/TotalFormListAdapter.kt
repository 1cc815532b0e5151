/*
 * Shows a ranking of TotalFormBean rows with rank, name, score and avatar, and marks the top three
 * with medals. Assigning activityCode reorders mDatas in place. With no code or code "0" the rows
 * sort by df. Otherwise they sort by tempScore, the sum of df over each row's activities that
 * match that code. bindView shows the matching score, and refreshWithMode switches the avatar
 * style before rebinding.
 */
package com.albevik.growthcompass4.report.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.util.AvatarLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.entity.MenuType
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.bean.TotalFormBean
import java.text.DecimalFormat
import kotlin.comparisons.compareValues

/**
 * @description 栏目统计排行列表
 */
class TotalFormListAdapter(datas: List<TotalFormBean>?) : BaseRecyclerViewAdapter<TotalFormBean, BaseViewHolder>(
    datas
) {
    /**
     * @desc 当前活动类型
     */
    var activityCode: String? = null
        set(value) {
            // Sorting happens on assignment, so the ranks shown follow the list as it was when
            // activityCode was last set.
            field = value
            sequenceList(field)
        }

    /**
     * 头像显示方式（1：按性别加载用户头像）
     */
    private var displayMode: Int = 1

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_total_form
    }

    override fun bindView(holder: BaseViewHolder, bean: TotalFormBean, position: Int) {
        // The rank is the row position, so it reflects the order left by the last sort; tied rows
        // keep their earlier relative order because the sort is stable.
        holder.setText(R.id.tvOrder, "${position + 1}")
        holder.getView<TextView>(R.id.tvName).text = bean.name ?: ""
        //判定当前列表展示的内容，并加以区分相关的活动、评价、榜样事件等的得分数据
        holder.setText(R.id.tvScore,DecimalFormat("#.##").format(calculateScore(bean)))

        //用户身份和学生头像相关展示
        if(displayMode == 1) {
            //动态设置头像
            AvatarLoader.loadStudentAvatarWithContext(mContext, bean.path, holder.getView(R.id.ivHead), bean.gender)
        }else{
            //动态设置头像
            AvatarLoader.loadDefaultGroupIcon(mContext, bean.path, holder.getView(R.id.ivHead))
        }

        // Every branch sets visibility because holders are reused; rows past the third keep the
        // space but show no medal.
        holder.getView<ImageView>(R.id.ivHeadBg).apply {
            when(position) {
                0-> {
                    setImageResource(R.drawable.icon_total_formfirst)
                    visibility = View.VISIBLE
                }
                1-> {
                    setImageResource(R.drawable.icon_total_formsecond)
                    visibility = View.VISIBLE
                }
                2-> {
                    visibility = View.VISIBLE
                    setImageResource(R.drawable.icon_total_formthird)
                }
                else -> {
                    visibility = View.INVISIBLE
                    setImageResource(R.drawable.icon_total_formthird)
                }
            }
        }
    }

    /**
     * 切换显示头像显示模式
     */
    fun refreshWithMode(datas:MutableList<TotalFormBean>,type:Int){
        // The mode is set before notify so the rebinding pass uses it: 1 loads a gender-based
        // student avatar, and any other value loads the default group icon.
        displayMode = type
        notify(datas)
    }


    /**
     * 活动切换之后的排序问题对应的不同分数处理
     * @param activityName String?
     */
    private fun sequenceList(activityName: String?) {
        if (activityName.isNullOrEmpty() || activityCode == "0") {
            //按DF降序，只有一个时不进行排序
            if (mDatas.size > 1)
                mDatas.sortWith(ScoreDescComparator())
        } else {
            // 获取筛选得分::这个数据包含所有的活动
            mDatas.forEach { totalFormBean ->
                //重置临时分数：筛选的分数
                totalFormBean.tempScore = 0.0
                //将选中的fid和所有学生的活动Fid匹配，相同则添加
                totalFormBean.activiList.filter { it.activeId == MenuType.findTypeByCode(activityCode) }.forEach { info ->
                    totalFormBean.tempScore += info.df
                }
            }
            //按TempScore降序排序：如果只有一个，不进行排序
            if (mDatas.size > 1) {
                // Example: matching activities with df 2.0 and 3.5, plus a non-matching one with
                // 4.0, give a tempScore of 5.5, and the rows then sort by that value.
                mDatas.sortWith(TempScoreDescComparator())
            }
        }
        notifyDataSetChanged()
    }

    /**
     * 根据列表内容区分相关的活动、评价、榜样事件等的得分数据
     */
    private fun calculateScore(bean:TotalFormBean):Double{
        //活动类型为空
        if (activityCode.isNullOrEmpty() || activityCode == "0"){
            // With no activity code or code "0", the row shows the bean's overall df. Any other code shows the
            // matching activities' sum, the same value the sort uses as tempScore.
            return bean.df
        } else {
            var score = 0.0
            bean.activiList.forEach { info ->
                if (MenuType.findTypeByCode(activityCode) == info.activeId){
                    score += info.df
                }
            }
            return score
        }
    }

    /**
     * 默认的比较器：从高到低排列
     */
    class ScoreDescComparator : Comparator<TotalFormBean> {
        override fun compare(o1: TotalFormBean?, o2: TotalFormBean?): Int {
            // The arguments are swapped to sort high to low; a null bean gives a null key, which
            // compareValues treats as smallest, so that bean ends up last.
            return compareValues(o2?.df, o1?.df)
        }
    }

    /**
     * 动态活动类型对应数据：从高到低排列
     */
    class TempScoreDescComparator : Comparator<TotalFormBean> {
        override fun compare(o1: TotalFormBean?, o2: TotalFormBean?): Int {
            // Same descending order as above, keyed on the tempScore that sequenceList fills in.
            return compareValues(o2?.tempScore, o1?.tempScore)
        }
    }
}
