/*
 * An abstract activity that shows the strings from selectorValues() as a list of choices and lets
 * subclasses convert between selected row positions and a preference object of type P. onCreate
 * binds the layout, sets the title and Save text, and wraps each value in a row for a
 * SelectorAdapter. The adapter's selection callback turns Save on. The presenter reads the current
 * choice through getSelectedIndices() and pushes loaded choices back through setSelected().
 * onConfirm asks the presenter to send.
 */
package com.melsatra.mynetvue4.ui.device.preference;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.melsatra.client.packet.preference.INvPreference;
import com.melsatra.client.utils.ValueValidator;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivityCommonSelectorBinding;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

public abstract class CommonPreferenceSelectorActivity<P extends INvPreference> extends PreferenceActivityTpl<P> {
    private ActivityCommonSelectorBinding binding;
    private SelectorAdapter<String> adapter;
    /**
     * Read when the adapter is built in onCreate, so a setSingle call made before onCreate still
     * applies at construction.
     */
    private boolean single = true;

    @Override
    protected void onCreate(ExtrasParser parser) {
        binding = (ActivityCommonSelectorBinding) ActivityUtils.bindContentView(this, R.layout.activity_common_selector);
        binding.titleBar.setRightText(R.string.Common_Navigation_Text_Save);
        binding.titleBar.setTitleText(title());
        List<ValueWrapper<String>> items = new ArrayList<>();
        String[] selectorValues = selectorValues();
        if(selectorValues != null) {
            for (String selector : selectorValues) {
                // Row position equals the value's position in selectorValues(), and that position
                // is the index that the parse methods exchange.
                items.add(new ValueWrapper<>(selector, false, true));
            }
        }
        adapter = new SelectorAdapter<>(items,
                (context, stringValueWrapper, position) -> stringValueWrapper.getValue(),
                single,
                (selectedIds, selected) -> {
                    // Save is switched on by any selection, but nothing here switches it off again
                    // on deselection.
                    if (selected && !binding.titleBar.isRightTextViewEnabled()) {
                        binding.titleBar.setRightTextViewEnable(true);
                    }
                    return Unit.INSTANCE;
                },
                null);
        LinearLayoutManager lm = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(lm);
        binding.recyclerView.setAdapter(adapter);
    }

    protected abstract P generatePreference();
    protected abstract List<Integer> parsePreferenceToIndexes(P newPreference);
    protected abstract void parseIndexesToPreference(List<Integer> indexes, P newPreference, P oldPreference);
    protected abstract String[] selectorValues();
    protected abstract String title();

    protected void setSingle(boolean isSingleChoice) {
        single = isSingleChoice;
        if(adapter != null) {
            adapter.setSingleChoice(single);
        }
    }

    public void setSelected(List<Integer> selected) {
        // A null or empty list disables Save and leaves the adapter alone. Because binding is
        // dereferenced, this needs onCreate to have run.
        if (selected == null || selected.isEmpty()) {
            binding.titleBar.setRightTextViewEnable(false);
            return;
        }
        if(adapter != null) {
            adapter.setSelections(selected);
        }
    }

    public List<Integer> getSelectedIndices() {
        // Returns an empty list until onCreate has created the adapter.
        return adapter == null ? Collections.emptyList() : adapter.getSelectedIndices();
    }

    public void onConfirm(View target) {
        mPresenter.setPreference(true);
    }

    public void onCancel(View target) {
        onBackPressedSupport();
    }

    /**
     * Pairs base[i] with values[i] in a map and looks up key. For example, with base {"a","b"},
     * values {1,2} and key "b" the result is 2, while key "c" yields null and so defaultValue. If
     * base repeats a key, the later pair wins, and extra entries in values are ignored.
     */
    public static<S, T> T cherryPick(S[] base, T[] values, S key, T defaultValue, ValueValidator<T> validator) {
        // Requiring values to be at least as long as base keeps values[i] in range in the loop
        // below.
        if (base == null || values == null || base.length > values.length || key == null) {
            return defaultValue;
        }

        T ret;
        Map<S, T> map = new HashMap<>();
        for (int i = 0; i < base.length; i++) {
            map.put(base[i], values[i]);
        }

        ret = map.get(key);
        // With no validator, only a null lookup falls back to the default. With a validator, any
        // value it rejects falls back, null included if the validator rejects it.
        if(validator == null ? ret == null : !validator.isValidated(ret)) {
            ret = defaultValue;
        }
        return ret;
    }

}
