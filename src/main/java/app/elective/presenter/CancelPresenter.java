/*
 * Presenter for withdrawing students from an elective. queryMembers fetches the members already
 * audited for the current teacher and shows them as cancellable, and cancelElective sends the
 * selected members for deletion. When the server's result code is 1, the same member ids are
 * removed from the local DbCacheManager store and passed to ElectiveCancelView, which keeps the
 * cache and the screen in step with the server. Both calls take the teacher id from the user bean
 * captured when the presenter was built.
 */
package app.elective.presenter;

import app.audio.LoadingDialogFactory;
import app.elective.data.ElectiveRepository;
import app.elective.view.ElectiveCancelView;
import app.net.exception.ApiException;
import app.net.observer.ApiObserver;
import app.util.DbCacheManager;

import com.zenlavex.lib.base.BasePresenter;
import com.zenlavex.lib.utils.ToastUtils;
import com.albevik.base.common.Commons;
import com.albevik.base.entity.BaseBean;
import com.albevik.base.entity.ElectiveMember;
import com.albevik.base.entity.ElectiveRequest;
import com.albevik.base.entity.UserBean;
import com.albevik.growthcompass4.elective.bean.ElectiveResultBean;

import java.util.ArrayList;
import java.util.List;

public class CancelPresenter extends BasePresenter<ElectiveCancelView> {
    public ElectiveRepository model = new ElectiveRepository();
    public UserBean userBean = Commons.Companion.getInstance().getUserBean();

    public void queryMembers(String id, String schoolId, String termId, String activityId, String curriculaYearStr) {

        ElectiveRequest request = new ElectiveRequest();
        request.setTermId(termId);
        request.setCurriculaId(activityId);
        request.setSchoolId(schoolId);
        // Only members linked to the logged-in teacher's id are requested.
        request.setTeacherId(userBean.getUserId());
        request.setCategoryId(id);
        request.setTermYearStr(curriculaYearStr);
        model.loadAuditedMembers(request).as(getView().bindAutoDispose())
                .subscribe(new ApiObserver<BaseBean<List<ElectiveMember>>>(getView().getContext(), new LoadingDialogFactory()) {
                    @Override
                    public void onError(ApiException exception) {
                        ToastUtils.showShort(exception.toString());
                    }

                    @Override
                    public void onNext(BaseBean<List<ElectiveMember>> bean) {
                        if (bean.isSuccessful()) {
                            getView().showCancelableMembers((ArrayList<ElectiveMember>) bean.getTarget());
                        } else {
                            bean.showMessage();
                        }
                    }
                });

    }

    /**
     * termId is the string sent to the server, while termId2 is an int used only to key the local
     * cache delete. gradeId, activityType and curriculaYearStr likewise serve only that delete and
     * are not put on the request.
     */
    public void cancelElective(String categoryId,
                               String xxId,
                               String termId,
                               String activityId,
                               List<ElectiveMember> members,
                               String gradeId,
                               int termId2,
                               int activityType,
                               String curriculaYearStr) {
        ElectiveRequest request = new ElectiveRequest();
        request.setTermId(termId);
        request.setCurriculaId(activityId);
        request.setSchoolId(xxId);
        request.setMemberList(members);
        request.setTeacherId(userBean.getUserId());
        request.setTeacherName(userBean.getXSM());
        request.setCategoryId(categoryId);
        model.deleteElective(request).as(getView().bindAutoDispose())
                .subscribe(new ApiObserver<BaseBean<ElectiveResultBean>>(getView().getContext(), new LoadingDialogFactory()) {
                    @Override
                    public void onError(ApiException exception) {
                        ToastUtils.showShort(exception.toString());
                    }

                    @Override
                    public void onNext(BaseBean<ElectiveResultBean> bean) {
                        if (bean.isSuccessful()) {
                            ElectiveResultBean result = bean.getTarget();
                            // A successful response still carries its own result code. A code of 1
                            // means the withdrawal was applied; any other value means the record
                            // was already handled or does not exist, so nothing is removed locally
                            // and the view is not told.
                            if (result.getResultCode() == 1) {
                                // The ids come from the same list that was sent, so the cache
                                // delete and the view update cover exactly the submitted members.
                                List<String> memberIds = toMemberIds(members);
                                DbCacheManager.getInstance().deleteStudents(gradeId, termId2, activityType, curriculaYearStr, xxId, memberIds);
                                getView().onCancelSuccess(memberIds);
                                ToastUtils.showShort("选课撤消成功");
                            } else {
                                ToastUtils.showShort("该条数据已处理过了或不存在");
                            }
                        } else {
                            bean.showMessage();
                        }
                    }
                });

    }

    /**
     * Maps members to their ids in list order and keeps duplicates. For example, members with ids
     * a, b and a give [a, b, a], and a null list gives an empty list rather than null.
     */
    public final List<String> toMemberIds(List<ElectiveMember> members) {
        List<String> memberIds = new ArrayList<>();
        if (members != null) {
            for (ElectiveMember member : members) {
                memberIds.add(member.getMemberId());
            }
        }
        return memberIds;
    }
}
