/*
 * Holds observable flags and texts for data binding of an editable list screen, plus a selection
 * counter that keeps hasSelections true only while the count is above zero.
 */
package com.melsatra.mynetvue4.view.listview;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class EditableListViewModel {
    public ObservableBoolean centerSelector = new ObservableBoolean(true);
    public ObservableBoolean emptyList = new ObservableBoolean(true);
    public ObservableBoolean inEditMode = new ObservableBoolean(false);
    public ObservableBoolean supportDeleteAll = new ObservableBoolean(false);
    public ObservableBoolean hasSelections = new ObservableBoolean(false);
    public ObservableField<String> emptyText = new ObservableField<>();
    public ObservableField<String> emptyTextDetail = new ObservableField<>();
    public ObservableBoolean canAdd = new ObservableBoolean(false);
    public ObservableBoolean loading = new ObservableBoolean(false);

    private volatile int selections = 0;

    public void increaseSelections() {
        selections++;
        hasSelections.set(selections > 0);
    }

    /**
     * The counter has no lower bound: one increase and then two decreases leave it at -1 with
     * hasSelections false, and the next increase brings it to 0, which is still false.
     */
    public void decreaseSelections() {
        selections--;
        hasSelections.set(selections > 0);
    }

    public void resetSelections() {
        selections = 0;
        hasSelections.set(false);
    }
}
