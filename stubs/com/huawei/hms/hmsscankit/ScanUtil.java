/*
 * Stand-in for the Huawei scan kit's scanner (com.huawei.hms.hmsscankit.ScanUtil), a camera device
 * that cannot be had here.
 *
 * How a scan comes back: a caller (a test) first sets the value the "camera" will read with
 * setNextResult(String). startScan then starts, for result, an Intent with action ACTION_SCAN whose
 * extra RESULT ("SCAN_RESULT") holds that value as an HmsScan; the value is used once. With no
 * value set the Intent has no extra, and the scan counts as cancelled. The result is delivered the
 * way the host delivers an activity result: under Robolectric,
 *   Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
 *   shadowOf(activity).receiveResult(started,
 *           started.hasExtra(ScanUtil.RESULT) ? Activity.RESULT_OK : Activity.RESULT_CANCELED, started);
 * which reaches onActivityResult(requestCode, resultCode, data) with data.getParcelableExtra(RESULT).
 */
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

public class ScanUtil {

    public static final String ACTION_SCAN = "com.huawei.hms.scan";
    public static final String RESULT = "SCAN_RESULT";

    private static HmsScan nextResult;

    /**
     * The value the next scan reads; null makes it cancel.
     */
    public static synchronized void setNextResult(String value) {
        nextResult = value == null ? null : new HmsScan(value);
    }

    public static void startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        HmsScan scan;
        synchronized (ScanUtil.class) {
            scan = nextResult;
            nextResult = null;
        }
        Intent intent = new Intent(ACTION_SCAN);
        if (scan != null) {
            intent.putExtra(RESULT, scan);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
