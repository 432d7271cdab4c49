/*
 * Stand-in for the Alibaba Cloud push SDK (com.alibaba.sdk.android.push), which cannot be had here.
 * A plain push service kept in memory: the device id is made once per process; the bound account,
 * tags (per target), aliases, channel on/off and do-not-disturb window are held here. Every call
 * answers at once, on the calling thread, through its CommonCallback: onSuccess with the value the
 * call set or read (register: the device id; bindAccount: the account; turnOn/OffPushChannel and
 * checkPushChannelStatus: "on" or "off"; listTags/listAliases: comma-separated values), or
 * onFailed when init has not run or an argument is empty. Nothing is ever pushed, so no message
 * arrives and clearNotifications has nothing to clear.
 */
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.PushControlService;
import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class PushServiceFactory {

    private static final String TAG = "PushStandIn";
    private static final LocalPushService SERVICE = new LocalPushService();

    public static void init(PushInitConfig config) {
        SERVICE.init(config);
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }

    public static PushControlService getPushControlService() {
        return SERVICE;
    }

    private static final class LocalPushService implements CloudPushService, PushControlService {

        /**
         * The SDK keeps one device id across launches of the app, while this one is 32 hex
         * characters taken from a fresh random UUID.
         */
        private final String deviceId = UUID.randomUUID().toString().replace("-", "");
        private final Map<Integer, Set<String>> tags = new HashMap<>();
        private final Set<String> aliases = new LinkedHashSet<>();
        private PushInitConfig config;
        private String account;
        private boolean channelOn = true;
        private String doNotDisturb;
        private int logLevel;

        synchronized void init(PushInitConfig config) {
            this.config = config;
        }

        /**
         * Answers onFailed and returns false when init has not run.
         */
        private boolean ready(CommonCallback callback) {
            boolean initialised;
            synchronized (this) {
                initialised = config != null;
            }
            if (!initialised) {
                callback.onFailed("NOT_INITIALIZED", "PushServiceFactory.init has not been called");
                return false;
            }
            return true;
        }

        @Override
        public void register(Context context, CommonCallback callback) {
            if (ready(callback)) {
                callback.onSuccess(deviceId);
            }
        }

        @Override
        public synchronized void setLogLevel(int level) {
            // The level is only stored and nothing reads it, so it filters no logging here; in the
            // SDK it sets how much the SDK itself logs.
            logLevel = level;
        }

        @Override
        public void turnOnPushChannel(CommonCallback callback) {
            if (ready(callback)) {
                synchronized (this) {
                    channelOn = true;
                }
                callback.onSuccess("on");
            }
        }

        @Override
        public void turnOffPushChannel(CommonCallback callback) {
            if (ready(callback)) {
                synchronized (this) {
                    channelOn = false;
                }
                callback.onSuccess("off");
            }
        }

        @Override
        public void checkPushChannelStatus(CommonCallback callback) {
            if (ready(callback)) {
                String status;
                synchronized (this) {
                    status = channelOn ? "on" : "off";
                }
                callback.onSuccess(status);
            }
        }

        @Override
        public String getDeviceId() {
            return deviceId;
        }

        @Override
        public void bindAccount(String account, CommonCallback callback) {
            if (!ready(callback)) {
                return;
            }
            if (TextUtils.isEmpty(account)) {
                callback.onFailed("INVALID_ACCOUNT", "account is empty");
                return;
            }
            synchronized (this) {
                this.account = account;
            }
            callback.onSuccess(account);
        }

        @Override
        public void unbindAccount(CommonCallback callback) {
            if (!ready(callback)) {
                return;
            }
            String old;
            synchronized (this) {
                old = account;
                account = null;
            }
            callback.onSuccess(old == null ? "" : old);
        }

        @Override
        public void bindTag(int target, String[] tags, String alias, CommonCallback callback) {
            if (!ready(callback)) {
                return;
            }
            if (tags == null || tags.length == 0) {
                callback.onFailed("INVALID_TAGS", "tags are empty");
                return;
            }
            // Tags are keyed by target alone and the alias argument is ignored, so with the alias
            // target all aliases share one tag set. The SDK uses that argument to pick which alias
            // the tags go to.
            synchronized (this) {
                Set<String> set = this.tags.get(target);
                if (set == null) {
                    set = new LinkedHashSet<>();
                    this.tags.put(target, set);
                }
                set.addAll(Arrays.asList(tags));
            }
            callback.onSuccess(TextUtils.join(",", tags));
        }

        @Override
        public void unbindTag(int target, String[] tags, String alias, CommonCallback callback) {
            if (!ready(callback)) {
                return;
            }
            if (tags == null || tags.length == 0) {
                callback.onFailed("INVALID_TAGS", "tags are empty");
                return;
            }
            synchronized (this) {
                Set<String> set = this.tags.get(target);
                if (set != null) {
                    set.removeAll(Arrays.asList(tags));
                }
            }
            callback.onSuccess(TextUtils.join(",", tags));
        }

        @Override
        public void listTags(int target, CommonCallback callback) {
            if (!ready(callback)) {
                return;
            }
            String list;
            synchronized (this) {
                Set<String> set = tags.get(target);
                list = set == null ? "" : TextUtils.join(",", set);
            }
            callback.onSuccess(list);
        }

        @Override
        public void addAlias(String alias, CommonCallback callback) {
            if (!ready(callback)) {
                return;
            }
            if (TextUtils.isEmpty(alias)) {
                callback.onFailed("INVALID_ALIAS", "alias is empty");
                return;
            }
            synchronized (this) {
                aliases.add(alias);
            }
            callback.onSuccess(alias);
        }

        @Override
        public void removeAlias(String alias, CommonCallback callback) {
            if (!ready(callback)) {
                return;
            }
            synchronized (this) {
                if (alias == null) {
                    aliases.clear();
                } else {
                    aliases.remove(alias);
                }
            }
            callback.onSuccess(alias == null ? "" : alias);
        }

        @Override
        public void listAliases(CommonCallback callback) {
            if (!ready(callback)) {
                return;
            }
            String list;
            synchronized (this) {
                list = TextUtils.join(",", aliases);
            }
            callback.onSuccess(list);
        }

        @Override
        public void setDoNotDisturb(int startHour, int startMinute, int endHour, int endMinute, CommonCallback callback) {
            if (!ready(callback)) {
                return;
            }
            if (!inRange(startHour, 23) || !inRange(endHour, 23) || !inRange(startMinute, 59) || !inRange(endMinute, 59)) {
                callback.onFailed("INVALID_TIME", "hour must be 0-23 and minute 0-59");
                return;
            }
            String window = String.format(java.util.Locale.US, "%02d:%02d-%02d:%02d", startHour, startMinute, endHour, endMinute);
            synchronized (this) {
                doNotDisturb = window;
            }
            callback.onSuccess(window);
        }

        private static boolean inRange(int value, int max) {
            return value >= 0 && value <= max;
        }

        @Override
        public synchronized void closeDoNotDisturbMode() {
            doNotDisturb = null;
        }

        @Override
        public void clearNotifications() {
            // This service never shows a notification.
        }

        @Override
        public void clickMessage(CPushMessage message) {
            // Only logs the message. The SDK reports the click here, and the dismissal in
            // dismissMessage, for a message that the app showed itself.
            Log.d(TAG, "clickMessage " + message);
        }

        @Override
        public void dismissMessage(CPushMessage message) {
            Log.d(TAG, "dismissMessage " + message);
        }

        @Override
        public synchronized void reset() {
            account = null;
            tags.clear();
            aliases.clear();
            channelOn = true;
            doNotDisturb = null;
        }
    }
}
