/*
 * Stand-in for the Zopim chat screen (com.zopim.android.sdk.prechat, served by no registry). There
 * is no chat service here, so it only says so.
 */
package com.zopim.android.sdk.prechat;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class ZopimChatActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Chat is not available.");
        setContentView(text);
    }
}
