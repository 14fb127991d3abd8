/*
 * Shows a help step in the add-device flow with a picture of the chosen device type, and keeps the
 * screen on. The device type, action, QR key pair and Wi-Fi credentials come from the saved state
 * or the launching intent, falling back to VUEBELL and ADD_DEV. playSuccess and playError play a
 * sound while a looping frame animation runs on the tapped view. The player and the animation are
 * shared fields, stopped in onPause and when a clip ends. The bottom and cancel buttons go to
 * settings, manual ID entry, registration or home, depending on the action and the type.
 */
package com.melsatra.mynetvue4.ui.adddev;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.google.common.base.Throwables;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivityAddInfoHelpBinding;
import com.melsatra.mynetvue4.di.component.DeviceBindingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.InstanceStateSaver;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.adddev.base.NvDeviceBindingActivityTplV1;
import com.melsatra.mynetvue4.ui.adddev.pojo.ActionType;
import com.melsatra.mynetvue4.ui.adddev.pojo.DeviceType;
import com.melsatra.mynetvue4.ui.device.preference.SettingsActivity;
import com.melsatra.mynetvue4.ui.home.HomeActivity;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.utils.NVUtils;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;

public class AddDeviceHelpActivity extends NvDeviceBindingActivityTplV1 {

    /**
     * QR key pair read from the extras; it is saved with the instance state and forwarded to
     * registration.
     */
    String keyId;
    String keySecret;
    DeviceType type;

    MediaPlayer player;

    AnimationDrawable animationDrawable;

    Button nextBtn;

    ActionType action;

    ScanQrCodeModel model;

    private ActivityAddInfoHelpBinding mBinding;

    /**
     * Raw resource ids for playError and playSuccess, set by initForNetviewII.
     */
    private int music_error;

    private int music_success;

    String wifiPasss;

    String ssid;

    @Override
    protected void onDeviceBindingComponentBuilt(DeviceBindingComponent deviceBindingComponent,
            ExtrasParser extrasParser) throws Exception {
        deviceBindingComponent.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mBinding = android.databinding.DataBindingUtil.setContentView(this, R.layout.activity_add_info_help);
        // Must run before setModel and the image lookup, because it fills type and creates model.
        loadIntentData(savedInstanceState);
        mBinding.setModel(model);
        int image = DeviceType.getDeviceDrawable(type);
        mBinding.deviceTypeImage.setImageResource(image);
        mBinding.bottomBtn.setOnClickListener(v -> onBottomBtnClick(v));
        // Runs after the binding exists, because it writes to text1 and text3.
        initForNetviewII();
    }

    /**
     * Picks the tips and sound clips. RENVIZA_II replaces both texts and both clips; every other
     * type keeps the defaults.
     */
    private void initForNetviewII() {
        music_error = R.raw.fail;
        music_success = R.raw.success;
        if(type == DeviceType.RENVIZA_II){
            mBinding.text1.setText(getString(R.string.add_dev_scan_qr_code_ii_tips));
            mBinding.text3.setText(getString(R.string.add_dev_scan_qr_code_error_ii_tips));
            music_error = R.raw.fail_ii;
            music_success = R.raw.success_ii;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        cancelPlayer();
        // The tapped view is not stored, so the view that owns the running animation is recovered
        // from the drawable's callback. If that host is not a View, only the animation is stopped
        // and the background stays.
        Drawable.Callback host = animationDrawable != null ? animationDrawable.getCallback() : null;
        stopVoiceAnimation(host instanceof View ? (View) host : null);
    }

    /**
     * Stops the looping animation, if one runs, and shows the static voice_light_1 image on the
     * view, when there is one.
     */
    private void stopVoiceAnimation(View view) {
        if (animationDrawable != null) {
            animationDrawable.stop();
            animationDrawable = null;
            if (view != null) {
                view.setBackgroundDrawable(getResources().getDrawable(R.drawable.voice_light_1));
            }
        }
    }

    private void loadIntentData(Bundle state) {
        // Any exception during parsing is printed and swallowed. Fields set before the failure
        // keep their values; type and action, if still null, take the defaults below.
        try {
            ExtrasParser parser = new ExtrasParser(state, getIntent());
            type = DeviceType.of(parser.deviceType());
            action = parser.actionType();
            keyId = parser.qrcodeKeyId();
            keySecret = parser.qrcodeKeySecret();

            ssid = parser.wifiSSID();
            wifiPasss = parser.wifiPasswd();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(type == null) {
            type = DeviceType.VUEBELL;
        }
        if(action == null) {
            action = ActionType.ADD_DEV;
        }
        // Built after the defaults, so the model exists even when parsing failed.
        model = new ScanQrCodeModel(NVUtils.getStatusDrawable(this));
    }


    public void needHelpClick(View view) {
        // The help text is formatted with the name of the cheerful sound, which uses a different
        // string for RENVIZA_II.
        NVDialogFragment df = NVDialogFragment.newInstance(this, 3, String.format(this.getString(R.string.cheerful_music_help),
                getString(type == DeviceType.RENVIZA_II ? R.string.cheerful_music_renviza_ii :R.string.cheerful_music)));
        DialogUtils.showDialogFragment(this, df.setNeutralButton(R.string.dialog_got_it));
    }

    @Override
    public void onCancelClick(View view) {
        if (action == ActionType.ADD_DEV) {
            HomeActivity.startClearTop(view.getContext()) ;
        } else {
            // action = ActionType.CONFIG_WIFI
            SettingsActivity.startClearTop(view.getContext());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(InstanceStateSaver saver) {
        super.onSaveInstanceState(saver);
        // Only the type, action and key pair are written here; ssid and wifiPasss are not saved.
        saver.deviceType(DeviceType.toProductType(type)).
                actionType(action).
                qrcodeKeyId(keyId).
                qrcodeKeySecret(keySecret);
    }

    private void playMusic(int soundId, View view){
        // Any running animation is stopped before the background is replaced, so each call leaves
        // one animation running.
        if (animationDrawable != null) {
            animationDrawable.stop();
            animationDrawable = null;
        }

        // frame_aduio becomes the background and is read back as an AnimationDrawable.
        // setOneShot(false) keeps it looping until stopVoiceAnimation runs.
        view.setBackgroundDrawable((AnimationDrawable) getResources().getDrawable(R.drawable.frame_aduio));
        animationDrawable = (AnimationDrawable) view.getBackground();
        animationDrawable.setOneShot(false);
        animationDrawable.start();

        // The previous player is stopped and released before a new one is created for this clip.
        cancelPlayer();
        player = MediaPlayer.create(this, soundId);
        player.setOnCompletionListener( new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // The completion callback posts the view reset to the UI thread. It stops
                // whichever animationDrawable is current at that moment.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stopVoiceAnimation(view);
                    }
                });

            }
        });
        player.start();
    }

    public void cancelPlayer(){
        try {
            if (player != null) {
                player.stop();
                player.release();
            }
        } catch(IllegalStateException e) {
            LOG.warn(Throwables.getStackTraceAsString(e));
        }
    }

    public void  playSuccess(View view){
        playMusic(music_success, view);
    }

    public void playError(View view){
        playMusic(music_error, view);
    }

    /**
     * CONFIG_WIFI returns to device settings. ADD_DEV sends RENVIZA_II to manual ID entry and other
     * types to registration with the QR key pair.
     */
    public void onBottomBtnClick(View view) {
        if (action == ActionType.CONFIG_WIFI) {
            SettingsActivity.startClearTop(this);
        } else {
            // action = ActionType.ADD_DEV
            if(type == DeviceType.RENVIZA_II){
                EnterDeviceIdActivity.start(this, type);
            } else {
                RegisterDeviceActivity.start(view.getContext(), this.type, this.keyId, this.keySecret);
            }
        }
    }


    /**
     * Writes the type, converted to a product type, plus the key pair, action and Wi-Fi
     * credentials; loadIntentData reads the same extras.
     */
    public static void start(Activity activity, DeviceType type, String keyId, String keySecret,
            ActionType actionType, String ssid, String wifiPasss) {
        new IntentBuilder(activity, AddDeviceHelpActivity.class).deviceType(DeviceType.toProductType(type)).qrcodeKeyId(keyId).qrcodeKeySecret(keySecret)
                .actionType(actionType).wifiSSID(ssid).wifiPasswd(wifiPasss).start(activity);

    }
}
