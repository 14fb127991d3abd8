/*
 * Wraps a replaceable WebChromeClient so the owning web view always keeps one chrome client
 * installed: most callbacks go to the target set through setTarget when there is one, and to the
 * base WebChromeClient behaviour otherwise. The fullscreen custom-view pair shares state across
 * calls. Show saves the activity's requested orientation and system UI flags and attaches the view
 * to the decor view, and hide removes the view and writes those values back, so show must come
 * before hide. JavaScript alert, confirm and prompt fall back to in-app dialogs built through
 * DialogUtils when there is no target or the target returns false.
 */
package com.renviza.jsbridge;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.melsatra.android.dialog.NVDialogFragment;
import com.renviza.jsbridge.databinding.NvCommonWebviewDialogEditableBinding;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class NvWebChromeClientStub extends WebChromeClient {

    private static final Logger LOG = LoggerFactory.getLogger("NvWebChromeClientStub");

    /**
     * Delegate that receives forwarded callbacks; while it is null the base-class implementation
     * runs instead, and setTarget may replace it at any time.
     */
    private WebChromeClient mTarget;
    private final NvJsInjectable mInjector;
    private final NvJsEvaluator evaluator;
    /**
     * Held weakly so this client does not keep the activity alive after it is destroyed.
     */
    private WeakReference<Activity> activityRef;
    /**
     * Set together with customViewRef in onShowCustomView and cleared in onHideCustomView, so the
     * callback lives exactly as long as the custom view is attached.
     */
    private WeakReference<WebChromeClient.CustomViewCallback> customViewCbRef;
    /**
     * A non-null live view here means a custom view is currently attached to the decor view; a
     * later show uses it to detect a repeat.
     */
    private WeakReference<View> customViewRef;
    /**
     * Flags read from the decor view just before entering fullscreen, written back on hide.
     */
    private int originalSystemUiVisibility;
    /**
     * Requested orientation saved on show and restored on hide.
     */
    private int orientation;

    public NvWebChromeClientStub(final Context context, final NvJsInjectable injector, final NvJsEvaluator evaluator) {
        // The cast runs at construction, so a context that is not an Activity throws
        // ClassCastException here rather than later.
        this.activityRef = new WeakReference<>((Activity) context);
        this.mInjector = injector;
        this.evaluator = evaluator;
    }

    void setTarget(final WebChromeClient client) {
        this.mTarget = client;
    }

    WebChromeClient getTarget() {
        return mTarget;
    }

    private void logConsole(final String msg) {
    }

    @Override
    public void onProgressChanged(final WebView view, final int newProgress) {
        logConsole("onProgressChanged: " + newProgress);
        // Pass-through pattern used by the plain callbacks below: a target, once set, fully
        // replaces the base implementation for that callback, and a null target falls back to
        // super.
        final WebChromeClient client = getTarget();
        if (client == null) {
            super.onProgressChanged(view, newProgress);
        } else {
            client.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void onReceivedTitle(final WebView view, final String title) {
        logConsole("onReceivedTitle: " + title);
        LOG.debug(String.format("onReceivedTitle: title=%s", title));

        final WebChromeClient client = getTarget();
        if (client == null) {
            super.onReceivedTitle(view, title);
        } else {
            client.onReceivedTitle(view, title);
        }
    }

    @Override
    public void onReceivedIcon(final WebView view, final Bitmap icon) {
        logConsole("onReceivedIcon: ");
        LOG.debug("--------------");

        final WebChromeClient client = getTarget();
        if (client == null) {
            super.onReceivedIcon(view, icon);
        } else {
            client.onReceivedIcon(view, icon);
        }
    }

    @Override
    public void onReceivedTouchIconUrl(final WebView view, final String url, final boolean precomposed) {
        logConsole("onReceivedTouchIconUrl: ");
        LOG.debug("--------------");
        final WebChromeClient client = getTarget();
        if (client != null) {
            client.onReceivedTouchIconUrl(view, url, precomposed);
        } else {
            super.onReceivedTouchIconUrl(view, url, precomposed);
        }
    }

    @Override
    public void onShowCustomView(final View view, final WebChromeClient.CustomViewCallback callback) {
        LOG.debug("--------------");
        logConsole("onShowCustomView: ");
        // A second show while a view is still attached only hides the current one and returns, so
        // the new view is neither added nor passed to the target.
        final View oldView = this.customViewRef == null ? null : this.customViewRef.get();
        if (oldView != null) {
            onHideCustomView();
            return;
        }
        try {
            // A cleared activity makes the next line throw; that, or a decor view that is not a
            // FrameLayout, lands in the catch, which logs the trace while the call is still
            // forwarded below.
            final Activity activity = this.activityRef == null ? null : this.activityRef.get();
            final View decorView = activity.getWindow().getDecorView();
            // Saved before anything changes so onHideCustomView can put back the exact prior
            // orientation and UI flags.
            this.orientation = activity.getRequestedOrientation();
            this.customViewRef = new WeakReference<>(view);
            this.customViewCbRef = new WeakReference<>(callback);
            this.originalSystemUiVisibility = decorView.getSystemUiVisibility();
            ((FrameLayout) decorView).addView(view, new FrameLayout.LayoutParams(-1, -1));
            // Hides both system bars and lays content out behind them, and the view added just
            // above, sized -1 by -1 (MATCH_PARENT on both axes), covers the whole window.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE);
        } catch (final Exception e) {
            LOG.error("{}", NvWebViewUtils.getStackTraceAsString(e));
        }
        final WebChromeClient client = getTarget();
        if (client != null) {
            client.onShowCustomView(view, callback);
        } else {
            super.onShowCustomView(view, callback);
        }
    }

    @Override
    public void onShowCustomView(final View view, final int requestedOrientation, final WebChromeClient.CustomViewCallback callback) {
        final WebChromeClient client = getTarget();
        if (client != null) {
            client.onShowCustomView(view, requestedOrientation, callback);
        } else {
            super.onShowCustomView(view, requestedOrientation, callback);
        }
    }

    @Override
    public void onHideCustomView() {
        try {
            final Activity activity = this.activityRef == null ? null : this.activityRef.get();
            // These early returns leave the method entirely, so when the activity is gone or
            // finishing, or no view is attached, the target below is not notified either.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            final View oldView = this.customViewRef == null ? null : this.customViewRef.get();
            if (oldView == null) {
                return;
            }
            final View decorView = activity.getWindow().getDecorView();
            ((FrameLayout) decorView).removeView(oldView);
            // Dropping the reference marks fullscreen as ended, so a later show is not taken for a
            // repeat.
            this.customViewRef.clear();
            this.customViewRef = null;
            decorView.setSystemUiVisibility(this.originalSystemUiVisibility);
            activity.setRequestedOrientation(this.orientation);
            final WebChromeClient.CustomViewCallback cb = this.customViewCbRef == null ? null : this.customViewCbRef.get();
            if (cb != null) {
                // Tells WebView the custom view is gone, only after the view has been removed and
                // the window state restored.
                cb.onCustomViewHidden();
            }
            if (this.customViewCbRef != null) {
                this.customViewCbRef.clear();
                this.customViewCbRef = null;
            }
        } catch (final Exception e) {
            LOG.error("{}", NvWebViewUtils.getStackTraceAsString(e));
        }
        // Reached after the try block completes or throws; exceptions are logged and the target is
        // still told.
        final WebChromeClient client = getTarget();
        if (client != null) {
            client.onHideCustomView();
        } else {
            super.onHideCustomView();
        }
    }

    @Override
    public boolean onCreateWindow(final WebView view, final boolean isDialog, final boolean isUserGesture, final Message resultMsg) {
        logConsole("onCreateWindow: ");
        LOG.debug(String.format("onCreateWindow: isDialog=%s, isUserGesture=%s, retMsg=%s", isDialog, isUserGesture, resultMsg.toString()));

        final WebChromeClient client = getTarget();
        return client != null ? client.onCreateWindow(view, isDialog, isUserGesture, resultMsg) : super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public void onRequestFocus(final WebView view) {
        LOG.debug("--------------");
        logConsole("onRequestFocus: ");

        final WebChromeClient client = getTarget();
        if (client != null) {
            client.onRequestFocus(view);
        } else {
            super.onRequestFocus(view);
        }
    }

    @Override
    public void onCloseWindow(final WebView view) {
        logConsole("oonCloseWindow: ");

        final WebChromeClient client = getTarget();
        if (client != null) {
            client.onCloseWindow(view);
        } else {
            super.onCloseWindow(view);
        }
    }

    @Override
    public boolean onJsAlert(final WebView view, final String url, final String message, final JsResult result) {
        LOG.debug(String.format("onJsAlert: url=%s, msg=%s", url, message));
        final WebChromeClient client = getTarget();
        final Context context = view.getContext();
        // The target gets the first chance; only a true return means it took over result,
        // otherwise the in-app dialog handles it.
        if (client != null && client.onJsAlert(view, url, message, result)) {
            return true;
        }

        // Alerts are cancelable; any non-empty click type, whichever button, dismisses the dialog
        // and confirms, so the page's alert() call returns.
        showAlertDialog(context, message, true, (dialog, v, type) -> {
            if (!TextUtils.isEmpty(type)) {
                dialog.dismiss();
                result.confirm();
            }
            return Unit.INSTANCE;
        });
        // Returning true tells WebView this client handles the dialog and it must wait for result.
        return true;
    }

    @Override
    public boolean onJsConfirm(final WebView view, final String url, final String message, final JsResult result) {
        LOG.debug(String.format("onJsConfirm: url=%s, msg=%s", url, message));
        final WebChromeClient client = getTarget();
        final Context context = view.getContext();
        if (client != null && client.onJsConfirm(view, url, message, result)) {
            return true;
        }

        // Confirm is not cancelable; only the types ok and cancel settle result, making the page's
        // confirm() return true or false, and any other type leaves it waiting.
        showAlertDialog(context, message, false, (dialog, v, type) -> {
            if (!TextUtils.isEmpty(type)) {
                if (type.equals("ok")) {
                    result.confirm();
                } else if (type.equals("cancel")) {
                    result.cancel();
                }
            }
            return Unit.INSTANCE;
        });
        return true;
    }

    @Override
    public boolean onJsPrompt(final WebView view, final String url, final String message, final String defaultValue, final JsPromptResult result) {
        // The base call's return value is ignored; whether the target or the dialog handles the
        // prompt is decided below.
        super.onJsPrompt(view, url, message, defaultValue, result);
        LOG.debug(String.format("onJsPrompt: url=%s, msg=%s, defVal=%s", url, message, defaultValue));

        final WebChromeClient client = getTarget();
        final Context context = view.getContext();
        if (client != null && client.onJsPrompt(view, url, message, defaultValue, result)) {
            return true;
        }

        // Two-way model shared by the bind and click callbacks, so whatever is typed into the
        // field is what ok hands back.
        final EditableLayoutModel layoutModel = new EditableLayoutModel();
        showAlertDialog(context, message, false, R.layout.nv_common_webview_dialog_editable, (dialog, binding) -> {
            if (binding instanceof NvCommonWebviewDialogEditableBinding) {
                // Preloads the page's default text; the cursor is then placed at its end, and a
                // null default skips the cursor move.
                layoutModel.getValue().set(defaultValue);
                ((NvCommonWebviewDialogEditableBinding) binding).setModel(layoutModel);
                final EditText editText = ((NvCommonWebviewDialogEditableBinding) binding).dialogEditText;
                if (defaultValue != null) {
                    editText.setSelection(defaultValue.length());
                }
                // Sizes are dp converted to pixels by density: at density 2.0 the side margins are
                // 32 px each and the padding is 20 px on the left and 30 px on the other three
                // sides.
                final float scale = context.getResources().getDisplayMetrics().density;
                final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -2);
                int cm = (int) (16 * scale);
                lp.setMargins(cm, 0, cm, 0);
                lp.gravity = Gravity.CENTER_HORIZONTAL;
                editText.setLayoutParams(lp);
                cm = (int) (15 * scale);
                editText.setPadding(cm - (int) (5 * scale), cm, cm, cm);
            }
            return Unit.INSTANCE;
        }, (dialog, v, type) -> {
            // ok returns the field's current text to the page's prompt(), cancel makes it return
            // null, and other types leave it waiting.
            if (!TextUtils.isEmpty(type)) {
                if (type.equals("ok")) {
                    result.confirm(layoutModel.getValue().get());
                } else if (type.equals("cancel")) {
                    result.cancel();
                }
            }
            return Unit.INSTANCE;
        });

        return true;
    }

    @Override
    public boolean onJsBeforeUnload(final WebView view, final String url, final String message, final JsResult result) {
        LOG.debug("--------------");

        final WebChromeClient client = getTarget();
        return client != null ? client.onJsBeforeUnload(view, url, message, result) : super.onJsBeforeUnload(view, url, message, result);
    }

    @Override
    public void onExceededDatabaseQuota(final String url, final String databaseIdentifier, long quota, final long estimatedDatabaseSize, final long totalQuota, final WebStorage.QuotaUpdater quotaUpdater) {
        final WebChromeClient client = getTarget();
        if (client != null) {
            client.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
        } else {
            super.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
        }
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
        LOG.debug(String.format("onGeolocationPermissionsShowPrompt: origin=%s", origin));

        final WebChromeClient client = getTarget();
        if (client != null) {
            client.onGeolocationPermissionsShowPrompt(origin, callback);
        } else {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        final WebChromeClient client = getTarget();
        if (client != null) {
            client.onGeolocationPermissionsHidePrompt();
        } else {
            super.onGeolocationPermissionsHidePrompt();
        }
    }

    @Override
    public void onPermissionRequest(final PermissionRequest request) {
        // A null request is handled only for the log line; it is passed on unchanged.
        LOG.debug(String.format("onPermissionRequest: origin=%s", (request == null) ? null : request.getOrigin()));

        final WebChromeClient client = getTarget();
        if (client != null) {
            client.onPermissionRequest(request);
        } else {
            super.onPermissionRequest(request);
        }
    }

    @Override
    public void onPermissionRequestCanceled(final PermissionRequest request) {
        LOG.debug(String.format("onPermissionRequestCanceled: origin=%s", (request == null) ? null : request.getOrigin()));

        final WebChromeClient client = getTarget();
        if (client != null) {
            client.onPermissionRequestCanceled(request);
        } else {
            super.onPermissionRequestCanceled(request);
        }
    }

    @Override
    public boolean onJsTimeout() {
        LOG.debug(String.format("onJsTimeout: "));

        final WebChromeClient client = getTarget();
        return client != null ? client.onJsTimeout() : super.onJsTimeout();
    }

    @Override
    public void onConsoleMessage(final String message, final int lineNumber, final String sourceID) {
        final WebChromeClient client = getTarget();
        if (client != null) {
            client.onConsoleMessage(message, lineNumber, sourceID);
        } else {
            super.onConsoleMessage(message, lineNumber, sourceID);
        }
    }

    @Override
    public boolean onConsoleMessage(final ConsoleMessage consoleMessage) {
        final WebChromeClient client = getTarget();
        return client != null ? client.onConsoleMessage(consoleMessage) : super.onConsoleMessage(consoleMessage);
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        final WebChromeClient client = getTarget();
        return client != null ? client.getDefaultVideoPoster() : super.getDefaultVideoPoster();
    }

    @Override
    public View getVideoLoadingProgressView() {
        final WebChromeClient client = getTarget();
        return client != null ? client.getVideoLoadingProgressView() : super.getVideoLoadingProgressView();
    }

    @Override
    public void getVisitedHistory(final ValueCallback<String[]> callback) {
        final WebChromeClient client = getTarget();
        if (client != null) {
            client.getVisitedHistory(callback);
        } else {
            super.getVisitedHistory(callback);
        }
    }

    @Override
    public boolean onShowFileChooser(final WebView webView, final ValueCallback<Uri[]> filePathCallback, final FileChooserParams fileChooserParams) {
        final WebChromeClient client = getTarget();
        return client != null ? client.onShowFileChooser(webView, filePathCallback, fileChooserParams) : super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }

    /**
     * Plain message dialog: passes layout id 0 and no bind callback to the full overload; used by
     * alert and confirm.
     */
    private void showAlertDialog(final Context context, final String message, boolean cancelable, final Function3<NVDialogFragment, View, String, Unit> invokeFunc) {
        showAlertDialog(context, message, cancelable, 0, null, invokeFunc);
    }

    /**
     * Both callbacks are Kotlin function types, so each lambda returns Unit.INSTANCE; the click
     * callback gets the dialog, the clicked view and a type string that the callers above compare
     * with ok and cancel.
     */
    private void showAlertDialog(final Context context, final String message, boolean cancelable, int layoutId, Function2<NVDialogFragment, ViewDataBinding, Unit> onViewBound, Function3<NVDialogFragment, View, String, Unit> onViewClick) {
        DialogUtils.showAlertDialog(context, message, cancelable, layoutId, onViewBound, onViewClick);
    }
}
