/*
 * Serves a fixed list of fragments to a pager: getItem returns the list entry at a position,
 * getCount is the list size, and getTag reads the tag of the fragment there through BaseFragment.
 */
package com.melsatra.mynetvue4.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melsatra.mynetvue4.base.BaseFragment;

import java.util.Collections;
import java.util.List;

public class NvFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> list = Collections.EMPTY_LIST;

    public NvFragmentAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        // An empty list yields null for any position; a non-empty list is indexed directly, so
        // position must be within its bounds.
        if(list.isEmpty()) {
            return null;
        }
        return list.get(position);
    }

    public int getCount() {
        return list.size();
    }

    public String getTag(int position) {
        // Requires every fragment in the list to be a BaseFragment, or the cast throws
        // ClassCastException.
        return ((BaseFragment)list.get(position)).getNVTag();
    }
}
