/*
 * Carries the token reply fields alongside the inherited errcode and errmsg. It has getters only,
 * so each field keeps its default until something sets it without a setter.
 */
package com.cn.cs.common.http.response;

/**
 * auths/oauth/token 的应答
 */
public class LoginResponseDto extends ServerErrorResponse {
    private String access_token;
    private String token_type;
    private String refresh_token;
    /**
     * The token lifetime in seconds, the same unit that AuthShared.setExpires takes.
     */
    private int expires_in;
    private UserInfo user_info;

    public String getAccess_token() {
        return access_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public UserInfo getUser_info() {
        return user_info;
    }

    /**
     * Only the user name is read from the nested user info.
     */
    public static class UserInfo {
        private String username;

        public String getUsername() {
            return username;
        }
    }
}
