package com.melsatra.mynetvue4.ui.login;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.melsatra.client.api.NvManagers;
import com.melsatra.mynetvue4.LoginBinding;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.common.property.NVPropertyKey;
import com.melsatra.mynetvue4.common.property.NVPropertyManager;
import com.melsatra.mynetvue4.di.component.AppComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;

import org.slf4j.LoggerFactory;

/**
 * Login screen of the first sign-in flow. It wires a fresh LoginModel, the binding and a
 * LoginPresenter together.
 */
public class LoginActivity extends BaseActivity {

    @Override
    public void onAppComponentBuilt(AppComponent appComponent, ExtrasParser extrasParser) throws Exception {
        // Nothing to inject: the presenter logs in through the shared account manager.
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginBinding binder = DataBindingUtil.setContentView(this, R.layout.activity_login);
        LoginModel model = new LoginModel();
        binder.setModel(model);
        // The property value is cast to Boolean, so it must be stored as a Boolean.
        binder.setIsGoneTips((Boolean) NVPropertyManager.get(NVPropertyKey.APP_CFG_WELCOME_LOGIN_TIPS_GONE));
        binder.setPresenter(new LoginPresenter(this, model, NvManagers.SERVICE.account()));
    }

    public static void start(Context context) {
        LoggerFactory.getLogger(LoginActivity.class.getSimpleName()).info("start LoginActivity");
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * Opens the login screen as the only activity in a fresh task, so back leaves the app.
     */
    public static void clearTaskAndStart(Context context) {
        LoggerFactory.getLogger(LoginActivity.class.getSimpleName()).info("start LoginActivity clear task");
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
