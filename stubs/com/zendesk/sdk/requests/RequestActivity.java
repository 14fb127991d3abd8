/*
 * Stand-in for the Zendesk Support SDK 1.x "my tickets" screen (com.zendesk.sdk.requests, served by
 * no registry): hosts the ticket list and keeps the contact-form settings it was started with, in
 * the fields the app reads by type.
 */
package com.zendesk.sdk.requests;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.zendesk.sdk.feedback.ZendeskFeedbackConfiguration;

public class RequestActivity extends AppCompatActivity {
    private RequestListFragment requestListFragment;
    private ZendeskFeedbackConfiguration feedbackConfiguration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        feedbackConfiguration = (ZendeskFeedbackConfiguration) getIntent().getSerializableExtra("extra_contact_configuration");
        FrameLayout root = new FrameLayout(this);
        root.setId(View.generateViewId());
        setContentView(root);
        requestListFragment = new RequestListFragment();
        getSupportFragmentManager().beginTransaction().replace(root.getId(), requestListFragment).commitNow();
    }
}
