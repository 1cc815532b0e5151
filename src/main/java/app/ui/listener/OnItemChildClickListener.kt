/*
 * Callback for a click on a child view inside a list item. As a fun interface, it can be given as
 * a Kotlin lambda.
 */
package app.ui.listener

import android.view.View
import com.albevik.base.base.vm.BaseRecyclerViewBindingAdapter

fun interface OnItemChildClickListener {
    fun onItemChildClick(adapter: BaseRecyclerViewBindingAdapter<*, *>?, view: View?, position: Int)
}
