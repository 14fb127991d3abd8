package com.melsatra.mynetvue4.view.listview;

import java.util.List;

/**
 * Receives the edit actions of an EditableListView: add, and delete of the checked positions with
 * the delete mode (0: the checked rows, 1: all rows).
 */
public interface OnEditListener {
    void onAdd();

    /** The delete mode goes to listeners that take it; the others get the positions alone. */
    default void onDelete(List<Integer> positions, int mode) {
        onDelete(positions);
    }

    default void onDelete(List<Integer> positions) {
    }
}
