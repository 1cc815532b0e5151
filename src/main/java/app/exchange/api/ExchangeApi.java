package app.exchange.api;

import com.albevik.base.entity.BaseBean;
import com.albevik.growthcompass4.exchange.bean.BlanceRecordBean;
import com.albevik.growthcompass4.exchange.bean.ExchangeBean;
import com.albevik.growthcompass4.exchange.bean.ExchangeCategory;
import com.albevik.growthcompass4.exchange.bean.ExchangeQueryDetailBean;
import com.albevik.growthcompass4.exchange.bean.ExchangeQueryRecordBean;
import com.albevik.growthcompass4.exchange.bean.ExchangeQueryRequest;
import com.albevik.growthcompass4.exchange.bean.ExchangeRecordRoot;
import com.albevik.growthcompass4.exchange.bean.ExchangeReportBean;
import com.albevik.growthcompass4.exchange.bean.ExchangeRequest;
import com.albevik.growthcompass4.exchange.bean.ExchangeStudentBean;
import com.albevik.growthcompass4.exchange.bean.ScoreRankRequest;
import com.albevik.growthcompass4.exchange.bean.StudentScoreInfo;
import com.albevik.growthcompass4.exchange.bean.TransactionByMoreRequet;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit interface of the coin and goods exchange (ExchangeDataModel, ExchangeRecordModel).
 */
public interface ExchangeApi {

    /** 兑换物品：Target.Result 0 成功（RecordId），1 库存不足，2 积分不足 */
    @POST("v1/exchange/SubmitExchange")
    Observable<BaseBean<ExchangeBean>> getExchangeBeans(@Body ExchangeRequest body);

    /** 撤销兑换：Target.Result 0 成功 */
    @POST("v1/exchange/RevokeExchange")
    Observable<BaseBean<ExchangeBean>> getExchangeDetail(@Body ExchangeRequest body);

    /** 余额明细 */
    @POST("v1/exchange/GetBalanceRecords")
    Observable<BaseBean<List<BlanceRecordBean>>> getBalanceRecords(@Body ExchangeRequest body);

    /** 可兑换物品 */
    @POST("v1/exchange/GetArticles")
    Observable<BaseBean<List<ExchangeBean>>> getExchangeItems(@Body ExchangeRequest body);

    /** 兑换记录（学生、班级、老师） */
    @POST("v1/exchange/GetExchangeHistory")
    Observable<BaseBean<List<ExchangeBean>>> getExchangeHistory(@Body ExchangeRequest body);

    /** 班级兑换列表 */
    @POST("v1/exchange/GetExchangeList")
    Observable<BaseBean<List<ExchangeBean>>> getExchangeList(@Body ExchangeRequest body);

    /** 学生兑换某物品的积分情况 */
    @POST("v1/exchange/GetExchangeScore")
    Observable<BaseBean<BaseBean>> getExchangeScore(@Body ExchangeRequest body);

    /** 学生余额 */
    @POST("v1/exchange/GetBalance")
    Observable<BaseBean<Double>> getExchangeAmount(@Body ExchangeRequest body);

    /** 班级学生余额 */
    @POST("v1/exchange/GetStudentBalances")
    Observable<BaseBean<List<ExchangeStudentBean>>> getExchangeStudents(@Body ExchangeRequest body);

    /** 物品类别 */
    @POST("v1/exchange/GetCategories")
    Observable<BaseBean<List<ExchangeCategory>>> getExchangeCategories(@Body ExchangeRequest body);

    /** 撤销兑换(按兑换ID) */
    @POST("v1/exchange/RevokeExchangeById")
    Observable<BaseBean> getExchangeRecords(@Body ExchangeRequest body);

    /** 完成交易(按兑换ID) */
    @POST("v1/exchange/CompleteExchange")
    Observable<BaseBean> getExchangeReports(@Body ExchangeRequest body);

    /** 兑换查询：按物品统计 */
    @POST("v1/exchange/GetExchangeCountByArticle")
    Observable<BaseBean<List<ExchangeQueryRecordBean>>> getExchangeRecordList(@Body ExchangeQueryRequest body);

    /** 兑换查询：某物品的兑换人 */
    @POST("v1/exchange/GetExchangeDetailByArticle")
    Observable<BaseBean<List<ExchangeQueryDetailBean>>> getExchangeQueryDetails(@Body ExchangeQueryRequest body);

    /** 兑换成员列表 */
    @POST("v1/exchange/GetTransactionList")
    Observable<BaseBean<List<ExchangeBean>>> getExchangeBeanList(@Body ExchangeRequest body);

    /** 兑换报表 */
    @POST("v1/exchange/GetExchangeReport")
    Observable<BaseBean<ExchangeReportBean>> getExchangeReport(@Body ExchangeRequest body);

    /** 班级交易记录及汇总 */
    @POST("v1/exchange/GetTransactionRecords")
    Observable<BaseBean<ExchangeRecordRoot>> getExchangeRecordRoot(@Body ExchangeRequest body);

    /** 积分榜 */
    @POST("v1/exchange/GetScoreRank")
    Observable<BaseBean<List<StudentScoreInfo>>> getScoreRank(@Body ScoreRankRequest body);

    /** 批量完成交易 */
    @POST("v1/exchange/TransactionByMore")
    Observable<BaseBean<String>> getTransactionRecords(@Body TransactionByMoreRequet body);
}
