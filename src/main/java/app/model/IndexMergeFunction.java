/*
 * Zip combiner for loadIndexesWithInfo: it casts the filtered index list and the custom-index bean
 * and passes both to EvaluateIndexModel.attachIndexChildrenResult.
 */
package app.model;

import com.albevik.base.entity.BaseBean;

import io.reactivex.functions.BiFunction;

import java.util.List;

public final class IndexMergeFunction implements BiFunction {
    public final EvaluateIndexModel indexModel;

    public IndexMergeFunction(EvaluateIndexModel indexModel) {
        this.indexModel = indexModel;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        return this.indexModel.attachIndexChildrenResult((List) obj, (BaseBean) obj2);
    }
}
