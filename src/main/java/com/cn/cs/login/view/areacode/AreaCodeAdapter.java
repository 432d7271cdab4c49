package com.cn.cs.login.view.areacode;

import android.view.View;
import android.widget.TextView;

import com.cn.cs.login.R;

/**
 * Rows of the area-code list: the area name on the left, its code on the right.
 */
public class AreaCodeAdapter extends SimpleRecyclerViewAdapter<AreaCodeItem> {

    @Override
    protected int getLayoutRes() {
        return R.layout.login_area_code_item;
    }

    @Override
    protected void onBindData(View itemView, AreaCodeItem data) {
        ((TextView) itemView.findViewById(R.id.login_area_code_name)).setText(data.data.getArea().trim());
        ((TextView) itemView.findViewById(R.id.login_area_code_code)).setText(data.data.getCode());
    }
}
