/*
 * Adapts StudentModel.filterUngrouped to an RxJava Function, so loadStudentsByType can pass this
 * single shared instance to map.
 */
package app.model;

import com.albevik.base.entity.BaseBean;

import io.reactivex.functions.Function;

/**
 * 只返回未分组学生
 */
public final class UngroupedStudentMapper implements Function {
    public static final UngroupedStudentMapper INSTANCE = new UngroupedStudentMapper();

    @Override
    public final Object apply(Object obj) throws Exception {
        return StudentModel.filterUngrouped((BaseBean) obj);
    }
}
