/*
 * Drives the message screen: it turns cached ChatTable rows into item view models in mViewModels,
 * decides when to fetch from the server, and handles the pull for older pages. initChatCards first
 * observes the cache, then runs a one-shot cache query. It fetches page 1 when the cache is empty
 * or unread messages were flagged. The row count from each cache emission sets the next page for
 * the pull handler. Database and network work run on the io scheduler, and results return to the
 * main thread, where the dialog and lists change.
 */
package com.cn.cs.message.view.chatline;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.lifecycle.LifecycleOwner;

import com.cn.cs.base.meta.BaseViewModel;
import com.cn.cs.base.meta.StateViewModel;
import com.cn.cs.common.db.table.ChatTable;
import com.cn.cs.common.shared.SharedProxy;
import com.cn.cs.message.R;
import com.cn.cs.message.view.chataudit.ChatAuditViewModel;
import com.cn.cs.message.view.chatcard.ChatCardViewModel;
import com.cn.cs.message.view.chattext.ChatTextViewModel;
import com.cn.cs.ui.view.feedback.LoadDialog;
import com.cn.cs.ui.view.feedback.PassDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class ChatLineViewModel extends StateViewModel {

    /**
     * Item view models bound to the list; rebuilt from scratch on each cache emission, in cache
     * order.
     */
    public ObservableList<BaseViewModel> mViewModels = new ObservableArrayList<>();

    private final ChatLineModel mModel;
    private final LifecycleOwner mLifecycleOwner;

    public ObservableField<Boolean> isRefresh = new ObservableField<>(false);
    /**
     * Follows the raw row count, so a group whose rows are all of unlisted types is not empty even
     * though no items show.
     */
    public ObservableField<Boolean> isEmpty = new ObservableField<>(false);

    /**
     * Created from the first context given and reused afterwards.
     */
    private LoadDialog loadDialog;
    private int groupId;
    private String itemId;
    /** Rows in the table, dropped types included: pages are counted by the server's records. */
    private int rows;

    public ChatLineViewModel(Application application, LifecycleOwner lifecycleOwner) {
        super(application);
        mModel = new ChatLineModel(application.getBaseContext());
        mLifecycleOwner = lifecycleOwner;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setItemId(String itemId){
        this.itemId=itemId;
    }

    /**
     * Only creates the dialog; the overload without arguments shows it.
     */
    public void showLoadingDialog(Context context){
        if (loadDialog == null) {
            loadDialog = new LoadDialog(context);
        }
    }

    /**
     * Does nothing until a dialog exists, so creating must come before showing.
     */
    public void showLoadingDialog() {
        if (loadDialog == null) {
            return;
        }
        loadDialog.show();
    }

    private void hideLoadingDialog() {
        if (loadDialog == null) {
            return;
        }
        // Dismisses only when showing, so both the error and the completion path can call it.
        if (loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    public void initChatCards(Context context,boolean isHadUnread) {
        // Resets the shared total, so the first request sends 0 and takes the total from the
        // reply.
        SharedProxy.msgTotal=0;
        if (loadDialog == null) {
            loadDialog = new LoadDialog(context);
        }
        // Observing first lets cached rows appear while the emptiness check and any server fetch
        // run.
        loadFromCache(context);
        mModel.singleChatCardsFromDatabase(groupId).flatMap((List<ChatTable> list) -> {
            //检查是否存在数据
            return Observable.just(list.size() == 0);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean isEmpty) {
                // Example: two cached rows with isHadUnread false fetch nothing; zero rows or the
                // unread flag fetch page 1 and replace the cache.
                if (isEmpty||isHadUnread) {
                    showLoadingDialog();
                    loadFromServer(context);
                }
            }

            // A failed query is dropped, leaving only the cached rows on screen.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void loadFromCache(Context context) {
        // Each emission clears and rebuilds the items; rows counts every row, while only the four
        // known types get an item.
        mModel.loadChatCardsFromDatabase(groupId).observe(mLifecycleOwner, list -> {
            mViewModels.clear();
            isEmpty.set(list.size() == 0);
            rows = list.size();
            for (int i = 0; i < list.size(); i++) {
                ChatTable ChatTable = list.get(i);
                // actionCard maps to a card item, audit and pic both map to an audit item, and
                // text maps to a text item; any other type is skipped.
                if (ChatTable.getType().equals("actionCard")) {
                    ChatCardViewModel ChatCardViewModel = new ChatCardViewModel(list.get(i));
                    // Flags the row whose id equals itemId; a null itemId flags none, since equals
                    // returns false for null.
                    boolean isJumpTo=list.get(i).getIdentify().equals(itemId);
                    ChatCardViewModel.setShow(isJumpTo);
                    mViewModels.add(ChatCardViewModel);
                } else if (ChatTable.getType().equals("audit")) {
                    ChatAuditViewModel auditViewModel = new ChatAuditViewModel(list.get(i));
                    boolean isJumpTo=list.get(i).getIdentify().equals(itemId);
                    auditViewModel.setShow(isJumpTo);
                    mViewModels.add(auditViewModel);
                } else if (ChatTable.getType().equals("pic")) {
                    ChatAuditViewModel auditViewModel = new ChatAuditViewModel(list.get(i));
                    boolean isJumpTo=list.get(i).getIdentify().equals(itemId);
                    auditViewModel.setShow(isJumpTo);
                    mViewModels.add(auditViewModel);
                } else if (ChatTable.getType().equals("text")) {
                    ChatTextViewModel textViewModel = new ChatTextViewModel(list.get(i));
                    boolean isJumpTo=list.get(i).getIdentify().equals(itemId);
                    textViewModel.setShow(isJumpTo);
                    mViewModels.add(textViewModel);
                }
            }
        });
    }

    public void loadFromServer(Context context) {
        mModel.refreshChatCardsFromServeByReply(groupId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean hasData) {
                Log.i("\u7533\u8bf7\u6570\u636e", "initChatCards+onNext: " + hasData);
                // On success it observes the cache again and rebuilds the list the same way as
                // loadFromCache; false leaves the list as it is.
                if (hasData) {
                    mModel.loadChatCardsFromDatabase(groupId).observe(mLifecycleOwner, list -> {
                        mViewModels.clear();
                        isEmpty.set(list.size() == 0);
                        rows = list.size();
                        for (int i = 0; i < list.size(); i++) {
                            ChatTable ChatTable = list.get(i);
                            if (ChatTable.getType().equals("actionCard")) {
                                ChatCardViewModel ChatCardViewModel = new ChatCardViewModel(list.get(i));
                                boolean isJumpTo=list.get(i).getIdentify().equals(itemId);
                                ChatCardViewModel.setShow(isJumpTo);
                                mViewModels.add(ChatCardViewModel);
                            } else if (ChatTable.getType().equals("audit")) {
                                ChatAuditViewModel auditViewModel = new ChatAuditViewModel(list.get(i));
                                boolean isJumpTo=list.get(i).getIdentify().equals(itemId);
                                auditViewModel.setShow(isJumpTo);
                                mViewModels.add(auditViewModel);
                            } else if (ChatTable.getType().equals("pic")) {
                                ChatAuditViewModel auditViewModel = new ChatAuditViewModel(list.get(i));
                                boolean isJumpTo=list.get(i).getIdentify().equals(itemId);
                                auditViewModel.setShow(isJumpTo);
                                mViewModels.add(auditViewModel);
                            } else if (ChatTable.getType().equals("text")) {
                                ChatTextViewModel textViewModel = new ChatTextViewModel(list.get(i));
                                boolean isJumpTo=list.get(i).getIdentify().equals(itemId);
                                textViewModel.setShow(isJumpTo);
                                mViewModels.add(textViewModel);
                            }
                        }
                    });
                }
            }

            // The dialog is hidden on error and on completion alike, so a failed fetch still
            // clears it.
            @Override
            public void onError(Throwable e) {
                //加载失败
                hideLoadingDialog();
            }

            @Override
            public void onComplete() {
                //加载完成
                hideLoadingDialog();
            }
        });
    }

    /**
     * Pull handler for older messages: pages hold 20 records, so a row count that is not a
     * multiple of 20 means the last page was short and nothing more is fetched.
     */
    public OnRefreshListener chatLoadMore = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            isRefresh.set(true);
            //消息数，超过20条，如果不满20条，则不存在分页
            if(rows%20!=0) {
                new PassDialog(refreshLayout.getLayout().getContext()).setAlterContent(R.string.message_load_no_more).show();
                refreshLayout.finishRefresh();
            }else{
                // rows/20 full pages are already cached, so the next page is that count plus one.
                int num=rows/20;
                num+=1;
                mModel.loadMoreChatCardFromServe(groupId, num).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean flag) {
                        // False means the page was empty or the reply carried an error code.
                        if (!flag){
                            new PassDialog(refreshLayout.getLayout().getContext()).setAlterContent(R.string.message_load_no_more).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The refresh indicator is closed on error and on completion alike.
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onComplete() {
                        refreshLayout.finishRefresh();
                    }
                });
            }
        }
    };


    /**
     * Load-more listener that fetches page 1 again and replaces the group's cache; results reach
     * the screen only through the cache observers.
     */
    public OnLoadMoreListener chatRefresh = new OnLoadMoreListener() {

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            //刷新消息，清除旧数据后重新写入
            mModel.refreshChatCardsFromServeByReply(groupId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(Boolean aBoolean) {

                }

                @Override
                public void onError(Throwable e) {
                    // Closes the footer after a 500 ms delay, whatever the outcome.
                    refreshLayout.finishLoadMore(500);
                }

                @Override
                public void onComplete() {
                    refreshLayout.finishLoadMore(500);
                }
            });
        }
    };
}
