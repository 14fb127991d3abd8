/*
 * Starts the add-device flow from the app, follows the started intents into the category screen
 * and then a category's product screen, and checks the listed rows. It also walks the bundled
 * product config: for every product, each router path in its AddDevice and WiFiConfig flows must
 * resolve to an activity. Every @selector name in a page's config must also match a public method
 * on that activity annotated with MagicMethod. Setup initialises the router with the test's
 * application and overwrites the router's stored context. The helpers idle the main looper and
 * poll, because the screens fill in from work on other threads.
 */
package com.melsatra.client.ui.device.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.android.router.Router;
import com.melsatra.client.ui.device.add.router.RouterPathUtils;
import com.melsatra.mynetvue4.utils.AppUtils;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The add-device flow as the home screen starts it: the product categories and a category's products,
 * and the bundled product config: each product's flow, whose pages reach screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AddDeviceFlowTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Router.init(app);
        // The router keeps the application it was started with; each test has an application of its own.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app);
    }

    @Test
    public void addingADeviceListsTheCategoriesAndACategorysProducts() {
        AppUtils.INSTANCE.startAddDeviceFlow(app);
        // With no activity to watch, only intents started from the application are checked.
        Intent intent = waitForStarted(null);
        assertEquals(ProductsActivity.class.getName(), intent.getComponent().getClassName());

        ProductsActivity categories = Robolectric.buildActivity(ProductsActivity.class, intent).setup().get();
        RecyclerView list = categories.findViewById(R.id.recycler_view);
        // the list sits inside its pull-to-refresh layout
        assertEquals(categories.findViewById(R.id.ptr_layout), list.getParent());
        // Waits for the category list to lay out five rows, which needs both its data and a
        // main-looper pass.
        waitUntil(() -> list.getChildCount() == 5);
        TextView doorbells = list.getChildAt(1).findViewById(R.id.name);
        assertEquals(app.getString(R.string.adddev_category_doorbell), doorbells.getText().toString());
        // Taps the second row, the doorbell category, through its root view.
        tap(list.getChildAt(1).findViewById(R.id.item_root));

        // The product screen is started from the category screen, so that activity is checked
        // first.
        ProductsActivity products = Robolectric.buildActivity(ProductsActivity.class, waitForStarted(categories)).setup().get();
        RecyclerView productList = products.findViewById(R.id.recycler_view);
        waitUntil(() -> productList.getChildCount() == 1);
        TextView doorbell = productList.getChildAt(0).findViewById(R.id.name);
        assertEquals(app.getString(R.string.adddev_product_doorbell), doorbell.getText().toString());
    }

    @Test
    public void everyProductsFlowReachesAScreenOnEachPageAndEachSelectorIsThePagesOwn() throws Exception {
        // products.json holds a "products" array, each entry naming a model and a category.
        org.json.JSONArray products = new org.json.JSONObject(com.melsatra.android.utils.RxUtils.INSTANCE.readAssetString(app, "AddDevice/products.json")).getJSONArray("products");
        for (int i = 0; i < products.length(); i++) {
            org.json.JSONObject product = products.getJSONObject(i);
            String model = product.getString("model");
            String json = com.melsatra.android.utils.RxUtils.INSTANCE.readAssetString(app, "AddDevice/flows/" + model + ".json");
            // the AddX categories' products are added through the AddX pages
            assertEquals(model, json == null, java.util.List.of("outdoor-cams", "birdfy").contains(product.getString("category")));
            if (json == null) {
                continue;
            }
            org.json.JSONObject flows = new org.json.JSONObject(json);
            for (String part : new String[]{"AddDevice", "WiFiConfig"}) {
                org.json.JSONObject routers = flows.getJSONObject(part).getJSONObject("routers");
                for (java.util.Iterator<String> it = routers.keys(); it.hasNext(); ) {
                    String path = it.next();
                    // The flow's path is transformed with the product's model before routing.
                    com.alibaba.android.arouter.facade.Postcard page = Router.with(RouterPathUtils.transform(model, path));
                    // completion fills in the postcard's destination class from the route table,
                    // so it can be checked as an Activity.
                    com.alibaba.android.arouter.core.LogisticsCenter.completion(page);
                    assertTrue(model + path, Activity.class.isAssignableFrom(page.getDestination()));
                    // Scans the page's JSON text for each "@selector(name)", with group 1 holding
                    // the word; for example, "@selector(abc)" yields "abc".
                    java.util.regex.Matcher selector = java.util.regex.Pattern.compile("@selector\\((\\w+)\\)").matcher(routers.getJSONObject(path).toString());
                    while (selector.find()) {
                        assertTrue(model + path + selector.group(), hasMagicMethod(page.getDestination(), selector.group(1)));
                    }
                }
            }
        }
    }

    private static boolean hasMagicMethod(Class<?> page, String name) {
        // getMethods lists public methods, including inherited ones, so an annotated public method
        // on a superclass also counts.
        for (java.lang.reflect.Method method : page.getMethods()) {
            com.melsatra.client.ui.device.add.router.MagicMethod magic = method.getAnnotation(com.melsatra.client.ui.device.add.router.MagicMethod.class);
            if (magic != null && magic.value().equals(name)) {
                return true;
            }
        }
        return false;
    }

    /** A person looks at the screen before tapping (the app's clicks drop taps that come too soon). */
    private static void tap(View view) {
        // Advances the main looper's clock by one second and runs the tasks that fall due before
        // the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }

    /** Lets the app's threads and main looper run until a screen is started (by the app or by from). */
    private Intent waitForStarted(Activity from) {
        // A one-element array lets the polling lambda hand the found intent back.
        Intent[] next = new Intent[1];
        waitUntil(() -> {
            // The given activity's started intents are checked before the application's, and each
            // get consumes the intent it returns.
            next[0] = from == null ? null : shadowOf(from).getNextStartedActivity();
            if (next[0] == null) {
                next[0] = shadowOf(app).getNextStartedActivity();
            }
            return next[0] != null;
        });
        return next[0];
    }

    private static void waitUntil(Supplier<Boolean> condition) {
        // The deadline is 20 seconds of wall-clock time, since the awaited work also runs on real
        // threads.
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            // Runs whatever other threads have posted to the main looper before each check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.get()) {
                return;
            }
            // The deadline is checked after the condition, so a condition that turns true at the
            // last moment still passes.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                // Sleeps 50 ms between checks to give background threads time to progress.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
