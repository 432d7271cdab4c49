package com.cn.cs.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.cn.cs.common.router.RouterManager;
import com.cn.cs.common.shared.SharedProxy;
import com.cn.cs.common.utils.ButtonUtils;
import com.cn.cs.common.utils.PrefsUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;
import standin.server.StandInServer;

/**
 * Runs the app from its start against the stand-in server on a free loopback port, which the
 * cs.server.url setting points the app at. The computation scheduler (the splash countdown) runs
 * on a test clock; HTTP goes over the io scheduler as in the app.
 */
public abstract class AppTestBase {

    protected final TestScheduler clock = new TestScheduler();
    protected StandInServer server;
    protected MainActivity activity;

    @Before
    public void startServer() throws Exception {
        // Robolectric keeps static state between tests; the app keeps its router and prefs in statics.
        setStatic(RouterManager.class, "instance", null);
        setStatic(RouterManager.class, "fragmentManager", null);
        ((List<?>) getStatic(RouterManager.class, "fragmentQueue")).clear();
        setStatic(PrefsUtils.class, "instance", null);
        PrefsUtils.init(RuntimeEnvironment.getApplication());
        setStatic(ButtonUtils.class, "lastClickTime", -1L);
        server = StandInServer.start(0);
        System.setProperty("cs.server.url", server.baseUrl());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    }

    @After
    public void stopServer() {
        RxJavaPlugins.reset();
        System.clearProperty("cs.server.url");
        server.stop();
    }

    /** Starts MainActivity and lets the splash countdown run out. */
    protected Fragment startApp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        clock.advanceTimeBy(4, TimeUnit.SECONDS);
        return shown();
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The top fragment of the router's container. */
    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T shown() {
        idle();
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment.getId() == R.id.router_fragment && !fragment.isHidden()) {
                return (T) fragment;
            }
        }
        return null;
    }

    /** Idles the main looper until the condition holds (HTTP replies arrive on io threads). */
    protected void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Lets the double-click guard pass the next screen push. */
    protected void nextClick() {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    }

    protected void click(View view) {
        nextClick();
        view.performClick();
        idle();
    }

    protected static boolean loggedIn() {
        return SharedProxy.authShared.isLogin();
    }

    protected static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    protected static Object getStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

}
