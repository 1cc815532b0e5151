/*
 * Shows a list of 16 numbered rows above a five-item bottom navigation bar, and lays a yellow
 * labelled TextView over a row when one of its child views is clicked. initView builds the list
 * and the bar, and initListener attaches the click and scroll handlers to them. The overlay is
 * kept in floatView and shared by two handlers: the click handler replaces it, and the scroll
 * listener shifts it by each scroll delta and removes it once it leaves the screen.
 */
package com.albevik.growthcompass4

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.BottomNavigationHelper
import app.util2.IntHolder
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.IBaseActivity
import com.zenlavex.lib.base.IView
import com.zenlavex.lib.utils.LogUtils
import com.zenlavex.lib.utils.ScreenUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.albevik.base.widget.FloatViewManager
import com.albevik.growthcompass4.system.R

class MainActivity2:IBaseActivity<IView, BasePresenter<IView>>(){

    var  bottomNavigationView: BottomNavigationView?=null
   var  recyclerView:RecyclerView?=null
    var  adapter:TestAdapter?=null

    /**
     * 悬浮的view
     */
    private var floatView:TextView? = null
    /**
     * Row data handed to TestAdapter, filled once by fillItems with holders for 0 to 15.
     */
    private val items: MutableList<IntHolder> = ArrayList<IntHolder>()

 /**
  * Places a new overlay inside content_container over the clicked view, giving it that view's
  * layout width and height and margins taken from window coordinates.
  */
 private   fun  addFloatViewOnItemClick(maybeAdapter:BaseRecyclerViewAdapter<*, *>, view:View, position:Int) {
        val location=IntArray(2)
        view.getLocationInWindow(location)
        val rect1 = Rect()
        view.getLocalVisibleRect(rect1)
        LogUtils.e("left=" + rect1.left + "   top=" + rect1.top + "   right=" + rect1.right + "   bottom=" + rect1.bottom)

        val  targetView =this@MainActivity2.findView<FrameLayout>(R.id.content_container)


        // 创建文本框
        if(floatView!=null && targetView!=null)
            targetView.removeView(floatView)
        val location2=IntArray(2)
        targetView!!.getLocationInWindow(location2)
        floatView = FloatViewManager.createFloatView(this@MainActivity2.getContext()) as TextView?
        floatView?.setText("添加的view")
        floatView?.setGravity(Gravity.CENTER)
        floatView?.setBackgroundColor(Color.YELLOW)

        val params =FrameLayout.LayoutParams(view.layoutParams.width,view.layoutParams.height)
        params.leftMargin = location[0]
        // Subtracting the container's window y makes the top margin relative to the container,
        // e.g. a view at y 600 in a container starting at y 80 gives a margin of 520.
        params.topMargin = location[1] - location2[1]
        floatView?.setLayoutParams(params)
        // 将文本框添加到Activity中
        targetView.addView(floatView)




    }
    /**
     * 初始化底部导航的item
     */
    private fun setupBottomMenu() {
        val menu = bottomNavigationView?.menu
        // Adds five items with ids and order 0 to 4, so ids match their positions.
        for (i in 0..4) {
            menu?.add(0, i, i, "标题$i")
        }
        val size = menu?.size()!! - 1
        // Walks from index 0 up to the last index and gives every item the same icon.
        if (size >= 0) {
            var i = 0
            do {
                val item: MenuItem? = menu?.getItem(i)
                item?.setIcon(R.drawable.load_error)
                if (i == size) {
                    break
                }
                i++
            } while (true)
        }

        BottomNavigationHelper.configure(bottomNavigationView!!)

    }
    fun  getFloatView():TextView?{
        return   floatView
    }

    private fun fillItems() {
        for (i in 0..15) {
            items.add(IntHolder(i))
        }
    }
    /**
     * 设置底部导航栏的item的选中的颜色
     */
     private fun   setupBottomColors(){
         var states =  Array<IntArray>(2) { IntArray(1) }
         // A negative attribute matches the unchecked state, so unchecked items take R.color.red
         // and the checked item R.color.green; the same list tints both text and icons.
         states[0] = intArrayOf(-android.R.attr.state_checked)
         states[1] = intArrayOf(android.R.attr.state_checked)
         var colors1 = intArrayOf(
             ContextCompat.getColor(this, R.color.red), ContextCompat.getColor(this, R.color.green))
         var colorList= ColorStateList(states, colors1)
         bottomNavigationView?.itemTextColor = colorList
         bottomNavigationView?.itemIconTintList=colorList
     }

    override fun getLayoutId(): Int {
        return  R.layout.activity_main2
    }

    override fun initData() {

    }

    override fun initListener() {
        // Each click passes the clicked view and its position on, so the overlay is placed over
        // that exact view.
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            this.addFloatViewOnItemClick(adapter, view, position)
        }
        recyclerView?.addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                LogUtils.e("dx=" + dx + ",  dy=" + dy)
                if (getFloatView() != null) {
                    val layoutParams = getFloatView()?.layoutParams as FrameLayout.LayoutParams
                    // A positive dy moves the content up by dy pixels, so the overlay's margin
                    // drops by the same amount to stay on its row, e.g. 520 with dy 30 becomes
                    // 490.
                    layoutParams.topMargin = layoutParams.topMargin - dy
                    LogUtils.e("textview==>" + layoutParams.topMargin)
                    getFloatView()?.setLayoutParams(layoutParams)
                    // remove the floating view once it has scrolled off the screen
                    if (layoutParams.topMargin + getFloatView()?.height!! <= 0 || layoutParams.topMargin >= ScreenUtils.getScreenHeight()) {
                        // With height 100, a top margin of -100 or less counts as off screen
                        // above, and a margin at or past the screen height counts as off screen
                        // below.
                        var parent: ViewParent? = getFloatView()?.parent
                        var viewGroup: ViewGroup = parent as ViewGroup
                        viewGroup.removeView(getFloatView())
                        // Clearing the field makes later scroll events skip this block until the
                        // next click creates an overlay.
                        setFloatView(null)
                    }
                }
            }
        })

    }

    /**
     * Items are filled before TestAdapter is built from them, and adapter and recyclerView must be
     * set before initListener runs, or its ?. calls register nothing.
     */
    override fun initView(savedInstanceState: Bundle?) {
        bottomNavigationView=findView(R.id.bottomView)

        recyclerView=findView(R.id.recyclerview)
        recyclerView?.layoutManager = LinearLayoutManager(this)
        fillItems()
        adapter=TestAdapter(items)
        recyclerView?.adapter=adapter
        setupBottomMenu()

        bottomNavigationView?.setItemBackgroundResource(R.drawable.bottom_select)

        setupBottomColors()
    }

    override fun processClick(v: View?) {

    }

    fun setFloatView(tv:TextView?){
        this.floatView=tv
    }




}
