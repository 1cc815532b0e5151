/*
 * Renders a survey in which header rows show a section title and question rows show either a
 * nested option list or a free-text field, then turns the answers into submission records. Options
 * come from answerMap, filled by updateAnswers, and earlier answers from resultMap, filled by
 * updateResults. Each choice row gets one SurveyAnswerAdapter cached by position in
 * answerAdapters; this adapter holds that row's selections and option text, while text rows keep
 * their text in the bean through QuestionInputWatcher. An option adapter reads results and the
 * finished flag only when it is created, so results must be set before that happens.
 * buildSurveyInfos reads the cached adapters.
 */
package com.albevik.growthcompass4.notice.adapter

import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.SerializationUtils
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.utils.KeyboardUtils
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.growthcompass4.notice.R
import com.albevik.growthcompass4.notice.bean.AnswerInfo
import com.albevik.growthcompass4.notice.bean.SurveyAnswerBean
import com.albevik.growthcompass4.notice.bean.SurveyQuestionBean
import com.albevik.growthcompass4.notice.bean.SurveyQuestionInfo
import com.albevik.growthcompass4.notice.bean.SurveyResultInfo

class SurveyQuestionAdapter(
    datas: MutableList<SurveyQuestionBean>,
) : BaseRecyclerViewAdapter<SurveyQuestionBean, BaseViewHolder>(datas) {

    // key为问题类型（类型4时为问题id）, value为对应的选项
    private val answerMap: MutableMap<String, MutableList<SurveyAnswerBean>> = mutableMapOf()

    // key为item位置, value为对应的选项adapter
    private val answerAdapters: MutableMap<Int, SurveyAnswerAdapter> = mutableMapOf<Int, SurveyAnswerAdapter>()


    /**
     * View type for rows whose isIndex is true; other rows use the base adapter's type.
     */
    private val indexViewType = 123

    /**
     * The last option text field clicked in any row; an option click in any row makes it
     * unfocusable again.
     */
    var focusedView : View? = null

    /**
     * Saved answers keyed by question id. When this map is non-empty, option adapters created
     * afterwards are read-only, and text fields open only for questions that have no results.
     */
    private val resultMap = mutableMapOf<String,MutableList<SurveyResultInfo>>()

    /**
     * Keeps the entries for this question whose course and teacher ids both match, with null equal
     * to null. It returns an empty list, never null, when nothing matches.
     */
    private fun findResults(id: String?,kcId:String?,jsId:String?): MutableList<SurveyResultInfo>? {
        val result = mutableListOf<SurveyResultInfo>()
        resultMap[id]?.forEach {
            if(it.jsId == jsId && it.kcId == kcId){
                result.add(it)
            }
        }
        return result
    }

    override fun getItemViewType(position: Int): Int {
        return if (datas[position].isIndex == true) {
            indexViewType
        } else {
            super.getItemViewType(position)
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return if (viewType == indexViewType) {
            R.layout.item_survey_question_index
        } else {
            R.layout.item_survey_question
        }
    }

    override fun bindView(holder: BaseViewHolder, bean: SurveyQuestionBean, position: Int) {
        if (holder.itemViewType == indexViewType) {
            holder.setText(R.id.tvSurveyIndex, bean.indexTitle)
        } else {
            val tvTitle = holder.getView<TextView>(R.id.tvTitle)
            val courseBean = bean.courseBean
            if (courseBean == null) {
                tvTitle.text = ""
                tvTitle.visibility = View.GONE
            } else {
                // A course title appears only on course-evaluation rows (sslb == 3) that start a
                // new course. Example: rows 0 and 1 with equal courseBeans show it on row 0 only,
                // and a row 2 with a different courseBean shows it again.
                if(bean.sslb == 3){
                    val lastCourse = if (position == 0) {
                        // 第一个item
                        null
                    } else {
                        datas[position - 1].courseBean
                    }
                    if (lastCourse == null) {
                        tvTitle.text = if(TextUtils.isEmpty(courseBean.jsxm)){
                            "${courseBean.kcmc}老师满意度调查"
                        }else{
                            "${courseBean.kcmc}(${courseBean.jsxm})老师满意度调查"
                        }
                        tvTitle.visibility = View.VISIBLE
                    } else {
                        if (lastCourse == courseBean) {
                            tvTitle.text = ""
                            tvTitle.visibility = View.GONE
                        } else {

                            tvTitle.text = if(TextUtils.isEmpty(courseBean.jsxm)){
                                "${courseBean.kcmc}老师满意度调查"
                            }else{
                                "${courseBean.kcmc}(${courseBean.jsxm})老师满意度调查"
                            }

                            tvTitle.visibility = View.VISIBLE
                        }
                    }
                }else{
                    // 不是课程评价
                    tvTitle.text = ""
                    tvTitle.visibility = View.GONE
                }

            }
            holder.setText(R.id.tvQuestionName, "${bean.realOrder}." + bean.pjxmc)
            val answerRecycler = holder.getView<RecyclerView>(R.id.answerRecycler)
            val etInput = holder.getView<AppCompatEditText>(R.id.etContent)
            // The field starts unfocusable on every bind, so a tap only reaches its click
            // listener, and onEditTextClick decides whether it may take focus.
            etInput.isFocusable = false
            if (bean.xzlx != 3) {
                // 选择题
                answerRecycler.visibility = View.VISIBLE
                etInput.visibility = View.GONE
                val linearLayoutManager = LinearLayoutManager(answerRecycler.context)
                linearLayoutManager.isSmoothScrollbarEnabled = true
                linearLayoutManager.isAutoMeasureEnabled = true
                answerRecycler.layoutManager = linearLayoutManager
                answerRecycler.setHasFixedSize(true)
                answerRecycler.isNestedScrollingEnabled = false
                answerRecycler.isFocusableInTouchMode=false
                // The cached adapter at this position is reused so selections and option text
                // survive rebinding. Its options, results and finished flag stay as they were when
                // it was built.
                val adapter = if (answerAdapters.containsKey(position)) {
                    answerAdapters[position] ?: SurveyAnswerAdapter(
                        answerMap[if (bean.sslb == 4) bean.id else bean.sslb.toString()],
                        findResults(bean.id,bean.courseBean?.kcId,bean.courseBean?.jsId),
                        bean.xzlx == 1,
                        !resultMap.isEmpty()
                    )
                } else {
                    // Options are keyed by question id for sslb 4 and by sslb otherwise, so rows
                    // of one type share one list in answerMap. That list goes through
                    // SerializationUtils.deepCopyList before reaching this row's adapter, which
                    // writes inputs into its beans.
                    val adapter = SurveyAnswerAdapter(
                        SerializationUtils.deepCopyList(answerMap[if (bean.sslb == 4) bean.id else bean.sslb.toString()]),
                        findResults(bean.id,bean.courseBean?.kcId,bean.courseBean?.jsId),
                        bean.xzlx == 1,
                        !resultMap.isEmpty()
                    )
                    answerAdapters[position] =adapter
                    adapter
                }
                adapter.let {
                    // The listener is replaced on every bind. Only the last clicked option field
                    // is made focusable, and any option click turns it back off.
                    it.listener =object : SurveyAnswerAdapter.OnAnswerListener{
                        override fun onOptionClick(view: View) {
                            disableFocus(focusedView)
                        }
                        override fun onInputFocus(view: View) {
                            focusedView = view
                            enableFocus(view)
                        }
                    }
                    answerRecycler.adapter = it
                }
            } else {
                // 简答题
                answerRecycler.visibility = View.GONE
                etInput.visibility = View.VISIBLE
                val results = findResults(bean.id,bean.courseBean?.kcId,bean.courseBean?.jsId)
                (etInput.getTag(R.id.etContent) as? TextWatcher)?.let {
                    etInput.removeTextChangedListener(it)
                }
                // A saved answer's text takes priority over text typed in this session. The
                // watcher is attached only after setText, so this loading does not change the
                // bean's inputText.
                etInput.setText(results?.firstOrNull()?.pjnr ?: bean.inputText)
                etInput.setOnClickListener {
                    onEditTextClick(results,etInput,it)
                }
                val watcher = QuestionInputWatcher(bean,this@SurveyQuestionAdapter,position)
                etInput.addTextChangedListener(watcher)
                etInput.setTag(R.id.etContent, watcher)
            }
        }
    }

    private fun enableFocus(view : View?){
        view?.let {
            it.requestFocus()
            it.isFocusableInTouchMode = true
            it.isFocusable = true
        }
    }

    private fun disableFocus(view : View?){
        view?.let {
            it.requestFocus()
            it.isFocusableInTouchMode = false
            it.isFocusable = false
        }
    }

    private fun onEditTextClick(
        results: List<SurveyResultInfo>?,
        etInput: AppCompatEditText,
        view: View
    ) {
        // The field opens for typing only when no results are loaded at all or this question has
        // none. Otherwise it stays unfocusable and the saved text cannot be edited.
        if (resultMap.isEmpty() || results.isNullOrEmpty() ) {
            etInput.requestFocus()
            etInput.isFocusableInTouchMode = true
            etInput.isFocusable = true
            KeyboardUtils.showSoftInput(view)
        }
    }

    /**
     * Returns a record for every answer, or null at the first incomplete or invalid question after
     * a toast naming it. Header rows are skipped. A text question gives one record with an empty
     * option id and score 0.0, even when its text is empty. A choice question gives one record per
     * selected option, with its id, zbdf score and input.
     */
    fun buildSurveyInfos(): MutableList<SurveyQuestionInfo>? {
        val infos = mutableListOf<SurveyQuestionInfo>()
        mDatas.forEachIndexed { index, bean ->
            if (bean.isIndex == true) {
                return@forEachIndexed
            }
            if (bean.xzlx == 3) { // 简答题
                val info = SurveyQuestionInfo()
                info.questionId = bean.id
                info.type = bean.sslb
                info.wjdalx = bean.xzlx
                bean.courseBean?.let {
                    info.courseId = it.kcId
                    info.teacherId = it.jsId
                }
                val daList = mutableListOf<AnswerInfo>()

                if (containsUnsupportedChar(bean.inputText)) {
                    ToastUtils.showShort("\"" + bean.pjxmc + "\"未完成调查!输入的内容包含不支持内容，比如表情图像、乱码文字等!")
                    return null
                }
                daList.add(AnswerInfo("", 0.0, bean.inputText))
                info.daList = daList
                infos.add(info)
            } else { // 选择题
                // Looked up by row position, so a choice row that has never been bound has no
                // adapter and is reported as unanswered.
                val adapter = answerAdapters[index]
                val selectedAnswers = adapter?.selectedAnswers
                if (selectedAnswers.isNullOrEmpty()) {
                    ToastUtils.showShort("\"" + bean.pjxmc + "\"未完成调查!")
                    return null
                } else {

                    for (answer in selectedAnswers) {
                        // A chosen option that allows typing must have text; a selected option
                        // with wzsr == 1 and empty input stops the whole build.
                        if (answer.wzsr == 1 && TextUtils.isEmpty(answer.input)) {
                            ToastUtils.showShort("请完成\"${bean.pjxmc}\"调查!")
                            return null
                        }
                        val info = SurveyQuestionInfo()
                        info.questionId = bean.id
                        info.type = bean.sslb
                        info.wjdalx = bean.xzlx
                        bean.courseBean?.let {
                            info.courseId = it.kcId
                            info.teacherId = it.jsId
                        }
                        val daList = mutableListOf<AnswerInfo>()
                        if (containsUnsupportedChar(answer.input)) {
                            ToastUtils.showShort("\"" + bean.pjxmc + "\"未完成调查!输入的内容包含不支持内容，比如表情图像、乱码文字等!")
                            return null
                        }
                        daList.add(AnswerInfo(answer.id, answer.zbdf.toDouble(), answer.input))
                        info.daList = daList
                        infos.add(info)
                    }
                }
            }
        }
        return infos

    }

    fun updateAnswers(
        datas : MutableList<SurveyQuestionBean>,
        answers: Map<String, MutableList<SurveyAnswerBean>>
    ) {
        // The option source is replaced and cached adapters are dropped, so rows are rebuilt
        // with the new options.
        answerMap.clear()
        answerAdapters.clear()
        answerMap.putAll(answers)
        this.notify(datas)
    }

    /**
     * Returns true for a character outside the listed set. Characters 0, tab, line feed, carriage
     * return, 0x20..0xD7FF and 0xE000..0xFFFD count as allowed, so surrogate halves
     * (0xD800..0xDFFF, as in emoji) and 0xFFFE/0xFFFF give true. A Char holds 16 bits, so the
     * range from 0x10000 never matches.
     */
    fun isValidChar(c: Char): Boolean {
        return !(c.code == 0
                || c.code == 9
                || c.code == 10
                || c.code == 13
                || c.code >= 0x20 && c.code <= 0xD7FF
                || c.code >= 0xE000 && c.code <= 0xFFFD
                || c.code >= 0x10000 && c.code <= 0x10FFFF)
    }

    /**
     * Returns true as soon as isValidChar flags any character, for example in a string containing
     * an emoji. Null and empty strings pass.
     */
    fun containsUnsupportedChar(str: String?): Boolean {
        if (str.isNullOrEmpty()) {
            return false
        } else {
            str.toCharArray().forEach {
                if (isValidChar(it)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Replaces the saved answers. Adapters already cached keep the finished state they were built
     * with until updateAnswers clears the cache.
     */
    fun updateResults(results: Map<String, MutableList<SurveyResultInfo>>) {
        resultMap.clear()
        if(!results.isEmpty()){
            resultMap.putAll(results)
        }
    }
}
