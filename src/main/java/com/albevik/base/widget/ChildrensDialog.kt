/*
 * Shows the given students in a two-column grid inside a dialog pinned to the bottom of the screen
 * at full width. Tapping a student reports it, with its position, to the registered listener and
 * then dismisses the dialog, and the cancel view only dismisses it. onCreate sets the window
 * layout and then builds views, adapter and listeners in that order, because the listeners use the
 * lateinit adapter.
 */
package com.albevik.base.widget

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.albevik.base.R
import com.albevik.base.adapter.ChildrensAdapter
import com.albevik.base.entity.StudentEntity

open class ChildrensDialog(context: Context, students: List<StudentEntity>) : AlertDialog(context) {

    interface OnStudentClickListener {
        fun onStudentClick(student: StudentEntity, position: Int)
    }

    private  var recyclerView: RecyclerView? = null
    private var cancelButton: View? = null
    /**
     * The list is handed to the adapter once in onCreate, so only that instance is shown.
     */
    private var students: List<StudentEntity> = students
    private lateinit var adapter: ChildrensAdapter
    var itemClickListener: OnStudentClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dialog_childrens)

        //设置对齐方式
        window?.let {
            // If the window has no attributes, the bottom and full-width layout is skipped.
            val params = it.attributes ?: return@let
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.gravity = Gravity.BOTTOM
            // The params are assigned back so the window applies the changed size and gravity.
            it.attributes = params
        }

        initViews()
        initAdapter()
        // Must run after initAdapter, since reading the lateinit adapter before it is set throws
        // UninitializedPropertyAccessException.
        setListeners()
    }

    private fun initViews() {
        recyclerView = findViewById(R.id.dialogRecycler)
        recyclerView?.layoutManager = GridLayoutManager(context, 2)
        cancelButton = findViewById(R.id.cancle)
    }

    private fun initAdapter() {
        adapter = ChildrensAdapter(students)
        recyclerView?.adapter = adapter
    }

    private fun setListeners() {
        cancelButton?.setOnClickListener {
            dismiss()
        }
        adapter.setOnItemClickListener { view, position ->
            val student = adapter.getItem(position)
            // The listener is called before dismissal. With no listener set, a tap only dismisses
            // the dialog.
            itemClickListener?.onStudentClick(student, position)
            dismiss()

        }
    }

    /**
     * Same effect as assigning itemClickListener, and a new listener replaces the previous one.
     */
    fun setOnItemClickListener(onItemClickListener: OnStudentClickListener) {
        this.itemClickListener = onItemClickListener
    }

}
