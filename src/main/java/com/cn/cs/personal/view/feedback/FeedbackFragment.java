/*
 * Shows the feedback form and feeds what the user types into its view model. initView builds a new
 * FeedbackViewModel, hands it to the binding, and attaches a watcher to the suggestion field. The
 * watcher copies the text into suggest after every edit. Nothing here reads connect.
 */
package com.cn.cs.personal.view.feedback;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cn.cs.base.template.BaseDataBindFragment;
import com.cn.cs.personal.R;
import com.cn.cs.personal.databinding.FeedbackFragmentBinding;

@Route(path = "/personal/feedback/")
public class FeedbackFragment extends BaseDataBindFragment<FeedbackFragmentBinding> {
    @Override
    public int getLayoutRes() {
        return R.layout.feedback_fragment;
    }

    @Override
    protected void initView(FeedbackFragmentBinding dataBinding) {
        // A new view model is made each time initView runs, so typed text lives only in this
        // instance.
        FeedbackViewModel viewModel = new FeedbackViewModel();
        dataBinding.setViewModel(viewModel);
        // The binding only reads suggest; the typed text is written to it here, so the counter follows.
        ((EditText) dataBinding.getRoot().findViewById(R.id.feedback_suggest)).addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override public void afterTextChanged(Editable s) {
                // This runs after every edit, deletions included, so suggest always holds the
                // whole current text; a cleared field gives "".
                viewModel.suggest.set(s.toString());
            }
        });
    }
}
