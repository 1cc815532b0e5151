/*
 * Base observer for streamed downloads: subclasses handle the body and completion, and any error
 * becomes a message from ApiException.handle passed to showMessage.
 */
package app.net.download

import app.net.exception.ApiException
import io.reactivex.Observer
import okhttp3.ResponseBody

/**
 * 文件下载的观察者，对 retrofit 返回的 ResponseBody 进行订阅，
 * 出错时将异常转换为提示信息回调给 showMessage。
 */
abstract class DownloadObserver : Observer<ResponseBody> {

    abstract fun showMessage(msg: String?)

    fun notifyError(msg: String?) {
        showMessage(msg)
    }

    override fun onError(e: Throwable) {
        notifyError(ApiException.handle(e).message)
    }

}
