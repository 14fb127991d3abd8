/*
 * Presents a small settings panel as hover-menu content. The view inflates its layout through a
 * binding whose presenter handles clicks. Opening the back-door screen starts that activity and
 * then collapses the hover menu.
 */
package com.melsatra.mynetvue4.ui.hover.nvsettings

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.melsatra.android.utils.doInflate
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.ui.tests.BackDoorActivity
import io.mattcarroll.hover.Content
import io.mattcarroll.hover.HoverViewController
import java.lang.ref.WeakReference

class NVSettingsHoverContent(context: Context, hoverControl: HoverViewController) : FrameLayout(context), Content {

    /**
     * Weakly held, so collapsing does nothing once the controller is gone.
     */
    private val mHoverCtrlRef = WeakReference(hoverControl)

    class Presenter constructor(content: NVSettingsHoverContent) {

        // If the content view has been collected, collapse does nothing.
        var reference = WeakReference<NVSettingsHoverContent>(content)

        private fun collapse() {
            reference.get()?.doCollapse()
        }

        fun openBackDoor(view: View) {
            // The activity starts from the clicked view's context before the menu collapses.
            BackDoorActivity.start(view.context)
            collapse()
        }
    }

    private fun doCollapse() {
        mHoverCtrlRef.get()?.collapse()
    }

    override fun getView(): View {
        return this
    }

    override fun isFullscreen(): Boolean {
        return false
    }

    override fun onShown() {
        // Nothing to do here.
    }

    override fun onHidden() {
        // Nothing to do here.
    }

    private val binding: NVSettingsHoverContentBinding =
            doInflate<NVSettingsHoverContentBinding>(R.layout.hover_view_nvsettings) {
                // The presenter points back at this view, which links its clicks to doCollapse.
                presenter = NVSettingsHoverContent.Presenter(this@NVSettingsHoverContent)
            }



}
