/*
 * Backs the portal desktop screen by loading banners, to-do counts, common links, regular apps and
 * services through DesktopModel, and exposing them as observable fields and lists for data
 * binding. Each loader runs its RxJava chain on the IO scheduler and handles the result on the
 * main thread. There it subscribes to a database LiveData tied to the stored LifecycleOwner and
 * clears and refills the matching list on every emission. Click listeners build a web address from
 * the first employee record and the current language, then push the shared web fragment route.
 * qrCodeProcessor sends scanned text to that web page, to a dialog or to an external app.
 */
package com.cn.cs.portal.view.desktop;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupMenu;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.lifecycle.LifecycleOwner;

import com.cn.cs.base.meta.StateViewModel;
import com.cn.cs.common.db.table.BannerTable;
import com.cn.cs.common.db.table.LinkTable;
import com.cn.cs.common.db.table.RegularTable;
import com.cn.cs.common.db.table.ServerTable;
import com.cn.cs.common.router.RouterControl;
import com.cn.cs.common.router.RouterManager;
import com.cn.cs.common.shared.SharedProxy;
import com.cn.cs.common.shared.UserShared;
import com.cn.cs.common.utils.ImageUtils;
import com.cn.cs.common.utils.JsonUtils;
import com.cn.cs.common.utils.LangUtils;
import com.cn.cs.common.utils.LoggerUtils;
import com.cn.cs.common.utils.PermissionUtils;
import com.cn.cs.common.utils.QRCodeUtils;
import com.cn.cs.common.utils.RegularUtils;
import com.cn.cs.portal.R;
import com.cn.cs.portal.dto.ScanJsonDto;
import com.cn.cs.portal.dto.ToDoDataDto;
import com.cn.cs.portal.dto.ToDoResponseDto;
import com.cn.cs.ui.listener.OnSimpleNavListener;
import com.cn.cs.ui.util.WarnUtils;
import com.cn.cs.ui.view.feedback.PassDialog;
import com.cn.cs.ui.view.feedback.TipsDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.UnknownHostException;

public class DesktopViewModel extends StateViewModel {

    /**
     * Supplies the Context for warnings, dialogs and activity starts, so those paths depend on the
     * fragment still being attached.
     */
    private DesktopFragment mFragment;
    private final DesktopModel model;
    /**
     * Owner for every LiveData observer added here, so the list refills stop when this owner's
     * lifecycle ends.
     */
    private final LifecycleOwner mLifecycleOwner;

    /**
     * Counters start at 0 and change only after a to-do reply with errcode 0.
     */
    public ObservableField<Integer> pendingNum = new ObservableField<>(0);
    public ObservableField<Integer> doneNum = new ObservableField<>(0);
    public ObservableField<Integer> initiatedNum = new ObservableField<>(0);

    /**
     * Bound lists that are rebuilt from scratch on each database emission, never appended across
     * emissions.
     */
    public ObservableList<BannerTable> carouses = new ObservableArrayList<>();
    public ObservableList<LinkTable> links = new ObservableArrayList<>();
    public ObservableList<RegularTable> regulars = new ObservableArrayList<>();
    public ObservableList<ServerTable> servers = new ObservableArrayList<>();

    /**
     * Package-private, so instances are created from inside this package; the model gets the
     * application's base context, not the fragment's.
     */
    DesktopViewModel(Application application, LifecycleOwner lifecycleOwner,DesktopFragment fragment) {
        super(application);
        this.mLifecycleOwner = lifecycleOwner;
        this.model = new DesktopModel(application.getBaseContext());
        this.mFragment = fragment;
    }

    public LifecycleOwner getLifecycle() {
        return mLifecycleOwner;
    }


    //region 轮播图

    /**
     * 单一线程轮播数据
     */
    protected void loadBanners() {
        // The local banner read only starts the chain: its rows are discarded and flatMap always
        // continues to the server refresh, whose Boolean decides whether the database is observed.
        model.singleBannersFromDatabase()
                .flatMap(bannerTables -> model.refreshBannersFromServerByReply())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        LoggerUtils.log(LoggerUtils.Type.DEBUG, "更新轮播图");
                    }

                    @Override
                    public void onNext(@NonNull Boolean result) {
                        // A false reply leaves carouses untouched, so the banners already shown
                        // stay on screen.
                        if (result) {
                            model.loadBannersFromDatabase().observe(mLifecycleOwner, list -> {
                                // Clearing first and checking contains drops entries equal to one
                                // already added in the same emission; for example rows A, B, A
                                // become A, B.
                                carouses.clear();
                                for (BannerTable item : list) {
                                    if (!carouses.contains(item)) {
                                        carouses.add(item);
                                    }
                                }
                            });

                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // An error whose message equals the cache marker is ignored. Otherwise
                        // only an exact UnknownHostException, not a subclass, because getClass is
                        // compared with ==, shows the unknown-host warning.
                        if (!"had cache data".equals(e.getMessage())) {
                            if (e.getClass() == UnknownHostException.class) {
                                WarnUtils.getInstance().showWarn(WarnUtils.WarnType.UNKNOWHOST, mFragment.getContext(), "");
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
    //endregion

    //region 待办加载

    protected void refreshToDo() {
        model.refreshToDoFromServe()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ToDoResponseDto>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                LoggerUtils.log(LoggerUtils.Type.DEBUG, "更新待办数据");
            }

            @Override
            public void onNext(@NonNull ToDoResponseDto toDoItems) {
                // Only errcode 0 copies the three counts; any other code keeps the previous
                // values.
                if (toDoItems.getErrcode() == 0) {
                    ToDoDataDto data = toDoItems.getData();
                    pendingNum.set(data.getPendIngCount());
                    doneNum.set(data.getProcessedCount());
                    initiatedNum.set(data.getPersonalCount());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        });
    }
    //endregion

    //region 常用链接加载

    /**
     * 常用链接
     */
    protected void loadLinks() {
        // A non-empty local link table short-circuits to true with no network call. With 0 rows
        // the remote refresh runs and its Boolean decides whether the list is loaded.
        model.singleLinksFromDatabase().flatMap(linkTables -> {
            if (linkTables.size() > 0) {
                return Observable.just(true);
            } else {
                return model.refreshLinksFromReset();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {


                    }

                    @Override
                    public void onNext(@NonNull Boolean aBoolean) {
                        if (aBoolean) {
                            model.loadLinksFromDatabase().observe(mLifecycleOwner, list -> {
                                links.clear();
                                for (LinkTable item : list) {
                                    if (!links.contains(item)) {
                                        // Each unique link is handed to model.setLinks before it
                                        // joins the bound list.
                                        model.setLinks(item);
                                        links.add(item);
                                    }
                                }
                            });

                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {


                    }
                });

    }
    //endregion

    //region 常用应用加载

    /**
     * 常用应用
     */
    protected void loadRegulars() {
        // Reads the database only; the network update is done separately by refreshRegulars.
        model.loadRegularsFromDatabase().observe(mLifecycleOwner, regularTables -> {
            regulars.clear();
            // Sorts the emitted list in place, ascending by getSort. List.sort is stable, so equal
            // keys keep their database order; for example sorts 3, 1, 2 become 1, 2, 3.
            regularTables.sort((oj,ok)->{
                if(oj.getSort()>ok.getSort()){
                    return 1;
                }
                if(oj.getSort()<ok.getSort()){
                    return -1;
                }
                return 0;
            });
            for (RegularTable item : regularTables) {
                // Duplicates by equals are dropped after sorting, so the first of equal items in
                // sorted order is kept.
                if (!regulars.contains(item)) {
                    regulars.add(item);
                }
            }

        });
    }

    /**
     * 更新数据库常用应用
     */
    protected void refreshRegulars() {
        // Never touches regulars directly; the result is only logged, and the bound list changes
        // only through the observer set up in loadRegulars.
        model.refreshRegularsFromServeByReply()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        LoggerUtils.log(LoggerUtils.Type.DEBUG, "更新常用应用");
                    }

                    @Override
                    public void onNext(@NonNull Boolean aBoolean) {
                        LoggerUtils.log(LoggerUtils.Type.DEBUG, "更新常用应用 -- " + aBoolean);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    //endregion

    //region 常用服务加载
    /**
     * 常用服务
     */
    protected void loadServers() {
        // Mirrors loadLinks: existing server rows skip the remote refresh, an empty table triggers
        // refreshServersFromReset.
        model.singleServersFromDatabase().flatMap(serverTables -> {
            if (serverTables.size() > 0) {
                return Observable.just(true);
            } else {
                return model.refreshServersFromReset();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {


                    }

                    @Override
                    public void onNext(@NonNull Boolean aBoolean) {
                        if (aBoolean) {
                            model.loadServersFromDatabase().observe(mLifecycleOwner, list -> {
                                servers.clear();
                                for (ServerTable item : list) {
                                    if (!servers.contains(item)) {
                                        // Each unique server row is handed to model.setServerTable
                                        // before it joins the bound list.
                                        model.setServerTable(item);
                                        servers.add(item);
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
    //endregion

    //region 导航栏事件

    public OnSimpleNavListener navClick = new OnSimpleNavListener() {
        @Override
        public void onCloseClick(View v) {
        }

        // Returning true reports the back click as handled, and nothing else is done here.
        @Override
        public boolean onBackClick(View v) {
            return true;
        }

        @Override
        public void onActionClick(View v) {
            // The menu is anchored to the tapped action view and built fresh on every tap.
            PopupMenu popupMenu = new PopupMenu(v.getContext(), v);
            // One res folder serves every module, so the desktop's menu is portal_extra.
            popupMenu.inflate(R.menu.portal_extra);
            popupMenu.setOnMenuItemClickListener(item -> {
                int id = item.getItemId();
                if (id == R.id.desktop_menu_share) {
                    // Generates a QR bitmap for the download page, then previews the bundled
                    // download drawable taken from the application.
                    QRCodeUtils.createQRCodeBitmap("https://share.portal.example/Unite/App/download/index.html");
                    ImageUtils.preview(v,mFragment, DesktopViewModel.this.getApplication().getDrawable(R.drawable.png_qrcode_download));
                    return true;
                } else if (id == R.id.desktop_menu_scan) {
                    // A detached fragment has no activity; the click is still reported as consumed
                    // but no scan starts.
                    if(mFragment.getActivity()==null){
                        return true;
                    }
                    // Request code 0 is what the scan result handler must match.
                    PermissionUtils.requestToScan(mFragment.getActivity(), 0);
                    return true;
                }
                // Returning false for any other item leaves it to the menu's default handling.
                return false;
            });
            popupMenu.show();
        }

        @Override
        public void onRightCloseClick(View v) {

        }
    };
    //endregion

    //region 跳转待办

    public View.OnClickListener pendingClick = view -> {
        String employeeNum = SharedProxy.userShared.getEmployeeList().get(0).getEmpNo();
        String pendingParam = "&type=PENDING&lang=" + LangUtils.getInstance().getLanguage();
        String pendingUrl = "https://apps.portal.example/application/todo/index.html#/tab_page?workNum=";
        Bundle bundle = new Bundle();
        bundle.putString("url", pendingUrl + employeeNum + pendingParam);
        RouterControl ctl = new RouterControl(bundle);
        RouterManager.getInstance().pushFragment("/web/fragment/", ctl);
    };

    /**
     * Same as pendingClick but with type DEAL; the base address is identical despite the
     * pendingUrl name.
     */
    public View.OnClickListener dealClick = view -> {
        String employeeNum = SharedProxy.userShared.getEmployeeList().get(0).getEmpNo();
        String doneParam = "&type=DEAL&lang=" + LangUtils.getInstance().getLanguage();
        String pendingUrl = "https://apps.portal.example/application/todo/index.html#/tab_page?workNum=";
        Bundle bundle = new Bundle();
        bundle.putString("url", pendingUrl + employeeNum + doneParam);
        RouterControl ctl = new RouterControl(bundle);
        RouterManager.getInstance().pushFragment("/web/fragment/", ctl);
    };

    /**
     * Same as pendingClick but with type INITIATED.
     */
    public View.OnClickListener initiatedClick = view -> {
        String employeeNum = SharedProxy.userShared.getEmployeeList().get(0).getEmpNo();
        String initiatedParam = "&type=INITIATED&lang=" + LangUtils.getInstance().getLanguage();
        String pendingUrl = "https://apps.portal.example/application/todo/index.html#/tab_page?workNum=";
        Bundle bundle = new Bundle();
        bundle.putString("url", pendingUrl + employeeNum + initiatedParam);
        RouterControl ctl = new RouterControl(bundle);
        RouterManager.getInstance().pushFragment("/web/fragment/", ctl);
    };
    //endregion

    //region 扫码页面传回逻辑
    /**
     * 扫码回调
     */
    public void qrCodeProcessor(String dataStr) {
        // The checks run in a fixed order: a URL opens the web page, text passing funCheckSimple
        // opens a PassDialog, and anything else is treated as JSON. Reordering them would change
        // which branch wins for text matching more than one check.
        Context context = mFragment.getContext();
        if (RegularUtils.funCheckURL(dataStr)) {
            Bundle bundle = new Bundle();
            bundle.putString("url", dataStr);
            RouterControl ctl = new RouterControl(bundle);
            RouterManager.getInstance().pushFragment("/web/fragment/", ctl);
        } else if (RegularUtils.funCheckSimple(dataStr)) {
            PassDialog dialog = new PassDialog(context);
            dialog.setAlterContent(dataStr).show();
        } else {
            // Reached only when neither regex check matches, so the text is parsed as a
            // ScanJsonDto.
            ScanJsonDto dto = JsonUtils.getInstance().toObject(dataStr, ScanJsonDto.class);
            // The tag must equal the app marker exactly; any other tag or a missing tag shows the
            // raw text in a TipsDialog.
            if (dto.getTag() != null && "cs.cn.com.app".equals((dto.getTag()))) {
                // With launch set, the DTO's url is opened through ACTION_VIEW by whichever app
                // handles it, rather than in the internal web fragment.
                if (dto.isLaunch()) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(dto.getUrl()));
                    context.startActivity(intent);
                } else {
                    // Appends verifyName and verifyId from the first employee with a leading
                    // ampersand, so the scanned url must already contain a query. For example a
                    // url ending ?a=1 becomes ?a=1&verifyName=NAME&verifyId=E01.
                    String identValue = dto.getUrl()
                            + "&verifyName=" + SharedProxy.userShared.getEmployeeList().get(0).getEmpName()
                            + "&verifyId=" + SharedProxy.userShared.getEmployeeList().get(0).getEmpNo();
                    Bundle bundle = new Bundle();
                    bundle.putString("url", identValue);
                    RouterControl ctl = new RouterControl(bundle);
                    RouterManager.getInstance().pushFragment("/web/fragment/", ctl);
                }

            } else {
                // Unrecognised JSON is shown verbatim rather than rejected silently.
                TipsDialog dialog = new TipsDialog(context);
                dialog.setAlterContent(dataStr).show();
            }
        }
    }

    //endregion
}
