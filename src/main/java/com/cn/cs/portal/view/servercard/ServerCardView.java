/*
 * Shows a ServerCardViewModel through R.layout.server_card_view with data binding and hands root
 * clicks to the model's rootClick.
 */
package com.cn.cs.portal.view.servercard;

import android.content.Context;
import android.view.View;

import com.cn.cs.base.template.BaseDataBindView;
import com.cn.cs.portal.R;
import com.cn.cs.portal.databinding.ServerCardViewBinding;

public class ServerCardView extends BaseDataBindView<ServerCardViewBinding, ServerCardViewModel> {

    private ServerCardViewModel viewModel;

    public ServerCardView(Context context) {
        super(context);
    }

    @Override
    protected int getViewLayoutId() {
        return R.layout.server_card_view;
    }

    @Override
    protected void setViewModelToView(ServerCardViewModel viewModel) {
        getDataBinding().setViewModel(viewModel);
        this.viewModel = viewModel;
    }

    @Override
    protected void onRootClick(View v) {
        // Relies on setViewModelToView having stored viewModel first; until then the field is
        // null.
        viewModel.rootClick();
    }
}
