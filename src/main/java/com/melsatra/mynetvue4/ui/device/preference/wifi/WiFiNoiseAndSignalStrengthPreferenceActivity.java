/*
 * Shows how strong a camera's Wi-Fi signal is against its noise, as an animated score ring with a
 * status line, advice text and the age of the reading. The Presenter receives an
 * NvCameraNetStatusPreference, turns RSSI and noise into signal and noise levels and a score,
 * stores the preference on the Model and hands all of it to updateProgress. updateProgress fills
 * the Model's observable fields, which the layout binding displays, then restarts the ring on the
 * UI thread. While the ring animates, its listener writes the current progress and advice
 * visibility back into the Model.
 */
package com.melsatra.mynetvue4.ui.device.preference.wifi;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamWiFi;
import com.melsatra.client.packet.preference.NvCameraNetStatusPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.preference.ENvPreferenceServiceResult;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.client.utils.MathUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceActivityTpl;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl;
import com.melsatra.mynetvue4.ui.device.preference.PreferencePresenterTpl;
import com.melsatra.mynetvue4.ui.device.preference.general.GeneralSettingPresenter;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.utils.NVUtils;
import com.melsatra.mynetvue4.utils.PreferencesUtils;

import java.util.Locale;

public class WiFiNoiseAndSignalStrengthPreferenceActivity extends PreferenceActivityTpl<NvCameraNetStatusPreference> {

    /**
     * Assigned in onCreate; updateProgress and Presenter.changeWiFi read it, so they rely on
     * onCreate having run first.
     */
    private WiFiNoiseAndSignalStrengthPreferenceActivityBinding binding;

    @Override
    protected void onDeviceSettingComponentBuilt(DeviceSettingComponent component, ExtrasParser parser) throws Exception {
        component.inject(this);
    }

    @Override
    protected PreferenceModelTpl<NvCameraNetStatusPreference> newModel(ExtrasParser parser, NVLocalDeviceNode node) {
        return new Model(this, node);
    }

    @Override
    protected Presenter newPresenter(ExtrasParser parser, PreferenceModelTpl<NvCameraNetStatusPreference> model, AccountManager accountManager) {
        return new Presenter(this, model, accountManager);
    }

    @Override
    protected void onCreate(ExtrasParser parser) {
        binding = (WiFiNoiseAndSignalStrengthPreferenceActivityBinding) ActivityUtils.bindContentView(this, R.layout.activity_wifi_noise_and_signal_strength_preference);

        WiFiNoiseAndSignalStrengthPreferenceActivity.Model model = (WiFiNoiseAndSignalStrengthPreferenceActivity.Model) mModel;
        binding.setModel(model);
        binding.setPresenter((Presenter) mPresenter);

        // Mirrors the ring's animated progress into the Model, so the bound score and advice
        // visibility follow the animation rather than jumping straight to the final value.
        binding.progressRingView.setOnProgressChangedListener((ringView, progress, advicesVisible) -> {
            model.score.set(progress);
            model.advicesVisible.set(advicesVisible);
        });
        binding.progressRingView.setClockwise(true);
        binding.progressRingView.setBackgroundColors(new int[]{0xFFFCFCFC, 0xFFE1E1E1});
        // The same three-color set that getProgressColorsByScore returns for scores up to 25.
        binding.progressRingView.setProgressColors(new int[]{0xFFF47424, 0xFFF4F097, 0xFFF4F097});
    }

    private void updateProgress(final WiFiNoiseAndSignalStrengthPreferenceActivity.Model model, NvCameraNetStatusPreference preference,
                                final int signalLevel, final int noiseLevel, final int score) {
        // Readings with no signal value or no timestamp are dropped, and the screen keeps whatever
        // it showed before.
        if (preference == null) {
            LOG.warn("Ignoring without network info");
            return;
        }
        if (preference.wifiSignalStrength == 0 || preference.wifiSignalStrengthTimestamp == 0) {
            LOG.warn("Ignoring without network info: signal:{}, timestamp:{}", preference.wifiSignalStrength,
                    preference.wifiSignalStrengthTimestamp);
            return;
        }
        final int signal = preference.wifiSignalStrength;
        final int noise = preference.wifiNoiseStrength;
        final int[] progressColors = getProgressColorsByScore(score);
        final String advices = getAdvices(signal, noise);
        final int statusTextId = getStatusTextId(signal, noise);
        final String statusTxt = getString(statusTextId);
        if (PreferencesUtils.isAppUIDebugEnabled(this)) {
            model.debugInfo.set(String.format(Locale.ENGLISH, "signal:%d\nnoise:%d\nsignalLevel:%d\nnoiseLevel:%d",
                            signal, noise, signalLevel, noiseLevel));
        } else {
            model.debugInfo.set("");
        }

        // Example: at 5,000,000 ms the current time is 5000 s; with a timestamp of 4940 s, seconds
        // is 60, and the update tip shows that age as a single time unit.
        final long currMills = System.currentTimeMillis();
        // the preference timestamp is in seconds
        final int seconds = (int)(currMills / 1000 - preference.wifiSignalStrengthTimestamp);
        LOG.info("signal:{}, noise:{}, signalLevel:{}, noiseLevel:{}, score:{}, currMills:{}, preferenceMills:{}, seconds:{}",
                 signal, noise, signalLevel, noiseLevel, score, currMills, preference.wifiSignalStrengthTimestamp, seconds
                 );
        final String updateTips = NVUtils.getTimeStringWithSingleUnit(this, seconds);
        model.updateTip.set(getString(R.string.WiFiSignalStrength_Text_UpdateTips, updateTips));
        model.score.set(score);
        model.statusTip.set(statusTxt);
        model.advices.set(advices);
        // Advice starts hidden for each new reading; the ring listener sets it visible again as
        // the animation runs.
        model.advicesVisible.set(false);

        // Measured here, before the UI-thread block, and captured into the lambda as a plain
        // width.
        final int advicesTextLength = getAdviceTextLength(advices);
        runOnUiThread(() -> {
            binding.advices.setWidth(advicesTextLength);
            // Resetting to 0 before setProgress makes the ring animate up from empty on every
            // reading, not from the previous score.
            binding.progressRingView.resetProgress(0);
            binding.progressRingView.setProgressColors(progressColors);
            binding.progressRingView.setProgress(score);
        });
    }

    /**
     * Score bands are 0–25, 26–50, 51–75 and above 75; for example, a score of 60 falls into the
     * third band.
     */
    private int[] getProgressColorsByScore(final int score) {
        if (score <= 25) {
            return new int[] {0xFFF47424, 0xFFF4F097, 0xFFF4F097};
        } else if (score <= 50) {
            return new int[] {0xFFFCD171, 0xFFEBFA9A};
        } else if (score <= 75) {
            return new int[] {0xFFEEF997, 0xFF5EF4D7};
        } else {
            return new int[] {0xFF97F9BD, 0xFF44E8C8};
        }
    }

    /**
     * Each state without its own case, including any state added later, shows the "perfect" text.
     */
    private int getStatusTextId(final int signal, final int noise) {
        switch (NvCameraPluginParamWiFi.getWiFiSignalState(signal, noise)) {
            case POOR:
                return R.string.WiFiSignalStrength_Text_SignalPoor;
            case WEAK:
                return R.string.WiFiSignalStrength_Text_SignalWeak;
            case GOOD:
                return R.string.WiFiSignalStrength_Text_SignalGood;
            case INTERFERENCE:
                return R.string.WiFiSignalStrength_Text_InterferenceSignal;
            default:
                return R.string.WiFiSignalStrength_Text_SignalPerfect;
        }
    }

    /**
     * Returns the pixel width of the widest line, measured with the advice view's own Paint, so
     * the view can be sized to fit. For example, lines of 120 px and 180 px give 180. An empty
     * string gives 0.
     */
    private int getAdviceTextLength(final String advices) {
        if (TextUtils.isEmpty(advices)) {
            return 0;
        }
        final String [] lines = advices.split("\\n");
        final Paint paint = binding.advices.getPaint();
        int width = 0;
        for (final String line: lines) {
            width = MathUtils.max((int)paint.measureText(line), width);
        }
        return width;
    }

    /**
     * Each message is a title line followed by one line per tip, each tip prefixed with a triangle
     * marker and a space; the tip set depends on the Wi-Fi state, and any other state gives an
     * empty string.
     */
    private String getAdvices(final int signal, final int noise) {
        switch (NvCameraPluginParamWiFi.getWiFiSignalState(signal, noise)) {
            case POOR:
               return String.format("%s\n%s%s\n%s%s",
                       getString(R.string.WiFiSignalStrength_Text_AdviseTitle),
                       "\u25b7 ", getString(R.string.WiFiSignalStrength_Text_AdviseCloseToRouter),
                       "\u25b7 ", getString(R.string.WiFiSignalStrength_Text_AdviseSetupExtension)
                );
            case WEAK:
                return String.format("%s\n%s%s\n%s%s\n%s%s",
                        getString(R.string.WiFiSignalStrength_Text_AdviseTitle),
                        "\u25b7 ", getString(R.string.WiFiSignalStrength_Text_AdviseCloseToRouter),
                        "\u25b7 ", getString(R.string.WiFiSignalStrength_Text_AdviseSetupExtension),
                        "\u25b7 ", getString(R.string.WiFiSignalStrength_Text_AdviseChangeRouterChannel)
                );
            case GOOD:
                return String.format("%s\n%s%s",
                        getString(R.string.WiFiSignalStrength_Text_AdviseTitle),
                        "\u25b7 ", getString(R.string.WiFiSignalStrength_Text_AdviseCloseToRouter)
                );
            case INTERFERENCE:
                return String.format("%s\n%s%s\n%s%s",
                        getString(R.string.WiFiSignalStrength_Text_AdviseTitle),
                        "\u25b7 ", getString(R.string.WiFiSignalStrength_Text_AdviseKeepDistanceWithRouter),
                        "\u25b7 ", getString(R.string.WiFiSignalStrength_Text_AdviseChangeRouterChannel)
                );
            default:
                return "";
        }
    }

    public static void start(BaseActivity activity, String serialNum) {
        new IntentBuilder(activity, WiFiNoiseAndSignalStrengthPreferenceActivity.class)
                        .serialNum(serialNum)
                        .start(activity);
    }

    public static class Model extends PreferenceModelTpl<NvCameraNetStatusPreference> {
        public ObservableField<String> debugInfo = new ObservableField<>("");
        public ObservableField<String> updateTip = new ObservableField<>("");
        /**
         * Created false and then set true in the constructor, so the change-Wi-Fi option always
         * starts enabled.
         */
        public ObservableBoolean supportChangeWiFi;
        public ObservableField<String> statusTip = new ObservableField<>("");
        public ObservableField<String> advices = new ObservableField<>("");
        public ObservableInt score = new ObservableInt(0);
        public ObservableBoolean advicesVisible = new ObservableBoolean(false);

        public Model(Context context, NVLocalDeviceNode node) {
            super(node);
            supportChangeWiFi = new ObservableBoolean(false);
            supportChangeWiFi.set(true);
        }
    }

    /**
     * Read-only presenter: it never builds or sends a preference; it only reacts to received ones.
     */
    public static class Presenter extends PreferencePresenterTpl<NvCameraNetStatusPreference> {

        public Presenter(WiFiNoiseAndSignalStrengthPreferenceActivity activity, PreferenceModelTpl<NvCameraNetStatusPreference> model, AccountManager accountManager) {
            super(activity, model, accountManager);
        }

        @Override
        protected WiFiNoiseAndSignalStrengthPreferenceActivity getActivity() {
            return (WiFiNoiseAndSignalStrengthPreferenceActivity)super.getActivity();
        }

        public void onBackPressed() {
            getContext().onBackPressedSupport();
        }

        public void changeWiFi() {
            // The Wi-Fi setting screen is opened with this screen's current title, the device
            // serial number and its online flag.
            final String title = getActivity().binding.titleBar.getTitle();
            GeneralSettingPresenter.gotoWiFiSetting(getContext(), title, mModel.getSerialNumber(), mModel.isOnline);
        }

        @Override
        public void onPreferenceReceived(ENvPreferenceServiceResult result, NvCameraNetStatusPreference preference) {
            // The levels and score are calculated here, before the Model and view are updated, so
            // updateProgress gets the preference together with its derived numbers.
            final int rssi = preference.wifiSignalStrength;
            final int noise = preference.wifiNoiseStrength;
            final int signalLev = NvCameraPluginParamWiFi.getSignalLevelByRSSI(rssi);
            final int noiseLev = NvCameraPluginParamWiFi.getNoiseLevel(rssi, noise);
            final int score = NvCameraPluginParamWiFi.getScore(rssi, noise, signalLev, noiseLev);
            final Model model = (Model) getModel();
            // Stored before updateProgress so the Model holds this reading even when
            // updateProgress drops it.
            model.setPreference(preference);

            getActivity().updateProgress(model, preference, signalLev, noiseLev, score);
        }

        @Override
        public void onPreferenceSent(ENvPreferenceServiceResult result, NvCameraNetStatusPreference preference) {
        }

        @Override
        protected NvCameraNetStatusPreference getNewPreference(NvCameraNetStatusPreference preference) throws NVAPIException, CloneNotSupportedException {
            // Returning null means this screen never produces a new preference to send.
            return null;
        }

        @Override
        protected boolean isPreferenceChangedOnBackPressed() {
            // Going back is never treated as leaving unsaved changes.
            return false;
        }
    }
}
