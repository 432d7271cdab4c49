/*
 * Supplies the organization's top-level departments as an Observable list. The data is either
 * fetched over HTTP or read from the local OrganizeEngine store. Both paths parse the same
 * CatalogResponseDto JSON and turn a nonzero error code into an error carrying the response
 * message, so subscribers see failures only through onError.
 */
package com.cn.cs.organize.view.catalogNew;

import android.content.Context;

import com.cn.cs.common.db.engine.OrganizeEngine;
import com.cn.cs.common.http.config.CoverType;
import com.cn.cs.common.http.config.MethodType;
import com.cn.cs.common.http.progress.RxHttpClient;
import com.cn.cs.common.http.request.CommonRequest;
import com.cn.cs.common.utils.JsonUtils;
import com.cn.cs.organize.dto.CatalogDeptDto;
import com.cn.cs.organize.dto.CatalogResponseDto;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

public class CatalogModel {

    private final Context mContext;
    private final RxHttpClient mClient;
    /**
     * Chooses the source in refreshOrganization: null means the network request, any engine
     * instance means the stored copy.
     */
    private OrganizeEngine organizeEngine = null;

    public CatalogModel(Context context) {
        mContext = context;
        mClient = RxHttpClient.getInstance();
        organizeEngine = OrganizeEngine.getInstance(context);
    }

    public Observable<List<CatalogDeptDto>> refreshOrganization() {
        if(organizeEngine == null) {
            CommonRequest commonRequest = new CommonRequest();
            commonRequest.setSysMethod(MethodType.GET);
            commonRequest.setSysCover(CoverType.NULL);
            commonRequest.setSysPath("pmss/api/getOrganization");
            return mClient.addRequest(commonRequest)
                    .apply()
                    .map(new Function<String, CatalogResponseDto>() {
                        @Override
                        public CatalogResponseDto apply(String s) throws Throwable {
                            return JsonUtils.getInstance().toObject(s, CatalogResponseDto.class);
                        }
                    })
                    .map(new Function<CatalogResponseDto, List<CatalogDeptDto>>() {
                        @Override
                        public List<CatalogDeptDto> apply(CatalogResponseDto catalogResponseDto) throws Throwable {
                            if (catalogResponseDto.getErrcode() != 0) {
                                // Throwing inside map ends the stream with onError instead of
                                // emitting a list.
                                throw new Throwable(catalogResponseDto.getErrmsg());
                            }
                            return catalogResponseDto.getData();
                        }
                    });
        }else {
            // Only the first stored row is read, and its organize value holds the whole response
            // JSON. An empty result makes get(0) throw, which RxJava also delivers as an error.
            return organizeEngine.select().map(list -> {
                        String organize = list.get(0).getOrganize();
                        return JsonUtils.getInstance().toObject(organize, CatalogResponseDto.class);
                    })
                    .map(catalogResponseDto -> {
                        if (catalogResponseDto.getErrcode() != 0) {
                            throw new Throwable(catalogResponseDto.getErrmsg());
                        }
                        return catalogResponseDto.getData();
                    });
        }
    }
}
