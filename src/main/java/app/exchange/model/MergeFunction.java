/*
 * Adapts ExchangeDataModel.mergeResult to RxJava's untyped BiFunction for Observable.zip: both
 * zipped values are cast to BaseBean, so any other type throws ClassCastException.
 */
package app.exchange.model;

import com.albevik.base.entity.BaseBean;

import io.reactivex.functions.BiFunction;

public final class MergeFunction implements BiFunction {

    public final ExchangeDataModel dataModel;

    public MergeFunction(ExchangeDataModel exchangeDataModel) {
        this.dataModel = exchangeDataModel;
    }

    @Override
    public final Object apply(Object exchangeBeans, Object students) {

        return dataModel.mergeResult((BaseBean) exchangeBeans, (BaseBean) students);
    }
}
