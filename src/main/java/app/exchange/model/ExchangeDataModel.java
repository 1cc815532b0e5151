/*
 * Wraps the exchange endpoints of the inherited exchangeApi as Observables, each passed through
 * RxSchedulers' applySchedulers transformer. queryStudentRanking is the one composite call. It
 * zips the exchange-student list with a class roster from StudentModel, and MergeFunction routes
 * the pair back into mergeResult. That merge copies each matched student's name and photo onto the
 * exchange entries.
 */
package app.exchange.model;

import app.model.StudentModel;
import app.net.rx.RxSchedulers;

import com.albevik.base.entity.BaseBean;
import com.albevik.base.entity.StudentEntity;
import com.albevik.growthcompass4.exchange.bean.BlanceRecordBean;
import com.albevik.growthcompass4.exchange.bean.ExchangeBean;
import com.albevik.growthcompass4.exchange.bean.ExchangeCategory;
import com.albevik.growthcompass4.exchange.bean.ExchangeRequest;
import com.albevik.growthcompass4.exchange.bean.ExchangeStudentBean;

import io.reactivex.Observable;

import java.util.List;

public class ExchangeDataModel extends ExchangeModel {

    public Observable<BaseBean<ExchangeBean>> queryExchangeBeans(ExchangeRequest exchangeRequest) {
        return exchangeApi.getExchangeBeans(exchangeRequest)
                .compose(RxSchedulers.Companion.applySchedulers());
    }

    public Observable<BaseBean<List<BlanceRecordBean>>> queryBalanceRecords(ExchangeRequest exchangeRequest) {
        return exchangeApi.getBalanceRecords(exchangeRequest)
                .compose(RxSchedulers.Companion.applySchedulers());
    }

    public Observable<BaseBean<List<ExchangeBean>>> queryExchangeItems(ExchangeRequest exchangeRequest) {
        return exchangeApi.getExchangeItems(exchangeRequest)
                .compose(RxSchedulers.Companion.applySchedulers());
    }

    public Observable<BaseBean<List<ExchangeBean>>> queryExchangeHistory(ExchangeRequest exchangeRequest) {
        return exchangeApi.getExchangeHistory(exchangeRequest)
                .compose(RxSchedulers.Companion.applySchedulers());
    }

    public Observable<BaseBean<List<ExchangeBean>>> queryExchangeList(ExchangeRequest exchangeRequest) {
        return exchangeApi.getExchangeList(exchangeRequest)
                .compose(RxSchedulers.Companion.applySchedulers());
    }

    public Observable<BaseBean<BaseBean>> queryExchangeScore(ExchangeRequest exchangeRequest) {
        return exchangeApi.getExchangeScore(exchangeRequest)
                .compose(RxSchedulers.Companion.applySchedulers());
    }

    public Observable<BaseBean<Double>> queryExchangeAmount(ExchangeRequest exchangeRequest) {
        return exchangeApi.getExchangeAmount(exchangeRequest)
                .compose(RxSchedulers.Companion.applySchedulers());
    }

    /**
     * Builds the roster request from the same ExchangeRequest, using its class id, term year
     * string and school id, so both sides describe the same class and term.
     */
    public Observable<BaseBean<List<ExchangeStudentBean>>> queryStudentRanking(ExchangeRequest exchangeRequest) {
        Observable<BaseBean<List<StudentEntity>>> studentOb;
        studentOb = new StudentModel().fetchStudents(exchangeRequest.getClassId(), 2, 1, exchangeRequest.getTermYearStr(), exchangeRequest.getSchoolId());
        // zip emits only after both sources have emitted and pairs them in order, so one response
        // from each yields one merged result; an error from either source ends the zipped stream
        // with that error.
        return Observable.zip(queryExchangeStudents(exchangeRequest), studentOb, new MergeFunction(this));
    }

    public Observable<BaseBean<List<ExchangeStudentBean>>> queryExchangeStudents(ExchangeRequest exchangeRequest) {
        return exchangeApi.getExchangeStudents(exchangeRequest)
                .compose(RxSchedulers.Companion.applySchedulers());
    }

    public Observable<BaseBean<List<ExchangeCategory>>> queryExchangeCategories(ExchangeRequest exchangeRequest) {
        return exchangeApi.getExchangeCategories(exchangeRequest)
                .compose(RxSchedulers.Companion.applySchedulers());
    }

    public Observable<BaseBean<ExchangeBean>> queryExchangeDetail(ExchangeRequest exchangeRequest) {
        return exchangeApi.getExchangeDetail(exchangeRequest)
                .compose(RxSchedulers.Companion.applySchedulers());
    }

    /**
     * Public so MergeFunction can reach it; the raw BaseBean types match the untyped BiFunction
     * that calls it.
     */
    public BaseBean mergeResult(BaseBean exchangeBeans, BaseBean students) {
        return mergeStudentNames(exchangeBeans, students);
    }

   

    /**
     * Mutates the exchange entries in place and always returns listResultBean itself. If either
     * call failed, that bean comes back untouched. A failed exchange list keeps its own failure
     * status, and a failed roster leaves the entries without names or photos.
     */
    private BaseBean mergeStudentNames(BaseBean listResultBean,
                                       BaseBean studentBeanResultBean) {

        final boolean listSuccess = listResultBean.isSuccessful();
        final boolean studentSuccess = studentBeanResultBean.isSuccessful();

        // Runs only if both calls succeeded, so neither target comes from a failed call.
        if (listSuccess && studentSuccess) {
            List<ExchangeStudentBean> mutableExchangeBeanBeanList = (List<ExchangeStudentBean>) listResultBean.getTarget();
            List<StudentEntity> studentBeans = (List<StudentEntity>) studentBeanResultBean.getTarget();
            StudentEntity studentBean = null;
            // Entries keep their server order; each one costs a linear scan of the roster, so n
            // entries against m students is up to n times m comparisons.
            for (ExchangeStudentBean exchangeBean : mutableExchangeBeanBeanList) {
                studentBean = findStudent(studentBeans, exchangeBean.getStudentId());
                // An entry with no roster match keeps whatever name and photo it already had.
                if (studentBean != null) {
                    exchangeBean.setStudentName(studentBean.getName());
                    exchangeBean.setPhoto(studentBean.getPhoto());
                }
            }
            listResultBean.setTarget(mutableExchangeBeanBeanList);
        }
        return listResultBean;
    }

    /**
     * Returns the first roster entry whose id equals studentId, or null. For example, roster [A1,
     * B2] with id B2 returns the second entry after two comparisons. A null studentId never
     * matches, since equals(null) is false. Any exception, such as from a null list or a null
     * roster id, is caught and printed. It ends the whole scan, so later entries are not checked
     * and null is returned.
     */
    public final StudentEntity findStudent(List<StudentEntity> studentBeans, String studentId) {
        try {
            for (StudentEntity studentBean : studentBeans) {
                if (studentBean.getId().equals(studentId)) {
                    return studentBean;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
