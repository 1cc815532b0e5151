/*
 * Callback for a click on a list item, given the clicked view and its position.
 */
package app.ui.listener

import android.view.View

interface ItemClickListener {
    fun onItemClickListener(view: View, position: Int)
}
