// Stand-in for the Hover library (io.mattcarroll.hover), which no registry serves: only the members the app calls.
package io.mattcarroll.hover.window;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.view.ViewGroup;
import android.view.WindowManager;

import io.mattcarroll.hover.HoverView;

/**
 * A service that shows one HoverView in an overlay window while it runs; subclasses fill the
 * view's menu in onHoverMenuLaunched.
 */
public abstract class HoverMenuService extends Service {
    private HoverView hoverView;
    private WindowViewController windowViewController;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (hoverView == null) {
            hoverView = new HoverView(getContextForHoverMenu());
            windowViewController = new WindowViewController((WindowManager) getSystemService(Context.WINDOW_SERVICE));
            windowViewController.addView(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true, hoverView);
            onHoverMenuLaunched(intent, hoverView);
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (hoverView != null) {
            windowViewController.removeView(hoverView);
            hoverView = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    protected Context getContextForHoverMenu() {
        return this;
    }

    protected abstract void onHoverMenuLaunched(Intent intent, HoverView hoverView);
}
