/*
 * Shows the users a device is shared with. onCreate binds the layout, builds a model holding the
 * current device node, and hands the model, binding, device manager and injected Amazon client
 * manager to the presenter. Title-bar back goes to onBackPressed, and the right-hand title click
 * is forwarded to the presenter. Callers open the screen with start, passing the device serial
 * number through the intent.
 */
package com.melsatra.mynetvue4.ui.share;

import androidx.databinding.DataBindingUtil;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.melsatra.client.amazon.AmazonClientManager;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.SharedUsersBinding;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity;
import com.melsatra.mynetvue4.di.component.MediaComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;

import javax.inject.Inject;

public class SharedUsersActivity extends BaseMediaActivity{

    private SharedUsersBinding      binding;
    @Inject
    AmazonClientManager             amazonClientManager;
    SharedUsersPresenter presenter;

    @Override
    protected void onMediaComponentBuilt(MediaComponent mediaComponent, ExtrasParser extrasParser) throws Exception {
        // Fills amazonClientManager and the base-class fields; the presenter built in onCreate
        // takes amazonClientManager as it is at that point.
        mediaComponent.inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding    = (SharedUsersBinding) DataBindingUtil.setContentView(this, R.layout.activity_shared_users);
        SharedUsersModel        model   = new SharedUsersModel();
        // deviceNode is read once here, so the model keeps whatever node the activity holds at
        // creation.
        model.setDeviceNode(this.deviceNode);
        this.presenter = new SharedUsersPresenter(this, model, this.binding, getDeviceManager(), this.amazonClientManager);
        this.binding.setModel(model);
        this.binding.setPresenter(this.presenter);
    }

    public void onTitleBackPressed(View view){
        onBackPressed();
    }

    public void onTitleRightClick(View view) {
        // The presenter is created in onCreate, so this click is only valid after the activity has
        // been created.
        this.presenter.onTitleRightClick(view);
    }

    /**
     * The serial number is put into the intent through IntentBuilder, and IntentBuilder also
     * starts the activity.
     */
    public static void start(Context context, String deviceSerialNum) {
        new IntentBuilder(context, SharedUsersActivity.class)
                .serialNum(deviceSerialNum)
                .start(context);
    }

}
