/*
 * Shows the password reset screen. It inflates the bound layout, creates a fresh model, and wires
 * it to a presenter that is given the injected account manager. The presenter captures
 * accountManager as it is when onCreate runs, so injection in onAppComponentBuilt must have
 * happened by then for a reset to reach the server.
 */
package com.melsatra.mynetvue4.ui.reset;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melsatra.client.api.AccountManager;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ResetBinding;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.di.component.AppComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;

import javax.inject.Inject;

public class ResetPwdActivity extends BaseActivity {
    @Inject AccountManager      accountManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ResetBinding binding = (ResetBinding) DataBindingUtil.setContentView(this, R.layout.activity_reset_pwd);
        ResetModel model = new ResetModel();
        binding.setModel(model);
        // The same model instance goes to both the binding and the presenter, so text typed into
        // the bound field is what onReset reads.
        binding.setPresenter(new ResetPresenter(this, model, binding, this.accountManager));
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ResetPwdActivity.class);
        context.startActivity(intent);
    }

    /**
     * Fills accountManager from the app component.
     */
    @Override
    public void onAppComponentBuilt(AppComponent component, ExtrasParser extrasParser) throws Exception {
        component.inject(this);
    }
}
