/*
 * Holds one dialog button's settings: label text or resource id, click callback, tag, optional
 * enable-state controller, and whether a click dismisses the dialog.
 */
package com.melsatra.android.dialog

import android.view.View
import com.melsatra.android.view.NVStateButton

class DialogButtonConfig(
        var text: String? = null,
        var textId: Int? = null,
        var onButtonClick: ((dialog: NVDialogFragment, view: View, tag: String?) -> Unit)? = null,
        var tag: String? = null,
        val controller: NVStateButton.EnableStateController? = null,
        var closeDialogWhenClicked: Boolean = true
)
