/*
 * Sits between the WebView and an app-supplied WebViewClient kept in mTarget. Each overridden
 * callback reads the target when it runs and forwards to it, or to the WebViewClient default when
 * the target is null, so setTarget may be called at any time. Only two callbacks add work of their
 * own: shouldInterceptRequest lets the bridge block a URL before the target sees it, and
 * onPageFinished has the bridge inject its scripts before the target hears of the page.
 */
package com.renviza.jsbridge;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayInputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The web view's client: requests the bridge rejects get an empty answer, the bridge's scripts
 * are injected when a page finishes, and everything else goes to the client the app set, or to
 * the default behaviour when it set none.
 */
class NvWebViewClientStub extends WebViewClient {

    private static final Logger LOG = LoggerFactory.getLogger("NvWebViewClientStub");

    /**
     * Decides which requests are blocked and injects the scripts; fixed for the life of the stub.
     */
    private final NvJsBridge mBridge;
    /**
     * Null until setTarget; may later be replaced or cleared.
     */
    private WebViewClient mTarget;

    NvWebViewClientStub(final NvJsBridge bridge, final NvJsEvaluator evaluator) {
        this.mBridge = bridge;
    }

    void setTarget(final WebViewClient client) {
        this.mTarget = client;
    }

    WebViewClient getTarget() {
        return mTarget;
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
        final WebViewClient client = getTarget();
        // The bridge plays no part in navigation; the target or the default decides.
        return client != null ? client.shouldOverrideUrlLoading(view, request) : super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(final WebView view, final WebResourceRequest request) {
        // A request without a URL is checked as an empty string, so interceptRequest never
        // receives null.
        final String url = request.getUrl() == null ? "" : request.getUrl().toString();
        if (mBridge.interceptRequest(url)) {
            LOG.debug("rejected: {}", url);
            // The page gets an empty text/plain body instead of the resource, and the target is
            // not consulted.
            return new WebResourceResponse("text/plain", "UTF-8", new ByteArrayInputStream(new byte[0]));
        }
        final WebViewClient client = getTarget();
        // The default returns null, which lets the WebView load the request itself.
        return client != null ? client.shouldInterceptRequest(view, request) : super.shouldInterceptRequest(view, request);
    }

    @Override
    public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
        final WebViewClient client = getTarget();
        if (client != null) {
            client.onPageStarted(view, url, favicon);
        } else {
            super.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(final WebView view, final String url) {
        LOG.debug("onPageFinished: {}", url);
        // Runs on every finished page, before the target's onPageFinished.
        mBridge.injectJs();
        final WebViewClient client = getTarget();
        if (client != null) {
            client.onPageFinished(view, url);
        } else {
            super.onPageFinished(view, url);
        }
    }

    @Override
    public void onReceivedError(final WebView view, final WebResourceRequest request, final WebResourceError error) {
        final WebViewClient client = getTarget();
        if (client != null) {
            client.onReceivedError(view, request, error);
        } else {
            super.onReceivedError(view, request, error);
        }
    }

    @Override
    public void onReceivedHttpError(final WebView view, final WebResourceRequest request, final WebResourceResponse errorResponse) {
        final WebViewClient client = getTarget();
        if (client != null) {
            client.onReceivedHttpError(view, request, errorResponse);
        } else {
            super.onReceivedHttpError(view, request, errorResponse);
        }
    }

    @Override
    public void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error) {
        final WebViewClient client = getTarget();
        if (client != null) {
            client.onReceivedSslError(view, handler, error);
        } else {
            // With no target, the default handling cancels the load.
            super.onReceivedSslError(view, handler, error);
        }
    }
}
