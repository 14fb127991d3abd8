/*
 * Base for device preference screens that builds a model and presenter from the launch extras and
 * forwards lifecycle events to the presenter. onCreate reads the saved state and intent into an
 * ExtrasParser, has the subclass build the model, fills its online state, then has the subclass
 * build the presenter around that model before onCreate(parser) runs. Each resume also refreshes
 * the model's online state.
 */
package com.melsatra.mynetvue4.ui.device.preference;

import android.content.res.Configuration;
import android.os.Bundle;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.INvPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.InstanceStateSaver;

public abstract class PreferenceActivityTpl<P extends INvPreference> extends BaseDeviceSettingActivity {
    public PreferenceModelTpl<P> mModel;
    protected PreferencePresenterTpl<P> mPresenter;

    @Override
    public void onInstanceStateReadable(ExtrasParser parser) throws Exception {
        super.onInstanceStateReadable(parser);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If finishOn rejects the injected device node, setup stops before model and presenter
        // exist; the lifecycle methods below null-check them for that case.
        if (finishOn(deviceNode, "node_injected failed")) {
            LOG.error("{}: node_injected= null !!!", getClass().getSimpleName());
            return;
        }

        ExtrasParser parser = null;

        // A parsing failure is only logged, so newModel, newPresenter and onCreate(parser) may
        // receive a null parser.
        try {
            parser = new ExtrasParser(savedInstanceState, getIntent());
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }

        // The online state is set on the model before the presenter and the subclass setup see it.
        mModel = newModel(parser, deviceNode);
        updateModel(parser);
        mPresenter = newPresenter(parser, mModel, getAccountManager());
        onCreate(parser);
    }

    /**
     * Unchecked cast to the type the caller assigns to; a mismatch fails with ClassCastException
     * at the caller.
     */
    protected <T extends PreferenceModelTpl<P>> T getModel() {
        return (T) mModel;
    }

    protected <T extends PreferencePresenterTpl<P>> T getPresenter() {
        return (T) mPresenter;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mPresenter != null) mPresenter.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.onResume(shouldSetupShadowInfoChangedListener());
        }
        updateModel(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPresenter != null) {
            mPresenter.onPause(shouldSetupShadowInfoChangedListener());
        }
    }

    @Override
    protected void onSaveInstanceState(InstanceStateSaver stateSaver) {
        super.onSaveInstanceState(stateSaver);
        if (mModel != null) stateSaver.online(mModel.isOnline);
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) mPresenter.release();
    }

    private void updateModel(ExtrasParser parser) {
        // The device node takes precedence; the parser's online flag is used only when there is no
        // node, and onResume passes no parser.
        if (mModel != null) {
            if (deviceNode != null) {
                mModel.updateDeviceStatus(this, deviceNode);
            } else if (parser != null){
                mModel.setOnline(parser.online());
            }
        } else {
            LOG.error("{}: parse model field failed !!! model={}, parser={}", getClass().getSimpleName(), mModel, parser);
        }
    }

    /**
     * Default true; the value goes to both presenter onResume and onPause, so overriding it
     * changes both.
     */
    protected boolean shouldSetupShadowInfoChangedListener() {
        return true;
    }

    protected abstract PreferenceModelTpl<P> newModel(ExtrasParser parser, NVLocalDeviceNode deviceNode);
    protected abstract PreferencePresenterTpl<P> newPresenter(ExtrasParser parser, PreferenceModelTpl<P> mModel, AccountManager accountManager);
    protected abstract void onCreate(ExtrasParser parser);
}
