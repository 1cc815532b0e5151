/*
 * Exposes one shared image loader that forwards each call to a replaceable delegate, by default a
 * GlideImageLoader. Callers reach it through getInstance(), and the methods at the bottom funnel
 * into the four interface methods, so changing the delegate changes every path at once.
 */
package app.helper.image;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.albevik.base.R;

public class ImageLoader implements app.imageloader.v2.ImageLoader {

    /**
     * Public and mutable so another implementation can be swapped in; each forwarding method
     * checks it for null, so a null delegate turns loads into no-ops instead of crashing.
     */
    public app.imageloader.v2.ImageLoader delegate = new GlideImageLoader();

    public ImageLoader() {
    }

    /**
     * The holder class is initialized on first access, so the instance is created lazily on the
     * first getInstance() call.
     */
    public static ImageLoader getInstance() {
        return ImageLoaderHolder.instance;
    }

    @Override
    public void load(
            Context context,
            String url,
            ImageView imageView
    ) {
        if (delegate != null) delegate.load(context, url, imageView);
    }

    @Override
    public void loadInFragment(
            Fragment fragment,
            String url,
            ImageView imageView,
            int defaultRes
    ) {
        if (delegate != null)
            delegate.loadInFragment(fragment, url, imageView, defaultRes);
    }

    @Override
    public void loadWithPlaceholder(Context context, String url, ImageView imageView, int defaultRes) {
        if (delegate != null) delegate.loadWithPlaceholder(context, url, imageView, defaultRes);
    }

    @Override
    public void loadResource(Context context, int defaultRes, ImageView imageView) {
        if (delegate != null) delegate.loadResource(context, defaultRes, imageView);
    }

    public void loadDefaultPicture(Context context, String url, ImageView imageView) {
        // Uses the bundled img_defaultpicture drawable as both placeholder and error image.
        if (delegate != null)
            delegate.loadWithPlaceholder(context, url, imageView, R.drawable.img_defaultpicture);
    }

    // The loads above under the names the callers use
    public void loadImage(Context context, String url, ImageView imageView, int defaultRes) {
        loadWithPlaceholder(context, url, imageView, defaultRes);
    }

    public void loadImage(Context context, String url, ImageView imageView) {
        loadDefaultPicture(context, url, imageView);
    }

    /**
     * Unlike the three-argument load, this overload goes to the placeholder URL path rather than
     * the delegate's load, which in GlideImageLoader extracts a frame.
     */
    public void load(Context context, String url, ImageView imageView, int defaultRes) {
        loadWithPlaceholder(context, url, imageView, defaultRes);
    }

    public void loadImageWithPlaceholder(Context context, String url, ImageView imageView, int defaultRes) {
        loadWithPlaceholder(context, url, imageView, defaultRes);
    }

    public void loadFragmentImage(Fragment fragment, String url, ImageView imageView, int defaultRes) {
        loadInFragment(fragment, url, imageView, defaultRes);
    }

    public void loadTabIcon(Fragment fragment, String url, ImageView imageView, int defaultRes) {
        loadInFragment(fragment, url, imageView, defaultRes);
    }

    public void loadDrawable(Context context, int defaultRes, ImageView imageView) {
        loadResource(context, defaultRes, imageView);
    }

    /**
     * Routes to the three-argument load, which with the default Glide delegate extracts a frame
     * from the source before showing it.
     */
    public void loadVideoThumbnail(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }

    public static class ImageLoaderHolder {
        public static ImageLoader instance = new ImageLoader();
    }
}
