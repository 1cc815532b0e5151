/*
 * Loads the two message lists of an InteractiveView. loadInteractivePage requests one page of the
 * teacher's interactive messages for the current term. loadCommonPage fetches the common messages
 * together with the school's cached activities, then copies each matching activity's name and logo
 * onto its message. Both pass their list to the view only on a successful response, and both stop
 * the refreshLayout indicators when the request ends, whether it completes or fails.
 */
package message.ui

import app.audio.LoadingDialogFactory
import app.message.repository.MessageRepository
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout
import com.albevik.base.common.Commons
import com.albevik.base.entity.ActiveCacheEntity
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.PagerInfo
import com.albevik.growthcompass4.message.bean.MessageCommonBean
import com.albevik.growthcompass4.message.bean.MessageInteractiveBean
import com.albevik.growthcompass4.message.bean.MessageRequest
import app.model.CommonModel
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class InteractivePresenter : BasePresenter<InteractiveView>() {
    val model by lazy { MessageRepository() }

    var userBean = Commons.getInstance().userBean
    var termEntity = Commons.getInstance().termEntity
    /**
     * The view sets this before loading if it wants its pull-down and pull-up indicators cleared;
     * if it stays null, loads finish without touching any indicator.
     */
    var refreshLayout : SwipeRefreshLayout? = null

    fun loadInteractivePage(page: Int) {
        val request = MessageRequest()
        request.schCode = userBean?.schoolCode
        request.termYearStr = termEntity?.termYear
        request.termType = termEntity?.termType ?: 1
        request.teacherId = userBean?.userId
        // Only this request carries paging, and the page number goes straight into PagerInfo.
        request.pagerInfo = PagerInfo(page)
        model.loadInteractiveMessages(request)
            .`as`(view.bindAutoDispose())
            .subscribe(object: ApiObserver<BaseBean<MutableList<MessageInteractiveBean>>>(view.context){
                override fun onError(error: ApiException?) {
                    super.onError(error)
                    // An error ends the stream without a completion signal, so onComplete is
                    // called here to reset the refresh indicators after a failure as well.
                    onComplete()
                }

                override fun onNext(t: BaseBean<MutableList<MessageInteractiveBean>>) {
                    super.onNext(t)
                    if (t.isSuccessful) {
                        view.showInteractiveList(t?.target)
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                    refreshLayout?.run {
                        setRefreshing(false)
                        setPullUpRefreshing(false)
                    }
                }
            })
    }

    fun loadCommonPage(page: Int) {
        // zip waits for both responses and emits once; if either request errors, the whole load
        // goes to onError and no list is shown.
        Observable.zip(
            CommonModel().loadActiveCaches(userBean?.orgId),
            model.loadCommonMessages(
                userBean?.schoolCode,
                userBean?.orgId,
                termEntity?.termYear,
                termEntity?.endTime,
                termEntity?.id,
                termEntity?.termType ?: 1,
                userBean?.userId
            ),
            BiFunction<BaseBean<MutableList<ActiveCacheEntity>>, BaseBean<MutableList<MessageCommonBean>>, BaseBean<MutableList<MessageCommonBean>>>{
                    bean1, bean2 ->
                // Attach the cached activity name and logo to each message
                if (bean1.isSuccessful && bean2.isSuccessful) {
                    val activeNames = bean1.target
                    val messageCommonList = bean2.target
                    messageCommonList.forEach { bean ->
                        val first = activeNames.firstOrNull { it.codeOrId == bean.hdId }
                        first?.let { it ->
                            bean.activeName = it.name
                            bean.logo = it.logo
                        }
                    }
                    bean2.target = messageCommonList
                }
                // bean2 is returned even when the cache lookup failed, so messages still reach the
                // view without activity names; if bean2 itself failed, onNext shows nothing.
                bean2
            }
        )
            .`as`(view.bindAutoDispose())
            .subscribe(object: ApiObserver<BaseBean<MutableList<MessageCommonBean>>>(view.context, LoadingDialogFactory()){
                override fun onError(error: ApiException?) {
                    super.onError(error)
                    onComplete()
                }

                override fun onNext(t: BaseBean<MutableList<MessageCommonBean>>) {
                    super.onNext(t)
                    if (t.isSuccessful) {
                        view.showCommonList(t?.target)
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                    refreshLayout?.run {
                        setRefreshing(false)
                        setPullUpRefreshing(false)
                    }
                }
            })
    }

}
