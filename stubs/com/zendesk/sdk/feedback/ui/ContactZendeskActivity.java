/*
 * Stand-in for the Zendesk Support SDK 1.x contact screen (com.zendesk.sdk.feedback.ui, served by
 * no registry): hosts the contact form under this class's simple name as its tag.
 */
package com.zendesk.sdk.feedback.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

public class ContactZendeskActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setId(View.generateViewId());
        setContentView(root);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(root.getId(), new ContactZendeskFragment(), ContactZendeskActivity.class.getSimpleName())
                    .commitNow();
        }
    }
}
