/*
 * A mutable login record that SharedProxy stores as JSON and HeaderInterceptor reads to build the
 * Authorization header. Whether the user counts as logged in depends only on the token. The type,
 * refresh value, lifetime, user name and password are kept alongside it.
 */
package com.cn.cs.common.shared;

/**
 * 登录信息（PrefsEnum.AUTH）
 */
public class AuthShared {

    private String token;
    private String tokenType;
    private String refresh;
    private long expires;
    private String password;
    private String userName;

    /**
     * Logged in means a token is stored.
     */
    public boolean isLogin() {
        // An empty token counts as logged out, just as null does.
        return token != null && !token.isEmpty();
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * When the type is null or empty, HeaderInterceptor sends the token alone.
     */
    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public void setRefresh(String refresh) {
        this.refresh = refresh;
    }

    /**
     * Seconds the token lives, as the server sends expires_in.
     */
    public void setExpires(long expires) {
        this.expires = expires;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
