/*
 * Drives reading and writing one camera preference for a screen. getPreference runs on every
 * resume. On an io thread it builds a preference service for the model's device node and starts a
 * read, which reports back through this presenter's callback methods while a progress dialog is
 * shown. setPreference derives a new value through getNewPreference, writes it synchronously on an
 * io thread, and reports the outcome through onPreferenceSent. While the screen is resumed, a
 * listener on the device node forwards changed preferences for the same serial number as received
 * results.
 */
package com.melsatra.mynetvue4.ui.camera.preference;

import android.content.res.Configuration;
import android.support.annotation.CallSuper;
import android.widget.Toast;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.INvPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.device.NvLocalDevicePreferenceListenerTpl;
import com.melsatra.client.service.camera.preference.NvCameraPreferenceService;
import com.melsatra.client.service.camera.preference.NvCameraPreferenceServiceParams;
import com.melsatra.client.service.preference.ENvPreferenceServiceResult;
import com.melsatra.client.service.preference.INvPreferenceServiceCallback;
import com.melsatra.client.service.preference.INvPreferenceStream;
import com.melsatra.client.service.preference.NvPreferenceOperationException;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.utils.ExceptionUtils;
import com.melsatra.mynetvue4.utils.RxJavaUtils;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Also serves as the read/write callback: the preference service reports reads to it, and
 * setPreference reports each write. P must be a concrete type for the reflection below.
 */
public abstract class NvUiCameraPreferencePresenterTpl<P extends INvPreference> implements INvPreferenceServiceCallback<P> {
    /**
     * Named after the concrete subclass's simple name.
     */
    protected final  Logger LOG                = LoggerFactory.getLogger(getClass().getSimpleName());

    protected NvUiCameraPreferenceActivityTpl<P>    mContext;
    protected NvUiCameraPreferenceModelTpl<P>       mModel;
    private   AccountManager                        mAccountManager;

    private NVDialogFragment                mProgressDialog;
    /**
     * Set once a read request completes without error. Until then, setPreference refuses to write
     * and onBackPressed does not save.
     */
    private boolean                         mHasGotSetting = false;
    private final SimpleNvLocalDevicePreferenceListener    listener;

    /**
     * Each request kind keeps only its latest subscription. Starting a new one disposes the
     * previous one, and release disposes both.
     */
    private Disposable mGetSettingDisposable;
    private Disposable mSetSettingDisposable;

    public NvUiCameraPreferencePresenterTpl(NvUiCameraPreferenceActivityTpl<P> context, NvUiCameraPreferenceModelTpl<P> model, AccountManager accountManager) {
        mContext = context;
        mModel = model;
        mAccountManager = accountManager;
        // the concrete subclass's type argument tells which preference type to listen for
        ParameterizedType pt = (ParameterizedType) this.getClass().getGenericSuperclass();
        Type[] actualTypeArguments = pt.getActualTypeArguments();
        // Reads the generic superclass of the runtime class, so the presenter must directly extend
        // this template and name P. A raw or indirect subclass makes the cast fail here in the
        // constructor.
        listener = new SimpleNvLocalDevicePreferenceListener(NvUiCameraPreferencePresenterTpl.this, (Class) actualTypeArguments[0]);
    }

    @CallSuper
    protected void onConfigurationChanged(Configuration newConfig) {

    }

    @CallSuper
    public void onResume(boolean setupNodeRemoteInfoListener) {
        // Rereads the preference on every resume, so returning to the screen refreshes the value.
        getPreference();
        if (setupNodeRemoteInfoListener) {
            // Added after the read starts. onPause removes it under the same flag, which keeps
            // each add paired with one remove.
            mModel.mDevNode.addPreferenceListeners(listener);
        }
    }

    @CallSuper
    public void onPause(boolean setupNodeRemoteInfoListener) {
        if (setupNodeRemoteInfoListener) {
            mModel.mDevNode.removePreferenceListeners(listener);
        }
    }

    protected NvUiCameraPreferenceActivityTpl<P> getContext() {
        return mContext;
    }

    /**
     * Checked before each write. Returning false drops the write silently, with no dialog or
     * toast.
     */
    protected boolean validate() {
        return true;
    }

    /**
     * Returns false only when no account manager was supplied. A true result means a read was
     * started, not that it succeeded.
     */
    public boolean getPreference() {
        if (mAccountManager == null) return false;

        // Drops any earlier dialog and read, so repeated resumes replace the request instead of
        // stacking them.
        DialogUtils.dismissDialog(mContext, mProgressDialog);
        RxJavaUtils.unsubscribe(mGetSettingDisposable);
        final NvUiCameraPreferencePresenterTpl<P> presenter = this;
        mGetSettingDisposable = Observable.fromCallable(() -> {
            requestBeforeGetPreference(presenter.mAccountManager);
            // The model must also directly extend NvUiCameraPreferenceModelTpl with a concrete P.
            // Otherwise the cast throws inside the callable and reaches the error handler.
            ParameterizedType pt = (ParameterizedType) presenter.mModel.getClass().getGenericSuperclass();
            Type[] actualTypeArguments = pt.getActualTypeArguments();
            NvCameraPreferenceServiceParams params = new NvCameraPreferenceServiceParams(presenter.mModel.mDevNode);
            NvCameraPreferenceService<P> service = new NvCameraPreferenceService(params);
            INvPreferenceStream<NvCameraPreferenceServiceParams, P> preferenceStream = NvCameraPreferenceService.getPreferenceStream((Class) actualTypeArguments[0]);
            // The service reports through the callback (this presenter) and returns nothing.
            service.readPreferenceAsync(preferenceStream, presenter);
            return presenter;
        })
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> {
                        // doOnSubscribe sits below subscribeOn, so this runs on the subscribing
                        // thread before the io work starts. That is the UI thread when the call
                        // comes from onResume.
                        presenter.mProgressDialog = NVDialogFragment.newProgressDialog(presenter.mContext);
                        DialogUtils.showDialogFragment(presenter.mContext, presenter.mProgressDialog, "getFunction");
                })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(preference -> {
                                DialogUtils.dismissDialog(presenter.mContext, presenter.mProgressDialog);
                                // Marks the read done as soon as readPreferenceAsync returns
                                // without throwing. The value itself arrives through the callback.
                                mHasGotSetting = true;
                        },
                            throwable -> {
                                DialogUtils.dismissDialog(presenter.mContext, presenter.mProgressDialog);
                                ExceptionUtils.handleException(presenter.mContext, throwable);
                            });
        return true;
    }

    public void setPreference() {
        setPreference(true);
    }

    /**
     * Example: before any read completes, a call only shows a toast. With a read done but a null
     * preference in the model, it returns without any feedback.
     */
    public void setPreference(boolean doFinish) {
        if (!mHasGotSetting) {
            Toast.makeText(mContext, "not get setting yet !!!", Toast.LENGTH_SHORT).show();
            return;
        }

        if (mModel == null || mModel.getPreference() == null) return;

        final NvUiCameraPreferencePresenterTpl<P> presenter = this;
        if (!validate()) return;
        DialogUtils.dismissDialog(mContext, mProgressDialog);
        RxJavaUtils.unsubscribe(mSetSettingDisposable);
        mSetSettingDisposable = Observable.fromCallable(() -> {
            ParameterizedType pt = (ParameterizedType) presenter.mModel.getClass().getGenericSuperclass();
            Type[] actualTypeArguments = pt.getActualTypeArguments();
            NvCameraPreferenceServiceParams params           = new NvCameraPreferenceServiceParams(presenter.mModel.mDevNode);
            NvCameraPreferenceService<P>    service          = new NvCameraPreferenceService(params);
            INvPreferenceStream<NvCameraPreferenceServiceParams, P> preferenceStream = NvCameraPreferenceService.getPreferenceStream((Class) actualTypeArguments[0]);
            // getNewPreference runs on the io thread; any exception it throws, including
            // CloneNotSupportedException, ends in the error handler, and so does a failed write.
            P newPreference = presenter.getNewPreference(presenter.mModel.getPreference());
            try {
                // onPreferenceSent is called on the io thread, before the main-thread handlers
                // run, so overrides must not touch views directly.
                service.writePreferenceSync(newPreference, preferenceStream);
            } catch (NvPreferenceOperationException e) {
                // Reports the failure, then rethrows so the error handler still dismisses the
                // dialog and the activity stays open.
                presenter.onPreferenceSent(ENvPreferenceServiceResult.FAILED, newPreference);
                throw e;
            }
            presenter.onPreferenceSent(ENvPreferenceServiceResult.SUCCESS, newPreference);
            return presenter;
        })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    presenter.mProgressDialog = NVDialogFragment.newProgressDialog(presenter.mContext);
                    DialogUtils.showDialogFragment(presenter.mContext, presenter.mProgressDialog, "setFunctionSetting");
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(preference -> {
                            DialogUtils.dismissDialog(presenter.mContext, presenter.mProgressDialog);
                            // Only a successful write closes the screen, and only when doFinish is
                            // true. The no-argument setPreference always passes true.
                            if (doFinish) {
                                presenter.mContext.finish();
                            }
                    },
                        throwable -> {
                            DialogUtils.dismissDialog(presenter.mContext, presenter.mProgressDialog);
                            ExceptionUtils.handleException(presenter.mContext, throwable, false);
                        });
    }

    /**
     * Runs on the io thread before each read, with the presenter's account manager. A thrown
     * NVAPIException stops the read and reaches the error handler.
     */
    protected void requestBeforeGetPreference(AccountManager accountManager) throws NVAPIException {
    }

    /**
     * Builds the value to write from the model's current preference. It is called on the io
     * thread, and any exception it throws cancels the write.
     */
    protected abstract P getNewPreference(P oldP) throws NVAPIException, CloneNotSupportedException;

    protected boolean hasGotSetting() {
        return mHasGotSetting;
    }

    /**
     * Example: if a read is done and the preference changed, a save starts and false is returned,
     * so the screen stays open until the write succeeds. Otherwise it returns true, after
     * finishing the activity if doFinishActivity is true.
     */
    public boolean onBackPressed(boolean doFinishActivity) {
        if (hasGotSetting() && isPreferenceChangedOnBackPressed()) {
            setPreference();
            return false;
        } else if (doFinishActivity && mContext != null) {
            mContext.finish();
        }
        return true;
    }

    protected abstract boolean isPreferenceChangedOnBackPressed();

    private class SimpleNvLocalDevicePreferenceListener extends NvLocalDevicePreferenceListenerTpl {
        /**
         * Held weakly. Once the presenter is collected, updates are ignored.
         */
        private WeakReference<NvUiCameraPreferencePresenterTpl> reference;

        public SimpleNvLocalDevicePreferenceListener(NvUiCameraPreferencePresenterTpl presenter, Class typeClass) {
            super(typeClass);
            reference = new WeakReference<>(presenter);
        }

        @Override
        public void onDevicePreferenceUpdated(NVLocalDeviceNode node, INvPreference preference) {
            NvUiCameraPreferencePresenterTpl presenter = reference.get();
            if (presenter == null) {
                return;
            }
            // Only updates for this model's serial number that differ from the current preference
            // are forwarded, so a repeat of the same value is dropped.
            if (presenter.mModel.getSerialNumber().equals(node.serialNumber)) {
                if (preference != null && !preference.equals(presenter.mModel.getPreference())) {
                    NvUiCameraPreferencePresenterTpl.this.onPreferenceReceived(ENvPreferenceServiceResult.SUCCESS, (P) preference);
                }
            }
        }
    }

    /**
     * Disposes both requests so their main-thread handlers no longer run.
     */
    public void release() {
        RxJavaUtils.unsubscribe(mGetSettingDisposable);
        RxJavaUtils.unsubscribe(mSetSettingDisposable);
    }
}
