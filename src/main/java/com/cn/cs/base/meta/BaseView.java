package com.cn.cs.base.meta;

/**
 * Event和ViewModel渲染的基类
 */
public interface BaseView<VIEW_MODE extends BaseViewModel> {

    /**
     * 绑定ViewModel数据，渲染UI数据
     * @param viewModel ViewModel
     */
    void bindViewModelToView(VIEW_MODE viewModel);

}
