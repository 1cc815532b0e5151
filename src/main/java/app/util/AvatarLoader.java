/*
 * Loads avatar images into ImageViews, choosing a built-in placeholder drawable from role and
 * gender. Each avatar method follows the same path: pick the default drawable, show it directly
 * when the URL is null or empty, otherwise hand the URL and that drawable to the shared
 * ImageLoader, which receives an Activity, a Context or a Fragment depending on the variant. The
 * last two methods skip the empty check and always go through ImageLoader with a fixed fallback.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.helper.image.ImageLoader;

import com.albevik.base.R;

public class AvatarLoader {

    // ========================= Activity Context 版本 =========================

    public static void loadUserAvatar(Activity context, String avatarUrl, ImageView avatarImageView, int userType, int gender) {
        // Computed before the URL check because the same drawable is both the immediate image and
        // the loader's fallback.
        int defaultImg = getUserDefaultImg(userType, gender);
        // TextUtils.isEmpty treats null and "" alike, so neither starts a load.
        if (TextUtils.isEmpty(avatarUrl)) {
            avatarImageView.setImageResource(defaultImg);
        } else {
            ImageLoader.getInstance().loadImage(context, avatarUrl, avatarImageView, defaultImg);
        }
    }

    public static void loadUserAvatarWithContext(Context context, String avatarUrl, ImageView avatarImageView, int userType, int gender) {
        int defaultImg = getUserDefaultImg(userType, gender);
        if (TextUtils.isEmpty(avatarUrl)) {
            avatarImageView.setImageResource(defaultImg);
        } else {
            ImageLoader.getInstance().loadImage(context, avatarUrl, avatarImageView, defaultImg);
        }
    }

    /**
     * Short form of loadUserAvatarWithContext used by the member lists.
     */
    public static void load(Context context, String avatarUrl, ImageView avatarImageView, int userType, int gender) {
        loadUserAvatarWithContext(context, avatarUrl, avatarImageView, userType, gender);
    }

    /**
     * Same flow as loadUserAvatar, but the user type is not consulted, so the student drawable is
     * picked by gender alone.
     */
    public static void loadStudentAvatar(Activity context, String avatarUrl, ImageView avatarImageView, int gender) {
        int defaultImg = getStudentDefaultImg(gender);
        if (TextUtils.isEmpty(avatarUrl)) {
            avatarImageView.setImageResource(defaultImg);
        } else {
            ImageLoader.getInstance().loadImage(context, avatarUrl, avatarImageView, defaultImg);
        }
    }

    public static void loadStudentAvatarWithContext(Context context, String avatarUrl, ImageView avatarImageView, int gender) {
        int defaultImg = getStudentDefaultImg(gender);
        if (TextUtils.isEmpty(avatarUrl)) {
            avatarImageView.setImageResource(defaultImg);
        } else {
            ImageLoader.getInstance().loadImage(context, avatarUrl, avatarImageView, defaultImg);
        }
    }

    /**
     * Teacher counterpart of loadStudentAvatar; only the placeholder pair differs.
     */
    public static void loadTeacherAvatar(Activity context, String avatarUrl, ImageView avatarImageView, int gender) {
        int defaultImg = getTeacherDefaultImg(gender);
        if (TextUtils.isEmpty(avatarUrl)) {
            avatarImageView.setImageResource(defaultImg);
        } else {
            ImageLoader.getInstance().loadImage(context, avatarUrl, avatarImageView, defaultImg);
        }
    }

    public static void loadTeacherAvatarWithContext(Context context, String avatarUrl, ImageView avatarImageView, int gender) {
        int defaultImg = getTeacherDefaultImg(gender);
        if (TextUtils.isEmpty(avatarUrl)) {
            avatarImageView.setImageResource(defaultImg);
        } else {
            ImageLoader.getInstance().loadImage(context, avatarUrl, avatarImageView, defaultImg);
        }
    }

    // ========================= Fragment 版本 =========================

    public static void loadStudentAvatarForFragment(Fragment fragment, String avatarUrl, ImageView avatarImageView, int gender) {
        int defaultImg = getStudentDefaultImg(gender);
        if (TextUtils.isEmpty(avatarUrl)) {
            avatarImageView.setImageResource(defaultImg);
        } else {
            // The Fragment variants call loadFragmentImage and pass the Fragment itself instead of
            // a Context.
            ImageLoader.getInstance().loadFragmentImage(fragment, avatarUrl, avatarImageView, defaultImg);
        }
    }

    public static void loadTeacherAvatarForFragment(Fragment fragment, String avatarUrl, ImageView avatarImageView, int gender) {
        int defaultImg = getTeacherDefaultImg(gender);
        if (TextUtils.isEmpty(avatarUrl)) {
            avatarImageView.setImageResource(defaultImg);
        } else {
            ImageLoader.getInstance().loadFragmentImage(fragment, avatarUrl, avatarImageView, defaultImg);
        }
    }

    // ========================= 辅助方法 =========================

    private static int getUserDefaultImg(int userType, int gender) {
        // userType 1 picks the teacher drawables, 2 the student drawables, and every other value,
        // including 0 or negatives, falls through to the patriarch drawables. Gender 2 selects the
        // female image and any other value the male one; e.g. (2, 1) gives student_bodyimg and (3,
        // 2) gives patriarch_woman.
        if (userType == 1) {
            return gender == 2 ? R.drawable.tearch_womanimg : R.drawable.tearch_manimg;
        } else if (userType == 2) {
            return gender == 2 ? R.drawable.student_girlimg : R.drawable.student_bodyimg;
        } else {
            return gender == 2 ? R.drawable.patriarch_woman : R.drawable.patriarch_man;
        }
    }

    /**
     * Same pair as the userType 2 branch of getUserDefaultImg.
     */
    private static int getStudentDefaultImg(int gender) {
        return gender == 2 ? R.drawable.student_girlimg : R.drawable.student_bodyimg;
    }

    /**
     * Same pair as the userType 1 branch of getUserDefaultImg.
     */
    private static int getTeacherDefaultImg(int gender) {
        return gender == 2 ? R.drawable.tearch_womanimg : R.drawable.tearch_manimg;
    }

    public static void loadDefaultPicture(Context context, String imageUrl, ImageView imageView) {
        // No empty-URL check here, so a null or empty URL is passed on to ImageLoader with
        // img_defaultpicture as the fallback.
        ImageLoader.getInstance().loadImage(context, imageUrl, imageView, R.drawable.img_defaultpicture);
    }

    public static void loadDefaultGroupIcon(Context context, String imageUrl, ImageView imageView) {
        // Same as loadDefaultPicture but with the group icon as the fallback.
        ImageLoader.getInstance().loadImage(context, imageUrl, imageView, R.drawable.icon_group_default);
    }
}
