/*
 * Answers the web bridge's device-info requests by filling the caller's BridgeBean with a string
 * map and emitting that bean. getUser takes the token from the shared auth state and the profile
 * fields from the first entry of the shared employee list. getDevice returns a fixed platform
 * name. Each Observable does its work only when it is subscribed.
 */
package com.cn.cs.web.channel.device;

import com.cn.cs.common.shared.AuthShared;
import com.cn.cs.common.shared.SharedProxy;
import com.cn.cs.common.shared.UserShared;
import com.cn.cs.common.utils.LoggerUtils;
import com.cn.cs.web.bean.BridgeBean;
import com.cn.cs.web.bean.ChannelBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * info 设备信息 模块
 *
 */
public  class Info {

    public static Observable<BridgeBean> getUser(ChannelBean channelBean) {
        BridgeBean bridgeBean = channelBean.getBridgeBean();
        UserShared userShared = SharedProxy.userShared;
        AuthShared authShared = SharedProxy.authShared;
        return  Observable.create(emitter -> {
            // The map is built at subscription time, so it holds the token and employee data
            // current then. An empty employee list makes get(0) throw, and Observable.create
            // passes that to the subscriber as onError.
            Map<String, String> map = new HashMap<>();
            map.put("token",authShared.getToken());
            map.put("name",userShared.getEmployeeList().get(0).getEmpName());
            map.put("workNum",userShared.getEmployeeList().get(0).getEmpNo());
            map.put("corpName",userShared.getEmployeeList().get(0).getCorpName());
            map.put("deptCode",userShared.getEmployeeList().get(0).getDeptNo());
            map.put("mobile",userShared.getMobile());
            map.put("email",userShared.getEmployeeList().get(0).getEmail());
            map.put("compCode",userShared.getEmployeeList().get(0).getCompanyNo());
            map.put("deptName",userShared.getEmployeeList().get(0).getDepartName());
            LoggerUtils.log(LoggerUtils.Type.DEBUG,"部门名"+userShared.getEmployeeList().get(0).getDepartName());
            bridgeBean.setData(map);
            emitter.onNext(bridgeBean);
        });
    }
    public static Observable<BridgeBean> getDevice(ChannelBean channelBean) {
        BridgeBean bridgeBean = channelBean.getBridgeBean();
        return  Observable.create(emitter -> {
            Map<String, String> map = new HashMap<>();
            map.put("name","Android");
            bridgeBean.setData(map);
            emitter.onNext(bridgeBean);
        });
    }


}
