/*
 * Holds the observable state that one group view binds to, and routes its action-button clicks
 * through an optional OnActionListener. The click handler asks the listener to turn on or off, and
 * flips onAction only if the listener agrees or none is set. onActionBus lets outside events
 * request a turn-on without a click. The child listener is only stored here, for others to fetch
 * through getOnChildClick.
 */
package com.cn.cs.work.view.group;

import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.cn.cs.base.meta.BaseViewModel;
import com.cn.cs.work.bean.AppItemBean;
import com.cn.cs.work.listener.OnActionListener;
import com.cn.cs.work.listener.OnSelectedListener;

public class GroupViewModel extends BaseViewModel {

    private int groupId;
    private OnSelectedListener onChildClick;
    private OnActionListener onActonClick;
    public ObservableField<String> title = new ObservableField<>();
    public ObservableInt sort = new ObservableInt(0);
    public ObservableBoolean showAction = new ObservableBoolean(false);
    /**
     * True while the group is in action mode; within this class only the click handler changes it.
     */
    public ObservableBoolean onAction = new ObservableBoolean(false);
    public ObservableList<AppItemBean> items = new ObservableArrayList<>();

    ///////////////////////////////////////////////////////////////////////////
    // 自定义监听
    ///////////////////////////////////////////////////////////////////////////

    public void addChildListener(OnSelectedListener onChildClick) {
        this.onChildClick = onChildClick;
    }

    public OnSelectedListener getOnChildClick() {
        return onChildClick;
    }

    /**
     * 暴露给外部的监听，结果是否拦截该监听
     */
    public void addActionListener(OnActionListener onActonClick) {
        this.onActonClick = onActonClick;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    ///////////////////////////////////////////////////////////////////////////
    // 事件监听
    ///////////////////////////////////////////////////////////////////////////

    public View.OnClickListener onActionClickListener = v -> {
        boolean isTurnOn = onAction.get();
        if (onActonClick != null) {
            // A false return from the listener vetoes the toggle and leaves onAction unchanged;
            // with no listener set, the state simply flips.
            if (isTurnOn) {
                if (!onActonClick.turnOff()) {
                    return;
                }
            } else {
                if (!onActonClick.turnOn()) {
                    return;
                }
            }
        }
        onAction.set(!isTurnOn);
    };

    /**
     * Calls turnOn only when a listener is set and the group is off. The listener's result is
     * ignored and onAction stays as it is.
     */
    public void onActionBus() {
        boolean isTurnOn = onAction.get();
        if (onActonClick != null) {
            if (isTurnOn) {
                return;
            } else {
                onActonClick.turnOn();
            }
        }
    }
}
