/*
 * Copies the text typed into an option's input field into that option's bean, then writes the bean
 * back into the answer adapter's list at the row it was created for.
 */
package com.albevik.growthcompass4.notice.adapter

import android.text.Editable
import android.text.TextWatcher
import com.albevik.growthcompass4.notice.bean.SurveyAnswerBean

class InputTextWatcher(
    val bean : SurveyAnswerBean,
    val adapter : SurveyAnswerAdapter,
    val position: Int
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        bean.input = s.toString()
        adapter.datas[position] =bean
    }

    override fun afterTextChanged(s: Editable?) {
    }

}
