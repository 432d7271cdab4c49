/*
 * Search screen fragment served at the "/message/search/" route; it binds a SearchLineViewModel to
 * its layout and feeds it user input. initView creates the view model with the refresh layout,
 * sets the default date range, and connects the two date fields and load-more. onFragmentLoadStart
 * then wires the search bar and opens the keyboard. onFragmentLoadStart reads mDataBinding and
 * mViewModel, so it relies on initView having set them.
 */
package com.cn.cs.message.view.searchline;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cn.cs.base.template.BaseDataBindFragment;
import com.cn.cs.common.bus.BusEvent;
import com.cn.cs.common.bus.BusType;
import com.cn.cs.common.utils.LoggerUtils;
import com.cn.cs.message.R;
import com.cn.cs.message.databinding.SearchLineFragmentBinding;
import com.cn.cs.ui.view.general.SearchEditText;

@Route(path = "/message/search/")
public class SearchLineFragment extends BaseDataBindFragment<SearchLineFragmentBinding> {

    private SearchLineFragmentBinding mDataBinding;

    private SearchLineViewModel mViewModel;

    @Override
    protected int getLayoutRes() {
        return R.layout.search_line_fragment;
    }

    @Override
    protected void initView(SearchLineFragmentBinding dataBinding) {
        // Without an activity there is no Application for the view model, so setup stops and both
        // fields stay null.
        if (getActivity() == null) return;
        mDataBinding = dataBinding;
        // The refresh layout is passed in so the view model can switch load-more on when a search
        // starts and off when the text is cleared.
        mViewModel = new SearchLineViewModel(getActivity().getApplication(), mDataBinding.searchRefresh);
        mDataBinding.setViewModel(mViewModel);
        mViewModel.initTime();
        mDataBinding.searchSearcher.requestFocusFromTouch();
        mDataBinding.searchTimeStart.setClickListener(mViewModel.searchStartTime);
        mDataBinding.searchTimeEnd.setClickListener(mViewModel.searchEndTime);

        mDataBinding.searchRefresh.setOnLoadMoreListener(mViewModel.searchLoadMore);
        // Load-more stays off until the first search runs.
        mDataBinding.searchRefresh.setEnableLoadMore(false);
    }

    @Override
    public void onFragmentLoadStart() {
        SearchEditText iv_searchBar = mDataBinding.searchAppBar.iv_searchBar;
        iv_searchBar.requestFocus();
        iv_searchBar.setOnSearchClickListener((v, s) -> {
            // Empty submissions are ignored, so a search always has a keyword.
            if (!s.isEmpty()) {
                mViewModel.search(s);
            }
        });
        iv_searchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a fully emptied field resets the results; partial edits leave them shown.
                if (s.length() > 0) return;
                mViewModel.clearText();
            }
        });

        InputMethodManager imm = (InputMethodManager) iv_searchBar.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(iv_searchBar, InputMethodManager.SHOW_FORCED);
    }

    @Override
    public void onFragmentEventBus(BusEvent event) {
        if (event.getType().equals(BusType.INPUT_WORD)) {
            LoggerUtils.log(LoggerUtils.Type.DEBUG, "enter content => " + event.getData());
        }
    }

    @Override
    public boolean addEventBus() {
        return true;
    }

}
