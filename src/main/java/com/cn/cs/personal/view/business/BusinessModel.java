/*
 * Fetches profile and organisation data from the server for the business page. refreshUserInfo
 * returns an Observable that parses the user-info response and rejects a non-zero errcode. It then
 * copies the user and each employee into a new UserShared, stores it through
 * SharedProxy.updateUser and emits true. loadCatalog stores the organisation response as the
 * single row of the organise table and records success in isInit, so later calls send nothing.
 * mClient is package-visible and BusinessViewModel also uses it for the privacy request.
 */
package com.cn.cs.personal.view.business;

import android.content.Context;

import com.cn.cs.common.db.engine.OrganizeEngine;
import com.cn.cs.common.db.table.OrganizeTable;
import com.cn.cs.common.http.config.CoverType;
import com.cn.cs.common.http.config.MethodType;
import com.cn.cs.common.http.connector.OnChainBack;
import com.cn.cs.common.http.progress.RxHttpClient;
import com.cn.cs.common.http.request.CommonRequest;
import com.cn.cs.common.shared.SharedProxy;
import com.cn.cs.common.shared.UserShared;
import com.cn.cs.common.utils.JsonUtils;
import com.cn.cs.personal.dto.UserEmployeeDto;
import com.cn.cs.personal.dto.UserResponseDto;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

public class BusinessModel {
    OrganizeEngine organizeEngine;
    /**
     * 异步网络请求处理器
     */
    RxHttpClient mClient = RxHttpClient.getInstance();
    /**
     * 初始化状态
     */
    private boolean isInit;

    public BusinessModel(Context context) {
        organizeEngine = OrganizeEngine.getInstance(context);
    }

    public Observable<Boolean> refreshUserInfo() {
        CommonRequest request = new CommonRequest();
        request.setSysMethod(MethodType.GET);
        request.setSysCover(CoverType.QUERY);
        request.setSysPath("pmss/api/user/info");
        return mClient
                .addRequest(request)
                .apply()
                .map(s -> JsonUtils.getInstance().toObject(s, UserResponseDto.class))
                .map(userResponseDto -> {
                    // A non-zero errcode becomes an error carrying errmsg, so the subscriber's
                    // onError runs and no user is stored.
                    if (userResponseDto.getErrcode() != 0) {
                        throw new Throwable(userResponseDto.getErrmsg());
                    }
                    return userResponseDto.getData();
                })
                .map(userDataDto -> {
                    // Employees keep the server's order; the page reads the first one as the
                    // current employee.
                    List<UserShared.Employee> employeeList = new ArrayList<>();
                    for (int i = 0; i < userDataDto.getEmployeeUserDtos().size(); i++) {
                        UserEmployeeDto employeeUserDto = userDataDto.getEmployeeUserDtos().get(i);
                        UserShared.Employee data = new UserShared.Employee();
                        data.setId(employeeUserDto.getId());
                        data.setEmpNo(employeeUserDto.getEmpNo());
                        data.setEmpName(employeeUserDto.getEmpName());
                        data.setEmpPosition(employeeUserDto.getEmpPostion());
                        data.setCompanyNo(employeeUserDto.getCompanyNo());
                        data.setCorpName(employeeUserDto.getCorpName());
                        data.setDeptNo(employeeUserDto.getDeptNo());
                        data.setEmail(employeeUserDto.getEmail());
                        data.setDepartName(employeeUserDto.getDepartName());
                        employeeList.add(data);
                    }
                    UserShared userShared = new UserShared();
                    userShared.setId(userDataDto.getId());
                    userShared.setName(userDataDto.getName());
                    userShared.setPassword(userDataDto.getPassword());
                    userShared.setMobile(userDataDto.getMobile());
                    userShared.setEmployeeList(employeeList);
                    // The whole shared user is replaced by this fresh copy, including password and
                    // mobile, before true is emitted.
                    SharedProxy.updateUser(userShared);
                    return true;
                });
    }


    /**
     * 装载目录
     */
    public void loadCatalog() {
        if (organizeEngine == null) {
            return;
        }
        // Once a catalog row has been stored, further calls on this model instance return without
        // sending a request.
        if (isInit) {
            return;
        }
        CommonRequest request = new CommonRequest();
        request.setSysMethod(MethodType.GET);
        request.setSysCover(CoverType.NULL);
        request.setSysPath("pmss/api/getOrganization");
        mClient.addRequest(request)
                .apply(new OnChainBack() {
                    @Override
                    public void onSuccess(String data) {
                        if (data == null) {
                            return;
                        }
                        OrganizeTable organizeTable = new OrganizeTable();
                        // A fixed id of 1, together with the delete before the insert, keeps a
                        // single catalog row that holds the raw response text.
                        organizeTable.set_id(1);
                        organizeTable.setOrganize(data);
                        organizeEngine.del();
                        // isInit is set only when the insert reports at least one row, so a failed
                        // write lets the next call try again.
                        if (organizeEngine.insert(new OrganizeTable[]{organizeTable}) > 0) {
                            isInit = true;
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // On failure isInit stays false, so the catalog is requested again on the
                        // next render.
                        isInit = false;
                    }
                });
    }
}
