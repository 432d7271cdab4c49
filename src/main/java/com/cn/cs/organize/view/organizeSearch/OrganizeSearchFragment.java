/*
 * Hosts the organization search screen. initView builds an OrganizeSearchViewModel, binds it to
 * the layout and seeds it with the department tree passed as JSON under the "organize" argument.
 * When loading starts, the fragment focuses the search field and raises the soft keyboard. Each
 * INPUT_WORD bus event then hands its text to the view model's load, which refills the result
 * list. addEventBus returns true so that the fragment takes part in bus events.
 */
package com.cn.cs.organize.view.organizeSearch;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cn.cs.base.template.BaseDataBindFragment;
import com.cn.cs.common.bus.BusEvent;
import com.cn.cs.common.bus.BusType;
import com.cn.cs.common.utils.JsonUtils;
import com.cn.cs.organize.R;
import com.cn.cs.organize.databinding.OrganizeSearchFragmentBinding;
import com.cn.cs.organize.dto.CatalogDeptDto;
import com.cn.cs.ui.view.general.SearchEditText;

@Route(path = "/organize/search/")
public class OrganizeSearchFragment extends
        BaseDataBindFragment<OrganizeSearchFragmentBinding> {

    LifecycleOwner lifecycleOwner;

    OrganizeSearchFragmentBinding mDataBinding;

    @Override
    protected int getLayoutRes() {
        return R.layout.organize_search_fragment;
    }

    OrganizeSearchViewModel mViewModel;
    @Override
    protected void initView(OrganizeSearchFragmentBinding dataBinding) {
        // The view model is built directly on the activity's Application rather than through a
        // ViewModelProvider, so each initView call creates a new instance.
        mViewModel = new OrganizeSearchViewModel(getActivity().getApplication());
        mDataBinding = dataBinding;
        mDataBinding.setViewModel(mViewModel);
        lifecycleOwner = getViewLifecycleOwner();

        Bundle bundle = getArguments();
        // An arguments Bundle holding the tree as JSON under "organize" is required here. This
        // root is what every later search and lookup walks.
        mViewModel.setCatalogDeptDto(JsonUtils.getInstance().toObject(bundle.getString("organize"), CatalogDeptDto.class));
    }

    /**
     * 自动弹出键盘
     * */
    @Override
    public void onFragmentLoadStart() {
        SearchEditText mSearchEditText = mDataBinding.localAppBar.iv_searchBar;
        mSearchEditText.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) mSearchEditText.getContext().
                getSystemService(Context.INPUT_METHOD_SERVICE);

        inputMethodManager.showSoftInput(mSearchEditText, 2);
    }

    @Override
    public void onFragmentUpdateStart() {

    }

    @Override
    public void onFragmentEventBus(BusEvent message) {
        // Only INPUT_WORD events are acted on. Their data is the current search text, and an empty
        // string clears the results.
        if (message.getType().equals(BusType.INPUT_WORD)) {
            String inputWord = message.getData();
            mViewModel.load(inputWord);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public boolean addEventBus() {
        return true;
    }

}
