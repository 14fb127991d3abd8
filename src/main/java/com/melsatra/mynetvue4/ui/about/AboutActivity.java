/*
 * Shows the about screen with the app version name and code, a formatted about text, a fitted logo
 * and a contact link. A debug-service helper is created in onCreate and driven by the lifecycle:
 * it resumes loading in onResume, is released in onPause, receives activity results and counts
 * logo taps. The link opens an email composer when the configured string contains "@", a browser
 * otherwise, and does nothing when the string is blank.
 */
package com.melsatra.mynetvue4.ui.about;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.di.base.BaseMenuActivity;
import com.melsatra.mynetvue4.di.component.MenuComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.utils.NvUIDebugServiceHelper;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.client.utils.AndroidUtils;
import com.melsatra.mynetvue4.utils.PicassoUtils;

public class AboutActivity extends BaseMenuActivity {

    private TextView v_tv;
    private TextView v_about_tv;

    private NvUIDebugServiceHelper debugServiceHelper;

    /**
     * Injects this activity's members through the menu component that the base class passes in.
     */
    @Override
    protected void onMenuComponentBuilt(MenuComponent menuComponent, ExtrasParser extrasParser) throws Exception {
        menuComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setContentViewWithoutBinding(this, R.layout.activity_about);
        v_tv = (TextView) findViewById(R.id.v_tv);
        // Produces text such as " 4.2.1(421)": a leading space, then the version name, then the
        // version code in parentheses.
        v_tv.setText(" " + AndroidUtils.getAppVersionName(AboutActivity.this) + "("
                + AndroidUtils.getAppVersionCode(AboutActivity.this) + ")");
        v_about_tv = (TextView) findViewById(R.id.textView1);

        setAboutAppText();

        initImage();
        debugServiceHelper = new NvUIDebugServiceHelper(this);

    }

    /**
     * The about text resource takes the support text as its format argument; the lint suppression
     * covers that format call.
     */
    @SuppressLint("StringFormatInvalid")
    private void setAboutAppText() {
        String source = getString(R.string.about_app_text, getString(R.string.about_app_support_text));
        v_about_tv.setText(source);

    }

    @Override
    protected void onResume() {
        super.onResume();
        if(debugServiceHelper != null) debugServiceHelper.resumeLoading(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(debugServiceHelper != null) debugServiceHelper.release(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(debugServiceHelper != null) debugServiceHelper.checkPermissionResult(this, requestCode, resultCode);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    private void initImage() {

        ImageView v_logo = (ImageView ) findViewById(R.id.about_image_iv);
        // fit() sizes the image to the view's measured bounds, and centerCrop() fills those bounds
        // and crops the overflow.
        PicassoUtils.with(this).load(R.drawable.about_image).fit().centerCrop().into(v_logo);

    }

    /**
     * Closes this screen and returns to the previous one in the back stack.
     */
    public void onMoreClick(View view) {
        this.finish();
    }

    /**
     * Each tap is passed to the debug helper, which counts taps on the logo.
     */
    public void onLogoClick(View view) {
        if(debugServiceHelper != null) debugServiceHelper.count(view);
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AboutActivity.class));
    }

    public void urlClick(View view) {
        // A blank URL string disables the link. The string is read and trimmed again for each
        // check, so surrounding spaces never affect the choice.
        if(getString(R.string.about_url).trim().isEmpty()) {
            return;
        }
        // Any "@" in the trimmed string selects the mail intent; every other value is opened as a
        // web address.
        if(getString(R.string.about_url).trim().contains("@")) {
            IntentBuilder.mailTo(this, R.string.about_url);
        } else {
            IntentBuilder.browse(this, R.string.about_url);
        }
    }
}
