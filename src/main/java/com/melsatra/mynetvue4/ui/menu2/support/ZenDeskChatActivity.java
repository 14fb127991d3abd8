/*
 * Runs the Zopim chat screen with the app's status bar color and locale. The color is read in
 * onCreate before the superclass runs, and whichever setContentView overload is called first
 * applies it once. onConfigurationChanged passes the new locale to ZendeskUtils, and startActivity
 * builds the launch intent with the session config attached.
 */
package com.melsatra.mynetvue4.ui.menu2.support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.melsatra.android.statusbar.deprecated.StatusBarCompat;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.utils.ZendeskUtils;
import com.zopim.android.sdk.api.ZopimChat;
import com.zopim.android.sdk.prechat.ZopimChatActivity;

public class ZenDeskChatActivity extends ZopimChatActivity {

    /**
     * Color captured in onCreate and read by the first setContentView call.
     */
    private int statusBarColor;

    // 用于标识statusbar颜色.
    private boolean hasNotSetStatusBarColor = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the value is ready if the superclass sets its content view
        // there.
        statusBarColor = getStatusBarColor();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ZendeskUtils.INSTANCE.setLocale(this, newConfig.locale);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // 设置statusBar
        if (hasNotSetStatusBarColor) {
            configStatusBar(this, statusBarColor);
            // Cleared so later setContentView calls leave the status bar as it is.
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

    /**
     * Protected hooks, so a subclass can change the color or how it is applied.
     */
    protected int getStatusBarColor() {
        return ContextCompat.getColor(this, R.color.status_bar_bgcolor_login);
    }

    protected void configStatusBar(Activity activity, int color) {
        StatusBarCompat.setStatusBarColor(activity, color);
    }

    public static void startActivity(Context context, ZopimChat.SessionConfig zopimChatSessionConfig) {
        Intent intent = new Intent(context, ZenDeskChatActivity.class);
        // The session config is sent under the CHAT_CONFIG extra key.
        intent.putExtra("CHAT_CONFIG", zopimChatSessionConfig);
        context.startActivity(intent);
    }


}
