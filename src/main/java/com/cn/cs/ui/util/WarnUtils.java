/*
 * Shows warning dialogs through a lazily created shared instance, and can report the message
 * through LogCollection first. Each warning type maps to a model holding its base message, a
 * show-once limit and a counter. Models and resource strings are loaded from the first Context
 * passed in. The dialog shows the type's base message, with the caller's text appended only for
 * OTHERS.
 */
package com.cn.cs.ui.util;

import android.content.Context;

import com.cn.cs.common.log.LogCollection;
import com.cn.cs.ui.R;
import com.cn.cs.ui.view.feedback.WarnDialog;

import java.util.HashMap;
import java.util.Map;

public class WarnUtils {
    public enum WarnType {
        /**
         * 无法联网
         */
        UNKNOWHOST,
        NOPACKAGE,
        OTHERS
    }

    private class WarnModel {

        private WarnModel(WarnType type, boolean isShowOnce, String msg) {
            this.type = type;
            this.limitToShowOnce = isShowOnce;
            this.errorMsg = msg;

        }

        private WarnType type;
        private boolean limitToShowOnce;
        private String errorMsg;
        private int times = 0;
    }

    private final String POLITE_NOTICE = "\n很抱歉影响您的体验，请联系技术人员进行处理\n";
    private String COMMON_NOTICE = "";
    private String netErrorMsg = "";
    private String noPackageMsg = "找不到目标Package";
    private static WarnUtils instance;

    public static WarnUtils getInstance() {
        if (instance == null)
            instance = new WarnUtils();
        return instance;
    }

    private boolean isInited = false;

    private void Init(Context context) {
        // Resources are read only once, so the strings follow the first Context passed in.
        if (isInited) return;
        COMMON_NOTICE = context.getResources().getString(R.string.error_notice);
        netErrorMsg = context.getResources().getString(R.string.warn_net);
        warns.put(WarnType.UNKNOWHOST, new WarnModel(WarnType.UNKNOWHOST, false, netErrorMsg));
        warns.put(WarnType.NOPACKAGE, new WarnModel(WarnType.NOPACKAGE, false, noPackageMsg));
        warns.put(WarnType.OTHERS, new WarnModel(WarnType.OTHERS, false, COMMON_NOTICE));
        isInited = true;
    }

    /**
     * @param isOn 是否弹出dialog ,true为是.....
     */
    public void showWarn(WarnType type, Context context, String errorMsg, boolean isOn) {
        // OTHERS is logged at ERROR and every other type at WARNING, whether or not a dialog
        // follows.
        if (type == WarnType.OTHERS)
            LogCollection.SubmitLogToSentry(errorMsg, LogCollection.LogLevel.ERROR);
        else
            LogCollection.SubmitLogToSentry(errorMsg, LogCollection.LogLevel.WARNING);
        if (isOn)
            showWarn(type, context, errorMsg);
    }

    private Map<WarnType, WarnModel> warns = new HashMap<>();

    /***
     * eg. WarnUtils.WarnType.UNKNOWHOST,ThisActivity.this,"网络不可用"
     */
    public void showWarn(WarnType type, Context context, String errorMsg) {
        Init(context);
        // Init registers every enum constant, so this fallback runs only for a null type.
        if (!warns.containsKey(type)) {
            new WarnDialog(context).setAlterContent(COMMON_NOTICE + errorMsg).show();
            return;
        }
        WarnModel model = warns.get(type);
        String content = "";
        boolean isShow = true;
        content = model.errorMsg;
        if (type == WarnType.OTHERS)
            content += errorMsg;
        // With the show-once limit on, the first call raises times from 0 to 1 and shows, and
        // later calls see 1 and stay silent. All three registered models have the limit off, so
        // they always show and only count.
        if (model.limitToShowOnce) {
            if (model.times < 1)
                model.times++;
            else
                isShow = false;
        } else
            model.times++;
        if (isShow)
            new WarnDialog(context).setAlterContent(content).show();
    }
}
