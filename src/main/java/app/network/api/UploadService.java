/*
 * Retrofit contract that posts an upload body to a full URL supplied by the caller and emits the
 * wrapped upload response as an Observable.
 */
package app.network.api;

import com.albevik.base.entity.BaseBean;
import com.albevik.base.entity.UploadResponse;
import com.albevik.base.entity.request.UploadBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Function: 文件上传接口
 */
public interface UploadService {

    @POST
    Observable<BaseBean<UploadResponse>> uploadFile(@Url String url, @Body UploadBean bean);
}
