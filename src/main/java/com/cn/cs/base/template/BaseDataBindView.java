/*
 * LinearLayout base that inflates a data binding layout as its single child and renders a view
 * model into it. Every constructor calls initCommonView, which inflates getViewLayoutId and
 * forwards root clicks to onRootClick. bindViewModelToView stores the model, lets the subclass set
 * it, then flushes the binding.
 */
package com.cn.cs.base.template;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cn.cs.base.meta.BaseView;
import com.cn.cs.base.meta.BaseViewModel;

/**
 * 基于LinearLayout + DataBinding的页面，简化DataBinding的实现过程
 */
public abstract class BaseDataBindView<DATA_BINDING extends ViewDataBinding, VIEW_MODEL extends BaseViewModel>
        extends LinearLayout implements BaseView<VIEW_MODEL> {

    private DATA_BINDING dataBinding;
    private VIEW_MODEL viewModel;

    public BaseDataBindView(Context context) {
        super(context);
        initCommonView();
    }

    public BaseDataBindView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initCommonView();
    }

    public BaseDataBindView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCommonView();
    }

    /**
     * Runs inside this class's constructor, before subclass fields are initialized, so
     * getViewLayoutId must not depend on them.
     */
    private void initCommonView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A layout id of 0 inflates nothing and leaves dataBinding null.
        if (getViewLayoutId() != 0) {
            // Inflated with this as parent for layout params but not attached, then added
            // explicitly below.
            dataBinding = DataBindingUtil.inflate(inflater, getViewLayoutId(), this, false);
            dataBinding.getRoot().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    onRootClick(view);
                }
            });
            addView(dataBinding.getRoot());
        }
    }

    protected abstract int getViewLayoutId();

    protected abstract void onRootClick(View v);

    /**
     * 给页面设置公共参数，不刷新UI
     *
     * @param viewModel ViewModel数据
     */
    protected abstract void setViewModelToView(VIEW_MODEL viewModel);

    /**
     * 给页面设置公共参数，刷新UI
     *
     * @param viewModel ViewModel数据
     */
    @Override
    public void bindViewModelToView(VIEW_MODEL viewModel) {
        this.viewModel = viewModel;
        setViewModelToView(viewModel);
        // executePendingBindings applies the values set by setViewModelToView now rather than on
        // the next frame; it is skipped when no layout was inflated.
        if (dataBinding != null) {
            dataBinding.executePendingBindings();
        }
    }

    /**
     * 获取dataBinding数据
     *
     * @return dataBinding数据对象
     */
    public DATA_BINDING getDataBinding() {
        return dataBinding;
    }

    /**
     * 获取ViewModel数据
     *
     * @return viewModel数据模型
     */
    public VIEW_MODEL getViewModel() {
        // Null until bindViewModelToView is first called.
        return viewModel;
    }

}
