package com.melsatra.mynetvue4.ui.device.preference;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.melsatra.android.view.NvCheckableItem;
import com.melsatra.android.view.NvClickableItem;
import com.melsatra.android.view.NvSwitchItem;
import com.melsatra.mynetvue4.IotCloud;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.view.NVTitleBar;

import org.json.JSONObject;

/**
 * An account with two devices, a camera and a doorbell, whose settings a person opens from their
 * home rows; and what a person does and checks on the settings screens.
 */
public final class SettingsFromHome {
    public static final String CAMERA = "2114000000000001";
    public static final String DOORBELL = "5416000000000001";
    public final long camera;
    public final long doorbell;

    /** The camera detects motion at a set sensitivity, flips its video and sets its speaker volume; the doorbell rings a chime. */
    public SettingsFromHome(SignedInCloud cloud) throws Exception {
        camera = cloud.cloud.addDevice(cloud.userId, CAMERA, "Front door");
        cloud.cloud.reportAbility(camera, new JSONObject().put("CN", 0x4000).put("CN2", 0x8 | 0x400).put("VI", 0x20).toString());
        doorbell = cloud.cloud.addDevice(cloud.userId, DOORBELL, "Porch");
        cloud.cloud.reportAbility(doorbell, new JSONObject().put("CN", 0x4 | 0x4000 | 0x04000000).put("CN2", 0x4 | 0x200).toString());
    }

    /** The home screen, then the device's settings button on its row, then the settings menu's entry. */
    public <T extends Activity> T open(String deviceName, String entry, Class<T> type) throws Exception {
        return IotCloud.openSettings(IotCloud.home(deviceName), deviceName, entry, type);
    }

    /**
     * The screen's title bar shows its title and back, every setting row shown has a title (and
     * its description, where one shows; a clickable row's title stands off the screen's edge), and
     * no other text shown with a size is blank.
     */
    public static void assertRowsTitled(Activity screen) {
        View bar = screen.findViewById(R.id.title_bar);
        if (bar instanceof NVTitleBar) {
            TextView title = bar.findViewById(R.id.title_bar_center_text);
            assertTrue("untitled screen " + screen, title.isShown() && title.getText().length() > 0);
            assertTrue("no back on " + screen, bar.findViewById(R.id.title_bar_back_image).isShown());
        }
        assertRowsTitled(screen.getWindow().getDecorView());
    }

    /** The same for the views under view, such as a dialog's. */
    public static void assertRowsTitled(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof NvClickableItem || view instanceof NvSwitchItem || view instanceof NvCheckableItem) {
            TextView title = firstText((ViewGroup) view);
            assertFalse("untitled row " + view, title == null || title.getText().length() == 0);
            TextView description = view.findViewById(R.id.description);
            assertFalse("blank description " + title.getText(), description != null && description.isShown() && description.getText().length() == 0);
            int[] at = new int[2];
            title.getLocationInWindow(at);
            assertTrue("title at the screen's edge " + title.getText(), view instanceof NvCheckableItem || at[0] > 0);
            return;
        }
        if (view instanceof TextView && !(view instanceof EditText) && !(view instanceof CompoundButton) && view.getWidth() > 0 && view.getHeight() > 0) {
            assertTrue("blank text " + view, ((TextView) view).getText().length() > 0);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                assertRowsTitled(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static TextView firstText(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            TextView found = child instanceof TextView ? (TextView) child : child instanceof ViewGroup ? firstText((ViewGroup) child) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The views shown in the group (a list row, a grid cell) lie side by side, none over another. */
    public static void assertApart(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            for (int j = i + 1; j < group.getChildCount(); j++) {
                View a = group.getChildAt(i);
                View b = group.getChildAt(j);
                assertFalse("views over each other in " + group, a.isShown() && b.isShown()
                        && Rect.intersects(new Rect(a.getLeft(), a.getTop(), a.getRight(), a.getBottom()), new Rect(b.getLeft(), b.getTop(), b.getRight(), b.getBottom())));
            }
        }
    }

    /** A finger put down on the bar's right end and lifted there, once the bar is laid out. */
    public static void dragToEnd(SeekBar bar) throws Exception {
        SignedInCloud.waitFor(() -> bar.isShown() && bar.getWidth() > 0);
        float x = bar.getWidth() - bar.getPaddingRight();
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
    }
}
