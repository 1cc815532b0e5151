package app.model;

import com.albevik.base.entity.BaseBean;

import d.a.c0.c_2;

import java.util.List;

/**
 * Zip combiner that attaches child indexes through EvaluateIndexModel.
 */
public final class IndexMergeFunction implements c_2 {
    public final EvaluateIndexModel indexModel;

    public IndexMergeFunction(EvaluateIndexModel indexModel) {
        this.indexModel = indexModel;
    }

    @Override
    public final Object a(Object obj, Object obj2) {
        return this.indexModel.attachIndexChildrenResult((List) obj, (BaseBean) obj2);
    }
}
