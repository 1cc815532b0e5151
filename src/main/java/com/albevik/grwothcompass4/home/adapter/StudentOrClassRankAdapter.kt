/*
 * Shows a ranked list of students or classes, numbering rows by position and nesting a horizontal
 * strip of growth icons in each row. The caller supplies the growth systems and the display mode.
 * setGrowthSystems refreshes the rows, while setDisplayMode and setImageTag take effect only at
 * the next bind. filterByGrowth can narrow every row to a single growth system. prepareRankList
 * then picks, stamps and orders the beans each strip shows, and findIcon resolves each bean's
 * image from the matching growth system.
 */
package com.albevik.grwothcompass4.home.adapter

import android.text.TextUtils
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.helper.image.ImageLoader

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.widget.view.CircleImageView
import com.albevik.base.entity.GrowthSystemEntity
import com.albevik.base.entity.GrowthSystemInfo
import com.albevik.grwothcompass4.home.R
import com.albevik.grwothcompass4.home.bean.RankBean
import com.albevik.grwothcompass4.home.bean.RankRoot

class StudentOrClassRankAdapter(datas: List<RankRoot>)
    : BaseRecyclerViewAdapter<RankRoot, BaseViewHolder>(datas)
{
    var growthId: String? = null
    var growthSystemInfos: MutableList<GrowthSystemEntity> = ArrayList()
    private var displayMode = 1
    private var iconTag: String? = null
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_student_rank
    }

    override fun bindView(holder: BaseViewHolder, rankDataBean: RankRoot, position: Int) {
        // Mode 1 shows the avatar and name, and any other mode hides both, though the name text is
        // still set below.
        if(displayMode == 1)
        {
            val headImage = holder.getView<CircleImageView>(R.id.item_student_rank_head)
            ImageLoader.getInstance().loadImage(mContext, rankDataBean.photo, headImage,
                R.drawable.student_bodyimg)
            holder.setVisible(R.id.item_student_rank_head, true)
            holder.setVisible(R.id.item_student_rank_name, true)
        }
        else
        {
            holder.setVisible(R.id.item_student_rank_head, false)
            holder.setVisible(R.id.item_student_rank_name, false)
        }
        holder.setText(R.id.tvNumber, (position + 1).toString())
        holder.getView<TextView>(R.id.item_student_rank_name).text = rankDataBean.memberName
        holder.getView<TextView>(R.id.item_student_rank_class).text = rankDataBean.orgName
        // A new layout manager and nested adapter are built on every bind, so a recycled row gets
        // a fresh strip of icons for its own data.
        val student_rank_recycleview = holder.getView<RecyclerView>(R.id.item_student_rank_recycleview)
        student_rank_recycleview.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false
        )
        val rankImageAdapter = RankImageAdapter(prepareRankList(rankDataBean.getGrowthSystemList()))
        rankImageAdapter.setLabel(iconTag)
        student_rank_recycleview.adapter = rankImageAdapter
    }

    /**
     * With an empty id the given list is shown as it is. Otherwise each root's growth list is
     * replaced in place: it holds one bean with the root's totals when totalStarNumber is above
     * zero, or nothing at all.
     */
    fun filterByGrowth(growthId: String?, datas: List<RankRoot>) {
        this.growthId = growthId
        if (TextUtils.isEmpty(growthId)) {
            mDatas = datas
        } else {
            datas.forEach { root ->
                val rankList = ArrayList<RankBean>()
                if (root.totalStarNumber > 0) {
                    val rankBean = RankBean().apply {
                        this.growthId = growthId
                        this.totalScore = root.totalScore
                        this.count = root.totalStarNumber
                        // isStandard is copied from the root's entry for the same growth system,
                        // or is 0 when no entry matches.
                        this.isStandard = root.getGrowthSystemList().firstOrNull { it.growthId == growthId }?.isStandard ?: 0
                    }
                    rankList.add(rankBean)
                }
                root.setGrowthSystemList(rankList)
            }
            mDatas = datas
        }
        this.notifyDataSetChanged()
    }


    private fun findIcon(growthId: String?, count: Int): String? {
        val growthSystem =
            growthSystemInfos.firstOrNull { it.id == growthId }
        return when(displayMode)
        {
            // Mode 3: advance image once count reaches advanceCount, otherwise the logo
            3 ->
            {
                // Without a matching system advanceCount is 0, so a non-negative count takes the
                // advanceImage branch, which is then null.
                var advanceCount= growthSystem?.advanceCount ?: 0
                if(count >= advanceCount) {
                    growthSystem?.advanceImage
                } else {
                    growthSystem?.logo
                }
            }
            else -> {
                // The level list is sorted in place, descending by levelCount. The first level
                // with levelCount at or below count is then the highest one reached, and the
                // return inside run exits findIcon. Example: levels 0, 5 and 10 with count 7 give
                // the level-5 icon; a count below every level gets the last (lowest) level's icon.
                var levelList = growthSystem?.levelList
                if(levelList != null && levelList.size > 1)
                {
                    levelList.sortWith(LevelCountComparator())
                }
                levelList?.run {
                    for (level in this)
                    {
                        if(count >= level.levelCount)
                        {
                            return level.levelIcon
                        }
                    }
                }
                levelList?.lastOrNull()?.levelIcon
            }
        }
    }

    class LevelCountComparator : Comparator<GrowthSystemInfo>
    {
        override fun compare(level1 : GrowthSystemInfo, level2 : GrowthSystemInfo): Int {
            return level2.levelCount.compareTo(level1.levelCount)
        }
    }
    class OrderNumComparator : Comparator<RankBean>
    {
        override fun compare(rank1 : RankBean, rank2 : RankBean): Int {
            return rank1.orderNum.compareTo(rank2.orderNum)
        }
    }

    /**
     * Sets each bean's logo. With no growthId filter it keeps every bean; with one it keeps only
     * starred beans of that system. It then sorts the result ascending by orderNum.
     */
    private fun prepareRankList(growthSystemList: List<RankBean>?): MutableList<RankBean> {
        val rankList = ArrayList<RankBean>()
        if (growthSystemList.isNullOrEmpty()) return rankList
        growthSystemList?.forEach {
            it.logo = findIcon(it.growthId, it.count)
            if (TextUtils.isEmpty(growthId)) {
                // 没有传成长体系id，显示全部，所有数据
                if (it.orderNum == 0) {
                    // A zero orderNum falls back to the matching growth system's pxh, so those
                    // beans sort by that value.
                    it.orderNum = growthSystemInfos.firstOrNull { sys -> sys.id == it.growthId }?.pxh
                        ?: 0
                }

                rankList.add(it)
            } else {
                // 传入了成长体系id
                if (growthId == it.growthId && it.isStar) {
                    rankList.add(it)
                }
            }
        }
        if(rankList.size > 1)
        {
            rankList.sortWith(OrderNumComparator())
        }
        return rankList
    }

    fun setDisplayMode(growthSystemType: Int) {
        displayMode = growthSystemType
    }

    fun setGrowthSystems(growthSystems: MutableList<GrowthSystemEntity>) {
        this.growthSystemInfos = growthSystems
        notifyDataSetChanged()
    }

    fun setImageTag(iconTag: String?) {
        this.iconTag = iconTag
    }


}
