/*
 * Drives the inbox list screen by filling the bindable list mViewModels with inbox cards from the
 * local database, or with search cards while a search runs. initInboxCards chooses between cached
 * rows and a server refresh. It then observes the database LiveData and rebuilds the list when the
 * rows differ from a JSON snapshot kept in preferences. The search listener switches the list into
 * search mode, and its cancel path clears the cached response and starts a silent server refresh.
 * Deleting a card removes the message and then the chat, then observes the database again after
 * detaching the previous delete observer.
 */
package com.cn.cs.message.view.inboxline;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.cn.cs.base.meta.BaseViewModel;
import com.cn.cs.base.meta.StateViewModel;
import com.cn.cs.common.db.table.ChatTable;
import com.cn.cs.common.enums.PrefsEnum;
import com.cn.cs.common.router.RouterManager;
import com.cn.cs.common.utils.PrefsUtils;
import com.cn.cs.message.databinding.InboxLineFragmentBinding;
import com.cn.cs.message.view.inboxcard.InboxCardViewModel;
import com.cn.cs.message.view.searchcard.SearchCardViewModel;
import com.cn.cs.ui.listener.OnSimpleSearchListener;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * 首页列表
 */
public class InboxLineViewModel extends StateViewModel {

    private final InboxLineFragmentBinding mBinding;

    private final InboxLineModel mModel;

    /**
     * Inbox cards and search cards share this one list, so the type of the first item tells which
     * mode it is in; initInboxCards checks exactly that before deciding to rebuild.
     */
    public ObservableList<BaseViewModel> mViewModels = new ObservableArrayList<>();

    /**
     * Owner against which every database LiveData in this class is observed; those observers are
     * removed when its lifecycle is destroyed.
     */
    private final LifecycleOwner mLifecycleOwner;

    /**
     * Subscription of the most recent search; starting a new search disposes it, so late results
     * from an older query can't be added to the new list.
     */
    private Disposable mSearchDisposable;

    /**
     * Last LiveData observed by deleteInboxCard, kept so the next delete can detach its observers
     * before adding a new one.
     */
    private LiveData<?> mDeleteSource;

    /**
     * Goes true when a search starts and false only on the cancel path of cancelQueryCallBack.
     */
    public ObservableField<Boolean> isSearching = new ObservableField<>(false);

    /**
     * Written only when a search completes: true when that search added no card.
     */
    public ObservableField<Boolean> isEmpty = new ObservableField<>(false);

    public View.OnClickListener searchClickListener = v -> {
        RouterManager.getInstance().pushFragment("/local/search/");
    };


    /**
     * Starting a search empties the list, and submitting runs a database search. Clearing the
     * field empties the list again, and cancelling hands back to the inbox through
     * cancelQueryCallBack(false).
     */
    public OnSimpleSearchListener searchListener = new OnSimpleSearchListener() {
        @Override
        public void onStart() {
            isSearching.set(true);
            mViewModels.clear();
        }

        @Override
        public void onSubmit(String text) {
            loadSearchCards(text);
        }

        @Override
        public void onEdit(String text) {
            // Only an emptied field clears the results; other edits keep the last results until
            // the next submit.
            if (text.isEmpty()) {
                mViewModels.clear();
            }
        }

        @Override
        public void onCancel() {
            cancelQueryCallBack(false);
        }
    };

    public View.OnClickListener advancedListener = v -> RouterManager.getInstance().pushFragment("/message/search/");


    /**
     * Pull-to-refresh asks the server on a background thread and ends the refresh indicator on
     * both completion and error, so the spinner stops either way. mViewModels is not touched in
     * this handler.
     */
    public OnRefreshListener inboxRefresh = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            //下拉主动刷新 不考虑有缓存
            mModel.refreshInboxCardFromServeByReply().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean aBoolean) {

                        }

                        @Override
                        public void onError(Throwable e) {
                            refreshLayout.finishRefresh();
                        }

                        @Override
                        public void onComplete() {
                            refreshLayout.finishRefresh();
                        }
                    });
        }
    };

    //整体完成查询 标识是否点击取消的动作
    public void cancelQueryCallBack(Boolean isDone) {
        //状态归零
        if (!isDone) {
            // Only the cancel path (isDone false) does anything. With true this method does
            // nothing. Clearing the cached response makes the refresh rewrite the table, so the
            // cleared list is rebuilt even when the server's data is unchanged.
            PrefsUtils.getInstance().put(PrefsEnum.INBOX, "");
            // The refresh runs in the background; isSearching is reset straight away, without
            // waiting for it.
            mModel.refreshInboxCardFromServeBySilent();
            isSearching.set(false);
        }
    }


    /**
     * Keeps the lifecycle owner for the LiveData observers added later and builds the model from
     * the application's base context.
     */
    public InboxLineViewModel(Application application, LifecycleOwner lifecycleOwner, InboxLineFragmentBinding binding) {
        super(application);
        mLifecycleOwner = lifecycleOwner;
        mModel = new InboxLineModel(application.getBaseContext());
        mBinding = binding;
    }

    /**
     * 从本地数据库搜索会话 并生成搜索卡片
     */
    private void loadSearchCards(String text) {
        // Flattens the query's list into one emission per ChatTable and wraps each in a
        // SearchCardViewModel. The cards are added on the main thread. The list is cleared in
        // onSubscribe before any result arrives. isEmpty is set only on completion, so an error
        // leaves it as it was.
        mModel.searchChatFromDatabase(text)
                .flatMap(chatTables -> Observable.fromArray(chatTables.toArray(new ChatTable[chatTables.size()])))
                .map(SearchCardViewModel::new)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchCardViewModel>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Disposing the earlier subscription ensures only the newest query adds
                        // cards.
                        if (mSearchDisposable != null) mSearchDisposable.dispose();
                        mSearchDisposable = d;
                        mViewModels.clear();
                    }

                    @Override
                    public void onNext(SearchCardViewModel searchCardViewModel) {
                        mViewModels.add(searchCardViewModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        isEmpty.set(mViewModels.size() == 0);
                    }
                });
    }


    /**
     * 初始化收件箱列表集合
     */
    public void initInboxCards() {
        //进行初始化 检测当前集合是否为空
        mModel.singleInboxCardFromDatabase().flatMap(integers -> {
            // Any cached row means the database already holds data, so the server is skipped and
            // true is emitted; otherwise the server refresh decides the emitted value.
            if (integers.size() > 0) {
                //存在缓存信息 应用缓存就完事
                return Observable.just(true);
            } else {
                return mModel.refreshInboxCardFromServeByReply();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean haveData) {
                // With false nothing is observed and the list stays as it was.
                if (haveData) {
                    mModel.loadInboxCardFromDatabase().observe(mLifecycleOwner, inboxCards -> {
                        //转换为JSON 与缓存进行对比
                        JsonArray hostArray = new JsonArray();
                        for (int i = 0; i < inboxCards.size(); i++) {
                            JsonObject hostObject = new JsonObject();
                            hostObject.addProperty("id", inboxCards.get(i).getIdentify());
                            hostObject.addProperty("name", inboxCards.get(i).getHostName());
                            hostObject.addProperty("desc", inboxCards.get(i).getHostDesc());
                            hostObject.addProperty("url", inboxCards.get(i).getIconUrl());
                            hostObject.addProperty("letter", inboxCards.get(i).getNewsletter());
                            hostObject.addProperty("createTime", inboxCards.get(i).getCreateTime());
                            hostArray.add(hostObject);
                        }
                        String cacheHostStr = PrefsUtils.getInstance().getString(PrefsEnum.INBOXMODLE);
                        // Rebuilds when the list doesn't start with an inbox card (empty, or still
                        // showing search cards) or when the rows' JSON differs from the stored
                        // string. Example: an inbox card first and rows unchanged since the last
                        // store means no rebuild.
                        if (!(mViewModels.size() > 0 && mViewModels.get(0) instanceof InboxCardViewModel)
                                || !Objects.equals(hostArray.toString(), cacheHostStr)) {
                            //与缓存不一致时 更新缓存并刷新列表
                            PrefsUtils.getInstance().put(PrefsEnum.INBOXMODLE, hostArray);
                            mViewModels.clear();
                            // The first load and the silent refresh may both refill sys_inbox,
                            // storing an entry twice; each entry shows once.
                            Set<Integer> shown = new HashSet<>();
                            for (int i = 0; i < inboxCards.size(); i++) {
                                // HashSet.add returns false for an identify already seen, so ids
                                // 5, 7, 5 give two cards, 5 then 7, keeping first-seen order.
                                if (!shown.add(inboxCards.get(i).getIdentify())) continue;
                                InboxCardViewModel inboxCardViewModel = new InboxCardViewModel(inboxCards.get(i));
                                mViewModels.add(inboxCardViewModel);
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only the error carrying the message "had cache data" loads from the database;
                // any other error leaves the list unchanged.
                if ("had cache data".equals(e.getMessage())) {
                    //已有缓存数据 直接从数据库加载
                    mModel.loadInboxCardFromDatabase().observe(mLifecycleOwner, inboxCards -> {
                        //转换为JSON 与缓存进行对比
                        JsonArray hostArray = new JsonArray();
                        for (int i = 0; i < inboxCards.size(); i++) {
                            JsonObject hostObject = new JsonObject();
                            hostObject.addProperty("id", inboxCards.get(i).getIdentify());
                            hostObject.addProperty("name", inboxCards.get(i).getHostName());
                            hostObject.addProperty("desc", inboxCards.get(i).getHostDesc());
                            hostObject.addProperty("url", inboxCards.get(i).getIconUrl());
                            hostObject.addProperty("letter", inboxCards.get(i).getNewsletter());
                            hostObject.addProperty("createTime", inboxCards.get(i).getCreateTime());
                            hostArray.add(hostObject);
                        }
                        String cacheHostStr = PrefsUtils.getInstance().getString(PrefsEnum.INBOXMODLE);
                        //存在不一致
                        if (!(mViewModels.size() > 0 && mViewModels.get(0) instanceof InboxCardViewModel)
                                || !Objects.equals(hostArray.toString(), cacheHostStr)) {
                            // Unlike the onNext branch, this branch doesn't write the new snapshot
                            // to preferences, so later emissions still compare against the
                            // previously stored string.
                            mViewModels.clear();
                            // The first load and the silent refresh may both refill sys_inbox,
                            // storing an entry twice; each entry shows once.
                            Set<Integer> shown = new HashSet<>();
                            for (int i = 0; i < inboxCards.size(); i++) {
                                if (!shown.add(inboxCards.get(i).getIdentify())) continue;
                                InboxCardViewModel inboxCardViewModel = new InboxCardViewModel(inboxCards.get(i));
                                mViewModels.add(inboxCardViewModel);
                            }
                        }
                    });
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }


    /**
     * 更新缓存信息 (后台进行更新 这个时候用户不知道)
     */
    public void renewInboxCards() {
        // Unlike pull-to-refresh, no result or error is observed here.
        mModel.refreshInboxCardFromServeBySilent();
    }


    /**
     * Removes every observer this owner placed on the previous source before storing the new one.
     * Without this, repeated deletes would stack observers that each rebuild the list.
     */
    private <T> LiveData<T> replaceDeleteSource(LiveData<T> source) {
        if (mDeleteSource != null) {
            mDeleteSource.removeObservers(mLifecycleOwner);
        }
        mDeleteSource = source;
        return source;
    }


    /**
     * 删除单条 inboxCard
     */
    public void deleteInboxCard(int msgId) {
        // The chat delete runs only after the message delete emits, and the Integer it emits
        // triggers the reload.
        mModel.deleteMsg(msgId).flatMap(integer -> mModel.deleteChat(msgId))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Integer s) {
                // Each emission clears and refills the list with one card per identify, skipping
                // the snapshot comparison used in initInboxCards.
                replaceDeleteSource(mModel.loadInboxCardFromDatabase()).observe(mLifecycleOwner, items -> {
                    mViewModels.clear();
                    Set<Integer> shown = new HashSet<>();
                    for (int i = 0; i < items.size(); i++) {
                        if (!shown.add(items.get(i).getIdentify())) continue;
                        InboxCardViewModel viewModel = new InboxCardViewModel(items.get(i));
                        mViewModels.add(viewModel);
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
