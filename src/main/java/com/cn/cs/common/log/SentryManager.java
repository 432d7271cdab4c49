/*
 * Sets the current Sentry scope's user from the first employee of the shared user data, so later
 * events carry that employee's number, name, company and department; init only forwards to
 * configureScope.
 */
package com.cn.cs.common.log;

import com.cn.cs.common.shared.SharedProxy;
import com.cn.cs.common.shared.UserShared;

import io.sentry.Sentry;
import io.sentry.protocol.User;

import java.util.HashMap;
import java.util.Map;

public class SentryManager {

    public static void init() {
        configureScope();
    }

    /**
     * 设置用户信息
     */
    public static void configureScope() {
        Sentry.configureScope(scope -> {
            User user = new User();
            Map<String, String> others = new HashMap<>();
            // Each value comes from get(0), so the employee list must be non-empty when the
            // callback runs, or it throws.
            others.put("EmpNo", SharedProxy.userShared.getEmployeeList().get(0).getEmpNo());
            others.put("Name", SharedProxy.userShared.getEmployeeList().get(0).getEmpName());
            others.put("Company", SharedProxy.userShared.getEmployeeList().get(0).getCorpName());
            others.put("Department", SharedProxy.userShared.getEmployeeList().get(0).getDepartName());
            user.setId(SharedProxy.userShared.getEmployeeList().get(0).getEmpNo());
            user.setUsername(SharedProxy.userShared.getEmployeeList().get(0).getEmpName() );
            user.setOthers(others);
            scope.setUser(user);
        });
    }
}
