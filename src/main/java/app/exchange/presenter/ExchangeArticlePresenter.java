/*
 * Builds an exchange request for one article from the cached term and user, sends it through
 * ExchangeDataModel.queryExchangeScore, and passes the returned code and message to the view's
 * showScorePoint. The term and user are read once, when the presenter is constructed. An existing
 * presenter therefore does not see later changes to either value.
 */
package app.exchange.presenter;

import app.audio.LoadingDialogFactory;
import app.exchange.model.ExchangeDataModel;
import app.exchange.view.ScorePointView;
import app.net.observer.ApiObserver;

import com.zenlavex.lib.base.BasePresenter;
import com.albevik.base.common.Commons;
import com.albevik.base.entity.BaseBean;
import com.albevik.base.entity.TermEntity;
import com.albevik.base.entity.UserBean;
import com.albevik.growthcompass4.exchange.bean.ExchangeRequest;

public class ExchangeArticlePresenter extends BasePresenter<ScorePointView> {
    public ExchangeDataModel model;
    public TermEntity term;
    public UserBean user;

    public ExchangeArticlePresenter() {
        this.model = new ExchangeDataModel();
        // Both values come from the shared Commons singleton at construction. submitArticle
        // dereferences them without null checks, so both must already be set when this presenter
        // is created.
        this.term = Commons.Companion.getInstance().getTermEntity();
        this.user = Commons.Companion.getInstance().getUserBean();
    }

    public void submitArticle(String articleId, String recordId, int articleType) {
        ExchangeRequest req = new ExchangeRequest();
        req.setArticleId(articleId);
        req.setStudentId(user.getJZGLXX());
        req.setTermId(term.getId());
        req.setSchoolId(user.getOrgId());
        req.setRecordId(recordId);
        req.setExchangeArticleType(articleType);
        req.setTermYearStr(term.getTermYear());
        req.setTermType(term.getTermType());

        // bindAutoDispose ties the subscription to the view's lifecycle, and ApiObserver receives
        // the view's context and a LoadingDialogFactory for this request.
        model.queryExchangeScore(req)
                .as(getView().bindAutoDispose())
                .subscribe(new ApiObserver<BaseBean<BaseBean>>(getView().getContext(), new LoadingDialogFactory()) {

                    @Override
                    public void onNext(BaseBean<BaseBean> baseBean) {
                        // Only a successful outer envelope reaches the view. The view gets the
                        // inner BaseBean's code and message, so an unsuccessful response shows
                        // nothing here.
                        if (baseBean.isSuccessful()) {
                            BaseBean data = baseBean.getTarget();
                            getView().showScorePoint(data.getCode(),data.getMessage());
                        }
                    }
                });
    }
}
