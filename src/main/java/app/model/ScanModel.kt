/*
 * Wraps two QR-code endpoints. One resolves a scanned code's content into evaluation info, and the
 * other binds a QR code to a student. Both return the API Observable with the shared scheduler
 * switch applied and do no further processing.
 */
package app.model

import app.net.rx.RxSchedulers
import com.albevik.base.base.BaseModel
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.BindQrCodeRequest
import com.albevik.base.entity.ScanEvaluateInfo
import com.albevik.base.entity.ScanEvaluateRequest
import io.reactivex.Observable

class ScanModel : BaseModel() {

    fun scanEvaluate(evaluateRequest: ScanEvaluateRequest): Observable<BaseBean<ScanEvaluateInfo>> {
        return apiServer.solveQrCodeContent(evaluateRequest)
            .compose(RxSchedulers.switchSchedulers())
    }

    fun bindQrCode(info: BindQrCodeRequest): Observable<BaseBean<String>> {
        return apiServer.bindStudentQrCode(info).compose(RxSchedulers.switchSchedulers())
    }

}
