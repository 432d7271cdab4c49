/*
 * Data source for the desktop page. For banners, links, regular services and public servers it
 * offers a one-shot Observable read of the local table, a LiveData read, and a refresh that
 * refills the table. Banners and regular services refresh from the server: the reply is parsed,
 * old rows are deleted, then new rows are built and inserted. The refresh emits true when insert
 * returns a value above 0. Links and servers refresh by inserting fixed rows whose titles come
 * from string resources. To-do counts are fetched and parsed but not stored.
 */
package com.cn.cs.portal.view.desktop;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.cn.cs.common.db.engine.BannerEngine;
import com.cn.cs.common.db.engine.LinkEngine;
import com.cn.cs.common.db.engine.RegularEngine;
import com.cn.cs.common.db.engine.ServerEngine;
import com.cn.cs.common.db.table.BannerTable;
import com.cn.cs.common.db.table.LinkTable;
import com.cn.cs.common.db.table.RegularTable;
import com.cn.cs.common.db.table.ServerTable;
import com.cn.cs.common.enums.PrefsEnum;
import com.cn.cs.common.http.config.CoverType;
import com.cn.cs.common.http.config.MethodType;
import com.cn.cs.common.http.progress.RxHttpClient;
import com.cn.cs.common.http.request.CommonRequest;
import com.cn.cs.common.shared.SharedProxy;
import com.cn.cs.common.shared.UserShared;
import com.cn.cs.common.utils.JsonUtils;
import com.cn.cs.common.utils.PrefsUtils;
import com.cn.cs.portal.R;
import com.cn.cs.portal.dto.CarouselDataDto;
import com.cn.cs.portal.dto.CarouselResponseDto;
import com.cn.cs.portal.dto.MenuDataDto;
import com.cn.cs.portal.dto.MenuGroupDto;
import com.cn.cs.portal.dto.MenuItemDto;
import com.cn.cs.portal.dto.MenuResponseDto;
import com.cn.cs.portal.dto.ToDoResponseDto;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DesktopModel {

    private final RegularEngine regularEngine;
    private final ServerEngine  serverEngine;
    private final LinkEngine    linkEngine;
    private final BannerEngine  bannerEngine;

    private final RxHttpClient mClient;

    private Context mContext;

    /**
     * The engines and the HTTP client are shared instances fetched once; the context is kept only
     * to read title strings.
     */
    DesktopModel(Context context) {
        regularEngine = RegularEngine.getInstance(context);
        serverEngine = ServerEngine.getInstance(context);
        linkEngine = LinkEngine.getInstance(context);
        bannerEngine = BannerEngine.getInstance(context);
        mClient = RxHttpClient.getInstance();

        mContext = context;
    }

    //================================ 轮播图 ================================
    public Observable<List<BannerTable>> singleBannersFromDatabase(){
        return bannerEngine.select();
    }
    LiveData<List<BannerTable>> loadBannersFromDatabase(){
        return bannerEngine.liveSelect();
    }
    public Observable<Boolean> refreshBannersFromServerByReply() {
        CommonRequest request = new CommonRequest();;
        request.setSysMethod(MethodType.GET);
        request.setSysCover(CoverType.NULL);
        request.setSysPath("pmss/open/carousel/getCarousel");
        return mClient.addRequest(request).apply()
            .map(s -> {
                // The raw reply is compared with the last cached reply. If they are the same and
                // the banner LiveData already holds a non-empty list, parsing and the table
                // rewrite are skipped.
                String cacheData = PrefsUtils.getInstance().getString(PrefsEnum.CAROUSEL, "");
                // If this LiveData holds no value yet, getValue returns null, and the reply is
                // parsed and rewritten even when it matches the cache.
                List<BannerTable> banners = bannerEngine.liveSelect().getValue();
                if (Objects.equals(cacheData,s)  && banners != null && !banners.isEmpty()){
                    CarouselResponseDto carouselResponseDto = new CarouselResponseDto();
                    // 10086 is a marker made here, not by the server; the next step turns it into
                    // an error, so the chain stops before delete and insert.
                    carouselResponseDto.setErrcode(10086);
                    return carouselResponseDto;
                } else {
                    // The new reply is stored before it is parsed, so the next call compares
                    // against it.
                    PrefsUtils.getInstance().put(PrefsEnum.CAROUSEL,s);
                }
                return JsonUtils.getInstance().toObject(s, CarouselResponseDto.class);
            })
            .flatMap(
                (Function<CarouselResponseDto, ObservableSource<List<CarouselDataDto>>>) dto -> {
                    if (dto.getErrcode() == 10086) {
                        // Subscribers get this on the same error path as a server failure, with
                        // "had cache data" as the message.
                        return Observable.error(new Throwable("had cache data"));
                    }
                    // A nonzero server errcode becomes an error carrying the server's message, and
                    // the old rows are left in place.
                    if (dto.getErrcode() != 0) {
                        return Observable.error(new Throwable(dto.getErrmsg()));
                    } else {
                        // The old rows are deleted first; their count is dropped and the reply's
                        // list moves on only after the delete emits.
                        return bannerEngine.delete().map(integer -> dto.getData());
                    }
                }
            ).map((Function<List<CarouselDataDto>, List<BannerTable>>) list -> {
            // Each carousel item becomes one row in reply order: text goes to describe, image URL
            // to url, and link URL to action, with type WEB.
            List<BannerTable> tables = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                CarouselDataDto dataDto = list.get(i);
                BannerTable table = new BannerTable();
                table.setTitle(dataDto.getTitle());
                table.setDescribe(dataDto.getText());
                table.setUrl(dataDto.getImageUrl());
                table.setActionType("WEB");
                table.setAction(dataDto.getLinkUrl());
                tables.add(table);
            }
            return tables;
        }).map(banners -> {
            BannerTable[] tables = new BannerTable[banners.size()];
            // toArray fills the presized array; the boolean is only whether insert returned a
            // value above 0.
            Integer id = bannerEngine.insert(banners.toArray(tables));
            return id>0;
        });
    }

    //================================ 待办数量 ================================
    public Observable<ToDoResponseDto> refreshToDoFromServe(){
        CommonRequest request = new CommonRequest();
        request.setSysMethod(MethodType.GET);
        request.setSysCover(CoverType.QUERY);
        request.setSysPath("taskss/task/open/query");
        // userId is the first employee's number; an empty employee list throws here, when the
        // method is called, before any Observable exists.
        List<UserShared.Employee> employeeList = SharedProxy.userShared.getEmployeeList();
        request.putQueryParameter("userId", employeeList.get(0).getEmpNo());
        return mClient.addRequest(request).apply()
            .map(s -> JsonUtils.getInstance().toObject(s, ToDoResponseDto.class));

    }

    //=============================== 功能链接 ================================
    public Observable<List<LinkTable>> singleLinksFromDatabase(){
        return linkEngine.select();
    }
    LiveData<List<LinkTable>> loadLinksFromDatabase() {
        return linkEngine.liveSelect();
    }
    public Observable<Boolean> refreshLinksFromReset(){
        // Four fixed links with sort 0 to 3; setLinks later maps each sort value back to its title
        // string.
        LinkTable link1 = new LinkTable();
        link1.setTitle(mContext.getString(R.string.desktop_website));
        link1.setIconUrl("https://portal.example/Unite/App/static/icons/png_portal_links_company.png");
        link1.setActionType("WEB");
        link1.setAction("http://www.corp.example/schi/");
        link1.setSort(0);

        LinkTable link2 = new LinkTable();
        link2.setTitle(mContext.getString(R.string.desktop_notice));
        link2.setIconUrl("https://portal.example/Unite/App/static/icons/png_portal_links_notice.png");
        link2.setActionType("WEB");
        link2.setAction("https://portal.example/Unite/NoticeBoard/Page/index.html");
        link2.setSort(1);

        LinkTable link3 = new LinkTable();
        link3.setTitle(mContext.getString(R.string.desktop_news));
        link3.setIconUrl("https://portal.example/Unite/App/static/icons/png_portal_links_news.png");
        link3.setActionType("WEB");
        link3.setAction("https://portal.example/Unite/NewsEditor/Page/index.html");
        link3.setSort(2);

        LinkTable link4 = new LinkTable();
        link4.setTitle(mContext.getString(R.string.desktop_dynamic));
        link4.setIconUrl("https://portal.example/Unite/App/static/icons/png_portal_links_industry.png");
        link4.setActionType("WEB");
        link4.setAction("http://m.bisenet.com");
        link4.setSort(3);
        // The rows are built when this method is called, but the insert runs only on subscribe, on
        // the subscriber's scheduler.
        return Observable.create(emitter -> {
            Integer id = linkEngine.insert(link1, link2, link3, link4);
            boolean isSuccess = id>0;
            emitter.onNext(isSuccess);
            emitter.onComplete();
        });
    }
    /**
     * Resets a row's title from its sort: for example, sort 2 gets desktop_news. A sort outside 0
     * to 3 leaves the title unchanged.
     */
    public void setLinks(LinkTable link){
        switch (link.getSort()){
            case 0:
                link.setTitle(mContext.getString(R.string.desktop_website));
                break;
            case 1:
                link.setTitle(mContext.getString(R.string.desktop_notice));
                break;
            case 2:
                link.setTitle(mContext.getString(R.string.desktop_news));
                break;
            case 3:
                link.setTitle(mContext.getString(R.string.desktop_dynamic));
                break;
                default:break;
        }
    }

    //============================== 常用服务 =================================
    public Observable<List<RegularTable>> singleRegularsFromDatabase(){
        return regularEngine.select();
    }
    LiveData<List<RegularTable>> loadRegularsFromDatabase(){
        return regularEngine.liveSelect();
    }
    public Observable<Boolean> refreshRegularsFromServeByReply() {
        CommonRequest request = new CommonRequest();
        request.setSysMethod(MethodType.GET);
        request.setSysCover(CoverType.QUERY);
        request.setSysPath("pmss/rest/sysMenuPo/selectHomeMenu");
        List<UserShared.Employee> employeeList = SharedProxy.userShared.getEmployeeList();
        // The first employee's number is used as userId here as well, with the same failure on an
        // empty list.
        request.putQueryParameter("userId", employeeList.get(0).getEmpNo());
        return mClient.addRequest(request).apply()
            .map(s -> JsonUtils.getInstance().toObject(s, MenuResponseDto.class))
            .flatMap(
                (Function<MenuResponseDto, ObservableSource<MenuDataDto>>) dto -> {
                    // A nonzero errcode stops the chain with the server message before the old
                    // regular rows are deleted.
                    if (dto.getErrcode() != 0) {
                        return Observable.error(new Throwable(dto.getErrmsg()));
                    } else {
                        return regularEngine.delete().map(integer -> dto.getData());
                    }
                }
            )
            .map((Function<MenuDataDto, List<RegularTable>>) dto -> {
                List<RegularTable> tables = new ArrayList<>();
                // Groups are flattened in order, keeping group id as supIdentify and menu id as
                // identify; two groups with 3 and 2 children give 5 rows. A null list throws
                // inside map and reaches the subscriber as an error.
                for (MenuGroupDto menuGroupDto : dto.getSysMenuGroupDtoList()) {
                    for (MenuItemDto menuItemDto : menuGroupDto.getChildren()) {
                        RegularTable table = new RegularTable();
                        table.setSupIdentify(menuItemDto.getMenuGroupId());
                        table.setIdentify(menuItemDto.getMenuId());
                        table.setTitle(menuItemDto.getName());
                        table.setIconUrl(menuItemDto.getIcon());
                        table.setActionType("WEB");
                        table.setAction(menuItemDto.getUrl());
                        table.setSort(menuItemDto.getSort());
                        tables.add(table);
                    }
                }
                return tables;
            }).map(regularTables -> {
                RegularTable[] tables = new RegularTable[regularTables.size()];
                // The delete has already run by this point, so if insert returns 0 the table is
                // left empty and false is emitted.
                Integer id = regularEngine.insert(regularTables.toArray(tables));
                return id>0;
            });
    }


    //============================== 公共服务 =================================
    public Observable<List<ServerTable>> singleServersFromDatabase(){
        return serverEngine.select();
    }
    LiveData<List<ServerTable>> loadServersFromDatabase() {
        return serverEngine.liveSelect();
    }
    public Observable<Boolean> refreshServersFromReset(){
        // Three fixed servers with sort 0 to 2, which setServerTable maps back to titles.
        ServerTable server1 = new ServerTable();
        server1.setTitle(mContext.getString(R.string.portal_server_group_help));
        server1.setIconUrl("https://portal.example/Unite/App/static/icons/png_portal_server_help.png");
        server1.setActionType("WEB");
        server1.setAction("https://portal.example/Unite/App/guide/index.html");
        server1.setSort(0);

        ServerTable server2 = new ServerTable();
        server2.setTitle(mContext.getString(R.string.portal_server_group_advice));
        server2.setIconUrl("https://portal.example/Unite/App/static/icons/png_portal_server_advice.png");
        server2.setActionType("WEB");
        server2.setAction("https://apps.corp.example/application/feedback/index.html#/home");
        server2.setSort(1);

        ServerTable server3 = new ServerTable();
        server3.setTitle(mContext.getString(R.string.portal_server_group_record));
        server3.setIconUrl("https://portal.example/Unite/App/static/icons/png_portal_server_record.png");
        server3.setActionType("WEB");
        server3.setAction("https://portal.example/Unite/App/helper/index.html");
        server3.setSort(2);
        // As with links, the insert runs only when the Observable is subscribed.
        return Observable.create(emitter -> {
            Integer id = serverEngine.insert(server1, server2, server3);
            boolean isSuccess = id>0;
            emitter.onNext(isSuccess);
            emitter.onComplete();
        });
    }
    /**
     * Resets a server row's title from its sort; for example, sort 1 gets
     * portal_server_group_advice, and a sort outside 0 to 2 leaves the title unchanged.
     */
    public void setServerTable(ServerTable table){
        switch (table.getSort()){
            case 0:
                table.setTitle(mContext.getString(R.string.portal_server_group_help));
                break;
            case 1:
                table.setTitle(mContext.getString(R.string.portal_server_group_advice));
                break;
            case 2:
                table.setTitle(mContext.getString(R.string.portal_server_group_record));
                break;
        }
    }


}
