/*
 * An abstract activity that edits one time-period record, picked by an index taken from the launch
 * extras. It binds the layout to the CommonTimePeriodModel and the presenter, passes the index to
 * the presenter, and writes the index to instance state so a recreated activity edits the same
 * record. Activity results go straight to the presenter, which uses them to skip one resume after
 * the repeat selector.
 */
package com.melsatra.mynetvue4.ui.device.preference;

import android.content.Intent;
import android.view.View;

import com.melsatra.client.packet.preference.INvPreference;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivityCommonTimePeriodEditBinding;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.InstanceStateSaver;
import com.melsatra.mynetvue4.utils.ActivityUtils;

public abstract class CommonTimePeriodActivity<P extends INvPreference> extends PreferenceActivityTpl<P> {
    private ActivityCommonTimePeriodEditBinding binding;

    private int index;


    @Override
    protected void onCreate(ExtrasParser parser) {
        binding = (ActivityCommonTimePeriodEditBinding) ActivityUtils.bindContentView(this, R.layout.activity_common_time_period_edit);
        binding.titleBar.setLeftText(getBackText());

        binding.setModel((CommonTimePeriodModel<INvPreference>) getModel());
        binding.setPresenter((CommonTimePeriodPresenter) getPresenter());

        // The presenter uses this index to choose, or append at, the record once the preference
        // arrives.
        index = parser.getTimerRecordIndex();
        ((CommonTimePeriodPresenter)getPresenter()).setIndex(index);
    }

    @Override
    protected void onSaveInstanceState(InstanceStateSaver saver) {
        saver.timerRecordIndex(index);
    }

    public ActivityCommonTimePeriodEditBinding getBinding() {
        return binding;
    }

    protected abstract String getBackText();

    public void onBackClick(View view) {
        finish();
    }

    /**
     * Forwarded without calling super, so the presenter alone handles the repeat selector's
     * result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ((CommonTimePeriodPresenter)getPresenter()).onActivityResult(requestCode, resultCode, data);
    }
}
