/*
 * Shows the registration screen. Injection supplies the AccountManager. onCreate then inflates the
 * layout through data binding, gives the binding a new model and the tips-hidden flag from the
 * property store, and attaches a presenter that holds the activity, the model, the binding and the
 * account manager.
 */
package com.melsatra.mynetvue4.ui.register;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melsatra.client.api.AccountManager;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.RegisterBinding;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.common.property.NVPropertyKey;
import com.melsatra.mynetvue4.common.property.NVPropertyManager;
import com.melsatra.mynetvue4.di.component.AppComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;

import javax.inject.Inject;

public class RegisterActivity extends BaseActivity {
    @Inject
    AccountManager accountManager;

    @Override
    public void onAppComponentBuilt(AppComponent appComponent, ExtrasParser extrasParser) throws Exception {
        // accountManager is filled in here, and onCreate hands it to the presenter, so the
        // presenter gets null unless this has already run.
        appComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RegisterBinding binder = DataBindingUtil.setContentView(this, R.layout.activity_register);
        RegisterModel model = new RegisterModel();
        binder.setModel(model);
        // The stored property is cast to Boolean; a value of any other type would throw
        // ClassCastException.
        binder.setIsGoneTips((Boolean) NVPropertyManager.get(NVPropertyKey.APP_CFG_WELCOME_LOGIN_TIPS_GONE));
        // Besides handling clicks, the presenter's constructor fills the hint text in the binding.
        RegisterPresenter presenter = new RegisterPresenter(RegisterActivity.this, model, binder, accountManager);
        binder.setPresenter(presenter);
    }

    public static void start(Context context) {
        // The intent carries no extras, so the screen always starts with an empty model.
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }
}
