/*
 * Wraps the inherited service's add-club call and composes it with the shared RxSchedulers
 * transformer, so a presenter can subscribe to the result directly.
 */
package app.elective.data;

import app.net.rx.RxSchedulers;

import com.albevik.base.entity.BaseBean;
import com.albevik.growthcompass4.elective.bean.ClubDetailRequest;

import io.reactivex.Observable;

public class ClubModel extends ElectiveBaseModel {
    public Observable<BaseBean<String>> addClub(ClubDetailRequest request) {
        return this.service.addAssociationGroup(request).compose(RxSchedulers.Companion.applySchedulers());
    }
}
