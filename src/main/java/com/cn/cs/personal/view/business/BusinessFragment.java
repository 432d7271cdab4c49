/*
 * Hosts the personal business page: it builds a BusinessViewModel, binds it to the layout and
 * wires the QR-code and app-bar click handlers, then forwards lifecycle callbacks and bus events
 * to that view model. When its arguments carry exit=true it posts an Exit event tagged FromLogin
 * and skips the first profile render. Any Exit event tagged FromLogin that reaches
 * onFragmentEventBus wipes local data through deleteData.
 */
package com.cn.cs.personal.view.business;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cn.cs.base.template.BaseDataBindFragment;
import com.cn.cs.common.bus.BusEvent;
import com.cn.cs.common.bus.BusManager;
import com.cn.cs.common.bus.BusType;
import com.cn.cs.common.shared.SharedProxy;
import com.cn.cs.personal.R;
import com.cn.cs.personal.databinding.BusinessFragmentBinding;
import com.cn.cs.ui.util.PinYinUtils;

@Route(path = "/personal/business/")
public class BusinessFragment extends BaseDataBindFragment<BusinessFragmentBinding> {
    private BusinessFragmentBinding mBinding;
    private BusinessViewModel mViewModel;

    @Override
    public int getLayoutRes() {
        return R.layout.business_fragment;
    }

    @Override
    protected void initView(BusinessFragmentBinding dataBinding) {
        // The view model needs the activity's Application, so nothing is created or wired while
        // the fragment has no activity.
        if (getActivity() == null) {
            return;
        }
        mViewModel = new BusinessViewModel(getActivity().getApplication(), this);
        dataBinding.setViewModel(mViewModel);
        dataBinding.businessQrcode.setOnClickListener(mViewModel.qrCodeClick);
        dataBinding.businessAppBar.addClickListener(mViewModel.navClick);
        mBinding = dataBinding;
        // The first employee's name is drawn as the avatar text. On logout's way back through
        // this page (exit=true) the user may already be cleared, so it is skipped then.
        if (SharedProxy.userShared.isReady()) PinYinUtils.setTextbg(dataBinding.businessDdAvatar, SharedProxy.userShared.getEmployeeList().get(0).getEmpName());
        if (getArguments() == null) {
            return;
        }
        if (getArguments().getBoolean("exit")) {
            BusManager.send(new BusEvent(BusType.Exit, "FromLogin"));
        }
    }

    @Override
    public void onFragmentLoadStart() {
        // The logout pass (exit=true) only wipes local data: its lookups would race the logout.
        if (getArguments() != null && getArguments().getBoolean("exit")) return;
        mViewModel.renderingUserInfo();
    }

    @Override
    public void onFragmentUpdateStart() {
        // The cache size is recomputed before the profile is fetched again; both run
        // asynchronously, so their results can arrive in either order.
        mViewModel.calculateCache();
        mViewModel.refreshUserData();
    }

    @Override
    public void onFragmentEventBus(BusEvent event) {
        String eventData = event.getData();
        // Events without data are dropped before the type is checked, so a MODIFY_PRIVACY event
        // must carry a non-empty string to take effect.
        if (eventData == null || eventData.isEmpty()){return;}
        if (event.getType().equals(BusType.MODIFY_PRIVACY)){
            mViewModel.hidePrivacyData();
        }

        if (event.getType().equals(BusType.Exit)&&event.getData().equals("FromLogin")){
            mViewModel.deleteData();
        }
    }

    @Override
    public boolean addEventBus() {
        return true;
    }
}
