/*
 * Fetches the sport or reading analysis for a request by passing an endpoint path chosen by type
 * to the API. It applies the shared scheduler switch before returning the result.
 */
package app.sport.model

import home.model.HomeModel
import app.net.rx.RxSchedulers
import com.albevik.base.entity.BaseBean
import com.albevik.grwothcompass4.home.bean.HomeRequest
import com.albevik.grwothcompass4.home.bean.SportReadAnalyzeBean
import io.reactivex.Observable

class SportModel : HomeModel() {
    fun loadSportOrRead(request: HomeRequest, type: Int): Observable<BaseBean<List<List<SportReadAnalyzeBean>>>> {
        // Only type 1 selects the sport path; any other value, including 0, selects the read path.
        return api.getSportReadAnalyze(request, if (type == 1) "/v1/preview/GetSportDetail" else "/v1/preview/GetReadDetail")
                .compose(RxSchedulers.switchSchedulers())
    }
}
