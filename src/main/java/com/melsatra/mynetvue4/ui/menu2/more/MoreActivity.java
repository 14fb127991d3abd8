/*
 * Shows the app's version screen. On create it writes "versionName(versionCode)" into the version
 * text view. When the UI debug preference is on, it loads the native libraries on an IO thread and
 * then, back on the main thread, appends the FFmpeg build time, FFmpeg version and library version
 * and rewrites the text. The back and user-terms click handlers close this screen or open the
 * terms screen, and start is how other activities open it.
 */
package com.melsatra.mynetvue4.ui.menu2.more;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.client.api.NvManagers;
import com.melsatra.client.utils.AndroidUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.di.component.AppComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.utils.PreferencesUtils;

import kotlin.Unit;

public class MoreActivity extends BaseActivity {

    @Override
    public void onAppComponentBuilt(AppComponent appComponent, ExtrasParser extrasParser) throws Exception {
        // Fills this activity's injected members; nothing is read from the extras here.
        appComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);

        updateWindowPaddingById(R.id.activity_root);
        View userTerms = findViewById(R.id.user_terms);
        // The terms entry is switched on here in code, so it is visible whatever the layout's
        // default visibility is.
        userTerms.setVisibility(View.VISIBLE);

        // The builder is final so both lambdas below can capture it. The debug path appends to the
        // same instance, so the first text stays as the prefix; for example, name "4.1" and code
        // 41 give "4.1(41)".
        final StringBuilder builder = new StringBuilder();
        builder.append(AndroidUtils.getAppVersionName(this)).append("(").append(AndroidUtils.getAppVersionCode(this)).append(")");
        setVersion(builder.toString());
        if(PreferencesUtils.isAppUIDebugEnabled(this)) {
            // Load the native libraries off the main thread, then show their build info
            RxJavaUtils.subscribeOnIO(() -> {
                // The libraries must be loaded before the FFmpeg getters run, which is why those
                // calls are nested inside this IO task.
                NvManagers.SERVICE.loadLibs();
                // setVersion touches a TextView, so the update is posted back to the main thread.
                RxJavaUtils.subscribeOnMain(() -> {
                    builder.append("\nso.build:").append(FFmpeg.getBuildTime())
                            .append("\nffmpeg:").append(FFmpeg.getFFmpegVersion())
                            .append("\nso:").append(FFmpeg.getVersion());
                    LOG.info("appVer:{}", builder);
                    setVersion(builder.toString());
                    // Both callbacks are Kotlin functions, so each returns Unit.INSTANCE.
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            });
        } else {
            // Without debug mode only the short version string is logged, and no libraries are
            // loaded.
            LOG.info("appVer:{}", builder);
        }
    }

    private void setVersion(String ver) {
        // The view is looked up on every call, so this works from both the first call and the
        // later main-thread callback.
        TextView textView = findViewById(R.id.app_version);
        textView.setText(ver);
    }

    public void onBackClick(View view) {
        finish();
    }

    public void onUserTermsClick(View view) {
        UserTermsActivity.start(this);
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MoreActivity.class));
    }
}
