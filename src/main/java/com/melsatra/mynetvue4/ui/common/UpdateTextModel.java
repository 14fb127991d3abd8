/*
 * Holds observable state for a text-editing dialog: the title, button labels, the edited name, its
 * hint, tips and a submittable flag, with the bottom bar hidden from construction. updateText runs
 * the incoming value through an optional formatter before storing it in name. isInputChanged
 * compares a value with originName to decide whether anything was edited.
 */
package com.melsatra.mynetvue4.ui.common;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.melsatra.android.view.BottomButtonsPanelModel;

public class UpdateTextModel extends BottomButtonsPanelModel {
    /**
     * Trims the input and maps null to an empty string, e.g. "  cam1 " becomes "cam1".
     */
    public static final TextFormatter DEFAULT_FORMATTER = charSequence -> charSequence == null ? "" : charSequence.trim();

    public final ObservableField<String>  title          = new ObservableField<>("");
    public final ObservableField<String>  cancel         = new ObservableField<>("");
    public final ObservableField<String>  submit         = new ObservableField<>("");

    public final ObservableField<String>  name           = new ObservableField<>("");
    public final ObservableField<String>  nameHint        = new ObservableField<>("");
    public final ObservableField<String>  tips           = new ObservableField<>("");

    public final ObservableBoolean        submittable    = new ObservableBoolean(false);

    public String originName = "";

    private TextFormatter formatter;

    public UpdateTextModel() {
        bottomBarVisible.set(false);
    }

    public void setFormatter(TextFormatter formatter) {
        this.formatter = formatter;
    }

    public void updateText(String value) {
        // With no formatter set, the value is stored as given, including null.
        name.set(formatter == null ? value : formatter.format(value));
    }

    public boolean isInputChanged() {
        return isInputChanged(name.get());
    }

    /**
     * With an empty originName, any non-empty value counts as a change; otherwise exact equality
     * is required, so null or extra whitespace counts as changed.
     */
    public boolean isInputChanged(String newValue) {
        return TextUtils.isEmpty(originName) ?
                !TextUtils.isEmpty(newValue)
                : !originName.equals(newValue);
    }

    public interface TextFormatter {
        String format(@Nullable String charSequence);
    }
}
