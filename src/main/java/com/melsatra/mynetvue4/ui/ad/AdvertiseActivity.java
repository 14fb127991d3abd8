/*
 * Shows a web page in a WebView, taking its address from the launching intent's "extra_url" extra.
 * A loading dialog appears when a page starts and is hidden when the page finishes or passes 80
 * percent progress. A title-bar menu button opens a popup, and a refresh handler dismisses that
 * popup and reloads the page. Back navigation walks the WebView history before leaving. When the
 * url counts as an external router path, the activity closes itself as soon as a page finishes
 * loading.
 */
package com.melsatra.mynetvue4.ui.ad;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.melsatra.android.dialog.NVDialogFragment;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivityAdvertiseBinding;
import com.melsatra.mynetvue4.databinding.AdvertisePopupLayoutBinding;
import com.melsatra.mynetvue4.di.base.BaseUserActivity;
import com.melsatra.mynetvue4.di.component.UserComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.RouterUtils;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.utils.DialogUtils;

/**
 * Hosts the WebView, the popup and the loading dialog; the popup is built once in onCreate and
 * reused for every later menu click.
 */
@Deprecated
public class AdvertiseActivity extends BaseUserActivity {

    private ActivityAdvertiseBinding mBinding;
    /**
     * The current loading dialog, replaced on each show request and read or written only inside
     * the UI-thread runnable in showLoadingDialog.
     */
    private NVDialogFragment progressDialog;
    private PopupWindow      popupWindow;

    /**
     * Set once in onCreate from the intent url; when true, the page-finished callback ends the
     * activity.
     */
    private boolean shouldFinishOnPageLoaded;

    public AdvertiseActivity() {
        this.popupWindow = null;
        shouldFinishOnPageLoaded = false;
    }

    @Override
    protected void onUserComponentBuilt(UserComponent component, ExtrasParser parser) throws Exception {
        component.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupPopup, which uses the title bar as parent, and before
        // the page loads into its WebView.
        mBinding = (ActivityAdvertiseBinding) ActivityUtils.bindContentView(this, R.layout.activity_advertise);

        setupPopup();

        String url = getIntent().getStringExtra("extra_url");
        // Computed before loading starts so the flag is already in place when the page-finished
        // callback fires.
        shouldFinishOnPageLoaded = RouterUtils.isExternalRouterPath(url);
        loadAdvertisePage(url);
    }

    /**
     * A null url only logs a warning and leaves the WebView empty; otherwise the load starts and
     * both clients are attached to drive the loading dialog.
     */
    public void loadAdvertisePage(String url) {
        if(url != null){
            mBinding.webView.loadUrl(url);
            mBinding.webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    if(shouldFinishOnPageLoaded) {
                        AdvertiseActivity.this.finish();
                    }
                    showLoadingDialog(false);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    showLoadingDialog(true);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning false lets the WebView load every followed link itself instead of
                    // handing it elsewhere.
                    return false;
                }
            });
            mBinding.webView.setWebChromeClient(new WebChromeClient(){
                @Override
                public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                    return super.onJsAlert(view, url, message, result);
                }

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // Hides the dialog once progress reaches 80, before onPageFinished, which
                    // hides it again.
                    if (newProgress >= 80){
                        showLoadingDialog(false);
                    }
                    LOG.info("newProgress:" + newProgress);
                }
            });
        } else LOG.warn("url is null");
    }

    public void onBackBtnClick(View view) {
        finish();
    }

    /**
     * Posts the work to the UI thread and does nothing once the activity is finishing. Any
     * existing dialog is dismissed first, so true replaces it with a fresh one tagged
     * "ad-show-loading" and false only dismisses.
     */
    private void  showLoadingDialog(boolean show){
        runOnUiThread(() -> {
            if(isFinishing()) return;

            if(progressDialog != null) {
                DialogUtils.dismissDialog(this, progressDialog);
            }
            if(show) {
                progressDialog = NVDialogFragment.newProgressDialog(this);
                progressDialog.show(this, "ad-show-loading");
            }
        });
    }

    private void setupPopup() {
        popupWindow = new PopupWindow(this);
        // The title bar serves only as the parent for resolving layout params; attachToRoot false
        // keeps the view out of the bar so the popup can own it.
        AdvertisePopupLayoutBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.advertise_popup_layout, mBinding.titleBar, false);
        // Focusable lets the popup receive key events such as back.
        popupWindow.setFocusable(true);
        popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(binding.getRoot());
        popupWindow.setBackgroundDrawable(null);
    }

    /**
     * Closes the menu popup before reloading so it does not stay open over the refreshed page.
     */
    public void onRefreshClick(View view) {
        if(popupWindow != null) {
            popupWindow.dismiss();
        }
        if(mBinding != null) {
            mBinding.webView.reload();
        }
    }

    public void onBackClick(View view) {
        finish();
    }

    /**
     * Drops the popup beneath the title bar's right image with no offset; does nothing until
     * onCreate has set up both the binding and the popup.
     */
    public void onMoreClick(View view) {
        if(mBinding != null && popupWindow != null) {
            popupWindow.showAsDropDown(mBinding.titleBar.getRightImageView(), 0, 0);
        }
    }

    /**
     * Back steps through the WebView history while there is any, and leaves through the base
     * handler only when no earlier page remains.
     */
    @Override
    public void onBackPressedSupport() {
        if(mBinding != null && mBinding.webView != null && mBinding.webView.canGoBack()) {
            mBinding.webView.goBack();
        } else {
            super.onBackPressedSupport();
        }
    }

}
