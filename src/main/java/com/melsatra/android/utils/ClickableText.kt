/*
 * Holds one keyword's text, color resource and underline flag, plus an optional click callback
 * that onClicked forwards to when it is set.
 */
package com.melsatra.android.utils

import android.view.View

import androidx.annotation.ColorRes

import com.melsatra.android.view.R

open class ClickableText(
  val text: String,
  @ColorRes
  val colorId: Int = R.color.NV_01_Company,
  val isUnderlineText: Boolean = false,
  val onClicked: ((v: View) -> Unit)? = null
) {

  open fun onClicked(v: View) {
    onClicked?.invoke(v)
  }
}
