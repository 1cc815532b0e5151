package testsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import app.evaluate.dispatch.EvaluateQuota;
import app.evaluate.dispatch.FragmentFactory;
import app.net.RetrofitClient;
import app.util.ActiveEntityCache;
import app.util.AppDataManager;
import app.util.CacheSeriesStore;
import app.util.CourseTableManager;
import app.util.MenuLiveDataHolder;
import app.util.ListenerRegistry;
import app.util.TreeCoinData;

import com.albevik.base.common.Commons;
import com.albevik.growthcompass4.login.R;
import com.albevik.growthcompass4.login.ui.login.LoginActivity;
import com.alibaba.android.arouter.launcher.ARouter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LiveData;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/**
 * Base of the app tests: the replacement server on a free loopback port, the app pointed at it,
 * io and main-thread work run in place, computation timers on {@link #clock}.
 */
public abstract class AppTestBase {

    /** The seed school (stubs/server/seed.json). */
    public static final String SCHOOL_NAME = "西湖实验小学";
    public static final String TEACHER = "wangfang";
    public static final String PASSWORD = "123456";

    protected StubServer server;
    protected Application app;
    /** Drives Observable.timer/interval (computation scheduler). */
    protected final TestScheduler clock = new TestScheduler();

    @Before
    public void startServer() throws Exception {
        server = new StubServer(0);
        server.start();
        System.setProperty("BaseUrl", server.baseUrl());
        // the Application built its client before this ran: point it here as a chosen school does
        RetrofitClient.Companion.getInstance().updateBaseUrl(server.baseUrl());
        if (System.getProperty("http.agent") == null) {
            System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15; Robolectric)");
        }
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setNewThreadSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        app = RuntimeEnvironment.getApplication();
        // the app makes its evaluation fragment factory once, for the program it runs as: each test starts afresh
        FragmentFactory.InstanceHolder.instance = new FragmentFactory();
    }

    @After
    public void stopServer() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        // ARouter keeps the Application it was first started with in statics, across tests
        ARouter.getInstance().destroy();
        // the app's one MainActivity registers itself here; a later test's screens must not reach an old one
        ListenerRegistry.getInstance().setListener(null);
        // each test's app starts on an empty database: the in-memory caches of the last login go too
        Commons.Companion.getInstance().reset();
        CacheSeriesStore.INSTANCE.clearCache();
        // so do the values screens hand on through AppDataManager (e.g. the assistant's course filter) and the activity caches
        AppDataManager.getInstance().cache.clear();
        AppDataManager.getInstance().clearUserInfo();
        AppDataManager.getInstance().setAvatarListener(null);
        ActiveEntityCache.getInstance().clearCache();
        CourseTableManager.Companion.getInstance().clearCache();
        EvaluateQuota.INSTANCE.clearCache();
        // and the parent home's coins and tree, as a token logout empties them
        TreeCoinData.INSTANCE.resetCoinRoot();
        TreeCoinData.INSTANCE.deleteObservers();
        // a menu list posted with no home page to take it would reach the next test's home page before its own
        takePending(MenuLiveDataHolder.INSTANCE.getPrimaryMenus());
        takePending(MenuLiveDataHolder.INSTANCE.getSecondaryMenus());
        server.stop();
        System.clearProperty("BaseUrl");
    }

    /** Takes a single-delivery LiveData's undelivered value, as an observer started and ended here. */
    private static void takePending(LiveData<?> data) {
        LifecycleRegistry[] lifecycle = new LifecycleRegistry[1];
        LifecycleOwner owner = () -> lifecycle[0];
        lifecycle[0] = new LifecycleRegistry(owner);
        lifecycle[0].setCurrentState(Lifecycle.State.RESUMED);
        data.observe(owner, value -> { });
        lifecycle[0].setCurrentState(Lifecycle.State.DESTROYED);
    }

    /** Runs what is posted to the main looper. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger drawn on the view from fromY to toY and lifted: a pull-down when toY is lower, a pull-up when higher. */
    protected static void drag(android.view.View view, int fromY, int toY) {
        long t = android.os.SystemClock.uptimeMillis();
        int[] ys = {fromY, (fromY + toY) / 2, toY, toY};
        int[] actions = {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE,
                android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10 * i, actions[i], 100, ys[i], 0));
        }
        idle();
    }

    /** The stored choices of a first run: agreement given, the seed school chosen (as AreaSchoolActivity stores it). */
    protected void chooseSchool() {
        app.getSharedPreferences("first_load", Context.MODE_PRIVATE).edit().putBoolean("first_load", false).commit();
        app.getSharedPreferences("protocol", Context.MODE_PRIVATE).edit().putBoolean("protocol", true).commit();
        app.getSharedPreferences("BaseUrl", Context.MODE_PRIVATE).edit().putString("BaseUrl", server.baseUrl()).commit();
        app.getSharedPreferences("school_name", Context.MODE_PRIVATE).edit()
                .putString("school_name", SCHOOL_NAME).putInt("school_mode", 1).commit();
    }

    /** Opens the login page with the school chosen. */
    protected LoginActivity openLogin() {
        chooseSchool();
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        idle();
        return login.get();
    }

    /** Types account and password on the login page and presses the login button. */
    protected static void typeAndLogin(Activity login, String account, String password) {
        ((EditText) login.findViewById(R.id.et_userName)).setText(account);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        idle();
    }

    /** Next activity the app started (null if none). */
    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Logs a teacher in through the real login page and returns the Intent that started
     * MainActivity (asserted).
     */
    protected Intent loginTeacher(String account, String password) {
        LoginActivity login = openLogin();
        typeAndLogin(login, account, password);
        Intent main = nextStarted();
        assertNotNull("login did not start MainActivity", main);
        assertEquals("com.albevik.growthcompass4.MainActivity", main.getComponent().getClassName());
        return main;
    }

    /** {@link #loginTeacher(String, String)} for the seed admin teacher. */
    protected Intent loginTeacher() {
        return loginTeacher(TEACHER, PASSWORD);
    }
}
