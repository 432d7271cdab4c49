/*
 * Feeds ViewPager2 from a list of ready-made fragments, with the hosting fragment owning their
 * lifecycle.
 */
package com.cn.cs.home.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager2 adapter over a fixed list of pages; page i is list item i.
 */
public class FragmentPagerAdapter extends FragmentStateAdapter {

    private List<Fragment> fragmentList = new ArrayList<>();

    public FragmentPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    /**
     * Keeps the list as given and does not notify the adapter, so set it before the pager asks for
     * items.
     */
    public void setFragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the list's own instance; position runs from 0 to getItemCount()-1.
        return fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return fragmentList.size();
    }
}
