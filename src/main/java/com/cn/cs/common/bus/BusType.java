package com.cn.cs.common.bus;

/**
 * @Description: BusEventEnum
 */
public enum BusType {

    /** app更新 */
    APPS_UPDATE,
    /** 屏幕旋转操作 */
    SCREEN_ROTATE,
    /** 屏幕重置操作 */
    SCREEN_RESET,

    /** 消息数量改变 */
    MESSAGE_COUNT,
    /** 接收消息 */
    MESSAGE_RECEIVE,


    /** 底部导航操作 */
    BOTTOM_NAVIGATION,


    /** 扫码操作 */
    SCAN_QR,
    /** 扫码操作 */
    SCAN_QR_MESSAGE,


    /** 全局返回操作 */
    GLOBAL_BACK,
    /** 全局返回操作(web) */
    GLOBAL_BACK_WEB,


    /** 工作空间操作 */
    WORK_SPACE,


    /** 隐私保护操作 */
    MODIFY_PRIVACY,


    /** 添加应用操作 */
    ADD_APPLICATION,

    /** 删除消息操作 */
    DELETE_MSG,

    /** 强制离线操作 */
    FORCED_OFFLINE,

    /** 客户输入操作 */
    INPUT_WORD,

    /** 客户输入操作 */
    ENTER_INPUT_WORD,

    /** 二维码操作 */
    CODE,

    /** 完全退出操作 */
    Exit,
}
