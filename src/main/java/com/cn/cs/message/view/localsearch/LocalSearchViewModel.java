/*
 * Holds local search results: loadSearchCards queries chats by keyword and turns each real
 * matching row into a card in mViewModels. isEmpty reports whether the last search found nothing.
 * isActive is set by the fragment and cleared when advanced search opens, and it decides whether
 * bus events start searches.
 */
package com.cn.cs.message.view.localsearch;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.cn.cs.base.meta.BaseViewModel;
import com.cn.cs.base.meta.StateViewModel;
import com.cn.cs.common.db.table.ChatTable;
import com.cn.cs.common.router.RouterManager;
import com.cn.cs.common.utils.StringUtils;
import com.cn.cs.message.view.chatcard.ChatCardForLocalSearchViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 高级搜索事件跳出去
 */
public class LocalSearchViewModel extends StateViewModel {

    private final LocalSearchModel mModel;

    public ObservableList<BaseViewModel> mViewModels = new ObservableArrayList<>();

    /**
     * Stays false until the fragment starts or resumes; the fragment reads it before each search.
     */
    private boolean isActive = false;

    public ObservableField<Boolean> isEmpty = new ObservableField<>(false);

    /**
     * Latest search subscription, disposed when a newer search subscribes.
     */
    private Disposable mSearchDisposable;

    public View.OnClickListener advancedListener = view -> {
        RouterManager.getInstance().pushFragment("/message/search/");
        // Cleared so input events reaching this screen while advanced search is open start no
        // search.
        setActive(false);
    };

    public LocalSearchViewModel(Application application) {
        super(application);
        mModel = new LocalSearchModel(application.getBaseContext());
    }

    //清空Text
    public void onClearText() {
        mViewModels.clear();
    }

    /**
     * Rows with _id 0 are dropped: an inbox with no chats yields one all-null row from the query,
     * and it never becomes a card.
     */
    public void loadSearchCards(String key) {
        // The list is cleared on subscribe, then one card is added per matching chat row.
        mModel.searchChatFromDatabase(key).flatMap(chatTables -> Observable.fromArray(chatTables.toArray(new ChatTable[chatTables.size()])))
                .filter(chatTable -> chatTable.get_id() != 0)
                .map(ChatCardForLocalSearchViewModel::new).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Observer<ChatCardForLocalSearchViewModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mSearchDisposable != null) {
                            mSearchDisposable.dispose();
                        }
                        mSearchDisposable = d;
                        mViewModels.clear();
                    }

                    @Override
                    public void onNext(ChatCardForLocalSearchViewModel viewModel) {
                        // For an empty key no card is added and isEmpty goes true, so key "" still
                        // runs the query but the screen shows empty.
                        if(!StringUtils.isEmpty(key)) {
                            mViewModels.add(viewModel);
                        }else{
                            isEmpty.set(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // For an empty key isEmpty is true; otherwise it is true only when no card
                        // was added. Example: three matching chats give false.
                        if (StringUtils.isEmpty(key)) {
                            isEmpty.set(true);
                        } else {
                            isEmpty.set(mViewModels.size() == 0);
                        }
                    }
                });
    }

    public boolean getIsActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

}
