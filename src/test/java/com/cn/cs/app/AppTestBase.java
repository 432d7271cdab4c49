package com.cn.cs.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.cn.cs.common.db.builder.DatabaseBuilder;
import com.cn.cs.common.db.engine.BannerEngine;
import com.cn.cs.common.db.engine.BrickEngine;
import com.cn.cs.common.db.engine.ChatEngine;
import com.cn.cs.common.db.engine.GroupEngine;
import com.cn.cs.common.db.engine.InboxEngine;
import com.cn.cs.common.db.engine.LinkEngine;
import com.cn.cs.common.db.engine.LogEngine;
import com.cn.cs.common.db.engine.OrganizeEngine;
import com.cn.cs.common.db.engine.RegularEngine;
import com.cn.cs.common.db.engine.ServerEngine;
import com.cn.cs.common.db.engine.SettingEngine;
import com.cn.cs.common.db.engine.UserEngine;
import com.cn.cs.common.router.RouterManager;
import com.cn.cs.common.shared.SharedProxy;
import com.cn.cs.common.utils.ButtonUtils;
import com.cn.cs.common.utils.PrefsUtils;
import com.cn.cs.home.view.home.HomeFragment;
import com.cn.cs.home.view.splash.SplashFragment;
import com.cn.cs.ui.view.form.TextField;
import com.cn.cs.ui.view.general.MaterialButton;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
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
        // A fresh bus, so fragments left from earlier tests get no events.
        setStatic(EventBus.class, "defaultInstance", null);
        freshDatabase();
        server = StandInServer.start(0);
        System.setProperty("cs.server.url", server.baseUrl());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    }

    @After
    public void stopServer() throws Exception {
        // Calls still under way would store their replies (a token, say) into the next test.
        okhttp3.OkHttpClient client = (okhttp3.OkHttpClient) getStatic(
                com.cn.cs.common.http.builder.RxProfileBuilder.class, "mOkHttpClient");
        long end = System.currentTimeMillis() + 5_000;
        while (client != null && client.dispatcher().runningCallsCount() > 0 && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
        idle();
        RxJavaPlugins.reset();
        System.clearProperty("cs.server.url");
        server.stop();
    }

    /** Starts MainActivity and lets the splash countdown run out (an io thread schedules it, maybe late). */
    protected Fragment startApp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("the splash's end", () -> {
            clock.advanceTimeBy(4, TimeUnit.SECONDS);
            return !(shown() instanceof SplashFragment);
        });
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

    /** Starts the app and logs the seeded user in through the login screen; returns the home screen. */
    protected HomeFragment startLoggedIn() {
        View login = startApp().requireView();
        List<View> fields = new ArrayList<>(), buttons = new ArrayList<>();
        collect(login, TextField.class, fields);
        collect(login, MaterialButton.class, buttons);
        ((EditText) fields.get(0).findViewById(com.cn.cs.ui.R.id.textField_edit)).setText("13800000000");
        ((EditText) fields.get(1).findViewById(com.cn.cs.ui.R.id.textField_edit)).setText("123456");
        click(login.findViewById(com.cn.cs.login.R.id.readAgree));
        click(buttons.get(0).findViewById(com.cn.cs.ui.R.id.materialButton_root));
        waitFor("the home screen", () -> shown() instanceof HomeFragment);
        return shown();
    }

    private static void collect(View view, Class<?> type, List<View> into) {
        if (type.isInstance(view)) into.add(view);
        else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, into);
        }
    }

    /** Room and the engines are singletons bound to an earlier test's files: each test opens its own. */
    private static void freshDatabase() throws Exception {
        DatabaseBuilder db = (DatabaseBuilder) getStatic(DatabaseBuilder.class, "INSTANCE");
        if (db != null) db.close();
        setStatic(DatabaseBuilder.class, "INSTANCE", null);
        Object organize = getStatic(OrganizeEngine.class, "instance");
        if (organize != null) {
            Field own = OrganizeEngine.class.getDeclaredField("db");
            own.setAccessible(true);
            ((android.database.sqlite.SQLiteDatabase) own.get(organize)).close();
        }
        for (Class<?> engine : new Class<?>[]{BannerEngine.class, BrickEngine.class, ChatEngine.class, GroupEngine.class,
                InboxEngine.class, LinkEngine.class, LogEngine.class, OrganizeEngine.class, RegularEngine.class,
                ServerEngine.class, SettingEngine.class, UserEngine.class}) {
            for (Field field : engine.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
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

    /** Makes the stand-in server answer this route ("METHOD path") through the handler. */
    @SuppressWarnings("unchecked")
    protected void answer(String route, InvocationHandler handler) throws Exception {
        Class<?> endpoint = Class.forName("standin.server.StandInServer$Endpoint");
        Field routes = StandInServer.class.getDeclaredField("routes");
        routes.setAccessible(true);
        ((Map<String, Object>) routes.get(server)).put(route,
                Proxy.newProxyInstance(endpoint.getClassLoader(), new Class<?>[]{endpoint}, handler));
    }

}
