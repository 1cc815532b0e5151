/*
 * Process-wide Observable; setChanged must precede notifyObservers, which then hands -1 to every
 * observer.
 */
package app.util

import android.util.Log
import java.util.Observable

object ChildrenChangeNotifier : Observable() {

    /**
     * 通知子项组织的改变
     */
    fun notifyChildrenChanged() {
        Log.e("notifier===============> ", "notifyChildrenChanged")
        setChanged()
        notifyObservers(-1)
    }
}
