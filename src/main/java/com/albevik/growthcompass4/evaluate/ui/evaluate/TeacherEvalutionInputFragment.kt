/*
 * Collects one written remark for a group of people, who arrive through newInstance and are shown
 * in a five-column grid. When exactly one person is given, that person's existing remark pre-fills
 * the text box. Pressing the commit button rejects empty text with a short message. Otherwise the
 * text is stored as every person's remark, and the list and text go to the listener set through
 * setOnCommitListener.
 */
package com.albevik.growthcompass4.evaluate.ui.evaluate

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.base.BaseFragment
import com.albevik.base.entity.CollegePeople
import com.albevik.growthcompass4.evaluate.R
import com.albevik.growthcompass4.evaluate.adapter.TeacherEvaluateInputAdapter

class TeacherEvalutionInputFragment : BaseFragment<IView, BasePresenter<IView>>(), IView {

    private lateinit var recyclerView: RecyclerView
    private lateinit var etRemark: EditText
    private lateinit var btnCommit: AppCompatButton

    private lateinit var mAdapter: TeacherEvaluateInputAdapter

    private val collegePeople = ArrayList<CollegePeople>()

    override fun getLayoutId(): Int = R.layout.fragment_teacher_evalution_input

    override fun initData() {
    }

    override fun initListener() {
        // btnCommit is lateinit and assigned in initView, so initView must have run before this.
        setOnClick(btnCommit)
    }

    override fun initView() {
        recyclerView = findView(R.id.recyclerView)
        recyclerView.layoutManager = GridLayoutManager(mActivity, 5)

        // The adapter gets the same list that onCreate filled from the arguments, so the people
        // must be loaded before the view is built.
        mAdapter = TeacherEvaluateInputAdapter(collegePeople)
        recyclerView.adapter = mAdapter

        etRemark = findView(R.id.etRemark)
        btnCommit = findView(R.id.btnCommit)

        // 当只有一个值时,显示其备注
        if (collegePeople.size == 1) {
            val item = collegePeople.first()
            etRemark.setText(item.remark)
        }
    }

    override fun loadData() {
    }

    override fun processClick(v: View?) {
        when (v) {
            btnCommit -> {
                val msg = etRemark.text.toString()
                // Only zero-length text is rejected; text made only of spaces passes and is saved
                // as the remark.
                if (msg.isEmpty()) {
                    ToastUtils.showShort("请输入评价内容!")
                    return
                }
                collegePeople.forEach {
                    it.remark = msg
                }
                // With no listener set, the remarks are still overwritten in the list, but nothing
                // else happens.
                commitListener?.invoke(collegePeople, msg)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getParcelableArrayList<CollegePeople>("param1")?.let { p ->
                collegePeople.addAll(p)
            }
        }
        setHasOptionsMenu(true)
    }


    // 提交评价
    private var commitListener : ((peoples : List<CollegePeople>, str : String)->Unit)? =null
    /**
     * Passing null removes the listener.
     */
    fun setOnCommitListener(handle: ((peoples : List<CollegePeople>, str : String)->Unit)?){
        this.commitListener = handle
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: ArrayList<CollegePeople>) =
            TeacherEvalutionInputFragment().apply {
                // The key param1 must match the one read back in onCreate.
                arguments = Bundle().apply {
                    putParcelableArrayList("param1", param1)
                }
            }
    }
}
