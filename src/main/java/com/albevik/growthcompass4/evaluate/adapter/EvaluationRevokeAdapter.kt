/*
 * Renders each revoke record as one text line of "name, tab, index" plus a time. If the record
 * carries collegePeopleName, the name is built directly from the record's counts. Otherwise
 * loadNameAndIndex resolves it through Commons according to bpjdxlx. For types 1 and 2 that lookup
 * goes through a getUserEntity callback, so the text is written whenever the callback runs.
 */
package com.albevik.growthcompass4.evaluate.adapter

import androidx.appcompat.widget.AppCompatTextView
import app.util.DateHelper
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.common.Commons
import com.albevik.growthcompass4.evaluate.R
import com.albevik.growthcompass4.evaluate.bean.EvalutionRecordInfo

class EvaluationRevokeAdapter(datas: List<EvalutionRecordInfo>) :
    BaseRecyclerViewAdapter<EvalutionRecordInfo, BaseViewHolder>(datas) {

    private var textStyle = 2

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_revoke_content
    }


    override fun notify(datas: MutableList<EvalutionRecordInfo>) {
        super.notify(datas)
    }

    override fun bindView(holder: BaseViewHolder, bean: EvalutionRecordInfo, position: Int) {
        holder.run {
            val nameGradeView = getView<AppCompatTextView>(R.id.item_revoke_checkbox)

            if (bean.collegePeopleName.isNullOrEmpty()) {

                loadNameAndIndex(bean, nameGradeView)
            } else {

                var name = ""
                // 拼接班级
                if (bean.bpjdxlx == 1 || bean.bpjdxlx == 4 ) {
                    val classEntity = Commons.instance.getOrgEntityById(bean.classId)
                    name += "${classEntity?.name ?: ""}\t"
                }

                if(bean.pjrc > 1){
                    name += "${bean.collegePeopleName}等${bean.pjrc}人"
                }else{
                    name += "${bean.collegePeopleName}"
                }
                val indexName = if(bean.zbs > 1){
                    "${bean.indexName}等${bean.zbs}个指标"
                }else{
                    bean.indexName
                }
                setNameAndIndex(nameGradeView, name, indexName)
            }


            // The time line is set in both branches, from createTime formatted by
            // DateHelper.toTimeOfDay.
            setText(R.id.item_time, DateHelper.toTimeOfDay(bean.createTime))
        }

    }

    fun loadNameAndIndex(bean: EvalutionRecordInfo, nameGradeView: AppCompatTextView) {
        // 4 looks up a group, 3 an organization, 2 a user of kind 1 and 1 a user of kind 2, each
        // found by collegePeopleId. Any other value leaves the name blank.
        when (bean.bpjdxlx) {
            4 -> {

                // 群体
                var groupName = ""
                Commons.instance.getGroupById(bean.collegePeopleId)?.name?.let { name ->
                    groupName = name
                }
                setNameAndIndex(nameGradeView, groupName, bean.indexName)
            }

            3 -> {

                var className = ""
                Commons.instance.getOrgEntityById(bean.collegePeopleId)?.name?.let { name ->
                    className = name
                }
                // The "等N个班级" suffix is appended even when pjrc is 1.
                className += "\t等${bean.pjrc}个班级"
                // 班级
                setNameAndIndex(nameGradeView, className, bean.indexName)
            }

            2 -> {

                // The text is set only inside this callback, not synchronously in bindView.
                Commons.instance.getUserEntity(1, bean.collegePeopleId) {
                    val collegePeopleName =
                        if (bean.pjrc > 1) "${it.name}\t等${bean.pjrc}人" else it.name
                    setNameAndIndex(nameGradeView, collegePeopleName, bean.indexName)
                }
            }

            1 -> {

                // 学生
                Commons.instance.getUserEntity(2, bean.collegePeopleId) {
                    val nameGradeBuilder = StringBuilder()
                    var gradeName = ""
                    // The prefix is the name of the organization found by the user's classId, and
                    // it is empty when that lookup finds nothing.
                    Commons.instance.getOrgEntityById(it.classId)?.name?.let { name ->
                        gradeName = name
                    }
                    nameGradeBuilder.append("$gradeName\t${it.name}")

                    if(bean.pjrc > 1){
                        nameGradeBuilder.append("\t等${bean.pjrc}人")
                    }else{
                        nameGradeBuilder.append("")
                    }

                    setNameAndIndex(nameGradeView, nameGradeBuilder.toString(), bean.indexName)
                }
            }

            else -> {
                val s = "${bean.indexName}"
                setNameAndIndex(nameGradeView, "", s)
            }
        }
    }

    /**
     * Every branch writes the cell through here, so the name and the index are always separated by
     * a tab, even when the name is empty.
     */
    private fun setNameAndIndex(nameGradeView: AppCompatTextView, name: String, indexName: String?): Unit {
        nameGradeView.text = "$name\t$indexName"
    }

    fun setTextStyle(style: Int) {
        textStyle = style
    }
}
