/*
 * View callbacks for the preview screen, one for the preview data and one for the banner list,
 * each accepting null.
 */
package home.preview.view

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.BannerEntity
import com.albevik.grwothcompass4.home.bean.PreviewBean

interface PreviewView : IView {
    fun showPreview(preview: PreviewBean?)
    fun showBanners(banners: List<BannerEntity>?)
}
