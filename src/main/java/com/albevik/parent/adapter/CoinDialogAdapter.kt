/*
 * Lists a student's score entries in a dialog, one row per TreeCoinBean. Each row shows a signed
 * score with two decimals and a sentence. The sentence is built from parent_coin_content rendered
 * as HTML when an activity or index name exists. Otherwise it is fixed text with the student name
 * and an optional course.
 */
package com.albevik.parent.adapter

import android.text.Html
import android.text.TextUtils
import android.widget.TextView
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.entity.TreeCoinBean
import com.albevik.parent.R

class CoinDialogAdapter(datas: MutableList<TreeCoinBean>, studentName: String?) :
    BaseRecyclerViewAdapter<TreeCoinBean, BaseViewHolder>(datas) {

    private var studentName: String? = null

    init {
        this.studentName = studentName
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_parent_coin_dialog
    }

    override fun bindView(holder: BaseViewHolder, bean: TreeCoinBean, position: Int) {
        // Formats with two decimals in the default locale; only positive scores get a plus sign:
        // 2.5 gives "+2.50", 0 gives "0.00", -1 gives "-1.00".
        val df = String.format("%.2f", bean.score)
        val scoreStr = if (bean.score == 0.0 || bean.score < 0) {
            "$df"
        } else {
            "+$df"
        }
        holder.setText(R.id.tvScore, scoreStr)
        val tvContent = holder.getView<TextView>(R.id.tvContent)

        // Takes the resource path when either name is non-empty; TextUtils.isEmpty treats null and
        // "" alike.
        if(!TextUtils.isEmpty(bean.activeName)||!TextUtils.isEmpty(bean.indexName)){
            var activeNameStr = bean.activeName
            // Only null gets the fallback label; an empty activeName stays empty.
            if(activeNameStr==null){
                activeNameStr = "活动"
            }
            // Appends the course after a hyphen when present, e.g. activity "A" and course "C"
            // become "A-C".
            activeNameStr = if(!TextUtils.isEmpty(bean.courseName)){
                "$activeNameStr-${bean.courseName}"
            }else{
                activeNameStr
            }
            var content = mContext.resources.getString(R.string.parent_coin_content,studentName,activeNameStr,bean.indexName)
            content = java.lang.String.format("%s", content)
            // Parsed as HTML so any markup in the resource text is styled rather than shown
            // literally.
            tvContent.text = Html.fromHtml(content)
        }else{
            if(TextUtils.isEmpty(bean.courseName)){
                // A null studentName is rendered by the string template as the text "null".
                tvContent.text = "$studentName" + "获得一次评价"
            }else{
                tvContent.text = "$studentName" + "在${bean.courseName}上获得"
            }
        }
    }
}
