/*
 * Observer for face consent requests that adds nothing to ApiObserver: both callbacks only call
 * the base implementation.
 */
package app.evaluate

import android.content.Context
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import com.albevik.base.entity.BaseBean

class FaceUploadObserver(context: Context) : ApiObserver<BaseBean<String>>(context) {

    override fun onError(e: ApiException?) {
        super.onError(e)
    }

    override fun onNext(t: BaseBean<String>) {
        super.onNext(t)
    }
}
