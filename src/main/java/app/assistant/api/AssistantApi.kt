/*
 * Retrofit endpoints for the assistant feature. Each posts its request as the body and returns an
 * RxJava Observable of a BaseBean wrapper. Four calls share AssistantRequest; the elective-class
 * lookup takes AssistantElectiveRequest.
 */
package app.assistant.api

import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.assistant.bean.AssistantActiveBean
import com.albevik.growthcompass4.assistant.bean.AssistantElectiveClassBean
import com.albevik.growthcompass4.assistant.bean.AssistantElectiveRequest
import com.albevik.growthcompass4.assistant.bean.AssistantRequest
import com.albevik.growthcompass4.assistant.bean.AssistantStudentBean
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface AssistantApi {

    /**
     * Returns the raw evaluation list that AssistantPresenter later merges with cached activity
     * and course data.
     */
    @POST("/v1/accountmanage/GetAssistantEva")
    fun getAssistantEvaluation(@Body request: AssistantRequest):
            Observable<BaseBean<List<AssistantActiveBean>>>

    @POST("/v1/accountmanage/TeacherDeleteAssistant")
    fun deleteAssistant(@Body request: AssistantRequest):
            Observable<BaseBean<String>>

    @POST("/v1/accountmanage/TeacherAddAssistant")
    fun addAssistant(@Body request: AssistantRequest):
            Observable<BaseBean<String>>

    @POST("/v1/accountmanage/GetTeacherAssistant")
    fun getTeacherAssistants(@Body request: AssistantRequest):
            Observable<BaseBean<List<AssistantStudentBean>>>

    @POST("/v1/curriculavariable/getjoinclass")
    fun getElectiveClasses(@Body request: AssistantElectiveRequest):
            Observable<BaseBean<List<AssistantElectiveClassBean>>>

}
