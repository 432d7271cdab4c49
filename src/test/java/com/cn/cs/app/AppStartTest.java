package com.cn.cs.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cn.cs.home.view.splash.SplashFragment;
import com.cn.cs.login.view.login.LoginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** The app's start: MainApp, then MainActivity, then the splash screen through its route. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends AppTestBase {

    @Test
    public void startShowsSplashThenLoginWithNoStoredLogin() {
        // The countdown is subscribed on io; run that at once so the test clock times it.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment shown = shown();
        assertTrue(String.valueOf(shown), shown instanceof SplashFragment);
        TextView title = (TextView) ((ViewGroup) shown.requireView()).getChildAt(0);
        assertEquals(activity.getString(R.string.app_name), title.getText().toString());
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        assertTrue(shown() instanceof SplashFragment);
        // With no stored login the countdown's end routes to the login screen.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        assertTrue(String.valueOf(shown()), shown() instanceof LoginFragment);
    }
}
