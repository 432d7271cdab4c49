/*
 * Holds the observable quantity and describe values that the card layout shows, plus a click
 * target made of an action type and an action string. rootClick turns that pair into navigation.
 */
package com.cn.cs.portal.view.digitalcard;

import android.os.Bundle;

import androidx.databinding.ObservableField;

import com.cn.cs.base.meta.BaseViewModel;
import com.cn.cs.common.router.RouterControl;
import com.cn.cs.common.router.RouterManager;

public class DigitalCardViewModel extends BaseViewModel {

    public ObservableField<Integer> quantity = new ObservableField<>();
    public ObservableField<String> describe = new ObservableField<>();

    /**
     * Both default to empty, so a click before setActionType is called matches neither branch and
     * does nothing.
     */
    private String actionType = "";
    private String action = "";

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setAction(String action) {
        this.action = action;
    }

    void rootClick() {
        // Matching is exact and case-sensitive: "web" or "Route" fall through both branches and
        // the click is ignored.
        if (actionType.equals("WEB")) {
            Bundle bundle = new Bundle();
            bundle.putString("url", action);
            RouterControl control = new RouterControl();
            control.setSendData(bundle);
            RouterManager.getInstance().pushFragment("/web/fragment/", control);
        } else if (actionType.equals("ROUTE")) {
            RouterManager.getInstance().pushFragment(action);
        }
    }
}
