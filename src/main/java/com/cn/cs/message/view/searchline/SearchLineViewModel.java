/*
 * Holds the search screen's state: the result cards, the date range text and the empty, reset and
 * load-more flags. searchInboxCards runs the model query on the IO thread, rebuilds mViewModels on
 * the main thread with one card per hit of a known msgtype, and on completion loads the full hit
 * list cached in prefs. searchLoadMore then takes the next 20 hits from that list. It uses
 * shownHits, which both paths share, to know where the last page ended. The two date pickers
 * change the range only when it stays valid.
 */
package com.cn.cs.message.view.searchline;

import android.app.Application;
import android.app.DatePickerDialog;
import android.view.Gravity;
import android.widget.Toast;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.cn.cs.base.meta.BaseViewModel;
import com.cn.cs.base.meta.StateViewModel;
import com.cn.cs.common.enums.PrefsEnum;
import com.cn.cs.common.utils.DateTimeUtils;
import com.cn.cs.common.utils.JsonUtils;
import com.cn.cs.common.utils.LoggerUtils;
import com.cn.cs.common.utils.PrefsUtils;
import com.cn.cs.message.R;
import com.cn.cs.message.dto.SearchDataDto;
import com.cn.cs.message.dto.SearchResponseDto;
import com.cn.cs.message.view.chataudit.ChatAuditViewModel;
import com.cn.cs.message.view.chatcard.ChatCardForLocalSearchViewModel;
import com.cn.cs.message.view.chattext.ChatTextViewModel;
import com.cn.cs.ui.listener.OnSimpleClickListener;
import com.cn.cs.ui.listener.OnSimpleSearchListener;
import com.cn.cs.ui.view.feedback.LoadDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class SearchLineViewModel extends StateViewModel {

    /**
     * Source of the search Observable; it also writes the prefs cache that onComplete reads.
     */
    private final SearchLineModel model;

    /**
     * Set true by each load-more and false by a new search or a cleared field.
     */
    public ObservableField<Boolean> isLoadMore;
    /**
     * Card view models of three kinds, filled by the first page and appended to by load-more.
     */
    public ObservableList<BaseViewModel> mViewModels;
    /**
     * The start and end labels are shown as text, but they are also parsed back by
     * DateTimeUtils.stringToDate and sent as query dates, so they must keep a parsable format.
     */
    public ObservableField<String> mStartTime;
    public ObservableField<String> mEndTime;
    public ObservableField<Boolean> isEmpty;
    /**
     * True until a search subscribes, and true again after the field is cleared.
     */
    public ObservableField<Boolean> isReset;

    public OnSimpleSearchListener searchListener;
    public OnSimpleClickListener searchStartTime;
    public OnSimpleClickListener searchEndTime;
    public OnLoadMoreListener searchLoadMore;

    /**
     * Gives the loading dialog its context and is where load-more is switched on or off.
     */
    public SmartRefreshLayout smartRefreshLayout;

    /**
     * Full hit list restored from prefs for paging. It is null before a search finishes or after
     * one fails, and null or emptied when a search had 20 hits or fewer.
     */
    private  List<SearchDataDto> searchDataDtoList;

    /** Hits shown so far, dropped types included: pages are counted by the cached list. */
    private int shownHits;

    /**
     * 开始时间
     */
    private boolean hasStart = false;
    /**
     * Last picked start date; the month is zero-based, as DatePickerDialog reports it.
     */
    private int startYear = 0;
    private int startMouth = 0;
    private int startDay = 0;

    /**
     * 结束时间
     */
    private boolean haseEnd = false;
    /**
     * Last picked end date, with a zero-based month as for the start date.
     */
    private int endYear = 0;
    private int endMouth = 0;
    private int endDay = 0;

    public SearchLineViewModel(Application application, SmartRefreshLayout smartRefreshLayout) {
        super(application);
        model = new SearchLineModel();
        isLoadMore = new ObservableField<>(false);
        mViewModels = new ObservableArrayList<>();
        // Placeholder labels until initTime or a search puts real dates in.
        mStartTime = new ObservableField<>("开始时间");
        mEndTime = new ObservableField<>("结束时间");
        isEmpty = new ObservableField<>(false);
        isReset = new ObservableField<>(true);
        searchListener = new OnSimpleSearchListener() {
            @Override
            public void onStart() {
                mViewModels.clear();
            }

            @Override
            public void onSubmit(String s) {
                // Same defaulting as search(): a date the user never picked is re-derived as today
                // or three months back at each submit.
                if (!hasStart) mStartTime.set(DateTimeUtils.getNowDateForwardMonth(-3));
                if (!haseEnd) mEndTime.set(DateTimeUtils.getNowDate());
                searchInboxCards(s, mStartTime.get(), mEndTime.get());
            }

            @Override
            public void onEdit(String s) {
                // Clearing the text through this listener resets the results like clearText, but
                // leaves load-more as it is.
                if (s.isEmpty()) {
                    mViewModels.clear();
                    isReset.set(true);
                }
            }

            @Override
            public void onCancel() {
                mViewModels.clear();
            }
        };
        // Each click builds a fresh Observable around a new dialog. Choosing a date emits once and
        // completes, while dismissing the dialog emits nothing.
        searchStartTime = v -> Observable.create((ObservableOnSubscribe<String>) emitter -> {
            DatePickerDialog dialog = new DatePickerDialog(v.getContext());
            if (hasStart) {
                dialog.updateDate(startYear, startMouth, startDay);
            }
            // The lambda parameters shadow the fields, hence the qualified assignments.
            dialog.setOnDateSetListener((view, startYear, startMouth, startDay) -> {
                SearchLineViewModel.this.startYear = startYear;
                SearchLineViewModel.this.startMouth = startMouth;
                SearchLineViewModel.this.startDay = startDay;
                // The month is zero-based, so month 0 is written as 1, giving strings like
                // year-1-day without zero padding.
                emitter.onNext(String.valueOf(SearchLineViewModel.this.startYear) + '-' + (SearchLineViewModel.this.startMouth + 1) + '-' + SearchLineViewModel.this.startDay);
                emitter.onComplete();
            });
            dialog.show();
        }).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String s) {
                try {
                    Date dateStart = DateTimeUtils.stringToDate(s);
                    Date dateEnd = DateTimeUtils.stringToDate(mEndTime.get());
                    // A start after the current end is refused with a toast, and the stored start
                    // stays unchanged.
                    if (dateEnd.before(dateStart)) {
                        Toast toast = Toast.makeText(v.getContext(), R.string.message_search_date_start_error, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    } else if (DateTimeUtils.getDifMonth(dateStart, dateEnd) > 3) {
                        Toast toast = Toast.makeText(v.getContext(), R.string.message_search_date_span_error, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    } else {
                        mStartTime.set(s);
                    }
                } catch (ParseException e) {
                    // An unparsable date is only logged, and nothing changes.
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                // Runs after onNext even when the pick was refused, so from then on search() keeps
                // the existing start text instead of re-deriving it.
                hasStart = true;
            }
        });

        // Mirror of searchStartTime for the end date, checked against the current start text.
        searchEndTime = v -> Observable.create((ObservableOnSubscribe<String>) emitter -> {
            DatePickerDialog dialog = new DatePickerDialog(v.getContext());
            if (haseEnd) {
                dialog.updateDate(endYear, endMouth, endDay);
            }
            dialog.setOnDateSetListener((view, endYear, endMouth, endDay) -> {
                SearchLineViewModel.this.endYear = endYear;
                SearchLineViewModel.this.endMouth = endMouth;
                SearchLineViewModel.this.endDay = endDay;
                emitter.onNext(String.valueOf(SearchLineViewModel.this.endYear) + '-' + (SearchLineViewModel.this.endMouth + 1) + '-' + SearchLineViewModel.this.endDay);
                emitter.onComplete();
            });
            dialog.show();
        }).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String s) {
                LoggerUtils.log(LoggerUtils.Type.DEBUG, s);
                try {
                    Date dateStart = DateTimeUtils.stringToDate(mStartTime.get());
                    Date dateEnd = DateTimeUtils.stringToDate(s);
                    if (dateEnd.before(dateStart)) {
                        Toast toast = Toast.makeText(v.getContext(), R.string.message_search_date_start_error, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    } else if (DateTimeUtils.getDifMonth(dateStart, dateEnd) > 3) {
                        Toast toast = Toast.makeText(v.getContext(), R.string.message_search_date_span_error, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    } else {
                        mEndTime.set(s);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                // Same as hasStart: set even after a refused pick.
                haseEnd = true;
            }
        });

        // Pages through searchDataDtoList 20 at a time, counting pages by the number of hits
        // already taken, shown as cards or dropped.
        searchLoadMore = new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout){
                isLoadMore.set(true);
                if (searchDataDtoList != null && searchDataDtoList.size() > 0) {
                    // Pages only when the shown hit count is a multiple of 20. With 45 cached: 20
                    // shown gives items 20..39, 40 shown gives 40..44, and 45 shown stops. Hits
                    // are counted, not cards, so a dropped msgtype does not stop paging.
                    if (shownHits % 20 == 0) {
                        // The cached list repeats the first 20 hits already shown, so after a
                        // first page shownHits is 20 and this gives page 2, starting at index 20.
                        int page = shownHits / 20 + 1;
                        int size = searchDataDtoList.size();
                        int end = page * 20;
                        // Clamps the last page to the list length.
                        if (end > size) end = size;
                        int start = (page - 1) * 20;
                        // start exceeds end only when more hits are counted than the cached list
                        // holds.
                        if (start > end) {
                            refreshLayout.finishLoadMore();
                            return;
                        }
                        // Recorded before the cards are built, so the next call starts after this
                        // slice.
                        shownHits = end;
                        for (SearchDataDto dto : searchDataDtoList.subList(start, end)) {
                            // pic and audit both map to ChatAuditViewModel; any other msgtype is
                            // skipped but still counted in shownHits.
                            if (dto.getMsgtype().equals("pic")) {
                                mViewModels.add(new ChatAuditViewModel(dto));
                            }
                            if (dto.getMsgtype().equals("audit")) {
                                mViewModels.add(new ChatAuditViewModel(dto));
                            }
                            if (dto.getMsgtype().equals("actionCard")) {
                                mViewModels.add(new ChatCardForLocalSearchViewModel(dto));
                            }
                            if (dto.getMsgtype().equals("text")) {
                                mViewModels.add(new ChatTextViewModel(dto));
                            }
                        }
                        // Every branch calls finishLoadMore so the layout leaves its loading
                        // state.
                        refreshLayout.finishLoadMore();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        };

        this.smartRefreshLayout = smartRefreshLayout;
    }

    public void initTime() {
        // Default range: three months back until today.
        mStartTime.set(DateTimeUtils.getNowDateForwardMonth(-3));
        mEndTime.set(DateTimeUtils.getNowDate());
        LoggerUtils.log(LoggerUtils.Type.DEBUG, mStartTime.get());
    }

    public void search(String str) {
        // Unpicked dates are re-derived at each search, so their defaults follow the current day.
        if (!hasStart) mStartTime.set(DateTimeUtils.getNowDateForwardMonth(-3));
        if (!haseEnd) mEndTime.set(DateTimeUtils.getNowDate());
        searchInboxCards(str, mStartTime.get(), mEndTime.get());
    }

    /**
     * 清空文字
     */
    public void clearText() {
        // Returns to the state before any search and turns load-more off until the next search.
        isLoadMore.set(false);
        mViewModels.clear();
        isReset.set(true);
        smartRefreshLayout.setEnableLoadMore(false);
    }


    /**
     * 查询收件箱
     */
    void searchInboxCards(String item, String startData, String endData) {
        // Dismissed in onError or onComplete, whichever ends the stream.
        LoadDialog loadDialog = new LoadDialog(smartRefreshLayout.getContext());
        loadDialog.show();
        isLoadMore.set(false);
        // Load-more is enabled for every new search, even one that returns 20 hits or fewer. In
        // that case it finds no cached list and just finishes.
        smartRefreshLayout.setEnableLoadMore(true);
        model.getSearchInboxCards(item, startData, endData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchDataDto>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Old cards and the hit count are reset before the first hit arrives.
                        isReset.set(false);
                        mViewModels.clear();
                        shownHits = 0;
                    }

                    @Override
                    public void onNext(SearchDataDto dataDto) {
                        // Counts every emitted hit, so after the first page it equals the number
                        // emitted, at most 20.
                        shownHits++;
                        if (dataDto.getMsgtype().equals("pic")) {
                            mViewModels.add(new ChatAuditViewModel(dataDto));
                        }
                        if (dataDto.getMsgtype().equals("audit")) {
                            mViewModels.add(new ChatAuditViewModel(dataDto));
                        }
                        if (dataDto.getMsgtype().equals("actionCard")) {
                            mViewModels.add(new ChatCardForLocalSearchViewModel(dataDto));
                        }
                        if (dataDto.getMsgtype().equals("text")) {
                            mViewModels.add(new ChatTextViewModel(dataDto));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the list stays cleared, the empty state is shown and the
                        // paging list is dropped so load-more adds nothing.
                        loadDialog.dismiss();
                        LoggerUtils.log(LoggerUtils.Type.DEBUG, String.valueOf(e));
                        isEmpty.set(mViewModels.size() == 0);
                        searchDataDtoList = null;

                    }

                    @Override
                    public void onComplete() {
                        loadDialog.dismiss();
                        // The empty state shows only when no card was built, which also happens
                        // when every hit had an unknown msgtype.
                        isEmpty.set(mViewModels.size() == 0);
                        // The model writes this entry in its map step before any hit is emitted.
                        // By completion it therefore holds this search's response when there were
                        // more than 20 hits, and is empty otherwise.
                        if (!"".equals(PrefsUtils.getInstance().getString(PrefsEnum.SEARCH, ""))) {
                            SearchResponseDto dto = JsonUtils.getInstance().toObject(PrefsUtils.getInstance().getString(PrefsEnum.SEARCH, ""), SearchResponseDto.class);
                            searchDataDtoList = dto.getData();
                        } else {
                            if (searchDataDtoList != null) {
                                // With 20 hits or fewer there is nothing more to page; clearing
                                // the old list makes load-more find it empty.
                                searchDataDtoList.clear();
                            }
                        }
                    }
                });
    }
}
