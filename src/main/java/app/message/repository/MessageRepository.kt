/*
 * Turns MessageRequest data into message Observables on top of the inherited MessageApi, applying
 * RxSchedulers.switchSchedulers() to each. The list loaders fill a fresh MessageRequest from their
 * arguments. The detail loader chooses between two endpoints by ThemeColors.hasNewerVersion(). On
 * the newer path it fills each index's name and logo from EvaluateIndexModel before returning.
 */
package app.message.repository

import app.message.model.MessageModel
import app.model.EvaluateIndexModel
import app.net.rx.RxSchedulers
import app.util.ThemeColors

import com.google.gson.Gson
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.evaluate.EvalutionIndexInfo
import com.albevik.growthcompass4.message.bean.MessageCommonBean
import com.albevik.growthcompass4.message.bean.MessageDetailBean
import com.albevik.growthcompass4.message.bean.MessageInteractiveBean
import com.albevik.growthcompass4.message.bean.MessagePushBean
import com.albevik.growthcompass4.message.bean.MessageRequest

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class MessageRepository : MessageModel() {

    fun loadInteractiveMessages(messageRequest: MessageRequest): Observable<BaseBean<MutableList<MessageInteractiveBean>>> {
        return api.fetchInteractiveMessage(messageRequest).compose(RxSchedulers.switchSchedulers())
    }

    fun loadMessageDetail(messageRequest: MessageRequest): Observable<BaseBean<MessageDetailBean>> {
        // The newer path waits for both the school's indexes and the new detail, and an error in
        // either fails the whole result.
        return if (ThemeColors.getInstance().hasNewerVersion()) {
            Observable.zip(EvaluateIndexModel().queryIndexes(messageRequest.schoolId, 0)
                    , api.fetchGeneralMessageDetailNew(messageRequest), BiFunction<List<EvalutionIndexInfo>, BaseBean<MessageDetailBean>, BaseBean<MessageDetailBean>> { t1, t2 ->
                if (t2.isSuccessful) {
                    val data = t2.target
                    data.indexList?.forEach {
                        // Matches by zbId == id. For example, entries with zbId "a" and "b"
                        // against indexes holding only "a" update just the first, and "b" keeps
                        // its server name and logo.
                        val indexInfo = t1.firstOrNull { info ->
                            it.zbId == info.id
                        }
                        if (indexInfo != null) {
                            it.zbmc = indexInfo.name
                            it.logo = indexInfo.picture
                        }
                    }
                    // zb is rebuilt from the updated indexList so that it carries the new names. A
                    // null indexList serializes to the string "null".
                    data.zb = Gson().toJson(data.indexList)
                    t2.target = data
                }
                // An unsuccessful response passes through unchanged.
                t2
            }).compose(RxSchedulers.switchSchedulers())
        } else {
            api.fetchGeneralMessageDetail(messageRequest).compose(RxSchedulers.switchSchedulers())
        }
    }

    /**
     * Fields not set here keep MessageRequest's defaults, and null arguments are copied as is.
     */
    fun loadCommonMessages(schCode: String?, schoolId: String?, termYearStr: String?, termEndTime: String?, termId: String?, termType: Int, teacherId: String?): Observable<BaseBean<MutableList<MessageCommonBean>>> {
        val messageRequest = MessageRequest()
        messageRequest.schCode = schCode
        messageRequest.schoolId = schoolId
        messageRequest.termEndTime = termEndTime
        messageRequest.termId = termId
        messageRequest.termYearStr = termYearStr
        messageRequest.termType = termType
        messageRequest.teacherId = teacherId
        return api.fetchGeneralMessage(messageRequest).compose(RxSchedulers.switchSchedulers())
    }

    /**
     * Only deviceId and classId are set on the request.
     */
    fun loadPushMessages(classId: String?, deviceId: String?): Observable<BaseBean<MutableList<MessagePushBean>>> {
        val messageRequest = MessageRequest()
        messageRequest.deviceId = deviceId
        messageRequest.classId = classId
        return api.fetchPushMessage(messageRequest).compose(RxSchedulers.switchSchedulers())
    }

}
