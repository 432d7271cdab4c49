/*
 * Hosts the organization catalog screen. It builds a CatalogViewModel over the data binding and
 * wires the bread-crumb tabs and the search box to it. It starts the organization fetch when the
 * fragment begins loading. On the global back event, it closes an open search if there is one, and
 * otherwise leaves the fragment.
 */
package com.cn.cs.organize.view.catalog;

import com.cn.cs.base.template.BaseDataBindFragment;
import com.cn.cs.common.bus.BusEvent;
import com.cn.cs.common.bus.BusType;
import com.cn.cs.common.router.RouterManager;
import com.cn.cs.organize.R;
import com.cn.cs.organize.databinding.CatalogFragmentBinding;

public class CatalogFragment extends BaseDataBindFragment<CatalogFragmentBinding> {

    private CatalogViewModel catalogViewModel;

    @Override
    protected int getLayoutRes() {
        return R.layout.catalog_fragment;
    }

    @Override
    protected void initView(CatalogFragmentBinding dataBinding) {
        // Without an activity there is no Application to build the view model from, so nothing
        // gets wired.
        if (getActivity() == null) {
            return;
        }

        // 设置对应的 model
        catalogViewModel = new CatalogViewModel(getActivity().getApplication(), dataBinding);
        dataBinding.setViewModel(catalogViewModel);

        // 设置 Tabs 监听
        dataBinding.breadCrumbs.setOnTabListener(catalogViewModel.onTabListener);

        // 设置搜索点击事件
        dataBinding.organizeSearch.setOnClickListener(catalogViewModel.searchClickListener);
    }

    @Override
    public boolean addEventBus() {
        return true;
    }

    @Override
    public void onFragmentLoadStart() {
        // The fetch result is rendered through the view model, which initView must already have
        // created.
        catalogViewModel.getOrganization();
    }

    @Override
    public void onDestroy() {
        // The view model is made here rather than by a ViewModelProvider, so it is cleared here.
        if (catalogViewModel != null) {
            catalogViewModel.onCleared();
        }
        super.onDestroy();
    }

    @Override
    public void onFragmentEventBus(BusEvent event) {
        if (event.getType().equals(BusType.GLOBAL_BACK)) {
            // 搜索开启时优先关闭搜索
            if (catalogViewModel.status.get()) {
                catalogViewModel.status.set(false);
                // Passing true only collapses and unfocuses the search view; status is reset on
                // the line above because that branch does not change it.
                catalogViewModel.cancelQueryCallBack(true);
            }else {
                RouterManager.getInstance().backFragment(true);
            }
        }
    }
}
