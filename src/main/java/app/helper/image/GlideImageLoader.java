/*
 * Loads images into ImageView targets through Glide. The string variant first pulls a frame out of
 * the given source with ThumbnailLoader on an AsyncTask background thread, then hands the Bitmap
 * to Glide on the main thread. The URL and drawable variants go straight to Glide, which does its
 * own fetching, caching and lifecycle binding.
 */
package app.helper.image;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.Fragment;

import app.util.ThumbnailLoader;
import app.imageloader.v2.ImageLoader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class GlideImageLoader implements ImageLoader {
    public long startTime = 0;
    public long endTime = 0;
    public boolean isLoading = false;

    @SuppressLint("StaticFieldLeak")
    @Override
    public void load(Context context, String type, ImageView imageView) {
        // The source string reaches doInBackground as its only vararg through execute(type); an
        // empty or null varargs array yields a null bitmap.
        new AsyncTask<String, Void, Bitmap>(){
            @Override
            public Bitmap doInBackground(String... strings) {
                if (strings==null||strings.length==0){
                    return null;
                }
                return ThumbnailLoader.extractFrame(strings[0],1);
            }

            @Override
            public void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);
                // Glide is only started for an Activity that has not been destroyed; a destroyed
                // Activity or a non-Activity context, such as an application context, leaves the
                // ImageView untouched.
                if (context != null && context instanceof Activity && !((Activity) context).isDestroyed()) {
                    Glide.with(context).asBitmap().load(bitmap).
                            apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).
                            into(imageView);
                }
            }
        }.execute(type);
    }

    @Override
    public void loadInFragment(Fragment fragment, String url, ImageView imageView, @DrawableRes int defaultRes) {
        // Binding to the fragment makes Glide follow the fragment's lifecycle; defaultRes shows
        // while loading and on failure, and dontAnimate drops the crossfade.
        Glide.with(fragment)
                .load(url)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)
                        .placeholder(defaultRes)
                        .dontAnimate()
                        .error(defaultRes))
                .into(imageView);
    }

    @Override
    public void loadWithPlaceholder(Context context, String url, ImageView imageView, @DrawableRes int defaultRes) {
        // Same options as loadInFragment, but the request follows the lifecycle of the given
        // context.
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)
                        .placeholder(defaultRes)
                        .dontAnimate()
                        .error(defaultRes))
                .into(imageView);
    }

    @Override
    public void loadResource(Context context, @DrawableRes int defaultRes, ImageView imageView) {
        Glide.with(context)
                .load(defaultRes)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                .into(imageView);
    }

}
