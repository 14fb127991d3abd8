package com.melsatra.mynetvue4.ui.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2;
import com.melsatra.mynetvue4.CloudTestApplication;
import com.melsatra.mynetvue4.IotCloud;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ScreenInput;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.SignedInHome;
import com.melsatra.mynetvue4.databinding.ViewCalendarItemBinding;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.ui.history.event.MotionDetailActivity;
import com.melsatra.mynetvue4.ui.localmedia.ImageViewerActivity;
import com.melsatra.mynetvue4.view.CalendarDay;
import com.melsatra.mynetvue4.view.CalendarMonthView;
import com.melsatra.mynetvue4.view.CalendarView;

import java.io.InputStream;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import awsiot.S3Server;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** A device's events, from the events button of its row on home. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CloudTestApplication.class)
// Pictures are decoded for real, so a test sees the colour of the picture the camera stored.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HistoryActivityTest {
    private MockWebServer s3;

    @After
    public void stop() throws Exception {
        CloudTestApplication.stop();
        if (s3 != null) {
            s3.shutdown();
        }
    }

    @Test
    public void listsTheDeviceEventsOfTwoKindsAndOpensTheMotion() throws Exception {
        long alice = CloudTestApplication.cloud.addAccount("alice@example.com", "secret1", "Alice");
        CloudTestApplication.cloud.addDevice(alice, "AAAA000000000001", "Front door");
        CloudTestApplication.cloud.addDevice(alice, "AAAA000000000002", "Garden");
        // The camera puts each event's picture in its bucket (the S3 stand-in), which the app reads
        // with credentials that AWS hands out (the IoT stand-in's issuer, through the cloud).
        S3Server bucket = new S3Server();
        s3 = IotCloud.startS3(CloudTestApplication.cloud, bucket);
        byte[] picture;
        try (InputStream in = getClass().getResourceAsStream("motion.jpg")) {
            picture = in.readAllBytes();
        }
        long motion = System.currentTimeMillis() - 60_000;
        String motionPicture = alice + "/AAAA000000000001/alarm-1/" + motion + ".jpg";
        String ringPicture = alice + "/AAAA000000000001/ring-1/" + (motion + 30_000) + ".jpg";
        bucket.putObject(motionPicture, picture);
        bucket.putObject(ringPicture, picture);
        CloudTestApplication.cloud.addEvent("AAAA000000000001", motion, NVDeviceEventTypeV2.NEW_MOTION.getCode(),
                S3Server.MOTION_BUCKET + ":" + motionPicture, "{\"alarmID\":\"alarm-1\",\"content\":1}");
        CloudTestApplication.cloud.addEvent("AAAA000000000001", motion + 30_000, NVDeviceEventTypeV2.DOOR_BELL.getCode(),
                S3Server.MOTION_BUCKET + ":" + ringPicture, "{\"alarmID\":\"ring-1\",\"content\":1}");
        // An earlier motion, two days back, is listed only once that day is picked.
        CloudTestApplication.cloud.addEvent("AAAA000000000001", motion - TimeUnit.DAYS.toMillis(2), NVDeviceEventTypeV2.NEW_MOTION.getCode(),
                S3Server.MOTION_BUCKET + ":" + motionPicture, "{\"alarmID\":\"alarm-0\",\"content\":1}");
        SignedInHome home = SignedInHome.signIn("alice@example.com", "secret1");

        // A device without events shows the empty list.
        HistoryActivity empty = home.open(home.row("Garden").findViewById(R.id.control_bar_events), HistoryActivity.class).get();
        SignedInCloud.waitFor(() -> empty.findViewById(R.id.empty_icon).isShown());
        assertTrue(empty.findViewById(R.id.empty_icon).getHeight() > 0);
        // Its picture is the history's own, not the list's add button.
        assertSame(empty.getDrawable(R.drawable.history_empty_icon).getConstantState(), ((ImageView) empty.findViewById(R.id.empty_icon)).getDrawable().getConstantState());

        HistoryActivity history = home.open(home.row("Front door").findViewById(R.id.control_bar_events), HistoryActivity.class).get();
        RecyclerView list = history.findViewById(R.id.list);
        SignedInCloud.waitFor(() -> list.getChildCount() == 2);
        // The events came without an error dialog.
        assertNull(history.getSupportFragmentManager().findFragmentByTag("tips"));

        // The calendar with its month buttons.
        ScreenInput.press(history.findViewById(R.id.calendar_label_wrap));
        View previous = history.findViewById(R.id.btn_previous_month);
        SignedInCloud.waitFor(() -> previous.isShown() && previous.getHeight() > 0 && history.findViewById(R.id.btn_next_month).getHeight() > 0);
        // Each shows its word under it.
        SignedInCloud.assertShowsWords(SignedInCloud.findText((View) previous.getParent(), history.getString(R.string.history_month_previous)),
                SignedInCloud.findText((View) history.findViewById(R.id.btn_next_month).getParent(), history.getString(R.string.history_month_next)));
        ScreenInput.press(history.findViewById(R.id.calendar_label_wrap));
        SignedInCloud.waitFor(() -> list.getChildCount() == 2);

        // The older event is the motion: its picture, from the bucket, opens its detail.
        SignedInCloud.waitFor(() -> showsThePicture(list.getChildAt(1).findViewById(R.id.event_image)));
        ScreenInput.press(list.getChildAt(1).findViewById(R.id.event_image));
        Intent detail = shadowOf(history).getNextStartedActivity();
        assertEquals(MotionDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("alarm-1", new ExtrasParser(null, detail).alarmID());
        MotionDetailActivity screen = SignedInCloud.show(MotionDetailActivity.class, detail);
        assertNotNull(SignedInCloud.findText(screen.getWindow().getDecorView(), screen.getString(R.string.EventsViewer_Text_Title_Motion)));
        // Its save and share buttons, each with its word.
        SignedInCloud.assertShowsWords(screen.findViewById(R.id.left_button_text), screen.findViewById(R.id.right_button_text));

        // The detail lists the event's picture from the bucket and shows it; the picture opens full screen.
        RecyclerView pictures = screen.findViewById(R.id.image_list);
        SignedInCloud.waitFor(() -> pictures.getChildCount() == 1 && showsThePicture(pictures.getChildAt(0).findViewById(R.id.image)));
        ScreenInput.press(pictures.getChildAt(0).findViewById(R.id.image));
        SignedInCloud.show(ImageViewerActivity.class, SignedInCloud.nextStarted(screen));
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        ViewGroup pages = (ViewGroup) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        SignedInCloud.waitFor(() -> pages.getChildCount() == 1 && showsThePicture(pages.getChildAt(0)));

        // The calendar shows the month's days, each in its weekday's column inside the month; the
        // day two days back is picked and its event alone is listed.
        ScreenInput.press(history.findViewById(R.id.calendar_label_wrap));
        CalendarView calendar = history.findViewById(R.id.calendar_selector);
        SignedInCloud.waitFor(() -> calendar.isShown() && monthShown(calendar) != null && monthShown(calendar).getChildCount() == 49);
        Calendar day = monthShown(calendar).getMonth().firstDay();
        day.setTime(monthShown(calendar).getMonth().getSelectedDate());
        day.add(Calendar.DAY_OF_MONTH, -2);
        if (day.get(Calendar.MONTH) != monthShown(calendar).getMonth().firstDay().get(Calendar.MONTH)) {
            ScreenInput.press(history.findViewById(R.id.btn_previous_month));
        }
        // The month pages slide as frames are drawn.
        Canvas frame = new Canvas(Bitmap.createBitmap(calendar.getWidth(), calendar.getHeight(), Bitmap.Config.ARGB_8888));
        SignedInCloud.waitFor(() -> {
            ((View) calendar.getParent()).draw(frame);
            return monthShown(calendar) != null && monthShown(calendar).getMonth().firstDay().get(Calendar.MONTH) == day.get(Calendar.MONTH)
                    && monthShown(calendar).getChildCount() == 49;
        });
        CalendarMonthView month = monthShown(calendar);
        View cell = dayCell(month, day.get(Calendar.DAY_OF_MONTH));
        assertTrue(cell.getHeight() > 0 && cell.getTop() >= 0 && cell.getBottom() <= month.getHeight());
        assertEquals((day.get(Calendar.DAY_OF_WEEK) - day.getFirstDayOfWeek() + 7) % 7, (cell.getLeft() + cell.getWidth() / 2) * 7 / month.getWidth());
        ScreenInput.press(cell);
        SignedInCloud.waitFor(() -> !calendar.isShown() && list.getChildCount() == 1);
    }

    @Test
    public void theTypeListClosesOnATapOnItsBackdrop() throws Exception {
        long alice = CloudTestApplication.cloud.addAccount("alice@example.com", "secret1", "Alice");
        CloudTestApplication.cloud.addDevice(alice, "AAAA000000000002", "Garden");
        SignedInHome home = SignedInHome.signIn("alice@example.com", "secret1");
        HistoryActivity history = home.open(home.row("Garden").findViewById(R.id.control_bar_events), HistoryActivity.class).get();

        ScreenInput.press(history.findViewById(R.id.type_label_wrap));
        View types = history.findViewById(R.id.type_selector_wrap);
        SignedInCloud.waitFor(types::isShown);
        ScreenInput.press(types);
        SignedInCloud.waitFor(() -> !types.isShown());
    }

    /** The page of the calendar that is on screen. */
    private static CalendarMonthView monthShown(CalendarView calendar) {
        for (int i = 0; i < calendar.getChildCount(); i++) {
            View page = calendar.getChildAt(i);
            if (page.getLeft() - calendar.getScrollX() == 0 && page instanceof CalendarMonthView) {
                return (CalendarMonthView) page;
            }
        }
        return null;
    }

    /** The cell of the month view that holds the day of the month, as a day that can be picked. */
    private static View dayCell(CalendarMonthView month, int dayOfMonth) {
        for (int i = 0; i < month.getChildCount(); i++) {
            CalendarDay model = ((ViewCalendarItemBinding) DataBindingUtil.getBinding(month.getChildAt(i))).getModel();
            if (model.getDay() == dayOfMonth && model.selectable()) {
                return month.getChildAt(i);
            }
        }
        throw new AssertionError("no day " + dayOfMonth);
    }

    /** The image view shows the picture the camera stored (a solid green), decoded from the bucket's bytes. */
    public static boolean showsThePicture(View image) {
        Drawable drawable = ((ImageView) image).getDrawable();
        if (!(drawable instanceof BitmapDrawable) || ((BitmapDrawable) drawable).getBitmap() == null) {
            return false;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        // JPEG keeps the colour within a few steps.
        return Math.abs(Color.red(pixel) - 0x2e) < 6 && Math.abs(Color.green(pixel) - 0x7d) < 6 && Math.abs(Color.blue(pixel) - 0x32) < 6;
    }
}
