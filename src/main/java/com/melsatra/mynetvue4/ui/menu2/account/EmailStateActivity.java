/*
 * Shows the user's email verification state and keeps it current while the screen is visible. The
 * starting state arrives in the intent's mode extra and is copied into an EmailVerificationModel,
 * from which the presenter renders. Each onResume fetches the member info's email state on an io
 * thread, writes it into both the field and the model, and refreshes. When the state is not 2,
 * polling is handed to a MemberInfoHelper, which triggers one more refresh once it reports true.
 * onPause cancels the fetch and pauses polling, and onDestroy releases the helper.
 */
package com.melsatra.mynetvue4.ui.menu2.account;

import android.content.Context;
import android.os.Bundle;

import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.di.base.BaseUserActivity;
import com.melsatra.mynetvue4.di.component.UserComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.utils.ActivityUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EmailStateActivity extends BaseUserActivity {
    private static final Logger LOG = LoggerFactory.getLogger("EmailStateActivity");

    @Inject NVUserCredential credential;

    private EmailStateActivityBinding binding;
    private int emailState;
    private Disposable taskRequestMemberInfo;
    private MemberInfoHelper memberInfoHelper;

    @Override
    protected void onUserComponentBuilt(UserComponent component, ExtrasParser parser) throws Exception {
        component.inject(this);
        // The mode extra carries the state that start wrote into the intent.
        emailState = parser.mode();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUtils.bindContentView(this, R.layout.activity_email_state);
        binding.titleBar.setTitleText(R.string.Email_Text_Title);
        binding.titleBar.setRightImageVisible(false);
        binding.titleBar.setLeftText(R.string.UserProfile_Text_Title);
        binding.titleBar.setOnLeftBtnClick(v -> onBackPressedSupport());

        EmailVerificationModel model = new EmailVerificationModel();
        model.emailState = emailState;
        EmailVerificationPresenter presenter = new EmailVerificationPresenter(this,
                getAccountManager(), model, new EmailStateCallback() {
            // The result of sending is not used; the screen's state is updated only by the fetch
            // and polling in onResume.
            @Override
            public void onEmailSent(boolean success) {
                // just ignore
            }

            @Override
            public void changeEmail() {
                EmailUpdateActivity.start(EmailStateActivity.this, 1);
            }
        });

        binding.setModel(model);
        binding.setPresenter(presenter);

        // Polling continues only while shouldKeepCheckingEmailState returns true. Interrupting the
        // polling thread or finishing the activity ends it.
        memberInfoHelper = new MemberInfoHelper(this, presenter) {
            @Override
            protected boolean shouldKeepCheckingEmailState() {
                // stop checking once the Activity is finishing or the current thread has been interrupted
                return !EmailStateActivity.this.isFinishing() && !Thread.interrupted();
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Drops any fetch left from an earlier resume, so only one is ever in flight.
        RxJavaUtils.unsubscribe(taskRequestMemberInfo);
        // fromCallable runs on an io thread. The later subscribeOn places the subscription, and
        // with it doOnSubscribe's refresh, on the main thread. Results are delivered on the main
        // thread.
        taskRequestMemberInfo = Observable
                .fromCallable(() -> getAccountManager().getMemberInfo(null).emailState)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> binding.getPresenter().refresh())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(emailState -> {
                    this.emailState = emailState;
                    binding.getModel().emailState = emailState;
                    binding.getPresenter().refresh();

                    // Example: a fetched state of 2 ends with just the refresh above; any other
                    // value starts or resumes polling.
                    if(emailState != 2) {
                        memberInfoHelper.resumeQueryEmailStateTask(
                                finalEmailState -> {
                                    // A false result leaves polling running; true refreshes the
                                    // view once more and stops the helper for good.
                                    if (finalEmailState) {
                                        binding.getPresenter().refresh();
                                        memberInfoHelper.release();
                                    }
                                }, throwable -> LOG.error(Throwables.getStackTraceAsString(throwable)));
                    }
                }, throwable -> LOG.error(Throwables.getStackTraceAsString(throwable)));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Disposing here drops any result that arrives after the pause; onResume starts a new
        // fetch.
        RxJavaUtils.unsubscribe(taskRequestMemberInfo);
        memberInfoHelper.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the helper even if polling was only paused and never finished.
        memberInfoHelper.release();
    }

    public static void start(Context c, int emailState) {
        // Carries the state as the mode extra, which onUserComponentBuilt reads back through
        // parser.mode().
        new IntentBuilder(c, EmailStateActivity.class)
                .mode(emailState).start(c);
    }
}
