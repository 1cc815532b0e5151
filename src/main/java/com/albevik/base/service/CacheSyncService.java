/*
 * Keeps the in-memory series cache for the current school up to date while the service runs. Each
 * start registers the service as an observer of CacheSeriesStore and starts a heartbeat that
 * fetches series at once and then every 30 minutes on the io scheduler. A successful response is
 * merged with the database copy, stored in CacheSeriesStore and passed to CacheManager. When the
 * store notifies observers, update asks the main-thread handler to restart the heartbeat one
 * second later. On Android O and above the service runs in the foreground with the notification
 * built in onCreate, and onDestroy unregisters and disposes both subscriptions.
 */
package com.albevik.base.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import app.model.CacheModel;
import app.net.rx.RxSchedulers;
import app.util.AppContextHolder;
import app.util.CacheManager;
import app.util.CacheSeriesStore;
import app.util.DbCacheManager;
import app.util.ThemeColors;

import com.albevik.base.R;
import com.albevik.base.common.Commons;
import com.albevik.base.entity.BaseBean;
import com.albevik.base.entity.CacheSeriesEntity;
import com.albevik.base.entity.SchoolEntity;
import com.albevik.base.entity.UserBean;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

/**
 * Description:缓存动态更新
 * **/
public class CacheSyncService extends Service implements Observer {
    /**
     * Created lazily on the first fetch and reused by later ticks.
     */
    public CacheModel cacheSeriesApi;
    /**
     * Replaced on every heartbeat restart; the old interval is disposed first so only one runs at
     * a time.
     */
    public Disposable heartbeatDisposable;
    /**
     * Holds only the most recent fetch, which is the one onDestroy disposes.
     */
    public Disposable syncDisposable;
    /**
     * Built only on Android O and above; below that it stays null and is never used.
     */
    public Notification notification;

    /**
     * The no-argument Handler binds to the looper of the thread that creates the service, so
     * startHeartbeat is called from that thread.
     */
    @SuppressLint("HandlerLeak")
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 1795 is the only message code handled; update posts it and onDestroy removes it.
            if (msg.what ==1795){
                startHeartbeat();
            }
        }
    };

    /**
     * aLong is the interval tick count: 0 for the immediate fetch, 1 after 30 minutes, and so on.
     */
    private void fetchCacheSeries(Long aLong) throws Exception {
        Log.e("CacheSyncService==>", System.currentTimeMillis() + "======================================>" + aLong);
        if (null == cacheSeriesApi) {
            cacheSeriesApi = new CacheModel();
        }
        // Fetch errors are only logged; the heartbeat keeps ticking and the next tick tries again.
        syncDisposable = cacheSeriesApi
                .loadCacheSeries(getSchoolId())
                .compose(RxSchedulers.Companion.applySchedulers())
                .subscribe(this::handleCacheResponse,
                        throwable -> Log.e("CacheSyncService==>", "loadCacheSeries failed", throwable));
    }

    /**
     * Unsuccessful responses are ignored, leaving the stored series and CacheManager unchanged.
     */
    private void handleCacheResponse(BaseBean<List<CacheSeriesEntity>> bean) throws Exception {
        if (bean.isSuccessful()) {
            List<CacheSeriesEntity> seriesCaches = bean.getTarget();
            // The network list is replaced by its merge with the database copy for the same school
            // id, and that merged list is what gets stored.
            seriesCaches = DbCacheManager.getInstance().mergeCacheSeries(seriesCaches, getSchoolId());
            CacheSeriesStore.INSTANCE.setSeriesList(seriesCaches);
            //更新到内存
            saveCacheSeries(seriesCaches);
        }
    }

    /**
     * 服务名称
     */
    public final String getServiceName() {
        String packageName = AppContextHolder.getAppContext().getPackageName();
        // Package names ending in ".system" get a fixed name; every other package picks one of two
        // names by the parent-package flag.
        if (packageName.endsWith(".system")) {
            return "综合素质评价系统";
        }
        return ThemeColors.getInstance().isParentPackage() ? "成长指南针家长端" : "成长指南针教师端";
    }

    /**
     * Falls back from the selected school's id to the user's org id, and returns an empty string
     * when neither object is set.
     */
    public final String getSchoolId() {
        SchoolEntity schoolEntity = Commons.Companion.getInstance().getSchoolEntity();
        if (schoolEntity != null) {
            return schoolEntity.getSchoolId();
        }
        UserBean userBean = Commons.Companion.getInstance().getUserBean();
        if (userBean != null) {
            return userBean.getOrgId();
        }
        return "";
    }

    public final void startHeartbeat() {
        if (null != heartbeatDisposable && !heartbeatDisposable.isDisposed()) {
            heartbeatDisposable.dispose();
            heartbeatDisposable = null;
        }
        Log.e("CacheSyncService==>", "======================================>開始心跳");
        // The zero initial delay makes each restart fetch at once, so a store change leads to a
        // fresh fetch one second later instead of waiting out the 30 minutes.
        heartbeatDisposable = io.reactivex.Observable.interval(0, 30, TimeUnit.MINUTES).observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(this::fetchCacheSeries);
    }

    /**
     *保存缓存数据到内存显示
     */
    public final void saveCacheSeries(List<CacheSeriesEntity> seriesCaches) {
        CacheManager.Companion.getLazyInstance()
                .refreshCaches(seriesCaches,true);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The channel id "service_01" must match the id passed to the builder below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("service_01", getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            manager.createNotificationChannel(channel);
            //创建通知
            notification = new Notification.Builder(getApplicationContext(), "service_01")
                    .setSmallIcon(ThemeColors.getInstance().isParentPackage() ? R.mipmap.icon_logo_parent :
                            R.mipmap.icon_logo_teacher)
                    .setWhen(System.currentTimeMillis())
                    .setContentText(getServiceName() + "正在运行")
                    .build();
            //启动服务（需要创建通知）
            startForeground(1, notification);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering first stops store changes from posting new restarts to a destroyed
        // service.
        CacheSeriesStore.INSTANCE.deleteObserver(this);
        // Drops a restart that is still pending, so the heartbeat cannot start again after
        // destruction.
        handler.removeMessages(1795);
        if (null != heartbeatDisposable && !heartbeatDisposable.isDisposed()) {
            heartbeatDisposable.dispose();
        }
        if (null != syncDisposable && !syncDisposable.isDisposed()) {
            syncDisposable.dispose();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(1, notification);
        }
        CacheSeriesStore.INSTANCE.addObserver(this);
        // A null intent registers the observer but starts no heartbeat; fetching then waits for
        // the next store change.
        if (null != intent) {
            String host = intent.getStringExtra("host");
            int port = intent.getIntExtra("port", 6110);

            startHeartbeat();
        }
        Log.e("TAG==>", "CacheSyncService==============>onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }

    @Override
    public void update(Observable o, Object arg) {
        Log.e("cacheService","=====cacheService======");
        // restart the heartbeat one second after the last change
        handler.removeMessages(1795);
        handler.sendEmptyMessageDelayed(1795,1000L);;
    }
}
