/*
 * Backs the business page with observable fields for name, employee number, mobile, company, cache
 * size and QR visibility, plus click handlers for logout, avatar, QR code, the app-bar menu and
 * cache clearing. renderingUserInfo fills the fields from the shared user and loads privacy
 * settings, from the local table first and the server otherwise, to mask the mobile or hide the QR
 * code. It also starts the catalog load. Database and network work run on the io scheduler and
 * results are applied on the main thread.
 */
package com.cn.cs.personal.view.business;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupMenu;

import androidx.databinding.ObservableField;

import com.cn.cs.base.meta.StateViewModel;
import com.cn.cs.common.db.engine.BannerEngine;
import com.cn.cs.common.db.engine.BrickEngine;
import com.cn.cs.common.db.engine.ChatEngine;
import com.cn.cs.common.db.engine.InboxEngine;
import com.cn.cs.common.db.engine.RegularEngine;
import com.cn.cs.common.db.engine.SettingEngine;
import com.cn.cs.common.db.engine.UserEngine;
import com.cn.cs.common.db.table.SettingTable;
import com.cn.cs.common.enums.PrefsEnum;
import com.cn.cs.common.http.config.CoverType;
import com.cn.cs.common.http.config.MethodType;
import com.cn.cs.common.http.request.CommonRequest;
import com.cn.cs.common.http.request.NetworkUtil;
import com.cn.cs.common.router.RouterControl;
import com.cn.cs.common.router.RouterManager;
import com.cn.cs.common.shared.SharedProxy;
import com.cn.cs.common.shared.UserShared;
import com.cn.cs.common.utils.ImageUtils;
import com.cn.cs.common.utils.JsonUtils;
import com.cn.cs.common.utils.LoggerUtils;
import com.cn.cs.common.utils.PermissionUtils;
import com.cn.cs.common.utils.PrefsUtils;
import com.cn.cs.common.utils.QRCodeUtils;
import com.cn.cs.common.utils.StringUtils;
import com.cn.cs.personal.R;
import com.cn.cs.personal.dto.SettingResponseDto;
import com.cn.cs.ui.listener.OnSimpleClickListener;
import com.cn.cs.ui.listener.OnSimpleNavListener;
import com.cn.cs.ui.util.WarnUtils;
import com.cn.cs.ui.view.feedback.AlertDialog;
import com.cn.cs.ui.view.feedback.PassDialog;
import com.cn.cs.ui.view.feedback.TipsDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.text.DecimalFormat;
import java.util.List;

/**
 * Text fields show " - ", cache shows "0" and the QR code is visible until renderingUserInfo and
 * calculateCache overwrite them; qrCodeCreator reads whatever the fields hold at click time.
 */
public class BusinessViewModel extends StateViewModel {
    /**
     * 用户姓名
     */
    public ObservableField<String> userName = new ObservableField<>(" - ");

    /***
     * 员工号
     */
    public ObservableField<String> userCode = new ObservableField<>(" - ");
    /**
     * 手机号码
     */
    public ObservableField<String> mobile = new ObservableField<>(" - ");
    /**
     * 当前用户公司
     */
    public ObservableField<String> company = new ObservableField<>(" - ");
    /**
     * 缓存大小
     */
    public ObservableField<String> cache = new ObservableField<>("0");
    /**
     * 是否显示二维码
     */
    public ObservableField<Boolean> showQrCode = new ObservableField<>(true);
    /**
     * 退出登录点击事件
     */
    public View.OnClickListener quitClick = view -> new TipsDialog(view.getContext())
            .setAlterContent(R.string.personal_dialog_confirm_exit)
            .centerContent(true)
            .setPositiveButton(R.string.personal_dialog_pass_positive, view1 -> {
                // Without a network connection the warning is shown and the user stays on this
                // page, so logout goes ahead only while connected.
                if (!NetworkUtil.isNetworkConnected(this.mContext)) {
                    WarnUtils.getInstance().showWarn(WarnUtils.WarnType.UNKNOWHOST, this.mContext, "");
                    return;
                }
                RouterControl routerControl = new RouterControl();
                Bundle bundle = new Bundle();
                // exit=true and isMandatory=false are passed as route arguments to the login page,
                // which replaces this one through the router.
                bundle.putBoolean("exit", true);
                bundle.putBoolean("isMandatory",false);
                routerControl.setSendData(bundle);
                RouterManager.getInstance().replaceFragment(
                        "/login/login/",
                        routerControl
                );
            })
            .setNegativeButton(R.string.personal_dialog_cancel_negative, view1 -> {
            })
            .show();
    /**
     * 头像点击事件
     */
    public View.OnClickListener avatarClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Every user sees the same fixed remote image; the avatar is not taken from the
            // profile.
            String url = "https://portal.example/Unite/App/static/imgs/avatar.jpg";
            ImageUtils.preview(view, mFragment, url);
        }
    };
    /**
     * 二维码点击事件
     */
    public View.OnClickListener qrCodeClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // A new bitmap is generated on each click, so it reflects the current field values,
            // including a masked mobile.
            ImageUtils.preview(view, mFragment, qrCodeCreator());
        }
    };
    /**
     * 导航栏点击事件监听
     */
    public OnSimpleNavListener navClick = new OnSimpleNavListener() {
        @Override
        public void onActionClick(View view) {
            // The menu is inflated from R.menu.extra on each action click and anchored to the
            // clicked view.
            PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
            popupMenu.inflate(R.menu.extra);
            popupMenu.setOnMenuItemClickListener(menuItem -> {
                int menuItemId = menuItem.getItemId();
                if (menuItemId == R.id.business_menu_share) {
                    // Share previews a QR code of a fixed download page that does not depend on
                    // the user.
                    String src = "https://portal.example/Unite/App/download/index.html";
                    Bitmap qrCodeBitmap = QRCodeUtils.createQRCodeBitmap(src);
                    ImageUtils.preview(view, mFragment, qrCodeBitmap);
                    return true;
                } else if (menuItemId == R.id.business_menu_scan) {
                    // Both known menu items report the click as handled, even when no activity is
                    // attached and nothing happens.
                    if (mFragment.getActivity() == null) {
                        return true;
                    }
                    PermissionUtils.requestToScan(mFragment.getActivity(), 0);
                    return true;
                } else {
                    return false;
                }
            });
            popupMenu.show();
        }

        @Override
        public boolean onBackClick(View view) {
            return true;
        }

        @Override
        public void onCloseClick(View view) {

        }

        @Override
        public void onRightCloseClick(View view) {

        }
    };
    /**
     * 清空缓存确认点击事件
     */
    public OnSimpleClickListener confirmClearClick = view -> new AlertDialog(view.getContext())
            .setAlterContent(R.string.personal_dialog_clear_cache)
            .setPositiveButton(R.string.personal_dialog_continue_positive, view1 -> clearClick(view1))
            .setNegativeButton(R.string.personal_dialog_cancel_negative, view1 -> {
            })
            .show();
    private BusinessModel mModel;
    /**
     * mFragment is the host for image previews and supplies the activity for the scan permission
     * request.
     */
    private final BusinessFragment mFragment;
    /**
     * mContext is taken from the fragment at construction and is used for the network check and
     * the warnings.
     */
    private Context mContext;
    private BrickEngine brickEngine;
    private RegularEngine regularEngine;
    private InboxEngine inboxEngine;
    private ChatEngine chatEngine;
    private SettingEngine settingEngine;
    private BannerEngine bannerEngine;
    private UserEngine userEngine;

    /**
     * 构造器
     *
     * @param application 应用上下文
     * @param fragment    所属功能
     */
    public BusinessViewModel(Application application, BusinessFragment fragment) {
        super(application);
        mModel = new BusinessModel(application.getBaseContext());
        mFragment = fragment;
        mContext = fragment.getContext();
        brickEngine = BrickEngine.getInstance(application.getBaseContext());
        regularEngine = RegularEngine.getInstance(application.getBaseContext());
        inboxEngine = InboxEngine.getInstance(application.getBaseContext());
        chatEngine = ChatEngine.getInstance(application.getBaseContext());
        settingEngine = SettingEngine.getInstance(application.getBaseContext());
        bannerEngine = BannerEngine.getInstance(application.getBaseContext());
        userEngine = UserEngine.getInstance(application.getBaseContext());
    }

    public void deleteData() {
        // Tables are emptied one after another: each flatMap starts the next delete only after the
        // previous one emits, and the chain ends with the user table.
        brickEngine.delete()
                .flatMap(integer -> regularEngine.delete())
                .flatMap(integer -> bannerEngine.delete())
                .flatMap(integer -> inboxEngine.delete())
                .flatMap(integer -> chatEngine.delete())
                .flatMap(integer -> settingEngine.delete())
                .flatMap(integer -> bannerEngine.delete())
                .flatMap(integer -> {
                    return userEngine.delete();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        // Runs for each count that the final user delete emits, blanking the
                        // inbox, agent and workspace preference entries.
                        PrefsUtils.getInstance().put(PrefsEnum.INBOX,"");
                        PrefsUtils.getInstance().put(PrefsEnum.AGENT,"");
                        PrefsUtils.getInstance().put(PrefsEnum.WORKSPACE,"");
                    }

                    // Errors are swallowed: a failed delete stops the chain, so the preferences
                    // are left as they were and there is no navigation to login.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Login replaces this page only after the whole delete chain completes.
                        RouterManager.getInstance().replaceFragment("/login/login/");
                    }
                });
    }

    /**
     * 刷新用户信息
     */
    public void refreshUserData() {
        // The request and the UserShared update run on the io scheduler; only rendering happens on
        // the main thread.
        mModel.refreshUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LoggerUtils.log(LoggerUtils.Type.DEBUG, "更新用户数据");
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // renderingUserInfo reads SharedProxy again, which refreshUserInfo has
                        // just replaced, so the emitted boolean itself is not used.
                        renderingUserInfo();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only an exact UnknownHostException shows the warning; server errcode
                        // failures and other errors are dropped without feedback.
                        if (e.getClass() == UnknownHostException.class) {
                            WarnUtils.getInstance().showWarn(WarnUtils.WarnType.UNKNOWHOST, mContext, "");
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 清空缓存点击事件
     *
     * @param view 容器
     */
    public void clearClick(View view) {
        // Only the brick, regular, inbox and chat tables are cleared, the same four that
        // calculateCache sizes; settings, banners and the user are kept.
        brickEngine.delete()
                .flatMap(integer -> regularEngine.delete())
                .flatMap(integer -> inboxEngine.delete())
                .flatMap(integer -> chatEngine.delete())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Integer integer) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // The success dialog's button recomputes the cache figure, so the
                        // displayed size changes only after the user confirms.
                        new PassDialog(view.getContext())
                                .setPassPositiveButton(dryView -> calculateCache())
                                .setAlterContent(R.string.personal_line_clear_pass)
                                .show();
                    }
                });
    }

    /**
     * 生成二维码
     *
     * @return 二维码
     */
    public Bitmap qrCodeCreator() {
        // Builds a MECARD payload from the current fields. For example, name A, company B and
        // mobile 123 give MECARD:N:A;ORG:B;TEL:123;. Before rendering the " - " placeholders are
        // encoded, and a masked mobile is encoded in its masked form.
        return QRCodeUtils.createQRCodeBitmap("MECARD:N:" + userName.get() + ";ORG:" + company.get() + ";TEL:" + mobile.get() + ";");
    }

    /**
     * 计算缓存大小
     */
    public void calculateCache() {
        // The size is estimated as the byte length of each table list's toString text in the
        // platform default charset, summed table by table through nested flatMaps; it is not the
        // size on disk.
        brickEngine.select()
                .map(bricks -> bricks.toString().getBytes().length)
                .flatMap(bricksSize -> regularEngine.select().map(regulars -> bricksSize + regulars.toString().getBytes().length))
                .flatMap(integer -> inboxEngine.select().map(inboxTables -> integer + inboxTables.toString().getBytes().length))
                .flatMap(integer -> chatEngine.select().map(chatTables -> integer + chatTables.toString().getBytes().length))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LoggerUtils.log(LoggerUtils.Type.DEBUG, "计算缓存");
                    }

                    @Override
                    public void onNext(Integer integer) {
                        // Divides the summed bytes by 1024 and keeps two decimals. For example,
                        // 2048 bytes show as "2.00".
                        Float size = (float) integer / 1024;
                        DecimalFormat decimalFormat = new DecimalFormat("0.00");
                        cache.set(decimalFormat.format(size));
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * 渲染用户数据
     */
    public void renderingUserInfo() {
        UserShared userShared = SharedProxy.userShared;
        // These three guards leave the fields untouched when there is no user, no employee list or
        // an empty list.
        if (userShared == null) {
            return;
        }
        if (userShared.getEmployeeList() == null) {
            return;
        }
        if (userShared.getEmployeeList().size() <= 0) {
            return;
        }
        // Only the first employee is shown. hidePrivacyData finishes asynchronously, so the
        // company and the catalog request are set before the employee number and mobile arrive.
        userName.set(userShared.getEmployeeList().get(0).getEmpName());
        hidePrivacyData();
        company.set(userShared.getEmployeeList().get(0).getCorpName());
        loadCatalog();
    }

    /**
     * 处理隐私数据
     */
    public void hidePrivacyData() {
        // Requires SharedProxy.userShared to hold at least one employee, because onNext and the
        // network path read the first employee without checks; the MODIFY_PRIVACY event calls this
        // method directly, not through renderingUserInfo.
        getData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SettingTable>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SettingTable setting) {
                        UserShared userShared = SharedProxy.userShared;
                        userCode.set(userShared.getEmployeeList().get(0).getEmpNo());
                        // onPhone true masks the mobile through StringUtils and onQrCode true
                        // hides the QR code; false shows the full number and the code.
                        if (setting.getOnPhone()){
                            mobile.set(StringUtils.hideData(userShared.getMobile(), StringUtils.HideType.PHONE_NUM));
                        }else {
                            mobile.set(userShared.getMobile());
                        }

                        if (setting.getOnQrCode()){
                            showQrCode.set(false);
                        }else {
                            showQrCode.set(true);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        LoggerUtils.log(LoggerUtils.Type.DEBUG, "加载隐私设置失败: " + e);
                        // instanceof here also matches subclasses, unlike the exact class check in
                        // refreshUserData.
                        if (e instanceof UnknownHostException) {
                            WarnUtils.getInstance().showWarn(WarnUtils.WarnType.UNKNOWHOST, mContext, "");
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * 装载目录
     */
    private void loadCatalog() {
        // The model itself skips the request once a catalog has been stored.
        mModel.loadCatalog();
    }

    /**
     * 获取数据
     *
     * @return 隐私设置数据
     */
    public Observable<SettingTable> getData() {
        return selectFromDataBase()
                .flatMap(settings -> {
                    // Exactly one stored row is used as it is; any other count, including none
                    // after deleteData, falls back to the server, which stores the result for
                    // later calls.
                    if (settings.size() == 1) {
                        return Observable.just(settings.get(0));
                    } else {
                        return getDataFromNetWork();
                    }
                });
    }

    /**
     * 查询数据库
     *
     * @return 设置信息
     */
    public Observable<List<SettingTable>> selectFromDataBase() {
        // Returns every row of the settings table; getData decides what to do from the row count.
        return settingEngine.select();
    }

    /**
     * 从网络加载数据
     *
     * @return 隐私设置
     */
    public Observable<SettingTable> getDataFromNetWork() {
        UserShared userShared = SharedProxy.userShared;
        CommonRequest request = new CommonRequest();
        request.setSysMethod(MethodType.GET);
        request.setSysCover(CoverType.QUERY);
        request.setSysPath("pmss/api/getPrivacy");
        // The query uses the first employee's number, the same employee the page displays.
        request.putQueryParameter("empNo", userShared.getEmployeeList().get(0).getEmpNo());
        // Reuses the model's client, so this request goes through the same RxHttpClient instance
        // as the profile request.
        return mModel.mClient
                .addRequest(request)
                .apply()
                .map(s -> JsonUtils.getInstance().toObject(s, SettingResponseDto.class))
                .map(settingResponseDto -> {
                    if (settingResponseDto.getErrcode() != 0) {
                        throw new Throwable(settingResponseDto.getErrmsg());
                    }
                    return settingResponseDto.getData();
                })
                .map(settingResponseDto -> {
                    SettingTable setting = new SettingTable();
                    // Server flags are integers and any non-zero value becomes true; for example 2
                    // and 1 both turn masking on.
                    setting.setOnPhone(settingResponseDto.getOnPhone() != 0);
                    setting.setOnEmp(settingResponseDto.getOnEmp() != 0);
                    setting.setOnQrCode(settingResponseDto.getOnQrCode() != 0);
                    setting.setEmpNo(settingResponseDto.getEmpNo());
                    // The insert runs on the subscribing thread, the io scheduler in
                    // hidePrivacyData. When it does not report exactly one row the mapper returns
                    // null, which RxJava delivers to onError instead of as an item.
                    if (settingEngine.insert(new SettingTable[]{setting}) == 1) {
                        return setting;
                    }
                    return null;
                });
    }
}
