/*
 * Shows a support menu from a fixed layout and routes its three clicks: the FAQ page by router
 * path, the feedback screen, or closing itself.
 */
package com.melsatra.mynetvue4.ui.menu2.support;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melsatra.android.router.Router;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.di.component.AppComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.utils.ActivityUtils;

@Deprecated
public class SupportNoZendeskActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, SupportNoZendeskActivity.class));
    }

    @Override
    public void onAppComponentBuilt(AppComponent appComponent, ExtrasParser parser) throws Exception {
        appComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set without data binding, so the views connect only through the onClick
        // handlers below.
        ActivityUtils.setContentViewWithoutBinding(this, R.layout.activity_support_no_zendesk);
    }

    /**
     * faqClick, feedClick and onBackClick are public, take a View and return void, which is the
     * signature android:onClick handlers in a layout require.
     */
    public void faqClick(View view) {
        Router.with("/menu/faq_without_zendesk").navigation();
    }

    public void feedClick(View view) {
        FeedBackActivity.start(this);
    }

    public void onBackClick(View view) {
        this.finish();
    }
}
