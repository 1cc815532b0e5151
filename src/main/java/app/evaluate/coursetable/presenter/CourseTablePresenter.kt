/*
 * Presenter for the course-table screen: it fetches a course table and submits an evaluation
 * score. Each call is an Rx request tied to the view's lifecycle through bindAutoDispose and
 * observed by an ApiObserver that shows a loading dialog. Successful replies go to the view, and
 * failed ones show the reply's own message.
 */
package app.evaluate.coursetable.presenter

import app.audio.LoadingDialogFactory
import app.evaluate.coursetable.view.CourseTableView
import app.evaluate.member.presenter.EvaluateMemberModel
import app.evaluate.types.VALUE_2
import app.evaluate.types.VALUE_3
import app.model.CommonModel
import app.net.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.CourseTableEntity
import com.albevik.base.entity.UserBean
import com.albevik.base.entity.request.EvaluateInfo

class CourseTablePresenter: BasePresenter<CourseTableView>() {
    private val mModel by lazy {
        CommonModel()
    }

    /**
     * Read once when the presenter is built, so a later change of user is not seen here. When it
     * is null, every org id and school code taken from it is passed on as null.
     */
    private val mCurrentUser: UserBean? = Commons.instance.userBean

    fun getModel() = mModel
    fun getCurrentUser() = mCurrentUser

    /**
     * 加载课表
     */
    fun loadCourseTable(evaluateType: Int, schoolCode: String?, termType: String?) {
        mModel.loadCourseTableByType(evaluateType, schoolCode, mCurrentUser?.orgId, termType)
            .`as`(view.bindAutoDispose())
            .subscribe(object: ApiObserver<BaseBean<CourseTableEntity>>(view.context, LoadingDialogFactory()) {
                override fun onNext(t: BaseBean<CourseTableEntity>) {
                    super.onNext(t)
                    if (t.isSuccessful) {
                        view.showCourseTable(t.target)
                    }else{
                        t.showMessage()
                    }
                }
            })
    }

    /**
     * 提交评价数据
     */
    fun submitEvaluation(evaluateType: Int, evaluateMemberInfo: EvaluateInfo?, jump: String?, stageDate: Int) {
        // The org sent with the score depends on the type: VALUE_2 uses the user's org, VALUE_3
        // the member's grade id, and any other value the class id. For example, type 3 with
        // gradeId g7 sends g7.
        val orgId = when (evaluateType) {
            VALUE_2 -> mCurrentUser?.orgId
            VALUE_3 -> evaluateMemberInfo?.gradeId
            else -> evaluateMemberInfo?.classId
        }
        // The term found for the jump value supplies termYear and termType. A missing termType
        // falls back to 1, and a missing hdxx falls back to 4.
        val currentTerm = Commons.instance.getTermEntity(jump)
        // A new EvaluateMemberModel is made only for this score request.
        EvaluateMemberModel()
            .loadEvaluateScore(evaluateMemberInfo?.evationId, evaluateMemberInfo?.pjr, evaluateMemberInfo?.hdxx
                ?: 4, mCurrentUser?.orgId, mCurrentUser?.schoolCode, jump, currentTerm?.termYear, currentTerm?.termType ?: 1, orgId, evaluateMemberInfo?.courseId, stageDate
            )
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<Int>>(view.context, LoadingDialogFactory(view.context, "请稍后...")) {
                override fun onNext(t: BaseBean<Int>) {
                    super.onNext(t)
                    if (t.isSuccessful) {
                        view.onSubmitSuccess()
                    } else {
                        t.showMessage()
                    }
                }
            })
    }
}
