/*
 * Holds one radio button's state: name and selected are observables the layout binds to, group
 * partitions the buttons, and position (-1 until the adapter binds the row) identifies the button
 * inside check.
 */
package com.melsatra.android.view.radio;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class NvRadioButtonModel {
    public ObservableField<String>  name = new ObservableField<>("");
    public ObservableBoolean        selected = new ObservableBoolean(false);
    private int group;
    private int position = -1;

    public NvRadioButtonModel(String name) {
        this.name.set(name);
        withGroup(0);
    }

    public int getPosition() {
        return position;
    }

    public NvRadioButtonModel withPosition(int position) {
        this.position = position;
        return this;
    }

    public int getGroup() {
        return group;
    }

    public NvRadioButtonModel withGroup(int group) {
        this.group = group;
        return this;
    }

    /**
     * A button in another group is cleared, the button at the same position flips, and any other
     * button in the same group keeps its state.
     */
    public void check(int group, int position) {
        if (this.group != group) {
            this.selected.set(false);
            return;
        }

        if (this.position == position) {
            selected.set(!selected.get());
            return;
        }
    }
}
