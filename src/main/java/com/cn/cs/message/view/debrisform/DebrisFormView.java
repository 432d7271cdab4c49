/*
 * Inflates the debris form layout and hands it its view model. All display comes from the layout's
 * bindings to that model, and clicks on the root are ignored.
 */
package com.cn.cs.message.view.debrisform;

import android.content.Context;
import android.view.View;

import com.cn.cs.base.template.BaseDataBindView;
import com.cn.cs.message.R;
import com.cn.cs.message.databinding.DebrisFormViewBinding;

public class DebrisFormView extends BaseDataBindView<DebrisFormViewBinding, DebrisFormViewModel> {

    public DebrisFormView(Context context) {
        super(context);
    }

    @Override
    protected int getViewLayoutId() {
        return R.layout.debris_form_view;
    }

    @Override
    protected void onRootClick(View view) {

    }

    @Override
    protected void setViewModelToView(DebrisFormViewModel viewModel) {
        getDataBinding().setViewModel(viewModel);
    }
}
