/*
 * Drives the menu screen: it reads feature flags to show or hide menu entries, shows the user's
 * profile picture from a local file and refreshes it from the server, and lets the user pick and
 * upload a new picture. Both background jobs run on the io scheduler and deliver results on the
 * Android main thread, since their callbacks update views in the binding. The activity must
 * forward onActivityResult here for uploads to start, and call cancelTask when it is destroyed.
 */
package com.melsatra.mynetvue4.ui.menu;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;

import com.google.common.base.Throwables;
import com.melsatra.client.packet.rest.central.request.UpdateUserRequest;
import com.melsatra.client.amazon.AmazonClientManager;
import com.melsatra.client.api.AccountManager;
import com.melsatra.client.application.NVAppConfig;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.mynetvue4.MenuBinding;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.common.property.NVPropertyKey;
import com.melsatra.mynetvue4.common.property.NVPropertyManager;
import com.melsatra.mynetvue4.ui.about.AboutActivity;
import com.melsatra.mynetvue4.ui.login.LoginPresenter;
import com.melsatra.mynetvue4.ui.menu.acount.AccountActivity;
import com.melsatra.mynetvue4.ui.menu2.event.RenvizaMotionActivity;
import com.melsatra.mynetvue4.ui.menu2.support.SupportActivity;
import com.melsatra.mynetvue4.ui.menu2.support.SupportNoZendeskActivity;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.utils.NVUtils;
import com.melsatra.mynetvue4.utils.PreferencesUtils;
import com.melsatra.mynetvue4.utils.RxJavaUtils;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;
import com.melsatra.mynetvue4.view.picselect.CameraUtils;
import com.melsatra.mynetvue4.view.picselect.SelectPicPopupWindow;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MenuPresenter{

    private static final Logger LOG = LoggerFactory.getLogger(LoginPresenter.class.getSimpleName());

    private BaseActivity activity;

    private MenuModel model;

    private SelectPicPopupWindow menuWindow;

    private MenuBinding binding;

    private String headPath;

    private NVUserCredential credential;

    private AmazonClientManager amazonClientManager;
    private AccountManager accountManager;

    private Disposable downloadHeadPortrait;

    private Disposable uploadHeadPortrait;

    public MenuPresenter(BaseActivity activity, MenuModel model, MenuBinding binding,
                         NVUserCredential credential,
                         AmazonClientManager amazonClientManager,
                         AccountManager accountManager) {
        // Only these four are checked; amazonClientManager and accountManager are stored as given,
        // and accountManager is used at once by the download that init starts.
        this.activity = NVUtils.checkNotNull(activity);
        this.model = NVUtils.checkNotNull(model);
        this.binding = NVUtils.checkNotNull(binding);
        this.credential = NVUtils.checkNotNull(credential);
        this.amazonClientManager = amazonClientManager;
        this.accountManager = accountManager;
        // init runs before initView, so the picture download is already started when the
        // visibility flags are applied.
        init();
        initView();
    }

    private void initView() {
        // The casts unbox, so each key must map to a Boolean value; a missing value would throw
        // NullPointerException.
        boolean promotionVisible = (boolean) NVPropertyManager.get(NVPropertyKey.APP_CFG_MENU_PROMOTION_VISIBLE);
        boolean motionVisible = (boolean) NVPropertyManager.get(NVPropertyKey.APP_CFG_MENU_MONTION_VISIBLE);

        int promotionShow = promotionVisible? View.VISIBLE : View.GONE;
        binding.discoveryBtn.setVisibility(promotionShow);
        binding.supportMotion.setVisibility(motionVisible ? View.VISIBLE : View.GONE);

    }

    public void init() {

        // For example, a userID of 42 yields HEAD + "/42.png"; the same path is read for display
        // and written by the download, so a successful download replaces the cached picture.
        headPath = NVAppConfig.HEAD + "/" + credential.userID + ".png";
        setHead(headPath);
        setUrlHead();
    }

    public void updateNikeName() {
        String name = credential.getName();
        binding.nameTv.setText(name);

        // The badge variant is chosen when PreferencesUtils reports new activities; passing the
        // drawable as the second argument puts it above the button's text.
        int resId = PreferencesUtils.hasNewActivities(activity)? R.drawable.discovery_badge: R.drawable.discovery;
        Drawable drawable = ContextCompat.getDrawable(activity, resId);
        binding.discoveryBtn.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }

    public void promotionClick(View v) {

    }

    public void setDefaultHead() {
        setHead(headPath);
    }

    public void setUrlHead() {
        // downloadUserProfilePicture returns whether it wrote the picture to headPath; the view is
        // redrawn only on true, and errors are only logged, leaving the current picture shown.
        downloadHeadPortrait = Observable.fromCallable(()->accountManager.downloadUserProfilePicture(credential, headPath))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(result -> {
                if(result) setHead(headPath);
            }, err -> LOG.error(Throwables.getStackTraceAsString(err)));
    }

    public void showPhotoDialog(View v) {
        // A new popup is created on each tap and kept in menuWindow, because onActivityResult
        // later asks it to turn the picker result into a file path.
        menuWindow = new SelectPicPopupWindow(activity, credential.userID);
        menuWindow.showAtLocation(binding.headMv, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that arrive before any popup was shown are ignored; a null or blank path from
        // the popup means there is nothing to upload.
        if(menuWindow != null){
            String uploadPath = menuWindow.onActivityResult(requestCode, resultCode, data);
            if (uploadPath == null || uploadPath.trim().isEmpty()) return;
            uploadHead(uploadPath);
        }
    }

    // Uploads the picked picture, then points the user's profile at the returned URL.
    private void uploadHead(String uploadPath) {
        if (uploadPath == null && uploadPath.trim().isEmpty()) return;
        NVDialogFragment fragment = NVDialogFragment.newProgressDialog(activity);
        // The profile is updated only when the upload returns a URL. The callable returns
        // whether a URL was returned, and the new picture is shown only in that case.
        uploadHeadPortrait = Observable.fromCallable(
                        () -> {
                            String head_url = accountManager.uploadUserProfilePicture(credential, new File(uploadPath));
                            if (head_url != null)
                                accountManager.updateUserRequest(new UpdateUserRequest(null, null, null, head_url));
                            return head_url != null;
                        })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> DialogUtils.showDialogFragment(activity, fragment))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    // The dialog is dismissed on both the success and error paths, so a failed
                    // upload does not leave it on screen.
                    DialogUtils.dismissDialog(activity, fragment);
                    // The picked local file is shown directly instead of downloading the uploaded
                    // picture again.
                    if (r) CameraUtils.setImageView(uploadPath, binding.headMv, 200, 200);
                }, e -> {
                    DialogUtils.dismissDialog(activity, fragment);
                    LOG.error(Throwables.getStackTraceAsString(e));
                });
    }

    private void setHead(String headPath) {
        // Loads the image file at the given path into the head view at 200 by 200, the same size
        // used after an upload.
        CameraUtils.setImageView(headPath, binding.headMv, 200, 200);
    }

    public void acountClick(View v) {
        AccountActivity.start(activity);
    }

    public void aboutClick(View v) {
        AboutActivity.start(activity);
    }

    public void supportClick(View v) {
        Boolean supportZendesk = (Boolean) NVPropertyManager.get(NVPropertyKey.APP_CFG_ZENDSK_SUPPORT);
        // The cast unboxes, so a null property value throws here; true opens SupportActivity,
        // otherwise the variant without Zendesk opens.
        if (supportZendesk) {
            SupportActivity.start(activity);
        }else {
            SupportNoZendeskActivity.start(activity);
        }
    }

    public void vuebellClick(View v) {
        activity.finish();
    }

    public void motionClick(View v) {
        RenvizaMotionActivity.start(activity);
    }

    public void cancelTask() {
        // Stops both the head download and any upload in progress.
        RxJavaUtils.unsubscribe(downloadHeadPortrait);
        RxJavaUtils.unsubscribe(uploadHeadPortrait);
    }

}
