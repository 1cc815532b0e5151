/*
 * Loads pictures for the album picker into image views with Glide. The AlbumFile overload passes
 * the file's path to the string overload, which logs the path and starts the request.
 */
package app.util;

import android.widget.ImageView;

import com.yanzhenjie.album.AlbumLoader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.albevik.base.R;
import com.yanzhenjie.album.AlbumFile;

/**
 * 相册图片加载工具
 */

public class GlideImageLoader implements AlbumLoader {
    @Override
    public void load(ImageView imageView, AlbumFile albumFile) {
        String path = albumFile.getPath();
        load(imageView, path);
    }

    @Override
    public void load(ImageView imageView, String thumbPath) {
        DebugLog.Companion.log(thumbPath);
        // One default drawable serves as both placeholder and error image, and dontAnimate shows
        // the result without a fade.
        Glide.with(imageView.getContext())
                .load(thumbPath)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)
                        .placeholder(R.drawable.img_defaultpicture)
                        .dontAnimate()
                        .error(R.drawable.img_defaultpicture))
                .into(imageView);
    }
}
