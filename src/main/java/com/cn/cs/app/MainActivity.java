/*
 * Sets router_activity as its layout and, on create, registers the router, styles the status bar,
 * initialises SharedProxy, shows the splash route, pins the font scale to 1.0, then starts the
 * Sentry and message helpers. The lifecycle callbacks switch the TextBadger update flag and attach
 * or drop a screen-state observer. Barcode scanning takes two steps: a permission result either
 * explains a denial with a dialog or launches the HMS scanner, and the scanner's activity result
 * is posted to BusManager as one of two event types. A tap outside a focused EditText hides the
 * soft keyboard.
 */
package com.cn.cs.app;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.cn.cs.common.bus.BusEvent;
import com.cn.cs.common.bus.BusManager;
import com.cn.cs.common.bus.BusType;
import com.cn.cs.common.enums.ActionEnum;
import com.cn.cs.common.log.SentryManager;
import com.cn.cs.common.router.RouterManager;
import com.cn.cs.common.shared.SharedProxy;
import com.cn.cs.common.utils.LoggerUtils;
import com.cn.cs.common.utils.MsgUtils;
import com.cn.cs.common.utils.ScreenObserverUtil;
import com.cn.cs.common.utils.StatusBarUtils;
import com.cn.cs.ui.view.feedback.TipsDialog;
import com.cn.cs.ui.view.general.TextBadger;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

import io.sentry.ISpan;
import io.sentry.ITransaction;
import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.List;

/**
 * APP进入
 */
public class MainActivity extends AppCompatActivity {

    private boolean hasActive = false;

    /**
     * A new instance replaces this on each onStart, and onStop stops whichever instance is
     * current.
     */
    private ScreenObserverUtil mScreenObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.router_activity);
        // This must run before startFragment, which routes through RouterManager.getInstance().
        initRouterManager();
        initStatusBar();
        initGlobal();
        startFragment();
        initFontScale();
        SentryManager.init();
        MsgUtils.init();
    }

    @Override
    protected void onStart() {
        LoggerUtils.log(LoggerUtils.Type.ACTIVITY, "onStart");
        addScreenListener();
        //重置消息提醒
        TextBadger.IsNeedToUpdateBadger(false);
        // Opens a Sentry transaction with one child span and finishes both at once, so every
        // onStart records one very short transaction.
        ITransaction transaction = Sentry.startTransaction("test-transaction-name", "test-transaction-operation");
        ISpan child = transaction.startChild("test-child-operation");
        child.finish();
        transaction.finish();
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LoggerUtils.log(LoggerUtils.Type.ACTIVITY, "onResume");
        //重置消息提醒
        TextBadger.IsNeedToUpdateBadger(false);
        // The badge count goes back to 0 each time the activity returns to the foreground. onPause
        // turns badge updates on again.
        TextBadger.setBadgeNum(this.getBaseContext(), 0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LoggerUtils.log(LoggerUtils.Type.ACTIVITY, "onPause");
        //开启消息提醒
        TextBadger.IsNeedToUpdateBadger(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the registration in onStart.
        mScreenObserver.stopScreenStateUpdate();
        LoggerUtils.log(LoggerUtils.Type.ACTIVITY, "onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoggerUtils.log(LoggerUtils.Type.ACTIVITY, "onDestroy");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored. The request code tells which
        // scan flow produced the result.
        if (resultCode == RESULT_OK && data != null) {
            // Parse flow: posts the scanned value as SCAN_QR, but only when a scan object came
            // back.
            if (requestCode == ActionEnum.PARSE_SCAN_RESULT.getCode()) {
                HmsScan obj = data.getParcelableExtra("SCAN_RESULT");
                if (obj != null) {
                    BusManager.send(new BusEvent(BusType.SCAN_QR, obj.getOriginalValue()));
                }
            }

            // Return flow: posts the same kind of value as SCAN_QR_MESSAGE, so listeners tell the
            // two flows apart by event type.
            if (requestCode == ActionEnum.RETURN_SCAN_RESULT.getCode()) {
                HmsScan obj = data.getParcelableExtra("SCAN_RESULT");
                BusManager.send(new BusEvent(BusType.SCAN_QR_MESSAGE, obj.getOriginalValue()));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<String> list = new ArrayList<>();
        // Denied names are upper-cased, so the contains checks below compare upper-cased names.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                list.add(permissions[i].toUpperCase());
            }
        }
        // Only the two scan request codes are handled; any other code does nothing here. If camera
        // and storage are both denied, only the camera dialog shows. An empty grantResults leaves
        // the list empty, which leads to the scan branch.
        if (requestCode == ActionEnum.PERMISSION_SCAN_PARSE.getCode() || requestCode == ActionEnum.PERMISSION_SCAN_RETURN.getCode()) {
            if (list.contains(Manifest.permission.CAMERA.toUpperCase())) {
                // The dialog's button opens this app's page in system settings, where the
                // permission can be granted.
                new TipsDialog(this)
                        .setAlterContent(R.string.app_permission_camera)
                        .setNegativeButton(R.string.app_permission_set, v -> {
                            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                                    Uri.fromParts("package", v.getContext().getPackageName(), null));
                            v.getContext().startActivity(intent);
                        })
                        .show();
            } else if (list.contains(Manifest.permission.READ_EXTERNAL_STORAGE.toUpperCase())) {
                new TipsDialog(this)
                        .setAlterContent(R.string.app_permission_storage)
                        .setNegativeButton(R.string.app_permission_set, v -> {
                            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                                    Uri.fromParts("package", v.getContext().getPackageName(), null));
                            v.getContext().startActivity(intent);
                        })
                        .show();
            } else {
                // No checked permission was denied, so the scanner starts.
                HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator()
                        .setHmsScanTypes(0)
                        .create();
                // onActivityResult matches on the code chosen here. PERMISSION_SCAN_RETURN maps to
                // RETURN_SCAN_RESULT, and the other scan code maps to PARSE_SCAN_RESULT.
                ScanUtil.startScan(
                        MainActivity.this,
                        requestCode == ActionEnum.PERMISSION_SCAN_RETURN.getCode() ? ActionEnum.RETURN_SCAN_RESULT.getCode() : ActionEnum.PARSE_SCAN_RESULT.getCode(),
                        options
                );
            }
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the first touch of a gesture is checked, so a drag that starts inside the field
        // never closes the keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                // When the keyboard really was hidden, the touch is consumed and never reaches the
                // view beneath. Otherwise it is dispatched as usual.
                if (hideInputMethod(this, v)) {
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * rectangle in window coordinates. A null view or any other view type gives false.
     */
    private boolean isShouldHideInput(View v, MotionEvent ev) {
        boolean inputMethod = false;
        if (v != null && v instanceof EditText) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The strict comparisons count edge pixels as outside. Example: a field at (100, 200)
            // sized 300 by 50 keeps touches where 100 < x < 400 and 200 < y < 250, so a touch at
            // (50, 220) returns true.
            if (!(ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom)) {
                inputMethod = true;
            }
        }
        return inputMethod;
    }

    /**
     * Returns what hideSoftInputFromWindow reports, or false when no input method service is
     * available.
     */
    private boolean hideInputMethod(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            return imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        return false;
    }

    /**
     * 加载全局变量
     */
    private void initGlobal() {
        SharedProxy.init(this);
    }

    /**
     * 加载路由管理器
     */
    private void initRouterManager() {
        RouterManager.register(this);
    }

    /**
     * 初始化状态栏
     */
    private void initStatusBar() {
        StatusBarUtils.setTranslucentStatus(this);
        // If setStatusBarDarkTheme returns false, the bar falls back to a fixed semi-transparent
        // black color with alpha 0x55.
        if (!StatusBarUtils.setStatusBarDarkTheme(this, true)) {
            StatusBarUtils.setStatusBarColor(this, 0x55000000);
        }
    }

    /**
     * 屏幕监听事件
     */
    private void addScreenListener() {
        // Registered on every onStart and unregistered on onStop. Its listener only logs.
        mScreenObserver = new ScreenObserverUtil(this);
        mScreenObserver.requestScreenStateUpdate(new ScreenObserverUtil.ScreenStateListener() {
            @Override
            public void onScreenOn() {
                LoggerUtils.log(LoggerUtils.Type.DEBUG, "屏幕亮起");
            }

            @Override
            public void onScreenOff() {
                LoggerUtils.log(LoggerUtils.Type.DEBUG, "屏幕关闭");
            }

            @Override
            public void onUserPresent() {
                LoggerUtils.log(LoggerUtils.Type.DEBUG, "屏幕运行");
            }
        });
    }

    /**
     * 加载开屏界面
     */
    private void startFragment() {
        // Shows the splash screen through the router path /app/splash/.
        RouterManager.getInstance().replaceFragment("/app/splash/");
    }

    /**
     * 设置字体的大小
     */
    public void initFontScale() {
        final Resources res = getResources();
        final Configuration config = res.getConfiguration();
        float mTmpFontScale = config.fontScale;  //非线性字体缩放比例
        // Replaces the system font scale with 1.0, so text ignores the device's font-size setting.
        config.fontScale = 1.0f;

        // Writes the changed configuration back into this activity's Resources, using the current
        // display metrics.
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

}
