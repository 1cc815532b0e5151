/*
 * Plays one video full-screen, with no toolbar, from a path passed in the launching Intent under
 * the "path" extra. handleIntent stores that path and initView hands it to the VideoView, so
 * initView relies on handleIntent having run first. Playback starts once the video is prepared and
 * gets a MediaController, and the screen closes through back navigation when the video ends.
 * Clicks toggle between pause and start.
 */
package com.albevik.base.ui.video

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.MediaController

import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.albevik.base.R
import com.albevik.base.base.BaseActivity
import kotlinx.android.synthetic.main.activity_video_play.*

class VideoPlayActivity : BaseActivity<IView, BasePresenter<IView>>() {

    var videoPath: String? = null
    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.let {
            videoPath = intent.getStringExtra("path")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_video_play
    }

    override fun hasToolbarLayout(): Boolean {
        return false
    }

    override fun initView(savedInstanceState: Bundle?) {

        // A missing path is parsed as an empty string rather than passed to the VideoView as null.
        videoView.setVideoURI(Uri.parse(videoPath ?: ""))

        // Playback is started only from the prepared callback, so start is not called before the
        // media is ready.
        videoView.setOnPreparedListener { it.start() }
        val mediaController = MediaController(this)
        videoView.setMediaController(mediaController)
        mediaController.setMediaPlayer(videoView)
        videoView.setOnCompletionListener {
            onBackPressed()
        } // 播放完成后销毁当前Activity

        // Returning false marks the error as not handled here, so VideoView falls back to its
        // default error handling.
        videoView.setOnErrorListener { mp, what, extra -> false }

        videoView.setOnInfoListener { mp, what, extra -> false }

    }

    override fun initListener() {
    }

    override fun processClick(v: View?) {
        // A paused or finished video goes on with start; resume would reopen it from the
        // beginning.
        if (videoView.isPlaying) videoView.pause()
        else videoView.start()
    }

    override fun initData() {
    }
}
