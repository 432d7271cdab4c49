package com.cn.cs.common.assets;

/**
 * 常用地址
 */
public class WebAssets {

    /**
     * 用户默认头像
     */
    public static final String USER_AVATAR = "https://portal.example/Unite/App/static/imgs/avatar.jpg";

}
