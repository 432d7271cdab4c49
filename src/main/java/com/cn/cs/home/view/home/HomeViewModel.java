/*
 * Backs a four-page home screen and runs two startup checks against the server. The constructor
 * resolves four routed fragments into pages in a fixed order and hands that list to a pager
 * adapter, and the page-change callback relies on that order. start launches an update check,
 * which may show a dialog with a localized message and a download action, and a push-binding
 * check, whose reply either forces the user offline or retries binding. showDialog and the single
 * cached passDialog keep repeated start calls from stacking dialogs, and onCleared disposes the
 * update subscription.
 */
package com.cn.cs.home.view.home;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableArrayMap;
import androidx.databinding.ObservableList;
import androidx.databinding.ObservableMap;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cn.cs.base.meta.BaseViewModel;
import com.cn.cs.common.bus.BusEvent;
import com.cn.cs.common.bus.BusManager;
import com.cn.cs.common.bus.BusType;
import com.cn.cs.common.router.RouterControl;
import com.cn.cs.common.router.RouterManager;
import com.cn.cs.common.utils.JsonUtils;
import com.cn.cs.common.utils.StringUtils;
import com.cn.cs.home.R;
import com.cn.cs.home.adapter.FragmentPagerAdapter;
import com.cn.cs.home.dto.UpdateDto;
import com.cn.cs.ui.view.feedback.PassDialog;
import com.cn.cs.ui.view.feedback.TipsDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Locale;

public class HomeViewModel extends BaseViewModel {

    /**
     * Supplies the two observables that start subscribes to.
     */
    private final HomeModel model = new HomeModel();
    /**
     * Index in this list is the pager position: 0 desktop, 1 inbox, 2 workspace, 3 business, as
     * added in the constructor.
     */
    public ObservableList<Fragment> pages = new ObservableArrayList<>();
    public FragmentPagerAdapter adapter;

    /**
     * Built on the first update reply that asks for an update and then reused, so its text and
     * buttons come from that first reply.
     */
    private PassDialog passDialog;
    private final TipsDialog tipsDialog;
    /**
     * True from the moment the update dialog is shown until its positive button is pressed; while
     * true, checkToUpdate returns at once.
     */
    private boolean showDialog;
    /**
     * Holds the update-check subscription so onCleared can dispose it.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public HomeViewModel(Fragment fragment) {
        // The router resolves each path to an object that is cast to Fragment; the cast throws
        // ClassCastException if a route yields another type.
        Fragment value1 = (Fragment) ARouter.getInstance().build("/portal/desktop/").navigation();
        Fragment value2 = (Fragment) ARouter.getInstance().build("/message/inbox/").navigation();
        Fragment value3 = (Fragment) ARouter.getInstance().build("/workspace/tiled/").navigation();
        Fragment value4 = (Fragment) ARouter.getInstance().build("/personal/business/").navigation();
        // The order of these adds fixes the pager positions that onPageSelected checks.
        pages.add(value1);
        pages.add(value2);
        pages.add(value3);
        pages.add(value4);
        // The adapter is built on the host fragment and given this page list.
        adapter = new FragmentPagerAdapter(fragment);
        adapter.setFragmentList(pages);

        // requireContext throws IllegalStateException if the fragment is not attached, so this
        // view model must be built while its host is attached.
        tipsDialog = new TipsDialog(fragment.requireContext());
    }

    /**
     * Both checks run asynchronously, so their replies can arrive in either order; calling start
     * again repeats the push check every time but the update check only when no update dialog is
     * up.
     */
    public void start(Context context) {
        checkToUpdate(context);
        checkBindPush();
    }

    /**
     * 检测更新
     */
    private void checkToUpdate(Context context) {
        if (showDialog) {
            return;
        }
        // Network work runs on the io scheduler and results arrive on the main thread, where the
        // dialog can be built and shown.
        model.checkToUpdate()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpdateDto>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Disposed with the home screen, so a late answer shows no dialog.
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(UpdateDto updateDto) {
                        // Only isHave == 1 means an update exists; any other value leaves the
                        // screen unchanged.
                        if (updateDto.getIsHave() == 1) {
                            // Because of this null check, later replies reuse the first dialog
                            // without reading their detail or isMust again.
                            if (passDialog == null) {
                                passDialog = new PassDialog(context);
                                passDialog.setCanceledOnTouchOutside(false);
                                String content = null;
                                // detail is read as a JSON object keyed by language (zh-Hans,
                                // zh-Hant, en); an empty detail goes straight to the default text.
                                if (!StringUtils.isEmpty(updateDto.getDetail())) {
                                    JsonObject object = JsonUtils.
                                            getInstance().
                                            toObject(updateDto.getDetail(), JsonObject.class);
                                    if (!object.isJsonNull() && object.isJsonObject()) {
                                        Locale locale = context.getResources().getConfiguration().locale;
                                        // Matching is by substring of the language tag and the
                                        // simplified branch is tried first: zh-Hans-CN or zh-CN
                                        // picks zh-Hans, zh-Hant-TW or zh-HK picks zh-Hant, and
                                        // en-US or fr-FR picks en. A tag like zh-Hans-HK contains
                                        // zh-Hans and so gets simplified text.
                                        if (locale.toLanguageTag().contains("zh-Hans") || locale.toLanguageTag().contains("zh-CN")) {
                                            if (object.has("zh-Hans")) {
                                                // A string value is read as decoded text, so
                                                // escapes and quotes in it are shown as written.
                                                content = textOf(object.get("zh-Hans"));
                                            }
                                        } else if (locale.toLanguageTag().contains("zh-Hant") || locale.toLanguageTag().contains("zh-TW") || locale.toLanguageTag().contains("zh-HK")) {
                                            if (object.has("zh-Hant")) {
                                                content = textOf(object.get("zh-Hant"));
                                            }
                                        } else {
                                            if (object.has("en")) {
                                                content = textOf(object.get("en"));
                                            }
                                        }
                                    }
                                }
                                // Falls back to the packaged update message when no detail was
                                // given, the language key is missing, or its text is empty.
                                if (StringUtils.isEmpty(content)) {
                                    passDialog.setAlterContent(R.string.home_should_to_update);
                                } else {
                                    // The message is shown as decoded, including any double
                                    // quotes inside it.
                                    passDialog.setAlterContent(content);
                                }
                                // Dismissing clears showDialog so the next start call checks for
                                // updates again.
                                passDialog.setPositiveButton("我知道了", v -> {
                                            showDialog = false;
                                        })
                                        .setNegativeButton("去更新", v -> {
                                            // Opens the download page in the web fragment, passing
                                            // its address under the url key of the router
                                            // control's bundle.
                                            Bundle bundle = new Bundle();
                                            bundle.putString("url", "https://app.example/Unite/App/download/index.html");
                                            RouterControl control = new RouterControl(bundle);
                                            RouterManager.getInstance().pushFragment("/web/fragment/", control);
                                        });
                                // For a mandatory update the dismiss button is hidden, so
                                // showDialog is not cleared from the dialog and later start calls
                                // skip the check.
                                if (updateDto.getIsMust() == 1) {
                                    passDialog.setPositiveButtonHide();
                                }
                            }
                            if (passDialog != null) {
                                passDialog.show();
                                // Set right after show so repeated start calls neither request nor
                                // show the dialog again while it is up.
                                showDialog = true;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onCleared() {
        // clear disposes every added subscription but leaves the container usable, so an in-flight
        // update reply is dropped.
        mDisposables.clear();
        super.onCleared();
    }

    /**
     * Primitives give their plain value, so a JSON string yields its text without quotes and the
     * number 12 yields 12; objects and arrays give their JSON text, so an array stays in bracket
     * form.
     */
    private static String textOf(JsonElement element) {
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    /**
     * No observeOn is applied, so onNext runs on an io thread and the bus event and rebind call
     * are made from there.
     */
    private void checkBindPush() {
        model.checkPushBind()
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull String s) {
                        // Matching is exact and case-sensitive; any reply other than the four
                        // listed does nothing.
                        switch (s) {
                            case "UNBOUND":
                            case "BIND":
                                // UNBOUND or BIND posts a forced-offline event with an empty
                                // payload for bus listeners to act on.
                                BusManager.send(new BusEvent(BusType.FORCED_OFFLINE, ""));
                                break;
                            case "QUIT":
                            case "ok":
                                // QUIT or ok asks the model to try binding push again.
                                model.tryBindPush();
                                break;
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

    /**
     * Observable map for data binding; views bound to it update when an entry is put or removed.
     */
    public ObservableMap<Integer, String> subscripts = new ObservableArrayMap<>();

    /**
     * Only page selection has an effect; the other two overrides just call through to the base
     * class.
     */
    public ViewPager2.OnPageChangeCallback onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Position 2 is the third page added, the workspace route, and selecting it posts a
            // workspace event with payload 0.
            if (position == 2) {
                BusManager.send(new BusEvent(BusType.WORK_SPACE, "0"));
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }
    };
}
