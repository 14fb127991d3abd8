/*
 * Base activity that pads the content view by the system bar and display cutout insets, so layouts
 * stay clear of them when drawing edge to edge. Each setContentView overload installs an insets
 * listener through updateWindowPadding, either on the android.R.id.content container or on the
 * view passed in. Exceptions are caught, so a failed listener setup leaves the view unpadded.
 */
package com.melsatra.android.activity

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.melsatra.client.utils.Throwables

import org.slf4j.LoggerFactory

abstract class NvActivityBuildTpl : AppCompatActivity() {

    /**
     * Logger named after the runtime subclass's simple name, exposed as a plain field to Java
     * code.
     */
    @JvmField
    val LOG = LoggerFactory.getLogger(this.javaClass.simpleName)

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        try {
            findViewById<View>(android.R.id.content)?.let {
                updateWindowPadding(it)
            }
        } catch (ex: Exception) {
            LOG.error(Throwables.getStackTraceAsString(ex))
        }
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        // A null view gets no listener.
        view?.let { updateWindowPadding(it) }
    }

    override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        super.setContentView(view, params)
        view?.let { updateWindowPadding(it) }
    }

    fun updateWindowPaddingById(id: Int) {
        try {
            findViewById<View>(id)?.let { updateWindowPadding(it) }
        } catch (e: Exception) {
        }
    }

    /**解决edit-to-edge 适配*/
    fun updateWindowPadding(contentView: View) {
        try {
            // On each inset dispatch, the listener replaces the view's padding with the combined
            // inset on each side. For example, a 24 px status bar gives a top padding of 24. It
            // then returns CONSUMED, so child views receive no further insets.
            ViewCompat.setOnApplyWindowInsetsListener(contentView) { v, insets ->
                try {
                    val insets: Insets = insets.getInsets(
                        WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
                    )
                    v.setPadding(insets.left, insets.top, insets.right, insets.bottom)
                    WindowInsetsCompat.CONSUMED
                }catch (ex: Exception){
                    WindowInsetsCompat.CONSUMED
                }
            }
        }catch (ex: Exception){
            //ignore
        }
    }

    protected abstract fun isScalpelLayoutEnabled(context: Context) : Boolean
}
