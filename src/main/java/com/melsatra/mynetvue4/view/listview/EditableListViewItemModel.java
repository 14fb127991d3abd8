package com.melsatra.mynetvue4.view.listview;

import androidx.databinding.ObservableBoolean;

/**
 * Check state of one row of an EditableListView; toggling it keeps the list's selection count
 * in step.
 */
public class EditableListViewItemModel {
    public final ObservableBoolean checked = new ObservableBoolean(false);
    private final EditableListViewModel listModel;

    public EditableListViewItemModel(EditableListViewModel listModel) {
        this.listModel = listModel;
    }

    public void toggleChecked() {
        final boolean nowChecked = !checked.get();
        checked.set(nowChecked);
        if (listModel != null) {
            if (nowChecked) {
                listModel.increaseSelections();
            } else {
                listModel.decreaseSelections();
            }
        }
    }
}
