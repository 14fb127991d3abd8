/*
 * Debug screen that shows a settings fragment plus two actions: one opens a QR code generation
 * dialog, and the other opens the device ID scanner path once camera permission is granted.
 * Results from activities it launched are shown in a QR scan result dialog. Back navigation is
 * held while the fragment reports changed server settings or a needed logout. start opens the
 * screen as a new task with clear-top.
 */
package com.melsatra.mynetvue4.ui.tests;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melsatra.android.dialog.NVDialogFragment;
import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.client.api.AccountManager;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.mynetvue4.utils.Permission.ENvAppPermission;
import com.melsatra.client.ui.device.add.config.FlowConfig;
import com.melsatra.client.ui.device.add.config.flow.FlowType;
import com.melsatra.client.ui.device.add.router.RoutingAction;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.di.component.AppComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.device.player.utils.PlayerDialogs;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.utils.PreferencesUtils;

import javax.inject.Inject;

public class BackDoorActivity extends BaseActivity {
    @Inject AccountManager accountManager;
    @Inject NVKeyManager keyManager;
    private NVDialogFragment progressBar;
    private BackDoorActivityBinding binding;
    private BackDoorFragment fragment;

    /**
     * Read once in onCreate from the fragment's stored setting and only logged there.
     */
    boolean enableTestServer;

    @Override
    public void onAppComponentBuilt(AppComponent appComponent, ExtrasParser extrasParser) throws Exception {
        appComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Turns this stored preference flag off every time the screen is created.
        PreferencesUtils.setBoolean(this, "nvbd_enable_scalpel_layout", false);

        binding = (BackDoorActivityBinding) ActivityUtils.bindContentView(this, R.layout.activity_backdoor);
        binding.setOnGenerateQRCode(v -> PlayerDialogs.showQRCodeGenerateDialog(BackDoorActivity.this));
        // The scanner opens only when the permission callback reports granted; a denial is just
        // logged by permission name.
        binding.setOnScanQRCode(v -> checkPermissionGranted(ENvAppPermission.CAMERA, (permission, granted) -> {
            if (granted) {
                FlowConfig flowConfig = new FlowConfig(FlowType.UNKNOWN);
                RoutingAction.OPEN_PATH.perform(BackDoorActivity.this, flowConfig, "/AddDeviceV3/DeviceIDScanner");
            } else {
                LOG.info("permission {} is not granted!", permission.getName());
            }
        }));
        this.fragment = new BackDoorFragment();
        // The fragment is also kept in a field so performBackPressed can query it later.
        getFragmentManager().beginTransaction().replace(R.id.backdoor_content, this.fragment).commit();

        enableTestServer = BackDoorFragment.isTestServerEnabled(this);
        LOG.info("enableTestServer:{}", enableTestServer);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Defers UI work until the activity has resumed; the result dialog is shown only when the
        // callback's flag is false.
        RxJavaUtils.runOnUiThreadAfterResumed(this, started -> {
            if (!started)
                PlayerDialogs.showQRCodeScanResultDialog(BackDoorActivity.this, requestCode, resultCode, data);
        });
    }

    void showLoading() {
        // Each call creates a new dialog and overwrites the field, so hideLoading dismisses only
        // the most recent one.
        progressBar = NVDialogFragment.newProgressDialog(this);
        progressBar.show(this, "loading");
    }

    void hideLoading() {
        DialogUtils.dismissDialog(BackDoorActivity.this, progressBar);
    }

    @Override
    public void onBackPressedSupport() {
        if (performBackPressed()) {
            performSuperBackPressed();
        }
    }

    /**
     * Returns true only when default back handling may run: with no fragment it passes, while
     * changed server settings or a needed logout each return false and block it.
     */
    private boolean performBackPressed() {
        if (this.fragment != null) {
            if (this.fragment.isServersSettingChanged(this)) {
                return false;
            }
            if (this.fragment.needLogout()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Package-visible so other code in this package can complete the back navigation that
     * performBackPressed held back.
     */
    void performSuperBackPressed() {
        super.onBackPressedSupport();
    }

    public static void start(Context context) {
        // A null context is ignored without error.
        if (null == context) return;
        new IntentBuilder(context, BackDoorActivity.class)
                .newTask()
                .clearTop()
                .start(context);
    }
}
