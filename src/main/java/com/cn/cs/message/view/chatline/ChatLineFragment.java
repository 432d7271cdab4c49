/*
 * Shows the messages of one group for the route /message/chat/. Its arguments give the title, the
 * group id and the item to highlight. A view model built in initView fills the list from the local
 * cache or from the server. An unread flag in the arguments forces one server load on the first
 * start, and a bus event that names this group forces another.
 */
package com.cn.cs.message.view.chatline;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cn.cs.base.template.BaseDataBindFragment;
import com.cn.cs.common.bus.BusEvent;
import com.cn.cs.common.bus.BusType;
import com.cn.cs.common.utils.MsgUtils;
import com.cn.cs.common.utils.StringUtils;
import com.cn.cs.message.R;
import com.cn.cs.message.databinding.ChatLineFragmentBinding;
import com.scwang.smart.refresh.header.ClassicsHeader;

@Route(path = "/message/chat/")
public class ChatLineFragment extends BaseDataBindFragment<ChatLineFragmentBinding> {

    /**
     * Created in initView; the later callbacks use it without a null check, so they need initView
     * to have run while attached to an activity.
     */
    private ChatLineViewModel mViewModel;
    /**
     * Set from the isUnread argument and cleared after the first load, so only the first start
     * forces a server fetch.
     */
    private boolean isUnread=false;

    /**
     * Trimmed title; compared with the data of incoming message events to tell whether they belong
     * to this group.
     */
    private String name="";

    @Override
    public int getLayoutRes() {
        return R.layout.chat_line_fragment;
    }

    @Override
    protected void initView(ChatLineFragmentBinding dataBinding) {
        if (getActivity() == null) {
            return;
        }
        mViewModel = new ChatLineViewModel(getActivity().getApplication(), getViewLifecycleOwner());
        dataBinding.setViewModel(mViewModel);
        Bundle arguments = getArguments();
        // Pull-down header; a pull calls the view model's chatLoadMore, which fetches the next
        // older page.
        ClassicsHeader smartRefreshFooter=new ClassicsHeader(getContext());
        dataBinding.chatRefresh.setEnableScrollContentWhenRefreshed(false);
        dataBinding.chatRefresh.setDisableContentWhenRefresh(true);
        dataBinding.chatRefresh.setHeaderHeight(50);
        dataBinding.chatRefresh.setOnRefreshListener(mViewModel.chatLoadMore);
        dataBinding.chatRefresh.setEnableScrollContentWhenRefreshed(true);
        dataBinding.chatRefresh.setRefreshHeader(smartRefreshFooter);
        if (arguments != null) {
            if (arguments.containsKey("title")) {
                name = arguments.getString("title").trim();
                dataBinding.chatAppBar.setTitle(arguments.getString("title"));
            }
            if(arguments.containsKey("id")){
                // The group id keys both the local cache and the server's menuId; itemId may be
                // absent and marks the row to highlight.
                mViewModel.setGroupId(arguments.getInt("id"));
                mViewModel.setItemId(arguments.getString("itemId"));
            }
        }
        // A missing key reads as false, as does a missing Bundle.
        isUnread = arguments != null && arguments.getBoolean("isUnread");
    }

    @Override
    public void onFragmentLoadStart() {
        if(isUnread){
            // Only creates the dialog here; the view model shows it once a server fetch starts.
            mViewModel.showLoadingDialog(getContext());
        }
        mViewModel.initChatCards(getContext(),isUnread);
        isUnread=false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // An empty name makes the bus handler ignore any later message events.
        name="";
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onFragmentEventBus(BusEvent event) {
        if(event.getType().equals(BusType.MESSAGE_RECEIVE)){
            // Only events whose data equals this group's title reload; passing true forces a
            // server fetch even when cached rows exist.
            if(!StringUtils.isEmpty(name)&&name.equals(event.getData())){
                //更新数据
                //如果处于当前页面则不提示
                mViewModel.showLoadingDialog(getContext());
                MsgUtils.getInstance().clearNotificationBar(getContext());
                mViewModel.initChatCards(getContext(),true);
            }
        }
    }

    @Override
    public boolean addEventBus() {
        return true;
    }

}
