/*
 * Hosts the add-device help documents in a JavaScript-enabled web view and turns page loads into
 * app actions. setFlowConfig builds the HelpDocumentModel shared with both clients, sets a fixed
 * cloud-service title where one applies, installs the clients and schedules loading of the help
 * root URL. The chrome client copies each page title into the UI model and the help model. When a
 * page finishes, the page client logs a tracking event and, depending on the URL, opens support,
 * closes the activity, refreshes home, follows a "#router=" path or remembers an external link,
 * then may reload the remembered document URL. Back presses go through canGoBackOnBackPressed,
 * which skips history entries that differ only by their router fragment.
 */
package com.melsatra.client.ui.device.add;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melsatra.android.router.RouterPath;
import com.melsatra.android.utils.ContextUtils;
import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.android.utils.RxUtils;
import com.melsatra.client.packet.rest.local.pojo.ECloudServiceGroup;
import com.melsatra.client.packet.rest.local.pojo.ServiceInfoV2;
import com.melsatra.client.ui.device.add.config.FlowConfig;
import com.melsatra.client.ui.device.add.model.AddDeviceUiModel;
import com.melsatra.client.ui.device.add.router.AddDeviceUtils;
import com.melsatra.client.ui.device.add.router.RouterPathUtils;
import com.melsatra.client.ui.device.add.router.RoutingAction;
import com.melsatra.client.utils.IntentUtils;
import com.melsatra.client.utils.Throwables;
import com.renviza.jsbridge.AppCompatWebView;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HelpDocumentWebView extends AppCompatWebView {

    private static final Logger LOG = LoggerFactory.getLogger(HelpDocumentWebView.class.getSimpleName());

    /**
     * Used for titles, service info and routing; null if setFlowConfig received null.
     */
    private FlowConfig flow;
    /**
     * Created anew on each setFlowConfig call and shared with both clients; while it is null, back
     * presses are left to the caller.
     */
    private HelpDocumentModel help;

    public HelpDocumentWebView(Context context) {
        super(context);
    }

    public HelpDocumentWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HelpDocumentWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HelpDocumentWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public HelpDocumentWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
    }

    @Override
    protected void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
        getSettings().setDefaultTextEncodingName("utf-8");
        getSettings().setUseWideViewPort(true);
        getSettings().setLoadWithOverviewMode(true);
        getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        getSettings().setJavaScriptEnabled(true);
    }

    public void setFlowConfig(FlowConfig flowConfig, AddDeviceUiModel model) {
        flow = flowConfig;
        // With a null config every value falls back to the same placeholder, so that placeholder
        // is also what gets loaded.
        final String product = flowConfig == null ? "---" : flowConfig.getProductName();
        final String serialNumber = flowConfig == null ? "---" : flowConfig.getSerialNumber();
        // The footprint seeds the previous title, so the first tracking event reports it as the
        // page it came from.
        final String preUrl = flowConfig == null ? "---" : flowConfig.getFootprint();
        final String helpUrl = flowConfig == null ? "---" : flowConfig.getHelpFootprint();
        HelpDocumentModel helpModel = new HelpDocumentModel()
                .withProduct(product)
                .withSerialNumber(serialNumber)
                .withPreviousTitle(preUrl)
                .withRootUrl(helpUrl);
        // Must be assigned before WebViewClientImpl is built, because its constructor reads help
        // from this view.
        help = helpModel;
        LOG.debug("url: {}", helpModel.rootUrl);
        configTitle(model);
        setWebViewClient(new WebViewClientImpl(this, model));
        setWebChromeClient(new WebChromeClientImpl(model, helpModel));
        // The load runs from a timer callback rather than inline, and a timer failure is only
        // logged.
        RxJavaUtils.timer(100L, TimeUnit.MICROSECONDS,
                          _t -> { loadUrl(help.rootUrl); },
                          t -> { LOG.error(Throwables.getStackTraceAsString(t)); });
    }

    /**
     * Maps the four recording groups to localized titles; any other group gives an empty string. A
     * null group would make the enum switch throw, so configTitle checks for null first.
     */
    public static String hookCloudServiceName(final Context context, ECloudServiceGroup serviceGroup) {
        String title = "";
        switch (serviceGroup) {
            case FULL_RECORDING: title = RxUtils.getString(context, "ContinuousRecording_Text_Title"); break;
            case RING_RECORDING: title = RxUtils.getString(context, "RingCallRecording_Text_Title"); break;
            case MOTION_RECORDING: title = RxUtils.getString(context, "MotionRecording_Text_Title"); break;
            case ADVANCED_MOTION_RECORDING: title = RxUtils.getString(context, "AIMotionRecording_Text_Title"); break;
        }
        return title;
    }

    private void configTitle(AddDeviceUiModel model) {
        // Nothing is set unless both the flow and its service group exist.
        if (flow == null) return;
        ECloudServiceGroup serviceGroup = flow.getServiceGroup();
        if (serviceGroup == null) return;
        configCloudServiceDocsTitle(model, serviceGroup);
    }

    private void configCloudServiceDocsTitle(AddDeviceUiModel model, ECloudServiceGroup serviceGroup) {
        if (model == null) return;
        String title = hookCloudServiceName(getContext(), serviceGroup);
        model.updateTitle(title);
        // Only a non-empty mapped title is marked fixed; an unmapped group passes an empty title
        // with the flag cleared.
        model.setTitleFixed(!title.isEmpty());
    }

    public void updateServiceInfo(ServiceInfoV2 serviceInfo) {
        // Changes the same FlowConfig that routing later passes on; does nothing before
        // setFlowConfig.
        if (flow != null) flow.withServiceInfo(serviceInfo);
    }

    /**
     * Returns true when the web view handled the back press and false when the caller should. It
     * returns false if there is no help model, if no document URL other than the root has been
     * remembered, or if a stepped-over entry has an empty URL. Example: history [A, B,
     * B#router=/x] at index 2 with base B. Offset -1 is B, which contains B, so the walk moves to
     * -2. Entry A has no router and lacks B, so it stops and goes back two steps to A.
     */
    public boolean canGoBackOnBackPressed() {
        if (help != null && help.canGoBack()) {
            WebBackForwardList webBackForwardList = copyBackForwardList();
            if (webBackForwardList != null) {
                int crtIndex = webBackForwardList.getCurrentIndex();
                int offset = -1;
                String crtUrl = getUrl();
                // Compares against the document URL without its router fragment.
                if (crtUrl.contains("#router=")) {
                    crtUrl = crtUrl.substring(0, crtUrl.indexOf("#router="));
                }
                // skip history entries that only differ by their router fragment
                while (canGoBackOrForward(offset)) {
                    // Offsets are relative to the current entry, so the walk moves further back on
                    // each step.
                    WebHistoryItem item = webBackForwardList.getItemAtIndex(crtIndex+ offset);
                    String url = item.getUrl();
                    if (TextUtils.isEmpty(url)) {
                        return false;
                    }

                    if (!url.contains("#router=") && !url.contains(crtUrl)) {
                        break;
                    }
                    offset--;
                }
                goBackOrForward(offset);
                return true;
            } else {
                goBack();
                return true;
            }
        }
        return false;
    }

    private void requestSupport(AddDeviceUiModel model) {
        // The support screen gets the current UI title, or an empty one when there is no model.
        String title = model == null ? "" : model.title.get();
        AddDeviceUtils.showSupport(getContext(), title);
    }

    private void requestRefreshHomePage() {
        // Shows and refreshes the home page, then ends the whole add flow.
        AddDeviceUtils.showHomePageAndRefresh();
        AddDeviceUtils.terminateTheAddFlow(getContext());
    }

    /**
     * Only non-empty paths that start with "/" or count as special router paths are used.
     * "/Support" and "/SystemWiFiSettings" are handled here, and every other path goes to
     * RoutingAction with the current flow config.
     */
    private void requestNextRouting(AddDeviceUiModel model, String path)  {
        LOG.debug("path:{}", path);
        if (TextUtils.isEmpty(path)) return;
        if (!(path.startsWith("/") || RouterPathUtils.isSpecialRouterPath(path))) {
            return;
        }
        if (path.equals("/Support")) {
            requestSupport(model);
            return;
        }

        if (path.equals("/SystemWiFiSettings")) {
            IntentUtils.showSystemWiFiSetting(getContext());
            return;
        }

        RoutingAction.OPEN_PATH.perform(getContext(), flow, path);
    }

    /**
     * Mutable state shared by the view and both clients: the root URL, the document URL to return
     * to, and the current and previous titles used in tracking events.
     */
    private static class HelpDocumentModel {
        String product;
        String serialNumber;
        String rootUrl;
        String prevUrl;
        String title;
        String prevTitle;

        public HelpDocumentModel() {
        }

        HelpDocumentModel withProduct(final String product) {
            this.product = product;
            return this;
        }

        HelpDocumentModel withSerialNumber(final String serialNumber) {
            this.serialNumber = serialNumber;
            return this;
        }

        HelpDocumentModel withRootUrl(final String rootUrl) {
            this.rootUrl = rootUrl;
            return this;
        }

        HelpDocumentModel withPreviousUrl(final String previousUrl) {
            this.prevUrl = previousUrl;
            return this;
        }

        HelpDocumentModel withPreviousTitle(final String previousTitle) {
            this.prevTitle = previousTitle;
            return this;
        }

        boolean canGoBack() {
            // A null prevUrl, or one equal to the root, gives false.
            return this.prevUrl != null && !this.prevUrl.equals(this.rootUrl);
        }

        void updateTitle(String newTitle) {
            // An empty title never becomes prevTitle. Example: titles "A", "", "B" leave prevTitle
            // "A" and title "B".
            if (!TextUtils.isEmpty(title)) {
                prevTitle = title;
            }
            title = newTitle;
        }
    }

    /**
     * Logs alerts, progress and permission requests but keeps default behaviour; only titles are
     * acted on.
     */
    private static class WebChromeClientImpl extends WebChromeClient {
        private static final Logger LOG = LoggerFactory.getLogger(WebChromeClientImpl.class.getSimpleName());
        private final AddDeviceUiModel model;
        private final HelpDocumentModel help;

        WebChromeClientImpl(AddDeviceUiModel model, HelpDocumentModel help) {
            this.model = model;
            this.help = help;
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            LOG.info("url:{}, message:{}", url, message);
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            LOG.info("newProgress:"+newProgress);
        }

        @Override
        public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
            super.onReceivedTouchIconUrl(view, url, precomposed);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (model != null) {
                model.updateTitle(title);
            }

            // help is built in setFlowConfig before this client, so it is never null here.
            help.updateTitle(title);
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            LOG.debug("request:{}", request);
            super.onPermissionRequest(request);
        }
    }

    /**
     * Holds the view weakly, so onPageFinished stops early once the view has been collected.
     */
    private static class WebViewClientImpl extends WebViewClient {
        private static final Logger LOG = LoggerFactory.getLogger(WebViewClientImpl.class.getSimpleName());
        private final WeakReference<HelpDocumentWebView> reference;
        private final HelpDocumentModel help;
        private final AddDeviceUiModel model;

        public WebViewClientImpl(HelpDocumentWebView webView, AddDeviceUiModel model) {
            this.reference = new WeakReference<>(webView);
            // Captures the help model current at construction; each setFlowConfig installs a new
            // client with the new model.
            this.help = webView.help;
            this.model = model;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every URL loads inside this view; app navigation is decided after the load, in
            // onPageFinished.
            return false;
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            LOG.error("req;{}, err:{}", request, errorResponse);
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            LOG.error("req;{}, err:{}", request, error);
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (TextUtils.isEmpty(url)) {
                LOG.warn("webView loaded invalid url");
                return;
            } else {
                LOG.info("webView show url:{}", url);
            }

            String redirectedPath = null;
            final boolean isDeepUrl = url.contains("#router=");
            if (isDeepUrl) {
                // Example: "h/doc#router=/Support" gives the path "/Support" and the return URL
                // "h/doc", unless the path is a special one.
                String[] array = url.split("#router=");
                if (array.length >= 2) {
                    redirectedPath = array[1];
                }

                if (!RouterPathUtils.isSpecialRouterPath(redirectedPath)) {
                    help.withPreviousUrl(array[0]);
                }
            } else if (!url.equals("about:blank")) {
                // For plain URLs the path is the last slash segment, e.g. "h/guide/back" gives
                // "/back"; about:blank gives no path.
                redirectedPath = url.substring(url.lastIndexOf("/"));
            }
            HelpDocumentWebView webView = reference.get();
            if (webView == null) {
                LOG.warn("ignored");
                return;
            }

            Context context = null;
            try {
                LOG.debug("--------: {}", webView.getContext().getClass().getName());
                // A failed context lookup is only logged and leaves context null, so the back
                // branch below finishes nothing.
                context = ContextUtils.getContextCompat(webView);
                if (context instanceof Activity && ((Activity) context).isFinishing()) {
                    LOG.warn("ignored when aty finishing");
                    return;
                }
            } catch (Exception e) {
                LOG.error(Throwables.getStackTraceAsString(e));
            }

            // The tracking label pairs the current title with the path, or with the whole URL when
            // there is no path.
            final String US = String.format("%s(%s)", this.help.title, (redirectedPath == null ? url : redirectedPath));
            final String deviceID = this.help.serialNumber;
            AddDeviceUtils.INSTANCE.trackEvent(view.getContext(),
                    LOG, String.format("Title:%s <- %s, deviceID:%s, type:%s", US, this.help.prevTitle, deviceID, this.help.product));

            if (url.contains("zendesk")) {
                webView.requestSupport(this.model);
            } else if (url.contains("back") || RouterPath.isInBlackList(redirectedPath)) {
                // The back and blacklist case finishes the activity and returns without reloading.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
                return;
            } else if (url.contains("refresh")) {
                webView.requestRefreshHomePage();
            } else if (!isDeepUrl) { //外链连接
                // External links become the return URL and stay on screen with no reload.
                this.help.withPreviousUrl(url);
                return;
            }
            else {
                webView.requestNextRouting(this.model, redirectedPath);
            }

            // After support, refresh or routing, the view goes back to the remembered document URL
            // if there is one.
            if (!TextUtils.isEmpty(this.help.prevUrl)) {
                webView.loadUrl(this.help.prevUrl);
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }
    }
}
