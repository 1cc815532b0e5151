/*
 * Forwards to the shared ImageLoader instance, giving Java callers one static call that loads a
 * URL into a view.
 */
package app.core.base.util

import android.content.Context
import android.widget.ImageView
import app.helper.image.ImageLoader

/**
 * Image loading as the to-do list calls it: the app's ImageLoader.
 */
object ImageUtils {
    @JvmStatic
    fun loadImage(context: Context, url: String?, imageView: ImageView) {
        ImageLoader.getInstance().loadImage(context, url, imageView)
    }
}
