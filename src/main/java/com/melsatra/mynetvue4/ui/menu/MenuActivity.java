/*
 * Hosts the menu screen: injected dependencies go to a MenuPresenter built in onCreate, and that
 * presenter is set on the layout binding. Lifecycle callbacks are forwarded to the presenter.
 * onActivityResult delivers picture-picker results, onRestart redraws the local profile picture,
 * onResume refreshes the name and badge, and onDestroy stops background work and unbinds the
 * presenter.
 */
package com.melsatra.mynetvue4.ui.menu;

import android.databinding.DataBindingUtil;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.melsatra.client.amazon.AmazonClientManager;
import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.mynetvue4.MenuBinding;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.di.base.BaseMenuActivity;
import com.melsatra.mynetvue4.di.component.MenuComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;

import javax.inject.Inject;

public class MenuActivity extends BaseMenuActivity {

    private MenuPresenter presenter;

    private MenuBinding mBinging;

    @Inject
    NVUserCredential credential;

    @Inject
    AmazonClientManager amazonClientManager;

    @Inject
    AccountManager accountManager;

    @Override
    protected void onMenuComponentBuilt(MenuComponent menuComponent, ExtrasParser intentParser) throws Exception {
        // Fills the @Inject fields below; they must be set before onCreate builds the presenter,
        // which passes credential through NVUtils.checkNotNull.
        menuComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinging = DataBindingUtil.setContentView(this, R.layout.activity_menu);

        MenuModel model = new MenuModel(this);

        presenter = new MenuPresenter(this, model, mBinging, credential, amazonClientManager, accountManager);

        mBinging.setPresenter(presenter);
    }

    @Override
    protected int getStatusBarColor() {
        return ContextCompat.getColor(this, R.color.white);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The presenter sees the result first, so an upload may already be queued before the base
        // class handles the same result.
        presenter.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        presenter.setDefaultHead();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.updateNikeName();
    }

    @Override
    protected void onDestroy() {
        presenter.cancelTask();
        // Clearing the binding variable drops the binding's reference to the presenter, which in
        // turn holds this activity.
        mBinging.setPresenter(null);
        super.onDestroy();
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MenuActivity.class);
        activity.startActivity(intent);
    }
}
