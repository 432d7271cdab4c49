package com.cn.cs.app;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: runs MainApp and MainActivity in Robolectric against the stand-in
 * server and prints each screen it reaches. Not part of the test suite (its name is no test's).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends AppTestBase {

    @Test
    public void start() {
        activity = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("Screen reached: " + shown().getClass().getName());
        clock.advanceTimeBy(4, java.util.concurrent.TimeUnit.SECONDS);
        System.out.println("Screen reached: " + shown().getClass().getName());
    }
}
