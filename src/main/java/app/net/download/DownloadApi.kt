package app.net.download

import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * 文件下载接口
 */
interface DownloadApi {

    /**
     * 以流的方式下载文件，返回 ResponseBody 的 Observable
     */
    @Streaming
    @GET
    fun download(@Url fileUrl: String?): Observable<ResponseBody> // 动态设置 Url

}
