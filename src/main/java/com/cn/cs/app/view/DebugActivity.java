/*
 * Debug entry activity that sets up shared utilities and then picks a starting screen from the
 * running package name. onCreate inflates the router layout, initializes preferences and the
 * router, styles the status bar, seeds database tables, and finally asks the router to replace the
 * fragment. The router calls depend on RouterManager being initialized and given this activity
 * first. Packages not listed in either switch get no seeding and no starting fragment.
 */
package com.cn.cs.app.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cn.cs.app.R;
import com.cn.cs.app.init.DatabaseInit;
import com.cn.cs.common.router.RouterManager;
import com.cn.cs.common.utils.AppUtils;
import com.cn.cs.common.utils.PrefsUtils;
import com.cn.cs.common.utils.StatusBarUtils;

public class DebugActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.router_activity);
        initPrefsUtils();
        initRouterManager();
        initStatusBar();
        initDatabase();
        startFragment();
    }

    private void initPrefsUtils() {
        PrefsUtils.init(this);
    }

    private void initRouterManager() {
        // The router is initialized with the Application before this activity is registered;
        // startFragment later relies on both through getInstance.
        RouterManager.init(this.getApplication());
        RouterManager.register(this);
    }

    private void initStatusBar() {
        StatusBarUtils.setTranslucentStatus(this);
        // When the dark status bar theme cannot be applied (a false result), this falls back to
        // black at alpha 0x55 of 0xFF, about one third opaque.
        if (!StatusBarUtils.setStatusBarDarkTheme(this, true)) {
            StatusBarUtils.setStatusBarColor(this, 0x55000000);
        }
    }

    private void startFragment() {
        switch (AppUtils.getAppPackage(this)) {
            case "com.cn.cs.login":
                RouterManager.getInstance().replaceFragment("/login/login/");
                break;
            case "com.cn.cs.home":
                RouterManager.getInstance().replaceFragment("/home/home/");
                break;
            case "com.cn.cs.portal":
                RouterManager.getInstance().replaceFragment("/portal/desktop/");
                break;
            case "com.cn.cs.message":
                RouterManager.getInstance().replaceFragment("/message/inbox/");
                break;
            case "com.cn.cs.work":
                RouterManager.getInstance().replaceFragment("/workspace/tiled/");
                break;
            case "com.cn.cs.organize":
                RouterManager.getInstance().replaceFragment("/organize/catalog/");
                break;
            case "com.cn.cs.personal":
                RouterManager.getInstance().replaceFragment("/personal/business/");
                break;
        }
    }

    private void initDatabase() {
        DatabaseInit databaseInit = new DatabaseInit(this.getBaseContext());
        // portal seeds links, mines and servers; work seeds mines only; other packages skip
        // seeding.
        switch (AppUtils.getAppPackage(this)) {
            case "com.cn.cs.portal":
                databaseInit.initApplicationLinks();
                databaseInit.initApplicationMines();
                databaseInit.initApplicationServers();
                break;
            case "com.cn.cs.work":
                databaseInit.initApplicationMines();
                break;
        }

    }

}
