/*
 * Backs the human-detection lab screen. It loads and saves one on/off human-detection preference
 * through the PreferencePresenterTpl base. Separately, it reads and writes the device's
 * push-notification (PNS) settings through DeviceManager on a background thread. The model holds
 * the last confirmed preference and PNS setting, plus the observable switch values bound to the
 * screen. Each switch change updates the model first and then sends a request; a failed reply
 * rolls the switch back to the confirmed value. A successful fetchPnsSetting is needed before
 * saveOnlyHumanNotification does anything, because saving copies fields from the fetched setting.
 */
package com.melsatra.mynetvue4.ui.device.preference.lab;

import android.content.Context;
import android.text.TextUtils;

import com.melsatra.android.dialog.NVDialogFragment;
import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.client.api.AccountManager;
import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.application.NVAppConfig;
import com.melsatra.client.packet.preference.HumanDetectionPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.device.NVLocalDevicePNSSetting;
import com.melsatra.client.packet.rest.local.request.UpdateDevicePNSSettingsRequest;
import com.melsatra.client.service.preference.ENvPreferenceServiceResult;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.router.RouterUtils;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceActivityTpl;
import com.melsatra.mynetvue4.ui.device.preference.PreferencePresenterTpl;
import com.melsatra.mynetvue4.utils.DialogUtils;

import io.reactivex.disposables.Disposable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HumanDetectionPreferencesPresenter extends PreferencePresenterTpl<HumanDetectionPreference> {
    private static final Logger LOG = LoggerFactory.getLogger(HumanDetectionPreferencesPresenter.class.getSimpleName());
    private final DeviceManager deviceManager;

    public HumanDetectionPreferencesPresenter(final HumanDetectionPreferencesActivity context,
                                              final HumanDetectionPreferencesModel model,
                                              final AccountManager accountManager,
                                              final DeviceManager deviceManager) {
        super(context, model, accountManager);
        this.deviceManager = deviceManager;
    }

    @Override
    protected HumanDetectionPreferencesModel getModel() {
        // The cast holds because the constructor only accepts a HumanDetectionPreferencesModel,
        // which it hands to the base.
        return (HumanDetectionPreferencesModel) super.getModel();
    }

    @Override
    protected boolean isPreferenceChangedOnBackPressed() {
        // Always false, because setHumanDetectionEnabled already calls setPreference on each
        // toggle.
        return false;
    }

    @Override
    protected HumanDetectionPreference getNewPreference(final HumanDetectionPreference pref) throws NVAPIException, CloneNotSupportedException {
        // Builds a fresh preference from the switch value alone. The incoming pref is ignored, and
        // only the enabled field is filled.
        final HumanDetectionPreference nPref = new HumanDetectionPreference();
        nPref.enabled = getModel().humanDetectionEnabled.get();
        return nPref;
    }

    public void onBackPressed() {
        final PreferenceActivityTpl<HumanDetectionPreference> ctx = getContext();
        if (!(ctx instanceof HumanDetectionPreferencesActivity)) {
            return;
        }

        final HumanDetectionPreferencesActivity activity = (HumanDetectionPreferencesActivity)ctx;
        activity.onBackPressedSupport();
    }

    @Override
    public void onPreferenceReceived(final ENvPreferenceServiceResult result, final HumanDetectionPreference pref) {
        final HumanDetectionPreferencesModel model = getModel();
        // On a failed read a default-constructed preference is used, so the model never holds null
        // and the switch shows that object's default.
        final HumanDetectionPreference _pref = result == ENvPreferenceServiceResult.FAILED ? new HumanDetectionPreference() : pref;
        // Stored as the confirmed baseline that onPreferenceSent falls back to.
        model.setPreference(_pref);
        LOG.debug("result:{}, enabled:{}", result, _pref.enabled);
        model.setHumanDetectionEnabled(_pref.enabled);
    }

    @Override
    public void onPreferenceSent(ENvPreferenceServiceResult result, HumanDetectionPreference pref) {
        final HumanDetectionPreferencesModel model = getModel();
        // On success the sent value becomes the new baseline; otherwise the switch returns to the
        // baseline. For example: baseline off, user turns it on, send fails, switch goes back off.
        if (result == ENvPreferenceServiceResult.SUCCESS) {
            model.setHumanDetectionEnabled(pref.enabled);
            model.setPreference(pref);
        } else {
            model.setHumanDetectionEnabled(model.getPreference().enabled);
        }
        LOG.debug("result:{}, enabled:{}", result, model.humanDetectionEnabled.get());
    }

    public void feedback() {
        final Context ctx = getContext();
        if (ctx == null) {
            return;
        }

        // An empty feedback address in resources turns the action into a no-op.
        String email = ctx.getString(R.string.email_lab_features_feedback);
        if (TextUtils.isEmpty(email)) {
            return;
        }

        IntentBuilder.mailTo(ctx, email, R.string.HumanDetection_Text_Feedback);
    }

    void learnMore(final Context context) {
        final HumanDetectionPreferencesModel model = getModel();
        final String url = NVAppConfig.getHumanDetectionUrl();
        LOG.debug("learn more: {}, url:{}", model.supportLearnMore, url);
        // The url is read and logged even when learn-more is unsupported; it is only opened when
        // the model allows it.
        if (model.supportLearnMore) {
            RouterUtils.openURLWithWebView(url, true);
        }
    }

    void setHumanDetectionEnabled(final boolean enabled) {
        final HumanDetectionPreferencesModel model = getModel();
        LOG.debug("humanDetectionEnabled:{}->{}", model.humanDetectionEnabled.get(), enabled);
        // Only a real change is sent; repeating the current value makes no request.
        if (enabled != model.humanDetectionEnabled.get()) {
            model.setHumanDetectionEnabled(enabled, false);
            setPreference(false);
        }
    }

    /**************** Motion PNS Settings ***************************/

    private Disposable taskFetchPNS;
    void fetchPnsSetting() {
        final NVLocalDeviceNode device = getModel().getDevice();
        // Cancels any earlier fetch still running, so only the latest reply reaches
        // onNotificationSettingReceived. The device must be non-null, since its id and endpoint
        // are read inside the task. A failure is only logged and leaves the model's PNS setting as
        // it was.
        RxJavaUtils.unsubscribe(taskFetchPNS);
        taskFetchPNS = RxJavaUtils.subscribeOnIO(() ->
                    deviceManager.getPNSSetting(device.deviceID, device.webEndpoint), this::onNotificationSettingReceived,
                e -> LOG.error("get pns setting failed. {}", Throwables.getStackTraceAsString(e)));
    }

    void onNotificationSettingReceived(final NVLocalDevicePNSSetting pns) {
        final HumanDetectionPreferencesModel model = getModel();
        model.setPnsSetting(pns);
        // A null reply is still stored, which makes saveOnlyHumanNotification a no-op until a
        // later fetch succeeds.
        if (pns != null) {
            // The switch is on only when motion events and only-human are both on. For example,
            // motionEvent false with onlyHumanOn true shows off.
            model.onlyHumanNotificationOn.set(pns.motionEvent && pns.onlyHumanOn);
        }
    }

    /**
     * Handle of the running save; it is unsubscribed before each new save, so at most one runs.
     */
    private Disposable taskSetPNS;
    void saveOnlyHumanNotification(final boolean onlyHuman) {
        final HumanDetectionPreferencesModel model = getModel();
        final NVLocalDevicePNSSetting motionPnsSetting = model.getPnsSetting();
        final NVLocalDeviceNode device = model.getDevice();

        LOG.debug("fetched:{}, state changed:{}->{}", motionPnsSetting != null, model.onlyHumanNotificationOn.get(), onlyHuman);
        // Nothing is sent before a setting has been fetched, or when the switch already shows the
        // requested state.
        if (motionPnsSetting == null || model.onlyHumanNotificationOn.get() == onlyHuman) {
            return;
        }

        // Set before the request so the switch moves at once; the error callback below reverts it.
        model.onlyHumanNotificationOn.set(onlyHuman);

        // The progress dialog is shown from the callback that receives the Disposable and
        // dismissed from the no-argument callback.
        NVDialogFragment dlg = NVDialogFragment.newProgressDialog(getContext(), false);
        RxJavaUtils.unsubscribe(taskSetPNS);
        taskSetPNS = RxJavaUtils.subscribeOnIO(() -> {
            // Copies the other fields from the fetched setting and forces motion events on. This
            // matches onNotificationSettingReceived, which shows only-human as on only together
            // with motion events.
            NVLocalDevicePNSSetting setting = new NVLocalDevicePNSSetting()
                    .withMobileOn(motionPnsSetting.mobileOn)
                    .withBellEvent(motionPnsSetting.bellEvent)
                    .withMotionEvent(true)
                    .withOnlyHumanOn(onlyHuman)
                    .withMotionCall(motionPnsSetting.motionCall)
                    .withMotionCallPeriod(motionPnsSetting.motionCallPeriod);
            deviceManager.setPNSSetting(new UpdateDevicePNSSettingsRequest(setting, device));
            return true;
        }, disposable -> dlg.show(getContext(), "set-pns-loading"),
            () -> DialogUtils.dismissDialog(getContext(), dlg), s -> {
            // Updates the cached setting in place, so later comparisons and rollbacks use the
            // saved state.
            motionPnsSetting.motionEvent = true;
            motionPnsSetting.onlyHumanOn = onlyHuman;
        }, e -> {
            // Recomputes the switch from the cached setting, which still holds the values from
            // before this save.
            model.onlyHumanNotificationOn.set(motionPnsSetting.motionEvent && motionPnsSetting.onlyHumanOn);
            LOG.error("set motion pns setting failed. {}", e.getMessage());
        });
    }
}
