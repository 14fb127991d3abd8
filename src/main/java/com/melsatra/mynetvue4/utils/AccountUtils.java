package com.melsatra.mynetvue4.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.rest.local.request.UpdatePwdRequest;
import com.melsatra.client.utils.MD5Utils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.AppFeatures;
import com.melsatra.mynetvue4.pojo.UpdatePwdPair;

import io.reactivex.disposables.Disposable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The change-password job: the form's rules and the request that sends the new password.
 */
public class AccountUtils {
    private static final Logger LOG = LoggerFactory.getLogger("AccountUtils");

    public static boolean checkUpdatePwdPair(Activity activity, UpdatePwdPair pair) {
        return checkUpdatePwdPair(activity, pair, false);
    }

    /**
     * The old password is needed unless the user signed in with a temporary one; the new one must
     * match the password rule and its repetition. A failed rule is shown as a toast.
     */
    public static boolean checkUpdatePwdPair(Activity activity, UpdatePwdPair pair, boolean isTempPassword) {
        if ((!isTempPassword && TextUtils.isEmpty(pair.oldPwd)) || TextUtils.isEmpty(pair.newPwd)) {
            ToastUtils.shortToast(activity, R.string.no_password);
            return false;
        }
        if (!pair.newPwd.matches(AppFeatures.INSTANCE.getREGEX_USER_PASSWORD())) {
            ToastUtils.shortToast(activity, R.string.SignUp_Text_InvalidPasswordFormat);
            return false;
        }
        if (!pair.newPwd.equals(pair.confirmPwd)) {
            ToastUtils.shortToast(activity, R.string.SignUp_Text_PasswordNotMatch);
            return false;
        }
        return true;
    }

    public static Disposable sendUpdatePwdRequest(Activity activity, AccountManager accountManager, UpdatePwdPair pair, long userID) {
        return sendUpdatePwdRequest(activity, pair, userID, accountManager, false);
    }

    /**
     * Sends the hashes of the old and new passwords; after a temporary password the stored hash
     * stands for the old one. On success the screen closes; a failure is shown and the screen stays.
     */
    public static Disposable sendUpdatePwdRequest(Activity activity, UpdatePwdPair pair, long userID,
                                                  AccountManager accountManager, boolean isTempPassword) {
        final UpdatePwdRequest request = new UpdatePwdRequest();
        request.userID = userID;
        request.oldPass = isTempPassword && !TextUtils.isEmpty(pair.oldPwdHash) ? pair.oldPwdHash : MD5Utils.getMD5(pair.oldPwd);
        request.newPass = MD5Utils.getMD5(pair.newPwd);
        return RxJavaUtils.subscribeOnIO(() -> {
            accountManager.updatePassword(request);
            return true;
        }, done -> activity.finish(), e -> {
            LOG.warn("update password failed: {}", e.getMessage());
            ToastUtils.shortToast(activity, R.string.password_error);
        });
    }
}
