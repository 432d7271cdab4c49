/*
 * Queries the message search endpoint with a keyword, the user's employee number and a date range,
 * parses the reply and emits the hits one by one, at most 20. When the reply holds more than 20
 * hits, the whole response is saved as JSON under PrefsEnum.SEARCH so SearchLineViewModel can page
 * through the rest. Otherwise that entry is emptied.
 */
package com.cn.cs.message.view.searchline;

import com.cn.cs.common.enums.PrefsEnum;
import com.cn.cs.common.http.config.CoverType;
import com.cn.cs.common.http.config.MethodType;
import com.cn.cs.common.http.progress.RxHttpClient;
import com.cn.cs.common.http.request.CommonRequest;
import com.cn.cs.common.shared.SharedProxy;
import com.cn.cs.common.utils.JsonUtils;
import com.cn.cs.common.utils.PrefsUtils;
import com.cn.cs.message.dto.SearchDataDto;
import com.cn.cs.message.dto.SearchResponseDto;

import io.reactivex.rxjava3.core.Observable;

public class SearchLineModel {

    private final RxHttpClient mClient;

    public SearchLineModel() {
        mClient = RxHttpClient.getInstance();
    }

    Observable<SearchDataDto> getSearchInboxCards(String item, String startData, String endData) {
        CommonRequest request = new CommonRequest();
        request.setSysMethod(MethodType.GET);
        request.setSysCover(CoverType.QUERY);
        request.setSysPath("msgs/open/app/msg/search");
        request.putQueryParameter("item", item);
        // Needs at least one employee entry; get(0) throws on an empty list.
        request.putQueryParameter("userId", SharedProxy.userShared.getEmployeeList().get(0).getEmpNo());
        request.putQueryParameter("startDate", startData);
        request.putQueryParameter("endDate", endData);
        return mClient.addRequest(request).apply()
                .map(json -> JsonUtils.getInstance().toObject(json, SearchResponseDto.class))
                .map(dto -> {
                    // A non-zero errcode becomes an error carrying errmsg, delivered to the
                    // subscriber's onError.
                    if (dto.getErrcode() != 0) throw new Throwable(dto.getErrmsg());
                    // Cleared first so a cache from an earlier, larger search cannot be paged for
                    // this one.
                    PrefsUtils.getInstance().put(PrefsEnum.SEARCH, "");
                    if (dto.getData().size() > 20) {
                        PrefsUtils.getInstance().put(PrefsEnum.SEARCH, JsonUtils.getInstance().toJson(dto, SearchResponseDto.class));
                    }
                    return dto.getData();
                })
                .flatMap(list -> {
                    int size = list.size();

                    if (size > 20) {
                        // With 45 hits, items 0..19 are emitted here and the rest wait in the
                        // cache.
                        return Observable.fromArray(list.subList(0, 20).toArray(new SearchDataDto[20]));
                    } else {
                        return Observable.fromArray(list.toArray(new SearchDataDto[size]));
                    }
                });
    }
}
