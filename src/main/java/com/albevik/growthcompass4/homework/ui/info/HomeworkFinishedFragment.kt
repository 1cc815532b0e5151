/*
 * Shows a student's finished-homework rows, lets the user select rows with zywcqk 2 to grade
 * together, and opens HomeworkVerifyActivity for rows with zywcqk 3. The four ids from the
 * fragment arguments are read in onCreate and sent with every verify intent. finishedInfos is one
 * list shared with the adapter. replaceFinishedInfos and markFinished change it in place and then
 * notify the adapter. loadData asks the presenter for levels, which come back through showLevels
 * into levelInfos. A verify result from onActivityResult updates the matching rows to zywcqk 3.
 */
package com.albevik.growthcompass4.homework.ui.info

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.homework.detail.LevelPresenter
import app.homework.detail.LevelView
import app.util.DateHelper
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.base.BaseFragment
import com.albevik.base.entity.Attachment
import com.albevik.base.widget.DiyDecoration
import com.albevik.growthcompass4.homework.R
import com.albevik.growthcompass4.homework.adapter.HomeworkFinishedAdapter
import com.albevik.growthcompass4.homework.bean.HomeworkFinishedInfo
import com.albevik.growthcompass4.homework.bean.HomeworkLevelInfo
import com.albevik.growthcompass4.homework.ui.verify.HomeworkVerifyActivity
import java.util.Date

/**
 * 已完成
 */
class HomeworkFinishedFragment : BaseFragment<LevelView, LevelPresenter>(), LevelView {

  private var recyclerView: RecyclerView? = null
  private var checkAll: AppCompatCheckBox? = null
  private var finishedAll: TextView? = null


  /**
   * These are set only from the arguments in onCreate and are passed unchanged into each verify
   * intent.
   */
  private var teacherId: String? = null
  private var homeworkId: String? = null
  private var termId: String? = null
  private var classId: String? = null

  private var adapter: HomeworkFinishedAdapter? = null
  /**
   * The adapter receives this same instance in initData, so callers clear and refill it rather
   * than assigning a new list.
   */
  private val finishedInfos = mutableListOf<HomeworkFinishedInfo>()
  /**
   * This list stays empty until showLevels runs, and until then verify screens get an empty level
   * list.
   */
  private val levelInfos = mutableListOf<HomeworkLevelInfo>()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.let {
      teacherId = it.getString(ARG_PARAM1)
      homeworkId = it.getString(ARG_PARAM2)
      termId = it.getString(ARG_PARAM3)
      classId = it.getString(ARG_PARAM4)
    }
  }


  /**
   * requestCode is not checked, so any OK result that carries data is applied.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (resultCode == Activity.RESULT_OK && data != null) {
      val studentId = data.getStringExtra("studentId")
      val level = data.getStringExtra("levelName")
      val approve = data.getStringExtra("remark")

      finishedInfos.forEach { finishedInfo ->
        studentId?.let {
          // The returned studentId may be a comma-joined list, as built by submitEvaluation. A row
          // matches when its xsId occurs in that string, so the result "s1,s2" updates both row s1
          // and row s2.
          if (it.contains(finishedInfo.xsId)) {
            finishedInfo.dj = level
            // Setting 3 moves the row from the selectable branch of handleItemClick to the
            // open-verify branch.
            finishedInfo.zywcqk = 3
            finishedInfo.shbz = approve
          }
        }
      }

      adapter?.notify(finishedInfos)
    }
  }

  override fun getLayoutId(): Int {
    return R.layout.fragment_homework_finished
  }

  override fun initView() {
    recyclerView = findView(R.id.recyclerView) as RecyclerView?
    recyclerView?.layoutManager = LinearLayoutManager(mActivity)
    recyclerView?.addItemDecoration(DiyDecoration(mActivity, 1, R.color.bg_main))
    checkAll = findView(R.id.checkAll) as AppCompatCheckBox?
    finishedAll = findView(R.id.finishedAll) as TextView?
  }

  override fun initListener() {
    setOnClick(finishedAll)
    adapter?.setOnItemClickListener { view, position ->
      handleItemClick(view, position)
    }
    checkAll?.setOnClickListener {
      handleCheckAllClick(it)
    }
  }

  private fun handleCheckAllClick(view: View) {
    checkAll?.let {
      adapter?.selectAll(it.isChecked)
    }
  }

  /**
   * Rows with zywcqk 2 toggle their selection, rows with 3 open the verify screen, and any other
   * value does nothing.
   */
  private fun handleItemClick(view: View, position: Int) {
    val finishedInfo = finishedInfos[position]
    if (finishedInfo.zywcqk == 2) {
      adapter?.toggleSelection(position)
      val checkbox = view.findViewById<AppCompatCheckBox>(R.id.checkbox)
      // The row's checkbox view is flipped by hand so it matches the adapter's selection without a
      // rebind.
      checkbox.isChecked = !checkbox.isChecked
      // The header box is checked only when the adapter reports every row selected. A null adapter
      // counts as false.
      checkAll?.isChecked = adapter?.isAllSelected() ?: false
    } else if (finishedInfo.zywcqk == 3) {
      // The last argument is always true here because this branch requires zywcqk == 3.
      startVerifyActivity(
        finishedInfo.xsId, levelInfos, finishedInfo.fjList,
        finishedInfo.shbz, finishedInfo.dj, finishedInfo.zywcqk == 3
      )
    }
  }

  override fun initData() {
    adapter = HomeworkFinishedAdapter(finishedInfos)
    recyclerView?.adapter = adapter
  }

  override fun loadData() {
    mPresenter.loadLevels()
  }

  override fun processClick(v: View?) {
    when(v){
      finishedAll ->{
        submitEvaluation()
      }
    }
  }

  /**
   * A null argument simply empties the list.
   */
  fun replaceFinishedInfos(finishedInfos: List<HomeworkFinishedInfo>?) {
    this.finishedInfos.clear()
    finishedInfos?.let {
      this.finishedInfos.addAll(it)
    }
    adapter?.notify(this.finishedInfos)
    updateEmptyView()
  }

  /**
   * Each given entry is stamped with status 2 and the current formatted time, then appended. A
   * null argument leaves the list unchanged but still refreshes the visibility.
   */
  fun markFinished(finishedInfos: List<HomeworkFinishedInfo>?) {
    val currentDateTime = DateHelper.dateTimeFormat.format(Date())
    finishedInfos?.forEach {
      it.zywcqk = 2
      it.wcrq = currentDateTime
      this.finishedInfos.add(it)
      adapter?.notify(this.finishedInfos)
    }
    updateEmptyView()
  }


  override fun showLevels(levels: List<HomeworkLevelInfo>?) {
    levelInfos.clear()
    levels?.let {
      levelInfos.addAll(it)
    }
  }

  fun getAdapter(): HomeworkFinishedAdapter? {
    return adapter
  }

  fun getFinishedInfos(): MutableList<HomeworkFinishedInfo> {
    return finishedInfos
  }

  fun getLevelInfos(): MutableList<HomeworkLevelInfo> {
    return levelInfos
  }

  /**
   * INVISIBLE is used rather than GONE, so the header controls keep their layout space.
   */
  fun updateEmptyView() {
    if (finishedInfos.isEmpty()) {
      checkAll?.visibility = View.INVISIBLE
      finishedAll?.visibility = View.INVISIBLE
    } else {
      checkAll?.visibility = View.VISIBLE
      finishedAll?.visibility = View.VISIBLE
    }
  }

  /**
   * When isVideo is true, levelList holds a single HomeworkLevelInfo that carries only the
   * existing dj. Otherwise it holds the full level list. The same flag is sent as isEvaluated, and
   * request code 1 routes the result to onActivityResult.
   */
  fun startVerifyActivity(
    studentId: String?,
    levels: List<HomeworkLevelInfo>?,
    fjList: List<Attachment>?,
    shbz: String?,
    dj: String?,
    isVideo: Boolean
  ) {
    val intent = Intent(mActivity, HomeworkVerifyActivity::class.java)
      .apply {
        putExtra("studentId", studentId)
        putExtra("teacherId", teacherId)
        putExtra("homeworkId", homeworkId)
        putExtra("termId", termId)
        putExtra("classId", classId)
        putExtra("isEvaluated", isVideo)
        putExtra("remark", shbz)
        if (isVideo) {
          val levelInfo = HomeworkLevelInfo().apply {
            this.dj = dj
          }
          putParcelableArrayListExtra("levelList", arrayListOf(levelInfo))
        } else {
          levels?.let {
            // This cast succeeds only if the runtime list is an ArrayList. levelInfos meets this
            // because mutableListOf builds an ArrayList.
            putParcelableArrayListExtra("levelList", levels as ArrayList<HomeworkLevelInfo>)
          }
        }
        fjList?.let {
          putParcelableArrayListExtra("attachments", it as ArrayList<Attachment>)
        }
      }
    startActivityForResult(intent, 1)
  }

  /**
   * The xsId of every selected position is collected, and attachments are included only when
   * exactly one row is selected. For example, positions [0, 2] give "idA,idC" with no files, while
   * [1] gives that row's id and its fjList.
   */
  fun submitEvaluation() {
    val selectedPositions = adapter?.getSelectedPositions()
    val selectedStudentSet = mutableListOf<String>()
    val selectedFiles = mutableListOf<Attachment>()
    selectedPositions?.forEach {
      val finishedInfo = finishedInfos[it]
      selectedStudentSet.add(finishedInfo.xsId)
      if (selectedPositions.size == 1) {
        finishedInfo.fjList?.let { files ->
          selectedFiles.addAll(files)
        }
      }
    }
    // With nothing selected, a toast is shown and no activity starts.
    if (selectedStudentSet.isEmpty()) {
      ToastUtils.showShort("请选择学生进行评价!")
      return
    }
    // The remark and grade are null, and isVideo is false, so the verify screen gets the full
    // level list.
    startVerifyActivity(
      TextUtils.join(",", selectedStudentSet), levelInfos, selectedFiles,
      null, null, false
    )
  }

  /**
   * Keys param1 to param4 map, in order, to teacherId, homeworkId, termId and classId in onCreate.
   */
  companion object {
    private const val ARG_PARAM1 = "param1"
    private const val ARG_PARAM2 = "param2"
    private const val ARG_PARAM3 = "param3"
    private const val ARG_PARAM4 = "param4"

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @param param3 Parameter 3.
     * @param param4 Parameter 4.
     * @return A new instance of fragment.
     */
    @JvmStatic
    fun newInstance(
      param1: String?,
      param2: String?,
      param3: String?,
      param4: String?
    ): HomeworkFinishedFragment {
      return HomeworkFinishedFragment().apply {
        arguments = Bundle().apply {
          putString(ARG_PARAM1, param1)
          putString(ARG_PARAM2, param2)
          putString(ARG_PARAM3, param3)
          putString(ARG_PARAM4, param4)
        }
      }
    }
  }
}
