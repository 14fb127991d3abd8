/*
 * Drives the screen where a phone number is checked before it can take motion calls. It asks the
 * device manager for a verification code for the number held in the model, and it runs a 60-second
 * countdown that keeps new requests disabled. It then sends the typed code to register the number.
 * Both network calls run through RxJava on an io thread. Each one shows a progress dialog when it
 * is subscribed, then, back on the main thread, dismisses it and shows a result dialog or passes
 * the error to ExceptionUtils. The owning activity must call stopDownTimeTask when it is destroyed
 * so the countdown stops writing to the model.
 */
package com.melsatra.mynetvue4.ui.camera.service.motioncall.phonesettings;

import android.content.Context;
import android.view.View;

import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.packet.rest.local.device.motion.MotionCallVerificationStatus;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetMotionCallServiceResponse;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.base.BasePresenter;
import com.melsatra.mynetvue4.databinding.ActivityMotionPhoneInputRegisterBinding;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.utils.ExceptionUtils;
import com.melsatra.mynetvue4.utils.RxJavaUtils;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MotionPhoneRegiseterPresenter extends BasePresenter<Context, MotionPhoneRegisterModel, ActivityMotionPhoneInputRegisterBinding> {

    BaseActivity activity;
    private Logger LOG = LoggerFactory.getLogger(MotionPhoneRegiseterPresenter.class.getSimpleName());
    /**
     * Shared by requestCode and addPhone, so each new subscription replaces the dialog the other
     * call stored here.
     */
    private NVDialogFragment progressDialogFragment;
    private DeviceManager manager;
    private Disposable countDownTask;
    /**
     * Kept so the validation code can read the typed code directly, while the countdown goes
     * through getBinding().
     */
    private ActivityMotionPhoneInputRegisterBinding binding;
    /**
     * Countdown length in seconds; the take() below uses this value plus one, because interval
     * also emits at time zero.
     */
    private final int WAIT_DEVICE_UPADTE_SECOND = 60;
    /**
     * Not used here except to be handed on unchanged to MotionPhoneListActivity.
     */
    NVLocalWebGetMotionCallServiceResponse mServiceStatus;


    public MotionPhoneRegiseterPresenter(BaseActivity activity, MotionPhoneRegisterModel model,
                                         ActivityMotionPhoneInputRegisterBinding binding, DeviceManager manager,NVLocalWebGetMotionCallServiceResponse serviceStatus) {
        super(activity, model, binding);
        this.activity=activity;
        this.manager=manager;
        this.binding=binding;
        this.mServiceStatus=serviceStatus;
    }

    /**
     * Rejects a null, blank or too-short code and shows an error dialog. The blank test trims the
     * text but the length test does not, so "  12  " passes the length check yet fails as blank
     * only if all characters are spaces.
     */
    private boolean canRegister() {

        if (binding.phoneCode.getText() == null ||
                binding.phoneCode.getText().toString().trim().isEmpty()
                || binding.phoneCode.getText().toString().length()<6) {
            DialogUtils.showDialogFragment(activity,NVDialogFragment
                    .newInstance(activity,activity.getString(R.string.phone_code_error))
                    .setNeutralButton(R.string.dialog_got_it),"code info");

            return false;
        }

        return true;
    }

    public void onTitleRightClick(View view) {

        addPhone();

    }

    public void getCode(View view) {

        requestCode();

    }


    /**
     * Sends the country, prefix and number from the model with the device ID, and picks the
     * follow-up from the reported verification state.
     */
    private void requestCode() {
        // Started before the request is even subscribed, so requests stay disabled for the full
        // countdown whether the call succeeds or fails.
        startCountDownTaskView();
        // fromCallable runs the blocking call on the io thread, and any exception it throws goes
        // to the error consumer below instead of crashing.
        Observable.fromCallable(() -> {
              return manager
                        .getVerificationCode(this.model.mCountry.get(),this.model.mPhonePrefix.get(),this.model.mPhoneNumber.get(),this.model.getDeviceNode().deviceID);
              }

        ).subscribeOn(Schedulers.io())
         .doOnSubscribe(disposable -> {
             progressDialogFragment = NVDialogFragment.newProgressDialog(activity);
             DialogUtils.showDialogFragment(activity, progressDialogFragment,"get code");
         }).observeOn(AndroidSchedulers.mainThread()).subscribe(respone -> {
             DialogUtils.dismissDialog(activity, progressDialogFragment);
             // A number that is already verified needs no code, so the user goes straight to the
             // phone list.
             if (respone.getVerifyState() == MotionCallVerificationStatus.ALREADY_VERIFIED) {
                 MotionPhoneListActivity.start(activity,this.model.getDeviceNode(),mServiceStatus);
             } else {
                 // Otherwise the user is told a code was sent, with the phone number filled into
                 // the string's format placeholder.
                 DialogUtils.showDialogFragment(activity,
                         NVDialogFragment
                                 .newInstance(activity,String.format(getContext().getString(R.string.motion_call_phone_code_success_str),this.model.mPhoneNumber.get()))
                        .setNeutralButton(R.string.dialog_got_it));
             }
         }, e -> {
             DialogUtils.dismissDialog(activity, progressDialogFragment);
             ExceptionUtils.handleException(activity, e);
         });

    }

    /**
     * Validates the typed code first and makes no network call if it fails; on success the user
     * reaches the phone list only after tapping the dialog button.
     */
    private void addPhone() {

        if (canRegister() == false) {
            return;
        }

        // The callable returns true because fromCallable may not emit null; the value itself is
        // ignored and only marks success.
        Observable.fromCallable(() -> {
            // Long.parseLong throws on non-digit input, and that exception, like a failed request,
            // ends up in the error consumer.
            manager
                    .addMotionCallPhoneInfo(this.model.getDeviceNode().webEndpoint,
                                            this.model.getDeviceNode().deviceID,
                                            Long.parseLong(binding.phoneCode.getText().toString()),
                                            this.model.mCountry.get(),
                                            this.model.mPhonePrefix.get(),
                                            this.model.mPhoneNumber.get());

            return true;

        }).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable ->
                {
                    progressDialogFragment = NVDialogFragment.newProgressDialog(activity);
                    DialogUtils.showDialogFragment(activity, progressDialogFragment);
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            DialogUtils.dismissDialog(activity, progressDialogFragment);
            DialogUtils.showDialogFragment(activity,
                    NVDialogFragment.newInstance(activity,R.string.success_str)
                            .setPositiveBtn(R.string.dialog_got_it, new NVDialogFragment.PositiveButtonClickListener() {
                                @Override
                                public void onClick() {
                                    MotionPhoneListActivity.start(activity,model.getDeviceNode(),mServiceStatus);
                                }
                            }),"add scuesss");
        }, e -> {
            DialogUtils.dismissDialog(activity, progressDialogFragment);
            // Logs only the message before ExceptionUtils shows the error to the user.
            LOG.info("add phone number failed, {}", e.getMessage());
            ExceptionUtils.handleException(activity, e);
        });


    }

    private void startCountDownTaskView() {
        // interval emits 0, 1, 2, … starting at once and then every second; take(61) keeps values
        // 0 to 60, so the stream completes about 60 seconds later.
        countDownTask = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Shows the full 60 before the first tick arrives.
                    getBinding().getModel().mWaitTIme.set(String.format(getContext().getString(R.string.phone_code_tips_60), WAIT_DEVICE_UPADTE_SECOND+""));
                    // Requests stay disabled for the whole countdown. The error and completion
                    // paths below turn them back on.
                    getBinding().getModel().canRequest.set(false);
                }).take(WAIT_DEVICE_UPADTE_SECOND +1)
                .observeOn(Schedulers.computation())
                .subscribe(aLong -> {

                    // Counts down from 59 and never goes below zero. For example, aLong 0 shows
                    // 59, aLong 58 shows 1, and aLong 59 and 60 both show 0.
                    long tick = WAIT_DEVICE_UPADTE_SECOND-1 - aLong > 0 ? WAIT_DEVICE_UPADTE_SECOND-1 - aLong :0;
                    getBinding().getModel().mWaitTIme.set(String.format(getContext().getString(R.string.phone_code_tips_60),
                            Long.toString(tick)));
                    getBinding().getModel().canRequest.set(false);
                }, (e)->{
                    LOG.error("Count down task fail:{}"+e.getMessage());
                    // Disposes the countdown before re-enabling requests, so a failed timer cannot
                    // leave the button locked.
                    stopDownTimeTask();
                    getBinding().getModel().canRequest.set(true);
                }, () -> getBinding().getModel().canRequest.set(true));
    }

    /**
     * Does nothing when no countdown has been started yet.
     */
    public void stopDownTimeTask() {
        if (countDownTask != null) {
            RxJavaUtils.unsubscribe(countDownTask);
        }
    }

}
