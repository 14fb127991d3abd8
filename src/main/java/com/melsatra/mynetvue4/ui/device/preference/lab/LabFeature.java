/*
 * A named entry in the lab features list: the observable name feeds the row title, and show hands
 * the click to the entry callback, doing nothing when the entry is null.
 */
package com.melsatra.mynetvue4.ui.device.preference.lab;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

public class LabFeature {
    @NonNull public ObservableField<String> name = new ObservableField<>("");
    private final LabFeatureEntry entry;

    public LabFeature(final String name, final LabFeatureEntry entry) {
        this.name.set(name);
        this.entry = entry;
    }

    public void show() {
        if (entry != null) {
            entry.onShowLabFeature(this);
        }
    }

    public interface LabFeatureEntry {
        void onShowLabFeature(final LabFeature feature);
    }
}
