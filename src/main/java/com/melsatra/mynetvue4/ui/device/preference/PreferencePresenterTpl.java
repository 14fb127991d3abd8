/*
 * Base presenter for one device preference screen. It reads the preference on an IO thread behind
 * a progress dialog and writes an edited copy back the same way. Read results reach the subclass
 * through this presenter's own onPreferenceReceived. Write results reach it through
 * onPreferenceSubmitResult, after which the activity may be finished. While resumed, a listener on
 * the device node forwards pushed changes to the same onPreferenceReceived. The preference class
 * is taken from generic type arguments: the listener's from the concrete presenter class, and the
 * one used for reads and writes from the model class.
 */
package com.melsatra.mynetvue4.ui.device.preference;

import android.content.res.Configuration;

import androidx.core.util.Pair;

import com.melsatra.android.dialog.NVDialogFragment;
import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.INvPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.device.NvLocalDevicePreferenceListenerTpl;
import com.melsatra.client.service.camera.preference.NvCameraPreferenceService;
import com.melsatra.client.service.camera.preference.NvCameraPreferenceServiceParams;
import com.melsatra.client.service.preference.ENvPreferenceServiceResult;
import com.melsatra.client.service.preference.INvPreferenceServiceCallback;
import com.melsatra.client.service.preference.INvPreferenceStream;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.client.utils.ExceptionUtils;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.mynetvue4.utils.DialogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import kotlin.Unit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @param <P> extends INvPreference
 */
public abstract class PreferencePresenterTpl<P extends INvPreference> implements INvPreferenceServiceCallback<P> {
    protected final Logger LOG = LoggerFactory.getLogger(getClass().getSimpleName());

    /**
     * Registered on the device node only between onResume and onPause, and only when those are
     * called with listenToDevicePreferences true.
     */
    private final SimpleNvLocalDevicePreferenceListener listener;

    protected PreferenceActivityTpl<P> mContext;

    public PreferenceModelTpl<P> mModel;

    private AccountManager mAccountManager;

    private Disposable mGetSettingDisposable;
    private Disposable mSetSettingDisposable;

    private NVDialogFragment mProgressDialog;

    /**
     * False until a read reports SUCCESS, and set back to false by any later read that does not.
     * When shouldCheckPreferenceBeforeASubmission holds, setPreference refuses to submit while
     * this is false.
     */
    private boolean mHasGotSetting = false;

    /**
     * Starts true, so the first onResume reads. onPause always sets it back to true, so clearing
     * it through the setter skips only the next resume's read.
     */
    private boolean shouldUpdatePreferencesOnNextResumed = true;

    public PreferencePresenterTpl(PreferenceActivityTpl<P> context, PreferenceModelTpl<P> model, AccountManager accountManager) {
        this.mContext = context;
        this.mModel = model;
        mAccountManager = accountManager;

        // getGenericSuperclass is cast to ParameterizedType, so the runtime class must directly
        // extend this class with a concrete argument, such as X extends
        // PreferencePresenterTpl<SomePref>. Any other shape throws ClassCastException here.
        Type[] clazzs = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments();
        listener = new SimpleNvLocalDevicePreferenceListener(this, (Class<? extends INvPreference>) clazzs[0]);
    }

    /**
     * The caller chooses T through an unchecked cast. Asking for the wrong subclass fails with
     * ClassCastException where the result is used, not here.
     */
    protected <T extends PreferenceActivityTpl<P>> T getActivity() {
        return (T) mContext;
    }

    protected <T extends PreferenceModelTpl<P>> T getModel() {
        return (T) mModel;
    }

    protected boolean shouldUpdatePreferencesOnNextResumed() {
        return shouldUpdatePreferencesOnNextResumed;
    }

    public void setShouldUpdatePreferencesOnNextResumed(boolean shouldUpdatePreferencesOnNextResumed) {
        this.shouldUpdatePreferencesOnNextResumed = shouldUpdatePreferencesOnNextResumed;
    }

    /**
     * The read is started before the listener is added. The caller must pass the same flag to
     * onPause so that adding and removing the listener stay paired.
     */
    public void onResume(boolean listenToDevicePreferences) {
        if (shouldUpdatePreferencesOnNextResumed()) {
            getPreference();
        }
        if(listenToDevicePreferences) mModel.mDevNode.addPreferenceListeners(listener);
    }

    public void onPause(boolean listenToDevicePreferences) {
        if(listenToDevicePreferences) mModel.mDevNode.removePreferenceListeners(listener);
        setShouldUpdatePreferencesOnNextResumed(true);
    }

    protected void onConfigurationChanged(Configuration newConfig) {

    }

    public PreferenceActivityTpl<P> getContext() {
        return mContext;
    }

    protected boolean shouldCheckPreferenceBeforeASubmission() {
        return true;
    }

    /**
     * Returns false only when there is no account manager. True means a read was started, not that
     * it succeeded: the outcome arrives later through onPreferenceReceived and mHasGotSetting.
     */
    public boolean getPreference() {
        if (mAccountManager == null) {
            return false;
        } else {
            // Closing the old dialog and disposing the earlier read keeps at most one read and one
            // progress dialog alive from this method.
            DialogUtils.dismissDialog(getContext(), mProgressDialog);
            RxJavaUtils.unsubscribe(mGetSettingDisposable);

            mGetSettingDisposable = Observable.fromCallable(() -> {
                // Runs on the IO thread before the read. An NVAPIException thrown here goes to the
                // error consumer, which leaves mHasGotSetting unchanged.
                requestBeforeGetPreference(mAccountManager);
                //get data
                Type[] clazzs = ((ParameterizedType) mModel.getClass().getGenericSuperclass()).getActualTypeArguments();

                // The stream class comes from the model's type argument, not the presenter's. For
                // example, a model extending PreferenceModelTpl<SomePref> reads SomePref.
                INvPreferenceStream<NvCameraPreferenceServiceParams, P> stream = NvCameraPreferenceService.getPreferenceStream((Class<P>) clazzs[0]);

                NvCameraPreferenceServiceParams params = new NvCameraPreferenceServiceParams(mModel.mDevNode);
                NvCameraPreferenceService<P> preferenceService = new NvCameraPreferenceService<P>(params);
                // Results come back through this presenter's own `onPreferenceReceived`; this
                // Observable only tells whether the read succeeded.
                final boolean[] received = {false};
                preferenceService.readPreferenceAsync(stream, new INvPreferenceServiceCallback<P>() {
                    @Override
                    public void onPreferenceSent(ENvPreferenceServiceResult result, P preference) {
                    }

                    @Override
                    public void onPreferenceReceived(ENvPreferenceServiceResult result, P preference) {
                        received[0] = result == ENvPreferenceServiceResult.SUCCESS;
                        PreferencePresenterTpl.this.onPreferenceReceived(result, preference);
                    }
                });
                // Returns whatever the callback had stored by the time readPreferenceAsync
                // returned. If the callback had not run by then, this is false.
                return received[0];
            })
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> (mProgressDialog = NVDialogFragment.newProgressDialog(getContext())).show(getContext(), "getFunction"))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(res -> {
                        // The dialog is closed on both the success and the error path.
                        DialogUtils.dismissDialog(getContext(), mProgressDialog);
                        // Set only when the device reported a successful read. It gates
                        // `setPreference` and `onBackPressed`.
                        mHasGotSetting = res;
                    }, e -> {
                        DialogUtils.dismissDialog(getContext(), mProgressDialog);
                        ExceptionUtils.handle(getContext(), e);
                    });
            return true;
        }
    }


    /**
     * Returning false stops a submission silently, before any dialog or IO is started.
     */
    protected boolean validate() { return true; }

    public void setPreference() {
        setPreference(true);
    }

    /**
     * The checks run in order: first a successful earlier read, then a non-null model, then
     * validate. A missing read shows a dialog whose retry calls getPreference and whose other
     * choice finishes the activity.
     */
    public void setPreference(boolean needFinish) {
        if(shouldCheckPreferenceBeforeASubmission() && !mHasGotSetting) {
            DialogUtils.showDataLoadFailed(getContext(), "get-preference", dialog -> {
                getPreference();
                return Unit.INSTANCE;
            }, dialog -> {
                getContext().finish();
                return Unit.INSTANCE;
            });
            return;
        }

        if (mModel == null) {
            return;
        } if (!validate()) {
            return;
        }

        DialogUtils.dismissDialog(getContext(), mProgressDialog);
        RxJavaUtils.unsubscribe(mSetSettingDisposable);
        // Arguments are the write source, the on-subscribe step that opens the progress dialog,
        // the result handler and the error handler.
        mSetSettingDisposable = RxJavaUtils.createOnIO((ObservableEmitter<Pair<ENvPreferenceServiceResult, P>> emitter) -> {
            //get data
            Type[] clazzs = ((ParameterizedType) mModel.getClass().getGenericSuperclass()).getActualTypeArguments();

            NvCameraPreferenceServiceParams params = new NvCameraPreferenceServiceParams(mModel.mDevNode);
            NvCameraPreferenceService<P> preferenceService = new NvCameraPreferenceService<P>(params);
            INvPreferenceStream<NvCameraPreferenceServiceParams, P> stream = NvCameraPreferenceService.getPreferenceStream((Class<P>) clazzs[0]);
            // The object written is whatever the subclass builds from the model's current
            // preference.
            P pref = getNewPreference(mModel.getPreference());
            preferenceService.writePreferenceAsync(pref, stream, new INvPreferenceServiceCallback<P>() {
                @Override
                public void onPreferenceSent(ENvPreferenceServiceResult eNvPreferenceServiceResult, P preference) {
                    // Only the send callback emits, once, followed by completion, so the result
                    // handler runs a single time per write.
                    emitter.onNext(new Pair<>(eNvPreferenceServiceResult, preference));
                    emitter.onComplete();
                }

                @Override
                public void onPreferenceReceived(ENvPreferenceServiceResult eNvPreferenceServiceResult, P preference) {
                }
            });
        }, disposable -> (mProgressDialog = NVDialogFragment.newProgressDialog(getContext())).show(getContext(), "setFunctionSetting"), pair -> {
            // The subclass sees the result before the dialog closes and before any finish.
            onPreferenceSubmitResult(pair.first, pair.second, mModel.mDevNode);
            DialogUtils.dismissDialog(getContext(), mProgressDialog);
            // The activity closes only on SUCCESS with needFinish. Any other result keeps the
            // screen open for another attempt.
            if(pair.first == ENvPreferenceServiceResult.SUCCESS && needFinish) {
                getContext().finish();
            }
        }, throwable -> {
            // On error the subclass is told FAILED with the model's current preference, because no
            // sent preference exists.
            onPreferenceSubmitResult(ENvPreferenceServiceResult.FAILED, mModel.getPreference(), mModel.mDevNode);
            DialogUtils.dismissDialog(getContext(), mProgressDialog);
            ExceptionUtils.handle(getContext(), throwable, false);
        });
    }

    protected void onPreferenceSubmitResult(ENvPreferenceServiceResult result, P preference, NVLocalDeviceNode devNode) {
    }

    protected boolean hasGotSetting() {
        return mHasGotSetting;
    }

    protected abstract boolean isPreferenceChangedOnBackPressed();

    /**
     * Submits the changed preference instead of leaving; returns false in that case.
     */
    public boolean onBackPressed(boolean needFinish) {
        // setPreference() passes needFinish true, so a successful submit closes the screen.
        // Without a successful read, or with no change, the activity closes only when needFinish
        // is set and a context exists.
        if(hasGotSetting() && isPreferenceChangedOnBackPressed()) {
            setPreference();
            return false;
        } else if (needFinish) {
            if(getContext() != null) {
                getContext().finish();
            }
        }
        return true;
    }

    /**
     * Disposes only the pending read and write. It neither removes the device listener nor
     * dismisses the dialog.
     */
    public void release() {
        RxJavaUtils.unsubscribe(mGetSettingDisposable);
        RxJavaUtils.unsubscribe(mSetSettingDisposable);
    }

    // 读取设置前请求一些数据
    protected void requestBeforeGetPreference(AccountManager accountManager) throws NVAPIException { }


    /**
     * Called on the write's background path. Its return value is the preference sent to the
     * device.
     */
    protected abstract P getNewPreference(P oldPref) throws NVAPIException, CloneNotSupportedException;

    private class SimpleNvLocalDevicePreferenceListener extends NvLocalDevicePreferenceListenerTpl {
        private WeakReference<PreferencePresenterTpl> reference;

        public SimpleNvLocalDevicePreferenceListener(PreferencePresenterTpl presenter, Class<? extends INvPreference> clazz) {
            super(clazz);
            this.reference = new WeakReference<>(presenter);
        }

        @Override
        public void onDevicePreferenceUpdated(NVLocalDeviceNode shadow, INvPreference iNvPreference) {
            PreferencePresenterTpl presenter = reference.get();
            // A collected presenter or a null preference is logged and dropped.
            if(presenter == null || iNvPreference == null) {
                LOG.warn("ignore preference updated: sn={}, presenter:{}, pref:{}", shadow.getSerialNumber(), StringUtils.check(presenter), StringUtils.check(iNvPreference));
                return;
            }
            LOG.debug("shadow.sn: {}, presenter.sn:{}, pref:{}", shadow.getSerialNumber(), presenter.mModel.getSerialNumber(), iNvPreference.getClass().getSimpleName());
            // A pushed preference is applied only for this model's serial number. It is also
            // skipped when it equals the model's preference, so an unchanged value does not
            // trigger another onPreferenceReceived.
            if (presenter.mModel.getSerialNumber().equals(shadow.getSerialNumber())) {
                if (!iNvPreference.equals(presenter.mModel.getPreference())) {
                    PreferencePresenterTpl.this.onPreferenceReceived(ENvPreferenceServiceResult.SUCCESS, (P) iNvPreference);
                }
            }
        }

    }
}
