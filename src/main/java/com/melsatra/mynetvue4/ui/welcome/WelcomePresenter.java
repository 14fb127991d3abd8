/*
 * Handles the welcome layout's button clicks for both WelcomeActivity and WelcomeVideoActivity,
 * which create it and set it on the binding. The constructor sets up the shop text. onLogin and
 * onRegister choose between two login and two register screens by the GIF-support property, and
 * onBuy opens the shop URL in an outside viewer.
 */
package com.melsatra.mynetvue4.ui.welcome;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.WelcomeBinding;
import com.melsatra.mynetvue4.common.property.NVPropertyKey;
import com.melsatra.mynetvue4.common.property.NVPropertyManager;
import com.melsatra.mynetvue4.ui.login.LoginActivity;
import com.melsatra.mynetvue4.ui.login2.Login2Activity;
import com.melsatra.mynetvue4.ui.register.RegisterActivity;
import com.melsatra.mynetvue4.ui.register2.Register2Activity;
import com.melsatra.mynetvue4.utils.NVUtils;

public class WelcomePresenter {

    private Activity activity;
    private WelcomeBinding binding;

    public WelcomePresenter(Activity activity, WelcomeBinding binding) {
        this.activity = NVUtils.checkNotNull(activity);
        this.binding = NVUtils.checkNotNull(binding);

        // INVISIBLE rather than GONE, so the hidden shop line still takes up its space in the
        // layout.
        this.binding.textView2.setVisibility((Boolean)NVPropertyManager.get(NVPropertyKey.APP_CFG_GONE_SHOP_URL) ? View.INVISIBLE : View.VISIBLE);
        this.binding.textView2.setText(activity.getString(R.string.welcome_buy, activity.getString(R.string.app_name)));
    }

    public void onLogin(View view) {
        // The same GIF-support flag picks the "2" screens here and in onRegister, so login and
        // registration stay in the same family of screens.
        if ((Boolean)NVPropertyManager.get(NVPropertyKey.APP_CFG_WELCOME_GIF_SUPPORT)) {
            Login2Activity.start(activity);
        } else {
            LoginActivity.start(activity);
        }
    }

    public void onRegister(View view) {
        if ((Boolean)NVPropertyManager.get(NVPropertyKey.APP_CFG_WELCOME_GIF_SUPPORT)) {
            Register2Activity.start(activity);
        } else {
            RegisterActivity.start(activity);
        }
    }

    public void onBuy(View view) {
        // The shop address comes from a string resource and goes to whichever app handles
        // ACTION_VIEW for it.
        Uri webpage = Uri.parse(activity.getString(R.string.shop_url));
        Intent myIntent = new Intent(Intent.ACTION_VIEW, webpage);
        activity.startActivity(myIntent);
    }
}
