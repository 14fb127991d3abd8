package com.melsatra.mynetvue4;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.android.dialog.NVDialogFragment;
import com.melsatra.mynetvue4.ui.home.HomeActivity;
import com.melsatra.mynetvue4.ui.login2.Login2Activity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import nvcloud.CameraRelay;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Home as a person reaches it in the app started with {@link CloudTestApplication}: signed in on
 * the sign-in screen, with the account's devices listed; a device row's buttons open their screens.
 */
public final class SignedInHome {
    public final ActivityController<HomeActivity> home;

    private SignedInHome(ActivityController<HomeActivity> home) {
        this.home = home;
    }

    /** Signs in on the sign-in screen with an account the cloud stand-in has. */
    public static SignedInHome signIn(String userName, String password) throws Exception {
        SignedInCloud.awaitAppStart();
        Login2Activity login = Robolectric.buildActivity(Login2Activity.class).setup().get();
        ScreenInput.type(login.findViewById(R.id.edit_text_username), userName);
        ScreenInput.type(login.findViewById(R.id.edit_text_pwd), password);
        ScreenInput.press(login.findViewById(R.id.top_btn));
        SignedInCloud.waitFor(login::isFinishing);
        return new SignedInHome(Robolectric.buildActivity(HomeActivity.class, shadowOf(login).getNextStartedActivity()).setup());
    }

    /** The device's row, once the list shows it (it draws its rows on a frame, so the clock moves on between looks). */
    public View row(String deviceName) throws Exception {
        return row(home.get(), deviceName);
    }

    /**
     * The device's row on home. A row bound to another device shows that device's name only on the
     * next frame, while its buttons already act for it: the rows' pending bindings are drawn first.
     */
    public static View row(HomeActivity home, String deviceName) throws Exception {
        AtomicReference<View> found = new AtomicReference<>();
        SignedInCloud.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            RecyclerView list = home.findViewById(R.id.device_list);
            for (int i = 0; i < list.getChildCount(); i++) {
                ViewDataBinding binding = DataBindingUtil.getBinding(list.getChildAt(i));
                if (binding != null) {
                    binding.executePendingBindings();
                }
            }
            found.set(SignedInCloud.findText(list, deviceName));
            return found.get() != null;
        });
        return (View) found.get().getParent();
    }

    /** Presses a button on home and shows the screen it opens. */
    public <T extends Activity> ActivityController<T> open(View button, Class<T> screen) throws Exception {
        ScreenInput.press(button);
        return show(screen, () -> { });
    }

    /**
     * Taps the row's picture, which plays the device live: with the microphone allowed, and on
     * mobile data the app asks first (its second button plays).
     */
    public <T extends Activity> ActivityController<T> playLive(View row, Class<T> screen) throws Exception {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ScreenInput.press(row.findViewById(R.id.main_title_layout));
        return show(screen, () -> {
            NVDialogFragment prompt = (NVDialogFragment) home.get().getSupportFragmentManager().findFragmentByTag("show-mobile-network");
            if (prompt != null && prompt.getDialog() != null && prompt.getDialog().isShowing()) {
                RecyclerView buttons = prompt.getDialog().findViewById(R.id.recycler_view);
                buttons.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
                buttons.layout(0, 0, 800, 1000);
                buttons.getChildAt(1).findViewById(R.id.button).performClick();
            }
        });
    }

    /** Builds and shows the next screen of the type that home started (home also asks for permissions). */
    private <T extends Activity> ActivityController<T> show(Class<T> screen, Runnable eachTurn) throws Exception {
        AtomicReference<Intent> next = new AtomicReference<>();
        SignedInCloud.waitFor(() -> {
            eachTurn.run();
            Intent started;
            while (next.get() == null && (started = shadowOf(home.get()).getNextStartedActivity()) != null) {
                if (started.getComponent() != null && screen.getName().equals(started.getComponent().getClassName())) {
                    next.set(started);
                }
            }
            return next.get() != null;
        });
        ActivityController<T> controller = Robolectric.buildActivity(screen, next.get());
        // Robolectric leaves out the screen orientation that the manifest gives a screen; the system sets it.
        controller.get().setRequestedOrientation(RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(next.get().getComponent(), 0).screenOrientation);
        controller.setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return controller;
    }

    /**
     * The phone trusts the camera relay's certificate, as it would an issuer installed on it, beside
     * the issuers other stand-ins have installed (the process's trust store setting).
     */
    public static void trust(CameraRelay relay) throws Exception {
        trust("camera-relay", relay.trustStore().getCertificate("relay"));
    }

    /** The phone trusts a stand-in's certificate beside the issuers installed before. */
    public static void trust(String alias, Certificate certificate) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        String installed = System.getProperty("javax.net.ssl.trustStore");
        if (installed != null) {
            try (FileInputStream in = new FileInputStream(installed)) {
                store.load(in, System.getProperty("javax.net.ssl.trustStorePassword", "").toCharArray());
            }
        } else {
            store.load(null, null);
        }
        store.setCertificateEntry(alias, certificate);
        File file = File.createTempFile("relay-trust", ".p12");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            store.store(out, "changeit".toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", file.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }
}
