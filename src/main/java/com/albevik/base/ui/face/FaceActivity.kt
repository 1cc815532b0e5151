/*
 * Captures a single face photo in image mode and passes it to the presenter, which answers through
 * the StudentView callbacks. Parent users get detectFaces and everyone else gets recognizeFace. A
 * found student is cached and opens the active-scan screen. The other result shows a toast and
 * returns.
 */
package com.albevik.base.ui.face

import android.os.Bundle
import android.util.Log
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.R
import com.albevik.base.base.BaseActivity
import com.albevik.base.entity.StudentEntity
import com.albevik.base.ui.RecordActivity
import com.albevik.base.widget.RecordVideoView
import app.evaluate.FaceRecognitionPresenter
import app.util.AppDataManager
import app.util.ThemeColors
import app.ui.view.StudentView
import kotlinx.android.synthetic.main.activity_face.*

/**
 * 人脸扫描
 */
@Route(path = "/base/FaceActivity")
class FaceActivity : BaseActivity<StudentView, FaceRecognitionPresenter>(), StudentView {

    override fun initListener() {
        recordVideoView.setOnCloseClickListener {
            this@FaceActivity.onBackPressed()
        }
        recordVideoView.setOnCompleteClickListener {
            Log.e(RecordActivity.TAG, "onComplete: ++++++++++++++++>>>$it")
            // The user type is read on each completion, so the same capture can follow either
            // presenter path.
            if (ThemeColors.getInstance().isParentUser) {
                mPresenter.detectFaces(it)
            } else {
                mPresenter.recognizeFace(it)
            }
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        recordVideoView.setEnablePhotoPreview(true)
        recordVideoView.setMode(RecordVideoView.RecordMode.IMAGE)
        // The view is registered as a lifecycle observer, so it receives this activity's lifecycle
        // events.
        lifecycle.addObserver(recordVideoView)
    }

    override fun getLayoutId(): Int = R.layout.activity_face

    override fun initData() {

    }

    override fun processClick(v: View?) {

    }

    override fun hasToolbarLayout(): Boolean = false

    override fun showStudent(student: StudentEntity?) {
        // Resetting before navigation leaves the view ready for another capture if the user comes
        // back.
        recordVideoView.reset()
        // The nullable student is cached as given, without a null check.
        AppDataManager.getInstance().putCached("studentInfo", student)
        ARouter.getInstance().build("/evaluate/ActiveScanActivity").navigation()
    }

    override fun showStudentNotFound() {
        ToastUtils.showShort("人脸信息更新成功!")
        onBackPressed()
    }
}
