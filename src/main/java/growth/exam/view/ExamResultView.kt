/*
 * Single callback delivering a nullable list of grade exam results.
 */
package growth.exam.view

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.ExamResultEntity

/**
 * 考试 ： 年级成绩 视图协议
 */
interface ExamResultView : IView {

     fun showExamResults(list:List<ExamResultEntity>?)
}
