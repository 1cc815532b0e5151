/*
 * Glide request listener that makes an animated GIF play only once instead of looping.
 */
package com.albevik.base.ui.scanevaluate

import android.graphics.drawable.Drawable

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class GifPlayOnceListener : RequestListener<Drawable> {

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        // Only GIF results are changed, so static images pass through untouched.
        if (resource is GifDrawable) {
            resource.setLoopCount(1)
        }
        // Returning false tells Glide the listener did not handle the result, so Glide still puts
        // the image into the target.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        return false
    }

}
