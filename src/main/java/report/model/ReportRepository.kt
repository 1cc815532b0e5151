/*
 * Supplies report chart and ranking streams from apiServer, each moved onto the schedulers given
 * by RxSchedulers.switchSchedulers(). Two of them zip a server result with locally loaded lookup
 * data. They fill in display names through the companion merge functions, which edit the server
 * entries in place and return the same response object. Zip waits for one item from each source,
 * so an error from either side fails the whole stream.
 */
package report.model

import app.model.EvaluateIndexModel
import app.model.GroupModel
import app.util.ThemeColors
import app.report.model.ScheduleModel
import app.net.rx.RxSchedulers
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.GroupEntity
import com.albevik.base.entity.evaluate.EvalutionIndexInfo
import com.albevik.growthcompass4.report.bean.GroupReportRequest
import com.albevik.growthcompass4.report.bean.ReportChartInfo
import com.albevik.growthcompass4.report.bean.ReportGroupRankDetailInfo
import com.albevik.growthcompass4.report.bean.ReportGroupRankInfo
import com.albevik.growthcompass4.report.bean.ReportRequest
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class ReportRepository : ScheduleModel(){


    fun loadGroupBarChart(request: ReportRequest): Observable<BaseBean<List<ReportChartInfo>>> {
        return apiServer
            .getGroupBarChart(request)
            .compose(RxSchedulers.switchSchedulers())
    }

    fun loadGroupPieChart(request: ReportRequest): Observable<BaseBean<List<ReportChartInfo>>> {
        // When ThemeColors reports a newer version, the simple ring chart is fetched and named
        // from local indexes of request.evaluatType. Otherwise the server's full ring chart is
        // used as it stands.
        return if (ThemeColors.getInstance().hasNewerVersion()) {
            // fill chart names and pictures from the locally loaded indexes
            Observable.zip(
                EvaluateIndexModel().loadIndexesByType(request.evaluatType, request.termId),
                apiServer.getGroupRingChartSimple(request),
                BiFunction(Companion::mergeChartNames)
            ).compose(RxSchedulers.switchSchedulers())
        } else {
            apiServer.getGroupRingChart(request)
                .compose(RxSchedulers.switchSchedulers())
        }

    }

    fun loadGroupRankDetail(request: ReportRequest): Observable<BaseBean<List<ReportGroupRankDetailInfo>>> {
        return apiServer
            .getGroupRankDetailList(request)
            .compose(RxSchedulers.switchSchedulers())
    }

    fun loadGroupRank(request: GroupReportRequest): Observable<BaseBean<List<ReportGroupRankInfo>>> {
        // Groups are loaded for request.sszzjg and matched to rank entries by id to set each
        // rank's mc and tb.
        return Observable.zip(
            GroupModel().loadClassGroups(request.sszzjg, null),
            apiServer.getGroupRankList(request),
            BiFunction(Companion::mergeGroupNames)
        ).compose(RxSchedulers.switchSchedulers())
    }

    companion object {

        private fun mergeChartNames(
            indexes: MutableList<EvalutionIndexInfo>,
            charts: BaseBean<List<ReportChartInfo>>
        ): BaseBean<List<ReportChartInfo>> {
            // An unsuccessful response is returned untouched. A chart whose id has no matching
            // index keeps the server's name and picture, and the first index with that id wins.
            // For example, chart id 7 with an index 7 named Reading takes the name Reading.
            if (charts.isSuccessful()) {
                charts.target?.forEach { rank ->
                    val indexInfo = indexes.firstOrNull { it.id == rank.id }
                    if (indexInfo != null) {
                        rank.name = indexInfo.name
                        rank.picture = indexInfo.picture
                    }
                }
            }

            return charts
        }

        private fun mergeGroupNames(
            groups: BaseBean<MutableList<GroupEntity>>,
            ranks: BaseBean<List<ReportGroupRankInfo>>
        ): BaseBean<List<ReportGroupRankInfo>> {
            // The same rule applies for groups: only a successful group response is used, and
            // unmatched ranks keep their own mc and tb.
            if (groups.isSuccessful()) {
                val gList = groups.target
                ranks.target?.forEach { rank ->
                    val groupEntity = gList?.firstOrNull { it.id == rank.id }
                    if (groupEntity != null) {
                        rank.mc = groupEntity.name
                        rank.tb = groupEntity.logo
                    }
                }
            }

            return ranks
        }
    }

}
