/*
 * Shows and edits one device's human detection preferences on top of the preference activity
 * template. The template hooks supply injection, a HumanDetectionPreferencesModel built from the
 * device node and serial number, and a presenter that wraps that model. onCreate then binds the
 * layout to both, builds the description text, and routes each switch toggle to the presenter
 * before calling fetchPnsSetting. The same model and presenter are shared by the binding, the
 * switch listeners and the learn-more span.
 */
package com.melsatra.mynetvue4.ui.device.preference.lab;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.preference.HumanDetectionPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceActivityTpl;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl;
import com.melsatra.mynetvue4.ui.device.preference.PreferencePresenterTpl;
import com.melsatra.mynetvue4.utils.ActivityUtils;

public class HumanDetectionPreferencesActivity extends PreferenceActivityTpl<HumanDetectionPreference> {

    @Override
    protected void onDeviceSettingComponentBuilt(DeviceSettingComponent component, ExtrasParser parser) throws Exception  {
        component.inject(this);
    }

    @Override
    protected PreferenceModelTpl<HumanDetectionPreference> newModel(ExtrasParser parser, NVLocalDeviceNode device) {
        return new HumanDetectionPreferencesModel(this, device, getSerialNumber());
    }

    @Override
    protected PreferencePresenterTpl<HumanDetectionPreference> newPresenter(ExtrasParser parser, PreferenceModelTpl<HumanDetectionPreference> model, AccountManager accountManager) {
        // The model argument is ignored and getModel() is cast instead, so this relies on the
        // template having stored the model from newModel before it asks for the presenter.
        return new HumanDetectionPreferencesPresenter(this, (HumanDetectionPreferencesModel) getModel(), accountManager, NvManagers.checkIfUpdate(this).device());
    }

    @Override
    protected void onCreate(ExtrasParser parser) {
        // getModel() and getPresenter() are cast to the concrete types that newModel and
        // newPresenter return; if those hooks returned other types, these casts would fail.
        final HumanDetectionPreferencesActivityBinding binding = ActivityUtils.bindContentView(this, R.layout.activity_device_lab_human_detection_preferences);
        final HumanDetectionPreferencesModel m = (HumanDetectionPreferencesModel) getModel();
        final HumanDetectionPreferencesPresenter p = (HumanDetectionPreferencesPresenter) getPresenter();
        binding.setModel(m);
        binding.setPresenter(p);
        setDescription(binding, m, p);
        // Toggles go to the presenter rather than straight to the model, so the presenter decides
        // what is saved.
        binding.humanDetection.setOnCheckedChangeListener((compoundButton, checked) -> p.setHumanDetectionEnabled(checked));
        binding.onlyHumanNotification.setOnCheckedChangeListener((compoundButton, checked) -> p.saveOnlyHumanNotification(checked));

        // Called last, so the fetch starts only after the binding and both listeners are in place.
        p.fetchPnsSetting();
    }

    /**
     * Builds the hint followed by the learn-more text and, only when the model supports learn
     * more, makes the appended tail clickable and colored. Example: a 40-character hint and a
     * 10-character link give a span from 40 to 50, covering just the appended part.
     */
    private void setDescription(HumanDetectionPreferencesActivityBinding binding, HumanDetectionPreferencesModel model, HumanDetectionPreferencesPresenter presenter) {
        final String description = getString(R.string.HumanDetection_Text_Hint) + getString(R.string.HumanDetection_Text_LearnMore);
        final int start = getString(R.string.HumanDetection_Text_Hint).length();
        final int end = description.length();
        SpannableString string = new SpannableString(description);

        if (model.supportLearnMore) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    presenter.learnMore(HumanDetectionPreferencesActivity.this);
                }
            };
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the link.
            string.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan color = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.NV_01_Company));
            string.setSpan(color, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        binding.description.setText(string);
        // LinkMovementMethod routes taps to the ClickableSpan; without it the span would be drawn
        // but learnMore would never be called. When learn more is off, the text has no span and
        // taps do nothing.
        binding.description.setMovementMethod(LinkMovementMethod.getInstance());
    }

}
