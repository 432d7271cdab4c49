/*
 * Builds the settings screen: it creates a SettingViewModel from the Application, binds it, and
 * wires the clear-cache row and the all switch to the view model's listeners. It also fills the
 * license footer text.
 */
package com.cn.cs.personal.view.setting;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cn.cs.base.template.BaseDataBindFragment;
import com.cn.cs.personal.R;
import com.cn.cs.personal.databinding.SettingFragmentBinding;

@Route(path = "/personal/setting/")
public class SettingFragment extends BaseDataBindFragment<SettingFragmentBinding> {

    private SettingViewModel mviewModel;

    @Override
    protected int getLayoutRes() {
        return R.layout.setting_fragment;
    }

    @Override
    protected void initView(SettingFragmentBinding dataBinding) {
        // Creating the view model starts its loads at once, because its constructor calls
        // loadRoomSetting.
        mviewModel = new SettingViewModel(getActivity().getApplication());
        dataBinding.setViewModel(mviewModel);
        // A tap on the clear-cache row only opens the confirm dialog; clearing happens after the
        // user confirms.
        dataBinding.settingClearCache.addRootClick(mviewModel.confirmClearClick);
        String licenseFooterMsg = getContext().getString(R.string.setting_license_footer);
        // The footer is the localized string followed by a fixed suffix.
        dataBinding.licenseFooter.setText(licenseFooterMsg + " @ 2022 Sample Corp.");
        // Only the all switch gets its listener here; the three single switches must get theirs
        // elsewhere.
        dataBinding.onAll.setOnCheckedChangeListener(mviewModel.onAllCheckedChangedListener);
    }
}
