/*
 * Callbacks the submit presenter makes after a successful submit or edit.
 */
package app.homework.parent

import com.zenlavex.lib.base.IView

interface HomeworkSubmitView: IView {

    /**
     *  提交作业完成
     */
    fun onSubmitSuccess(homeworkId:String?)

    /**
     *  修改作业完成
     */
    fun onUpdateSuccess()


}
