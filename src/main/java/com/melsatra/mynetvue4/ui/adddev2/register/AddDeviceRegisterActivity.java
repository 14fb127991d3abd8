/*
 * Screen that waits while a device connects and registers. AddDeviceRegisterPresenter is built
 * from the injected DeviceManager and info, and it reports back through onViewConnecting,
 * onViewRegistering, onViewSuccess and onViewFailed. Each of these writes the status, and some
 * also write tips, into mModel. Success and failure both wait DELAY on mDelayHandler before
 * leaving: success goes to the guide's next route or the name-select screen, and failure goes to
 * the register error screen with status and error text.
 */
package com.melsatra.mynetvue4.ui.adddev2.register;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melsatra.client.api.DeviceManager;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.di.component.DeviceBindingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.Router;
import com.melsatra.mynetvue4.ui.adddev2.base.BaseDeviceConnectActivity;
import com.melsatra.mynetvue4.ui.adddev2.base.BaseDeviceConnectModel;
import com.melsatra.mynetvue4.ui.adddev2.base.BaseDeviceConnectPresenter;
import com.melsatra.mynetvue4.ui.adddev2.devicename.AddDeviceNameSelectActivity;
import com.melsatra.mynetvue4.ui.adddev2.pojo.AddDeviceInfo;
import com.melsatra.mynetvue4.ui.adddev2.pojo.DeviceConnectStaus;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

@Route(path = "/addDevice/DeviceRegister")
public class AddDeviceRegisterActivity extends BaseDeviceConnectActivity {
    /**
     * Two seconds (2 * 1000 ms) between a result and leaving the screen, shared by the success and
     * failure paths.
     */
    private static final int DELAY = 2 * 1000;
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that constructs the
     * activity.
     */
    private DelayHandler mDelayHandler = new DelayHandler(this);
    /**
     * Set by component.inject in onDeviceBindingComponentBuilt and then passed to the presenter in
     * createPresenter.
     */
    @Inject DeviceManager deviceManager;

    @Override
    protected void onDeviceBindingComponentBuilt(DeviceBindingComponent component, ExtrasParser parser) throws Exception {
        component.inject(this);
    }

    @Override
    protected BaseDeviceConnectPresenter createPresenter(AddDeviceInfo info) {
        return new AddDeviceRegisterPresenter(this, deviceManager, info);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides both model buttons, so the screen only shows status and tips while connecting.
        mModel.needTopButton.set(false);
        mModel.needBottomButton.set(false);
    }

    @Override
    protected void onResume() {
        // Connects again on every resume, including a return to this screen; the cast expects the
        // presenter from createPresenter. After a success, the route that onPause dropped is
        // posted again instead, so the device is not registered twice.
        super.onResume();
        if (mModel.mStatus.get() == DeviceConnectStaus.SUCCESS) {
            postSuccessRoute();
            return;
        }
        ((AddDeviceRegisterPresenter)mPresenter).doConnect(info.serialNumber.get());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops any pending delayed route while paused; the next onResume posts the success route
        // again or starts a new connect.
        mDelayHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public String getLeftTitleString() {
        return info.getLastTitle();
    }

    @Override
    public String getTitleString() {
        // Inserts the guide step from info into the title format string. The same string is later
        // stored as the last title for the next screen.
        return getString(R.string.add_dev_v2_register_device_title, info.getRigisterDeviceGuideStep());
    }

    @Override
    public void onViewSuccess(String message) {
        // Status is set first, so that an onResume after this reposts the route instead of calling
        // doConnect again.
        mModel.mStatus.set(DeviceConnectStaus.SUCCESS);
        mPresenter.playMusic(R.raw.register_success);
        info.setLastTitleAndCount(getTitleString());
        postSuccessRoute();
    }

    /**
     * Posts a Runnable rather than a ROUTE_TO_NEXT message, so handleMessage's null and finishing
     * checks do not apply; the removal in onPause still cancels it. When info has no next router
     * path, it falls back to AddDeviceNameSelectActivity.
     */
    private void postSuccessRoute() {
        mDelayHandler.postDelayed(() -> {
            if(info.getRigisterDeviceGuideNextRouterPath() != null) {
                Router.with(info.getRigisterDeviceGuideNextRouterPath()).navigation();
            } else {
                AddDeviceNameSelectActivity.start();
            }
        }, DELAY);
    }

    @Override
    public void onViewFailed(DeviceConnectStaus staus, String obj) {
        // Stores the failure status now. handleMessage reads it back from mModel after DELAY, so
        // any status written in between is what the error screen receives.
        mModel.mStatus.set(staus);
        Message message = Message.obtain();
        message.what = DelayHandler.ROUTE_TO_NEXT;
        message.obj = obj;
        // The message carries the error text in obj, and handleMessage casts it to CharSequence
        // for the route extra.
        mDelayHandler.sendMessageDelayed(message, DELAY);
    }

    @Override
    public void onViewConnecting() {
        mModel.mStatus.set(DeviceConnectStaus.CONNECTING);
        // Tips change with each phase, while the status field drives the route choice in onResume
        // and handleMessage.
        mModel.mTips.set(getString(R.string.add_dev_v2_online_waiting));
    }

    @Override
    public void onViewRegistering() {
        mModel.mStatus.set(DeviceConnectStaus.DEVICE_REGISTERING);
        mModel.mTips.set(getString(R.string.add_dev_v2_register_waiting, getString(R.string.app_name)));
    }

    public static void start() {
        Router.with("/addDevice/DeviceRegister").navigation();
    }

    // Opens the error screen after a delay; holds the activity weakly to avoid leaking it.
    private static class DelayHandler extends Handler {
        private static final int ROUTE_TO_NEXT = 100;
        private final WeakReference<AddDeviceRegisterActivity> mActivity;
        DelayHandler(AddDeviceRegisterActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Drops the message when the activity has been collected or is finishing, so no sound
            // or route starts for a dead screen.
            if(mActivity.get() == null || mActivity.get().isFinishing())
                return;
            switch (msg.what) {
                case ROUTE_TO_NEXT:
                    // Plays the fail sound and stores the title before routing, the same order as
                    // the success path.
                    mActivity.get().mPresenter.playMusic(R.raw.register_fail);
                    mActivity.get().info.setLastTitleAndCount(mActivity.get().getTitleString());
                    BaseDeviceConnectModel model = mActivity.get().mModel;
                    // Sends the status enum's string form and the error text, which
                    // AddDeviceRegisterErrorActivity reads back as its status and error fields.
                    Router.with("/addDevice/register.error")
                            .withCharSequence("status", model.mStatus.get().toString())
                            .withCharSequence("error", (CharSequence) msg.obj)
                            .navigation();
                    break;
            }
        }
    }
}
