/*
 * Binds one row per evaluated member, each holding a nested wrapping list of the shared answer
 * options, and keeps in selectedCounts a tally of how many members currently hold each option
 * prefix (tmqz). A tap in a row is first checked by canSelect against the optional rules list,
 * then adjusts the tally before toggling the option in the nested adapter and firing
 * onAnswerChanged. updateSelection applies one prefix to every member at once, and notify rebuilds
 * both the tally and the per-position nested adapters from the members' stored answer ids.
 * isRuleSatisfied checks the finished tally against the same rule, and a rejected tap shows an
 * arrow popup under the tapped option.
 */
package com.albevik.growthcompass4.evaluate.adapter

import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.PopupWindow
import android.widget.RelativeLayout

import app.util.AvatarLoader

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.widget.view.CircleImageView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.Gson
import com.albevik.base.entity.evaluate.EvaluateMemberInfo
import com.albevik.base.entity.evaluate.QuestionAnswer
import com.albevik.growthcompass4.evaluate.R

class TeacherEvalutionMemberAnswerAdapter(
    datas: MutableList<EvaluateMemberInfo>?,
    var answers: MutableList<QuestionAnswer>, // 问题可选答案
    var answerMode: Int,// 答案模式,1：单选;2：多选
    var maxSelect: Int,// 最多选择数
    var rules: MutableList<String>? // 规则
) : BaseRecyclerViewAdapter<EvaluateMemberInfo, BaseViewHolder>(datas) {
    /**
     * Nested answer adapters keyed by row position, so a rebound row reuses its selection state
     * instead of rebuilding it from answerIds; notify replaces the entry for each position in the
     * new list.
     */
    private val answerAdapters = mutableMapOf<Int, TeacherEvalutionAnswerAdapter>()

    // 跟踪当前已选的答案选项
    private var selectedPrefix: String? = null

    // 用于跟踪每个问题已选择的答案数量
    private val selectedCounts = mutableMapOf<String, Int>()

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_teacner_evalution_member
    }

    override fun bindView(holder: BaseViewHolder, data: EvaluateMemberInfo, position: Int) {
        holder.setText(R.id.tvOrder, "${position + 1}")
        holder.setText(R.id.tvName, data.name)
        val ivHead = holder.getView<CircleImageView>(R.id.ivHead).apply {
            AvatarLoader.loadUserAvatarWithContext(
                mContext,
                data.image,
                this,
                data.userType,
                data.gender
            )
        }

        val rvAnswer = holder.getView<androidx.recyclerview.widget.RecyclerView>(R.id.rvAnswer)
        rvAnswer.layoutManager = FlexboxLayoutManager(mContext).apply {
            flexWrap = FlexWrap.WRAP // 自动换行
            flexDirection = FlexDirection.ROW// 从左到右排列
            alignItems = AlignItems.STRETCH // 垂直方向拉伸填充
            justifyContent = JustifyContent.FLEX_START // 水平方向起始对齐
        }
        // Reuses the adapter stored for this position when there is one; otherwise a new one is
        // seeded from the member's saved answerIds.
        val itemAnswerAdapter = answerAdapters[position] ?: TeacherEvalutionAnswerAdapter(
            answers,
            answerMode,
            maxSelect,
            data.answerIds
        )
        itemAnswerAdapter.apply {
            // The listener is set again on every bind, so a reused adapter always acts on the
            // current tally and rules.
            setOnItemClickListener { view, index ->
                Log.e("count", Gson().toJson(selectedCounts))
                val item = getItem(index)
                val selectedAnswers = getSelectedAnswers()
                val seletedItem = selectedAnswers.find { it.tmqz == item.tmqz }
                // Only a new pick is checked against the rule; tapping an option this member
                // already holds always goes through so it can be cleared, while a blocked pick
                // shows the arrow popup on that option's tvSpace view with no click action.
                if (seletedItem == null && canSelect(item.tmqz).not()) {
                    val tvSpace = view.findViewById<View>(R.id.tvSpace)
                    showArrowPopup(tvSpace, null)
                    return@setOnItemClickListener
                }
                // The tally is adjusted before the toggle: a first pick adds one, and tapping an
                // option the member already holds removes one, clamped at zero.
                if (selectedAnswers.isEmpty()) {
                    // 更新选择数量
                    selectedCounts[item.tmqz] = (selectedCounts[item.tmqz] ?: 0) + 1
                } else if (seletedItem != null) {
                    selectedCounts[item.tmqz] =
                        maxOf((selectedCounts[item.tmqz] ?: 0) - 1, 0)
                } else {
                    // In multi-select mode no increment is made once the member already holds
                    // maxSelect options.
                    if (answerMode == 1 || (answerMode == 2 && selectedAnswers.size != maxSelect)) {
                        // 更新选择数量
                        selectedCounts[item.tmqz] = (selectedCounts[item.tmqz] ?: 0) + 1
                    }
                    // Single-select replaces the member's previous pick, so each option it held
                    // loses one from the tally.
                    if (answerMode == 1) {
                        for (i in selectedAnswers) {
                            selectedCounts[i.tmqz] =
                                maxOf((selectedCounts[i.tmqz] ?: 0) - 1, 0)
                        }
                    }
                }
                // The toggle runs after the tally update, so the onAnswerChanged callback sees
                // counts that already include this tap.
                toggleSelect(index)
                onAnswerChanged?.invoke()
            }
        }

        // Stored after binding so later binds, getAnswersAt and updateSelection find this row's
        // adapter.
        answerAdapters[position] = itemAnswerAdapter
        rvAnswer.adapter = itemAnswerAdapter
    }

    /**
     * Returns false only when the tapped prefix is the ruled one, the comparison is "1" or "2" and
     * one more pick would exceed the limit; "3" and any other value never block.
     */
    fun canSelect(tmqz: String): Boolean {
        if (rules.isNullOrEmpty()) return true
        // Rule fields are read by index: 1 is the ruled prefix, 2 the comparison, 3 is "1" for a
        // percentage or anything else for an absolute count, 4 the number; a non-empty list needs
        // at least five entries and a numeric entry 4.
        val questionId = rules!![1]
        if (tmqz != questionId) return true
        // Percent limits are truncated: with 25 members and 30, 25 × 0.3 = 7.5 gives 7 allowed
        // picks.
        val participants = if (rules!![3] == "1") {
            val percent = rules!![4].toInt()
            (mDatas.size * (percent / 100.0f)).toInt()
        } else {
            rules!![4].toInt()
        }
        val count = selectedCounts[questionId] ?: 0
        val newCount = count + 1
        return when (rules!![2]) {
            "1" -> newCount <= participants
            "2" -> newCount <= participants
            "3" -> true
            else -> true
        }
    }
    /**
     * Final check of the tally: "1" needs exactly the limit, "2" at most, "3" at least; a rule
     * whose prefix matches none of the answers counts as satisfied.
     */
    fun isRuleSatisfied(): Boolean {
        if (rules == null || rules!!.isEmpty()) return true
        val questionId = rules!![1]
        val question = answers.find { it.tmqz == questionId } ?: return true

        val selectedCount = selectedCounts[questionId] ?: 0
        val requiredParticipants = if (rules!![3] == "1") {
            (mDatas.size * (rules!![4].toInt() / 100.0f)).toInt()
        } else {
            rules!![4].toInt()
        }

        return when (rules!![2]) {
            "1" -> selectedCount == requiredParticipants
            "2" -> selectedCount <= requiredParticipants
            "3" -> selectedCount >= requiredParticipants
            else -> true
        }
    }

    /**
     * 根据全局选择状态更新所有 item 的选择
     */
    fun updateSelection(answerPrefix: String, isSelected: Boolean) {
        // Walks every member; a row with no stored adapter is given one built from its answerIds.
        datas.forEachIndexed { index, it ->
            val adapter: TeacherEvalutionAnswerAdapter =
                answerAdapters[index] ?: TeacherEvalutionAnswerAdapter(
                    answers,
                    answerMode,
                    maxSelect,
                    it.answerIds
                )
            val selectedAnswers = adapter.getSelectedAnswers()
            // 更新选择数量
            if (isSelected) {
                // In single-select only members with no pick, or whose pick is the previous bulk
                // prefix held in selectedPrefix, are moved to the new prefix in the tally; members
                // holding another individual pick keep their count.
                if (answerMode == 1) {
                    // 在单选模式下，尚未选择或替换上次全选的答案时计数
                    if (selectedAnswers.isEmpty() || selectedAnswers[0].tmqz == selectedPrefix) {
                        selectedAnswers.forEach { answer ->
                            selectedCounts[answer.tmqz] =
                                maxOf((selectedCounts[answer.tmqz] ?: 0) - 1, 0)
                        }
                        selectedCounts[answerPrefix] = (selectedCounts[answerPrefix] ?: 0) + 1
                    }
                } else if (answerMode == 2) {
                    // 在多选模式下未达到最多选择数时计数
                    if (selectedAnswers.size != maxSelect && selectedAnswers.none { it.tmqz == answerPrefix }) {
                        // Multi-select adds one only for members below maxSelect that do not
                        // already hold the prefix.
                        selectedCounts[answerPrefix] = (selectedCounts[answerPrefix] ?: 0) + 1
                    }
                }
            } else {
                // Deselecting removes one for each member that currently holds the prefix, clamped
                // at zero.
                selectedAnswers.forEach { answer ->
                    if (answer.tmqz == answerPrefix) {
                        selectedCounts[answer.tmqz] =
                            maxOf((selectedCounts[answer.tmqz] ?: 0) - 1, 0)
                    }
                }
            }
            // When selecting in multi-select mode, members that already hold the prefix are
            // skipped, so their nested adapter is not updated again.
            if (!(isSelected && answerMode == 2 && selectedAnswers.any { it.tmqz == answerPrefix })) {
                adapter.updateSelection(answerPrefix, isSelected, selectedPrefix)
            }
        }
        // 记录已选状态
        if (isSelected) selectedPrefix = answerPrefix else selectedPrefix = null
    }

    override fun notify(datas: MutableList<EvaluateMemberInfo>) {
        // The tally is rebuilt from scratch: for each member, every answer whose id is in its
        // answerIds adds one under that answer's tmqz, so two members holding an answer with
        // prefix "A" give "A" a count of 2.
        selectedCounts.clear()
        datas.forEachIndexed { index, item ->
            answers.forEach { question ->
                if (item.answerIds?.contains(question.id) == true) {
                    selectedCounts[question.tmqz] = selectedCounts[question.tmqz]?.plus(1) ?: 1
                }
            }
            answerAdapters[index] = TeacherEvalutionAnswerAdapter(
                answers,
                answerMode,
                maxSelect,
                item.answerIds
            )
        }
        // Counts and adapters are set before the list is handed to the base adapter.
        super.notify(datas)
    }

    private var onAnswerChanged: (() -> Unit)? = null
    fun setOnAnswerChanged(callback: (() -> Unit)?) {
        onAnswerChanged = callback
    }

    /**
     * Null when no nested adapter exists yet for that position.
     */
    fun getAnswersAt(position: Int) = answerAdapters[position]?.getSelectedAnswers()
    /**
     * Returns 0 when the prefix was never counted or questionId is null.
     */
    fun getSelectedCount(questionId: String?) = selectedCounts[questionId] ?: 0
    /**
     * 描述：显示箭头弹窗
     */
    fun showArrowPopup(anchor: View, onClick: View.OnClickListener?): PopupWindow {
        val contentView =
            LayoutInflater.from(anchor.context).inflate(R.layout.pop_content_arrow_layout, null)
        // Measuring with UNSPECIFIED gives the layout's natural size, used as the popup's fixed
        // width and height.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // The final false makes the popup non-focusable, so it does not take focus from the list.
        val popupWindow = PopupWindow(
            contentView,
            contentView.measuredWidth,
            contentView.measuredHeight,
            false
        )
        contentView.setOnClickListener { v ->
            onPopupContentClick(popupWindow, onClick, v)
        }
        // Arrow placement needs on-screen positions, which exist only after the popup is laid out;
        // the listener removes itself so it runs once.
        contentView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                onPopupGlobalLayout(popupWindow, contentView, anchor)
                contentView.viewTreeObserver.removeGlobalOnLayoutListener(this)
            }
        })
        // With a background set and isOutsideTouchable, a touch outside the popup dismisses it.
        popupWindow.setBackgroundDrawable(ColorDrawable())
        popupWindow.isOutsideTouchable = true
        popupWindow.isTouchable = true
        popupWindow.isFocusable = false
        // Shown below the anchor when it fits; otherwise the platform places it above, which
        // isAboveAnchor reports to positionArrow.
        popupWindow.showAsDropDown(anchor)

        return popupWindow
    }

    /**
     * 描述：定位上下箭头
     */
    private fun positionArrow(popupWindow: PopupWindow, contentView: View, anchor: View) {
        val arrowUp = contentView.findViewById<View>(R.id.up_arrow)
        val arrowDown = contentView.findViewById<View>(R.id.down_arrow)
        // 计算箭头应该出现的位置
        var location = IntArray(2)
        contentView.getLocationOnScreen(location)
        val xContentView = location[0]
        anchor.getLocationOnScreen(location)
        val xAnchorView = location[0]
        // Example: content at x 100, anchor at x 160, anchor width 40 and arrow width 20 give 60 +
        // 20 − 10 = 70, centering the arrow on the anchor.
        val anchorXOffset = xAnchorView - xContentView
        val leftMargin = anchorXOffset + (anchor.width / 2 - arrowUp.width / 2)
        // 设置箭头的位置
        arrowUp.visibility = if (popupWindow.isAboveAnchor) View.INVISIBLE else View.VISIBLE
        arrowDown.visibility = if (popupWindow.isAboveAnchor) View.VISIBLE else View.INVISIBLE
        val layoutParamsUp = arrowUp.layoutParams as RelativeLayout.LayoutParams
        layoutParamsUp.leftMargin = leftMargin
        val layoutParamsDown = arrowDown.layoutParams as RelativeLayout.LayoutParams
        layoutParamsDown.leftMargin = leftMargin
    }

    /**
     * 描述：弹窗全局布局
     */
    private fun onPopupGlobalLayout(
        popupWindow: PopupWindow,
        contentView: View,
        anchor: View
    ) {
        positionArrow(popupWindow, contentView, anchor)
    }

    /**
     * 描述：弹窗内容点击
     */
    private fun onPopupContentClick(
        popupWindow: PopupWindow,
        onClick: View.OnClickListener?,
        v: View
    ) {
        // Dismisses before forwarding the click; with a null onClick, as for a blocked pick, the
        // tap only closes the popup.
        popupWindow.dismiss()
        onClick?.onClick(v)
    }
}
