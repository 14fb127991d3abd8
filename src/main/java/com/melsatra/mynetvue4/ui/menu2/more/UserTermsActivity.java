/*
 * Shows the agreement page from NVAppConfig in a web view, under a title bar whose left text comes
 * from the launching intent. start puts the "more" drawer string into the intent as its title.
 * onAppComponentBuilt reads that title back into leftTitle, and onCreate then places it on the
 * title bar. If onAppComponentBuilt has not run by then, leftTitle is still null.
 */
package com.melsatra.mynetvue4.ui.menu2.more;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.melsatra.client.application.NVAppConfig;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.di.component.AppComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.view.NVTitleBar;
import com.renviza.jsbridge.AppCompatWebView;

public class UserTermsActivity extends BaseActivity {

    /**
     * Set from the intent extras in onAppComponentBuilt and read once in onCreate.
     */
    private String leftTitle;

    @Override
    public void onAppComponentBuilt(AppComponent appComponent, ExtrasParser extrasParser) throws Exception {
        appComponent.inject(this);
        leftTitle = extrasParser.title();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires window features to be requested before content is set, so this comes
        // first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        ActivityUtils.contentView(this, R.layout.activity_useritem);

        updateWindowPaddingById(R.id.activity_root);
        NVTitleBar titleBar = (NVTitleBar) findViewById(R.id.title_bar);
        titleBar.setLeftTitleText(leftTitle);
        AppCompatWebView webView = findViewById(R.id.webwiew);
        String url = NVAppConfig.getLegacyAgreementUrl();
        // Logs the URL before loading, which helps trace which agreement page a build opens.
        LOG.info("url: {}", url);
        webView.loadUrl(url);
        // Scrollbars are enabled after loadUrl; they are view flags and do not depend on the page
        // having loaded.
        webView.setHorizontalScrollBarEnabled(true);
        webView.setVerticalScrollBarEnabled(true);
    }

    public void onBackClick(View view) {
        finish();
    }

    public static void start(Activity activity) {
        new IntentBuilder(activity, UserTermsActivity.class)
                .title(activity.getString(R.string.Drawer_Text_More))
                .start(activity);
    }
}
