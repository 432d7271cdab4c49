package com.cn.cs.app;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: runs MainApp and MainActivity in Robolectric against the stand-in
 * server and prints the screen that it reaches after the splash. Not part of the test suite (its name is no test's).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends AppTestBase {

    @Test
    public void start() {
        System.out.println("Screen reached: " + startApp().getClass().getName());
    }
}
