package com.melsatra.mynetvue4.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.client.packet.rest.local.request.UpdatePwdRequest;
import com.melsatra.client.utils.MD5Utils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.AppFeatures;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.databinding.ViewChangePassBinding;
import com.melsatra.mynetvue4.pojo.UpdatePwdPair;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;

import io.reactivex.disposables.Disposable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The change-password job: the form's rules, the request that sends the new password and the
 * account screen's change-password dialog.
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
        final UpdatePwdRequest request = newUpdatePwdRequest(pair, userID, isTempPassword);
        return RxJavaUtils.subscribeOnIO(() -> {
            accountManager.updatePassword(request);
            return true;
        }, done -> activity.finish(), e -> {
            LOG.warn("update password failed: {}", e.getMessage());
            ToastUtils.shortToast(activity, R.string.password_error);
        });
    }

    private static UpdatePwdRequest newUpdatePwdRequest(UpdatePwdPair pair, long userID, boolean isTempPassword) {
        final UpdatePwdRequest request = new UpdatePwdRequest();
        request.userID = userID;
        request.oldPass = isTempPassword && !TextUtils.isEmpty(pair.oldPwdHash) ? pair.oldPwdHash : MD5Utils.getMD5(pair.oldPwd);
        request.newPass = MD5Utils.getMD5(pair.newPwd);
        return request;
    }

    /**
     * The change-password dialog of the account screen. With a temporary password the old-password
     * panel is hidden and the stored hash stands for it. The dialog stays open until the server
     * took the new password; a failure is shown and the fields stay for another try.
     */
    public static NVDialogFragment createUpdatePwdDialog(BaseActivity activity, NVUserCredential credential,
                                                         AccountManager accountManager, boolean isTempPassword) {
        final ViewChangePassBinding binding = ViewChangePassBinding.inflate(LayoutInflater.from(activity));
        binding.oldPwdPanel.setVisibility(isTempPassword ? View.GONE : View.VISIBLE);
        binding.changePb.setVisibility(View.GONE);
        final NVDialogFragment dialog = NVDialogFragment.newInstance(activity).setContentView(binding.getRoot());
        return dialog.setPositiveBtn(R.string.form_confirm, R.color.nvGreen, () -> {
            UpdatePwdPair pair = new UpdatePwdPair(binding.oldPwd.getText().toString(), credential.getHashPassword(),
                    binding.newPwd.getText().toString(), binding.repeatNewPwd.getText().toString());
            if (!checkUpdatePwdPair(activity, pair, isTempPassword)) {
                return;
            }
            final UpdatePwdRequest request = newUpdatePwdRequest(pair, credential.getUserID(), isTempPassword);
            binding.changePb.setVisibility(View.VISIBLE);
            RxJavaUtils.subscribeOnIO(() -> {
                accountManager.updatePassword(request);
                return true;
            }, done -> {
                DialogUtils.dismissDialog(activity, dialog);
                ToastUtils.shortToast(activity, R.string.ChangePasswordV2_Text_ChangePasswordSuccessful);
            }, e -> {
                LOG.warn("update password failed: {}", e.getMessage());
                binding.changePb.setVisibility(View.GONE);
                ToastUtils.shortToast(activity, R.string.password_error);
            });
        }, false).setNegativeBtn(R.string.dialog_cancel, null);
    }
}
