/*
 * Shows the Zendesk request list with the app's status bar color and locale, and takes over two
 * actions from the SDK screen. On each resume it installs its own item-click listener, so a tapped
 * request opens ZenDeskViewRequestActivity. The add icon in the options menu opens
 * ZenDeskContactActivity with this screen's feedback configuration.
 */
package com.melsatra.mynetvue4.ui.menu2.support;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.melsatra.android.statusbar.deprecated.StatusBarCompat;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.utils.ZendeskUtils;
import com.melsatra.mynetvue4.view.HookedListView;
import com.zendesk.sdk.feedback.ZendeskFeedbackConfiguration;
import com.zendesk.sdk.model.request.Request;
import com.zendesk.sdk.requests.RequestActivity;
import com.zendesk.sdk.requests.RequestListFragment;
import com.zendesk.sdk.util.NetworkUtils;
import com.zendesk.util.StringUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ZenDeskRequestActivity extends RequestActivity {

    private static final Logger LOG = LoggerFactory.getLogger(ZenDeskRequestActivity.class.getSimpleName());

    private int statusBarColor;

    // 用于标识statusbar颜色.
    private boolean hasNotSetStatusBarColor = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the first setContentView, wherever it happens, can apply
        // it.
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
            // Cleared so the color is applied on the first setContentView only.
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
    protected void onResume() {
        super.onResume();

        // Fetches the list fragment held by the SDK activity through ZendeskUtils and casts its
        // list to HookedListView; the cast throws if the list is any other view type.
        final HookedListView listView = (HookedListView) ZendeskUtils.getSuperClassFieldValue(
                this, RequestListFragment.class).getListView();
        // Runs on every resume, so the listener is installed again each time the screen returns.
        listView.setHookedOnItemClickListener((parent, view, position, id) -> {
            // Check if we still have connectivity
            if (!NetworkUtils.isConnected(this)) {
                // Taps while offline are logged and dropped, and nothing opens.
                LOG.warn("Ignoring conversation selection because there is no network connection ");
                return;
            }

            // Get the request
            final Request request = (Request) listView.getAdapter().getItem(position);

            // Start view conversation activity
            final Intent intent = new Intent(this, ZenDeskViewRequestActivity.class);
            // The request id is always sent. The subject is sent only when it is non-empty, so a
            // blank subject adds no extra.
            intent.putExtra("requestId", request.getId());
            if (StringUtils.hasLength(request.getSubject())) {
                intent.putExtra("subject", request.getSubject());
            }
            startActivity(intent);
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 添加图标
        if (item.getItemId() == R.id.activity_request_list_add_icon) {
            // The feedback configuration is pulled from the SDK activity through ZendeskUtils and
            // handed on to the contact form. Returning true marks the click as handled.
            ZendeskUtils.startActivity(this, ZenDeskContactActivity.class, ZendeskUtils.getSuperClassFieldValue(this, ZendeskFeedbackConfiguration.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
