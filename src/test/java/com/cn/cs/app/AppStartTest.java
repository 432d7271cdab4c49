package com.cn.cs.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cn.cs.home.view.splash.SplashFragment;
import com.cn.cs.login.view.login.LoginFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

/** The app's start: MainApp, then MainActivity, then the splash screen through its route. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private final TestScheduler clock = new TestScheduler();

    @Before
    public void useTestClock() {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    }

    @After
    public void resetClock() {
        RxJavaPlugins.reset();
    }

    static Fragment shownFragment(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.router_fragment);
    }

    @Test
    public void startShowsSplashThroughItsRoute() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment shown = shownFragment(activity);
        assertTrue(String.valueOf(shown), shown instanceof SplashFragment);
        TextView title = (TextView) ((android.view.ViewGroup) shown.requireView()).getChildAt(0);
        assertEquals(activity.getString(R.string.app_name), title.getText().toString());
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        assertTrue(shownFragment(activity) instanceof SplashFragment);
        // With no stored login the countdown's end routes to the login screen.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        assertTrue(String.valueOf(shownFragment(activity)), shownFragment(activity) instanceof LoginFragment);
    }
}
