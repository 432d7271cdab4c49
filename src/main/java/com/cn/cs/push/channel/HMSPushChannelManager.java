/*
 * Empty public class with no members yet.
 */
package com.cn.cs.push.channel;

public class HMSPushChannelManager {

}
