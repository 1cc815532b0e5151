/*
 * Fetches a contribution record for a user, class and type from the settings API server.
 */
package app.setting.contribution

import app.net.rx.RxSchedulers
import app.setting.model.SettingModel
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.setting.bean.ContributionBean
import com.albevik.growthcompass4.setting.bean.ContributionRequest
import io.reactivex.Observable

class ContributionModel: SettingModel() {

    /**
     * 获取个人贡献度
     *
     * @param userId 用户id
     * @param classId 班级id
     * @param type 获取类型
     *
     * @return Observable 请求结果
     */
    fun loadContribution(userId: String?, classId: String?, type: Int): Observable<BaseBean<ContributionBean>> {
        // The three arguments go into ContributionRequest by position, so their order must match
        // its constructor; null ids are passed through unchanged.
        return getApiServer().teacherContribution(ContributionRequest(userId, classId, type))
            .compose(RxSchedulers.switchSchedulers())
    }
}
