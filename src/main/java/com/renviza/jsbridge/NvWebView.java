/*
 * A web view that installs its own chrome and view client stubs once in init and hands any client
 * set later to those stubs as their target, so the stubs stay installed. Page loads always go
 * through a Handler message queue, and script evaluation does too when called off the main thread;
 * queued work calls the superclass methods. A JS bridge object is exposed to pages, and
 * callHandler has it build the script that is then evaluated. Static helpers build jump-to links,
 * delete file trees and read assets into byte arrays.
 */
package com.renviza.jsbridge;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvWebView extends AppCompatWebView implements NvJsEvaluator {
    public static final boolean DEBUG = true;

    private static final Logger LOG = LoggerFactory.getLogger(NvWebView.class.getSimpleName());

    private NvJsBridge mJsBridge;
    private WebViewHandler mMainHandler;
    /**
     * Groups the connection, host-lookup and I/O error codes of WebViewClient in one fixed-size
     * list.
     */
    public static final List<Integer> ERROR_CODES = Arrays.asList(
            WebViewClient.ERROR_CONNECT,                                                  // -6
            WebViewClient.ERROR_HOST_LOOKUP,                                              // -2
            WebViewClient.ERROR_IO                                                        // -7
    );
    private NvWebViewClientStub mWebViewClientStub;
    private NvWebChromeClientStub mWebChromeClientStub;

    public static final String[] JUMP_TO_PREFIXES = new String[] {
            "https://jump-to.example?url=",
            "https://jump-to.example/?url="
    };

    public NvWebView(Context context) {
        super(context);
    }

    public NvWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NvWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NvWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public NvWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
    }

    /**
     * Needs init to have created the bridge first; before that mJsBridge is null.
     */
    public void setNativeHandler(final NvNativeHandler handler) {
        this.mJsBridge.setNativeHandler(handler);
    }

    public static String generateJumpToUrl(final String url) {
        // Always uses the second prefix and appends the URL escaped by Uri.encode, so a space
        // becomes %20 and slashes and colons are escaped too.
        return JUMP_TO_PREFIXES[1].concat(Uri.encode(url));
    }

    @Override
    protected void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);

        // Order matters: the bridge needs the handler, and both stubs need the bridge, so the
        // handler is built first.
        this.mMainHandler = new WebViewHandler(context, this);
        this.mJsBridge = new NvJsBridge(context, this, this.mMainHandler);
        this.mWebChromeClientStub = new NvWebChromeClientStub(context, this.mJsBridge, this);
        this.mWebViewClientStub = new NvWebViewClientStub(this.mJsBridge, this);
        // Calls super because this class's own setters only retarget the stubs; these two calls
        // are what actually install them.
        super.setWebChromeClient(this.mWebChromeClientStub);
        super.setWebViewClient(this.mWebViewClientStub);
        super.addJavascriptInterface(this.mJsBridge, this.mJsBridge.getBridgeName());
        this.addJsObject(this.mJsBridge, this.mJsBridge.getBridgeName());
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        // Before init has created the stub, the client is dropped; after that it becomes the
        // stub's target and the stub stays installed.
        if (mWebChromeClientStub != null) {
            mWebChromeClientStub.setTarget(client);
        }
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        if (mWebViewClientStub != null) {
            mWebViewClientStub.setTarget(client);
        }
    }

    public void clearCache(boolean includeDiskFiles) {
        super.clearCache(includeDiskFiles);
    }

    public void setInjectionJsList(final String... jsNames) {
        final List<String> jsList;

        // Null or no names become an empty list, so the bridge never receives null.
        if (jsNames == null || jsNames.length < 1) {
            jsList = Collections.emptyList();
        } else {
            jsList = Arrays.asList(jsNames);
        }

        this.mJsBridge.setInjectionJsList(jsList);
    }

    public void loadUrl(final String url) {
        // Always posted, even from the main thread, so the load runs on a later pass of the
        // handler's looper, not inside this call.
        mMainHandler.loadUrlAsync(url);
    }

    public void loadUrl(final String url, final Map<String, String> headers) {
        mMainHandler.loadUrlAsync(url, headers);
    }

    public void callHandler(final String function, final Object[] args) {
        this.callHandler(function, args, null);
    }
    public void callHandler(final String function, final Object[] args, final NvJsResultsHandler handler) {
        // Goes through evaluateJs, so callHandler may be called from any thread.
        this.evaluateJs(mJsBridge.generateJavaScript(function, args, handler));
    }

    /**
     * Bypasses the posting overrides; the handler calls these when a queued load message runs.
     */
    private void loadUrlSuper(final String url) {
        super.loadUrl(url);
    }

    private void loadUrlSuper(final String url, final Map<String, String> headers) {
        super.loadUrl(url, headers);
    }

    private static void deleteFile(File file) {
        // Depth-first: children are removed before their directory, because a non-empty directory
        // cannot be deleted. A null listFiles result, as on an I/O error, ends the loop at once,
        // and the result of delete is ignored.
        if (file.exists()) {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                for (int i = 0; files != null && i < files.length; i++) {
                    deleteFile(files[i]);
                }
            }
            file.delete();
        }
    }

    @Override
    public void addJsObject(NvJsBridge bridge, String interfaceName) {
        this.addJavascriptInterface(bridge, interfaceName);
    }

    @Override
    public void evaluateJs(String js) {
        Looper mainLooper = Looper.getMainLooper();
        // On the main thread the script runs at once; from any other thread it is queued on the
        // handler.
        if (mainLooper == Looper.myLooper()) {
            evaluateJavascriptImmediately(js);
        } else {
            mMainHandler.evaluateJavascriptAsync(js);
        }
    }

    private void evaluateJavascriptImmediately(final String js) {
        super.evaluateJavascript(js, null);
    }

    public static byte[] getBytesFromAssets(final Context context, final String fileName) throws IOException {
        // A null context or a null or empty name gives an empty array instead of an exception; a
        // missing asset still throws from open.
        if (context == null || TextUtils.isEmpty(fileName)) {
            return new byte[0];
        }

        final InputStream inputStream = context.getAssets().open(fileName);
        try {
            // Reads to the end of the asset. An empty asset gives an empty array.
            return IOUtils.toByteArray(inputStream);
        } finally {
            // Closed in finally so the stream is released even when reading throws.
            inputStream.close();
        }
    }

    /**
     * The no-argument Handler constructor binds it to the looper of the thread that creates it;
     * each message type carries its payload in obj.
     */
    static class WebViewHandler extends Handler {
        private static final int MSG_EXEC_SCRIPT = 1;
        private static final int MSG_LOAD_URL = 2;
        private static final int MSG_LOAD_URL_WITH_HEADERS = 3;

        /**
         * Weak references keep queued messages from holding the view or context alive;
         * handleMessage drops a message once either has been collected.
         */
        private WeakReference<Context> mContextRef;
        private WeakReference<NvWebView> mWebViewRef;

        WebViewHandler(final Context context, final NvWebView webView) {
            this.mContextRef = new WeakReference<>(context);
            this.mWebViewRef = new WeakReference<>(webView);
        }

        @Override
        public void handleMessage(Message msg) {
            final Context context = this.mContextRef.get();
            final NvWebView webView = this.mWebViewRef.get();
            if (context == null || webView == null) {
                return;
            }

            // Any other what value falls through the switch and is ignored.
            switch (msg.what) {
                case MSG_LOAD_URL: {
                    String url = (String) msg.obj;
                    webView.loadUrlSuper(url);
                    break;
                }
                case MSG_EXEC_SCRIPT: {
                    String script = (String) msg.obj;
                    webView.evaluateJavascriptImmediately(script);
                    break;
                }

                case MSG_LOAD_URL_WITH_HEADERS: {
                    RequestInfo requestInfo = (RequestInfo) msg.obj;
                    webView.loadUrlSuper(requestInfo.url, requestInfo.headers);
                    break;
                }
            }
        }

        public void evaluateJavascriptAsync(final String js) {
            Message.obtain(this, MSG_EXEC_SCRIPT, js).sendToTarget();
        }

        public void loadUrlAsync(final String url) {
            Message.obtain(this, MSG_LOAD_URL, url).sendToTarget();
        }

        public void loadUrlAsync(final String url, final Map<String, String> headers) {
            Message.obtain(this, MSG_LOAD_URL_WITH_HEADERS, new RequestInfo(url, headers)).sendToTarget();
        }
    }

    /**
     * Carries a URL and its headers together, since a Message has a single obj slot.
     */
    static class RequestInfo {
        String url;
        Map<String, String> headers;
        RequestInfo(final String url, final Map<String, String> headers) {
            this.url = url;
            this.headers = headers;
        }
    }
}
