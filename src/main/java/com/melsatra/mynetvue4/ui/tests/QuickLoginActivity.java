/*
 * Debug screen that moves a signed-in session between devices by QR code. On the sharing device,
 * the presenter fetches an SSO code for the current credential on an IO thread, writes it as JSON
 * together with the email, endpoint and OAuth flag, and shows that JSON as a QR bitmap. On the
 * receiving device, loginWithQRCode launches a scanner and the activity hands the scan result to
 * the presenter. restartApp then exchanges the code for a token, stores a new credential, reloads
 * the services and restarts from the splash screen. The presenter holds the binding weakly, and
 * its tasks are disposed in onDestroy.
 */
package com.melsatra.mynetvue4.ui.tests;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.android.utils.RxUtils;
import com.melsatra.android.view.ViewUtils;
import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.client.packet.rest.local.request.UserSSOCodeRequest;
import com.melsatra.client.packet.rest.local.request.UserSSOTokenRequest;
import com.melsatra.client.packet.rest.local.response.UserSSOTokenResponse;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.client.ui.qrcode.QRCodeUtils;
import com.melsatra.client.utils.AndroidLocalUtils;
import com.melsatra.client.utils.FastJSONUtils;
import com.melsatra.client.utils.ReferenceUtils;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.databinding.ActivityQuickLoginBinding;
import com.melsatra.mynetvue4.di.component.AppComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.ui.SplashActivity;
import com.melsatra.mynetvue4.utils.ActivityUtils;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QuickLoginActivity extends BaseActivity {
    private static final Logger LOG = LoggerFactory.getLogger("QuickLoginActivity");

    private ActivityQuickLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityQuickLoginBinding) ActivityUtils.bindContentView(this, R.layout.activity_quick_login);
        QuickLoginPresenter presenter = new QuickLoginPresenter(binding);
        binding.setPresenter(presenter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result is passed on, whatever its request code; the presenter decides
        // from the parsed content.
        QuickLoginPresenter presenter = binding == null ? null : binding.getPresenter();
        if (null != presenter) {
            presenter.handleQRCodeScanResult(this, requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        QuickLoginPresenter presenter = binding == null ? null : binding.getPresenter();
        if (null == presenter) return;
        // Disposes both tasks and drops the binding reference once the activity is gone.
        presenter.release();
    }

    /**
     * QR payload. The no-argument constructor leaves version at 1, the credential constructor sets
     * 2, and useQuickLoginInfo rejects version 1 or a missing version.
     */
    private static class ShareAccount {
        public ShareAccount() {
            this.version = 1;
        }
        public ShareAccount(NVUserCredential userCredential, String ssoCode) {
            this.ssoCode = ssoCode;
            this.email = userCredential.getVisibleNamePreferEmail();
            this.endpoint = userCredential.localEndpoint;
            this.oAuth = userCredential.isOauth;
            this.version = 2;
        }
        public Integer version;
        public String ssoCode;
        public String email;
        public String endpoint;
        public Boolean oAuth;
    }

    public static class QuickLoginPresenter {
        /**
         * Weak because the binding itself holds this presenter; each entry point returns early
         * once the reference is cleared.
         */
        private final WeakReference<ActivityQuickLoginBinding> reference;

        private Disposable taskGenerateQRCode;
        private Disposable taskLoginWithQRCode;

        QuickLoginPresenter(ActivityQuickLoginBinding binding) {
            reference = new WeakReference<>(binding);
        }

        public void shareAccount(View v) {
            ActivityQuickLoginBinding binding = ReferenceUtils.get(reference);
            if (null == binding) return;

            Context context = RxUtils.getContext(binding);
            int qrCodeSize  = context.getResources().getDimensionPixelSize(R.dimen.qr_code_size);

            // Cancels any earlier generation so that two taps cannot race to set the image.
            RxJavaUtils.unsubscribe(taskGenerateQRCode);
            // The callback with the ignored argument clears the previous image, the bitmap
            // callback shows the result, and a failure is logged with a no-user toast.
            taskGenerateQRCode = RxJavaUtils.subscribeOnIO(
                () -> QRCodeUtils.generateBitmap(getQuickLoginInfo(), qrCodeSize, qrCodeSize),
                    ignore -> {
                        binding.qrCode.setImageBitmap(null);
                    },
                    binding.qrCode::setImageBitmap,
                    exception -> {
                        LOG.error(Throwables.getStackTraceAsString(exception));
                        ViewUtils.shortToast(context, R.string.error_code_no_user_err);
                    });
        }

        /**
         * Makes a network request for the SSO code, so it runs on the IO thread; a failed call
         * throws into the error callback.
         */
        private String getQuickLoginInfo() throws NVAPIException {
            NVUserCredential userCredential = NvManagers.SERVICE.key().getUserCredential();
            String endpoint = userCredential.localEndpoint;
            // The code is requested for the current endpoint, and the receiver redeems it at that
            // same endpoint.
            String code = NvManagers.SERVICE.account().getSSOCode(new UserSSOCodeRequest(endpoint)).code;

            ShareAccount account = new ShareAccount(userCredential, code);
            return FastJSONUtils.toJSONString(account);
        }

        public void loginWithQRCode(View v) {
            ActivityQuickLoginBinding binding = ReferenceUtils.get(reference);
            if (null == binding) return;

            // The cast requires the binding's context to be an Activity, which the scanner uses
            // both to launch and to route its result back to onActivityResult.
            Activity context = (Activity) RxUtils.getContext(binding);
            IntentIntegrator integrator = new IntentIntegrator(context);
            integrator.initiateScan();
        }

        private void handleQRCodeScanResult(Context context, int requestCode, int resultCode, Intent data) {
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            // A cancelled or unrelated result gives null content, which restartApp turns into a
            // load-failure toast.
            String content = result == null ? null : result.getContents();
            LOG.info("content:{}", content);

            // Disposes any earlier login attempt before a new one starts.
            RxJavaUtils.unsubscribe(taskLoginWithQRCode);
            taskLoginWithQRCode = restartApp(context, content);
        }

        private void release() {
            RxJavaUtils.unsubscribe(taskGenerateQRCode);
            RxJavaUtils.unsubscribe(taskLoginWithQRCode);
            // After clearing, later shareAccount or loginWithQRCode calls return early.
            reference.clear();
        }


        /**
         * Empty or null content shows a toast and returns null without starting work. Otherwise
         * the login runs on IO: on success it shows a toast, opens the splash screen and finishes
         * the context if it is an activity; on failure it logs the full stack trace and shows it
         * in a long toast.
         */
        public static Disposable restartApp(Context context, String content) {
            if (TextUtils.isEmpty(content)) {
                ViewUtils.shortToast(context, R.string.Common_Text_DataLoadFail);
                return null;
            }

            return RxJavaUtils.subscribeOnIO(() -> {
                useQuickLoginInfo(context, content);
                return true;
            }, success -> {
                ViewUtils.shortToast(context, R.string.FactoryMenu_QuickLogin_Success);
                SplashActivity.start(context);

                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }, exception -> {
                String str = Throwables.getStackTraceAsString(exception);
                LOG.error(str);
                ViewUtils.longToast(context, str);
            });
        }

        private static void useQuickLoginInfo(Context context, String content) throws NVAPIException {
            ShareAccount account = FastJSONUtils.parseObject(content, ShareAccount.class);
            // Rejects payloads that were not built from a credential and code; parse errors and
            // failed token requests also reach restartApp's error callback.
            if (null == account.version || 1 == account.version) {
                throw new IllegalArgumentException("Invalid QR code for SSO");
            }

            String locale = AndroidLocalUtils.getLocaleString(context);
            UserSSOTokenResponse ssoToken = NvManagers.SERVICE.account().getSSOToken(
                    new UserSSOTokenRequest(account.endpoint, account.ssoCode, locale));
            // The new credential is built only from the shared fields plus the freshly issued
            // token.
            NVUserCredential credential = new NVUserCredential();
            credential.token = ssoToken.token;
            credential.email = account.email;
            credential.isOauth = account.oAuth;
            credential.localEndpoint = account.endpoint;

            // Clears node data tied to the old login, stores the new credential, then clears and
            // reloads the service so that it starts over from the stored user.
            NvManagers.SERVICE.node().clearOnLogout();
            NvManagers.SERVICE.key().storeUserInfo(credential);
            NvManagers.SERVICE.clear();
            NvManagers.SERVICE.reload();
        }
    }

    /**
     * Left empty: nothing is injected into this activity.
     */
    @Override
    public void onAppComponentBuilt(AppComponent appComponent, ExtrasParser extrasParser) throws Exception {
    }
}
