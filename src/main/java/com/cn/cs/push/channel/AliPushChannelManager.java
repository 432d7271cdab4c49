/*
 * Wraps the Alibaba Cloud push SDK behind a lazily created singleton whose state lives only in
 * static fields. init must run first: it configures the SDK, creates the Android notification
 * channel, tries the vendor auxiliary registrars in a fixed fallback order, and only then stores
 * the Application and both SDK services. Most instance methods read those fields, so calling them
 * before init throws a NullPointerException. Each asynchronous operation is adapted the same way:
 * an anonymous CommonCallback forwards onSuccess and onFailed, arguments unchanged, to the
 * caller's AliCommonCallback.
 */
package com.cn.cs.push.channel;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import com.alibaba.sdk.android.ams.common.logger.LoggerListener;
import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.PushControlService;
import com.alibaba.sdk.android.push.huawei.HuaWeiRegister;
import com.alibaba.sdk.android.push.noonesdk.PushInitConfig;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.register.GcmRegister;
import com.alibaba.sdk.android.push.register.MiPushRegister;
import com.alibaba.sdk.android.push.register.OppoRegister;
import com.alibaba.sdk.android.push.register.VivoRegister;
import com.cn.cs.common.utils.PushUtils;
import com.cn.cs.push.call.AliCommonCallback;
import com.cn.cs.push.call.AliReportCallback;

/**
 * Instances hold no fields of their own, so any instance sees the same state set by init.
 */
public class AliPushChannelManager {

    // 阿里云推送管理类
    private static AliPushChannelManager instance;
    // 阿里云推送的 appKey 和 appSecret
    private static final String APP_KEY = "YOUR_APP_KEY";
    private static final String APP_secret = "YOUR_APP_SECRET";

    private AliPushChannelManager() {
    }

    /**
     * Builds the object on the first call and returns that same object afterwards; it does not
     * call init.
     */
    public static AliPushChannelManager getInstance() {
        if (instance == null) {
            instance = new AliPushChannelManager();
        }
        return instance;
    }

    // Application
    private static Application mApplication;
    // 云推送核心控制服务
    private static PushControlService mPushControlService;
    // 云推送核心服务
    private static CloudPushService mPushService;

    /**
     * The listener built here logs debug, info and warn messages through Log.w and error messages
     * through Log.e, using fixed level labels as the tag and passing the throwable along.
     */
    public static void registerWarnLog() {
        AmsLogger.addListener(new LoggerListener() {
            @Override
            public void d(String tag, String msg, Throwable tr, int flag) {
                Log.w("记录 debug日志", msg, tr);

            }

            @Override
            public void i(String tag, String msg, Throwable tr, int flag) {
                Log.w("记录 info日志", msg, tr);
            }

            @Override
            public void w(String tag, String msg, Throwable tr, int flag) {
                Log.w("记录 warn日志", msg, tr);
            }

            @Override
            public void e(String tag, String msg, Throwable tr, int flag) {
                Log.e("记录 error日志", msg, tr);
            }
        });
    }

    public static class AmsLogger {
        public static void addListener(LoggerListener instance) {
        }
    }

    /**
     * Call once with the Application before register, reset or any tag, alias, channel or
     * notification method, since those read the static fields assigned at the end of this method.
     */
    public static void init(Application application) {
        // The SDK is configured first, before the channel, the vendor registrations and the
        // service lookups that follow.
        PushServiceFactory.init(new PushInitConfig.Builder()
                .application(application)
                .appKey(APP_KEY)
                .appSecret(APP_secret)
                .loopStartChannel(true)
                .loopInterval(30000)
                .build());
        // 初始化通道
        initCloudChannel(application);
        // 依次尝试各厂商辅助通道，有一个注册成功就不再注册后面的
        boolean registerResult = HuaWeiRegister.register(application);
        // Each later registrar runs only if every earlier one returned false; for example, if
        // HuaWeiRegister returns false and MiPushRegister returns true, the OPPO, vivo and FCM
        // registrations are all skipped.
        if (!registerResult) {
            // 小米辅助通道
            registerResult = MiPushRegister.register(application.getApplicationContext(), "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY");
        }
        if (!registerResult) {
            // OPPO辅助通道
            registerResult = OppoRegister.register(application.getApplicationContext(), "YOUR_OPPO_APP_KEY",
                    "YOUR_OPPO_APP_SECRET");
        }
        if (!registerResult) {
            // VIVO辅助通道
            registerResult = VivoRegister.register(application.getApplicationContext());
            Log.i("初始化", "init: vivo辅助通道:" + registerResult);
        }
        // Last fallback, reached only when all four earlier registrars returned false; its result
        // is neither stored nor checked.
        if (!registerResult) {
            // Google FCM
            GcmRegister.register(application.getApplicationContext(), "YOUR_FCM_SENDER_ID",
                    "YOUR_FCM_APPLICATION_ID");
        }
        // The three static fields are assigned only here, after channel setup and registration, so
        // the instance methods below cannot be used until init has returned.
        mApplication = application;
        // 云推送核心服务
        mPushService = PushServiceFactory.getCloudPushService();
        // 云推送核心控制服务
        mPushControlService = PushServiceFactory.getPushControlService();
        // Same fixed level 2 that setLogLevel applies; change both if a different level is wanted.
        mPushService.setLogLevel(2);
    }

    /**
     * 初始化通知通道
     */
    public static void initCloudChannel(Application applicationContext) {
        // 8.0通道相关
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Below API 26 the whole block is skipped and no channel is created, since
            // notification channels exist only from Android O.
            NotificationManager mNotificationManager =
                    (NotificationManager) applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
            // The id and name come from PushUtils, so code that posts to this channel must use the
            // same PushUtils.getChannelId value.
            String id = PushUtils.getChannelId();
            String name = PushUtils.getChannelName();
            // 重要性级别，根据需要进行设置，如果要在高版本上实现横幅推送、或者震动，就需要是3及以上。
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // 创建Notification Channel实例
            NotificationChannel mChannel = new NotificationChannel(id, name, importance);
            mChannel.setDescription("notification description");
            // 是否开启指示灯
            boolean enableLights = true;
            mChannel.enableLights(enableLights);
            // 指示灯颜色
            int ledColor = Color.RED;
            mChannel.setLightColor(ledColor);
            // 是否允许震动
            boolean enableVibration = true;
            mChannel.enableVibration(enableVibration);
            // Android reads the pattern as alternating milliseconds starting with a pause: wait
            // 100, vibrate 200, wait 300, vibrate 400, wait 500, vibrate 400, wait 300, vibrate
            // 200, wait 400, 2800 ms in all.
            long[] longArray = new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400};
            mChannel.setVibrationPattern(longArray);
            // If a channel with this id already exists, Android only updates its name and
            // description, so changed importance, light or vibration settings do not reach earlier
            // installs.
            mNotificationManager.createNotificationChannel(mChannel);
        }
    }

    /**
     * 设备注册到阿里云
     */
    public void register(final AliCommonCallback mCallback) {
        // Uses the base context of the Application saved by init; mCallback must not be null, or
        // forwarding throws when the SDK answers.
        mPushService.register(mApplication.getBaseContext(), new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                mCallback.onSuccess(response);
            }

            @Override
            public void onFailed(String errCode, String errMsg) {
                mCallback.onFailed(errCode, errMsg);
            }
        });
    }

    /**
     * 重置推送控制服务
     */
    public void reset() {
        // Delegates to the control service saved by init and reports no result to the caller.
        mPushControlService.reset();
    }

    /**
     * 获取device id
     */
    public String getDeviceId() {
        // Looks the service up from PushServiceFactory on each call, so it does not read the
        // static field set by init.
        return PushServiceFactory.getCloudPushService().getDeviceId();
    }


    @Deprecated
    public void setNotificationSmallIcon(int icon) {
    }

    @Deprecated
    public void setNotificationSoundFilePath(String soundPath) {
    }

    public void setNotificationLargeIcon(Bitmap icon) {
    }

    /**
     * Takes no argument and reapplies the fixed level 2 also set at the end of init.
     */
    public void setLogLevel() {
        mPushService.setLogLevel(2);
    }

    /**
     * 打开推送通道
     */
    public void turnOnPushChannel(final AliCommonCallback mCallback) {
        mPushService.turnOnPushChannel(new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                mCallback.onSuccess(response);
            }

            @Override
            public void onFailed(String errCode, String errMsg) {
                mCallback.onFailed(errCode, errMsg);
            }
        });
    }

    /**
     * 关闭推送通道
     */
    public void turnOffPushChannel(final AliCommonCallback mCallback) {
        mPushService.turnOffPushChannel(new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                mCallback.onSuccess(response);
            }

            @Override
            public void onFailed(String errCode, String errMsg) {
                mCallback.onFailed(errCode, errMsg);
            }
        });
    }

    /**
     * 检查推送通道状态
     */
    public void checkPushChannelStatus(final AliCommonCallback mCallback) {
        // The status arrives as the response string in mCallback.onSuccess, passed on without
        // parsing.
        mPushService.checkPushChannelStatus(new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                mCallback.onSuccess(response);
            }

            @Override
            public void onFailed(String errCode, String errMsg) {
                mCallback.onFailed(errCode, errMsg);
            }
        });
    }

    /**
     * 绑定账号
     */
    public void bindAccount(String account, final AliCommonCallback mCallback) {
        // The account string is handed to the SDK unchanged; this layer does not check it for null
        // or empty values.
        mPushService.bindAccount(account, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                mCallback.onSuccess(response);
            }

            @Override
            public void onFailed(String errCode, String errMsg) {
                mCallback.onFailed(errCode, errMsg);
            }
        });
    }

    /**
     * 取消绑定
     */
    public void unbindAccount(final AliCommonCallback mCallback) {
        // Takes no account argument; which binding is removed is left to the SDK.
        mPushService.unbindAccount(new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                mCallback.onSuccess(response);
            }

            @Override
            public void onFailed(String errCode, String errMsg) {
                mCallback.onFailed(errCode, errMsg);
            }
        });
    }

    /**
     * 绑定tag
     */
    public void bindTag(int target, String[] tags, String alias, final AliCommonCallback mCallback) {
        // target, tags and alias are passed through unchanged; no check is made here for a null or
        // empty tags array.
        mPushService.bindTag(target, tags, alias, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                mCallback.onSuccess(response);
            }

            @Override
            public void onFailed(String errCode, String errMsg) {
                mCallback.onFailed(errCode, errMsg);
            }
        });
    }

    /**
     * 取消绑定tag
     */
    public void unbindTag(int target, String[] tags, String alias, final AliCommonCallback mCallback) {
        mPushService.unbindTag(target, tags, alias, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                mCallback.onSuccess(response);
            }

            @Override
            public void onFailed(String errCode, String errMsg) {
                mCallback.onFailed(errCode, errMsg);
            }
        });
    }

    /**
     * 查询tag
     */
    public void listTags(int target, final AliCommonCallback mCallback) {
        // The tag list comes back as the response string in mCallback.onSuccess, not as a return
        // value.
        mPushService.listTags(target, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                mCallback.onSuccess(response);
            }

            @Override
            public void onFailed(String errCode, String errMsg) {
                mCallback.onFailed(errCode, errMsg);
            }
        });
    }

    /**
     * 添加别名
     */
    public void addAlias(String alias, final AliCommonCallback mCallback) {
        mPushService.addAlias(alias, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                mCallback.onSuccess(response);
            }

            @Override
            public void onFailed(String errCode, String errMsg) {
                mCallback.onFailed(errCode, errMsg);
            }
        });
    }

    /**
     * 移除别名
     */
    public void removeAlias(String alias, final AliCommonCallback mCallback) {
        mPushService.removeAlias(alias, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                mCallback.onSuccess(response);
            }

            @Override
            public void onFailed(String errCode, String errMsg) {
                mCallback.onFailed(errCode, errMsg);
            }
        });
    }

    /**
     * 查看别名
     */
    public void listAliases(final AliCommonCallback mCallback) {
        // Aliases arrive as the response string passed to mCallback.onSuccess, not as a return
        // value.
        mPushService.listAliases(new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                mCallback.onSuccess(response);
            }

            @Override
            public void onFailed(String errCode, String errMsg) {
                mCallback.onFailed(errCode, errMsg);
            }
        });
    }

    /**
     * 免打扰时间
     */
    public void setDoNotDisturb(int startHour, int startMinute, int endHour, int endMinute, final AliCommonCallback mCallback) {
        // Hours and minutes are not range-checked here; for example 22, 0, 8, 0 reaches the SDK
        // exactly as given.
        mPushService.setDoNotDisturb(startHour, startMinute, endHour, endMinute, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                mCallback.onSuccess(response);
            }

            @Override
            public void onFailed(String errCode, String errMsg) {
                mCallback.onFailed(errCode, errMsg);
            }
        });
    }

    /**
     * 关闭免打扰
     */
    public void closeDoNotDisturbMode() {
        // Unlike setDoNotDisturb, this call takes no callback, so its outcome is not reported to
        // the caller.
        mPushService.closeDoNotDisturbMode();
    }

    /**
     * 清除通知
     */
    public void clearNotifications() {
        mPushService.clearNotifications();
    }

    /**
     * 点击消息上报
     */
    public void clickMessage(AliReportCallback message) {
        // AliReportCallback is a CPushMessage, so the message goes straight to the SDK's click
        // report; the service is fetched from PushServiceFactory, as in getDeviceId.
        PushServiceFactory.getCloudPushService().clickMessage(message);
    }

    /**
     * 消息忽略上报
     */
    public void dismissMessage(AliReportCallback message) {
        PushServiceFactory.getCloudPushService().dismissMessage(message);
    }
}
