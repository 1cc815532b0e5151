/*
 * Shows a short-lived centered popup with a spinning background image and a picture, choosing one
 * of two image sets by a type code. The static show builds a new instance, attaches an optional
 * dismiss listener and calls showWithType, which sets the images, starts the rotation and shows
 * the popup. Each successful show schedules a dismissal two seconds later on the main thread, and
 * dismissPopup ends the rotation before closing the window.
 */
package app.audio;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.annotation.DrawableRes;

import com.zenlavex.lib.utils.LogUtils;
import com.albevik.base.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class EvaluationPopup {

    public ConfigurablePopupWindow popupWindow;
    public View contentView;
    public ImageView backgroundImage;
    public ImageView pictureImage;
    public ObjectAnimator rotateAnimator;
    /**
     * Holds the subscription of the pending auto-dismiss timer; it is set in onSubscribe and
     * disposed once the dismissal has run.
     */
    public Disposable disposable;

    public EvaluationPopup(Context context) {
        initViews(context);
    }

    private void showCentered(View anchor) {
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    public static void show(Context context, View anchor, int type, PopupWindow.OnDismissListener listener) {
        EvaluationPopup evaluationPopup = new EvaluationPopup(context);
        if (listener != null) {
            evaluationPopup.setOnDismissListener(listener);
        }
        evaluationPopup.showWithType(anchor, type);
    }

    /**
     * Observable.timer emits a single 0 after the given number of seconds. The item is delivered
     * on the main thread because dismissing touches views. For example, dismissAfter(2) closes the
     * popup about two seconds after the call.
     */
    public void dismissAfter(long dismissAfterSecond) {
        Observable.timer(dismissAfterSecond, TimeUnit.SECONDS)
                .take(dismissAfterSecond + 1)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        LogUtils.i(aLong);
                        dismissPopup();
                        disposable.dispose();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Ends the animator first, since its repeat count is infinite and it would otherwise keep
     * running after the window closes.
     */
    public void dismissPopup() {
        if (rotateAnimator != null) {
            rotateAnimator.end();
        }

        popupWindow.dismiss();
    }

    public final void initViews(Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.pop_evaluation, null);
        backgroundImage = contentView.findViewById(R.id.image_bg);
        pictureImage = contentView.findViewById(R.id.image_picture);

        popupWindow = new ConfigurablePopupWindow.PopupBuilder(context)
                .setAnchorView(contentView)
                .setDimAlpha(1f)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOutsideTouchable(true)
                .build();
    }

    public void setImages(@DrawableRes
                                  int bgResId, @DrawableRes int pictureResId) {
        backgroundImage.setImageResource(bgResId);
        startRotation();
        pictureImage.setImageResource(pictureResId);
    }

    /**
     * Returns early while the popup is already showing, so a second call neither reshows the
     * window nor schedules another dismissal. If the anchor has no window token yet, showing is
     * deferred with post until the view can run it. In both cases the two-second dismissal is
     * scheduled at once.
     */
    public void show(View anchor) {
        if (popupWindow.isShowing()) {
            return;
        }

        if (anchor.getWindowToken() == null) {
            anchor.post(() -> showCentered(anchor));
        } else {
            popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        }

        dismissAfter(2);
    }



    // type 1 shows the "mend" images, any other value the "praise" images
    public void showWithType(View anchor, int type) {
        if (type == 1) {
            setImages(R.drawable.mend_bg, R.drawable.mend_img);
        } else {
            setImages(R.drawable.praise_bg, R.drawable.praise_img);
        }
        show(anchor);
    }

    /**
     * Creates the animator once and reuses it. Each call sets a linear turn from 0 to 360 degrees
     * every 3000 ms, repeating forever, and restarts it.
     */
    public final void startRotation() {
        if (rotateAnimator == null) {
            rotateAnimator = ObjectAnimator.ofFloat(backgroundImage, "rotation", 0, 360);
        }
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAnimator.setDuration(3000);
        rotateAnimator.start();
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        popupWindow.setOnDismissListener(listener);
    }
}
