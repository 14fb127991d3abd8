/*
 * An abstract activity that edits one timer record picked by an index from the launch extras, in
 * the same way as the time-period screen but with the timer layout. It binds the layout to the
 * typed model and presenter, passes the index to the presenter, and saves it in instance state.
 * Activity results are forwarded to the presenter.
 */
package com.melsatra.mynetvue4.ui.device.preference;

import android.content.Intent;
import android.view.View;

import com.melsatra.client.packet.preference.INvPreference;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivityCommonTimerEditBinding;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.InstanceStateSaver;
import com.melsatra.mynetvue4.utils.ActivityUtils;

public abstract class CommonTimerActivity<P extends INvPreference> extends PreferenceActivityTpl<P> {
    private ActivityCommonTimerEditBinding binding;

    private int index;

    @Override
    protected void onCreate(ExtrasParser parser) {
        binding = (ActivityCommonTimerEditBinding) ActivityUtils.bindContentView(this, R.layout.activity_common_timer_edit);
        binding.titleBar.setLeftText(getBackText());

        // The typed getters below give the binding the timer model and presenter.
        binding.setModel(getModel());
        binding.setPresenter(getPresenter());

        // Stored so that onSaveInstanceState can write it back and a recreated activity reopens
        // the same record.
        index = parser.getTimerRecordIndex();
        getPresenter().setIndex(index);
    }

    @Override
    protected void onSaveInstanceState(InstanceStateSaver saver) {
        saver.timerRecordIndex(index);
    }

    public ActivityCommonTimerEditBinding getBinding() {
        return binding;
    }

    protected abstract String getBackText();

    public void onBackClick(View view) {
        finish();
    }

    @Override
    public CommonTimerModel<P> getModel() {
        // An unchecked cast: the model must be a CommonTimerModel, or a later use fails with a
        // ClassCastException.
        return (CommonTimerModel<P>) super.getModel();
    }

    @Override
    public CommonTimerPresenter<P> getPresenter() {
        return (CommonTimerPresenter<P>) super.getPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded without calling super, so the presenter alone handles the result.
        getPresenter().onActivityResult(requestCode, resultCode, data);

    }
}
