/*
 * Shows, in a two-column grid, the child organizations that the linked class allows: those whose
 * id is in lecturerClass or equals teacherClass. initView must create the adapter over the shared
 * classes list before initData fills that list and notifies the adapter. Tapping an item sends its
 * id, its name and whether it is the teacher class to the listener given through
 * setOnItemClickListener. userId is read from the arguments in onCreate.
 */
package com.albevik.grwothcompass4.zone.ui.album

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.albevik.base.base.BaseFragment
import com.albevik.base.common.Commons
import com.albevik.base.entity.LinkedClassEntity
import com.albevik.base.entity.OrgEntity
import com.albevik.grwothcompass4.zone.R
import com.albevik.grwothcompass4.zone.adapter.AlbumClassAdapter

class AlbumClassFragment : BaseFragment<IView, BasePresenter<IView>>() {

    var userId: String? = null

    companion object {
        @JvmStatic
        fun newInstance(userId: String?) =
            AlbumClassFragment().apply {
                arguments = Bundle().apply {
                    putString("userId", userId)
                }
            }
    }

    lateinit var albumRecycler: RecyclerView
    lateinit var albumAdapter: AlbumClassAdapter
    var linkedClass: LinkedClassEntity? = null

    override fun getLayoutId() = R.layout.fragment_album_class

    /**
     * classes is never cleared here, so a second call appends the same entries again.
     */
    override fun initData() {
        linkedClass = Commons.instance.linkedClass
        val orgEntities = Commons.instance.orgEntities
        // With no linked class, or with null orgEntities, classes stays empty and the grid is
        // notified with nothing.
        linkedClass?.let {
            var lecturerClass = it.lecturerClass
            orgEntities?.forEach {
                it.chidOrgList.forEach {
                    // A child org listed under more than one parent is added once per parent, and
                    // nothing removes the duplicates.
                    if (lecturerClass.contains(it.id) || it.id == this.linkedClass?.teacherClass)
                        classes.add(it)
                }
            }
        }
        albumAdapter.notify(classes)
    }

    override fun initListener() {
        albumAdapter.setOnItemClickListener { view, i ->
            val item = albumAdapter.getItem(i)
            // The third argument is true only when the tapped class id equals teacherClass.
            listener?.onClassSelected(item!!.id, item.name, linkedClass?.teacherClass == item.id)
        }
    }

    override fun initView() {
        albumRecycler = findView(R.id.albumRecycler) as RecyclerView
        albumRecycler.layoutManager = GridLayoutManager(mActivity, 2)
        albumAdapter = AlbumClassAdapter(classes)
        albumRecycler.adapter = albumAdapter
    }

    override fun loadData() {
    }

    override fun processClick(v: View?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            userId = it.getString("userId")
        }
    }

    internal fun setOnItemClickListener(listener: OnClassSelectListener?) {
        this.listener = listener
    }

    internal var listener: OnClassSelectListener? = null

    interface OnClassSelectListener {
        fun onClassSelected(classId: String, className: String, isTeacher: Boolean)
    }


    val classes = mutableListOf<OrgEntity>()

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
