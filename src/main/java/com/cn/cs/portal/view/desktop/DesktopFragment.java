/*
 * Runs the desktop page. It builds a DesktopViewModel and wires the binding's pending, deal,
 * initiated and app-bar clicks to that model's listeners. The base fragment's callbacks then drive
 * loading: the first load fetches banners, links, regular services and servers and sets the
 * app-bar title. Each later update refreshes to-do counts, banners and regular services and
 * restarts the banner, which is stopped again on update stop. It also takes event-bus messages and
 * passes non-empty scan results to the view model.
 */
package com.cn.cs.portal.view.desktop;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cn.cs.base.template.BaseDataBindFragment;
import com.cn.cs.common.bus.BusEvent;
import com.cn.cs.common.bus.BusType;
import com.cn.cs.portal.R;
import com.cn.cs.portal.databinding.DesktopFragmentBinding;

@Route(path = "/portal/desktop/")
public class DesktopFragment extends BaseDataBindFragment<DesktopFragmentBinding> {

    private DesktopFragmentBinding mBinding;
    private DesktopViewModel mViewModel;

    @Override
    public int getLayoutRes() {
        return R.layout.desktop_fragment;
    }

    @Override
    public boolean addEventBus() {
        return true;
    }

    @Override
    protected void initView(DesktopFragmentBinding dataBinding) {
        // With no activity, mViewModel and mBinding stay null, and the later callbacks dereference
        // both, so they depend on this having run past here.
        if (getActivity() == null) { return;}
        // The view's lifecycle owner is passed so that what the model observes is tied to the
        // fragment's view rather than the fragment itself.
        mViewModel = new DesktopViewModel(getActivity().getApplication(), getViewLifecycleOwner(), this);
        dataBinding.setViewModel(mViewModel);
        dataBinding.desktopPending.setOnClickListener(mViewModel.pendingClick);
        dataBinding.desktopDeal.setOnClickListener(mViewModel.dealClick);
        dataBinding.desktopInitiated.setOnClickListener(mViewModel.initiatedClick);
        mBinding = dataBinding;
        mBinding.desktopAppBar.addClickListener(mViewModel.navClick);
    }

    @Override
    public void onFragmentLoadStart() {
        mViewModel.loadBanners();
        mViewModel.loadLinks();
        mViewModel.loadRegulars();
        mViewModel.loadServers();
        mBinding.desktopAppBar.setTitle(getContext().getResources().getString(R.string.company));
    }

    @Override
    public void onFragmentUpdateStart() {
        mViewModel.refreshToDo();
        mViewModel.loadBanners();
        mViewModel.refreshRegulars();
        mBinding.desktopBanner.start();
    }

    @Override
    public void onFragmentUpdateStop() {
        mBinding.desktopBanner.stop();
    }

    @Override
    public void onFragmentEventBus(BusEvent event) {
        // Privacy-change events return before the data check, even if they carry data.
        if (event.getType().equals(BusType.MODIFY_PRIVACY)) {
            return;
        }

        String data = event.getData();
        if (data == null || data.isEmpty()) {
            return;
        }

        // Any other event type that carries data is ignored.
        if (BusType.SCAN_QR.equals(event.getType())) {
            mViewModel.qrCodeProcessor(data);
        }

    }

}
