/*
 * Shows evaluation members as a list in which rows with isDivider use the divider layout (view
 * type 1795) and all other rows use the member layout. Selection is tracked by position in
 * checkedPositions. That list drives the check icons, getCheckedPeople and the quota count. Adding
 * a selection, by tap or by checkAll, is limited by hasRemainingQuota, which compares
 * EvaluateQuota.remainingQuota for the stored evaluateInfo and activeEntity with the number
 * already selected. Those two values should therefore be set through their setters before edit
 * mode is used. Leaving edit mode through setEdit(false) clears the whole selection.
 */
package com.albevik.growthcompass4.evaluate.adapter

import android.widget.ImageView
import android.widget.TextView
import app.evaluate.dispatch.EvaluateQuota
import app.util.AvatarLoader
import app.util.ThemeColors
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.utils.ToastUtils
import com.zenlavex.lib.widget.view.CircleImageView
import com.albevik.base.entity.CollegePeople
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.base.entity.evaluate.EvaluateMemberInfo
import com.albevik.base.entity.request.EvaluateInfo
import com.albevik.growthcompass4.evaluate.R
import java.math.BigDecimal

class EvaluateMemberAdapter(datas: MutableList<EvaluateMemberInfo>) :
    BaseRecyclerViewAdapter<EvaluateMemberInfo, BaseViewHolder>(datas) {


    /**
     * 选中的位置
     */
    private val checkedPositions = mutableListOf<Int>()

    private var itemClickListener: OnItemClickListener? = null

    /**
     * Used only as an argument to EvaluateQuota.remainingQuota, together with activeEntity.
     */
    private var evaluateInfo: EvaluateInfo? = null
    private var showEvaluated = false
    private var activeEntity: ActiveEntity? = null

    /**
     * 1795 is the value getItemViewType returns for divider rows.
     */
    override fun getLayoutId(viewType: Int): Int {
        // 1795 为分隔条目的类型
        return if (viewType == 1795) R.layout.item_member_divider else R.layout.item_evaluate_member
    }

    override fun bindView(holder: BaseViewHolder, info: EvaluateMemberInfo, position: Int) {
        val viewType = holder.itemViewType
        when (viewType) {
            1795 -> {
                holder.setText(R.id.tvChar, info.name)
            }

            else -> {
                bindMemberView(holder, info, position)
            }
        }
    }

    /**
     * 绑定基础成员的数据
     * @param [holder] Holder
     * @param [info] Info
     * @param [position] 位置
     */
    fun bindMemberView(holder: BaseViewHolder, info: EvaluateMemberInfo, position: Int) {
        //用户头像
        val logoImage = holder.getView<CircleImageView>(R.id.item_logo)

        //加载用户头像
        AvatarLoader.loadUserAvatarWithContext(
            mContext,
            info.image,
            logoImage,
            info.userType,
            info.gender
        )

        // 显示合计分数，保留一位小数点
        val scoreView = holder.getView<TextView>(R.id.item_score)
        // Unlike the group adapter, a row that has not been evaluated shows an empty label here
        // rather than a "not evaluated" text.
        if (showEvaluated) {
            scoreView.text = if (info.isEvaluate) "已评" else ""
        } else {
            // Rounds half up to one decimal place, so a score of 4.25 shows as 4.3 and a score of
            // 4 shows as 4.0.
            scoreView.text = BigDecimal(info.score).setScale(1, BigDecimal.ROUND_HALF_UP).toString()
        }
        // 应用主题色
        scoreView.setTextColor(ThemeColors.getInstance().getThemeColor())

        // 学生姓名
        holder.setText(R.id.item_name, info.name)
        if (isEdit) {
            holder.setVisible(R.id.item_check, true)
        } else {
            holder.setVisible(R.id.item_check, false)
        }
        val checkStatus = holder.getView<ImageView>(R.id.item_check)
        // The icon state comes from checkedPositions, not from info.isCheck.
        updateCheckIcon(checkStatus, checkedPositions.contains(position))
        holder.itemView.setOnClickListener { view ->
            if (isEdit && !info.isDivider) {
                if (!checkedPositions.contains(position)) {
                    // The quota is checked only when a row is being added. Deselecting a row is
                    // always allowed and frees one unit of quota.
                    val hasQuota = hasRemainingQuota()
                    if (!hasQuota) {
                        ToastUtils.showShort(
                            "剩余评价次数不足!" + "余:${
                                EvaluateQuota.remainingQuota(
                                    evaluateInfo,
                                    activeEntity
                                )
                            }次."
                        )
                        return@setOnClickListener
                    }
                    checkedPositions.add(position)
                } else {
                    // Because the list holds Ints, this removes the element whose value equals
                    // position, not the element at that index.
                    checkedPositions.remove(position)
                }
                updateCheckIcon(
                    checkStatus, checkedPositions.contains(position)
                )
            } else {
                itemClickListener?.onItemClickListener(view, position)
            }
        }
    }


    /**
     * 全选
     * @param [check] Check
     */
    fun checkAll(check: Boolean) {
        // Passing false clears every selection, whatever the quota.
        if (!check) {
            checkedPositions.clear()
        } else {
            //遍历，选中未选中的
            mDatas.forEachIndexed { index, e ->
                if (e.isDivider) return@forEachIndexed
                // Select-all stops adding once the remaining quota is used up.
                if (!checkedPositions.contains(index) && !hasRemainingQuota()) return@forEachIndexed
                // isCheck is set for consistency with the row data, but the icons shown after the
                // refresh come from checkedPositions.
                e.isCheck = check
                if (!checkedPositions.contains(index)) {
                    checkedPositions.add(index)
                }
            }
        }
        notifyDataSetChanged()
    }


    /**
     * 请求获取多选结果
     * @return MutableList<CollegePeople>
     */
    fun getCheckedPeople(): MutableList<CollegePeople> {
        val peoples = ArrayList<CollegePeople>()
        // Entries come out in selection order, not list order, and each carries the row's
        // courseName.
        checkedPositions.forEach {
            mDatas[it].let {
                peoples.add(CollegePeople(it.collegeObjectId, it.name).apply { this.courseName = it.courseName })
            }
        }
        return peoples
    }


    fun getCheckedPositions(): MutableList<Int> {

        // Returns the live list itself, so a caller that changes it changes this adapter's
        // selection.
        return checkedPositions
    }


    fun setMOnItemClickListener(listener: OnItemClickListener?) {
        this.itemClickListener = listener
    }

    override fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        super.setOnItemClickListener(onItemClickListener)
        itemClickListener = onItemClickListener
    }

    /**
     * 是否有剩余次数
     * @return Boolean
     */
    fun hasRemainingQuota(): Boolean {
        // The result is true when at least one unit is left after the current selection. With a
        // remaining quota of 3, two selections give 3 - 2 = 1, which is true, and three selections
        // give 0, which is false.
        return (EvaluateQuota.remainingQuota(
            evaluateInfo,
            activeEntity
        ) - (checkedPositions.size)) >= 1
    }

    override fun getItemViewType(position: Int): Int {
        val info = datas[position]

        if (info.isDivider) {
            return 1795
        }

        return super.getItemViewType(position)
    }

    /**
     * 清除选择的内容
     */
    fun clearChecked() {
        checkedPositions.clear()
        // Both the position list and every row's isCheck flag are reset. No refresh is triggered
        // here.
        mDatas.forEach { it.isCheck = false }
    }



    override fun setEdit(isEdit: Boolean) {
        if (!isEdit) {
            // The selection is dropped before the base class applies the new edit state.
            clearChecked()
        }
        super.setEdit(isEdit)
    }

    fun setActiveEntity(activeEntity: ActiveEntity?) {
        this.activeEntity = activeEntity
    }


    /**
     * 更新勾选的icon
     * @param [iv] Iv
     * @param [isCheck] 是否选中
     */
    fun updateCheckIcon(iv: ImageView, isCheck: Boolean) {
        if (isCheck) {
            iv.setImageResource(R.drawable.icon_opt_sty)
        } else {
            iv.setImageResource(R.drawable.icon_opt)
        }
    }

    /**
     * 设置本次评价的信息
     */
    fun setEvaluateInfo(evaluateInfo: EvaluateInfo?) {
        this.evaluateInfo = evaluateInfo
    }

    fun setShowEvaluated(showEvaluated: Boolean) {
        this.showEvaluated = showEvaluated
    }
}
