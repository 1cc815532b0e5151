/*
 * Shows a grid of attached images, videos, voice clips and other files, lets the user add or
 * delete them, and shows each upload's progress. The user picks or records media through a picker,
 * the recorder popup or the system album; setItems then puts the new items into the shared list
 * and hands them to UploadScheduler. Upload progress comes back as broadcasts to the registered
 * UploadReceiver, which calls onProgress; that call updates the matching item by uuid and
 * refreshes its cell. getAttachments and setAttachments convert between the items and Attachment
 * records, and lifecycle callbacks unregister the receiver and pause or resume voice playback.
 */
package com.albevik.base.widget;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.AudioRecorderPopup;
import app.audio.MediaPickerPopup;
import app.util.AudioPlayer;
import app.util.MediaDurationTask;
import app.util.MediaSizeUtils;
import app.util.RecordPermissionHelper;
import app.util.ServerUrls;
import app.util.UploadScheduler;
import app.helper.image.ImageLoader;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.api.AlbumMultipleWrapper;
import com.yanzhenjie.album.api.GalleryWrapper;
import com.yanzhenjie.album.api.VideoSingleWrapper;

import com.zenlavex.lib.base.BaseRecyclerViewAdapter;
import com.zenlavex.lib.base.BaseViewHolder;
import com.zenlavex.lib.utils.KeyboardUtils;
import com.zenlavex.lib.utils.ScreenUtils;
import com.zenlavex.lib.utils.SizeUtils;
import com.zenlavex.lib.utils.ToastUtils;
import com.zenlavex.permission_kt.AndPermisstion;
import com.zenlavex.permission_kt.PermissionCallback;
import com.albevik.base.R;
import com.albevik.base.common.Commons;
import com.albevik.base.entity.Attachment;
import com.albevik.base.entity.SchoolEntity;
import com.albevik.base.entity.UserBean;
import com.albevik.base.receiver.UploadReceiver;
import com.albevik.base.ui.video.VideoPlayActivity;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Acts as its own adapter click listener, lifecycle observer and upload callback, so every event
 * about these items arrives at this one view.
 */
public class MediaRecyclerView extends RecyclerView implements BaseRecyclerViewAdapter.OnItemClickListener
        , LifecycleObserver, UploadReceiver.UploadCallback, BaseRecyclerViewAdapter.OnItemChildClickListener {

    /**
     * The same list instance is passed to MediaAdapter in initView, so changes made here are what
     * the grid shows once the adapter is notified.
     */
    public List<MediaItem> items;//数据集合
    public MediaAdapter adapter;//适配器
    public GridLayoutManager layoutManager;//布局管理器
    public int spanCount = 3;//一行显示的列数
    public UploadReceiver uploadReceiver;//上传广播接收器
    /**
     * Edit mode: when true the grid keeps a trailing add button, delete clicks remove items, and
     * cells show their upload covers and progress.
     */
    public boolean hasAdded;//是否显示 添加图标
    public AudioRecorderPopup voicePopup;
    /**
     * Set in onViewPause only if audio was playing, and cleared in onViewResume, so playback
     * resumes only when this view was the one that paused it.
     */
    public String pausedPath;//暂停时正在播放的语音

    /**
     * Replaced in initView by the configured video time when that is positive; pickVideo filters
     * out longer videos.
     */
    public int maxVideoSeconds = 30;//最大可录制时长
    /**
     * 1 opens the multi-image picker directly, 2 goes straight to voice recording, and any other
     * value shows MediaPickerPopup in that mode.
     */
    public int selectType = 1;//使用模式

    public MediaPickerPopup typePopup;

    /**
     * Its layout params are cast to FrameLayout params; the scroll listener moves it with the
     * content and removes it once it is fully off screen.
     */
    public View floatingView;//悬浮在顶部的 item

    /**
     * Reached from the permission callback in onItemClickListener once camera and storage access
     * is granted.
     */
    public static void onMediaPermissionGranted(MediaRecyclerView view) {
        view.showSelector();
    }

    /**
     * Reached from requestRecordPermission once RECORD_AUDIO is granted.
     */
    public static void onAudioPermissionGranted(MediaRecyclerView view) {
        view.showVoiceRecorder();
    }

    public MediaRecyclerView(Context context) {
        super(context, null);
        initView(context);
    }

    /**
     * Every constructor calls initView, so instances built from code also have an adapter
     * and receiver.
     */
    public MediaRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, -1);
        initView(context);
    }

    public MediaRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Uses each item's type as its view type, so one type code picks both the layout and the bind
     * branch.
     */
    public static class MediaAdapter extends BaseRecyclerViewAdapter<MediaItem, BaseViewHolder> {
        public int spanCount = 3;

        public MediaAdapter(List<MediaItem> mDatas, int spanCount) {
            super(mDatas);
            this.spanCount = spanCount;
        }

        @Override
        public int getItemViewType(int position) {
            return mDatas.get(position).getType();
        }

        @Override
        public int getLayoutId(int viewType) {
            // Types -1, 1, 2 and 3 get their own layouts; every other type, including 4, uses the
            // generic layout.
            if (viewType == -1) {
                return R.layout.media_item_added;
            }
            if (viewType == 1) {
                return R.layout.media_item_image;

            }
            if (viewType == 2) {
                return R.layout.media_item_video;
            }
            if (viewType == 3) {
                return R.layout.media_item_voice;
            }
            return R.layout.media_item_other;
        }

        @Override
        public void bindView(BaseViewHolder viewHolder, MediaItem item, int position) {
            // Cell width divides the screen width minus a 2dp gap on each side of every column;
            // for example, with a 1080px screen, 2dp as 6px and 3 columns, (1080 - 4*6)/3 = 352px
            // wide and 352*9/16 = 198px high.
            if (viewHolder.getItemViewType() == -1) {
                //添加按钮
                View view = viewHolder.getView(R.id.item_media_image_added);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if (spanCount != 1) {
                    layoutParams.width = (ScreenUtils.getScreenWidth() - (spanCount + 1) * SizeUtils.dp2px(2)) / (spanCount) ;
                    layoutParams.height = layoutParams.width * 9 / 16;//根据屏幕宽度设置图片高度
                } else {
                    // With one column the width comes from the layout and only a 16:9 height is
                    // set.
                    layoutParams.height = ((ScreenUtils.getScreenWidth() - (spanCount + 1) * SizeUtils.dp2px(2)) * 9) / (16);
                }
                view.setLayoutParams(layoutParams);
            } else if (viewHolder.getItemViewType() == 1) {
                //图片
                final ImageView imageView = (ImageView) viewHolder.getView(R.id.item_media_image);
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                if (spanCount != 1) {
                    layoutParams.width = (ScreenUtils.getScreenWidth() - (spanCount + 1) * SizeUtils.dp2px(2)) / spanCount;
                    layoutParams.height = layoutParams.width * 9 / 16;//根据屏幕宽度设置图片高度
                } else {
                    layoutParams.height = (ScreenUtils.getScreenWidth() - (spanCount + 1) * SizeUtils.dp2px(2)) * 9 / 16;//根据屏幕宽度设置图片高度
                }
                imageView.setLayoutParams(layoutParams);

                View view = viewHolder.getView(R.id.item_media_image_cover);
                view.setLayoutParams(layoutParams);

                // Prefers the local file while it exists, so a freshly picked image shows without
                // waiting for the upload.
                String path = TextUtils.isEmpty(item.getLocalPath()) ? item.getUrl() : item.localPath;
                ImageLoader.getInstance().loadImage(mContext, path, imageView);


                // The cover holds the progress text, so it is only shown in edit mode; a finished
                // upload (333) makes it transparent, any other state dims the cell.
                viewHolder.setVisible(R.id.item_media_image_cover, isEdit);
                if (item.state == 333) {
                    viewHolder.getView(R.id.item_media_image_cover).setBackgroundColor(Color.TRANSPARENT);
                } else {
                    viewHolder.getView(R.id.item_media_image_cover).setBackgroundColor(mContext.getResources().getColor(R.color.transparent_80));
                }

                if (isEdit) {
                    TextView textView = (TextView) viewHolder.getView(R.id.item_media_image_progress);
                    // The delete child click is registered only in edit mode, so onItemChildClick
                    // never fires for read-only grids.
                    updateProgress(textView, item.progress, item.state, (ProgressBar) viewHolder.getView(R.id.progressBar));
                    viewHolder.addClickListener(R.id.iv_delimg);
                }

            } else if (viewHolder.getItemViewType() == 2) {
                //视频
                final ImageView imageView = (ImageView) viewHolder.getView(R.id.item_media_video_thumbnail);
                // Video and voice cells span the full row in getSpanSize, so the height uses the
                // whole-row width at 16:9.
                imageView.getLayoutParams().height = ((ScreenUtils.getScreenWidth() - (spanCount + 1) * SizeUtils.dp2px(2)) * 9) / (16);
                // The reverse of the image branch: the remote URL wins over the local path for the
                // thumbnail.
                ImageLoader.getInstance().loadVideoThumbnail(mContext, TextUtils.isEmpty(item.getUrl()) ? item.getLocalPath() : item.getUrl(), imageView);

                // A zero duration means it was never known, so MediaDurationTask fills the time
                // text in the background instead.
                if (item.getDuration() == 0) {
                    new MediaDurationTask((TextView) viewHolder.getView(R.id.item_media_video_time), item.type)
                            .execute(TextUtils.isEmpty(item.url) ? item.localPath : item.url);
                } else {
                    // Video durations are stored in milliseconds, so formatDuration turns them
                    // into clock text.
                    viewHolder.setText(R.id.item_media_video_time, formatDuration((int) item.getDuration()));
                }

                viewHolder.setVisible(R.id.item_media_video_cover, isEdit);


                if (item.state == 333) {
                    viewHolder.getView(R.id.item_media_video_cover).setBackgroundColor(Color.TRANSPARENT);
                } else {
                    viewHolder.getView(R.id.item_media_video_cover).setBackgroundColor(mContext.getResources().getColor(R.color.transparent_80));
                }

                if (isEdit) {
                    TextView textView = (TextView) viewHolder.getView(R.id.item_media_video_progress);
                    updateProgress(textView, item.progress, item.state, (ProgressBar) viewHolder.getView(R.id.progressBar));

                    viewHolder.addClickListener(R.id.iv_delimg);
                }

            } else if (viewHolder.getItemViewType() == 3) {
                //语音
                if (item.getDuration() == 0) {
                    new MediaDurationTask((TextView) viewHolder.getView(R.id.item_media_voice_time), item.type)
                            .execute(item.url);
                } else {
                    // Voice durations are shown as stored, with an apostrophe suffix.
                    viewHolder.setText(R.id.item_media_voice_time, item.getDuration() + "'");

                }
                viewHolder.setVisible(R.id.item_media_voice_cover, isEdit);
                viewHolder.setVisible(R.id.iv_delimg, isEdit);

                if (isEdit) {
                    TextView textView = (TextView) viewHolder.getView(R.id.item_media_voice_progress);
                    updateProgress(textView, item.progress, item.state, (ProgressBar) viewHolder.getView(R.id.progressBar));
                    viewHolder.addClickListener(R.id.iv_delimg);
                }

            } else {
                //其它类型
                ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
                layoutParams.width = (ScreenUtils.getScreenWidth() - (spanCount + 1) * SizeUtils.dp2px(2)) / spanCount;
                layoutParams.height = layoutParams.width;//根据屏幕宽度设置图片高度
                viewHolder.itemView.setLayoutParams(layoutParams);
                ImageView imageView = (ImageView) viewHolder.getView(R.id.item_media_other);
                ImageLoader.getInstance().loadResource(mContext, R.drawable.icon_media_other, imageView);

                // This cover stays hidden even in edit mode, so the progress text set below is not
                // visible for these cells.
                viewHolder.setVisible(R.id.item_media_other_cover, false);

                if (item.state == 333) {
                    viewHolder.getView(R.id.item_media_other_cover).setBackgroundColor(Color.TRANSPARENT);
                } else {
                    viewHolder.getView(R.id.item_media_other_cover).setBackgroundColor(mContext.getResources().getColor(R.color.transparent_80));
                }

                if (isEdit) {
                    TextView textView = (TextView) viewHolder.getView(R.id.item_media_other_progress);
                    updateProgress(textView, item.progress, item.state, (ProgressBar) viewHolder.getView(R.id.progressBar));
                    viewHolder.addClickListener(R.id.iv_delimg);
                }
            }
        }

        /**
         * Converts milliseconds to [h:]mm:ss; for example 3725000 gives sec 3725, hour 1, min
         * (3725 - 3600)/60 = 2, second 5, which is "1:02:05", while 65000 gives "01:05".
         */
        public final String formatDuration(int time) {
            StringBuilder stringBuilder = new StringBuilder();
            int sec = time / 1000;
            int hour = sec / 3600;
            int min;
            if (hour > 0) {
                min = (sec - hour * 3600) / 60;
            } else {
                min = sec / 60;
            }
            int second = sec % 60;
            if (hour > 0) {
                stringBuilder.append(hour + ":");
            }
            if (min < 10) {
                stringBuilder.append("0" + min + ":");
            } else {
                stringBuilder.append(min + ":");
            }
            if (second < 10) {
                stringBuilder.append("0" + second);
            } else {
                stringBuilder.append(second);
            }
            return stringBuilder.toString();
        }

        /**
         * States: 111 compressing, 222 uploading, 333 done, 444 failed; any other state clears the
         * text and hides the bar.
         */
        public void updateProgress(final TextView textView, int progress, int state, ProgressBar bar) {
            if (state == 111) {
                //正在压缩
                Log.e("TAG==>>", "正在压缩");
                // A negative progress means no compression percent is known, so only the label is
                // shown.
                if (progress >= 0) {
                    textView.setText("正在压缩 " + progress + "%");
                } else {
                    textView.setText("正在压缩");
                }
                bar.setVisibility(View.VISIBLE);
            } else if (state == 222) {
                bar.setVisibility(View.VISIBLE);

                // Reads the percent already shown, such as "45%" giving 45, so the animation
                // continues from what the user sees; text that does not parse, such as the done
                // label, starts it from 0.
                String text = textView.getText().toString();
                int value = 0;
                try {
                    value = Integer.parseInt(text.substring(0, text.length() - 1));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Progress never runs backwards: a lower reported value keeps the shown percent.
                if (value > progress) {
                    textView.setText(value + "%");
                } else {
                    // Counts up from the old to the new value over 500ms; reaching 100 switches
                    // the text to the done label.
                    ValueAnimator valueAnimator = ValueAnimator.ofInt(value, progress);
                    valueAnimator.setDuration(500);
                    valueAnimator.addUpdateListener(animation -> {
                        int value1 = (int) animation.getAnimatedValue();

                        if (value1 == 100) {
                            textView.setText("上传完成");
                        } else {
                            textView.setText(value1 + "%");
                        }
                    });
                    valueAnimator.start();
                }
            } else if (state == 444) {
                bar.setVisibility(View.INVISIBLE);
                textView.setText("上传失败");
            } else if (state == 333) {
                bar.setVisibility(View.INVISIBLE);
                textView.setText("上传完成");
            } else {
                textView.setText("");
                bar.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Rebinds every cell because all cell sizes depend on the column count.
         */
        public void setSpanCount(int spanCount) {
            this.spanCount = spanCount;
            notifyDataSetChanged();
        }
    }

    /**
     * Plain data record for one grid cell; the add button is an item of type -1 with no paths.
     */
    public static class MediaItem {
        public long duration;//为视频或音频时长
        public String uuid;//唯一id
        public String remotePath;//远程地址
        public String localPath;//本地地址
        public int type;//类型 -1 添加图标，1图片，2视频，3语音,其他
        public int progress;//当前文件上传进度
        /**
         * Upload state codes as used by updateProgress; items built from setAttachments start at
         * 333, picked images at 111, and other new items at 0.
         */
        public int state;//上传状态
        public String url;//网络地址

        public long getDuration() {
            return duration;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getRemotePath() {
            return remotePath;
        }

        public void setRemotePath(String remotePath) {
            this.remotePath = remotePath;
        }

        public String getLocalPath() {
            return localPath;
        }

        public int getType() {
            return type;
        }

        public void setLocalPath(String localPath) {
            this.localPath = localPath;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        /**
         * Local file first, then the URL, and an empty string when neither is set.
         */
        public String getPlayPath() {
            if (!TextUtils.isEmpty(localPath)) {
                return localPath;
            } else {
                return TextUtils.isEmpty(url) ? "" : url;
            }
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Sets up the grid and adapter, wires clicks and the floating-view scroll tracking, reads the
     * video time limit and registers the upload receiver; each constructor calls it once.
     */
    public final void initView(Context context) {
        layoutManager = new GridLayoutManager(getContext(), spanCount);
        layoutManager.setSmoothScrollbarEnabled(true);//允许内部平滑
        layoutManager.setAutoMeasureEnabled(true);//允许自动测量
        setLayoutManager(layoutManager);
        setHasFixedSize(true);
        // The grid does not scroll on its own, so it can sit inside another scrolling parent.
        setNestedScrollingEnabled(false);//禁止惯性滑动惯性
        setFocusableInTouchMode(false);//禁止默认获取焦点
        requestFocus();


        items = new ArrayList<>();
        adapter = new MediaAdapter(items, spanCount);
        // Span sizes come from item types; see getSpanSize.
        adapter.setSpanSizeLookup((gridLayoutManager, position) -> getSpanSize(gridLayoutManager, position));
        setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (floatingView == null) {
                    return;
                }
                // Moves the floating view against the scroll delta so it stays over the same
                // content; for example, with a top margin of 50, a height of 100 and dy of 160 the
                // margin becomes -110, and -110 + 100 <= 0 removes it.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) floatingView.getLayoutParams();
                layoutParams.topMargin -= dy;
                floatingView.setLayoutParams(layoutParams);

                if (layoutParams.topMargin + floatingView.getHeight() <= 0 || layoutParams.topMargin >= ScreenUtils.getScreenHeight()) {
                    removeView(floatingView);
                    floatingView = null;
                }
            }
        });
        // The school's video limit takes priority; the user's limit applies only when there is no
        // school entity.
        Commons.Companion companion = Commons.Companion;
        SchoolEntity schoolEntity = companion.getInstance().getSchoolEntity();
        if (null != schoolEntity) {
            maxVideoSeconds = schoolEntity.getVideoTime();
        } else {
            UserBean bean = companion.getInstance().getUserBean();
            if (null != bean) {
                maxVideoSeconds = bean.getVideoTime();
            }
        }
        // A missing or non-positive limit falls back to 30 seconds.
        if (maxVideoSeconds <= 0) {
            maxVideoSeconds = 30;
        }

        registerUploadReceiver(context);
    }

    /**
     * Registers a new receiver each time it is called; it is unregistered only through
     * onViewDestroy.
     */
    public final void registerUploadReceiver(Context context) {
        //广播接收器
        uploadReceiver = new UploadReceiver(MediaRecyclerView.this);
        IntentFilter intentFilter = new IntentFilter();
        // The action is the receiver's class name, so senders must use that same action for the
        // broadcast to arrive here.
        intentFilter.addAction(uploadReceiver.getClass().getSimpleName());//只有持有相同的action的接受者才能接收此广播
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
        context.registerReceiver(uploadReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Runs only if this view has been added as an observer to a Lifecycle; otherwise the receiver
     * registered in initView stays registered.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onViewDestroy() {
        Log.e("onViewDestroy=======>", "unregisterReceiver");
        getContext().unregisterReceiver(uploadReceiver);
    }

    /**
     * A failed upload (444) is retried on tap instead of being opened; otherwise images open the
     * gallery, videos the player activity, and voice clips play in AudioPlayer.
     */
    public final void onMediaItemClick(View view, int position, MediaItem item) {

        //上传失败
        if (item.state == 444) {
            retryUpload(item);
            return;
        }

        int type = item.getType();
        if (type == 1) {
            previewImages(position);
        } else if (type == 2) {
            Intent intent = new Intent(getContext(), VideoPlayActivity.class);
            intent.putExtra("path", item.getPlayPath());
            getContext().startActivity(intent);
        } else if (type == 3) {
            // Resumes the clip when it is the one AudioPlayer already holds; otherwise it starts
            // the new path and passes a callback that resumes playback.
            if (item.getPlayPath() == AudioPlayer.getCurrentPath()) {
                AudioPlayer.resume();
            } else {
                AudioPlayer.play(item.getPlayPath(), mediaPlayer -> AudioPlayer.resume());
            }
        } else {
            ToastUtils.showShort("不支持此格式文件查看");
        }
    }

    /**
     * 重新上传
     */
    public final void retryUpload(MediaItem item) {
        // Sends only this item back to the scheduler, with its own type.
        UploadScheduler.uploadAll(getContext(), Arrays.asList(item), item.type);
    }

    /**
     * 子项点击了
     */
    @Override
    public void onItemChildClick(BaseRecyclerViewAdapter baseRecyclerViewAdapter, View view, int i) {
        //删除按钮
        if (hasAdded) {
            MediaItem item = adapter.getItem(i);
            // Passes the deleted item's uuid to the upload service before the item leaves the
            // list.
            UploadScheduler.startUploadService(getContext(), item.uuid);

            // When the list is full the add button was dropped by setItems, so deleting puts a
            // fresh one back at the end; for example, 6 images become 5 images plus the add
            // button.
            if (containsAddButton()) {
                adapter.removeItem(i);
            } else {
                items.remove(i);
                items.add(getAddedInfo());
                adapter.notify(items);
            }
        }
    }

    private MediaItem getAddedInfo() {
        MediaItem info = new MediaItem();
        info.setType(-1);
        return info;
    }

    @Override
    public void onItemClickListener(View view, int i) {
        // Hides the keyboard first so the picker or preview is not covered by it.
        KeyboardUtils.hideSoftInput(this);
        MediaItem item = adapter.getItem(i);
        if (hasAdded) {
            if (item.type == -1) {//点击添加按钮
                // Camera and storage permissions are needed before any picker opens; a denial does
                // nothing.
                AndPermisstion.Companion.getInstance().newBuilder()
                        .permissions(Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                        .setShowTip(true)
                        .request(new PermissionCallback() {
                            @Override
                            public void onGranted() {
                                onMediaPermissionGranted(MediaRecyclerView.this);
                            }

                            @Override
                            public void onDenied(List<String> deniedList) {

                            }
                        });
            } else {
                onMediaItemClick(view, i, item);
            }
        } else {

            onMediaItemClick(view, i, item);
        }

    }

    /**
     * 显示多种选择器
     */
    public final void showSelector() {
        if (selectType == 1) {
            pickMedia();
        } else if (selectType == 2) {
            requestRecordPermission();
        } else {

            if (typePopup == null) {
                typePopup = new MediaPickerPopup(getContext());
                typePopup.setMode(selectType);
                typePopup.setListener(mType -> {
                    handleSelectType(mType);
                });
            }
            if (typePopup != null) {
                typePopup.showAt((View) getParent(), 80, 0, 0);
            }
        }
    }

    /**
     * 选择
     */
    private void handleSelectType(int type) {
        // Maps the popup choices to actions; values other than 0 to 3 are ignored.
        switch (type) {
            case 0://拍照
                captureMedia();
                break;
            case 1://选图
                pickMedia();
                break;
            case 2://语音
                requestRecordPermission();
                break;
            case 3://选视频
                pickVideo();
                break;
        }
    }

    public final void requestRecordPermission() {
        AndPermisstion.Companion.getInstance().newBuilder()
                .permissions(Manifest.permission.RECORD_AUDIO)
                .setShowTip(true)
                .request(new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        onAudioPermissionGranted(MediaRecyclerView.this);
                    }

                    @Override
                    public void onDenied(List<String> deniedList) {

                    }
                });
    }

    /**
     * 录制类型相关
     */
    public final void captureMedia() {
        // The result path arrives through a callback on RecordPermissionHelper and becomes a
        // type-2 item through addPhoto, which replaces the whole list.
        RecordPermissionHelper.setCallback(s -> addPhoto(s));
        RecordPermissionHelper.requestAndRecord(getContext(), RecordVideoView.RecordMode.RECORD, 60, true);
    }

    private void addPhoto(String path) {
        MediaItem item = new MediaItem();
        item.setLocalPath(path);
        item.setUuid(UUID.randomUUID().toString());
        item.setType(2);

        List<MediaItem> items = new ArrayList<>();
        items.add(item);
        setItems(items, 2);

    }

    /**
     * A recorded voice clip replaces every existing item, because setItems clears the list for
     * type 3.
     */
    private void addVoice(String filePath, long duration) {
        MediaItem item = new MediaItem();
        item.setLocalPath(filePath);
        item.setDuration(duration);
        item.setUuid(UUID.randomUUID().toString());
        item.setType(3);

        List<MediaItem> items = new ArrayList<>();
        items.add(item);
        setItems(items, 3);

    }

    /**
     * 选取视频
     */
    public final void pickVideo() {
        VideoSingleWrapper album = Album.video(getContext()).singleChoice()
                .columnCount(spanCount)//一行显示的列数
                .camera(false);
        // Failures while setting the duration options are caught, so the picker still opens
        // without them.
        try {
            album.limitDuration(maxVideoSeconds);//视频时长


            album.afterFilterVisibility(false);
            album.filterDuration(duration -> isOverMaxDuration(duration));
        } catch (Exception e) {
            e.printStackTrace();
        }

        album.onResult(result -> addVideos(result))//选择回调
                .start();
    }

    /**
     * Durations arrive in milliseconds and are cut down to whole seconds; with a 30s limit 31500
     * gives 31 and is filtered out, while 30999 gives 30 and stays.
     */
    private boolean isOverMaxDuration(Long duration) {
        if ((int) (duration / 1000) > maxVideoSeconds) {
            return true;
        }
        return false;
    }

    /**
     * 选取媒体文件
     */
    public final void pickMedia() {
        // Allows up to 7 minus the current list size; with only the add button present (size 1)
        // that is 6, which matches the 6-image cap in setItems.
        AlbumMultipleWrapper album = Album.album(getContext()).multipleChoice()
                .selectCount(7-items.size())//可选数量
                .columnCount(spanCount)//一行显示的列数
                .camera(true);
        album.onResult(result -> addImages(result)).start();
    }

    /**
     * 设置上传进度
     */
    public final void updateUploadProgress(String fileId, String romotePath, int state, int percent) {

        // Finds the item by uuid, updates it, and redraws as little as possible.
        Log.e(">>>>>>>>>>", "fileId=>" + "  " + fileId + "\n romotePath=> " + romotePath + "\n state=>" + " " + state + "\n percent=>" + percent);
        int index = -1;
        for (int i = 0; i < adapter.getDatas().size(); i++) {
            MediaItem item = adapter.getDatas().get(i);
            if (fileId.equals(item.getUuid())) {
                index = i;
                item.setRemotePath(romotePath);
                item.setProgress(percent);
                item.state = state;
                break;
            }
        }

        if (index > -1) {
            // A finished upload always rebinds the cell so its cover turns transparent.
            if (percent == 100) {//上传完成
                adapter.notifyItemChanged(index);
            } else {
                try {
                    // Video, voice and type-4 cells update their progress views in place so the
                    // animation starts from the percent shown; image cells rebind instead.
                    View view = getLayoutManager().findViewByPosition(index);
                    if (adapter.getItem(index).getType() == 1) {
                        adapter.notifyItemChanged(index);
                    } else if (adapter.getItem(index).getType() == 2) {
                        TextView textView = view.findViewById(R.id.item_media_video_progress);
                        adapter.updateProgress(textView, percent, state, view.findViewById(R.id.progressBar));
                    } else if (adapter.getItem(index).getType() == 3) {
                        TextView textView = view.findViewById(R.id.item_media_voice_progress);
                        adapter.updateProgress(textView, percent, state, view.findViewById(R.id.progressBar));
                    } else if (adapter.getItem(index).getType() == 4) {
                        TextView textView = view.findViewById(R.id.item_media_other_progress);
                        adapter.updateProgress(textView, percent, state, view.findViewById(R.id.progressBar));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    adapter.notifyItemChanged(index);
                }
            }
        } else {
            // An unknown uuid still refreshes the whole grid.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The add button yields a null path, which is dropped; position is used as given, so it
     * indexes the list of paths.
     */
    public final void previewImages(int position) {
        ArrayList<String> paths = new ArrayList<>();
        for (MediaItem item : items) {
            paths.add(TextUtils.isEmpty(item.localPath) ? item.getUrl() : item.getLocalPath());
        }

        // the add button is always the last item
        if (hasAdded && containsAddButton()) {
            paths.remove(paths.size() - 1);
        }

        Widget.newDarkBuilder(getContext())
                .title("查看照片")
                .build();
        GalleryWrapper preview = Album.gallery(getContext()).checkedList(paths).currentPosition(position);
        preview.start();
    }

    /**
     * Images, the add button and other files take one column; videos and voice clips take the
     * whole row.
     */
    private int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        MediaItem item = items.get(position);
        if (item.getType() == 1) {
            return 1;
        } else if (item.getType() == 2) {
            return spanCount;
        } else if (item.getType() == 3) {
            return spanCount;
        }
        return 1;
    }

    /**
     * Videos and voice clips replace the whole list, add button included; images are appended just
     * before the last entry, which setHasAdded makes the add button.
     */
    public final void setItems(List<MediaItem> items, int type) {
        if (type == 3) {//音频取代
            this.items.clear();
            this.items.addAll(items);
        } else if (type == 2) {
            //视频取代
            this.items.clear();
            this.items.addAll(items);
        } else if (type == 1) {//图片追加
            this.items.addAll(this.items.size() - 1, items);
            // Caps the grid at 6 images by dropping the add button; for example, the add button
            // plus 6 picked images gives 7 entries, so the button goes and 6 images remain, while
            // 5 images leave 6 entries and keep it.
            if (this.items.size() > 6) {
                this.items.remove(this.items.size() - 1);
            }
        }

        adapter.notify(this.items);

        // Only the newly given items are uploaded; the parameter shadows the field here.
        UploadScheduler.uploadAll(getContext(), items, type);
    }

    private void addImages(ArrayList<AlbumFile> result) {
        List<MediaItem> items = new ArrayList<>();
        for (AlbumFile file : result) {
            MediaItem item = new MediaItem();
            item.setLocalPath(file.getPath());
            item.setDuration(file.getDuration());
            item.setUuid(UUID.randomUUID().toString());
            item.setType(1);
            // Picked images start in the compressing state so their covers show the compressing
            // label until progress arrives.
            item.setState(111);
            items.add(item);
        }

        setItems(items, 1);
    }

    private void addVideos(ArrayList<AlbumFile> result) {
        List<MediaItem> items = new ArrayList<>();
        for (AlbumFile file : result) {
            MediaItem item = new MediaItem();
            item.setLocalPath(file.getPath());
            item.setDuration(file.getDuration());
            item.setUuid(UUID.randomUUID().toString());
            item.setType(2);
            items.add(item);
        }

        setItems(items, 2);
    }

    /**
     * 是否包含添加按钮
     *
     * @return true:包含
     */
    public final boolean containsAddButton() {
        for (MediaItem item : items) {
            if (item.getType() == -1) {
                return true;
            }
        }
        return false;
    }

    /**
     * setAttachments uses this so it does not add a second button when the list already starts
     * with one.
     */
    public final boolean startsWithAddButton() {
        if (items.isEmpty()) {
            return false;
        }
        return items.get(0).type == -1;
    }

    /**
     * 是否开始是 音视频
     */
    public final boolean firstIsVoiceOrVideo() {
        if (items == null || items.isEmpty()) {
            return false;
        }

        MediaItem item = items.get(0);
        return item.type == 3 || item.type == 2;
    }

    /**
     * 获取附件集合
     */
    public List<Attachment> getAttachments() {
        List<Attachment> attachments = new ArrayList<>();
        String webFileUrl = ServerUrls.getWebFileUrl();
        Attachment attachment;
        String localPath;
        int[] videoSize;
        for (MediaItem item : items) {
            if (item.type == -1) {
                continue;
            }

            attachment = new Attachment();
            if (TextUtils.isEmpty(item.getUrl())) {
                // A relative or empty remote path is joined to the web file base; for example,
                // "upload/a.jpg" becomes the base URL followed by "upload/a.jpg", while a full
                // http or https path is used as is.
                if (TextUtils.isEmpty(item.getRemotePath()) || !(item.getRemotePath().startsWith("http://") || item.getRemotePath().startsWith("https://"))) {
                    attachment.setFJLJ(webFileUrl + item.getRemotePath());
                } else {
                    attachment.setFJLJ(item.getRemotePath());
                }
            } else {
                attachment.setFJLJ(item.getUrl());
            }
            attachment.setFJXHGG(item.type);
            localPath = item.getLocalPath();

            if (!TextUtils.isEmpty(localPath)) {
                // The name is the text after the last slash, so "/sdcard/DCIM/a.jpg" gives
                // "a.jpg".
                attachment.setFJMC(localPath.substring(localPath.lastIndexOf("/") + 1));
                attachment.setFJDX(MediaSizeUtils.getFileSize(localPath));
            }

            // The two entries returned, when the result is not null, fill FJKD and FJGD in that
            // order.
            videoSize = MediaSizeUtils.getVideoSize(localPath);
            if (videoSize != null) {
                attachment.setFJKD(videoSize[0]);
                attachment.setFJGD(videoSize[1]);
            }

            // Video durations are kept in milliseconds and stored in seconds; setAttachments
            // multiplies them back by 1000.
            if (item.getType() == 2) {
                attachment.setFJSC((int) (item.getDuration() / 1000));
            } else {
                attachment.setFJSC((int) item.getDuration());
            }

            if (!TextUtils.isEmpty(item.getRemotePath()) || !TextUtils.isEmpty(item.getUrl())) {
                attachments.add(attachment);//没有远程地址不添加
            }

        }
        return attachments;
    }

    /**
     * 设置使用类型
     */
    public void setSelectType(int type) {
        this.selectType = type;
    }

    /**
     * 设置列
     *
     * @param spanCount 列数
     */
    public void setSpanCount(int spanCount) {
        // Keeps the view's field, the grid layout manager and the adapter on the same column
        // count.
        this.spanCount = spanCount;
        if (layoutManager != null) {
            layoutManager.setSpanCount(spanCount);
        }
        adapter.setSpanCount(spanCount);
    }

    /**
     * 直接设置附件
     */
    public void setAttachments(List<Attachment> attachments) {
        items.clear();
        if (attachments != null) {
            for (Attachment info : attachments) {
                MediaItem item = new MediaItem();
                item.setUrl(info.getFJLJ());
                item.setType(info.getFJXHGG());
                if (info.getFJXHGG() == 2)//视频
                    item.setDuration(info.getFJSC() * 1000);
                else
                    item.setDuration(info.getFJSC());//语音或其它
                item.setState(333);
                items.add(item);
            }
        }
        if (hasAdded) {
            // The add button is appended only in edit mode, when the list is not led by a voice
            // clip or video and does not already start with the button.
            if (!firstIsVoiceOrVideo() && !startsWithAddButton()) {
                items.add(getAddedInfo());

                adapter.notify(items);
                adapter.setEdit(hasAdded);
            }
        }
        adapter.notify(items);
    }

    /**
     * 是否显示附件添加按钮
     */
    public void setHasAdded(boolean hasAdded) {
        this.hasAdded = hasAdded;
        if (hasAdded) {
            if (!firstIsVoiceOrVideo()) {
                items.add(getAddedInfo());

                adapter.notify(items);
                adapter.setEdit(hasAdded);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Each call creates a new popup; the recorded file becomes the only item through addVoice.
     */
    public final void showVoiceRecorder() {
        voicePopup = new AudioRecorderPopup(getContext());
        voicePopup.setListener((filePath, duration) -> addVoice(filePath, duration));
        voicePopup.show((View) getParent(), 80, 0, 0);

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onViewPause() {
        Log.e("error", "onpause===================");
        if (voicePopup != null) {
            voicePopup.onResume();
        }
        // Remembers what was playing before pausing, so onViewResume can tell whether this view
        // stopped it.
        if (AudioPlayer.getPlayer() != null && AudioPlayer.getPlayer().isPlaying()) {
            pausedPath = AudioPlayer.getCurrentPath();
        }
        AudioPlayer.pause();
    }

    /**
     * A voice this view paused with the screen plays on from where it stopped, unless another
     * voice has been played since.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onViewResume() {
        if (AudioPlayer.paused && pausedPath != null && pausedPath.equals(AudioPlayer.getCurrentPath())) {
            AudioPlayer.getPlayer().start();
            AudioPlayer.paused = false;
        }
        // Cleared in every case, so a later resume cannot restart a clip that this pause did not
        // stop.
        pausedPath = null;
    }

    /**
     * Called by UploadReceiver for each progress broadcast.
     */
    @Override
    public void onProgress(String fileId, String romotePath, int state, int percent) {
        updateUploadProgress(fileId, romotePath, state, percent);
    }

    /**
     * Every item except the add button that is not in state 333 counts, including failed uploads
     * and new items still at state 0.
     */
    public boolean hasPendingUploads() {
        for (MediaItem item : items) {
            if (item.getType() != -1 && item.state != 333) {//存在正在或者准备上传的
                return true;
            }
        }
        return false;
    }

    /**
     * The negative button, "continue submitting", runs the caller's listener; the positive button,
     * "wait for upload", only closes the dialog.
     */
    public void tipDialog(DialogInterface.OnClickListener listener) {
        AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                .setMessage("有附件未上传完成，是否放弃上传,继续提交?")
                .setNegativeButton("继续提交", listener)
                .setPositiveButton("等待上传", null)
                .create();
        alertDialog.show();
    }
}
