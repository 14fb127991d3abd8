/*
 * Drives the app through at most four screens in one test. show builds each activity, lets it
 * settle for one frame and prints its shown texts; waitForNext then polls the activity and the
 * application for the next started intent. When nothing starts, tapThrough pages to the end and
 * clicks a button, and the wait runs once more. The walkers find, findVisibleButton and dump go
 * depth first, and the last screen reached is saved as a PNG.
 */
package com.melsatra.mynetvue4;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a person would: the manifest's LAUNCHER activity, then each screen the app itself
 * moves on to. Where a screen waits for the person (pages to swipe, a button to press), it goes to the
 * last page and presses the button. Prints each screen's visible texts and writes a PNG of the last one.
 * Run with: mvn -B test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {
    /**
     * Counts the launcher screen too, so the loop shows at most three more, for i = 1, 2 and 3.
     */
    private static final int MAX_SCREENS = 4;
    /**
     * Wall-clock limit for each waitForNext call; with a 100 ms sleep per poll, that allows no
     * more than 200 polls.
     */
    private static final long WAIT_MILLIS = 20_000;
    /** The main looper's clock moves on by this much at each step, so frames, bindings and animations run. */
    private static final Duration FRAME = Duration.ofMillis(100);

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = show(intent);
        for (int i = 1; i < MAX_SCREENS; i++) {
            Intent next = waitForNext(app, activity);
            // A tap is tried only after a full wait finds nothing, and only one extra wait follows
            // it, so a screen needing two taps ends the run.
            if (next == null && tapThrough(activity.getWindow().getDecorView())) {
                next = waitForNext(app, activity);
            }
            if (next == null) {
                break;
            }
            activity = show(next);
        }
        // The PNG is of the last screen shown, whether the loop ended by count or by an empty
        // wait.
        screenshot(activity.getWindow().getDecorView());
    }

    private static Activity show(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start, resume and visible, so its window has a
        // decor view to print.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // One frame of looper time lets posted layout and binding work run, so the printed size
        // and texts come after it.
        shadowOf(Looper.getMainLooper()).idleFor(FRAME);
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + cls.getName() + " (" + root.getWidth() + "x" + root.getHeight() + ")");
        dump(root, "  ");
        return activity;
    }

    /** Lets the app's own threads and main looper (and its clock) run until it starts another activity. */
    private static Intent waitForNext(Application app, Activity activity) throws InterruptedException {
        long end = System.currentTimeMillis() + WAIT_MILLIS;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(FRAME);
            // The activity's record is read before the application's, as a screen may be started
            // from either; each read consumes the intent it returns.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(app).getNextStartedActivity();
            }
            if (next != null) {
                return next;
            }
            Thread.sleep(100);
        }
        return null;
    }

    /** Goes to the last page of a pager and presses the first visible button (a text with a click listener). */
    private static boolean tapThrough(View view) {
        ViewPager2 pager = find(view, ViewPager2.class);
        if (pager != null && pager.getAdapter() != null && pager.getAdapter().getItemCount() > 0) {
            // Jumps without smooth scrolling, e.g. to item 2 of a three-page adapter.
            pager.setCurrentItem(pager.getAdapter().getItemCount() - 1, false);
            shadowOf(Looper.getMainLooper()).idleFor(FRAME);
            // Measures and lays out again at the decor view's current size so the new page's
            // children are sized before the button search.
            view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
            view.layout(0, 0, view.getWidth(), view.getHeight());
        }
        TextView button = findVisibleButton(view);
        if (button == null) {
            return false;
        }
        System.out.println("-- press: " + button.getText());
        button.performClick();
        return true;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Pre-order: the root itself can match, and hidden views are not skipped here.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static TextView findVisibleButton(View view) {
        // isShown is false when any ancestor is hidden, so the whole subtree is skipped.
        if (!view.isShown()) {
            return null;
        }
        // Any enabled TextView with a click listener and text counts; a Button is a TextView, so
        // it matches too.
        if (view instanceof TextView && view.isEnabled() && view.hasOnClickListeners()
                && ((TextView) view).getText().length() > 0) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findVisibleButton(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void dump(View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static void screenshot(View root) throws Exception {
        // The app.screenshot system property replaces the default, a path relative to the working
        // directory.
        File file = new File(System.getProperty("app.screenshot", "target/screenshots/launcher.png"));
        file.getAbsoluteFile().getParentFile().mkdirs();
        // createBitmap throws for a zero width or height, so the root must have been laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + file);
    }
}
