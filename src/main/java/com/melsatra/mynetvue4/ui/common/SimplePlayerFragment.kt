/*
 * Shows a video player whose state lives in a SimplePlayerModel and whose actions go through a
 * SimplePlayerPresenter. newInstance configures the model with mode, offset and path before any
 * view exists. onCreateView binds the model and a new presenter into the layout. Lifecycle
 * callbacks forward resume, pause and release to the presenter. The presenter is null until
 * onCreateView runs, so play() called earlier does nothing.
 */
package com.melsatra.mynetvue4.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.databinding.FragmentSimplePlayerBinding
import kotlin.math.max

@Suppress("unused")
class SimplePlayerFragment : Fragment() {

    companion object {
        const val MODE_EMBEDDED = 0
        const val MODE_FULLSCREEN = 1

        /**
         * Starts playback from offset 0.
         */
        fun newInstance(videoPath: String?, mode: Int): SimplePlayerFragment = newInstance(videoPath, 0, mode)

        fun newInstance(videoPath: String?, startOffset: Int, mode: Int): SimplePlayerFragment {
            val fragment = SimplePlayerFragment()
            fragment.setMode(mode)
            fragment.setOffset(startOffset)
            fragment.setVideoPath(videoPath)
            return fragment
        }
    }

    private var binding: FragmentSimplePlayerBinding? = null
    private var presenter: SimplePlayerPresenter? = null
    private val model = SimplePlayerModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val newBinding = DataBindingUtil.inflate<FragmentSimplePlayerBinding>(inflater, R.layout.fragment_simple_player, container, false)
        newBinding.model = model
        // The host activity must be a BaseActivity, because the cast fails otherwise.
        presenter = SimplePlayerPresenter(activity as BaseActivity, newBinding, model)
        newBinding.presenter = presenter
        binding = newBinding

        return newBinding.root
    }

    override fun onResume() {
        super.onResume()
        presenter?.onResume()
    }

    override fun onPause() {
        super.onPause()
        presenter?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is released in onDestroy, after the fragment is gone, not when only the
        // view is torn down.
        presenter?.release()
    }

    fun setMode(mode: Int) {
        // Any mode other than MODE_FULLSCREEN is treated as embedded.
        model.fullScreen.set(mode == MODE_FULLSCREEN)
    }

    fun setVideoPath(videoPath: String?) {
        model.setVideoPath(videoPath)
    }

    fun setOffset(offset: Int) {
        // Negative offsets are clamped, so -500 becomes 0.
        model.setOffset(max(0, offset))
    }

    fun play() {
        presenter?.play()
    }
}
