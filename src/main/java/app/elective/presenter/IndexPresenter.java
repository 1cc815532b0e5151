/*
 * Presenter for the index list. queryIndexes loads indexes and addIndex submits an index request,
 * each through a new IndexModel. Both report to the single IndexView.showIndexResult callback, and
 * the position argument tells the two apart.
 */
package app.elective.presenter;

import app.audio.LoadingDialogFactory;
import app.elective.data.IndexModel;
import app.elective.view.IndexView;
import app.net.observer.ApiObserver;

import com.zenlavex.lib.base.BasePresenter;
import com.albevik.base.entity.BaseBean;
import com.albevik.growthcompass4.elective.bean.IndexBean;
import com.albevik.growthcompass4.elective.bean.IndexRequest;

import java.util.List;

public class IndexPresenter extends BasePresenter<IndexView> {

    public void queryIndexes(String teacherId,int activityType,String schoolId) {
        new IndexModel().queryIndexes(teacherId,activityType,schoolId).as(getView().bindAutoDispose())
        .subscribe(new ApiObserver<BaseBean<List<IndexBean>>>(getView().getContext(), new LoadingDialogFactory()) {

            @Override
            public void onNext(BaseBean<List<IndexBean>> bean) {
                super.onNext(bean);
                if (bean.isSuccessful()){
                    // Passes -1 to mark a whole-list result. addIndex passes the caller's position
                    // instead, so a position of 3 comes back to the view as 3.
                    getView().showIndexResult(-1,bean);
                }
            }
        });
    }

    public void addIndex(IndexRequest request, int position) {
        new IndexModel().addIndex(request).as(getView().bindAutoDispose())
                .subscribe(new ApiObserver<BaseBean<String>>(getView().getContext(),new LoadingDialogFactory()) {

                    @Override
                    public void onNext(BaseBean<String> bean) {
                        super.onNext(bean);
                        // Only successful responses reach the view; a failure gets no callback
                        // here.
                        if (bean.isSuccessful()){
                            getView().showIndexResult(position,bean);
                        }
                    }
                });
    }
}
