/*
 * Shows a vertical list of area codes grouped by initial letter, with a side index for jumping to
 * a group; tapping an entry posts its code on the bus and goes back. initView builds the list from
 * DataSource and attaches header and divider decorations. It keeps the items in mCodeList so that
 * selectedIndex can search them when the index view reports a letter.
 */
package com.cn.cs.login.view.areacode;

import android.graphics.drawable.ColorDrawable;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cn.cs.base.template.BaseDataBindFragment;
import com.cn.cs.common.bus.BusEvent;
import com.cn.cs.common.bus.BusManager;
import com.cn.cs.common.bus.BusType;
import com.cn.cs.common.router.RouterManager;
import com.cn.cs.login.R;
import com.cn.cs.login.databinding.AreaCodeFragmentBinding;

import java.util.List;

@Route(path = "/login/areacode/")
public class AreaCodeFragment extends BaseDataBindFragment<AreaCodeFragmentBinding> {

    private RecyclerView mRecyclerView;
    private List<AreaCodeItem> mCodeList;

    @Override
    protected int getLayoutRes() {
        return R.layout.area_code_fragment;
    }

    @Override
    protected void initView(AreaCodeFragmentBinding dataBinding) {
        // With no activity, the method returns before anything is set up, including mCodeList.
        if (getActivity() == null) return;
        mRecyclerView = dataBinding.recyclerView;
        IndexView indexView = dataBinding.indexView;
        LinearLayoutManagerWithSmoothScroller linearLayoutManager = new LinearLayoutManagerWithSmoothScroller(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        AreaCodeIndexDecoration areaCodeIndexDecoration = new AreaCodeIndexDecoration(100, 0xFFF1F4F6, 32, 0xFFFF5252);
        mRecyclerView.addItemDecoration(areaCodeIndexDecoration);

        AreaCodeDividerDecoration areaCodeDividerDecoration = new AreaCodeDividerDecoration(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.colorAccent)), 24, 24);
        mRecyclerView.addItemDecoration(areaCodeDividerDecoration);


        List<AreaCode> areaCodeList = DataSource.getAreaCodeList(getContext());
        // The index letters come from the same sorted list as the items below, so each letter
        // matches the group name of at least one item.
        List<String> indexList = DataSource.getIndexList(areaCodeList);
        indexView.setIndexList(indexList);
        AreaCodeAdapter areaCodeAdapter = new AreaCodeAdapter();
        areaCodeAdapter.setItemClickListener(new SimpleRecyclerViewAdapter.OnItemClickListener<AreaCodeItem>() {
            @Override
            public void onItemClick(int position, AreaCodeItem data) {
                // Sends the chosen code as a CODE event before returning to the previous screen,
                // so the screen that opened the list can receive it.
                BusManager.send(new BusEvent(BusType.CODE, data.data.getCode()));
                RouterManager.getInstance().backFragment(true);
            }
        });
        mCodeList = DataSource.getAreaCodeItemList(areaCodeList);
        areaCodeAdapter.updateData(mCodeList);
        mRecyclerView.setAdapter(areaCodeAdapter);
        indexView.setOnSelectedListener(new IndexView.OnSelectedListener() {
            @Override
            public void onSelected(String index) {
                selectedIndex(index);
            }
        });
    }

    /**
     * Finds the first item whose group name equals the letter, which is that group's head. For
     * example, with groups A, A, B, selecting B stops at i = 2. With no match, i ends at the list
     * size, becomes -1, and nothing scrolls.
     */
    private void selectedIndex(String index) {
        int i = 0;
        for (; i < mCodeList.size(); i++) {
            if (mCodeList.get(i).getGroupName().equals(index)) {
                break;
            }
        }
        if (i >= mCodeList.size()) i = -1;
        if (-1 == i) return;
        mRecyclerView.smoothScrollToPosition(i);
    }
}
