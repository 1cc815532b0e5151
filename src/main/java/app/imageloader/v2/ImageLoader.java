package app.imageloader.v2;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.Fragment;

/**
 * 支持的图像加载功能接口
 */
public interface ImageLoader {
    /**
     * 加载图像到 ImageView 中
     *
     * @param context   app context
     * @param url       图像 url
     * @param imageView ImageView用于加载图像
     */
    void load(Context context, String url, ImageView imageView);

    /**
     * Loads the url into the ImageView with the fragment as the owner instead of a Context,
     * showing placeHolderId until the image arrives.
     */
    void loadInFragment(Fragment fragment, String url, ImageView imageView, @DrawableRes int placeHolderId);

    /**
     * 加载图像到 ImageView 中
     *
     * @param context       app context
     * @param url           图像 url
     * @param imageView     ImageView用于加载图像
     * @param placeHolderId 占位图id
     */
    void loadWithPlaceholder(Context context, String url, ImageView imageView, @DrawableRes int placeHolderId);

    /**
     * 加载本地资源图片
     *
     * @param context   app context
     * @param resId     资源 id
     * @param imageView ImageView用于加载图像
     */
    void loadResource(Context context, @DrawableRes int resId, ImageView imageView);
}
