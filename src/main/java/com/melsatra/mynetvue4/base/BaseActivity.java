/*
 * Base for app activities that adds shared lifecycle behaviour on top of BaseCommonActivity. It
 * reports each screen to Firebase Analytics, routes saved state through an InstanceStateSaver
 * hook, and passes activity results to StorageHelper. It also clears StorageHelper on destroy,
 * hides the soft keyboard on pause, and blocks new activities once a crash has been recorded.
 * Subclasses must implement onAppComponentBuilt.
 */
package com.melsatra.mynetvue4.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.melsatra.android.activity.BaseCommonActivity;
import com.melsatra.client.utils.AndroidUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.di.component.AppComponent;
import com.melsatra.mynetvue4.provider.StorageHelper;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.InstanceStateSaver;
import com.melsatra.mynetvue4.service.error.CrashHandler;
import com.melsatra.mynetvue4.ui.SplashActivity;
import com.melsatra.mynetvue4.ui.hover.DemoHoverMenuService;
import com.melsatra.mynetvue4.utils.NVConstants;
import com.melsatra.mynetvue4.utils.PreferencesUtils;

public abstract class BaseActivity extends BaseCommonActivity implements NVConstants{

    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The simple class name becomes the screen name, so each subclass is reported as its own
        // screen.
        FirebaseAnalytics.getInstance(this).setCurrentScreen(this, getClass().getSimpleName(), null);
        int memorySize = AndroidUtils.INSTANCE.calculateMemoryCacheSize(this);
        LOG.debug("calculateMemoryCacheSize: {}", memorySize);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isSplashActivity();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Subclasses write into the wrapper through the overload below. Only the bundle returned
        // by saved() reaches the platform, so the hook has to run before super.
        InstanceStateSaver bundle = new InstanceStateSaver(outState);
        onSaveInstanceState(bundle);
        super.onSaveInstanceState(bundle.saved());
    }

    /**
     * Hook for subclasses; the default saves nothing.
     */
    protected void onSaveInstanceState(@NonNull InstanceStateSaver bundle) {}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Called after super, with no check of the request code, so every result also reaches
        // StorageHelper.
        StorageHelper.INSTANCE.handleResult(this, requestCode, resultCode, data);
    }

    @CallSuper
    @Override
    protected void onPause() {
        super.onPause();
        hideSoftInput();
    }

    @CallSuper
    @Override
    protected void onDestroy() {
        super.onDestroy();
        StorageHelper.INSTANCE.clear(this, false);
    }

    @Override
    protected final boolean isScalpelLayoutEnabled(Context context) {
        // Final, so subclasses cannot change it; when the preference is on, the floating demo menu
        // is shown as a side effect before true is returned.
        boolean isScalpelLayoutEnabled = PreferencesUtils.isScalpelLayoutEnabled(this);
        if(isScalpelLayoutEnabled) {
            DemoHoverMenuService.showFloatingMenu(this);
        }
        return isScalpelLayoutEnabled;
    }

    @Override
    protected int getStatusBarColor() {
        return ContextCompat.getColor(this, R.color.status_bar_bgcolor);
    }

    protected boolean isSplashActivity() {
        // True for SplashActivity and for any subclass of it.
        return SplashActivity.class.isAssignableFrom(getClass());
    }

    @Override
    public void startActivity(Intent intent) {
        // Once CrashHandler reports a crash, every startActivity call made through these
        // activities is dropped without notice.
        if(CrashHandler.hasCrashOccurred(this)) return;

        super.startActivity(intent);
    }

    protected boolean needShowUpdateTip() {
        // Defaults to true; a subclass overrides it to return false.
        return true;
    }

    /**
     * Subclasses receive the built AppComponent and an ExtrasParser here; any exception thrown
     * propagates to the caller.
     */
    public abstract void onAppComponentBuilt(AppComponent appComponent, ExtrasParser extrasParser) throws Exception;
}
