/*
 * Stand-in for the Zendesk Support SDK 1.x contact form (com.zendesk.sdk.feedback.ui, served by no
 * registry). There is no Zendesk service to send a ticket to, so it only says so; it keeps the
 * attachment helper in the private field the app reads by reflection.
 */
package com.zendesk.sdk.feedback.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zendesk.sdk.attachment.ImageUploadHelper;

public class ContactZendeskFragment extends Fragment {
    private final ImageUploadHelper imageUploadService = new ImageUploadHelper();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(inflater.getContext());
        text.setText("Contacting support is not available.");
        return text;
    }
}
