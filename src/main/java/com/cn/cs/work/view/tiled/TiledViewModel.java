/*
 * Backs a view that shows a group of regular apps above apps grouped by domain, and lets the user
 * edit which apps are regular. loadRegulars and loadBricks read the local database first and fetch
 * from the server only when the table is empty. They then attach LiveData observers that rebuild
 * the regulars and groups lists on each change. An edit toggle on the regulars group switches
 * mEditable and AppVar.isEditting: turning it on loads both lists, and turning it off uploads the
 * regular items. While editing, selecting a domain app appends it to the regulars group, and
 * unselecting a regular removes it and makes the domain copy selectable again, with regularsIdList
 * kept in step by both paths.
 */
package com.cn.cs.work.view.tiled;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import com.cn.cs.common.db.table.BrickTable;
import com.cn.cs.common.db.table.RegularTable;
import com.cn.cs.common.utils.LoggerUtils;
import com.cn.cs.common.workplace.AppVar;
import com.cn.cs.ui.listener.OnSimpleClickListener;
import com.cn.cs.ui.util.WarnUtils;
import com.cn.cs.ui.view.feedback.TipsDialog;
import com.cn.cs.work.R;
import com.cn.cs.work.bean.AppItemBean;
import com.cn.cs.work.listener.OnActionListener;
import com.cn.cs.work.listener.OnSelectedListener;
import com.cn.cs.work.view.group.GroupViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class TiledViewModel extends ViewModel {

    private final Context mContext;
    private final TiledModel mModel;
    private final LifecycleOwner mLifecycleOwner;

    /**
     * Edit-mode flag read whenever items and groups are built, so lists rebuilt while it is true
     * come out in revising state; actionListener toggles it and refreshListener clears it.
     */
    private boolean mEditable = false;

    /**
     * Identifiers of the apps in the regulars group. It is used to skip duplicate rows when that
     * group is rebuilt and to tell which domain apps are already regular.
     */
    public List<String> regularsIdList = new ArrayList<>();
    /**
     * Holds one regulars group once the first database emission arrives; the selection listeners
     * read index 0 directly.
     */
    public ObservableList<GroupViewModel> regulars = new ObservableArrayList<>();
    /**
     * Domain groups built from brick rows, one per distinct domain name.
     */
    public ObservableList<GroupViewModel> groups = new ObservableArrayList<>();

    /**
     * The lifecycle owner scopes the LiveData observers attached in loadRegulars and loadBricks.
     */
    public TiledViewModel(Context context, LifecycleOwner lifecycleOwner) {
        this.mContext = context;
        this.mModel = new TiledModel(this.mContext);
        this.mLifecycleOwner = lifecycleOwner;
    }

    /**
     * Attached to the regulars group: selecting there changes nothing, while unselecting removes
     * the app from the regulars.
     */
    private final OnSelectedListener regularSelectedListener = new OnSelectedListener() {
        @Override
        public boolean onSelected(int index, AppItemBean app) {
            return true;
        }

        @Override
        public boolean onUnSelected(int i, AppItemBean app) {
            // An empty regulars group has nothing to remove, so the unselect is refused.
            if (regulars.get(0).items.size() <= 0) {
                return false;
            }

            // Index i is taken as the app's position within the regulars group's items.
            regulars.get(0).items.remove(i);

            // Only the first matching identifier is removed; the database observer never stores an
            // identifier twice.
            for (int idx = 0; idx < regularsIdList.size(); idx++) {
                String id = regularsIdList.get(idx);
                if (id.equals(app.getIdentify())) {
                    regularsIdList.remove(idx);
                    break;
                }
            }

            // Finds the first domain group holding the same app, clears its portal flag and sets
            // it revising so it can be selected again. The outer loop exits as soon as one match
            // is found.
            int modifyGroupIndex = -1;
            for (int idx = 0; idx < groups.size(); idx++) {
                if (modifyGroupIndex != -1) break;
                for (int idx1 = 0; idx1 < groups.get(idx).items.size(); idx1++) {
                    if (app.getIdentify().equals(groups.get(idx).items.get(idx1).getIdentify())) {
                        groups.get(idx).items.get(idx1).setToPortal(false);
                        groups.get(idx).items.get(idx1).setRevising(true);
                        modifyGroupIndex = idx;
                        break;
                    }
                }
            }
            // Setting the group at its own index makes the observable list report a change at that
            // position, so bound views redraw the edited item although the group object is the
            // same.
            if (modifyGroupIndex != -1) {
                groups.set(modifyGroupIndex, groups.get(modifyGroupIndex));
            }
            return true;
        }
    };


    /**
     * Attached to every domain group; it only handles selection, and unselecting from a domain
     * group is always refused.
     */
    private final OnSelectedListener groupSelectedListener = new OnSelectedListener() {
        @Override
        public boolean onSelected(int index, AppItemBean app) {
            // Caps the regulars group at 12 apps: with 12 or more present, a tips dialog is shown
            // and the add is refused.
            if (regulars.get(0).items.size() >= 12) {
                TipsDialog dialog = new TipsDialog(mContext);
                dialog.setAlterContent(R.string.work_regular_dialog_count_limit);
                dialog.show();
                return false;
            }
            app.setToPortal(true);
            regularsIdList.add(app.getIdentify());
            // The new sort is one past the last item's sort, or 1 when the group is empty. For
            // example, if the last item has sort 5, the added app gets 6. The last item holds the
            // highest sort because the observer sorts ascending and each add appends.
            app.setSort((regulars.get(0).items.size() > 0 ? regulars.get(0).items.get(regulars.get(0).items.size() - 1).getSort() : 0) + 1);
            // The same AppItemBean instance now sits in both the domain group and the regulars
            // group, so flags later set on it show in both.
            regulars.get(0).items.add(app);
            return true;
        }

        @Override
        public boolean onUnSelected(int i, AppItemBean app) {
            return false;
        }
    };

    /**
     * Attached only to the regulars group as its action toggle.
     */
    private final OnActionListener actionListener = new OnActionListener() {
        @Override
        public boolean turnOn() {
            mEditable = true;
            AppVar.isEditting = true;
            // Both loaders return early when their LiveData already has observers, so repeated
            // toggles do not register observers again.
            loadRegulars();
            loadBricks();
            return true;
        }

        @Override
        public boolean turnOff() {
            mEditable = false;
            AppVar.isEditting = false;
            // Leaving edit mode uploads the current regular items to the server.
            saveRegulars();
            return true;
        }
    };

    /**
     * Uploads the regulars group's items on an IO thread and handles the result on the main
     * thread; the emitted value is ignored. On failure, a tips dialog shows the error message and
     * its positive button reloads the bricks.
     */
    void saveRegulars() {
        mModel.updateRegularsToServe(regulars.get(0).items)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean haveData) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        new TipsDialog(mContext)
                                .setTipsPositiveButton(new OnSimpleClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        loadBricks();
                                    }
                                })
                                .setAlterContent(e.getMessage())
                                .show();
                    }

                    @Override
                    public void onComplete() {
                        // After a successful upload, bricks are refreshed from the server through
                        // the model's silent path.
                        mModel.refreshBricksFromServerBySilent();
                    }
                });
    }

    /**
     * Loads the regulars on an IO thread and, on the main thread, attaches the observer that keeps
     * the regulars group in sync with the database.
     */
    void loadRegulars() {
        // An attached observer keeps rebuilding the group on every database change, so a second
        // call would only add a duplicate observer.
        if (mModel.liveRegularsFromDatabase().hasObservers()) {
            return;
        }
        mModel.singleRegularsFromDatabase()
                .flatMap(new Function<List<RegularTable>, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(@io.reactivex.rxjava3.annotations.NonNull List<RegularTable> regularTables) throws Throwable {
                        // A non-empty local table is used as is; only an empty one triggers a
                        // server fetch.
                        if (regularTables.size() > 0) {
                            return Observable.just(true);
                        }
                        return mModel.refreshRegularsFromServeByReply();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean haveData) {
                        // The emitted value is not checked here, so the observer is attached even
                        // when the server fetch reports false. Each emission clears the list and
                        // rebuilds it with one new group.
                        mModel.liveRegularsFromDatabase()
                                .observe(mLifecycleOwner, regulars -> {
                                    TiledViewModel.this.regulars.clear();
                                    List<AppItemBean> regulars1 = new ArrayList<>();

                                    // Rows are sorted by ascending sort value, so sorts 3, 1, 2
                                    // become 1, 2, 3. The group order and the last-item sort used
                                    // by groupSelectedListener follow this order.
                                    regulars.sort(new Comparator<RegularTable>() {
                                        @Override
                                        public int compare(RegularTable regularTable, RegularTable t1) {
                                            if (regularTable.getSort() > t1.getSort()) return 1;
                                            if (regularTable.getSort() < t1.getSort()) return -1;
                                            return 0;
                                        }
                                    });

                                    // regularsIdList is rebuilt alongside the items, so a
                                    // duplicate identifier keeps only its first row in sorted
                                    // order.
                                    TiledViewModel.this.regularsIdList.clear();
                                    for (int idx = 0; idx < regulars.size(); idx++) {
                                        RegularTable r = regulars.get(idx);
                                        // The desktop and the workspace may both refill
                                        // sys_regular at start, storing an app twice.
                                        if (TiledViewModel.this.regularsIdList.contains(r.getIdentify())) continue;
                                        AppItemBean app = new AppItemBean();
                                        app.set_id(r.get_id());
                                        app.setSupIdentify(r.getSupIdentify());
                                        app.setIdentify(r.getIdentify());
                                        app.setIconUrl(r.getIconUrl());
                                        app.setName(r.getTitle());
                                        app.setDomainName(r.getDomainName());
                                        app.setActionType(r.getActionType());
                                        // Items built while editing come out in revising state.
                                        app.setRevising(mEditable);
                                        app.setAction(r.getAction());
                                        app.setToPortal(true);
                                        app.setSort(r.getSort());
                                        regulars1.add(app);
                                        TiledViewModel.this.regularsIdList.add(r.getIdentify());
                                    }

                                    // The regulars group shows its action toggle, carries the edit
                                    // and unselect listeners, and mirrors the current edit flag in
                                    // onAction.
                                    GroupViewModel group = new GroupViewModel();
                                    group.setGroupId(-999);
                                    group.title.set("常用应用");
                                    group.sort.set(-999);
                                    group.items.addAll(regulars1);
                                    group.showAction.set(true);
                                    group.onAction.set(mEditable);
                                    group.addActionListener(actionListener);
                                    group.addChildListener(regularSelectedListener);
                                    TiledViewModel.this.regulars.add(group);
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A "had cache data" message is not treated as an error. Otherwise, only
                        // an exact UnknownHostException, not a subclass, shows the unknown-host
                        // warning, and any other error is dropped.
                        if (!"had cache data".equals(e.getMessage())) {
                            if (e.getClass() == UnknownHostException.class) {
                                WarnUtils.getInstance().showWarn(WarnUtils.WarnType.UNKNOWHOST, mContext, "");
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Loads bricks the same way as loadRegulars, then attaches an observer that turns brick rows
     * into one group per domain.
     */
    void loadBricks() {
        if (mModel.liveBricksFromDatabase().hasObservers()) {
            return;
        }
        mModel.singleBricksFromDatabase()
                .flatMap(new Function<List<BrickTable>, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(@io.reactivex.rxjava3.annotations.NonNull List<BrickTable> bricks) throws Throwable {
                        if (bricks.size() > 0) {
                            return Observable.just(true);
                        }
                        return mModel.refreshBricksFromServerByReply();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean haveData) {
                        // Unlike loadRegulars, a false result skips attaching the observer, so the
                        // groups list stays as it was.
                        if (!haveData) return;
                        mModel.liveBricksFromDatabase().observe(mLifecycleOwner, bricks -> {
                            TiledViewModel.this.groups.clear();
                            // Groups are keyed by domain name. The first brick of each domain
                            // creates the group and gives it its sup identify as group id and its
                            // domain sort. Later bricks of that domain only add items.
                            Map<String, GroupViewModel> groupItems = new HashMap<>();
                            for (int idx = 0; idx < bricks.size(); idx++) {
                                BrickTable b = bricks.get(idx);
                                if (!groupItems.containsKey(b.getDomainName())) {
                                    GroupViewModel group = new GroupViewModel();
                                    group.setGroupId(b.getSupIdentify());
                                    group.title.set(b.getDomainName());
                                    group.sort.set(b.getDomainSort());
                                    group.items.addAll(new ArrayList<AppItemBean>());
                                    group.showAction.set(false);
                                    group.onAction.set(mEditable);
                                    group.addChildListener(groupSelectedListener);
                                    groupItems.put(b.getDomainName(), group);
                                }
                                // Example: while editing with regularsIdList [a, b], a brick with
                                // identify b is built not revising and one with c is built
                                // revising. Outside edit mode, no item is revising. The list is
                                // read as it stands when the brick emission arrives.
                                boolean revising = mEditable;
                                if (mEditable) {
                                    for (int outIndex = 0; outIndex < regularsIdList.size(); outIndex++) {
                                        if (regularsIdList.get(outIndex).equals(b.getIdentify())) {
                                            revising = false;
                                            break;
                                        }
                                    }
                                }
                                AppItemBean app = new AppItemBean();
                                app.set_id(b.get_id());
                                app.setSupIdentify(b.getSupIdentify());
                                app.setIdentify(b.getIdentify());
                                app.setIconUrl(b.getIconUrl());
                                app.setName(b.getTitle());
                                app.setDomainName(b.getDomainName());
                                app.setActionType(b.getActionType());
                                app.setToPortal(b.isToPortal());
                                app.setRevising(revising);
                                app.setAction(b.getAction());
                                app.setSort(b.getSort());
                                // The group for this domain was created earlier in the same
                                // iteration or before it, so the lookup does not return null.
                                Objects.requireNonNull(groupItems.get(app.getDomainName())).items.add(app);
                            }
                            // Groups are appended in HashMap iteration order; the domain sort is
                            // stored on each group but does not order this list here.
                            for (Map.Entry<String, GroupViewModel> item : groupItems.entrySet()) {
                                TiledViewModel.this.groups.add(item.getValue());
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (!"had cache data".equals(throwable.getMessage())) {
                            if (throwable.getClass() == UnknownHostException.class) {
                                WarnUtils.getInstance().showWarn(WarnUtils.WarnType.UNKNOWHOST, mContext, "");
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Refreshes bricks, then regulars, from the server in sequence. The regulars request starts
     * for each bricks emission, whatever its value. Results are only logged; this method does not
     * touch the lists itself.
     */
    void refreshBricks() {
        mModel.refreshBricksFromServerByReply()
                .flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(@io.reactivex.rxjava3.annotations.NonNull Boolean aBoolean) throws Throwable {
                        return mModel.refreshRegularsFromServeByReply();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {
                        LoggerUtils.log(LoggerUtils.Type.DEBUG, "更新工作台");
                    }

                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull Boolean aBoolean) {
                        LoggerUtils.log(LoggerUtils.Type.DEBUG, "更新工作台 -- " + aBoolean);
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        if (!"had cache data".equals(e.getMessage())) {
                            if (e.getClass() == UnknownHostException.class) {
                                WarnUtils.getInstance().showWarn(WarnUtils.WarnType.UNKNOWHOST, mContext, "");
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Pull-to-refresh handler that leaves edit mode by clearing both flags without saving the
     * regulars, then refetches only the bricks from the server.
     */
    public OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            mEditable = false;
            AppVar.isEditting = false;
            mModel.refreshBricksFromServerByReply()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(Boolean aBoolean) {

                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // The indicator is stopped before the error is classified, so it stops
                            // even in the ignored "had cache data" case.
                            refreshLayout.finishRefresh();
                            if (!"had cache data".equals(throwable.getMessage())) {
                                if (throwable.getClass() == UnknownHostException.class) {
                                    WarnUtils.getInstance().showWarn(WarnUtils.WarnType.UNKNOWHOST, mContext, "");
                                }
                            }
                        }

                        @Override
                        public void onComplete() {
                            // Stopping the indicator on completion as well as on error ends the
                            // refresh either way; onNext does not stop it.
                            refreshLayout.finishRefresh();
                        }
                    });
        }
    };

}
