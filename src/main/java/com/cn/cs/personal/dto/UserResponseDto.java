/*
 * Read-only user-info reply with getters only. The nested UserDataDto carries the account fields
 * and the list of employee records, all filled by JSON mapping on field names.
 */
package com.cn.cs.personal.dto;

import java.util.List;

/**
 * Reply of pmss/api/user/info: the signed-in user and his employee records (the first is the
 * current one).
 */
public class UserResponseDto {

    private int errcode;
    private String errmsg;
    private UserDataDto data;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public UserDataDto getData() {
        return data;
    }

    public static class UserDataDto {
        private String id;
        private String name;
        private String password;
        private String mobile;
        /**
         * Left null when the reply has no such key, and it may be empty, so reading the first
         * record needs both checks.
         */
        private List<UserEmployeeDto> employeeUserDtos;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPassword() {
            return password;
        }

        public String getMobile() {
            return mobile;
        }

        public List<UserEmployeeDto> getEmployeeUserDtos() {
            return employeeUserDtos;
        }
    }
}
