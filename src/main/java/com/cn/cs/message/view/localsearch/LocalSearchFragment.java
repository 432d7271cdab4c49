/*
 * Hosts the local search screen: it binds a LocalSearchViewModel, focuses the search field with
 * the keyboard shown on load, and runs searches when INPUT_WORD events arrive on the bus. The view
 * model's active flag gates those searches. Start and resume set it true, and opening advanced
 * search sets it false.
 */
package com.cn.cs.message.view.localsearch;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cn.cs.base.template.BaseDataBindFragment;
import com.cn.cs.common.bus.BusEvent;
import com.cn.cs.common.bus.BusType;
import com.cn.cs.common.utils.StringUtils;
import com.cn.cs.message.R;
import com.cn.cs.message.databinding.LocalSearchFragmentBinding;
import com.cn.cs.ui.view.general.SearchEditText;

/**
 * 本地搜索
 */
@Route(path = "/local/search/")
public class LocalSearchFragment extends BaseDataBindFragment<LocalSearchFragmentBinding> {

    LocalSearchViewModel mViewModel;

    LocalSearchFragmentBinding mDataBinding;

    LifecycleOwner lifecycleOwner;

    @Override
    protected int getLayoutRes() {
        return R.layout.local_search_fragment;
    }

    @Override
    protected void initView(LocalSearchFragmentBinding dataBinding) {
        mViewModel = new LocalSearchViewModel(getActivity().getApplication());
        mDataBinding = dataBinding;
        mDataBinding.setViewModel(mViewModel);
        lifecycleOwner = getViewLifecycleOwner();
        mDataBinding.inboxAdvanced.setOnClickListener(mViewModel.advancedListener);
    }

    @Override
    public void onFragmentLoadStart() {
        SearchEditText iv_searchBar = mDataBinding.localAppBar.iv_searchBar;
        //解决每次加载获取焦点问题
        iv_searchBar.requestFocus();
        InputMethodManager imm = (InputMethodManager) iv_searchBar.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        //强制弹出软键盘
        imm.showSoftInput(iv_searchBar, InputMethodManager.SHOW_FORCED);
        // Only clearing the text acts here, by emptying the results; the search text itself
        // arrives through the event bus.
        iv_searchBar.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            //搜索内容变更后面进行触发

            public void afterTextChanged(Editable editable) {
                if (editable.length() <= 0) {
                    mViewModel.onClearText();
                }
            }
        });

    }

    @Override
    public void onFragmentUpdateStart() {
    }


    @Override
    public void onFragmentEventBus(BusEvent busEvent) {
        if (busEvent.getType().equals(BusType.INPUT_WORD)) {
            String text = busEvent.getData();
            // Events are ignored while inactive, for example after advanced search was opened.
            // Empty text is also ignored, so the previous results stay.
            if (mViewModel.getIsActive()) {
                if (!StringUtils.isEmpty(text)) {
                    mViewModel.loadSearchCards(text);
                }
            }
        }
    }

    /**
     * Returning true registers the fragment for bus events, which onFragmentEventBus depends on.
     */
    @Override
    public boolean addEventBus() {
        return true;
    }

    /**
     * Setting the flag in both onStart and onResume re-enables searching on coming back from
     * advanced search.
     */
    @Override
    public void onResume() {
        super.onResume();
        mViewModel.setActive(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        mViewModel.setActive(true);
    }

}
