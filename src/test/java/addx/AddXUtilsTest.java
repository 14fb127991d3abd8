package addx;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ai.addxbase.contentprovider.MyApp;
import com.ai.addxsettings.R;
import com.ai.addxsettings.ui.DeviceSettingActivity;
import com.google.android.flexbox.FlexboxLayout;
import com.melsatra.mynetvue4.CloudTestApplication;
import com.melsatra.mynetvue4.ScreenInput;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.ui.home.HomeActivity;
import com.melsatra.mynetvue4.ui.home.renviza.DeviceListItemControlBar;
import com.melsatra.mynetvue4.ui.login2.Login2Activity;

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
 * AddX cloud. The signed-in user has one AddX camera, "Porch".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CloudTestApplication.class)
public class AddXUtilsTest {
    private long alice;
    private ActivityController<HomeActivity> home;

    @Before
    public void signInAndOpenHome() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out; // DEBUG
        // The system creates the SDK's context provider at process start.
        Robolectric.setupContentProvider(MyApp.ContextProvider.class);
        SignedInCloud.awaitAppStart();
        alice = CloudTestApplication.cloud.addAccount("alice@example.com", "secret1", "Alice");
        CloudTestApplication.addx.addDevice((int) alice, new JSONObject().put("serialNumber", "A4X0001").put("deviceName", "Porch")
                        .put("modelNo", "CG1").put("deviceModel", new JSONObject().put("modelName", "CG1").put("canStandby", true)),
                new JSONObject().put("needMotion", 1).put("needVideo", 1).put("motionSensitivity", 1));
        Login2Activity login = Robolectric.buildActivity(Login2Activity.class).setup().get();
        ScreenInput.type(login.findViewById(com.melsatra.mynetvue4.R.id.edit_text_username), "alice@example.com");
        ScreenInput.type(login.findViewById(com.melsatra.mynetvue4.R.id.edit_text_pwd), "secret1");
        ScreenInput.press(login.findViewById(com.melsatra.mynetvue4.R.id.top_btn));
        SignedInCloud.waitFor(login::isFinishing);
        home = Robolectric.buildActivity(HomeActivity.class, shadowOf(login).getNextStartedActivity()).setup();
    }

    @After
    public void stop() throws Exception {
        CloudTestApplication.stop();
    }

    @Test
    public void homeListsTheAddXCameraAndItsSettingsOpenWithTheSettingsFromTheAddXCloud() throws Exception {
        View row = waitForText(home.get(), "Porch");

        ScreenInput.press(controlBarButton(row, 6));

        DeviceSettingActivity settings = SignedInCloud.show(DeviceSettingActivity.class, nextStarted(home.get(), DeviceSettingActivity.class));
        assertEquals("Porch", ((TextView) settings.findViewById(R.id.tv_device_name)).getText().toString());
        TextView motion = ((FlexboxLayout) settings.findViewById(R.id.group_sport)).getChildAt(0).findViewById(R.id.tv_right_block_value);
        String expected = settings.getString(R.string.level_sensitivity, settings.getString(R.string.high));
        SignedInCloud.waitFor(() -> expected.equals(motion.getText().toString()));
    }

    /** The row's control bar button at the index (playback, events, power, settings as the bar lays them out). */
    static View controlBarButton(View row, int index) {
        while (findType(row, DeviceListItemControlBar.class) == null) {
            row = (View) row.getParent();
        }
        return ((ViewGroup) findType(row, DeviceListItemControlBar.class).getChildAt(0)).getChildAt(index);
    }

    static <T extends View> T findType(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findType(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
