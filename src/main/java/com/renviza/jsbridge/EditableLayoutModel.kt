/*
 * Holds a single observable string that starts out empty.
 */
package com.renviza.jsbridge

import androidx.databinding.ObservableField

class EditableLayoutModel {
    val value = ObservableField("")
}
