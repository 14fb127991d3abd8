/*
 * Stand-in for the Zendesk Support SDK 1.x ticket screen (com.zendesk.sdk.requests, served by no
 * registry). There is no Zendesk service to load the conversation from, so it shows the ticket's
 * subject only, and keeps the contact-form settings in the field the app reads by type.
 */
package com.zendesk.sdk.requests;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zendesk.sdk.feedback.ZendeskFeedbackConfiguration;

public class ViewRequestActivity extends AppCompatActivity {
    private ZendeskFeedbackConfiguration feedbackConfiguration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        feedbackConfiguration = (ZendeskFeedbackConfiguration) getIntent().getSerializableExtra("extra_contact_configuration");
        TextView subject = new TextView(this);
        subject.setText(getIntent().getStringExtra("subject"));
        setContentView(subject);
    }
}
