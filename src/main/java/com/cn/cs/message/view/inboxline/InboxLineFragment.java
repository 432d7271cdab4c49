/*
 * Hosts the inbox list screen routed at /message/inbox/. It builds its view model from the
 * application, the view lifecycle owner and the binding, then asks it to reload cards on load, on
 * update and on bus events. Bus events also drive deletes: a numeric DELETE_MSG payload removes
 * that card, and the marker payload shows an error tip.
 */
package com.cn.cs.message.view.inboxline;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cn.cs.base.template.BaseDataBindFragment;
import com.cn.cs.common.bus.BusEvent;
import com.cn.cs.common.bus.BusType;
import com.cn.cs.common.enums.PrefsEnum;
import com.cn.cs.common.utils.PrefsUtils;
import com.cn.cs.message.R;
import com.cn.cs.message.databinding.InboxLineFragmentBinding;
import com.cn.cs.ui.view.feedback.TipsDialog;

@Route(path = "/message/inbox/")
public class InboxLineFragment extends BaseDataBindFragment<InboxLineFragmentBinding> {

    private InboxLineViewModel mViewModel;

    /**
     * Static, so the count spans every instance of this fragment in the process, not just this
     * one.
     */
    private static int mInitNum = 0;

    @Override
    protected int getLayoutRes() {
        return R.layout.inbox_line_fragment;
    }

    @Override
    protected void initView(InboxLineFragmentBinding dataBinding) {
        if (getActivity() == null) return;
        mViewModel = new InboxLineViewModel(getActivity().getApplication(), getViewLifecycleOwner(), dataBinding);

        dataBinding.setViewModel(mViewModel);
        dataBinding.inboxAdvanced.setOnClickListener(mViewModel.advancedListener);
        dataBinding.inBoxLine.setOnClickListener(mViewModel.searchClickListener);
    }

    @Override
    public void onFragmentLoadStart() {
        // The INBOXMODLE preference is cleared only on the first load in the process, and later
        // loads keep it.
        if (mInitNum == 0) {
            PrefsUtils.getInstance().put(PrefsEnum.INBOXMODLE, "");
        }
        mInitNum++;
        mViewModel.initInboxCards();
        mViewModel.renewInboxCards();
    }

    @Override
    public void onFragmentUpdateStart() {
        mViewModel.renewInboxCards();
    }

    @Override
    public void onFragmentEventBus(BusEvent event) {
        if (event.getType().equals(BusType.MESSAGE_RECEIVE)) {
            mViewModel.renewInboxCards();
        }
        if (event.getType().equals(BusType.GLOBAL_BACK) && event.getData().equals("renew")) {
            mViewModel.renewInboxCards();
        }
        //如果是删除一级消息对应的二级消息
        if (event.getType().equals(BusType.DELETE_MSG)) {
            String data = event.getData();
            if ("deleted_msg".equals(data)) {
                new TipsDialog(getContext()).setAlterContent(R.string.message_delete_error).show();
            } else {
                // Any payload other than the marker must be a decimal id such as "7"; anything
                // else makes parseInt throw.
                int MsgId = Integer.parseInt(data);
                mViewModel.deleteInboxCard(MsgId);
            }
        }
    }

    @Override
    public void onFragmentLoadStop() {
        super.onFragmentLoadStop();
        // Clearing the cached inbox response means the next server refresh no longer matches it.
        // That response is then treated as new data and written to the database again.
        PrefsUtils.getInstance().put(PrefsEnum.INBOX, "");

    }

    @Override
    public boolean addEventBus() {
        return true;
    }

}
