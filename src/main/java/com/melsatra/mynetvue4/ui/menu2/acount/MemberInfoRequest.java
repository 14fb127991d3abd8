/*
 * Fetches member info on an IO thread. If the response flags the account as using a common
 * password, it shows a tip dialog on the given activity. The activity is reached only through a
 * WeakReference, so the subscription holds no strong reference to it. If the activity has been
 * collected by the time the response arrives, nothing is shown. Errors are only logged with their
 * full stack trace.
 */
package com.melsatra.mynetvue4.ui.menu2.acount;

import com.google.common.base.Throwables;
import com.melsatra.client.api.AccountManager;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.slf4j.LoggerFactory;

import java.lang.ref.WeakReference;

public class MemberInfoRequest {

    public static void getMemberInfoAndShowTips(final BaseActivity activity, final  AccountManager accountManager) {
        final WeakReference<BaseActivity> activityRef = new WeakReference<>(activity);
        Observable.fromCallable(() -> accountManager.getMemberInfo(null))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    BaseActivity host = activityRef.get();
                    // The activity may have been collected while the request ran; in that case the
                    // result is dropped.
                    if (host == null) {
                        return;
                    }
                    if (response.isCommonPass) {
                        // The dialog cannot be closed by the back key or an outside touch, so the
                        // user must press the got-it button.
                        DialogUtils.showDialogFragment(host,
                                NVDialogFragment.newInstanceWithStyleAndLayout(host,
                                        R.string.change_password_tips)
                                        .setNeutralButton(R.string.dialog_got_it)
                                        .setCanceledOnBackPressed(false)
                                        .setCanceledOnTouchOutside(false), "pass tips");
                    }
                }, e -> {
                    // The logger is looked up by the class's simple name each time an error
                    // arrives.
                    LoggerFactory.getLogger(MemberInfoRequest.class.getSimpleName())
                            .error(Throwables.getStackTraceAsString(e));
                });
    }

}
