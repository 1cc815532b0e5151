package app.sport.model

import home.model.HomeModel
import app.net.rx.RxSchedulers
import com.albevik.base.entity.BaseBean
import com.albevik.grwothcompass4.home.bean.HomeRequest
import com.albevik.grwothcompass4.home.bean.SportReadAnalyzeBean
import d.a.n

class SportModel : HomeModel() {
    /**
     * A type of 1 selects the sport-detail endpoint; every other value selects the reading-detail
     * endpoint.
     */
    fun loadSportOrRead(request: HomeRequest, type: Int): n<BaseBean<List<List<SportReadAnalyzeBean>>>> {
        return apiServer.loadSportOrRead(request, if (type == 1) "/v1/preview/GetSportDetail" else "/v1/preview/GetReadDetail")
                .compose(RxSchedulers.switchSchedulers())
    }
}
