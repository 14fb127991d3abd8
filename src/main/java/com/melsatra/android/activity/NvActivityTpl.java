/*
 * Base activity that wraps each lifecycle callback with optional logging, which stays off unless a
 * subclass overrides logLifecycleMethods. It tracks whether the activity is resumed and whether
 * state was saved since the last start or resume. It also offers a helper that hides the soft
 * keyboard. On API 26, for translucent or floating windows, onCreate uses reflection to reset the
 * requested orientation before the superclass runs.
 */
package com.melsatra.android.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.melsatra.android.utils.ContextUtils;
import com.melsatra.client.utils.Throwables;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class NvActivityTpl extends NvActivityBuildTpl {
    /**
     * This flag is volatile so that isActivityResumed sees the latest value from any thread. It
     * becomes true after super.onResume and false after super.onPause.
     */
    private volatile boolean isResumed = false;
    /**
     * True from onSaveInstanceState until the next onStart or onResume; hasSavedInstance reports
     * it.
     */
    private boolean instanceSaved = false;

    public NvActivityTpl() {
        super();
    }

    @Override
    protected void attachBaseContext(Context base) {
        if(logLifecycleMethods()) {
            LOG.info("@BaseActivity");
        }
        super.attachBaseContext(base);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if(logLifecycleMethods()) {
            LOG.info("@BaseActivity");
        }
        // Runs before super.onCreate, so the orientation in mActivityInfo is already cleared when
        // the superclass call runs.
        makeFullScreenCompact();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        if(logLifecycleMethods()) {
            LOG.info("@BaseActivity");
        }
        super.onNewIntent(intent);
    }

    @Override
    protected void onRestart() {
        if(logLifecycleMethods()) {
            LOG.info("@BaseActivity");
        }
        super.onRestart();
    }

    @Override
    protected void onStart() {
        if(logLifecycleMethods()) {
            LOG.info("@BaseActivity");
        }
        super.onStart();
        // A new start makes the earlier saved state stale, so the flag resets here.
        this.instanceSaved = false;
    }

    @Override
    protected void onResume() {
        if(logLifecycleMethods()) {
            LOG.info("@BaseActivity");
        }
        super.onResume();
        this.isResumed = true;
        this.instanceSaved = false;
    }

    @Override
    public void onAttachedToWindow() {
        if(logLifecycleMethods()) {
            LOG.info("@BaseActivity");
        }
        super.onAttachedToWindow();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if(logLifecycleMethods()) {
            LOG.info("@BaseActivity");
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        if(logLifecycleMethods()) {
            LOG.info("@BaseActivity");
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(logLifecycleMethods()) {
            LOG.info("@BaseActivity");
        }
        super.onActivityResult( requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        if(logLifecycleMethods()) {
            LOG.info("@BaseActivity");
        }
        super.onPause();
        // The flag is cleared after super.onPause, so isActivityResumed still returns true during
        // that call.
        this.isResumed = false;
    }

    @Override
    protected void onStop() {
        if(logLifecycleMethods()) {
            LOG.info("@BaseActivity");
        }
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (logLifecycleMethods()) {
            LOG.info("@BaseActivity");
        }
        super.onSaveInstanceState(outState);
        // The flag is set only after the superclass has written its state into outState.
        this.instanceSaved = true;
    }

    public boolean hasSavedInstance() {
        return instanceSaved;
    }

    public boolean isActivityResumed() {
        return this.isResumed;
    }

    @Override
    public void onDetachedFromWindow() {
        if(logLifecycleMethods()) {
            LOG.info("@BaseActivity");
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDestroy() {
        if(logLifecycleMethods()) {
            LOG.info("@BaseActivity");
        }
        // Exceptions from super.onDestroy are swallowed. They are logged only when lifecycle
        // logging is on.
        try {
            super.onDestroy();
        } catch (Exception e) {
            if(logLifecycleMethods()) {
                LOG.error(Throwables.getStackTraceAsString(e));
            }
        }
    }

    @Override
    public void onTrimMemory(int level) {
        if(logLifecycleMethods()) {
            LOG.info("@BaseActivity: lvl={}", level);
        }
        super.onTrimMemory(level);
    }

    public void hideSoftInput() {
        try {
            View view = this.getWindow().peekDecorView();
            // Without a decor view there is no window token to hide the input from, so the method
            // returns quietly.
            if (view == null) {
                return;
            }

            // Any failure here, including a null service, is caught and logged rather than thrown.
            InputMethodManager imm = (InputMethodManager) ContextUtils.getSystemService(this, Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
    }

    private void makeFullScreenCompact() {
        // The fix applies only on API 26 and only to translucent or floating windows. Other
        // versions and opaque windows skip the reflection entirely.
        if (android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            boolean result = fixOrientation();
            LOG.info("onCreate fixOrientation when Oreo, result:{}", result);
        }
    }

    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            // Reads the hidden Window styleable array by reflection so that the theme's window
            // attributes can be obtained.
            int [] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable")
                    .getField("Window")
                    .get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            try {
                Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
                m.setAccessible(true);
                // The hidden method is static, so it is invoked with a null receiver. Any
                // reflection failure leaves the result false.
                isTranslucentOrFloating = (boolean)m.invoke(null, ta);
                m.setAccessible(false);
            } finally {
                // The TypedArray is recycled even if the invocation throws.
                ta.recycle();
            }
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
        return isTranslucentOrFloating;
    }

    private boolean fixOrientation() {
        try {
            // Overwrites the private mActivityInfo's requested orientation with
            // SCREEN_ORIENTATION_UNSPECIFIED. If the field is missing or inaccessible, the failure
            // is logged and the method returns false.
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo)field.get(this);
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
            return false;
        }
    }

    protected boolean logLifecycleMethods() {
        // Off by default. A subclass returns true to turn on every @BaseActivity log line and the
        // onDestroy error log.
        return false;
    }
}
