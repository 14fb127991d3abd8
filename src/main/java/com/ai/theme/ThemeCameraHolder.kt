/*
 * Supplies the camera page's toolbar and lets the host update the toolbar's widgets. onCreate must
 * run first, because attachToolbar inflates with the stored context and the setters look up views
 * in the stored content view. attachToolbar inflates the toolbar, gives each of its four controls
 * a click handler and appends it to the given root. Every handler forwards the clicked view and a
 * fixed code to the current listener, which tells the controls apart by that code.
 */
package com.ai.theme

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ai.addx.themeMain.R
import com.ai.addxbase.theme.ThemeCameraViewBase
import com.ai.addxbase.theme.ThemeOnItemClickListener

class ThemeCameraHolder: ThemeCameraViewBase() {

    private lateinit var binding: View
    private lateinit var context: Context
    /**
     * Read at click time, so a listener set after attachToolbar still receives clicks; while it is
     * null, clicks are ignored.
     */
    private var mListener: ThemeOnItemClickListener? = null

    override fun onCreate(context: Context, content: View) {
        binding = content
        this.context = context
    }

    override fun onDestroy() {

    }

    override fun setOnItemClickListener(listener: ThemeOnItemClickListener) {
        mListener = listener
    }

    override fun attachToolbar(root: ViewGroup) {
        val toolbarView =
            LayoutInflater.from(context).inflate(R.layout.camera_main_toolbar, null, false)

        // all-camera selection switch
        val tvAllCamera: TextView = toolbarView.findViewById(R.id.tv_all_camera)
        tvAllCamera.setOnClickListener {
                mListener?.onClickListener(
                    it,
                    2082
                )
            }

        // split UI mode switch
        val ivChange: ImageView = toolbarView.findViewById(R.id.iv_change_mode)
        ivChange.setOnClickListener {
            mListener?.onClickListener(it, 2081)
        }
        // do-not-disturb switch
        val ivNotDisturb: ImageView = toolbarView.findViewById(R.id.iv_not_disturb)
        ivNotDisturb.setOnClickListener {
            mListener?.onClickListener(
                it,
                2083
            )
        }
        // add camera
        val ivAddNewCamera: ImageView = toolbarView.findViewById(R.id.ic_add_device)
        ivAddNewCamera.setOnClickListener {
            mListener?.onClickListener(it, 2084)
        }


        root.addView(toolbarView)
    }

    override fun setListViewContainerBg(view: View, isSplite: Boolean) {

    }

    /**
     * Picks the split icon when isSplite is true and the default icon otherwise.
     */
    override fun setUiMode(isSplite: Boolean) {
        val ivChange: ImageView = binding.findViewById(R.id.iv_change_mode)
        ivChange.setImageResource(if (isSplite) R.mipmap.tnav_ui_mode_split else R.mipmap.tnav_ui_mode_default)
    }

    /**
     * visible is passed straight to View.visibility, so callers give View.VISIBLE, View.INVISIBLE
     * or View.GONE.
     */
    override fun setDisturbViewVisible(visible: Int) {
        val ivNotDisturb: ImageView = binding.findViewById(R.id.iv_not_disturb)
        ivNotDisturb.visibility = visible
    }

    override fun setCameraText(text: String) {
        val tvAllCamera: TextView = binding.findViewById(R.id.tv_all_camera)
        tvAllCamera.text = text
    }
}
