/*
 * Reports a message, an exception or a prepared event to Sentry, then attaches user feedback with
 * a fixed comment to the event id Sentry returned.
 */
package com.cn.cs.common.log;

import io.sentry.Sentry;
import io.sentry.SentryEvent;
import io.sentry.SentryLevel;
import io.sentry.UserFeedback;
import io.sentry.protocol.SentryId;

/**
 * sentry日志上报
 */
public class LogCollection {
    /**
     * Constant names must equal SentryLevel names, since SubmitLogToSentry converts by name with
     * valueOf; a name with no match would throw IllegalArgumentException.
     */
    public enum LogLevel {
        DEBUG,
        INFO,
        WARNING,
        ERROR,
        FATAL
    }

    public static void SubmitLogToSentry(String message, LogLevel level) {
        SentryId eventId = Sentry.captureMessage(message, SentryLevel.valueOf(level.toString()));
        // The feedback is tied to the just-captured event through its id.
        UserFeedback userFeedback = new UserFeedback(eventId);
        userFeedback.setComments("主动上报捕捉的错误啦！");
        Sentry.captureUserFeedback(userFeedback);
    }

    public static void SubmitExceptionToSentry(Throwable e) {
        SentryId eventId = Sentry.captureException(e);
        UserFeedback userFeedback = new UserFeedback(eventId);
        userFeedback.setComments("主动上报捕捉的异常啦！");
        Sentry.captureUserFeedback(userFeedback);
    }

    public static void SubmitEventToSentry(SentryEvent event) {
        SentryId eventId = Sentry.captureEvent(event);
        UserFeedback userFeedback = new UserFeedback(eventId);
        userFeedback.setComments("主动上报捕捉的事件啦！");
        Sentry.captureUserFeedback(userFeedback);
    }
}
