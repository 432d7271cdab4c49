/*
 * Declares an empty class with no fields or methods.
 */
package com.cn.cs.ui.feedback.notice;

public class IntentNotify {
}
