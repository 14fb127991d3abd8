/*
 * Hosts the account screen by inflating the data-bound activity_acount layout and binding it to an
 * AccountPresenter built from three injected objects. onCreate passes keyManager, credential and
 * accountManager to that presenter, so onMenuComponentBuilt's injection must have set them before
 * it runs. Static helpers let other screens open this one and clear notifications.
 */
package com.melsatra.mynetvue4.ui.menu.acount;

import android.databinding.DataBindingUtil;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.mynetvue4.AccountBinding;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.di.base.BaseMenuActivity;
import com.melsatra.mynetvue4.di.component.MenuComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.utils.NotificationUtils;

import javax.inject.Inject;

public class AccountActivity extends BaseMenuActivity {
    /**
     * Set once in onCreate and not replaced afterwards.
     */
    AccountBinding mBinging;

    @Inject
    NVKeyManager keyManager;
    @Inject
    AccountManager accountManager;
    @Inject
    NVUserCredential credential;
    AccountPresenter presenter;

    @Override
    protected void onMenuComponentBuilt(MenuComponent component, ExtrasParser parser) throws Exception {
        component.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinging = (AccountBinding) DataBindingUtil.setContentView(this, R.layout.activity_acount);
        // The presenter sends keyManager and credential through NVUtils.checkNotNull, so both must
        // be set by this point.
        presenter = new AccountPresenter(this, keyManager, credential, accountManager);
        mBinging.setPresenter(presenter);
    }

    /**
     * Closes the screen and touches no other state.
     */
    public void onMoreClick(View view) {
        finish();
    }

    /**
     * Clears every notification only when the launching intent has a true "clear" extra; a missing
     * extra reads as false, so nothing is cleared.
     */
    public static void clearNotification(Activity activity){
        if(activity.getIntent().getBooleanExtra("clear", false)){
            NotificationUtils.clearAllNotification(activity);
        }
    }

    /**
     * Builds an explicit intent with no extras, so a screen opened this way carries no "clear"
     * flag.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AccountActivity.class));
    }
}
