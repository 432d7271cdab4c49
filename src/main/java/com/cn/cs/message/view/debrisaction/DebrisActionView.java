/*
 * Inflates the debris action layout and wires its action control to open the web fragment, passing
 * the view model's url in a bundle. Clicks on the root itself do nothing.
 */
package com.cn.cs.message.view.debrisaction;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.cn.cs.base.template.BaseDataBindView;
import com.cn.cs.common.router.RouterControl;
import com.cn.cs.common.router.RouterManager;
import com.cn.cs.message.R;
import com.cn.cs.message.databinding.DebrisActionViewBinding;

public class DebrisActionView extends BaseDataBindView<DebrisActionViewBinding, DebrisActionViewModel> {

    public DebrisActionView(Context context) {
        super(context);
    }

    @Override
    protected int getViewLayoutId() {
        return R.layout.debris_action_view;
    }

    @Override
    protected void onRootClick(View view) {

    }

    @Override
    protected void setViewModelToView(DebrisActionViewModel viewModel) {
        getDataBinding().setViewModel(viewModel);
        // The url is read when the control is clicked, not when the model is bound, so later
        // changes to the field are picked up.
        getDataBinding().debrisActionAction.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("url", viewModel.url.get());
            RouterControl control = new RouterControl();
            control.setSendData(bundle);
            RouterManager.getInstance().pushFragment("/web/fragment/", control);
        });
    }
}
