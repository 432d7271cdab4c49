/*
 * Binds R.layout.digital_card_view to a DigitalCardViewModel through data binding and passes
 * clicks on the root view to the model's rootClick.
 */
package com.cn.cs.portal.view.digitalcard;

import android.content.Context;
import android.view.View;

import com.cn.cs.base.template.BaseDataBindView;
import com.cn.cs.portal.R;
import com.cn.cs.portal.databinding.DigitalCardViewBinding;

public class DigitalCardView extends BaseDataBindView<DigitalCardViewBinding, DigitalCardViewModel> {

    private DigitalCardViewModel viewModel;

    public DigitalCardView(Context context) {
        super(context);
    }

    @Override
    protected int getViewLayoutId() {
        return R.layout.digital_card_view;
    }

    @Override
    protected void setViewModelToView(DigitalCardViewModel viewModel) {
        this.viewModel = viewModel;
        getDataBinding().setViewModel(viewModel);
    }

    @Override
    protected void onRootClick(View v) {
        // viewModel is set only in setViewModelToView, so that call must happen before the first
        // root click or this line throws.
        viewModel.rootClick();
    }
}
