/*
 * Declares two exam endpoints. Each is a POST that sends its argument as the body and returns an
 * RxJava Observable of a BaseBean wrapping a list.
 */
package app.net.exam;

import com.albevik.base.entity.BaseBean;
import com.albevik.growthcompass2.exam.bean.ExamListBean;
import com.albevik.growthcompass2.exam.bean.ExamRequest;
import com.albevik.growthcompass2.exam.bean.ExamResultBean;
import com.albevik.growthcompass2.exam.bean.ExamResultRequest;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ExamService {
    /**
     * Both paths start with a slash, so they resolve against the host root of the base URL.
     */
    @POST("/v1/examination/GetExaminationResult")
    Observable<BaseBean<List<ExamResultBean>>> getExamResult(@Body ExamResultRequest body);

    @POST("/v1/examination/GetExaminationList")
    Observable<BaseBean<List<ExamListBean>>> getExamList(@Body ExamRequest body);
}
