/*
 * Holds observable full-screen, title and left-title state for a player screen's data binding.
 */
package addx

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

data class AddXPlayerActivityModel(
    val isFullScreen: ObservableBoolean = ObservableBoolean(false),
    val title: ObservableField<String> = ObservableField(""),
    val leftTitle: ObservableField<String> = ObservableField("")
)
