/*
 * Fragment registered at route "/personal/about/", the same path the settings about row opens, and
 * it inflates about_fragment. initView creates the AboutViewModel, binds it, attaches the version
 * row click and sets the icon. onFragmentLoadStart then fills in the app name and version, so it
 * relies on initView having run first.
 */
package com.cn.cs.personal.view.about;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cn.cs.base.template.BaseDataBindFragment;
import com.cn.cs.personal.R;
import com.cn.cs.personal.databinding.AboutFragmentBinding;

/**
 * AboutFragment
 * @see AboutViewModel 视图控制层
 */
@Route(path = "/personal/about/")
public class AboutFragment extends BaseDataBindFragment<AboutFragmentBinding> {

    private AboutViewModel mViewModel;

    @Override
    public int getLayoutRes() {
        return R.layout.about_fragment;
    }

    @Override
    protected void initView(AboutFragmentBinding dataBinding) {
        // 实例 ViewModel
        dataBinding.setViewModel(mViewModel = new AboutViewModel(getContext()));
        // 点击版本号检查更新
        dataBinding.aboutVersion.addRootClick(mViewModel.versionClick);
        // 设置图标
        dataBinding.aboutIcon.setImageBitmap(mViewModel.getIcon());
    }

    @Override
    public void onFragmentLoadStart() {
        // 关于相关数据获取
        mViewModel.loadAbout();
    }
}
