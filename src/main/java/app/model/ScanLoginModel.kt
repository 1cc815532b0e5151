/*
 * Sends a QR-code login message to the server and returns the API Observable with
 * RxSchedulers.switchSchedulers applied, doing no further processing of the result.
 */
package app.model

import app.net.rx.RxSchedulers
import com.albevik.base.base.BaseModel
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.request.ScanLoginBean
import io.reactivex.Observable

class ScanLoginModel : BaseModel() {
    
    fun signInOnWeb(message:ScanLoginBean): Observable<BaseBean<String>> {
        return apiServer.loginByQrCode(message).compose(RxSchedulers.switchSchedulers())
    }

}
