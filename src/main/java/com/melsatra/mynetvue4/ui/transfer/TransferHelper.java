/*
 * Logs a user into the new server when needed and tells a listener how the account stands. Nothing
 * happens once the preferences mark the app as moved to the new server, or when the activity,
 * credential or stored password is null. A login request is sent only if the stored password looks
 * like plain text or the app has not logged in yet; otherwise the listener hears onTransferReady
 * straight away. Login runs on the io scheduler, and its outcome reaches the listener on the main
 * thread.
 */
package com.melsatra.mynetvue4.ui.transfer;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.client.packet.rest.local.request.LoginRequest;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.client.utils.MD5Utils;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.base.NVApplication;
import com.melsatra.mynetvue4.exception.ApiExceptionDescription;
import com.melsatra.mynetvue4.utils.NVUtils;
import com.melsatra.mynetvue4.utils.PreferencesUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TransferHelper {

    private static final Logger LOG = LoggerFactory.getLogger(TransferHelper.class);

    /**
     * Callbacks from transferOldUserCheck; the listener argument may be null, in which case the
     * login still runs but nobody is told.
     */
    public interface TransferToNewServerListener {
        void onTransferred();
        void onTransferReady();
        /**
         * isPwdOrAccountWrong is true only when the failure is an NVAPIException that
         * ApiExceptionDescription parses as USERNAME_OR_PASSWD_WRONG.
         */
        void onTransferFailed(boolean isPwdOrAccountWrong);
    }

    public static void transferOldUserCheck(
            final BaseActivity context, final AccountManager accountManager, final NVUserCredential userCredential, final TransferToNewServerListener transferListener){
        if(PreferencesUtils.isUpdatedToNewServer(context)){
            return;
        }
        if(context == null || userCredential == null){
            LOG.warn("failed: activity={}, credential={}", context, userCredential);
            return;
        }
        if(userCredential.getHashPassword() == null){
            LOG.warn("failed: passhash null !!!");
            return;
        }
        // Passwords shorter than an MD5 hex digest are still stored in plain form
        boolean isOldUidAndPass = userCredential.getHashPassword().trim().length() < 32;
        boolean isAlreadyLoggedIn = NVApplication.get(context).hasLoggedIn();

        LOG.info("using old pwd={}, login to new server={}", isOldUidAndPass, isAlreadyLoggedIn);
        // Cases: plain-text password means login; hashed but not logged in means login; hashed and
        // logged in means onTransferReady without a network call.
        if (isOldUidAndPass || !isAlreadyLoggedIn) {
            if (isOldUidAndPass){
                // The digest is written back into the caller's credential object, so later uses of
                // that object see the hashed value.
                userCredential.hashPassword(MD5Utils.getMD5(userCredential.getHashPassword()));
            }
            Observable.fromCallable(() -> accountManager.login(new LoginRequest(null, userCredential.getUserName(), NVUtils.getLocale(context), true).withPassword(userCredential.getHashPassword()))).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {

            }).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    loginResponse -> {
                        NVApplication.get(context).setLoggedIn(true);
                        if(transferListener != null){
                            // The login response's inNewServer flag chooses onTransferred;
                            // otherwise onTransferReady is called.
                            if(loginResponse.inNewServer){
                                transferListener.onTransferred();
                            }else{
                                transferListener.onTransferReady();
                            }
                        }
                    },
                    e -> {
                        if(transferListener != null){
                            boolean isUsrNameOrPwdWrong = false;
                            if(e != null && e instanceof NVAPIException){
                                final ApiExceptionDescription err = ApiExceptionDescription.parse((NVAPIException) e);
                                switch (err){
                                    case USERNAME_OR_PASSWD_WRONG:
                                        isUsrNameOrPwdWrong = true;
                                        break;
                                    default: break;
                                }
                            }
                            transferListener.onTransferFailed(isUsrNameOrPwdWrong);
                        }
                    }
            );
        } else {
            if(transferListener != null){
                transferListener.onTransferReady();
            }
        }

    }
}
