/*
 * Adds nothing to CPushMessage; it is the message type the report methods accept.
 */
package com.cn.cs.push.call;

import com.alibaba.sdk.android.push.notification.CPushMessage;

public class AliReportCallback extends CPushMessage {
}
