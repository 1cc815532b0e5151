/*
 * Screen callbacks that ZonePresenter invokes only after a successful load, deletion or addition.
 */
package app.zone.view

import com.zenlavex.lib.base.IView
import com.albevik.grwothcompass4.zone.bean.AlbumRecordBean

interface ZoneView : IView {

    fun onAlbumPhotosLoaded(it: MutableList<out AlbumRecordBean>?)

    fun onPhotosDeleted()
    fun onRecordDeleted()

    fun onRecordAdded()
}
