/*
 * Four public string constants, each naming one kind of message by its type key.
 */
package com.cn.cs.message.base;

public class MailType {
    public static final String TEXT = "text";
    public static final String CARD = "actionCard";
    public static final String AUDIT = "audit";
    public static final String PIC = "pic";
}
