/*
 * Renders evaluation questions, each either as a nested list of answer choices or as a free-text
 * field, and gathers the filled-in results for submission. A per-position cache of answer adapters
 * keeps choices across rebinds. Stage records and the auto-fill flag seed new answer adapters and
 * empty text answers, so they must be set before bindView or notify builds those adapters.
 * collectQuestions then reads the cache and each item's input text, stopping at the first
 * unfinished question.
 */
package com.albevik.growthcompass4.evaluate.adapter

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.SerializationUtils
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.entity.evaluate.QuestionAnswer
import com.albevik.base.entity.evaluate.QuestionInfo
import com.albevik.growthcompass4.evaluate.R
import com.albevik.growthcompass4.evaluate.bean.StageRecordBean

class QuestionAdapter(it: MutableList<QuestionInfo>?) : BaseRecyclerViewAdapter<QuestionInfo, BaseViewHolder>(it) {
    /**
     * Keyed by adapter position. bindView reuses an entry once it exists, so the choices a user
     * picked survive row recycling.
     */
    private var answerAdapters: MutableMap<Int, AnswerAdapter> = mutableMapOf()
    private var autoFill = false
    /**
     *  题目ID + 科目ID
     */
    private var stageRecords: MutableMap<String, MutableList<StageRecordBean>> = mutableMapOf()

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_evalution_question
    }

    override fun bindView(holder: BaseViewHolder, info: QuestionInfo, i: Int) {
        // A course name is appended in brackets only when a course id is present, e.g. Q(Math).
        if (info.getCourseId() != null) {
            holder.setText(R.id.tvQuestion, info.getTmmc() + "(" + info.getCourseName() + ")")
        } else {
            holder.setText(R.id.tvQuestion, info.getTmmc())
        }

        val questionContent = holder.getView<EditText>(R.id.questionContent)
        val answerRecycler = holder.getView<RecyclerView>(R.id.answerRecycler)

        val linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.isSmoothScrollbarEnabled = true
        linearLayoutManager.isAutoMeasureEnabled = true
        answerRecycler.layoutManager = linearLayoutManager
        answerRecycler.setHasFixedSize(true)
        answerRecycler.isNestedScrollingEnabled = false
        answerRecycler.setFocusableInTouchMode(false);
        var answerAdapter: AnswerAdapter? = null
        // Reuse the cached adapter for this position if there is one. Otherwise build it once with
        // the question's max select count, the auto-fill flag and the stage records for its key,
        // which joins id and course id as text (id 12, course 7 gives 127).
        if (answerAdapters.containsKey(i) && answerAdapters[i] != null) {
            answerAdapter = answerAdapters[i]!!
        } else {
            // Choices are sorted by getPxh before the adapter is built.
            var answers = info.getAnswers()
            if (null != answers && answers.size > 1) {
                //按选项排序
                answers.sortWith(AnswerOrderComparator())
            }
            answerAdapter = AnswerAdapter(answers, info.getSslb())
            answerAdapter.setMaxSelect(info.getJdxx())
            answerAdapter.setAutoFill(autoFill)
            answerAdapter.fillFromRecords(stageRecords["${info.getId()}${info.getCourseId()}"])
            answerAdapters[i] = answerAdapter
        }
        // Rows are recycled, so the next step detaches the text watcher an earlier binding left on
        // this EditText. Without that, typing would write into the earlier question.
        answerRecycler.adapter = answerAdapter
        (questionContent.tag as? InputTextWatcher)?.let { questionContent.removeTextChangedListener(it) }
        // Types 1 and 2 show the answer list and hide the text field. Any other value shows the
        // text field.
        when (info.getSslb()) {
            1 -> {
                //隐藏输入框
                questionContent.visibility = View.GONE
                answerRecycler.visibility = View.VISIBLE
                questionContent.addTextChangedListener(NullTextWatcher())
                questionContent.text = null
            }

            2 -> {
                //隐藏输入框
                questionContent.visibility = View.GONE
                answerRecycler.visibility = View.VISIBLE
                questionContent.setText("")
                questionContent.addTextChangedListener(EmptyTextWatcher())
            }

            else -> {
                questionContent.visibility = View.VISIBLE
                answerRecycler.visibility = View.GONE
                // Auto-fill only touches an empty answer. It looks up the id-plus-course key
                // first, then the question-id-plus-course key, and takes the WDDA of the first
                // record found.
                if (autoFill && TextUtils.isEmpty(info.getInputText())) {
                    if (stageRecords.containsKey("${info.getId()}${info.getCourseId()}")) {
                        stageRecords["${info.getId()}${info.getCourseId()}"]?.let { value ->
                            if (value.isNotEmpty()) {
                                info.setInputText(value.first().getWDDA())
                            }
                        }
                    } else if (stageRecords.containsKey("${info.getQuestionId()}${info.getCourseId()}")) {
                        stageRecords["${info.getQuestionId()}${info.getCourseId()}"]?.let { value ->
                            if (value.isNotEmpty()) {
                                info.setInputText(value.first().getWDDA())
                            }
                        }
                    }
                }
                // The text is set before the new watcher is attached, so this programmatic change
                // does not echo back into info.
                questionContent.setText(info.getInputText())
                //设置TextWatcher监听
                val inputTextWatcher = InputTextWatcher(info, this, i)
                // Stored in the tag so the next binding of this view can remove it.
                questionContent.tag = inputTextWatcher
                questionContent.addTextChangedListener(inputTextWatcher)
            }
        }
    }

    fun getAnswerAdapters(): MutableMap<Int, AnswerAdapter> {
        return answerAdapters
    }

    /**
     * Returns null as soon as one question lacks an answer, after a toast naming it (with its
     * course name if it has a course id). Otherwise it returns deep copies whose answers are
     * replaced, so the originals stay untouched. Type 3 copies get an empty answer list.
     */
    fun collectQuestions(): MutableList<QuestionInfo>? {
        val questions = mutableListOf<QuestionInfo>()
        mDatas.forEachIndexed { index, questionInfo ->
            val answers = mutableListOf<QuestionAnswer>()
            if (questionInfo.getSslb() != 3) {
                // A position that was never bound and never passed through notify has no adapter
                // here, which counts as unanswered.
                val answerAdapter = getAnswerAdapters().get(index)
                val pickAnswers = answerAdapter?.getAnswers()
                if (pickAnswers.isNullOrEmpty()) {
                    if (TextUtils.isEmpty(questionInfo.getCourseId())) {
                        ToastUtils.showShort("'${questionInfo.getTmmc()}'还未填写完成!")
                    } else {
                        ToastUtils.showShort("'${questionInfo.getTmmc()}(${questionInfo.getCourseName()})'还未填写完成!")
                    }
                    return null
                }
                answers.addAll(pickAnswers)
            } else {
                if (TextUtils.isEmpty(questionInfo.getInputText())) {
                    if (TextUtils.isEmpty(questionInfo.getCourseId())) {
                        ToastUtils.showShort("'${questionInfo.getTmmc()}'还未填写完成!")
                    } else {
                        ToastUtils.showShort("'${questionInfo.getTmmc()}(${questionInfo.getCourseName()})'还未填写完成!")
                    }
                    return null
                }
            }
            val questionInfoCopy = SerializationUtils.deepCopy(questionInfo)
            questionInfoCopy.setAnswers(answers)
            questions.add(questionInfoCopy)
        }
        return questions
    }

    fun getStageRecords(): MutableMap<String, MutableList<StageRecordBean>> {
        return stageRecords
    }

    fun isAutoFill(): Boolean {
        return autoFill
    }

    /**
     * Copies the entries into the adapter's own map, while the record lists themselves are shared.
     * Answer adapters already cached keep what they were built with.
     */
    fun setStageRecords(stageRecords: MutableMap<String, MutableList<StageRecordBean>>) {
        this.stageRecords.clear()
        this.stageRecords.putAll(stageRecords)
    }

    fun setAutoFill(autoFill: Boolean) {
        this.autoFill = autoFill
    }

    /**
     * Rebuilds the cached answer adapter for every index of the new list before the base class
     * takes the data, so bindView finds fresh adapters instead of ones from old items.
     */
    override fun notify(it: MutableList<QuestionInfo>) {
        it.forEachIndexed { index, item ->
            var answers = item.getAnswers()
            if (null != answers && answers.size > 1) {
                //按选项排序
                answers.sortWith(AnswerSortComparator())
            }
            var answerAdapter = AnswerAdapter(answers, item.getSslb())
            answerAdapter.setMaxSelect(item.getJdxx())
            answerAdapter.setAutoFill(isAutoFill())
            answerAdapter.fillFromRecords(stageRecords["${item.getId()}${item.getCourseId()}"])
            answerAdapters[index] = answerAdapter
        }
        super.notify(it)

    }

    /**
     * Both comparators order answers by getPxh ascending via compareValues. The unchecked casts
     * throw if given anything other than a QuestionAnswer.
     */
    class AnswerSortComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            var sort1 = (o1 as QuestionAnswer).getPxh()
            var sort2 = (o2 as QuestionAnswer).getPxh()
            return compareValues(sort1, sort2)
        }
    }

    class AnswerOrderComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            var sort1 = (o1 as QuestionAnswer).getPxh()
            var sort2 = (o2 as QuestionAnswer).getPxh()
            return compareValues(sort1, sort2)
        }
    }


    /**
     * Every keystroke stores the full text on info and writes info back into mDatas at its
     * position, which is where collectQuestions reads it.
     */
    class InputTextWatcher(
        private val info: QuestionInfo,
        private val adapter: QuestionAdapter,
        private val position: Int
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val str = s.toString()
            info.setInputText(str)
            adapter.mDatas.set(position, info)
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    // 内部类：空的TextWatcher
    private class NullTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {}
    }


    // 内部类：空的TextWatcher
    private class EmptyTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // 空实现
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // 空实现
        }

        override fun afterTextChanged(s: Editable?) {
            // 空实现
        }
    }
}
