/*
 * Bridge methods of the util module. Each takes the shared ChannelBean and returns an Observable
 * that does its work when subscribed and then emits the same request BridgeBean, usually after
 * attaching a result object as its data. The dialog and album methods emit only once the user
 * picks or cancels, so the page's reply waits on that interaction. The other methods act on the
 * WebViewModel right away: they open a file chooser, fill the image preview state, reload the
 * page, clear the cache or toggle the web bar. Dispatch in JavascriptChannel finds these methods
 * by name and needs the signature static Observable<BridgeBean> name(ChannelBean).
 */
package com.cn.cs.web.channel.biz;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;

import com.cn.cs.common.utils.FileUtils;
import com.cn.cs.web.bean.BridgeBean;
import com.cn.cs.web.bean.ChannelBean;
import com.cn.cs.web.bean.DateBean;
import com.cn.cs.web.bean.FileBean;
import com.cn.cs.web.bean.TimeBean;
import com.cn.cs.web.engine.GlideLoadEngine;
import com.cn.cs.web.view.browser.WebViewModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;

/**
 * 工具类 1. 图片 2.文件 3.Video
 */

public class Utils {

    /**
     * 弹出日期选择框，选定后把日期回传给 JS
     */
    public static Observable<BridgeBean> datePicker(ChannelBean channelBean) {
        // The request is captured when the method is called, not when the Observable is
        // subscribed.
        BridgeBean bridgeBean = channelBean.getBridgeBean();
        return Observable.create(e -> {
            if (channelBean.getWebViewModel().getFragment().getContext() == null) {
                e.onNext(null);
                e.onComplete();
                return;
            }
            Context context = channelBean.getWebViewModel().getFragment().getContext();
            DatePickerDialog datePickerDialog = new DatePickerDialog(context);
            // DatePicker months are zero-based, so a picked month of 2 with day 5 is reported as
            // month 3, and the date string ends in "-3-5" with no zero padding.
            datePickerDialog.setOnDateSetListener((view, year, month, dayOfMonth) -> {
                DateBean dateBean = new DateBean();
                dateBean.setDate(year + "-" + (month + 1) + "-" + dayOfMonth);
                dateBean.setDay(dayOfMonth);
                dateBean.setMonth(month + 1);
                dateBean.setYear(year);
                bridgeBean.setData(dateBean);
                e.onNext(bridgeBean);
                e.onComplete();
            });
            datePickerDialog.show();
        });
    }

    public static Observable<BridgeBean> timePicker(ChannelBean channelBean) {
        BridgeBean bridgeBean = channelBean.getBridgeBean();
        return Observable.create(e -> {
            if (channelBean.getWebViewModel().getFragment().getContext() == null) {
                e.onNext(bridgeBean);
                e.onComplete();
                return;
            }
            Context context = channelBean.getWebViewModel().getFragment().getContext();
            // The time string is not zero-padded: 9 hours and 5 minutes become "9:5".
            TimePickerDialog.OnTimeSetListener onTimeSetListener = (view, hourOfDay, minute) -> {
                TimeBean timeBean = new TimeBean();
                timeBean.setHour(hourOfDay);
                timeBean.setMinute(minute);
                timeBean.setTime(hourOfDay + ":" + minute);
                bridgeBean.setData(timeBean);
                e.onNext(bridgeBean);
                e.onComplete();
            };
            // The dialog opens at 0:00 in 24-hour mode.
            TimePickerDialog timePickerDialog = new TimePickerDialog(context, onTimeSetListener, 0, 0, true);
            timePickerDialog.show();
        });
    }

    public static Observable<BridgeBean> imgPicker(ChannelBean channelBean) {
        return Observable.create(subscriber -> {
            BridgeBean bridgeBean = channelBean.getBridgeBean();
            // The album is built inside the subscribe body, so it opens only when the Observable
            // is subscribed; GIFs and videos are filtered out of the selection.
            EasyPhotos.createAlbum(channelBean.getWebViewModel().getFragment(), true, false, GlideLoadEngine.getInstance())
                    .setFileProviderAuthority("com.cn.cs.app.photos")
                    .filter("gif", "video")
                    .complexSelector(true, 0, 1)
                    .setCameraLocation(0)
                    .start(new SelectCallback() {
                        @Override
                        public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                            if (photos.size() == 0) {
                                return;
                            }
                            final String path = photos.get(0).path;
                            // The data URL type comes from the file extension, so "/sdcard/a.png"
                            // yields "data:image/png;base64," followed by the encoded file.
                            String type = path.substring(path.lastIndexOf(".") + 1);
                            String prefix = "data:image/" + type + ";base64,";
                            String base64 = prefix + FileUtils.imageToBase64(path);
                            FileBean fileBean = new FileBean();
                            fileBean.setBase64(base64);
                            bridgeBean.setData(fileBean);
                            subscriber.onNext(bridgeBean);
                            subscriber.onComplete();
                        }

                        // Cancelling still emits the request, with no data attached, so the page
                        // still gets a reply.
                        @Override
                        public void onCancel() {
                            // 返回结果
                            subscriber.onNext(bridgeBean);
                            subscriber.onComplete();
                        }
                    });
        });
    }


    public static Observable<BridgeBean> videoPicker(ChannelBean channelBean) {
        BridgeBean bridgeBean = channelBean.getBridgeBean();
        // Unlike imgPicker, this album builder is created when the method is called and only
        // started on subscription; onlyVideo limits the choice to videos.
        AlbumBuilder easyPhotos = EasyPhotos.createAlbum(channelBean.getWebViewModel().getFragment(), true, false, GlideLoadEngine.getInstance())
                .setFileProviderAuthority("com.cn.cs.app.photos")
                .complexSelector(true, 0, 1)
                .setCameraLocation(0)
                .onlyVideo();
        return Observable.create(subscriber ->
                easyPhotos.start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                        if (photos.size() == 0) {
                            return;
                        }
                        final String path = photos.get(0).path;
                        String type = path.substring(path.lastIndexOf(".") + 1);
                        // The same extension rule applies with a video prefix, so "clip.mp4" gives
                        // "data:video/mp4;base64,".
                        String prefix = "data:video/" + type + ";base64,";
                        String base64 = prefix + FileUtils.imageToBase64(path);
                        FileBean fileBean = new FileBean();
                        fileBean.setBase64(base64);
                        bridgeBean.setData(fileBean);
                        subscriber.onNext(bridgeBean);
                        subscriber.onComplete();
                    }

                    @Override
                    public void onCancel() {
                        // 返回结果
                        subscriber.onNext(bridgeBean);
                        subscriber.onComplete();
                    }
                }));
    }

    public static Observable<BridgeBean> filePicker(ChannelBean channelBean) {
        BridgeBean bridgeBean = channelBean.getBridgeBean();
        return Observable.create(e -> {
            // The chooser is launched with startActivity, so no chosen file comes back here; the
            // request is emitted right after the chooser opens.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            channelBean.getWebViewModel().getFragment().startActivity(intent);

            e.onNext(bridgeBean);
            e.onComplete();
        });
    }

    public static Observable<BridgeBean> previewImage(ChannelBean channelBean) {
        BridgeBean bridgeBean = channelBean.getBridgeBean();
        // The JSON is parsed at call time and must hold a "urls" array and an integer "index", for
        // example {"urls":["a","b"],"index":1}.
        JsonObject jsonObject = bridgeBean.readAsJsonObject(bridgeBean.getJson());
        JsonArray urls = jsonObject.getAsJsonArray("urls");
        int index = jsonObject.get("index").getAsInt();
        return Observable.create(e -> {
            // URLs are appended to the view model's list, so entries from earlier calls stay ahead
            // of them.
            for (int i = 0; i < urls.size(); i++) {
                channelBean.getWebViewModel().imageUrls.add(urls.get(i).getAsString());
            }
            channelBean.getWebViewModel().imageInitShow.set(index);
            e.onNext(bridgeBean);
            e.onComplete();
        });
    }

    public static Observable<BridgeBean> refresh(ChannelBean channelBean) {
        BridgeBean bridgeBean = channelBean.getBridgeBean();
        return Observable.create(e -> {
            // Reloads the current page through the web wrapper's URL loader, then emits the
            // request.
            channelBean.getWebViewModel().getPreAgentWeb().get().getUrlLoader().reload();
            e.onNext(bridgeBean);
        });
    }

    public static Observable<BridgeBean> clearCache(ChannelBean channelBean) {
        BridgeBean bridgeBean = channelBean.getBridgeBean();
        WebViewModel webViewModel = channelBean.getWebViewModel();
        return Observable.create(e -> {
            Activity activity = webViewModel.getFragment().getActivity();
            if (activity == null) {
                return;
            }
            // Cache clearing is posted to the UI thread because the bridge call arrives on a
            // background thread. The emit below can therefore happen before the cache has been
            // cleared.
            activity.runOnUiThread(() -> {
                webViewModel.getPreAgentWeb().get().clearWebCache();
            });
            e.onNext(bridgeBean);
        });
    }

    /**
     * Takes a second boolean: true shows the web bar and false hides it.
     */
    public static Observable<BridgeBean> showWebBar(ChannelBean channelBean, boolean type) {
        BridgeBean bridgeBean = channelBean.getBridgeBean();
        WebViewModel webViewModel = channelBean.getWebViewModel();
        return Observable.create(e -> {
            if (type) {
                webViewModel.getClient().getWebBar().showWebBar();
            } else {
                webViewModel.getClient().getWebBar().hideWebBar();
            }
            e.onNext(bridgeBean);
        });
    }
}
