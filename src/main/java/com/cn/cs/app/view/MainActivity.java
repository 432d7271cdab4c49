/*
 * Hosts the app's fragment screens inside one activity, using RouterManager to switch between
 * them. onCreate registers the activity with the router, styles the status bar, initialises
 * SharedProxy and then opens the splash route. A screen-state observer is created in onStart and
 * released in onStop, so its lifetime follows the visible period. A scan permission result either
 * shows a dialog leading to app settings or launches the HMS scanner, whose result comes back
 * through onActivityResult and is posted on the BusManager bus.
 */
package com.cn.cs.app.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.cn.cs.app.R;
import com.cn.cs.common.bus.BusEvent;
import com.cn.cs.common.bus.BusManager;
import com.cn.cs.common.bus.BusType;
import com.cn.cs.common.enums.ActionEnum;
import com.cn.cs.common.router.RouterManager;
import com.cn.cs.common.shared.SharedProxy;
import com.cn.cs.common.utils.LoggerUtils;
import com.cn.cs.common.utils.ScreenObserverUtil;
import com.cn.cs.common.utils.StatusBarUtils;
import com.cn.cs.ui.view.feedback.TipsDialog;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    // 是否已经存在
    private boolean hasActive = false;

    /**
     * Created anew in each onStart and read in onStop, so it stays null until the first onStart.
     */
    private ScreenObserverUtil observerUtil;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Router registration must come before startFragment, because replaceFragment relies on
        // this activity being registered to show the splash screen.
        super.onCreate(savedInstanceState);
        LoggerUtils.log(LoggerUtils.Type.ACTIVITY, "onCreate");
        // 设置基础布局
        setContentView(R.layout.router_activity);
        // 初始化路由管理类
        initRouterManager();
        // 初始化状态栏
        initStatusBar();
        // 初始化全局对象
        initGlobal();
        // 启动第一个界面
        startFragment();
    }

    @Override
    protected void onStart() {
        LoggerUtils.log(LoggerUtils.Type.ACTIVITY, "onStart");
        // 监听主屏幕关闭或启动
        addScreenListener();
        // The observer is registered before super.onStart, so screen events can reach the listener
        // as soon as the activity becomes visible.
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LoggerUtils.log(LoggerUtils.Type.ACTIVITY, "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        LoggerUtils.log(LoggerUtils.Type.ACTIVITY, "onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the registration in onStart.
        observerUtil.stopScreenStateUpdate();
        LoggerUtils.log(LoggerUtils.Type.ACTIVITY, "onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoggerUtils.log(LoggerUtils.Type.ACTIVITY, "onDestroy");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan, or any result without an Intent, is ignored and nothing is posted to
        // the bus.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // This request code is the one passed to ScanUtil.startScan in onRequestPermissionsResult,
        // so only results from that scan are handled here.
        if (requestCode == ActionEnum.RESULT_SCAN_ALL.getCode()) {
            // 获取扫码结果
            HmsScan result = data.getParcelableExtra("SCAN_RESULT");
            if (result != null) {
                String qrValue = result.getOriginalValue();
                // Subscribers get the raw decoded text of the code as the payload of a SCAN_QR
                // event. A null parsed result posts nothing.
                BusManager.send(new BusEvent(BusType.SCAN_QR, qrValue));
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Collects the denied permissions by pairing grantResults[i] with permissions[i]. Names
        // are upper-cased, and so are the constants they are compared against. For example,
        // "android.permission.CAMERA" is stored as "ANDROID.PERMISSION.CAMERA", which makes the
        // match case-insensitive.
        List<String> permissionList = new ArrayList<>();
        for (int i = 0; i < grantResults.length; ++i) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                permissionList.add(permissions[i].toUpperCase());
            }
        }
        // 扫码界面权限申请结果
        if (ActionEnum.PERMISSION_SCAN.getCode() == requestCode) {
            // Camera denial is checked before storage denial, so when both are denied only the
            // camera dialog appears. Either return skips the scan launch below. The scanner starts
            // only when neither permission was denied, and it uses RESULT_SCAN_ALL so that
            // onActivityResult picks up its result.
            if (permissionList.contains(Manifest.permission.CAMERA.toUpperCase())) {
                TipsDialog dialog = new TipsDialog(this);
                // The button opens this app's system details page, where the user can grant the
                // permission. This handler does not start the scan again afterwards.
                dialog.setAlterContent(R.string.app_permission_camera)
                        .setNegativeButton(R.string.app_permission_set, view1 -> {
                            // The "package" scheme with this app's package name makes the settings
                            // screen open on this app's own details page.
                            Intent action = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", view1.getContext().getPackageName(), null));
                            view1.getContext().startActivity(action);
                        }).show();
                return;
            } else if (permissionList.contains(Manifest.permission.READ_EXTERNAL_STORAGE.toUpperCase())) {
                // This is reached only when the camera permission was granted but the storage
                // permission was denied.
                TipsDialog dialog = new TipsDialog(this);
                dialog.setAlterContent(R.string.app_permission_storage)
                        .setNegativeButton(R.string.app_permission_set, view1 -> {
                            Intent action = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", view1.getContext().getPackageName(), null));
                            view1.getContext().startActivity(action);
                        }).show();
                return;
            }
            // 华为码识别，允许同意条件下可以访问相册，识别二维码
            HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(0).create();
            // 需要同意拍照、摄像和读取本地存储权限才可以
            ScanUtil.startScan(this, ActionEnum.RESULT_SCAN_ALL.getCode(), options);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Pops one fragment on the first ACTION_DOWN of a back press; repeats and ACTION_UP are
        // ignored. Back-key events are consumed, so the default back handling does not run.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                RouterManager.getInstance().backFragment(false);
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }


    /**
     * 初始化全局对象
     */
    private void initGlobal() {
        // 初始化持久化操作
        SharedProxy.init(this);
    }

    /**
     * 在路有框架初始化好之前，注册当前Activity，保证fragment能够启动
     */
    private void initRouterManager() {
        // Registration happens before any getInstance().replaceFragment call, which lets later
        // router calls attach fragments to this activity.
        RouterManager.register(this);
    }

    /**
     * 初始化状态栏
     */
    private void initStatusBar() {
        // 设置沉浸模式
        StatusBarUtils.setTranslucentStatus(this);
        // 设置状态栏为字体颜色为黑色
        boolean done = StatusBarUtils.setStatusBarDarkTheme(this, true);
        // 如果没有成功
        if (!done) {
            // 设置状态栏为半透明
            StatusBarUtils.setStatusBarColor(this, 0x55000000);
        }
    }

    /**
     * 监听屏幕状态变化并记录日志
     */
    private void addScreenListener() {
        // A new observer is created each time onStart runs; onStop unregisters it.
        observerUtil = new ScreenObserverUtil(this);
        // The listener only writes debug log lines for screen on, screen off and user-present
        // events. It changes no state.
        observerUtil.requestScreenStateUpdate(new ScreenObserverUtil.ScreenStateListener() {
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
     * 启动第一个fragment
     */
    private void startFragment() {
        // Opens the splash route as the first screen. The activity's own layout only provides the
        // container, so nothing is visible until this call runs.
        RouterManager.getInstance().replaceFragment("/app/splash/");
    }
}
