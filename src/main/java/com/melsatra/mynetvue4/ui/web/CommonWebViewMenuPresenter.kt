package com.melsatra.mynetvue4.ui.web

import android.view.View

/**
 * The actions of the web page's popup menu (common_web_view_popup_window).
 */
abstract class CommonWebViewMenuPresenter {
    abstract fun refresh(v: View?)
    abstract fun share(v: View?)
    abstract fun openUrlWithWebBrowser(v: View?)
    abstract fun closePage(v: View?)
}
