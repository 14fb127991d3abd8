package com.ai.addxbase.zendesk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ai.addx.model.ZenDeskConfig;
import com.ai.addxbind.devicebind.zendesk.Question;

/**
 * The SDK's help centre and support chat. The support service's own SDK is not part of this build:
 * help articles open in the browser from the configured help host, and a chat request opens the
 * feedback page with the question.
 */
public class ZendeskManager {

    /**
     * Help article ids.
     */
    public interface Article {
        long CAN_NOT_FIND_QR = 360058327333L;
        long CAN_NOT_FIND_OWNER_QR = 360058327333L;
        long CONNECT_WIFI_DETAIL = 4409754919577L;
        long RINGTONE_SETTING = 4409754919577L;
        long ALEXA_SWITCH_ENCODE = 4409754919577L;
    }

    private static final ZendeskManager INSTANCE = new ZendeskManager();
    private ZenDeskConfig mConfig;

    public static ZendeskManager getInstance() {
        return INSTANCE;
    }

    public void initZendeskSdk(ZenDeskConfig config) {
        mConfig = config;
    }

    public boolean isInitialized() {
        return mConfig != null;
    }

    /**
     * Opens a help article; does nothing before initZendeskSdk gave the help host.
     */
    public void showArticles(Context context, long articleId) {
        if (mConfig == null || TextUtils.isEmpty(mConfig.getUrl())) {
            return;
        }
        String base = mConfig.getUrl().endsWith("/") ? mConfig.getUrl() : mConfig.getUrl() + "/";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(base + "hc/articles/" + articleId));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Asks for help with a question from a page: opens the feedback page with it.
     */
    public void startChatPage(Context context, String page, Question question) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.ai.addxbase.zendesk.FeedbackActivity");
        intent.putExtra("SELECTTION_QUESTION", question);
        intent.putExtra("FROM", page);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
