package com.ai.addxbind.devicebind.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The web view of the bind course page.
 */
class ScrollWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs)
