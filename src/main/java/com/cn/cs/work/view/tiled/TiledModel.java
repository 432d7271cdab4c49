/*
 * Fetches the workspace menus and the user's regular menus from the server, mirrors them into two
 * local tables, and posts the user's chosen regulars back. Each refresh chain parses the raw reply
 * and compares it with the last reply kept in preferences, so unchanged data is skipped. It then
 * deletes the old rows, inserts the new ones and emits whether the insert added rows. Reads come
 * either as LiveData or as Observables from the same engines. Only the silent refresh picks a
 * scheduler, subscribing on the io pool.
 */
package com.cn.cs.work.view.tiled;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.cn.cs.common.db.engine.BrickEngine;
import com.cn.cs.common.db.engine.RegularEngine;
import com.cn.cs.common.db.table.BrickTable;
import com.cn.cs.common.db.table.RegularTable;
import com.cn.cs.common.enums.PrefsEnum;
import com.cn.cs.common.http.config.CoverType;
import com.cn.cs.common.http.config.MethodType;
import com.cn.cs.common.http.progress.RxHttpClient;
import com.cn.cs.common.http.request.CommonRequest;
import com.cn.cs.common.shared.SharedProxy;
import com.cn.cs.common.utils.JsonUtils;
import com.cn.cs.common.utils.PrefsUtils;
import com.cn.cs.work.bean.AppItemBean;
import com.cn.cs.work.dto.MenuDataDto;
import com.cn.cs.work.dto.MenuGroupDto;
import com.cn.cs.work.dto.MenuItemDto;
import com.cn.cs.work.dto.MenuResponseDto;
import com.cn.cs.work.dto.RegularResponseDto;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TiledModel {

    private final RxHttpClient client = RxHttpClient.getInstance();
    private final RegularEngine regularEngine;
    private final BrickEngine brickEngine;

    /**
     * Package-private, so only this package constructs it; both engines come from the given
     * context.
     */
    TiledModel(Context ctx) {
        regularEngine = RegularEngine.getInstance(ctx);
        brickEngine = BrickEngine.getInstance(ctx);
    }

    /**
     * 查询LiveData类型的regulars列表
     *
     * @return LiveData类型List-RegularTable
     */
    public LiveData<List<RegularTable>> liveRegularsFromDatabase() {
        return regularEngine.liveSelect();
    }

    /**
     * 查询LiveData类型的bricks列表
     *
     * @return LiveData类型List-BrickTable
     */
    public LiveData<List<BrickTable>> liveBricksFromDatabase() {
        return brickEngine.liveSelect();
    }

    /**
     * 查询Observable类型的regulars列表
     *
     * @return Observable类型List-RegularTable
     */
    public Observable<List<RegularTable>> singleRegularsFromDatabase() {
        return regularEngine.select();
    }

    /**
     * 查询Observable类型的bricks列表
     *
     * @return Observable类型List-BrickTable
     */
    public Observable<List<BrickTable>> singleBricksFromDatabase() {
        return brickEngine.select();
    }

    /**
     * 静默从服务端刷新进入工作台的菜单，单独独立
     */
    public void refreshBricksFromServerBySilent() {
        // Fire-and-forget: the empty observer drops every result and error, including the
        // had-cache-data error for an unchanged reply.
        refreshBricksFromServerByReply(false).subscribeOn(Schedulers.io()).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Boolean aBoolean) {

            }
        });
    }

    /**
     * 从服务端刷新进入工作台的菜单
     */
    public Observable<Boolean> refreshBricksFromServerByReply(Boolean isRemove) {

        // Passing true for isRemove bypasses the unchanged-reply check, while false behaves like
        // refreshBricksFromServerByReply().
        return refreshBrick(isRemove);
    }

    /**
     * 从服务端获取快捷菜单列表
     *
     * @return 请求结果true/false
     */
    public Observable<Boolean> refreshRegularsFromServeByReply() {
        CommonRequest request = new CommonRequest();
        request.setSysMethod(MethodType.GET);
        request.setSysCover(CoverType.QUERY);
        request.setSysPath("pmss/rest/sysMenuPo/selectHomeMenu");
        // Requires at least one employee in the shared user data; the first one's number is sent.
        request.putQueryParameter("userId", SharedProxy.userShared.getEmployeeList().get(0).getEmpNo());

        return client.addRequest(request).apply()
                .map(result -> {
                    //增加 Agent 防止数据请求重复
                    String agent = PrefsUtils.getInstance().getString(PrefsEnum.AGENT, "");
                    // A reply equal to the stored one becomes a synthetic errcode 1, meaning
                    // unchanged; any other reply is stored before parsing.
                    if (Objects.equals(agent, result)) {
                        MenuResponseDto response = new MenuResponseDto();
                        response.setErrcode(1);
                        return response;
                    }
                    PrefsUtils.getInstance().put(PrefsEnum.AGENT, result);
                    return JsonUtils.getInstance().toObject(result, MenuResponseDto.class);
                })
                .flatMap(responseDto -> {
                    if (responseDto.getErrcode() != 0) {
                        // Code 1 skips the delete and yields an empty DTO, so the later steps
                        // insert an empty array and the table keeps its rows. Any other nonzero
                        // code becomes an error carrying errmsg.
                        if (responseDto.getErrcode() == 1) {
                            //数据未变化
                            return Observable.just(new MenuDataDto());
                        }
                        return Observable.error(new Throwable(responseDto.getErrmsg()));
                    }
                    // Rows are deleted before mapping, so a successful reply with null data still
                    // clears the table.
                    return regularEngine.delete().map(i -> responseDto.getData() != null ? responseDto.getData() : new MenuDataDto());
                })
                .map(menuDataDto -> {
                    List<RegularTable> regulars = new ArrayList<>();
                    if (menuDataDto == null) return regulars;
                    List<MenuGroupDto> menuGroupDtoList = menuDataDto.getSysMenuGroupDtoList();
                    if (menuGroupDtoList != null && menuGroupDtoList.size() > 0) {
                        for (MenuGroupDto groupDto : menuGroupDtoList) {
                            // Each child of each group becomes one row, in group order; for
                            // example, groups of 3 and 2 children give 5 rows.
                            for (MenuItemDto md : groupDto.getChildren()) {
                                RegularTable regular = new RegularTable();
                                regular.setSupIdentify(md.getMenuGroupId());
                                regular.setIdentify(md.getMenuId());
                                regular.setTitle(md.getName());
                                regular.setIconUrl(md.getIcon());
                                // Every row is stored as a WEB action pointing at the menu URL.
                                regular.setActionType("WEB");
                                regular.setAction(md.getUrl());
                                regular.setSort(md.getSort());
                                regulars.add(regular);
                            }
                        }
                    }

                    return regulars;
                })
                .map(menuItemDtos -> {
                    int size = menuItemDtos.size();
                    RegularTable[] Regular = menuItemDtos.toArray(new RegularTable[size]);
                    // True only if insert reports more than zero rows.
                    return regularEngine.insert(Regular) > 0;
                });
    }

    /**
     * 获取组合后的菜单列表，独立创建方法
     */
    public Observable<Boolean> refreshBricksFromServerByReply() {
        // Same as refreshBrick(false): a reply matching the stored one, with bricks already
        // loaded, ends in an error.
        return refreshBrick(false);
    }

    /**
     * Builds the workspace menu table from a POST keyed by employee code. Unlike the regulars
     * chain, an unchanged reply ends in an error rather than in false.
     */
    public Observable<Boolean> refreshBrick(Boolean isRemove) {
        CommonRequest request = new CommonRequest();
        request.setSysMethod(MethodType.POST);
        request.setSysCover(CoverType.BODY);
        request.setSysPath("pmss/rest/sysMenuPo/getMenuAndOthersByEmpCode");
        request.putBodyParameter("empCode", SharedProxy.userShared.getEmployeeList().get(0).getEmpNo());
        return client.addRequest(request).apply()
                .map(result -> {
                    String agent = PrefsUtils.getInstance().getString(PrefsEnum.WORKSPACE, "");
                    // LiveData.getValue returns null until a value has been set, so before then
                    // the cache check below cannot match and the reply is written again.
                    List<BrickTable> bricks = (List<BrickTable>) brickEngine.liveSelect().getValue();

                    //数据刷新
                    if (isRemove) {
                        return JsonUtils.getInstance().toObject(result, MenuResponseDto.class);
                    }
                    //增加 Agent 防止数据请求重复
                    if (Objects.equals(agent, result) && bricks != null) {
                        MenuResponseDto response = new MenuResponseDto();
                        // 10086 marks an unchanged reply while bricks are present, and the next
                        // step turns it into an error.
                        response.setErrcode(10086);
                        return response;
                    }
                    PrefsUtils.getInstance().put(PrefsEnum.WORKSPACE, result);
                    return JsonUtils.getInstance().toObject(result, MenuResponseDto.class);
                })
                .flatMap(responseDto -> {
                    if (responseDto.getErrcode() == 10086) {
                        return Observable.error(new Throwable("had cache data"));
                    }
                    if (responseDto.getErrcode() != 0) {
                        return Observable.error(new Throwable(responseDto.getErrmsg()));
                    }
                    // These checks run before the delete, so an error reply or missing data leaves
                    // the old bricks in place.
                    if (responseDto.getData() == null || responseDto.getData().getSysMenuGroupDtoList() == null) {
                        return Observable.error(new Throwable("no menu data"));
                    }
                    return brickEngine.delete().flatMap(i -> Observable.just(responseDto.getData()));
                })
                .map(MenuDataDto::getSysMenuGroupDtoList)
                .flatMap(menuGroupDtos -> {
                    int size = menuGroupDtos.size();
                    List<MenuItemDto> menuItemDtos = new ArrayList<>();
                    // Merges every group's children into one flat list, in group order.
                    for (int i = 0; i < size; i++) {
                        menuItemDtos.addAll(menuGroupDtos.get(i).getChildren());
                    }
                    return Observable.just(menuItemDtos);
                })
                .map(menuItemDtos -> {
                    List<BrickTable> bricks = new ArrayList<>();
                    for (int i = 0; i < menuItemDtos.size(); i++) {
                        MenuItemDto md = menuItemDtos.get(i);
                        BrickTable Brick = new BrickTable();
                        Brick.setIdentify(md.getMenuId());
                        Brick.setSupIdentify(md.getMenuGroupId());
                        // The group name and sort are copied onto each row, so each flat row
                        // carries its group's data.
                        Brick.setDomainName(md.getMenuGroupName());
                        Brick.setDomainSort(md.getMenuGroupSort());
                        Brick.setTitle(md.getName());
                        Brick.setIconUrl(md.getIcon());
                        Brick.setActionType("WEB");
                        Brick.setAction(md.getUrl());
                        Brick.setSort(md.getSort());
                        // Rows from the server always get a portalSort of -1.
                        Brick.setPortalSort(-1);
                        bricks.add(Brick);
                    }
                    return bricks;
                })
                .map(BrickItems -> {
                    int size = BrickItems.size();
                    BrickTable[] Bricks = BrickItems.toArray(new BrickTable[size]);
                    return brickEngine.insert(Bricks) > 0;
                });
    }

    /**
     * 更新快捷菜单，使用Rxjava的创建方法（非请求返回数据）
     *
     * @return true表示同步成功，false表示同步失败
     */
    public Observable<Boolean> updateRegularsToServe(List<AppItemBean> items) {
        // Collects the item ids in list order at subscription time.
        return Observable.create((ObservableOnSubscribe<List<String>>) e -> {
            List<String> ids = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                ids.add(items.get(i).getIdentify());
            }
            e.onNext(ids);
            e.onComplete();
        }).flatMap((Function<List<String>, Observable<String>>) ids -> {
            CommonRequest request = new CommonRequest();
            request.setSysMethod(MethodType.POST);
            request.setSysCover(CoverType.BODY);
            request.setSysPath("pmss/rest/sysMenuPo/insertHomeMenu");
            // Sends the id list together with the first employee's id and number.
            request.putBodyParameter("menuId", ids);
            request.putBodyParameter("empId", SharedProxy.userShared.getEmployeeList().get(0).getId());
            request.putBodyParameter("empNo", SharedProxy.userShared.getEmployeeList().get(0).getEmpNo());
            return client.addRequest(request).apply();
        }).map(result -> JsonUtils.getInstance().toObject(result, RegularResponseDto.class))
                .flatMap(registerDto -> {
                    // A nonzero errcode stops the chain before the delete, so local regulars stay
                    // untouched on failure.
                    if (registerDto.getErrcode() != 0) {
                        return Observable.error(new Throwable(registerDto.getErrmsg()));
                    }

                    // The delete result becomes a boolean that the next step ignores.
                    return regularEngine.delete().map(integer -> integer > 0);
                })
                .map(messageDto -> {
                    List<RegularTable> regulars = new ArrayList<>();
                    // items is read again after the reply, so it must not change while the call is
                    // pending. Each row's sort follows its list position; for example, [A, B, C]
                    // get sorts 0, 1 and 2.
                    for (int i = 0; i < items.size(); i++) {
                        AppItemBean AppItemBean = items.get(i);
                        RegularTable Regular = new RegularTable();
                        Regular.setSupIdentify(AppItemBean.getSupIdentify());
                        Regular.setIdentify(AppItemBean.getIdentify());
                        Regular.setTitle(AppItemBean.getName());
                        Regular.setIconUrl(AppItemBean.getIconUrl());
                        Regular.setDomainDesc(AppItemBean.getDomainDesc());
                        Regular.setDomainName(AppItemBean.getDomainName());
                        Regular.setActionType(AppItemBean.getActionType());
                        Regular.setAction(AppItemBean.getAction());
                        Regular.setSort(i);
                        regulars.add(Regular);
                    }
                    return regulars;
                })
                .map(RegularItems -> {
                    int size = RegularItems.size();
                    RegularTable[] Regulars = RegularItems.toArray(new RegularTable[size]);
                    // Emits true only when the insert reports added rows.
                    return regularEngine.insert(Regulars) > 0;
                });
    }
}
