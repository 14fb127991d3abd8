/*
 * Loads the signed-in user's nickname, visible name and avatar into views, and uploads a new
 * avatar, doing the account and file work on an IO thread through RxJavaUtils and applying results
 * in callbacks. The name loaders share loadCredential, which reads the credential through a
 * blended call with a local and a non-local branch. The avatar loader first shows any avatar file
 * already cached on disk, then re-downloads it at most once per 24 hours and reloads the view from
 * the file path. The cached path comes from one avatar directory plus the user id, so download,
 * preload and Picasso's cache key all point at the same file.
 */
package com.melsatra.mynetvue4.ui.home.miraie.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsatra.android.dialog.NVDialogFragment;
import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.client.api.AccountManager;
import com.melsatra.client.api.NvManagers;
import com.melsatra.client.application.NVAppConfig;
import com.melsatra.client.packet.rest.central.request.UpdateUserRequest;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.home.miraie.MIRHomeActivity;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.utils.PicassoUtils;
import com.melsatra.mynetvue4.utils.PreferencesUtils;
import com.squareup.picasso.Callback;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MIRAvatarUtils {

    private static final Logger LOG = LoggerFactory.getLogger(MIRAvatarUtils.class.getSimpleName());

    /**
     * Returns null without subscribing when the view is null; otherwise an empty nickname falls
     * back to the default drawer text.
     */
    public static Disposable loadNickName(TextView v_nickname) {
        return v_nickname == null ? null : loadCredential(v_nickname.getContext(), c -> {
            String nikeName = c.getNickName();
            if (TextUtils.isEmpty(nikeName)) {
                v_nickname.setText(R.string.Drawer_Text_Nickname);
            } else {
                v_nickname.setText(nikeName);
            }
        }, t -> LOG.error(Throwables.getStackTraceAsString(t)));
    }

    /**
     * Same pattern as loadNickName, showing the credential's visible name, which by its getter's
     * name prefers the email.
     */
    public static Disposable loadUserName(TextView v_username) {
        return v_username == null ? null : loadCredential(v_username.getContext(), c -> {
            v_username.setText(c.getVisibleNamePreferEmail());
        }, t -> LOG.error(Throwables.getStackTraceAsString(t)));
    }


    /**
     * The local branch reads the already-running service's key manager and yields null if it or
     * its credential is missing; the other branch goes through checkIfUpdate. How the two results
     * are blended and delivered to onNext is decided by RxJavaUtils.
     */
    public static Disposable loadCredential(final Context context, Consumer<NVUserCredential> onNext, Consumer<? super Throwable> onError) {
        return RxJavaUtils.blendedSubscribeOnIO(new RxJavaUtils.BlendCallable<NVUserCredential>() {
            @Override
            public NVUserCredential blendedCall(boolean local) throws Exception {
                if (local) {
                    NVKeyManager keyManager = NvManagers.SERVICE.key();
                    return (keyManager==null || keyManager.getUserCredential()==null) ? null : keyManager.getUserCredential();
                } else {
                    return NvManagers.checkIfUpdate(context).key().getUserCredential();
                }
            }
        }, onNext, onError);
    }


    /**
     * Returns null for a null view; otherwise the callable runs on IO and returns the avatar path,
     * which the last callback loads whether or not a new download happened.
     */
    public static Disposable loadAvatar(ImageView v_avatar) {
        return v_avatar == null ? null : RxJavaUtils.subscribeOnIO(() -> {
            Context context = v_avatar.getContext();
            NvManagers managers = NvManagers.checkIfUpdate(context);

            NVUserCredential credential = managers.key().getUserCredential();
            String avatarPath = getAvatarPath(context, credential.getUserID());
            long lastDownload = PreferencesUtils.getLastAvatarDownloadTime(context);
            long now = System.currentTimeMillis();
            // abs() makes a clock set backwards also count as stale: 24 * 3600 * 1000 = 86,400,000
            // ms, so with lastDownload at 1,000 and now at 86,401,000 a download runs, but at
            // 86,400,999 it does not.
            if (Math.abs(lastDownload - now) >= 24 * 3600 * 1000) {
                LOG.info("bucket:{}, path:{}", credential.getIconBucket(), avatarPath);
                boolean ret = managers.account().downloadUserProfilePicture(credential, avatarPath);
                // The timestamp is stored even if the download returned false, so a failed attempt
                // is not retried until the next 24-hour window.
                PreferencesUtils.setLastAvatarDownloadTime(context, now);
                LOG.debug("download avatar ret: {}", ret);
            }
            return avatarPath;
        }, c -> {
            // Shows the avatar file already on disk for the current key manager's user, if a user
            // id is known, so the view has an image before the IO step finishes.
            String preloadPath = getAvatarPath(v_avatar.getContext());
            if (preloadPath != null) {
                loadAvatar(v_avatar, preloadPath, "preload");
            }
        }, f -> {
            loadAvatar(v_avatar, f, "downloaded");
        }, t -> LOG.error(Throwables.getStackTraceAsString(t)));
    }

    /**
     * Loads a local avatar file into the view, with the default image as placeholder and as the
     * fallback when loading fails.
     */
    private static void loadAvatar(ImageView avatar, String filePath, final String type) {
        // construct a stable key to avoid redundant loading for avatar
        String key = filePath + new File(filePath).lastModified();
        PicassoUtils.with(avatar.getContext()).load(new File(filePath))
                .stableKey(key)
                .placeholder(R.drawable.user_image_default)
                .fit()
                .noFade()
                .into(avatar, new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(Exception e) {
                        LOG.warn("load avatar failed: {}", type);
                        loadDefaultAvatar(avatar);
                    }
                });
    }

    public static void loadDefaultAvatar(ImageView ic_user_image) {
        PicassoUtils.with(ic_user_image.getContext()).load(R.drawable.user_image_default)
                .fit()
                .noFade()
                .into(ic_user_image);
    }

    /**
     * Returns null when no key manager is available or its user id is not positive; otherwise
     * builds the path for that user id.
     */
    public static String getAvatarPath(Context context) {
        NVKeyManager keyManager = NvManagers.SERVICE.key();
        if (keyManager == null || keyManager.getUserID() <= 0) {
            return null;
        } else {
            return getAvatarPath(context, NvManagers.SERVICE.key().getUserID());
        }
    }

    /**
     * With dir "/files/avatar" and user 42 the result is "/files/avatar/42.png"; a missing dir is
     * only logged and the path is still built.
     */
    public static String getAvatarPath(Context context, long userId) {
        String avatarDir = NVAppConfig.getAvatarDir(context);
        if (TextUtils.isEmpty(avatarDir)) {
            LOG.warn("invalid avatar dir!");
        }
        return String.format("%s/%d.png", avatarDir, userId);
    }

    /**
     * Returns null and starts no work when the activity is null or the path is null or blank.
     */
    public static Disposable uploadAvatar(MIRHomeActivity activity, String filePath, Runnable runnable) {
        if (activity == null || filePath == null || filePath.trim().isEmpty()) {
            return null;
        } else {
            // Created before subscribing so the show callback and both finishing callbacks act on
            // the same dialog instance.
            NVDialogFragment progress = NVDialogFragment.newProgressDialog(activity);
            return RxJavaUtils.subscribeOnIO(() -> {
                NVKeyManager keyManager = NvManagers.checkIfUpdate(activity).key();
                if (keyManager == null || keyManager.getUserCredential() == null) {
                    // A false result dismisses the dialog but does not run the completion
                    // runnable.
                    return false;
                } else {
                    AccountManager accountManager = NvManagers.SERVICE.account();
                    String path = accountManager.uploadUserProfilePicture(keyManager.getUserCredential(), new File(filePath));
                    // The profile is updated only when the upload returned a path, yet the result
                    // is true either way, so the runnable also runs after an upload that returned
                    // no path.
                    if (path != null) {
                        accountManager.updateUserRequest(new UpdateUserRequest(null, null, null, path));
                    }

                    return true;
                }
            }, c -> {
                progress.show(activity, "avatar-uploading");
            }, ret -> {
                DialogUtils.dismissDialog(activity, progress);
                if (ret && runnable != null) {
                    runnable.run();
                }
            }, t -> {
                // Errors also dismiss the dialog, so it is not left showing; the runnable is not
                // run.
                DialogUtils.dismissDialog(activity, progress);
                LOG.error(Throwables.getStackTraceAsString(t));
            });
        }
    }
}
