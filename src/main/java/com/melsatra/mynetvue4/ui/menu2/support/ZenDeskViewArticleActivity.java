/*
 * Shows a single help-center article with the app's status bar color and locale. The status bar
 * color is read in onCreate before the superclass runs and applied by the first setContentView
 * call. Four startActivity overloads build the launch intent. An Article goes under the article
 * extra and a SimpleArticle under article_simple, each with the contact-button,
 * feedback-configuration and voting extras alongside.
 */
package com.melsatra.mynetvue4.ui.menu2.support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.melsatra.android.statusbar.deprecated.StatusBarCompat;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.utils.ZendeskUtils;
import com.zendesk.sdk.feedback.ZendeskFeedbackConfiguration;
import com.zendesk.sdk.model.helpcenter.Article;
import com.zendesk.sdk.model.helpcenter.SimpleArticle;
import com.zendesk.sdk.support.ViewArticleActivity;

public class ZenDeskViewArticleActivity extends ViewArticleActivity {

    private int statusBarColor;

    // 用于标识statusbar颜色.
    private boolean hasNotSetStatusBarColor = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so it is set if the superclass calls setContentView there.
        statusBarColor = getStatusBarColor();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies the new configuration's locale through ZendeskUtils so the screen follows a
        // language change.
        ZendeskUtils.INSTANCE.setLocale(this, newConfig.locale);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // 设置statusBar
        if (hasNotSetStatusBarColor) {
            configStatusBar(this, statusBarColor);
            // The flag drops so later setContentView calls leave the status bar alone.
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
     * Protected so a subclass can pick another color or apply it differently.
     */
    protected int getStatusBarColor() {
        return ContextCompat.getColor(this, R.color.status_bar_bgcolor_login);
    }

    protected void configStatusBar(Activity activity, int color) {
        StatusBarCompat.setStatusBarColor(activity, color);
    }

    /**
     * Full form for an Article. feedbackConfig may be null, and is then put into the intent as a
     * null extra.
     */
    public static void startActivity(final Context context, final Article article, boolean contactUsButtonVisible, @Nullable final ZendeskFeedbackConfiguration feedbackConfig, boolean articleVoteEnabled) {
        final Intent intent = new Intent(context,  ZenDeskViewArticleActivity.class);
        intent.putExtra("article", article);
        intent.putExtra("extra_contact_us_button_visibility", contactUsButtonVisible);
        intent.putExtra("extra_feedback_configuration", feedbackConfig);
        intent.putExtra("article_voting_enabled", articleVoteEnabled);
        context.startActivity(intent);
    }

    public static void startActivity(final Context context, final Article article) {
        // Defaults: contact-us button shown, no feedback configuration, voting on.
        startActivity(context, article, true, null, true);
    }

    /**
     * Same as the Article form except the key: a SimpleArticle goes under article_simple instead
     * of article.
     */
    public static void startActivity(final Context context, final SimpleArticle article, boolean contactUsButtonVisible, @Nullable  final ZendeskFeedbackConfiguration feedbackConfig, boolean articleVoteEnabled) {
        final Intent intent = new Intent(context, ZenDeskViewArticleActivity.class);
        intent.putExtra("article_simple", article);
        intent.putExtra("extra_contact_us_button_visibility", contactUsButtonVisible);
        intent.putExtra("extra_feedback_configuration", feedbackConfig);
        intent.putExtra("article_voting_enabled", articleVoteEnabled);
        context.startActivity(intent);
    }

    public static void startActivity(final Context context, final SimpleArticle article) {
        // Same defaults as the short Article form: button visible, null configuration, voting
        // enabled.
        startActivity(context, article, true, null, true);
    }
}
