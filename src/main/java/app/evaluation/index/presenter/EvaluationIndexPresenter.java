/*
 * Deletes and lists evaluation indexes by calling model objects and passing successful results to
 * the attached EvaluationIndexView. Each request is bound to the view's auto-dispose lifecycle.
 * Each request is observed by an ApiObserver built from the view's context and a
 * LoadingDialogFactory. The local cache and the view are touched only when the response reports
 * success.
 */
package app.evaluation.index.presenter;

import app.audio.LoadingDialogFactory;
import app.index.model.CustomIndexModel;
import app.model.EvaluateIndexModel;
import app.net.observer.ApiObserver;
import app.util.DbCacheManager;
import app.util.ThemeColors;
import app.evaluation.view.EvaluationIndexView;

import com.zenlavex.lib.base.BasePresenter;
import com.albevik.base.entity.BaseBean;
import com.albevik.base.entity.CustomIndexRequest;
import com.albevik.base.entity.evaluate.EvalutionIndexInfo;
import com.albevik.base.entity.evaluate.UserEObjectEntity;

import java.util.List;

public class EvaluationIndexPresenter extends BasePresenter<EvaluationIndexView> {

    /**
     * Sends a request to delete the index identified by indexId, and the request carries only that
     * id. After success, termId, classId, groupId and students are used to update the local cache,
     * and position is passed back to the view.
     */
    public void saveCustomIndex(String indexId, int position, String termId, String classId,String groupId,List<UserEObjectEntity> students){
        CustomIndexRequest customIndexRequest=new CustomIndexRequest();
        customIndexRequest.setId(indexId);
        new CustomIndexModel().requestDeleteIndex(customIndexRequest)
                .as(getView().bindAutoDispose())
                .subscribe(new ApiObserver<BaseBean<String>>(getView().getContext(), new LoadingDialogFactory()) {
                    @Override
                    public void onNext(BaseBean<String> bean) {
                        super.onNext(bean);
                        if(bean.isSuccessful()){
                            DbCacheManager.getInstance().removeCustomIndex(termId,classId,groupId,indexId,students);
                            // The cache entry is removed on every success, but the extra deleted
                            // marker is written only when ThemeColors reports a newer version.
                            if (ThemeColors.getInstance().hasNewerVersion()) {
                                DbCacheManager.getInstance().markIndexDeleted(termId, groupId, indexId,classId);
                            }
                            getView().onIndexSaved(position);
                            bean.showMessage();
                        }
                    }
                });
    }

    /**
     * Requests the indexes for termId and classId and gives the response's target list to the view
     * only when the response is successful.
     */
    public void loadIndexList(String termId,String classId,String groupId,List<UserEObjectEntity> students){
        new EvaluateIndexModel()
                .loadEvaIndexes(termId, classId)
                .as(getView().bindAutoDispose())
                .subscribe(new ApiObserver<BaseBean<List<EvalutionIndexInfo>>>(getView().getContext(), new LoadingDialogFactory()) {
                    @Override
                    public void onNext(BaseBean<List<EvalutionIndexInfo> >bean){
                        super.onNext(bean);
                        if(bean.isSuccessful()){
                            getView().showIndexList(bean.getTarget());
                        }
                    }
                });
    }
}
