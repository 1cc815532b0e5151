/*
 * Shows a non-cancelable dialog pinned to the bottom of the screen that lists child activities and
 * lets the user confirm one. Tapping a row marks it selected in the adapter. Tapping either
 * confirm view passes the selected entity to the registered callback and dismisses the dialog.
 * setData refills the same actives list that the adapter was built on. Because adapter is lateinit
 * and is only created in onCreate, setData throws if it is called before the dialog has been
 * created, for example by show().
 */
package com.albevik.growthcompass4.report.widget

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.entity.evaluate.ActiveChildEntity
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.adapter.ChildActivesAdapter

class ChildActiveDialog(context: Context) : AlertDialog(context), View.OnClickListener {

    private lateinit var adapter: ChildActivesAdapter

    private var recyclerView: RecyclerView? = null
    private var sureContainer: ViewGroup? = null
    private var tvSureContainer: View? = null

    /**
     * setData clears and refills this instance rather than reassigning it, then passes it to
     * adapter.notify.
     */
    private var actives: MutableList<ActiveChildEntity> = mutableListOf()

    private var selectAction: ((ActiveChildEntity) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_child_active)
        // Stretches the window to full width and anchors it to the bottom; the edited attributes
        // are assigned back to window.attributes so the change takes effect.
        window?.let {
            val lp = it.attributes
            lp?.let {
                it.height = WindowManager.LayoutParams.WRAP_CONTENT
                it.width = WindowManager.LayoutParams.MATCH_PARENT
                it.gravity = Gravity.BOTTOM
                window?.attributes = it
            }
        }
        // Back presses and outside taps do not close the dialog; the only dismiss here follows a
        // confirm with an item selected.
        setCancelable(false)
        // The order is required: the views are found first, the adapter is then bound to the found
        // RecyclerView, and initListeners last because it uses the lateinit adapter.
        initViews()
        bindAdapter()
        initListeners()
    }


    private fun bindAdapter() {
        adapter = ChildActivesAdapter(actives)
        recyclerView?.adapter = adapter
    }

    private fun initListeners() {
        sureContainer?.setOnClickListener(this)
        tvSureContainer?.setOnClickListener(this)
        adapter.setOnItemClickListener { view, i -> onItemClick(view, i) }
    }

    private fun onItemClick(view: View, i: Int) {
        adapter.setSelectedPosition(i)
    }

    private fun initViews() {
        recyclerView = findViewById(R.id.activesRecycler)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        tvSureContainer = findViewById(R.id.tvSure)
        sureContainer = findViewById(R.id.sureContainer)
    }

    /**
     * Both confirm views route here; with nothing selected a toast is shown and the dialog stays
     * open, and with a selection the dialog is dismissed even when no callback is set.
     */
    override fun onClick(v: View?) {
        val selectedItem = adapter.getSelectedItem()
        if (selectedItem == null) {
            ToastUtils.showShort("请选中一个子活动查看!")
            return
        }
        selectAction?.invoke(selectedItem)
        dismiss()
    }

    /**
     * A null argument leaves the list empty.
     */
    fun setData(datas: List<ActiveChildEntity>?) {
        actives.clear()
        datas?.let { actives.addAll(it) }
        adapter.notify(actives)
    }

    fun setSelectAction(selectAction: ((ActiveChildEntity) -> Unit)?) {
        this.selectAction = selectAction
    }


}
