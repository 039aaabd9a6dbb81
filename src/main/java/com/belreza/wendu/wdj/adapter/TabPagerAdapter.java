/*
 * Supplies a view pager with a fixed list of fragments, one per page, and returns the same
 * fragment instance for a position each time.
 */
package com.belreza.wendu.wdj.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a view pager, one fragment each.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    private final List<? extends Fragment> pages;

    public TabPagerAdapter(FragmentManager fm, List<? extends Fragment> pages) {
        // With this behaviour only the page on screen is resumed; the others stop at the started
        // state.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pages = pages;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
