/*
 * Holds the history pager's fragments in a fixed order that the add methods enforce: one "all"
 * fragment first, then a motion and a ring fragment, so positions match INDEX_ALL, INDEX_MOTION
 * and INDEX_RING. Out-of-range reads give null instead of throwing.
 */
package com.melsatra.mynetvue4.ui.history;

import com.melsatra.mynetvue4.ui.history.exception.IllegalHistoryFragmentTypeException;

import java.util.ArrayList;
import java.util.List;

public class HistoryFragmentList {
    public static final int INDEX_ALL = 0;
    public static final int INDEX_MOTION = 1;
    public static final int INDEX_RING = 2;
    private List<HistoryFragment> data = new ArrayList<>();

    /**
     * Accepted only while the list is empty, so this fragment always takes index 0; a second call
     * throws.
     */
    public void addAll(HistoryFragment historyFragment) throws IllegalHistoryFragmentTypeException {
        if(data.size() != 0) {
            throw new IllegalHistoryFragmentTypeException("already has all fragment");
        }
        data.add(historyFragment);
    }

    /**
     * Requires exactly one entry, so addAll must come first. On an empty list, or after a previous
     * call, it throws; otherwise motion goes to index 1 and ring to index 2.
     */
    public void addMotionAndRing(HistoryFragment motionFragment, HistoryFragment ringFragment) throws IllegalHistoryFragmentTypeException {
        if(data.size() != 1) {
            throw new IllegalHistoryFragmentTypeException("already has motion or ring fragment");
        }
        data.add(motionFragment);
        data.add(ringFragment);
    }

    public int size() {
        return data.size();
    }

    /**
     * Any out-of-range index, negative ones included, returns null; for example, get(3) on a list
     * of three.
     */
    public HistoryFragment get(int i) {
        try {
            return data.get(i);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    public boolean isEmpty() {
        return data.isEmpty();
    }

    /**
     * After clearing, addAll is accepted again.
     */
    public void clear() {
        data.clear();
    }
}
