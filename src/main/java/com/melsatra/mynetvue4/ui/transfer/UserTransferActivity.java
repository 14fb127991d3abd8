/*
 * Shows a progress animation and a countdown while a background REST call, transferNewServer,
 * moves the current user, then finishes with a result code. The request only records its outcome
 * in isSuccessed, and the activity closes when the countdown stops. A request still pending at
 * that point is therefore reported as RESULT_ERROR. startUserTransferActivityForResult launches it
 * with request code 2, and the caller gets RESULT_OK (-1) or 3 back.
 */
package com.melsatra.mynetvue4.ui.transfer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.client.service.rest.NVRestFactory;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.di.base.BaseUserActivity;
import com.melsatra.mynetvue4.di.component.UserComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.ui.adddev.pojo.RegisterDeviceStatus;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.utils.ExceptionUtils;
import com.melsatra.mynetvue4.view.NumChangeTextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class UserTransferActivity extends BaseUserActivity {

    /**
     * Set on the main thread by the request callbacks and read once when the countdown stops.
     */
    private boolean                             isSuccessed     = false;
    private static final int                    REQUEST_OK      = 2;
    private static final int                    RESULT_ERROR    = 3;
    private GifImageView                        gif;
    private NumChangeTextView                   numTextView;
    private Disposable                          transferDisposable;

    @Override
    protected void onUserComponentBuilt(UserComponent userComponent, ExtrasParser intentExtra) throws Exception {
        userComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setContentViewWithoutBinding(this, R.layout.activity_transfor);
        // The request starts before the views are looked up; this is harmless because its
        // callbacks touch only isSuccessed, not any view.
        requestUserTranserfer();
        gif = (GifImageView) findViewById(R.id.connect_status_image);
        // Only REGISTERING is passed here, so the screen shows the looping GIF.
        gif.setImageDrawable(getStatusDrawable(UserTransferActivity.this, RegisterDeviceStatus.REGISTERING));

        numTextView = (NumChangeTextView) findViewById(R.id.num_change_tv);
        // Counts from 60 down to 0; onChangeStop below is the only place the activity finishes
        // itself.
        numTextView.startTextNumChange(60, 0, NumChangeTextView.MODE_DES);

        numTextView.setOnNumChangeListener(new NumChangeTextView.onNumChangeListener() {
            @Override
            public void onChanged(int value) {

            }

            @Override
            public void onChangeStart() {

            }

            @Override
            public void onChangeStop() {
                if(isSuccessed) {
                    setResult(RESULT_OK);
                } else {
                    setResult(RESULT_ERROR);
                }
                finish();
            }

        });
    }

    /**
     * FAILED and SUCCESS map to static images; any other status, REGISTERING included, gets an
     * animated GIF repeated 1000 times. If the GIF resource cannot be read, the IOException is
     * printed and null is returned, which leaves the image view empty.
     */
    public Drawable getStatusDrawable(Context context, RegisterDeviceStatus status) {
        Drawable drawable = null;
        if (status == RegisterDeviceStatus.FAILED) {
            drawable = ContextCompat.getDrawable(context, R.drawable.add_dev_connect_fail);
        } else if (status == RegisterDeviceStatus.SUCCESS) {
            drawable = ContextCompat.getDrawable(context, R.drawable.add_dev_connect_success);
        } else {
            try {
                drawable = new GifDrawable(context.getResources(), R.drawable.add_dev_connecting);
                ((GifDrawable) drawable).setLoopCount(1000);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return drawable;
    }

    public static void startUserTransferActivityForResult(Activity activity) {
        Intent intent = new Intent(activity, UserTransferActivity.class);
        // The caller's onActivityResult receives REQUEST_OK, 2, as the request code.
        activity.startActivityForResult(intent, REQUEST_OK);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown and releases the request subscription when the screen is
        // destroyed.
        numTextView.cancel();
        RxJavaUtils.unsubscribe(transferDisposable);
    }

    private void requestUserTranserfer() {
        final UserTransferActivity activity = UserTransferActivity.this;
        // The return value of transferNewServer is ignored; the empty string only marks success
        // for the main-thread callback.
        transferDisposable = Observable.fromCallable(() -> {
            NVRestFactory.getRestClient().transferNewServer();
            LOG.info("transfor user success!");
            return "";
        }).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {

        }).observeOn(AndroidSchedulers.mainThread()).subscribe(
                ret -> {
                    isSuccessed = true;
                },
                error -> {
                    isSuccessed = false;
                    ExceptionUtils.handleException(activity, error);
                }
        );
    }


}
