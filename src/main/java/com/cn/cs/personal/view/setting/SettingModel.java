/*
 * Keeps the user's three privacy flags in a local table row and syncs them with the server. Reads
 * go through getData, which uses the stored row when exactly one exists and otherwise fetches the
 * flags, stores them and emits them. Writes go through updateTable(SettingTable), which updates
 * the row and posts the flags. A failed or refused post deletes the local rows. Each request takes
 * the employee number from the first entry of the shared user's employee list, so that list must
 * not be empty.
 */
package com.cn.cs.personal.view.setting;

import android.app.Application;

import com.cn.cs.common.db.engine.SettingEngine;
import com.cn.cs.common.db.table.SettingTable;
import com.cn.cs.common.http.config.CoverType;
import com.cn.cs.common.http.config.MethodType;
import com.cn.cs.common.http.connector.OnChainBack;
import com.cn.cs.common.http.progress.RxHttpClient;
import com.cn.cs.common.http.request.CommonRequest;
import com.cn.cs.common.shared.SharedProxy;
import com.cn.cs.common.shared.UserShared;
import com.cn.cs.common.utils.JsonUtils;
import com.cn.cs.personal.dto.SettingResponseDto;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class SettingModel {

  private SettingEngine settingEngine;
  RxHttpClient mClient;

  /**
   * Both collaborators come from getInstance, so this model shares them with other callers.
   */
  public SettingModel(Application application){
    settingEngine = SettingEngine.getInstance(application);
    mClient = RxHttpClient.getInstance();
  }

  /**
   * Deletes the local setting rows and then, for each value the delete emits, inserts a row with
   * all three flags on for the first employee; errors are ignored.
   */
  public void test(){
    clear().subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<Integer>() {
          @Override
          public void onSubscribe(@NonNull Disposable d) {

          }

          @Override
          public void onNext(@NonNull Integer integer) {

            SettingTable settingTable = new SettingTable();
            settingTable.setEmpNo(SharedProxy.userShared.getEmployeeList().get(0).getEmpNo());
            settingTable.setOnEmp(true);
            settingTable.setOnPhone(true);
            settingTable.setOnQrCode(true);
            settingEngine.insert(settingTable);
          }

          @Override
          public void onError(@NonNull Throwable e) {

          }

          @Override
          public void onComplete() {

          }
        });
  }

  public Observable<Integer> clear(){
    return settingEngine.delete();
  }

  /**
   * Writes the local row first, then posts without waiting. A failed or refused post drops the
   * local row, so the next load reads the server's flags again.
   */
  public void updateTable(SettingTable settingTable){
    settingEngine.update(settingTable);
    putToNetWork(settingTable);
  }

  public Observable<SettingTable> updateTable(){
    return selectFromDataBase().map((settingTables) -> {
      SettingTable settingTable = new SettingTable();
      // Exactly one row is used as it is; zero or several rows give a new row with every flag on,
      // which updateOP then overwrites from the switches.
      if (settingTables.size() == 1){
        settingTable = settingTables.get(0);
      } else {
        for (SettingTable table: settingTables){

        }
        settingTable = new SettingTable();
        settingTable.setOnPhone(true);
        settingTable.setOnEmp(true);
        settingTable.setOnQrCode(true);
      }
      return settingTable;
    });
  }

  public Observable<SettingTable> getData(){
    return selectFromDataBase()
        .flatMap((settingTables) -> {
          // Zero or several local rows both lead to the network fetch, for example after
          // putToNetWork's onFail has emptied the table.
          if (settingTables.size() == 1){
            return Observable.just(settingTables.get(0));
          }
          return getDataFromNetWork();
        });
  }

  public Observable<List<SettingTable>> selectFromDataBase(){
    return settingEngine.select();
  }

  /**
   * Emits one row built from the server's reply and also inserts it locally, so the next getData
   * finds exactly one row.
   */
  public Observable<SettingTable> getDataFromNetWork(){
    UserShared userShared = SharedProxy.userShared;
    CommonRequest request = new CommonRequest();
    request.setSysMethod(MethodType.GET);
    request.setSysCover(CoverType.QUERY);
    request.setSysPath("pmss/api/getPrivacy");
    // GET with the employee number as a query parameter.
    request.putQueryParameter("empNo", userShared.getEmployeeList().get(0).getEmpNo());
    return mClient.addRequest(request)
        .apply()
        .map((result) -> JsonUtils.getInstance().toObject(result, SettingResponseDto.class))
        .map((settingResponseDto) -> {
          // A non-zero errcode becomes an error carrying errmsg, so nothing is stored and the
          // subscriber's onError runs.
          if (settingResponseDto.getErrcode() != 0){
            throw new Throwable(settingResponseDto.getErrmsg());
          } else {
            return settingResponseDto.getData();
          }
        })
        .map(settingResponseDto -> {
          SettingTable settingTable= new SettingTable();
          // Any non-zero value counts as on: 0 gives false, while 1 or 2 give true.
          settingTable.setOnPhone((settingResponseDto.getOnPhone() == 0) ? false : true);
          settingTable.setOnEmp((settingResponseDto.getOnEmp() == 0) ? false : true);
          settingTable.setOnQrCode((settingResponseDto.getOnQrCode() == 0) ? false : true);
          settingTable.setEmpNo(settingResponseDto.getEmpNo());
          Integer integer = settingEngine.insert(settingTable);
          return (integer == 1) ? settingTable : null;
        });
  }

  public void putToNetWork(SettingTable settingTable){
    UserShared userShared = SharedProxy.userShared;
    CommonRequest request = new CommonRequest();
    request.setSysMethod(MethodType.POST);
    request.setSysPath("pmss/api/setPrivacy");
    request.setSysCover(CoverType.BODY);
    // The flags go out as integers, 1 for true and 0 for false, which getDataFromNetWork reads
    // back the same way.
    request.putBodyParameter("empNo", userShared.getEmployeeList().get(0).getEmpNo());
    request.putBodyParameter("onEmp", settingTable.getOnEmp() ? 1 : 0);
    request.putBodyParameter("onQrCode", settingTable.getOnQrCode() ? 1 : 0);
    request.putBodyParameter("onPhone", settingTable.getOnPhone() ? 1 : 0);
    mClient.addRequest(request)
        .apply(new OnChainBack() {
          @Override
          public void onSuccess(String data) {
            // A refusal leaves the server's flags as they were, as a failed request does.
            if (JsonUtils.getInstance().toObject(data, SettingResponseDto.class).getErrcode() != 0) {
              // Calling onFail reuses its cleanup, passing -1 and the raw reply.
              onFail(-1, data);
            }
          }

          @Override
          public void onFail(int errorCode, String errorMsg) {
            // subscribeOn(io) keeps the database delete off the callback's thread; the count and
            // any error are discarded.
            settingEngine.delete().subscribeOn(Schedulers.io()).subscribe();
          }
        });
  }
}
