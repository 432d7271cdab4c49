/*
 * Seeds the sys_brick table with built-in entries in three groups: portal links, portal apps
 * flagged isToPortal, and help-center services. Each public method runs a filtered select through
 * the shared BrickEngine, subscribed on an RxJava IO thread. Its onNext inserts that group's fixed
 * rows only when the select returns no rows. The methods return before the query runs to
 * completion, and failures are dropped by empty onError handlers. Once a group's rows are stored,
 * a later call finds them and inserts nothing.
 */
package com.cn.cs.app.init;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cn.cs.common.db.builder.QueryBuilder;
import com.cn.cs.common.db.engine.BrickEngine;
import com.cn.cs.common.db.table.BrickTable;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

/**
 * Construct it with a Context, then call any of the three seed methods. They share nothing except
 * the engine.
 */
public class DatabaseInit {

    /**
     * Every query and insert in this class goes through this one engine, taken from
     * BrickEngine.getInstance.
     */
    private final BrickEngine brickEngine;

    public DatabaseInit(Context context) {
        brickEngine = BrickEngine.getInstance(context);
    }

    /**
     * 初始化应用链接
     */
    public void initApplicationLinks() {
        // Only this seed's own rows (their icons) decide, as in initApplicationMines, so rows that
        // the other seeds insert first don't keep these links out.
        QueryBuilder builder = new QueryBuilder().selectFrom("sys_brick").where().like("iconUrl", "png_portal_links");
        // subscribeOn moves the select onto an IO scheduler thread, so the caller is not blocked.
        // The callbacks, including the insert in onNext, run on whichever thread emits.
        brickEngine.select(builder).subscribeOn(Schedulers.io()).subscribe(new Observer<List<BrickTable>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull List<BrickTable> table) {
                // Even one matching row means the links are already seeded, so none are added or
                // updated.
                if (table.size() > 0) {
                    return;
                }
                // Each link is a WEB entry whose action is its page address, with sort values 0 to
                // 3 in the order declared. Each iconUrl contains png_portal_links, which is the
                // text the select above matches on later calls.
                BrickTable hotLink1 = new BrickTable();
                hotLink1.setTitle("公司官网");
                hotLink1.setIconUrl("https://wx.company.example/Unite/App/static/icons/png_portal_links_company.png");
                hotLink1.setActionType("WEB");
                hotLink1.setAction("http://www.company.example/schi/");
                hotLink1.setSort(0);

                BrickTable hotLink2 = new BrickTable();
                hotLink2.setTitle("通知通告");
                hotLink2.setIconUrl("https://wx.company.example/Unite/App/static/icons/png_portal_links_notice.png");
                hotLink2.setActionType("WEB");
                hotLink2.setAction("https://wx.company.example/Unite/NoticeBoard/Page/index.html");
                hotLink2.setSort(1);

                BrickTable hotLink3 = new BrickTable();
                hotLink3.setTitle("实时新闻");
                hotLink3.setIconUrl("https://wx.company.example/Unite/App/static/icons/png_portal_links_news.png");
                hotLink3.setActionType("WEB");
                hotLink3.setAction("https://wx.company.example/Unite/NewsEditor/Page/index.html");
                hotLink3.setSort(2);

                BrickTable hotLink4 = new BrickTable();
                hotLink4.setTitle("行业动态");
                hotLink4.setIconUrl("https://wx.company.example/Unite/App/static/icons/png_portal_links_industry.png");
                hotLink4.setActionType("WEB");
                hotLink4.setAction("http://m.bisenet.com");
                hotLink4.setSort(3);
                // All four rows go into a single insert call, made only after the empty check.
                brickEngine.insert(hotLink1, hotLink2, hotLink3, hotLink4);
            }

            // A failed select is swallowed here: no rows are inserted and nothing is logged.
            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 初始化应用我的
     */
    public void initApplicationMines() {
        // This seed filters on isToPortal = true. So any stored row with that flag, whatever
        // inserted it, makes all seven entries below skip.
        QueryBuilder builder = new QueryBuilder().selectFrom("sys_brick").where().equal("isToPortal", true);
        brickEngine.select(builder).subscribeOn(Schedulers.io()).subscribe(new Observer<List<BrickTable>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull List<BrickTable> table) {
                // Any portal-flagged row already present means this seed is skipped as a whole.
                if (table.size() > 0) {
                    return;
                }
                // Across these seven rows, each supIdentify value always goes with one domainName:
                // 0 with 考勤管理, 1 with 行政管理 and 2 with 财务管理.
                BrickTable brickTable1 = new BrickTable();
                brickTable1.setTitle("财务在线");
                brickTable1.setIconUrl("https://wx.company.example/Unite/App/static/icons/002.png");
                brickTable1.setSupIdentify(2);
                brickTable1.setDomainName("财务管理");
                brickTable1.setActionType("WEB");
                brickTable1.setAction("https://wx.company.example/Auth/PageApp/index.html");
                // Every row sets isToPortal true, the same flag the select above checks, so once
                // this insert is stored the next call returns early.
                brickTable1.setToPortal(true);
                brickTable1.setSort(0);

                BrickTable brickTable2 = new BrickTable();
                brickTable2.setTitle("考勤补卡");
                brickTable2.setIconUrl("https://wx.company.example/Unite/App/static/icons/005.png");
                brickTable2.setSupIdentify(0);
                brickTable2.setDomainName("考勤管理");
                brickTable2.setActionType("WEB");
                brickTable2.setAction("https://wx.company.example/Unite/MissCard/Page/GD/index.html");
                brickTable2.setToPortal(true);
                brickTable2.setSort(1);

                BrickTable brickTable3 = new BrickTable();
                brickTable3.setTitle("薪资查询");
                brickTable3.setIconUrl("https://wx.company.example/Unite/App/static/icons/001.png");
                brickTable3.setSupIdentify(2);
                brickTable3.setDomainName("财务管理");
                brickTable3.setActionType("WEB");
                brickTable3.setAction("https://wx.company.example/Unite/PaySlip/Page/index.html");
                brickTable3.setToPortal(true);
                brickTable3.setSort(2);

                BrickTable brickTable4 = new BrickTable();
                brickTable4.setTitle("维修申请");
                brickTable4.setIconUrl("https://wx.company.example/Unite/App/static/icons/006.png");
                brickTable4.setSupIdentify(1);
                brickTable4.setDomainName("行政管理");
                brickTable4.setActionType("WEB");
                brickTable4.setAction("https://wx.company.example/Unite/RepairApply/Page/index.html");
                brickTable4.setToPortal(true);
                brickTable4.setSort(3);

                BrickTable brickTable5 = new BrickTable();
                brickTable5.setTitle("出差申请");
                brickTable5.setIconUrl("https://wx.company.example/Unite/App/static/icons/003.png");
                brickTable5.setSupIdentify(0);
                brickTable5.setDomainName("考勤管理");
                brickTable5.setActionType("WEB");
                brickTable5.setAction("https://wx.company.example/Unite/BusinessTrip/Page/GD/index.html");
                brickTable5.setToPortal(true);
                brickTable5.setSort(4);

                BrickTable brickTable6 = new BrickTable();
                brickTable6.setTitle("请假申请");
                brickTable6.setIconUrl("https://wx.company.example/Unite/App/static/icons/Holiday.png");
                brickTable6.setDomainName("考勤管理");
                brickTable6.setSupIdentify(0);
                brickTable6.setActionType("WEB");
                brickTable6.setAction("https://wx.company.example/Unite/HolidayApply/Page/GD/index.html");
                brickTable6.setToPortal(true);
                brickTable6.setSort(0);

                BrickTable brickTable7 = new BrickTable();
                brickTable7.setTitle("加班申请");
                brickTable7.setIconUrl("https://wx.company.example/Unite/App/static/icons/OverTime.png");
                brickTable7.setSupIdentify(0);
                brickTable7.setDomainName("考勤管理");
                brickTable7.setActionType("WEB");
                brickTable7.setAction("https://wx.company.example/Unite/OverTime/Page/index.html");
                brickTable7.setToPortal(true);
                brickTable7.setSort(3);

                // All seven rows are stored in one insert call.
                brickEngine.insert(brickTable1, brickTable2, brickTable3, brickTable4, brickTable5, brickTable6, brickTable7);
            }

            // As in the other seeds, a failed select leaves the table unchanged, with no error
            // surfaced.
            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * 初始化帮助中心
     */
    public void initApplicationServers() {
        // Filtered by its own icons, as initApplicationLinks is, so only these entries skip them.
        QueryBuilder builder = new QueryBuilder().selectFrom("sys_brick").where().like("iconUrl", "png_portal_server");
        // This runs on the IO scheduler just as the other seeds do, and the method returns
        // immediately.
        brickEngine.select(builder).subscribeOn(Schedulers.io()).subscribe(new Observer<List<BrickTable>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull List<BrickTable> table) {
                // Any row whose iconUrl matches png_portal_server means these entries exist, so
                // nothing is added.
                if (table.size() > 0) {
                    return;
                }
                // Three WEB entries with sort values 0 to 2. Each iconUrl contains
                // png_portal_server, so the select above finds them on the next call.
                BrickTable hotServer1 = new BrickTable();
                hotServer1.setTitle("操作帮助");
                hotServer1.setIconUrl("https://wx.company.example/Unite/App/static/icons/png_portal_server_help.png");
                hotServer1.setActionType("WEB");
                hotServer1.setAction("https://wx.company.example/Unite/App/guide/index.html");
                hotServer1.setSort(0);

                BrickTable hotServer2 = new BrickTable();
                hotServer2.setTitle("聆听建议");
                hotServer2.setIconUrl("https://wx.company.example/Unite/App/static/icons/png_portal_server_advice.png");
                hotServer2.setActionType("WEB");
                hotServer2.setAction("https://apps.company.example/application/feedback/index.html#/home");
                hotServer2.setSort(1);

                BrickTable hotServer3 = new BrickTable();
                hotServer3.setTitle("问题记录");
                hotServer3.setIconUrl("https://wx.company.example/Unite/App/static/icons/png_portal_server_record.png");
                hotServer3.setActionType("WEB");
                hotServer3.setAction("https://wx.company.example/Unite/App/helper/index.html");
                hotServer3.setSort(2);

                // All three rows go into one insert call.
                brickEngine.insert(hotServer1, hotServer2, hotServer3);
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

}
