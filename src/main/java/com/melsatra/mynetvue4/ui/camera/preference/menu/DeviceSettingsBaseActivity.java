/*
 * Provides the shared setup and lifecycle for device settings screens built from a model, a data
 * binding and a presenter. onCreate first requires the injected deviceNode, then inflates the
 * subclass layout, parses extras or saved state, and asks the subclass for the model and then the
 * presenter. Both are bound to the layout before the subclass's own onCreate hook runs with all
 * three ready. Afterwards the presenter drives connection checks on resume, back-press handling
 * and release on destroy, and the model's online flag is written back when state is saved.
 */
package com.melsatra.mynetvue4.ui.camera.preference.menu;

import androidx.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.InstanceStateSaver;
import com.melsatra.mynetvue4.ui.camera.player.v1.MediaPlayerParam;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.utils.DialogUtils;

public abstract class DeviceSettingsBaseActivity
        <A extends DeviceSettingsBaseActivity, M extends DeviceSettingsBaseModel, B extends ViewDataBinding, P extends DeviceSettingsBasePresenter<A, M, B>>
        extends BaseDeviceSettingActivity{

    private M  model;
    private B  binding;
    private P  presenter;

    @Override
    public void onInstanceStateReadable(ExtrasParser parser) throws Exception{
        super.onInstanceStateReadable(parser);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Returning here leaves model, binding and presenter null, which is why the lifecycle
        // methods below check the presenter and model for null.
        if(deviceNode == null){
            LOG.error("DevSetBaseAty: node_injected= null !!!");
            DialogUtils.showMissNecessaryDataDialog(this);
            return;
        }

        binding = ActivityUtils.setContentViewWithBinding(this, getBindingLayout());

        // If parsing throws, parser stays null and is still passed to newModel and newPresenter,
        // so subclasses must accept a null parser.
        ExtrasParser parser = null;
        try{
            parser = new ExtrasParser(savedInstanceState, getIntent());
        }catch (Exception e){
            e.printStackTrace();
        }

        model = newModel(parser, deviceNode, mediaParams);
        // isOnline is only taken from the extras when both parser and model exist; otherwise it
        // keeps the model's default of false.
        if(parser != null && model != null) {
            model.isOnline = parser.online();
        }else{
            LOG.error("DevSetBaseAty: parse model field failed !!! model={}, parser={}", model, parser);
        }

        // The unchecked cast requires each subclass to name itself as the A type parameter.
        presenter = newPresenter(parser,(A)this, model, binding, getDeviceManager());

        // Data binding variable ids for the model and the presenter
        binding.setVariable(17, model);
        binding.setVariable(28, presenter);

        // The subclass hook runs last, after model, presenter and binding are created and bound.
        onCreate(parser, model, presenter, binding);
    }

    @LayoutRes
    protected abstract int              getBindingLayout();
    protected abstract P                newPresenter(ExtrasParser parser, A activity, M model, B binding, DeviceManager deviceManager);
    protected abstract M                newModel(ExtrasParser parser, NVLocalDeviceNode devNode, MediaPlayerParam playerParam);
    protected abstract void             onCreate(ExtrasParser parser, M model, P presenter, B binding);
    protected B getBinding() {
        return binding;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(presenter != null){
            // Each return to the screen re-runs the presenter's connection checks.
            presenter.checkConnection();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(InstanceStateSaver instanceStateSaver) {
        super.onSaveInstanceState(instanceStateSaver);

        if(model != null){
            // Persists the online flag so that parser.online() can restore it when the activity is
            // recreated.
            instanceStateSaver.online(model.isOnline);
        }
    }

    @Override
    public void onBackPressedSupport() {
        if(presenter == null){
            super.onBackPressedSupport();
        }else{
            // The presenter decides whether and how to finish; the default back behaviour is used
            // only when setup stopped before a presenter existed.
            presenter.doFinishOnBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(presenter != null){
            presenter.release();
        }
    }
}
