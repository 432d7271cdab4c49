/*
 * Shows the organization catalog. It builds a CatalogViewModel over the bound layout, connects the
 * breadcrumb bar and the search button to it, starts the organization load when the fragment
 * begins loading, and passes the global back event to the view model's status flag.
 */
package com.cn.cs.organize.view.catalogNew;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cn.cs.base.template.BaseDataBindFragment;
import com.cn.cs.common.bus.BusEvent;
import com.cn.cs.common.bus.BusType;
import com.cn.cs.common.router.RouterManager;
import com.cn.cs.organize.R;
import com.cn.cs.organize.databinding.CatalogFragmentNewBinding;

@Route(path = "/organize/catalog/")
public class CatalogFragment extends BaseDataBindFragment<CatalogFragmentNewBinding> {

    private CatalogViewModel catalogViewModel;

    @Override
    protected int getLayoutRes() {
        return R.layout.catalog_fragment_new;
    }

    @Override
    protected void initView(@NonNull CatalogFragmentNewBinding dataBinding) {
        // Without an attached activity there is no Application to build the view model from, so
        // setup stops here.
        if(getActivity()==null)return;

        catalogViewModel = new CatalogViewModel(getActivity().getApplication(),dataBinding);
        dataBinding.setViewModel(catalogViewModel);
        dataBinding.breadCrumbs.setOnTabListener(catalogViewModel.onTabListener);
        dataBinding.organizeSearch.setOnClickListener(catalogViewModel.searchClickListener);
    }

    @Override
    public void onFragmentLoadStart() {
        catalogViewModel.getOrganization();
    }

    @Override
    public void onFragmentEventBus(BusEvent event) {
        if(event.getType().equals(BusType.GLOBAL_BACK)){
            // Back is taken in two steps: a true status is reset to false and the event is
            // consumed; only an already false status lets the router pop this fragment.
            if(catalogViewModel.status.get()){
                catalogViewModel.status.set(false);
            }else{
                RouterManager.getInstance().backFragment(true);
            }
        }
    }

    @Override
    public boolean addEventBus() {
        // Returning true subscribes this fragment to bus events, which is what lets
        // onFragmentEventBus receive GLOBAL_BACK.
        return true;
    }
}
