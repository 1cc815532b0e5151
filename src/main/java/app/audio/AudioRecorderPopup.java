/*
 * Drives a full-screen popup for recording a voice clip, previewing it and handing the file path
 * and length to a listener. The integer state moves from idle to recording, to finished, to
 * previewing and back, and each transition is followed by updateViews to redraw the buttons. A
 * one-second RxJava tick stream counts recording time or preview time, and both timers store their
 * handle in playbackDisposable. Recording goes through AudioRecorder, whose start callback
 * supplies the file name. Preview uses a lazily created MediaPlayer, which is released when the
 * popup is dismissed.
 */
package app.audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.util.AudioRecorder;

import com.zenlavex.lib.utils.LogUtils;
import com.zenlavex.lib.utils.ToastUtils;
import com.zenlavex.lib.utils.Utils;
import com.bumptech.glide.Glide;
import com.albevik.base.R;
import com.albevik.base.common.Commons;
import com.albevik.base.entity.SchoolEntity;
import com.albevik.base.entity.UserBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * 音频播放弹框
 */
public class AudioRecorderPopup {
    public int state = 0;  //默认：0；录制：1；录制完成：2；试听：3
    public Context context;
    public ConfigurablePopupWindow dialog;
    public ImageView closeButton;
    public TextView timeText;
    public View retryView;
    public ImageView recordButton;
    public TextView recordText;
    public View sureView;
    public ImageView sureIcon;
    public TextView sureText;
    public ImageView lineView;
    /**
     * When sure is tapped while recording and recordedSeconds is below this value, the recording
     * is reset instead of finished; e.g. a tap after tick 2 gives 2 < 3, so it resets.
     */
    public int minDuration = 3;  //录制最短时间
    /**
     * Set in the constructor from the school entity, otherwise from the user bean, and forced to
     * 30 when neither gives a positive value; the record timer stops the recorder when the tick
     * count reaches it.
     */
    public int maxDuration; //录制最长时间
    public OnRecordListener listener;
    /**
     * Holds the last tick value of the record timer, not a measured file length; the play timer
     * ends the preview when its own tick equals this value.
     */
    public long recordedSeconds;  //已经录音时长
    /**
     * Full path of the current clip, built from storageDir plus the name the recorder reports on
     * start; it is passed to playback and to the listener.
     */
    public String audioFilePath;
    public MediaPlayer mediaPlayer;
    /**
     * Handle for whichever one-second timer is running, recording or preview; stopRecording,
     * resetRecording, retry and onResume dispose it and set it to null.
     */
    public Disposable playbackDisposable;

    public AudioRecorder fileRecorder;
    /**
     * Ends with a separator, so the recorder's reported file name can be appended directly.
     */
    public String storageDir;

    public AudioRecorderPopup(Context context) {
        this.context = context;
        // Voice time from the school entity takes priority; the user bean is read only when there
        // is no school entity.
        SchoolEntity entity = Commons.Companion.getInstance().getSchoolEntity();
        if (entity != null) {
            maxDuration = entity.getVoiceTime();
        } else {
            UserBean userBean = Commons.Companion.getInstance().getUserBean();
            if (userBean != null) {
                maxDuration = userBean.getVoiceTime();
            }
        }
        // A missing or non-positive limit falls back to 30 seconds.
        if (maxDuration <= 0) {
            maxDuration = 30;
        }
        View popView = LayoutInflater.from(context).inflate(R.layout.pop_audio, null);
        closeButton = popView.findViewById(R.id.iv_close);
        timeText = popView.findViewById(R.id.tv_audio_time);
        retryView = popView.findViewById(R.id.retry);
        recordButton = popView.findViewById(R.id.iv_recording);
        recordText = popView.findViewById(R.id.tv_recording);
        sureView = popView.findViewById(R.id.sure);
        sureIcon = popView.findViewById(R.id.iv_sure);
        sureText = popView.findViewById(R.id.tv_sure);
        lineView = popView.findViewById(R.id.iv_line);

        closeButton.setOnClickListener(clickListener);
        retryView.setOnClickListener(clickListener);
        recordButton.setOnClickListener(clickListener);
        sureView.setOnClickListener(clickListener);
        // Draws the idle layout before the popup window exists.
        updateViews();
        // The popup is full screen and not focusable, and outside touches do not close it, so the
        // close and sure buttons end it; the host window is dimmed to 0.5 while it is shown.
        dialog = new ConfigurablePopupWindow.PopupBuilder(context)
                .setWidth(RadioGroup.LayoutParams.MATCH_PARENT)
                .setHeight(RadioGroup.LayoutParams.MATCH_PARENT)
                .setOutsideTouchable(false)
                .setFocusable(false)
                .setDimAlpha(0.5f)
                .setAnchorView(popView)
                .build();
        storageDir = Environment.getExternalStoragePublicDirectory
                ("Android/data/").getAbsolutePath() +
                File.separator + Utils.getContext().getPackageName() + "/Audio/";
        fileRecorder = AudioRecorder.getInstance(storageDir);
        fileRecorder.setListener(new AudioRecorder.RecordingListener() {
            @Override
            public void onRecordingStarted(String audioFilePath) {
                // The recorder reports only a file name, so the path is prefixed with the storage
                // directory here.
                AudioRecorderPopup.this.audioFilePath = storageDir + audioFilePath;
            }

        });


        // Dismissing by any route stops a running timer and the recorder, and releases the player
        // so the next preview builds a fresh one.
        dialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                stopRecording();
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                mediaPlayer = null;
            }
        });

    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            LogUtils.e("status=================>" + state);
            if (v.getId() == R.id.iv_close) {
                stopAndDismiss();
            } else if (v.getId() == R.id.retry) {
                // Retry cancels whichever timer is running and any playback, then starts a new
                // recording from zero without passing through the idle state.
                if (playbackDisposable != null) {
                    playbackDisposable.dispose();
                    playbackDisposable = null;
                }
                if (null != mediaPlayer && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                state = 1;
                updateViews();
                startRecordTimer();
            } else if (v.getId() == R.id.iv_recording) {
                // From idle this button starts recording; on a finished clip it starts a preview;
                // taps in the recording and preview states are ignored.
                if (state == 0) {
                    state = 1;
                    updateViews();
                    startRecordTimer();
                } else if (state == 2) {
                    state = 3;
                    updateViews();
                    startPlayback(audioFilePath);
                }
            } else if (v.getId() == R.id.sure) {
                // While recording, sure either finishes the clip or, if the clip is too short,
                // goes back to idle and deletes the partial file.
                if (state == 1) {
                    if (recordedSeconds < minDuration) {
                        ToastUtils.showShort("录制时间过短");
                        //智能设计回退到录制前
                        resetRecording();
                    } else {
                        state = 2;
                        stopRecording();
                    }
                    updateViews();
                } else {
                    // In the finished or preview state, sure delivers the path and tick count and
                    // then closes; the dismiss listener stops and releases the player.
                    if (null != listener) {
                        listener.onRecordFinished(audioFilePath, recordedSeconds);
                    }
                    dialog.dismiss();

                }
            }
        }
    };

    /**
     * 开始播放录音
     */
    public final void startPlayback(String audioFilePath) {
        try {
            // An existing player is stopped and reset so it can accept a new data source. The
            // first call creates a player whose error handler resets it and returns false, which
            // per MediaPlayer also triggers the completion callback.
            if (this.mediaPlayer != null) {
                this.mediaPlayer.stop();
            }
            if (this.mediaPlayer == null) {
                this.mediaPlayer = new MediaPlayer();
                this.mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        mediaPlayer.reset();
                        return false;
                    }
                });
            } else {
                this.mediaPlayer.reset();
            }
            // The stream type has to be set before preparation.
            this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
            // Playback and the preview timer start only after asynchronous preparation finishes.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    startPlayTimer();
                }
            });
            //使用异步加载音频音乐信息—prepareAsync() 和 OnPreparedlistener
            this.mediaPlayer.setDataSource(audioFilePath);
            this.mediaPlayer.setVolume(1.0f, 1.0f);
            this.mediaPlayer.prepareAsync();
            // Registered before preparation can finish, so a natural end always returns the popup
            // to the finished state.
            this.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    LogUtils.i(mp.isPlaying() + "<----------播放完成" + mp);
                    mediaPlayer.stop();
                    state = 2;
                    updateViews();
                }

            });
        } catch (IllegalArgumentException e) {
            // Failures are only logged; state stays at 3, set by the caller, with nothing playing.
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public interface OnRecordListener {
        void onRecordFinished(String audioFilePath, long duration);
    }


    /**
     * 停止播放并且删除录音文件
     */
    public final void stopAndDismiss() {
        // Closing discards the recording; the dismiss listener then stops the timer, the recorder
        // and the player.
        fileRecorder.deleteRecording();
        dialog.dismiss();
    }

    public void onResume() {
        // When called during a preview, the popup falls back to the finished state and the player
        // and timer are stopped; during a recording, the clip is discarded and the popup goes back
        // to idle.
        if (state == 3) {  //停止播放
            state = 2;
            updateViews();
            // Restores the full recorded length in the time text, because the preview timer had
            // overwritten it.
            timeText.setText(new SimpleDateFormat("mm:ss").format(new Date(recordedSeconds * 1000)));
            if (null != mediaPlayer && mediaPlayer.isPlaying()) {
                this.mediaPlayer.pause();
                this.mediaPlayer.stop();
            }
            if (playbackDisposable != null) {
                if (!playbackDisposable.isDisposed()) {
                    playbackDisposable.dispose();
                    playbackDisposable = null;
                }
            }
        }
        //试录音
        if (state == 1) {
            // resetRecording does not redraw, so updateViews follows.
            resetRecording();
            updateViews();
            fileRecorder.deleteRecording();
        }
    }

    /**
     * Returns to idle: cancels the running timer, deletes the recording and zeroes the time text.
     * Callers must call updateViews themselves.
     */
    public final void resetRecording() {
        state = 0;
        if (playbackDisposable != null) {
            if (!playbackDisposable.isDisposed()) {
                playbackDisposable.dispose();
                playbackDisposable = null;
            }
        }
        fileRecorder.deleteRecording();
        timeText.setText("00:00");
    }

    public void show(View view, int gravity, int x, int y) {
        // The host window is dimmed first, then the popup is shown relative to the given parent
        // view.
        dialog.showAtLocation(view, gravity, x, y);
    }


    /**
     * 录制时间
     */
    public final void startRecordTimer() {
        // The recorder starts before the timer. recordedSeconds is zeroed so that a retry does not
        // carry over the old length.
        fileRecorder.startRecording();
        recordedSeconds = 0;
        timeText.setText("00:00");
        // interval(0, 1 s) emits 0 at once and then 1, 2, and so on. Values arrive on the main
        // thread so views can be updated, and each value is the whole seconds since the start.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        playbackDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        LogUtils.i(aLong);
                        recordedSeconds = aLong;
                        timeText.setText(new SimpleDateFormat("mm:ss").format(new Date(recordedSeconds * 1000)));
                        try {
                            // With maxDuration 30, the tick with value 30 (the 31st) stops the
                            // recorder and the timer. State stays at 1, so sure still decides
                            // between finishing and resetting.
                            if (recordedSeconds == maxDuration) {
                                stopRecording();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            stopRecording();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        playbackDisposable.dispose();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * 播放时间
     */
    public final void startPlayTimer() {
        // If a timer is still held and active, the player is stopped and that timer is disposed
        // before a new one takes over the handle.
        if (null != playbackDisposable && !playbackDisposable.isDisposed()) {
            mediaPlayer.stop();
            playbackDisposable.dispose();
        }
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        playbackDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        LogUtils.i(aLong);
                        // Shows elapsed preview seconds from the tick values, not from the player
                        // position.
                        timeText.setText(new SimpleDateFormat("mm:ss").format(new Date(aLong * 1000)));
                        try {
                            // Ends the preview when the ticks reach the recorded length; e.g. 5
                            // recorded seconds end at tick 5, five seconds after playback began.
                            // The player's completion callback may reach state 2 first.
                            if (aLong == recordedSeconds) {
                                mediaPlayer.stop();
                                playbackDisposable.dispose();
                                playbackDisposable = null;
                                state = 2;
                                updateViews();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mediaPlayer.stop();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        playbackDisposable.dispose();
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * 停止录制
     */
    public final void stopRecording() {
        // Disposes the held timer before stopping the recorder; this also runs on every dismiss,
        // even when nothing is recording.
        if (playbackDisposable != null) {
            if (!playbackDisposable.isDisposed()) {
                playbackDisposable.dispose();
                playbackDisposable = null;
            }
        }
        fileRecorder.stopRecording();
    }

    /**
     * 界面切换
     */
    public final void updateViews() {
        //默认
        if (state == 0) {
            retryView.setVisibility(View.INVISIBLE);
            sureView.setVisibility(View.INVISIBLE);
            lineView.setVisibility(View.INVISIBLE);
            recordText.setText("开始录制");
            recordButton.setImageResource(R.drawable.filding);
        } else if (state == 1) {  //录制中
            retryView.setVisibility(View.INVISIBLE);
            sureView.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
            recordText.setText("录制中");
            Glide.with(context)
                    .asGif()
                    .load(R.drawable.filding_sty)
                    .into(recordButton);
            sureIcon.setImageResource(R.drawable.complete_l);
            sureText.setText("完成录制");
        } else if (state == 2) {  //录制完成
            retryView.setVisibility(View.VISIBLE);
            sureView.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.INVISIBLE);
            recordText.setText("试听内容");
            recordButton.setImageResource(R.drawable.filding);
            sureIcon.setImageResource(R.drawable.fix_l);
            sureText.setText("确认");
        } else if (state == 3) {  //试听
            retryView.setVisibility(View.VISIBLE);
            sureView.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .asGif()
                    .load(R.drawable.filding_sty)
                    .into(recordButton);
            recordText.setText("试听中");
            sureIcon.setImageResource(R.drawable.fix_l);
            sureText.setText("确认");
        }
    }

    public void setListener(OnRecordListener listener) {
        this.listener = listener;
    }

}
