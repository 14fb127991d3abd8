/*
 * Feeds a view pager from a shared HistoryFragmentList, reading its size and entries live rather
 * than copying them.
 */
package com.melsatra.mynetvue4.ui.history;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class HistoryPagerAdapter extends FragmentStatePagerAdapter {
    private HistoryFragmentList list;

    public HistoryPagerAdapter(FragmentManager fn, HistoryFragmentList list) {
        super(fn);
        this.list = list;
    }

    @Override
    public Fragment getItem(int i) {
        // Gives null when the list is empty and, through list.get, for any out-of-range position.
        return list.isEmpty() ? null : list.get(i);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Parcelable saveState() {
        // Returning null means the adapter keeps no fragment state across configuration changes.
        return null;
    }
}
