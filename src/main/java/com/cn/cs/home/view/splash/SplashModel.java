/*
 * Builds a GET query request to a fixed task path for the current user's first employee number and
 * hands it to the shared HTTP client, discarding both success and failure.
 */
package com.cn.cs.home.view.splash;

import com.cn.cs.common.http.config.CoverType;
import com.cn.cs.common.http.config.MethodType;
import com.cn.cs.common.http.connector.OnChainBack;
import com.cn.cs.common.http.progress.RxHttpClient;
import com.cn.cs.common.http.request.CommonRequest;
import com.cn.cs.common.shared.SharedProxy;

public class SplashModel {



    void test(){
        RxHttpClient instance = RxHttpClient.getInstance();

        CommonRequest request = new CommonRequest();

        request.setSysMethod(MethodType.GET);
        request.setSysCover(CoverType.QUERY);
        request.setSysPath("taskss/task/open/query");

        // get(0) throws IndexOutOfBoundsException when the employee list is empty, so at least one
        // employee record must be stored before this runs.
        request.putQueryParameter("userId", SharedProxy.userShared.getEmployeeList().get(0).getEmpNo());
        // Both callbacks are empty, so neither a response nor an error reaches any caller.
        instance.addRequest(request).apply(new OnChainBack() {
            @Override
            public void onFail(int statusCode, String errorMsg) {
            }

            @Override
            public void onSuccess(String response) {
            }
        });

    }

}
