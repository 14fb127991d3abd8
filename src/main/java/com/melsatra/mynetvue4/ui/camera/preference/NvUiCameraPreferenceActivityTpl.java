/*
 * Base screen for one camera preference. On creation it parses the launch extras and saved state,
 * asks the subclass for a model and a presenter, sets the model's online flag, and then hands the
 * parser to the subclass's own onCreate(parser). After that it forwards configuration changes,
 * resume, pause and destroy to the presenter, and it writes the online flag into the saved
 * instance state. Subclasses reach the model and presenter it builds through protected fields.
 */
package com.melsatra.mynetvue4.ui.camera.preference;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.INvPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.InstanceStateSaver;
import com.melsatra.mynetvue4.ui.camera.player.v1.MediaPlayerParam;

public abstract class NvUiCameraPreferenceActivityTpl<P extends INvPreference> extends BaseDeviceSettingActivity {
    protected NvUiCameraPreferenceModelTpl<P> mModel;
    protected NvUiCameraPreferencePresenterTpl<P> mPresenter;

    /**
     * Builds the screen's model. The parser is null when the extras could not be parsed, and
     * devNode may also be null, so implementations must handle both. A null return is logged and
     * stays in mModel.
     */
    protected abstract NvUiCameraPreferenceModelTpl<P> newModel(ExtrasParser parser, NVLocalDeviceNode devNode,
                                                                MediaPlayerParam mediaPlayerParam);
    /**
     * Subclass setup hook. It is called last in onCreate(Bundle), after mModel and mPresenter are
     * set, and gets the same parser, which may be null.
     */
    protected abstract void onCreate(ExtrasParser parser);
    /**
     * Receives the model even when newModel returned null.
     */
    protected abstract NvUiCameraPreferencePresenterTpl<P> newPresenter(
            ExtrasParser parser, NvUiCameraPreferenceModelTpl<P> model, AccountManager accountManage);

    @CallSuper
    @Override
    public void onInstanceStateReadable(ExtrasParser parser) throws Exception {
        super.onInstanceStateReadable(parser);
    }

    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing node is only logged. Creation continues, and the online flag falls back to the
        // parser.
        if (deviceNode == null) {
            LOG.error("{}: node_injected= null !!!", this.getClass().getSimpleName());
        }
        // A parsing failure is logged and leaves parser null instead of stopping creation.
        ExtrasParser parser = null;
        try {
            parser = new ExtrasParser(savedInstanceState, this.getIntent());
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }

        mModel = newModel(parser, deviceNode, mediaParams);
        if (mModel != null) {
            // initialize the model's fields here
            if (deviceNode != null) {
                mModel.isOnline = deviceNode.online;
            } else if (parser != null) {
                mModel.isOnline = parser.online();
            }
        } else {
            LOG.error("{}: parse model field failed !!! model={}, parser={}",
                    this.getClass().getSimpleName(), mModel, parser);
        }

        mPresenter = newPresenter(parser, mModel, getAccountManager());
        onCreate(parser);
    }

    @Override
    @CallSuper
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mPresenter != null) {
            mPresenter.onConfigurationChanged(newConfig);
        }
    }

    @Override
    @CallSuper
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.onResume(shouldSetupShadowInfoChangedListener());
        }
    }

    @Override
    @CallSuper
    protected void onPause() {
        super.onPause();
        if (mPresenter != null) {
            mPresenter.onPause(shouldSetupShadowInfoChangedListener());
        }
    }

    @CallSuper
    @Override
    protected void onSaveInstanceState(InstanceStateSaver stateSaver) {
        super.onSaveInstanceState(stateSaver);
        if (mModel != null) {
            // Saves the current online flag. Nothing is saved when no model was built.
            stateSaver.online(mModel.isOnline);
        }
    }

    @Override
    @CallSuper
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }

    @Override
    @CallSuper
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // Disposes the presenter's pending read and write after the base teardown.
            mPresenter.release();
        }
    }

    /**
     * Defaults to true. The same value goes to both onResume and onPause, so the presenter's node
     * listener is added and removed in pairs. Return false to skip the listener completely.
     */
    protected boolean shouldSetupShadowInfoChangedListener() {
        return true;
    }
}
