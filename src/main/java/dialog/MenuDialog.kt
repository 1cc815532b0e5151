/*
 * Dialog that shows menu entries in a four-column grid. Tapping an entry passes it to
 * MenuNavigator with the user's school info and user type, then closes the dialog. onCreate
 * creates mAdapter before bindListeners attaches the click handler. updateMenus also uses
 * mAdapter, so it works only after the dialog has been created.
 */
package dialog

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.MenuNavigator
import com.zenlavex.lib.utils.SizeUtils
import com.albevik.base.common.Commons
import com.albevik.base.entity.MenuEntity
import com.albevik.parent.R
import com.albevik.parent.adapter.ParentMenuAdapter

class MenuDialog(var mActivity: Activity, var menus:MutableList<MenuEntity>):AlertDialog(mActivity) {
    lateinit var mAdapter:ParentMenuAdapter
    private fun onMenuItemClick(view: View?, position: Int) {
        // The position comes from the adapter's click callback, so it indexes the adapter's
        // current list.
        val item = mAdapter.getItem(position)
        val userBean = Commons.getInstance().userBean
        val schoolName = userBean?.getJZGLXX()
        // The user type falls back to 3 when there is no userBean or its userType is null.
        MenuNavigator.onMenuClicked(mActivity, item, schoolName,userBean?.userType ?:3)
        dismiss()
    }

    private fun onCloseClick(view:View) {
        dismiss()
    }

    fun afterViewsBound() {
    }

    fun bindListeners() {
        findViewById<ImageView>(R.id.ivClose).setOnClickListener(View.OnClickListener{
            onCloseClick(it)
        })
        mAdapter.setOnItemClickListener { view, position ->
            onMenuItemClick(view, position)
        }
    }

    fun updateMenus(menus:MutableList<MenuEntity>){
        this.menus=menus
        // Replaces the reference and passes the new list to the adapter to redraw.
        mAdapter.notify(this.menus)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.window?.setBackgroundDrawableResource(android.R.color.transparent)
        this.window?.attributes?.width = (SizeUtils.getScreenWidth() * 0.87).toInt()
        setCanceledOnTouchOutside(false)
        this.setContentView(R.layout.layout_menu_dialog)
        val recyclerView=findViewById<RecyclerView>(R.id.menuRecycler)
        // Four columns laid out vertically, so entries fill rows left to right.
        recyclerView.layoutManager=GridLayoutManager(recyclerView.context,4,LinearLayoutManager.VERTICAL,false)
        mAdapter=ParentMenuAdapter(menus)
        recyclerView.adapter=mAdapter
        afterViewsBound()
        bindListeners()
    }
}
