/*
 * Supplies carousel pages: createView builds one center-cropped ImageView, and UpdateUI then loads
 * the page's BannerEntity image into it through AvatarLoader.
 */
package app.banner

import android.content.Context
import android.view.View
import android.widget.ImageView
import app.util.AvatarLoader
import com.bigkoo.convenientbanner.holder.Holder
import com.albevik.base.entity.BannerEntity

class BannerViewHolder : Holder<BannerEntity> {
    private lateinit var imageView: ImageView
    /**
     * Must run before UpdateUI, because imageView is lateinit and only assigned here.
     */
    override fun createView(context: Context): View {
        imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return imageView
    }

    override fun UpdateUI(context: Context, i: Int, data: BannerEntity) {
        val image = data.image
        AvatarLoader.loadDefaultPicture(context,image,imageView)
    }
}
