package addx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.ai.addxbase.ADDXBind;
import com.ai.addxbase.mvvm.DeviceViewModel;
import com.ai.addxbind.devicebind.ui.AddDevice1Activity;
import com.ai.addxbind.devicebind.ui.BindCameraActivity;
import com.ai.addxbind.devicebind.ui.BlankFinishActivity;
import com.ai.addxbind.devicebind.ui.CableWireChooseActivity;
import com.ai.addxbind.devicebind.ui.ChooseWifiActivity;
import com.ai.addxbind.devicebind.ui.AddDeviceQRCodeActivity;
import com.ai.addxbind.devicebind.ui.BindNetworkActivity;
import com.ai.addxbind.devicebind.ui.ConnResultActivity;
import com.ai.addxbind.devicebind.ui.IndoorUnitPairingActivity;
import com.ai.addxbase.mvvm.WebViewActivity;
import com.ai.addxbind.devicebind.ui.SetDeviceNameActivity;
import android.widget.ImageView;
import org.robolectric.shadows.ShadowDialog;
import static org.junit.Assert.assertTrue;
import com.melsatra.client.ui.device.add.ProductsActivity;
import org.robolectric.RuntimeEnvironment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ai.addxbase.contentprovider.MyApp;
import com.ai.addxsettings.R;
import com.ai.addxsettings.ui.DeviceSettingActivity;
import com.ai.addxsettings.ui.aiassistant.CarMarkNotifyActivity;
import com.ai.addxsettings.ui.fragment.RingtoneSettingFragment;
import com.ai.addxsettings.viewmodel.DeviceConfigViewModel;
import com.ai.addxsettings.ui.playback.PlaybackActivity;
import com.ai.addxvideo.addxvideoplay.AddxBaseVideoView;
import android.view.MotionEvent;
import com.ai.addxsettings.ui.DeviceBaseInfoActivity;
import com.ai.addxsettings.ui.MotionDetectionActivity;
import com.ai.addxsettings.ui.RenameDeviceActivity;
import com.ai.addxsettings.ui.RebindLocationActivity;
import com.ai.addxbase.mvvm.LocationActivity;
import com.ai.addxbase.view.CommonSettingItemView;
import androidx.appcompat.widget.SwitchCompat;
import com.google.android.flexbox.FlexboxLayout;
import com.melsatra.android.dialog.NVDialogFragment;
import com.melsatra.mynetvue4.CloudTestApplication;
import com.melsatra.mynetvue4.ScreenInput;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.ui.home.HomeActivity;
import com.melsatra.mynetvue4.ui.login2.Login2Activity;

import addxcloud.AddxCloudServer;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The AddX jobs from home, against the cloud stand-in and the AddX cloud stand-in: the app gets an
 * AddX token from its cloud, the SDK starts at the token's endpoint, and each screen talks to the
 * AddX cloud. The signed-in user has one AddX camera, "Porch": a doorbell with a mechanical chime.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CloudTestApplication.class)
public class AddXUtilsTest {
    private long alice;
    private ActivityController<HomeActivity> home;

    @Before
    public void signInAndOpenHome() throws Exception {
        // The system creates the SDK's context provider at process start.
        Robolectric.setupContentProvider(MyApp.ContextProvider.class);
        SignedInCloud.awaitAppStart();
        alice = CloudTestApplication.cloud.addAccount("alice@example.com", "secret1", "Alice");
        CloudTestApplication.addx.addDevice((int) alice, new JSONObject().put("serialNumber", "A4X0001").put("deviceName", "Porch")
                        .put("modelNo", "CG1").put("firmwareId", "1.0.0").put("recResolution", "1920x1080")
                        .put("showCodecChange", true).put("defaultCodec", "h264").put("deviceSupport", new JSONObject().put("deviceSupportMirrorFlip", true)
                                .put("supportAlarmWhenRemoveToggle", 1).put("supportMechanicalDingDong", true).put("supportChargeAutoPowerOn", 1))
                        .put("modelCategory", 2).put("chargingMode", 1)
                        .put("sdCard", new JSONObject().put("total", 32000).put("used", 1200).put("formatStatus", 0)).put("deviceModel", new JSONObject().put("modelName", "CG1").put("canStandby", true)),
                AddxCloudServer.cameraSettings(true).put("mechanicalDingDongSwitch", 0).put("mechanicalDingDongDuration", 500));
        Login2Activity login = Robolectric.buildActivity(Login2Activity.class).setup().get();
        ScreenInput.type(login.findViewById(com.melsatra.mynetvue4.R.id.edit_text_username), "alice@example.com");
        ScreenInput.type(login.findViewById(com.melsatra.mynetvue4.R.id.edit_text_pwd), "secret1");
        ScreenInput.press(login.findViewById(com.melsatra.mynetvue4.R.id.top_btn));
        SignedInCloud.waitFor(login::isFinishing);
        home = Robolectric.buildActivity(HomeActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        // Home has listed the AddX devices, with the SDK started for them.
        waitForText(home.get(), "Porch");
        SignedInCloud.waitFor(AddXUtils.INSTANCE::isSdkInitialized);
    }

    @After
    public void stop() throws Exception {
        CloudTestApplication.stop();
    }

    @Test
    public void twoSettingsChangedInTheAddXSettingsShowAgain() throws Exception {
        DeviceSettingActivity settings = openSettings("Porch");
        // Motion detection off.
        MotionDetectionActivity motion = switchMotionDetection(openMotionDetection(settings, true));
        ScreenInput.press(ShadowDialog.getLatestDialog().findViewById(com.ai.addxbase.R.id.right));
        SignedInCloud.waitFor(() -> CloudTestApplication.addx.settings("A4X0001").optInt("needMotion", 1) == 0);
        motion.finish();
        // The camera renamed, from its info page.
        ScreenInput.press(settings.findViewById(R.id.rl_deviceinfo_head));
        DeviceBaseInfoActivity info = SignedInCloud.show(DeviceBaseInfoActivity.class, nextStarted(settings, DeviceBaseInfoActivity.class));
        ScreenInput.press(info.findViewById(R.id.item_device_name));
        RenameDeviceActivity rename = SignedInCloud.show(RenameDeviceActivity.class, nextStarted(info, RenameDeviceActivity.class));
        ScreenInput.type(rename.findViewById(R.id.et_rename), "Front porch");
        ScreenInput.press(rename.getMyToolBar().getRightTextView());
        SignedInCloud.waitFor(rename::isFinishing);
        settings.finish();

        // Opened again from home, the settings show both.
        DeviceSettingActivity again = openSettings("Porch");
        SignedInCloud.waitFor(() -> "Front porch".contentEquals(((TextView) again.findViewById(R.id.tv_device_name)).getText()));
        waitForMotionValue(again, again.getString(R.string.not_open));
    }

    @Test
    public void audioSettingsOpenFromTheSettingsWithTheirRows() throws Exception {
        DeviceSettingActivity settings = openSettings("Porch");
        com.ai.addxsettings.ui.DeviceVoiceSettingActivity audio = openAudio(settings);
        assertEquals(View.VISIBLE, audio.findViewById(R.id.live_receiver_voice).getVisibility());
        assertEquals(View.VISIBLE, audio.findViewById(R.id.record_receiver_voice).getVisibility());
        // Once the page has the camera's audio (sound on), the person turns sound in recordings off.
        SignedInCloud.waitFor(() -> audioSwitch(audio, R.id.live_receiver_voice).isChecked() && audioSwitch(audio, R.id.record_receiver_voice).isChecked());
        flip(audioSwitch(audio, R.id.record_receiver_voice));
        SignedInCloud.waitFor(() -> !CloudTestApplication.addx.audio("A4X0001").optBoolean("recordingAudioToggleOn", true));
        audio.finish();
        // Opened again, the page shows it off, live sound still on.
        com.ai.addxsettings.ui.DeviceVoiceSettingActivity again = openAudio(settings);
        SignedInCloud.waitFor(() -> audioSwitch(again, R.id.live_receiver_voice).isChecked() && !audioSwitch(again, R.id.record_receiver_voice).isChecked());
    }

    @Test
    public void aDoorbellToneChosenIsKeptAndTickedAgain() throws Exception {
        DeviceSettingActivity settings = openSettings("Porch");
        // The camera's model has three tones; the person picks the second.
        com.ai.addxsettings.ui.DeviceVoiceSettingActivity audio = openAudio(settings);
        ScreenInput.press(openTones(audio).getChildAt(1));
        SignedInCloud.waitFor(() -> CloudTestApplication.addx.audio("A4X0001").optInt("doorBellRingKey") == 2);
        audio.finish();
        // Opened again, the tone row names it and the list ticks it alone.
        com.ai.addxsettings.ui.DeviceVoiceSettingActivity again = openAudio(settings);
        RecyclerView tones = openTones(again);
        assertEquals(again.getString(R.string.setting_db_tone2), ((CommonSettingItemView) again.findViewById(R.id.doorbell_music)).getDescText());
        assertTrue(((com.ai.addxbase.view.CommonChooseItemView) tones.getChildAt(1).findViewById(R.id.cc_check)).isChecked());
        assertTrue(!((com.ai.addxbase.view.CommonChooseItemView) tones.getChildAt(0).findViewById(R.id.cc_check)).isChecked());
    }

    private static com.ai.addxsettings.ui.DeviceVoiceSettingActivity openAudio(DeviceSettingActivity settings) throws Exception {
        return openFromSettings(settings, R.string.audio_setting, com.ai.addxsettings.ui.DeviceVoiceSettingActivity.class);
    }

    /** Taps the tone row once the page has the camera's tones, and returns the tone list once it shows them. */
    private static RecyclerView openTones(Activity audio) throws Exception {
        View row = audio.findViewById(R.id.doorbell_music);
        SignedInCloud.waitFor(() -> row.getVisibility() == View.VISIBLE);
        ScreenInput.press(row);
        RecyclerView tones = until(() -> audio.findViewById(R.id.ll_device_ringkey));
        SignedInCloud.waitFor(() -> tones.getChildCount() == 3);
        return tones;
    }

    @Test
    public void theSharePageListsWhoSharesTheCameraAndInviteShowsItsCode() throws Exception {
        CloudTestApplication.addx.addSharedUser("A4X0001", 99, "Bob", "bob@example.com");
        DeviceSettingActivity settings = openSettings("Porch");
        com.ai.addxsettings.ui.share.DeviceSharedAdminActivity share = openFromSettings(settings, R.string.share, com.ai.addxsettings.ui.share.DeviceSharedAdminActivity.class);
        // The owner heads the page, then who the camera is shared with.
        waitForText(share, "alice@example.com");
        waitForText(share, "bob@example.com");
        // Bob's Delete, confirmed: he leaves the list and the camera is no longer shared with him.
        SignedInCloud.tapText(share.getWindow().getDecorView(), share.getString(R.string.delete));
        ScreenInput.press(ShadowDialog.getLatestDialog().findViewById(com.ai.addxbase.R.id.right));
        SignedInCloud.waitFor(() -> SignedInCloud.findText(share.getWindow().getDecorView(), "bob@example.com") == null);
        assertEquals(0, CloudTestApplication.addx.sharedUsers("A4X0001").length());
        // Invite shows the code the AddX cloud issued for the camera as a QR code.
        SignedInCloud.tapText(share.getWindow().getDecorView(), share.getString(R.string.invite));
        com.ai.addxsettings.ui.share.InviteActivity invite = SignedInCloud.show(com.ai.addxsettings.ui.share.InviteActivity.class,
                nextStarted(share, com.ai.addxsettings.ui.share.InviteActivity.class));
        ImageView code = invite.findViewById(R.id.iv_qr_code);
        SignedInCloud.waitFor(() -> code.getDrawable() != null);
        android.graphics.Bitmap image = ((android.graphics.drawable.BitmapDrawable) code.getDrawable()).getBitmap();
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        assertEquals(CloudTestApplication.addx.shareId("A4X0001"), new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(
                new com.google.zxing.common.HybridBinarizer(new com.google.zxing.RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels))), java.util.Map.of(com.google.zxing.DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText());
    }

    @Test
    public void aShareRequestAcceptedOnTheSharePageListsTheRequester() throws Exception {
        // Alice's Invite issues the camera's code, which Bob scans on his phone: his app asks to share the camera.
        DeviceSettingActivity settings = openSettings("Porch");
        com.ai.addxsettings.ui.share.DeviceSharedAdminActivity share = openFromSettings(settings, R.string.share, com.ai.addxsettings.ui.share.DeviceSharedAdminActivity.class);
        SignedInCloud.tapText(share.getWindow().getDecorView(), share.getString(R.string.invite));
        SignedInCloud.show(com.ai.addxsettings.ui.share.InviteActivity.class, nextStarted(share, com.ai.addxsettings.ui.share.InviteActivity.class)).finish();
        share.finish();
        String bob = CloudTestApplication.addx.signIn(99, "Bob", "bob@example.com");
        String node = com.ai.addxnet.NetSharePreManager.getInstance(settings).getNodeUrl(com.ai.addxbase.AddxNode.STRAGE_NODE_US.name(), null);
        try (okhttp3.Response asked = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(node + "device/requireshare")
                .header("Authorization", bob).post(okhttp3.RequestBody.create(new JSONObject().put("shareId", CloudTestApplication.addx.shareId("A4X0001"))
                        .toString(), okhttp3.MediaType.get("application/json"))).build()).execute()) {
            assertEquals(0, new JSONObject(asked.body().string()).getInt("result"));
        }
        // On the Share page again, Bob's request asks Alice; she accepts it.
        com.ai.addxsettings.ui.share.DeviceSharedAdminActivity again = openFromSettings(settings, R.string.share, com.ai.addxsettings.ui.share.DeviceSharedAdminActivity.class);
        android.app.Dialog request = until(() -> ShadowDialog.getLatestDialog() instanceof com.ai.addxsettings.view.HandlerShareRequestDialog
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        assertEquals("bob@example.com", ((TextView) request.findViewById(R.id.tv_user_email)).getText().toString());
        ScreenInput.press(request.findViewById(R.id.btn_accept));
        SignedInCloud.waitFor(() -> !request.isShowing());
        again.finish();
        // The Share page, opened again, lists Bob among those the camera is shared with.
        waitForText(openFromSettings(settings, R.string.share, com.ai.addxsettings.ui.share.DeviceSharedAdminActivity.class), "bob@example.com");
    }

    @Test
    public void aSleepPlanCreatedIsKeptAndListedOnReopening() throws Exception {
        // The camera reports that it can sleep.
        JSONObject porch = CloudTestApplication.addx.devicesOf((int) alice).get(0);
        porch.getJSONObject("deviceSupport").put("deviceDormancySupport", 1);
        CloudTestApplication.addx.addDevice((int) alice, porch, AddxCloudServer.cameraSettings(true));
        DeviceSettingActivity settings = openSettings("Porch");
        // Sleep settings: the person turns the sleep plans on, and adds one from Schedule time.
        View sleep = openSleepSettings(settings);
        flip(((CommonSettingItemView) sleep.findViewById(R.id.sleep_time_switch)).getSwitch());
        ScreenInput.press(until(() -> sleep.findViewById(R.id.sleep_time_setting).getVisibility() == View.VISIBLE ? sleep.findViewById(R.id.sleep_time_setting) : null));
        View plans = fragmentView(settings, com.ai.addxsettings.ui.fragment.SleepTimeSettingFragment.class);
        SignedInCloud.waitFor(() -> plans.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        ScreenInput.press(plans.findViewById(R.id.add_sleep));
        // Tuesday, from 09:00 (as the page offers) to 11:00, saved.
        View edit = fragmentView(settings, com.ai.addxsettings.ui.fragment.SleepEditTimeFragment.class);
        ScreenInput.press(((ViewGroup) edit.findViewById(R.id.week_list)).getChildAt(2).findViewById(R.id.text));
        ScreenInput.press(edit.findViewById(R.id.end_time));
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        ((com.ai.addxsettings.view.picker.WheelView) picker.findViewById(R.id.first)).setCurrentItem(11);
        ScreenInput.press(picker.findViewById(R.id.ok));
        ScreenInput.press(((com.base.resmodule.view.MyToolBar) edit.findViewById(R.id.my_tool_bar)).getRightTextView());
        SignedInCloud.waitFor(() -> plans.findViewById(R.id.time_container).getVisibility() == View.VISIBLE);
        settings.finish();

        // Opened again, the plans are on and Schedule time shows the plan.
        DeviceSettingActivity again = openSettings("Porch");
        View sleepAgain = openSleepSettings(again);
        SignedInCloud.waitFor(() -> ((CommonSettingItemView) sleepAgain.findViewById(R.id.sleep_time_switch)).isSwitchCheck());
        ScreenInput.press(sleepAgain.findViewById(R.id.sleep_time_setting));
        View plansAgain = fragmentView(again, com.ai.addxsettings.ui.fragment.SleepTimeSettingFragment.class);
        SignedInCloud.waitFor(() -> plansAgain.findViewById(R.id.time_container).getVisibility() == View.VISIBLE);
        // The chart draws the plan the stand-in keeps (its id 1).
        com.ai.addxsettings.view.TimeChooseView chart = plansAgain.findViewById(R.id.time_container);
        assertEquals(Integer.valueOf(1), chart.getMTimeRectList().get(0).first);
    }

    /** Opens Sleep settings from the settings, and returns its page. */
    private static View openSleepSettings(DeviceSettingActivity settings) throws Exception {
        SignedInCloud.tapText(waitForText(settings, settings.getString(R.string.sleep_setting)).getRootView(), settings.getString(R.string.sleep_setting));
        return fragmentView(settings, com.ai.addxsettings.ui.fragment.SleepSettingMainFragment.class);
    }

    /** The page of the type that the settings opened over themselves, once shown. */
    private static View fragmentView(DeviceSettingActivity settings, Class<?> type) throws Exception {
        View page = until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            androidx.fragment.app.Fragment fragment = settings.getSupportFragmentManager().findFragmentByTag(type.getName());
            return fragment == null ? null : fragment.getView();
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return page;
    }

    @Test
    public void theFirmwareCheckTellsTheCameraItIsOnTheNewestFirmware() throws Exception {
        Activity firmware = openFromSettings(openSettings("Porch"), R.string.firmware_info, com.ai.addxsettings.ui.DeviceVersionInfoActivity.class);
        // The page shows the camera's firmware; the person checks for an update, which the AddX cloud has none newer of.
        SignedInCloud.waitFor(() -> "1.0.0".equals(((CommonSettingItemView) firmware.findViewById(R.id.tv_system_version)).getDescText()));
        SignedInCloud.tapText(firmware.getWindow().getDecorView(), firmware.getString(R.string.DeviceInfo_Text_FirmwareUpdate));
        SignedInCloud.waitFor(() -> firmware.getString(R.string.device_update_scuess).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aFirmwareUpgradeLeavesTheCameraOnTheNewFirmware() throws Exception {
        CloudTestApplication.addx.releaseFirmware("A4X0001", "1.1.0", 1572864);
        Activity firmware = openFromSettings(openSettings("Porch"), R.string.firmware_info, com.ai.addxsettings.ui.DeviceVersionInfoActivity.class);
        CommonSettingItemView version = until(() -> firmware.findViewById(R.id.tv_system_version));
        SignedInCloud.waitFor(() -> "1.0.0".equals(version.getDescText()));
        // The check offers the new firmware with its size; the person updates, and the page ends on it.
        SignedInCloud.tapText(firmware.getWindow().getDecorView(), firmware.getString(R.string.DeviceInfo_Text_FirmwareUpdate));
        ScreenInput.press(AddXUtilsTest.<View>until(() -> ShadowDialog.getLatestDialog() instanceof com.ai.addxsettings.dialog.FirewareUpdateDialog
                ? ShadowDialog.getLatestDialog().findViewById(R.id.tv_update) : null));
        assertEquals("1.5M", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_size)).getText().toString());
        SignedInCloud.waitFor(() -> "1.1.0".equals(version.getDescText()));
    }

    @Test
    public void theDoorbellRemovalAlarmSwitchedOnIsKeptAndShownAgain() throws Exception {
        flip(openRemovalAlarm(openSettings("Porch")).getSwitch());
        SignedInCloud.waitFor(() -> CloudTestApplication.addx.devicesOf((int) alice).get(0).optBoolean("alarmWhenRemoveToggleOn"));
        // Opened again from home, once the settings have the camera, the page shows it on.
        DeviceSettingActivity again = openSettings("Porch");
        SignedInCloud.waitFor(() -> again.getDevice().alarmWhenRemoveToggleOn);
        assertTrue(openRemovalAlarm(again).isChecked());
    }

    /** Opens the Removal alarm page from the settings, and returns its switch row, shown with its switch and title. */
    private static CommonSettingItemView openRemovalAlarm(DeviceSettingActivity settings) throws Exception {
        String title = settings.getString(R.string.setting_db_remove);
        SignedInCloud.tapText(waitForText(settings, title).getRootView(), title);
        CommonSettingItemView row = until(() -> settings.findViewById(R.id.cs_switch));
        assertTrue(row.getSwitch().isShown() && SignedInCloud.findText(row, title) != null);
        return row;
    }

    @Test
    public void autoPowerOnSwitchedOnIsKeptAndShownAgain() throws Exception {
        // The camera offers the battery levels it can power on at, and keeps 50%.
        CloudTestApplication.addx.settings("A4X0001").put("chargeAutoPowerOnCapacityOptions", new org.json.JSONArray("[25, 50, 75, 100]"))
                .put("chargeAutoPowerOnCapacity", 50);
        DeviceSettingActivity settings = openSettings("Porch");
        CommonSettingItemView autoOn = openAutoPowerOn(settings);
        flip(autoOn.getSwitch());
        SignedInCloud.waitFor(() -> CloudTestApplication.addx.settings("A4X0001").optInt("chargeAutoPowerOnSwitch") == 1);
        // Switched on, the page offers the battery level, at the camera's own.
        CommonSettingItemView level = ((View) autoOn.getParent()).findViewById(R.id.cs_on_electricity);
        SignedInCloud.waitFor(level::isShown);
        assertEquals("50%", level.getDescText());
        settings.finish();
        // Opened again from home, the page shows it on.
        assertTrue(openAutoPowerOn(openSettings("Porch")).isSwitchCheck());
    }

    /** Opens the Auto power on page from the settings, and returns its switch row, shown with its switch and title. */
    private static CommonSettingItemView openAutoPowerOn(DeviceSettingActivity settings) throws Exception {
        String title = settings.getString(R.string.set_autopoweron);
        SignedInCloud.tapText(waitForText(settings, title).getRootView(), title);
        CommonSettingItemView row = fragmentView(settings, com.ai.addxsettings.ui.fragment.AutoOnSettingFragment.class).findViewById(R.id.cs_auto_on);
        assertTrue(row.getSwitch().isShown() && SignedInCloud.findText(row, title) != null);
        waitForCameraSettings(settings.getSupportFragmentManager().findFragmentByTag(com.ai.addxsettings.ui.fragment.AutoOnSettingFragment.class.getName()));
        return row;
    }

    /** Waits until the page has the camera's settings in, as a person would before tapping. */
    private static void waitForCameraSettings(androidx.lifecycle.ViewModelStoreOwner page) throws Exception {
        DeviceConfigViewModel model = new androidx.lifecycle.ViewModelProvider(page).get(DeviceConfigViewModel.class);
        SignedInCloud.waitFor(() -> model.getFetchConfigLiveData().getValue() != null
                && model.getFetchConfigLiveData().getValue().second == com.ai.addxbase.mvvm.RxViewModel.State.SUCCESS);
    }

    @Test
    public void videoEncodingSwitchedToH265IsShownAgain() throws Exception {
        Activity encoding = openEncoding(openSettings("Porch"));
        // H.265, confirmed.
        ScreenInput.press(encoding.findViewById(R.id.item_h265));
        ScreenInput.press(ShadowDialog.getLatestDialog().findViewById(com.ai.addxbase.R.id.right));
        SignedInCloud.waitFor(() -> "h265".equals(CloudTestApplication.addx.devicesOf((int) alice).get(0).optString("defaultCodec")));
        // Opened again from home, once the settings have the camera, the page ticks H.265.
        DeviceSettingActivity again = openSettings("Porch");
        SignedInCloud.waitFor(() -> "h265".equals(again.getDevice().getDefaultCodec()));
        assertTrue(((com.ai.addxbase.view.CommonChooseItemView) openEncoding(again).findViewById(R.id.item_h265)).isChecked());
    }

    private static Activity openEncoding(DeviceSettingActivity settings) throws Exception {
        Activity advanced = openFromSettings(settings, R.string.advanced_info, com.ai.addxsettings.ui.DeviceSeniorSettingActivity.class);
        return openFromSettings(advanced, R.string.str_inter, com.ai.addxsettings.ui.SwitchEncodeActivity.class);
    }

    @Test
    public void mirrorFlipSwitchedOnIsKeptAndShownAgain() throws Exception {
        Activity advanced = openFromSettings(openSettings("Porch"), R.string.advanced_info, com.ai.addxsettings.ui.DeviceSeniorSettingActivity.class);
        com.ai.addxsettings.ui.SetupActivity setup = openFromSettings(advanced, R.string.installation_settings, com.ai.addxsettings.ui.SetupActivity.class);
        waitForCameraSettings(setup);
        flip(((CommonSettingItemView) setup.findViewById(R.id.setup_switch)).getSwitch());
        SignedInCloud.waitFor(() -> CloudTestApplication.addx.settings("A4X0001").optInt("mirrorFlip") == 1);
        // The page has the cloud's answer (the switch no longer loads) before the person leaves it.
        SignedInCloud.waitFor(() -> Integer.valueOf(1).equals(setup.getCacheConfigOrNull().getMirrorFlip()));
        setup.finish();
        // Opened again, the page shows the video flipped.
        com.ai.addxsettings.ui.SetupActivity again = openFromSettings(advanced, R.string.installation_settings, com.ai.addxsettings.ui.SetupActivity.class);
        waitForCameraSettings(again);
        assertTrue(((CommonSettingItemView) again.findViewById(R.id.setup_switch)).getSwitch().isChecked());
    }

    @Test
    public void theMechanicalChimeTurnedOnIsKeptAndShownAgainAndRingsForATest() throws Exception {
        DeviceSettingActivity settings = openSettings("Porch");
        View chime = openChime(settings);
        // The page's rows show their titles; the person turns the chime on.
        for (int title : new int[] {R.string.mechanical_chime_switch, R.string.chime_audition, R.string.indoor_chime_bind_title}) {
            assertTrue(SignedInCloud.findText(chime, settings.getString(title)).isShown());
        }
        flip(((CommonSettingItemView) chime.findViewById(R.id.switch_ringtone)).getSwitch());
        SignedInCloud.waitFor(() -> CloudTestApplication.addx.settings("A4X0001").optInt("mechanicalDingDongSwitch") == 1);
        // The ring duration the camera reports shows with its slider; Play rings the chime.
        SignedInCloud.waitFor(() -> "0.5s".contentEquals(((TextView) chime.findViewById(R.id.ring_size)).getText()));
        SignedInCloud.tapText(chime, settings.getString(R.string.a4x_play));
        DeviceConfigViewModel model = new androidx.lifecycle.ViewModelProvider(chimePage(settings)).get(DeviceConfigViewModel.class);
        SignedInCloud.waitFor(() -> model.getMAuditionData().getValue() != null && model.getMAuditionData().getValue().first);
        settings.finish();
        // Opened again, the page shows the chime on, as the stand-in keeps it.
        View again = openChime(openSettings("Porch"));
        SignedInCloud.waitFor(() -> ((CommonSettingItemView) again.findViewById(R.id.switch_ringtone)).getSwitch().isChecked()
                && again.findViewById(R.id.ring_seekbar).isShown());
    }

    @Test
    public void pairingTheIndoorChimeOpensItsGuidePage() throws Exception {
        DeviceSettingActivity settings = openSettings("Porch");
        // The chime page's Pair the indoor chime row, then the pairing page's Next, shown with its word.
        SignedInCloud.tapText(openChime(settings), settings.getString(R.string.indoor_chime_bind_title));
        IndoorUnitPairingActivity pair = SignedInCloud.show(IndoorUnitPairingActivity.class, nextStarted(settings, IndoorUnitPairingActivity.class));
        View next = pair.findViewById(com.ai.addxbind.R.id.tv_next);
        SignedInCloud.assertShowsWords(next);
        ScreenInput.press(next);
        // The guide page opens with its web view shown, its tool bar there but hidden, as the pairing
        // page asks (the guide has its own); the phone's back leaves it.
        WebViewActivity guide = SignedInCloud.show(WebViewActivity.class, nextStarted(pair, WebViewActivity.class));
        assertTrue(guide.findViewById(com.ai.addxbase.R.id.webview_).isShown());
        assertEquals(View.GONE, guide.getMyToolBar().getVisibility());
        guide.onBackPressed();
        assertTrue(guide.isFinishing());
    }

    /** Opens the chime page from the settings' Chime settings row; returns the page once it shows. */
    private static View openChime(DeviceSettingActivity settings) throws Exception {
        SignedInCloud.tapText(settings.getWindow().getDecorView(), settings.getString(R.string.chime_setting_title));
        View page = until(() -> chimePage(settings) == null ? null : chimePage(settings).getView());
        waitForCameraSettings(chimePage(settings));
        return page;
    }

    private static RingtoneSettingFragment chimePage(DeviceSettingActivity settings) {
        return (RingtoneSettingFragment) settings.getSupportFragmentManager().findFragmentByTag(RingtoneSettingFragment.class.getName());
    }

    @Test
    public void aLocationCreatedOnTheLocationPageIsListedAndPickedForTheCamera() throws Exception {
        DeviceSettingActivity settings = openSettings("Porch");
        ScreenInput.press(settings.findViewById(R.id.rl_deviceinfo_head));
        DeviceBaseInfoActivity info = SignedInCloud.show(DeviceBaseInfoActivity.class, nextStarted(settings, DeviceBaseInfoActivity.class));
        Activity locations = openFromSettings(info, R.string.location, RebindLocationActivity.class);
        // Create location, under the list: the person names the new place and saves it.
        SignedInCloud.tapText(waitForText(locations, locations.getString(R.string.create_location)).getRootView(), locations.getString(R.string.create_location));
        Intent asked = nextStarted(locations, LocationActivity.class);
        LocationActivity create = SignedInCloud.show(LocationActivity.class, asked);
        ScreenInput.type(create.findViewById(com.ai.addxbase.R.id.text_input_layout_location_name), "Beach house");
        ScreenInput.press(create.getMyToolBar().getRightTextView());
        SignedInCloud.waitFor(create::isFinishing);
        shadowOf(locations).receiveResult(asked, shadowOf(create).getResultCode(), shadowOf(create).getResultIntent());
        // The list shows it; picked, the AddX cloud keeps it as the camera's location.
        SignedInCloud.tapText(waitForText(locations, "Beach house").getRootView(), "Beach house");
        SignedInCloud.waitFor(() -> "Beach house".equals(CloudTestApplication.addx.devicesOf((int) alice).get(0).optString("locationName")));
    }

    @Test
    public void withoutAPlanTheSettingsShowNoPaidRows() throws Exception {
        DeviceSettingActivity settings = openSettings("Porch");
        // Once the settings have the camera, AI analysis, notifications and activity zones stay hidden.
        waitForMotionValue(settings, settings.getString(R.string.level_sensitivity, settings.getString(R.string.high)));
        for (int title : new int[] {R.string.ai_analysis, R.string.notification_setting, R.string.activity_zones}) {
            assertTrue(!SignedInCloud.findText(settings.getWindow().getDecorView(), settings.getString(title)).isShown());
        }
    }

    @Test
    public void aZoneAddedOnTheActivityZonesPageIsKeptAndListedAgain() throws Exception {
        CloudTestApplication.addx.setDeviceVip("A4X0001", 1);
        DeviceSettingActivity settings = openSettings("Porch");
        com.ai.addxsettings.ui.ZoneActivity zones = openPaid(settings, R.string.activity_zones, com.ai.addxsettings.ui.ZoneActivity.class);
        // Once the page has the camera's zones (none), the title bar's word Add puts a new zone on the player, which the person saves.
        RecyclerView list = zones.findViewById(R.id.rv_zone);
        SignedInCloud.waitFor(() -> list.getAdapter().getItemCount() == 1);
        TextView add = zones.getMyToolBar().getRightTextView();
        assertTrue(add.isShown() && add.getWidth() > 0 && zones.getString(R.string.add).contentEquals(add.getText()));
        ScreenInput.press(add);
        ScreenInput.press(zones.findViewById(R.id.iv_zone_save));
        String name = zones.getString(R.string.zone_with_args, "1");
        SignedInCloud.waitFor(() -> SignedInCloud.findText(list, name) != null);
        zones.finish();
        settings.finish();
        // Opened again from home, the settings count it and the page lists it.
        DeviceSettingActivity again = openSettings("Porch");
        waitForText(again, again.getString(R.string.number_az, 1));
        waitForText(openPaid(again, R.string.activity_zones, com.ai.addxsettings.ui.ZoneActivity.class), name);
    }

    @Test
    public void pushTurnedOffOnTheNotificationsPageIsKeptAndShownAgain() throws Exception {
        CloudTestApplication.addx.setDeviceVip("A4X0001", 1);
        DeviceSettingActivity settings = openSettings("Porch");
        com.ai.addxsettings.ui.NotificationSettingActivity notifications = openPaid(settings, R.string.notification_setting,
                com.ai.addxsettings.ui.NotificationSettingActivity.class);
        // The camera's pushes are on; the person turns them off, and the event choices go.
        SwitchCompat push = ((CommonSettingItemView) notifications.findViewById(R.id.switch_local_push)).getSwitch();
        SignedInCloud.waitFor(() -> push.isChecked() && push.isEnabled());
        flip(push);
        SignedInCloud.waitFor(() -> notifications.findViewById(R.id.ai_filter_root).getVisibility() == View.GONE);
        notifications.finish();
        // Opened again, the page shows them off.
        com.ai.addxsettings.ui.NotificationSettingActivity again = openPaid(settings, R.string.notification_setting,
                com.ai.addxsettings.ui.NotificationSettingActivity.class);
        SignedInCloud.waitFor(() -> !((CommonSettingItemView) again.findViewById(R.id.switch_local_push)).getSwitch().isChecked()
                && again.findViewById(R.id.ai_filter_root).getVisibility() == View.GONE);
    }

    @Test
    public void anAiSwitchTurnedOnIsKeptAndShownAgain() throws Exception {
        CloudTestApplication.addx.setDeviceVip("A4X0001", 1);
        DeviceSettingActivity settings = openSettings("Porch");
        Activity ai = openPaid(settings, R.string.ai_analysis, com.ai.addxsettings.ui.AISettingActivity.class);
        // The person turns on person detection, the first switch, which the AI cloud keeps.
        SwitchCompat person = aiSwitch(ai);
        assertTrue(person.isEnabled() && !person.isChecked());
        flip(person);
        SignedInCloud.waitFor(() -> person.isChecked() && person.isShown());
        ai.finish();
        settings.finish();
        // Opened again from home, once the settings have the camera's switches, AI analysis shows it on.
        DeviceSettingActivity again = openSettings("Porch");
        waitForMotionValue(again, again.getString(R.string.level_sensitivity, again.getString(R.string.high)));
        assertTrue(aiSwitch(openPaid(again, R.string.ai_analysis, com.ai.addxsettings.ui.AISettingActivity.class)).isChecked());
    }

    private static SwitchCompat aiSwitch(Activity ai) {
        return ((CommonSettingItemView) ((ViewGroup) ai.findViewById(R.id.grid_container)).getChildAt(0).findViewById(R.id.switch_ai)).getSwitch();
    }

    /** Opens the page behind a paid row of the settings, once the settings show the row (for a VIP camera). */
    private static <T extends Activity> T openPaid(Activity settings, int title, Class<T> type) throws Exception {
        SignedInCloud.waitFor(() -> SignedInCloud.findText(settings.getWindow().getDecorView(), settings.getString(title)).isShown());
        return openFromSettings(settings, title, type);
    }

    /** Opens the page behind the settings' row with the title. */
    private static <T extends Activity> T openFromSettings(Activity settings, int title, Class<T> type) throws Exception {
        SignedInCloud.tapText(settings.getWindow().getDecorView(), settings.getString(title));
        return SignedInCloud.show(type, nextStarted(settings, type));
    }

    @Test
    public void aPauseLengthChosenIsKeptAndShownAgain() throws Exception {
        DeviceSettingActivity settings = openSettings("Porch");
        MotionDetectionActivity motion = openMotionDetection(settings, true);
        // This app turns Video length and Video resolution off: the page shows neither.
        assertFalse(motion.findViewById(R.id.rl_record_duration).isShown());
        assertFalse(motion.findViewById(R.id.video_resolution_cloud).isShown());
        // The pause length opens the camera's choices; the person picks 180 s.
        ScreenInput.press(motion.findViewById(R.id.shooting_interval));
        View sheet = until(() -> ShadowDialog.getLatestDialog() == null ? null
                : SignedInCloud.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "180 s"));
        SignedInCloud.tapText(sheet.getRootView(), "180 s");
        SignedInCloud.waitFor(() -> CloudTestApplication.addx.settings("A4X0001").getJSONObject("cooldown").getInt("value") == 180);
        motion.finish();
        // Opened again, the page shows it; the more settings' cool down time ticks it too.
        MotionDetectionActivity again = openMotionDetection(settings, true);
        SignedInCloud.waitFor(() -> "180 s".equals(((CommonSettingItemView) again.findViewById(R.id.shooting_interval)).getDescText()));
        again.finish();
        AddXMoreSettingsActivity more = openFromSettings(settings, R.string.addx_more_settings, AddXMoreSettingsActivity.class);
        SignedInCloud.tapText(more.getWindow().getDecorView(), more.getString(com.melsatra.mynetvue4.R.string.CoolDownTimeSetting_Text_Title));
        com.melsatra.mynetvue4.ui.device.preference.motion.CoolDownTimeSettingsActivity coolDown = SignedInCloud.show(
                com.melsatra.mynetvue4.ui.device.preference.motion.CoolDownTimeSettingsActivity.class,
                nextStarted(more, com.melsatra.mynetvue4.ui.device.preference.motion.CoolDownTimeSettingsActivity.class));
        RecyclerView choices = coolDown.findViewById(com.melsatra.mynetvue4.R.id.recycler_view);
        SignedInCloud.waitFor(() -> java.util.List.of(180).equals(
                ((com.melsatra.mynetvue4.ui.device.preference.SelectorAdapter<?>) choices.getAdapter()).getSelections()));
    }

    private static SwitchCompat audioSwitch(Activity audio, int row) {
        return ((CommonSettingItemView) audio.findViewById(row)).getSwitch();
    }

    /** Opens the motion detection page from the settings, once it shows the camera's setting (on or off). */
    private static MotionDetectionActivity openMotionDetection(DeviceSettingActivity settings, boolean on) throws Exception {
        SignedInCloud.tapText(settings.getWindow().getDecorView(), settings.getString(R.string.motion_detection));
        MotionDetectionActivity motion = SignedInCloud.show(MotionDetectionActivity.class, nextStarted(settings, MotionDetectionActivity.class));
        SignedInCloud.waitFor(() -> motion.getCacheConfigOrNull() != null && detectionSwitch(motion).isChecked() == on);
        return motion;
    }

    private static SwitchCompat detectionSwitch(MotionDetectionActivity motion) {
        return ((CommonSettingItemView) motion.findViewById(R.id.switch_motion_detection)).getSwitch();
    }

    /** Turns motion detection over, as a finger does. */
    private static MotionDetectionActivity switchMotionDetection(MotionDetectionActivity motion) {
        flip(detectionSwitch(motion));
        return motion;
    }

    /** Turns a switch over as a finger does: pressed, tapped, lifted, so the page's own redraws (its config fetch ending) send nothing. */
    private static void flip(SwitchCompat toggle) {
        toggle.setPressed(true);
        toggle.performClick();
        toggle.setPressed(false);
    }

    /** The settings' motion detection row shows the value. */
    private static void waitForMotionValue(DeviceSettingActivity settings, String value) throws Exception {
        TextView motionValue = ((FlexboxLayout) settings.findViewById(R.id.group_sport)).getChildAt(0).findViewById(R.id.tv_right_block_value);
        SignedInCloud.waitFor(() -> value.contentEquals(motionValue.getText()));
    }

    @Test
    public void theLiveViewOpensInTheA4xPlayerAndEndsInItsErrorWithoutMedia() throws Exception {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        View row = (View) waitForText(home.get(), "Porch").getParent();
        ScreenInput.press(row.findViewById(com.melsatra.mynetvue4.R.id.main_title_layout));
        // On mobile data the app asks first; the second button plays.
        AtomicReference<Intent> next = new AtomicReference<>();
        SignedInCloud.waitFor(() -> {
            NVDialogFragment prompt = (NVDialogFragment) home.get().getSupportFragmentManager().findFragmentByTag("show-mobile-network");
            if (prompt != null && prompt.getDialog() != null && prompt.getDialog().isShowing()) {
                RecyclerView buttons = prompt.getDialog().findViewById(com.melsatra.mynetvue4.R.id.recycler_view);
                buttons.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
                buttons.layout(0, 0, 800, 1000);
                buttons.getChildAt(1).findViewById(com.melsatra.mynetvue4.R.id.button).performClick();
            }
            Intent started;
            while ((started = shadowOf(home.get()).getNextStartedActivity()) != null) {
                if (started.getComponent() != null && AddXPlayerActivity.class.getName().equals(started.getComponent().getClassName())) {
                    next.set(started);
                }
            }
            return next.get() != null;
        });
        ActivityController<AddXPlayerActivity> screen = Robolectric.buildActivity(AddXPlayerActivity.class, next.get()).setup();
        AddXPlayerActivity player = screen.get();

        // The player asks the AddX cloud for its ticket and waits for the camera over WebRTC; no
        // media reaches it here, so it ends in its play timeout (40 s) and shows its error.
        long end = System.currentTimeMillis() + 60_000;
        View error;
        while (((error = player.findViewById(com.ai.addxvideo.R.id.error)) == null || error.getVisibility() != View.VISIBLE)
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        assertEquals(View.VISIBLE, error.getVisibility());
        // The person leaves the screen with the title bar's back, which stops the player.
        SignedInCloud.assertBackCloses(player);
        screen.pause().stop().destroy();
    }

    @Test
    public void playbackOfTheCardOpensInTheA4xPlayer() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        CloudTestApplication.addx.addCardVideo("A4X0001", now - 3600, now - 3000);
        DeviceSettingActivity settings = openSettings("Porch");
        SignedInCloud.tapText(settings.getWindow().getDecorView(), settings.getString(R.string.sdcard_7_24));
        ActivityController<PlaybackActivity> screen = Robolectric.buildActivity(PlaybackActivity.class, nextStarted(settings, PlaybackActivity.class)).setup();
        PlaybackActivity playback = screen.get();

        // The card's list for the day shows on the time axis; the person drags the axis to the video.
        View axis = until(() -> playback.findViewById(R.id.playback_axis_view));
        SignedInCloud.waitFor(() -> playback.findViewById(R.id.ll_normal_page).getVisibility() == View.VISIBLE);
        drag(axis, 200, 180);
        // The a4x player starts for the card's video and asks the AddX cloud for its signalling
        // ticket; no camera answers here (it ends as the live view does, in its play timeout).
        AddxBaseVideoView player = playback.findViewById(R.id.playback_live_player);
        SignedInCloud.waitFor(player::isPrepareing);
        // The time axis zooms in with the button shown with its word.
        android.widget.SeekBar zoom = playback.findViewById(R.id.seek_bar_zoom);
        int level = zoom.getProgress();
        SignedInCloud.assertShowsWords(SignedInCloud.findText(playback.findViewById(R.id.ll_seek_bar), playback.getString(R.string.a4x_zoom_in)));
        ScreenInput.press(playback.findViewById(R.id.iv_zoom_in));
        assertTrue(zoom.getProgress() > level);
        // The person leaves the screen, which stops the player.
        screen.pause().stop().destroy();
    }

    /** A finger dragged across the view from x to x2, in small steps, the screen drawing a frame after each. */
    static void drag(View view, float x, float x2) {
        long down = android.os.SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        frame(view);
        for (int i = 1; i <= 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            view.dispatchTouchEvent(MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + (x2 - x) * i / 10, y, 0));
            frame(view);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        view.dispatchTouchEvent(MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x2, y, 0));
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            frame(view);
        }
    }

    /** The display draws the view's parent (which lets the view compute its scroll first). */
    static void frame(View view) {
        View parent = (View) view.getParent();
        parent.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(parent.getWidth(), parent.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888)));
    }

    private DeviceSettingActivity openSettings(String camera) throws Exception {
        ScreenInput.press(settingsButton(waitForText(home.get(), camera)));
        return SignedInCloud.show(DeviceSettingActivity.class, nextStarted(home.get(), DeviceSettingActivity.class));
    }

    @Test
    public void anUnboundCameraLeavesHome() throws Exception {
        DeviceSettingActivity settings = openSettings("Porch");
        ScreenInput.press(settings.findViewById(R.id.tv_unbind_device));
        // The dialog asks with its two buttons in words.
        android.app.Dialog remove = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        SignedInCloud.assertShowsWords(remove.findViewById(com.ai.addxbase.R.id.left), remove.findViewById(com.ai.addxbase.R.id.right));
        ScreenInput.press(remove.findViewById(com.ai.addxbase.R.id.right));

        SignedInCloud.waitFor(settings::isFinishing);
        // Home, on top again, refreshes its list without the camera.
        home.newIntent(nextStarted(home.get(), HomeActivity.class));
        SignedInCloud.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return SignedInCloud.findText(home.get().getWindow().getDecorView(), "Porch") == null;
        });
    }

    @Test
    public void anAddXCameraBoundThroughTheAddXPagesShowsOnHome() throws Exception {
        // Home's add button, the outdoor cameras, then the camera.
        View devicePage = (View) home.get().findViewById(com.melsatra.mynetvue4.R.id.home_ptr_layout).getParent();
        ScreenInput.press(devicePage.findViewById(com.melsatra.mynetvue4.R.id.title_bar).findViewById(com.melsatra.mynetvue4.R.id.title_bar_right_image));
        ProductsActivity categories = SignedInCloud.show(ProductsActivity.class, nextStarted(home.get(), ProductsActivity.class));
        SignedInCloud.tapText(waitForText(categories, categories.getString(com.melsatra.mynetvue4.R.string.adddev_category_outdoor)).getRootView(),
                categories.getString(com.melsatra.mynetvue4.R.string.adddev_category_outdoor));
        ProductsActivity products = SignedInCloud.show(ProductsActivity.class, nextStarted(categories, ProductsActivity.class));
        SignedInCloud.tapText(waitForText(products, "Outdoor camera").getRootView(), "Outdoor camera");
        // The window asks whether to add a new device or a shared one.
        PopupWindow window = AddXUtilsTest.<PopupWindow>until(() -> shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        RecyclerView choices = window.getContentView().findViewById(com.melsatra.android.R.id.recycler_view);
        View addNew = until(() -> choices.getChildAt(0));
        ScreenInput.press(addNew);

        BlankFinishActivity flow = SignedInCloud.show(BlankFinishActivity.class, nextStarted(products, BlankFinishActivity.class));
        AddDevice1Activity powerOn = SignedInCloud.show(AddDevice1Activity.class, shadowOf(flow).getNextStartedActivityForResult().intent);
        // The step fetches the bind code the camera will be given.
        SignedInCloud.waitFor(() -> CloudTestApplication.addx.bindCode((int) alice).equals(DeviceViewModel.sBindCode));
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The person has heard the camera's voice and goes on.
        ScreenInput.press(powerOn.findViewById(com.ai.addxbind.R.id.heard_light_on));
        ScreenInput.press(powerOn.findViewById(com.ai.addxbind.R.id.tv_next));
        BindCameraActivity findCamera = SignedInCloud.show(BindCameraActivity.class, nextStarted(powerOn, BindCameraActivity.class));
        // No camera answers over Bluetooth here: after its search the page shows the QR way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        SignedInCloud.waitFor(() -> findCamera.findViewById(com.ai.addxbind.R.id.root_normal).getVisibility() == View.VISIBLE);
        ScreenInput.press(findCamera.findViewById(com.ai.addxbind.R.id.heard_scan_qr));
        ScreenInput.press(findCamera.findViewById(com.ai.addxbind.R.id.tv_next));
        // Over Wi-Fi, not a cable.
        CableWireChooseActivity connection = SignedInCloud.show(CableWireChooseActivity.class, nextStarted(findCamera, CableWireChooseActivity.class));
        ScreenInput.press(connection.findViewById(com.ai.addxbind.R.id.wire_title_root));
        ChooseWifiActivity wifi = SignedInCloud.show(ChooseWifiActivity.class, nextStarted(connection, ChooseWifiActivity.class));
        ScreenInput.type(wifi.findViewById(com.ai.addxbind.R.id.et_wifi), "HomeNet");
        ScreenInput.type(wifi.findViewById(com.ai.addxbind.R.id.et_wifi_password), "wifi-secret");
        ScreenInput.press(wifi.findViewById(com.ai.addxbind.R.id.tv_next));
        ScreenInput.press(ShadowDialog.getLatestDialog().findViewById(com.ai.addxbase.R.id.right));
        AddDeviceQRCodeActivity qr = SignedInCloud.show(AddDeviceQRCodeActivity.class, nextStarted(wifi, AddDeviceQRCodeActivity.class));
        ImageView code = qr.findViewById(com.ai.addxbind.R.id.qr_code);
        SignedInCloud.waitFor(() -> code.getDrawable() != null);

        // The camera reads the code, joins the Wi-Fi and reports to the AddX cloud with the code.
        assertTrue(CloudTestApplication.addx.cameraJoined(DeviceViewModel.sBindCode, "A4X0002", "CG1"));
        ConnResultActivity connecting = SignedInCloud.show(ConnResultActivity.class, nextStarted(qr, ConnResultActivity.class));
        SetDeviceNameActivity naming = SignedInCloud.show(SetDeviceNameActivity.class, nextStarted(connecting, SetDeviceNameActivity.class));
        ScreenInput.type(naming.findViewById(com.ai.addxbind.R.id.et_device_name), "Garden cam");
        // Next is enabled once the page has the camera's locations.
        SignedInCloud.waitFor(() -> naming.findViewById(com.ai.addxbind.R.id.tv_next).isEnabled());
        ScreenInput.press(naming.findViewById(com.ai.addxbind.R.id.tv_next));
        BindNetworkActivity signal = SignedInCloud.show(BindNetworkActivity.class, nextStarted(naming, BindNetworkActivity.class));
        ScreenInput.press(signal.findViewById(com.ai.addxbind.R.id.tv_next));

        // Home, on top again, refreshes its list.
        home.newIntent(nextStarted(signal, HomeActivity.class));
        waitForText(home.get(), "Garden cam");

        // The camera reported its settings when it joined: with motion detection turned on, the
        // settings show its sensitivity, which is then changed.
        DeviceSettingActivity settings = openSettings("Garden cam");
        switchMotionDetection(openMotionDetection(settings, false)).finish();
        SignedInCloud.waitFor(() -> CloudTestApplication.addx.settings("A4X0002").optInt("needMotion") == 1);
        settings.finish();
        DeviceSettingActivity again = openSettings("Garden cam");
        waitForMotionValue(again, again.getString(R.string.level_sensitivity, again.getString(R.string.high)));
        MotionDetectionActivity motion = openMotionDetection(again, true);
        ScreenInput.press(motion.findViewById(R.id.rl_detection_sensitivity));
        SignedInCloud.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), motion.getString(R.string.medium));
        SignedInCloud.waitFor(() -> CloudTestApplication.addx.settings("A4X0002").optInt("motionSensitivity") == 2);
    }

    @Test
    public void aBirdfyCameraBoundFromTheProductListOffersItsFreeAiOnHome() throws Exception {
        // The camera bound is a Birdfy, which the app's cloud knows by its serial number.
        String birdfy = "5032000000000002";
        CloudTestApplication.cloud.addDevice(alice, birdfy, "Feeder");
        View devicePage = (View) home.get().findViewById(com.melsatra.mynetvue4.R.id.home_ptr_layout).getParent();
        ScreenInput.press(devicePage.findViewById(com.melsatra.mynetvue4.R.id.title_bar).findViewById(com.melsatra.mynetvue4.R.id.title_bar_right_image));
        ProductsActivity products = SignedInCloud.show(ProductsActivity.class, nextStarted(home.get(), ProductsActivity.class));
        new BindDeviceAction(products).invoke(new AddXTask(products, false, 1, 1, null, null));
        ADDXBind.getBuilder().getBindCallBack().onBindSccess(birdfy);

        // The product list closes and home, on top again, offers the free AI.
        assertTrue(products.isFinishing());
        home.newIntent(nextStarted(products, HomeActivity.class));
        SignedInCloud.waitFor(() -> home.get().getSupportFragmentManager().findFragmentByTag("FreeBirdfyAI") != null);
    }

    @Test
    public void aVehicleSwitchTappedWhileTheCameraHasNoVehicleSettingsIsTaken() throws Exception {
        // The camera has no settings for marked vehicles, so the page gets an empty list.
        CarMarkNotifyActivity vehicles = SignedInCloud.show(CarMarkNotifyActivity.class, new Intent(home.get(), CarMarkNotifyActivity.class)
                .putExtra(CarMarkNotifyActivity.Companion.getEXTRA_DEVICE(), "A4X0001"));
        ScreenInput.press(vehicles.findViewById(R.id.my_car));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(vehicles.isFinishing());
    }

    static <T> T until(java.util.function.Supplier<T> value) throws Exception {
        AtomicReference<T> found = new AtomicReference<>();
        SignedInCloud.waitFor(() -> {
            found.set(value.get());
            return found.get() != null;
        });
        return found.get();
    }

    /** The settings button of the home row that shows the text. */
    static View settingsButton(View text) {
        View row = text;
        while (row.findViewById(com.melsatra.mynetvue4.R.id.control_bar_settings) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(com.melsatra.mynetvue4.R.id.control_bar_settings);
    }

    /** Waits for the next screen of the type that the activity starts (skipping others it starts, such as permission requests). */
    static Intent nextStarted(Activity activity, Class<?> type) throws Exception {
        AtomicReference<Intent> next = new AtomicReference<>();
        SignedInCloud.waitFor(() -> {
            Intent started;
            while ((started = shadowOf(activity).getNextStartedActivity()) != null) {
                if (started.getComponent() != null && type.getName().equals(started.getComponent().getClassName())) {
                    next.set(started);
                }
            }
            return next.get() != null;
        });
        return next.get();
    }

    /** The text on the activity's screen, once shown (lists draw their rows on a frame, so the clock moves on between looks). */
    static View waitForText(Activity activity, String text) throws Exception {
        AtomicReference<View> found = new AtomicReference<>();
        SignedInCloud.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            found.set(SignedInCloud.findText(activity.getWindow().getDecorView(), text));
            return found.get() != null;
        });
        return found.get();
    }
}
