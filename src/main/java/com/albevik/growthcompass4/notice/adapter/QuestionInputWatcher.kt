/*
 * Copies the text typed into a free-text question's field into the bean's inputText, then writes
 * the bean back into the question adapter's list at the row it was bound to.
 */
package com.albevik.growthcompass4.notice.adapter

import android.text.Editable
import android.text.TextWatcher
import com.albevik.growthcompass4.notice.bean.SurveyQuestionBean

class QuestionInputWatcher(
    val bean : SurveyQuestionBean,
    val adapter : SurveyQuestionAdapter,

    val position: Int
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        bean.inputText = s.toString()
        adapter.datas[position] =bean
    }

    override fun afterTextChanged(s: Editable?) {
    }


}
