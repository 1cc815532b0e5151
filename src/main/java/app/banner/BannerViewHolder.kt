package app.banner

import android.content.Context
import android.view.View
import android.widget.ImageView
import app.util.AvatarLoader
import c.c.a.b.b_2
import com.albevik.base.entity.BannerEntity

class BannerViewHolder : b_2<BannerEntity> {
    private lateinit var imageView: ImageView
    /**
     * Creates the page's view and keeps it for b(). Calling b() before this throws, because
     * imageView is lateinit.
     */
    override fun a(context: Context): View {
        imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return imageView
    }

    override fun b(context: Context, i: Int, data: BannerEntity) {
        val image = data.image
        AvatarLoader.loadDefaultPicture(context,image,imageView)
    }
}
