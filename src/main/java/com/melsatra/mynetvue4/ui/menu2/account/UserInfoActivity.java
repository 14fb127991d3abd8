/*
 * Shows the signed-in user's account details (user name, nickname, email state) through a
 * data-bound Model and handles the layout's click actions. The credential is injected when the
 * menu component is built, and onCreate seeds a Model from it. Each onResume starts a member-info
 * fetch on an IO thread. It first fills the fields from the cached credential, then updates the
 * email state when the result arrives, and onPause disposes the fetch. The email button opens
 * EmailStateActivity with the last known email state.
 */
package com.melsatra.mynetvue4.ui.menu2.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.melsatra.android.utils.FirebaseUtils;
import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.local.pojo.NVMemberInfo;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.client.utils.AndroidUtils;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.UserInfoBinding;
import com.melsatra.mynetvue4.base.AppFeatures;
import com.melsatra.mynetvue4.di.base.BaseMenuActivity;
import com.melsatra.mynetvue4.di.component.MenuComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.ui.pay.PayListActivity;
import com.melsatra.mynetvue4.ui.web.WebViewUtils;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.utils.PreferencesUtils;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserInfoActivity extends BaseMenuActivity {
    @Inject
    NVUserCredential credential;

    private static final Logger LOG = LoggerFactory.getLogger(UserInfoActivity.class.getSimpleName());
    private UserInfoBinding      mBinging;
    private Disposable           taskUpdateMemberInfo;

    @Override
    protected void onMenuComponentBuilt(MenuComponent component, ExtrasParser parser) throws Exception {
        component.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding owns the Model; later handlers read it back through getModel().
        mBinging = (UserInfoBinding) ActivityUtils.bindContentView(this, R.layout.activity_user_info);
        Model model = new Model(this, credential);
        mBinging.setModel(model);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any earlier fetch is disposed, so only one runs per resume.
        RxJavaUtils.unsubscribe(taskUpdateMemberInfo);
        taskUpdateMemberInfo = RxJavaUtils.subscribeOnIO(() -> NvManagers.checkIfUpdate(this).account().getMemberInfo(null),
                disposable -> {
                    Model model = mBinging.getModel();
                    model.userName.set(credential.getVisibleNamePreferEmail());
                    model.nickName.set(credential.getNickName());
                    String email = credential.getEmail();
                    email = email == null ? "" : email;
                    model.emailStateInfo.set(email);
                },
                memberInfo -> {
                    Model model = mBinging.getModel();
                    model.updateEmailState(this, memberInfo);
                    model.userName.set(credential.getVisibleNamePreferEmail());
                    model.nickName.set(credential.getNickName());
                }, e -> LOG.error(Throwables.getStackTraceAsString(e)));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Disposing here means results never land while paused; the next onResume fetches again.
        RxJavaUtils.unsubscribe(taskUpdateMemberInfo);
    }

    public void onCancelClick(View v) {
        finish();
    }

    public void onResetPasswordClick(View v) {
        ChangePassActivity.start(this);
    }

    public void onRenameClick(View v) {
        ChangeUserNameActivity.start(this);
    }

    public void onPaymentClick(View v) {
        if (PreferencesUtils.isServicePlanEnabled(this)) {
            WebViewUtils.showPaymentMethods(this);
        } else {
            PayListActivity.start(this);
        }
    }

    public void onShareUserNameClick(View v) {
        FirebaseUtils.logEventClick(this, "user_info", "user_name", "user_name", "account");
        // Starts from the credential's name, then takes the model's name instead. If reading the
        // model throws, the exception is logged and the credential value is kept.
        String userName = credential == null ? null : credential.getVisibleNamePreferEmail();
        try {
            Model model = mBinging.getModel();
            userName = model.userName.get();
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }

        // A null or empty name copies nothing and shows no toast.
        if (TextUtils.isEmpty(userName)) {
            LOG.warn("nothing to be shared with");
            return;
        }

        AndroidUtils.copyToClipboard(this, getString(R.string.UserProfile_List_Account), userName);
        Toast.makeText(this, R.string.Common_Dialog_Text_Copied, Toast.LENGTH_SHORT).show();
    }

    public void onChangeEmailClick(View v) {
        Model model = mBinging.getModel();
        // emailState stays 2 until a fetch succeeds, so an early tap passes 2.
        EmailStateActivity.start(this, model.emailState);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        context.startActivity(intent);
    }

    public static class Model {
        public ObservableField<String>  nickName = new ObservableField<>("");
        public ObservableField<String>  userName = new ObservableField<>("");
        public ObservableField<String>  emailStateInfo = new ObservableField<>("");
        public ObservableBoolean paymentSupported = new ObservableBoolean(true);
        public ObservableBoolean supportChangePassword = new ObservableBoolean(false);
        public ObservableBoolean emailValidationSupported = new ObservableBoolean(false);
        /**
         * Defaults to 2, the value that updateEmailState treats as verified and also uses when
         * member info is null.
         */
        public int emailState = 2;

        public Model(Context context, @Nullable NVUserCredential credential) {
            boolean supportChangePassword = AppFeatures.INSTANCE.getUSE_CHANGE_PASSWORD();
            boolean supportEmailValidationState = AppFeatures.INSTANCE.getUSE_EMAIL_VALIDATION_STATE();
            boolean isOAuth = credential == null || credential.isOauth;
            LOG.debug("supportChangePassword:{}, supportEmailValidationState:{}, isOAuth:{}", supportChangePassword, supportEmailValidationState, isOAuth);
            // The option is shown only when the feature flag is on and the credential is present
            // and not OAuth. A null credential counts as OAuth, so it hides the option.
            this.supportChangePassword.set((!supportChangePassword) || isOAuth ? false : true);
            this.emailValidationSupported.set(supportEmailValidationState);
        }

        /**
         * A null memberInfo gives state 2 with email "", which blanks emailStateInfo. States 0 and
         * 1 show the not-verified text. Any other state is still stored in emailState but leaves
         * emailStateInfo unchanged.
         */
        public void updateEmailState(Context context, @Nullable NVMemberInfo memberInfo) {
            String email = memberInfo == null ? null : memberInfo.email;
            email = TextUtils.isEmpty(email) ? "" : email;
            int emailState = memberInfo == null ? 2 : memberInfo.emailState;
            this.emailState = emailState;
            switch (emailState) {
                // We use the same hint string with "Unverified" state.
                case 0:
                case 1:
                    emailStateInfo.set(context.getString(R.string.UserProfile_List_EmailNotVerified));
                    break;

                case 2:
                    emailStateInfo.set(email);
                    break;
            }
        }
    }
}
