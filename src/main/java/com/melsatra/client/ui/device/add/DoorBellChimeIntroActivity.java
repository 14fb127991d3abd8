/*
 * Shows a static doorbell-chime introduction screen whose only wiring is a back button routed
 * through onBackPressedSupport, with a white status bar.
 */
package com.melsatra.client.ui.device.add;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.melsatra.android.view.ClickDelegate;

public class DoorBellChimeIntroActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doorbell_chime_intro);
        // The back action is placed in ClickDelegate's performClick hook.
        this.findViewById(R.id.title_back).setOnClickListener(new ClickDelegate() {
            @Override
            protected void performClick(View v) {
                DoorBellChimeIntroActivity.this.onBackPressedSupport();
            }
        });
    }

    @Override
    protected int getStatusBarColor() {
        return ContextCompat.getColor(this, com.melsatra.android.view.R.color.NV_14_White);
    }
}
