/*
 * Shows a checkable list of unfinished homework entries and passes the checked ones to an
 * OnSelectedListener when the finishedAll view is clicked. unfinishedList is the one backing list:
 * initData builds the adapter over it, updateData replaces its contents, and removeFinished drops
 * entries whose XSId appears in a given list. After each change the adapter is notified and
 * updateEmptyState hides or shows the select-all box and the finish action. Row taps keep the
 * adapter's checked state, the row's checkbox and the select-all box in step.
 */
package com.albevik.growthcompass4.homework.ui.info

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.base.BaseFragment
import com.albevik.base.widget.DiyDecoration
import com.albevik.growthcompass4.homework.R
import com.albevik.growthcompass4.homework.adapter.HomeworkUnFinishedAdapter
import com.albevik.growthcompass4.homework.bean.HomeworkFinishedInfo

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [HomeworkUnFinishedFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class HomeworkUnFinishedFragment : BaseFragment<IView, BasePresenter<IView>>() {

    private var param1: String? = null
    private var param2: String? = null
    /**
     * Set from outside through setListener. While it is null, processClick collects the checked
     * entries but passes them to no one.
     */
    private var listener: OnSelectedListener? = null

    private var recyclerView : RecyclerView? = null
    private var checkboxAll : AppCompatCheckBox? = null
    private var finishedAll : TextView? = null
    private var adapter : HomeworkUnFinishedAdapter? = null
    /**
     * Declared as a val, so this one list instance is the one handed to the adapter in initData
     * and mutated by every update.
     */
    private val unfinishedList : MutableList<HomeworkFinishedInfo> = mutableListOf()

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment HomeworkUnFinishedFragment.
         */
        @JvmStatic
        fun newInstance() =
            HomeworkUnFinishedFragment().apply {
                arguments = Bundle().apply {

                }
            }
    }


    override fun initListener() {
        setOnClick(finishedAll)
        // Forwards the box's new checked state to the adapter, so one tap checks or unchecks every
        // row together.
        checkboxAll?.setOnClickListener {
            checkboxAll?.let { getAdapter()?.selectAll(it.isChecked) }
        }
        // Registered only if initData has already created the adapter by the time this runs.
        adapter?.setOnItemClickListener { itemView, position ->
            adapter?.toggleChecked(position)
            // The row's checkbox is flipped directly, next to the adapter's toggle, so the visible
            // box changes at once without rebinding the row.
            val checkbox : AppCompatCheckBox = itemView.findViewById(R.id.checkbox)
            checkbox.isChecked = !checkbox.isChecked
            // Select-all ends up unchecked whenever the adapter is null or reports that not every
            // row is checked.
            checkboxAll?.isChecked = adapter?.isAllChecked()?:false
        }
    }

    /**
     * INVISIBLE rather than GONE, so the controls keep their layout space while the list is empty.
     */
    fun updateEmptyState() {
        if (unfinishedList.isEmpty()) {
            checkboxAll?.visibility = View.INVISIBLE
            finishedAll?.visibility = View.INVISIBLE
        } else {
            checkboxAll?.visibility = View.VISIBLE
            finishedAll?.visibility = View.VISIBLE
        }
    }

    /**
     * Linear scan that returns on the first match. A null list gives false. A null xsId matches
     * entries whose XSId is also null.
     */
    fun containsXsId(xsId: String?, list: List<HomeworkFinishedInfo>?): Boolean {
        list?.forEach { if (it.XSId == xsId) return true }
        return false
    }

    /**
     * Removes in place through the iterator, so deletion is safe during the walk. For example,
     * unfinished A, B, C with list [B] leaves A, C.
     */
    fun removeFinished(list: List<HomeworkFinishedInfo>?) {
        val iterator = unfinishedList.iterator()
        while (iterator.hasNext()) {
            if (containsXsId(iterator.next().XSId, list)) {
                iterator.remove()
            }
        }
        adapter?.notify(unfinishedList)
        updateEmptyState()
    }

    /**
     * The list is cleared even when the argument is null. The adapter is notified only for a
     * non-null list.
     */
    fun updateData(list: List<HomeworkFinishedInfo>?) {
        unfinishedList.clear()
        list?.let {
            getUnfinishedList().addAll(it)
            getAdapter()?.notify(getUnfinishedList())
        }
        updateEmptyState()
    }

    /**
     * Checked positions index into unfinishedList, so they must refer to its current contents. A
     * null or empty result shows a short toast and returns without calling the listener.
     */
    override fun processClick(v: View?) {
        val checkedPositions = adapter?.getCheckedPositions()
        val selectedList = mutableListOf<HomeworkFinishedInfo>()
        if (checkedPositions.isNullOrEmpty()) {
            ToastUtils.showShort("无可完成学生!")
            return
        }
        checkedPositions.forEach {
            selectedList.add(getUnfinishedList()[it])
        }
        listener?.onSelected(selectedList)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_homework_unfinished
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    fun setListener(listener: OnSelectedListener?) {
        this.listener = listener
    }

    override fun initView() {
        recyclerView = findView(R.id.recyclerView)
        recyclerView?.layoutManager = LinearLayoutManager(mActivity)
        recyclerView?.addItemDecoration(DiyDecoration(mActivity, 1, R.color.bg_main))
        checkboxAll = findView(R.id.checkAll)
        finishedAll = findView(R.id.finishedAll)
        updateEmptyState()
    }

    override fun initData() {
        // The adapter receives the fragment's own list instance, the same one later updates
        // change.
        adapter = HomeworkUnFinishedAdapter(unfinishedList)
        recyclerView?.adapter = this.adapter
    }

    override fun loadData() {

    }

    interface OnSelectedListener {

        fun onSelected(selectedList : List<HomeworkFinishedInfo>?)
    }

    fun getUnfinishedList(): MutableList<HomeworkFinishedInfo> {
        return unfinishedList
    }

    fun getAdapter(): HomeworkUnFinishedAdapter? {
        return adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
