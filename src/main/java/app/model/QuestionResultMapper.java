/*
 * Adapts EvaluateIndexModel.cacheQuestions to an RxJava Function, so loadQuestions can pass this
 * single shared instance to map.
 */
package app.model;

import com.albevik.base.entity.BaseBean;

import io.reactivex.functions.Function;

/**
 * 缓存问题列表结果
 */
public final class QuestionResultMapper implements Function {
    public static final QuestionResultMapper INSTANCE = new QuestionResultMapper();

    @Override
    public final Object apply(Object obj) throws Exception {
        return EvaluateIndexModel.cacheQuestions((BaseBean) obj);
    }
}
