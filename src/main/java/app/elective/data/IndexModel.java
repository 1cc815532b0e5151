/*
 * Model for the index endpoints. Each method hands a request to the inherited ElectiveService and
 * composes the call with the shared RxSchedulers transformer. It returns the Observable for a
 * presenter to subscribe to.
 */
package app.elective.data;

import app.net.rx.RxSchedulers;

import com.albevik.base.entity.BaseBean;
import com.albevik.growthcompass4.elective.bean.CustomIndexRequest;
import com.albevik.growthcompass4.elective.bean.IndexBean;
import com.albevik.growthcompass4.elective.bean.IndexRequest;

import io.reactivex.Observable;

import java.util.List;

public class IndexModel extends ElectiveBaseModel {
    public Observable<BaseBean<String>> addIndex(IndexRequest request) {
        return this.service.deleteCustomIndex(request).compose(RxSchedulers.Companion.applySchedulers());
    }

    /**
     * Builds the list request itself instead of taking one from the caller. The parent code is
     * fixed to "0", so every query asks with that parent code whatever the caller passes.
     */
    public Observable<BaseBean<List<IndexBean>>> queryIndexes(String teacherId, int activityType, String schoolId) {
        IndexRequest request = new IndexRequest();
        request.setTeacherId(teacherId);
        request.setActivityType(activityType);
        request.setSchoolId(schoolId);
        request.setParentCode("0");
        return this.service.getCustomIndexList(request).compose(RxSchedulers.Companion.applySchedulers());
    }

    public Observable<BaseBean<IndexBean>> addCustomIndex(CustomIndexRequest request) {
        return this.service.addCustomIndex(request).compose(RxSchedulers.Companion.applySchedulers());
    }
}
