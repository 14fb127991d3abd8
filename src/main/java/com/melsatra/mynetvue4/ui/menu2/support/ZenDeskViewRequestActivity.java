/*
 * Shows one Zendesk request conversation with the app's status bar color and locale. As in the
 * other support screens, the color is read before super.onCreate and applied once by the first
 * setContentView overload to run. The add icon in the options menu opens the contact form with
 * this screen's feedback configuration.
 */
package com.melsatra.mynetvue4.ui.menu2.support;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.melsatra.android.statusbar.deprecated.StatusBarCompat;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.utils.ZendeskUtils;
import com.zendesk.sdk.feedback.ZendeskFeedbackConfiguration;
import com.zendesk.sdk.requests.ViewRequestActivity;

public class ZenDeskViewRequestActivity extends ViewRequestActivity {

    private int statusBarColor;

    // 用于标识statusbar颜色.
    private boolean hasNotSetStatusBarColor = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read first so it is ready for any setContentView done by super.onCreate.
        statusBarColor = getStatusBarColor();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Pushes the new locale to ZendeskUtils after each configuration change.
        ZendeskUtils.INSTANCE.setLocale(this, newConfig.locale);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // 设置statusBar
        if (hasNotSetStatusBarColor) {
            configStatusBar(this, statusBarColor);
            // One-shot, so later setContentView calls skip the status bar.
            hasNotSetStatusBarColor = false;
        }
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // 设置statusBar
        if (hasNotSetStatusBarColor) {
            configStatusBar(this, statusBarColor);
            hasNotSetStatusBarColor = false;
        }
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        // 设置statusBar
        if (hasNotSetStatusBarColor) {
            configStatusBar(this, statusBarColor);
            hasNotSetStatusBarColor = false;
        }
    }

    protected int getStatusBarColor() {
        return ContextCompat.getColor(this, R.color.status_bar_bgcolor_login);
    }

    protected void configStatusBar(Activity activity, int color) {
        StatusBarCompat.setStatusBarColor(activity, color);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the add icon is taken over; every other item goes to the SDK handling below.
        if (item.getItemId() == R.id.activity_request_list_add_icon) {
            // The configuration comes from the SDK activity via ZendeskUtils, and
            // ZenDeskContactActivity.startActivity wraps it if needed before launching.
            ZenDeskContactActivity.startActivity(this, ZendeskUtils.getSuperClassFieldValue(this, ZendeskFeedbackConfiguration.class));
            return true;
        }
        return super.onOptionsItemSelected(item);

    }
}
