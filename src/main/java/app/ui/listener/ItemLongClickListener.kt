/*
 * Callback for a long press on a list item, given the view and position and returning a Boolean.
 */
package app.ui.listener

import android.view.View

interface ItemLongClickListener {
    fun onItemLongClickListener(view: View, position: Int):Boolean
}
