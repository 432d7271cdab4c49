/*
 * Carries the token reply: a status code with its message, the access and refresh tokens with
 * their type and lifetime, and a nested user info. The class has only getters, so the fields are
 * filled from outside it and keep 0 or null for keys the reply lacks.
 */
package com.cn.cs.login.dto;

/**
 * Reply of auths/oauth/token. user_info.username is the name the automatic re-login uses.
 */
public class LoginResponseDto {

    private int errcode;
    private String errmsg;
    private String access_token;
    private String token_type;
    private String refresh_token;
    private long expires_in;
    private UserInfo user_info;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public long getExpires_in() {
        return expires_in;
    }

    public UserInfo getUser_info() {
        return user_info;
    }

    /**
     * Static, so it can be created without an enclosing LoginResponseDto; user_info stays null
     * when the reply has no such object.
     */
    public static class UserInfo {
        private String username;

        public String getUsername() {
            return username;
        }
    }
}
