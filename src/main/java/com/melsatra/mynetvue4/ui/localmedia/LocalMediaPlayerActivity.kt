/*
 * Plays one local video in a VideoView. The source is either the data URI of an ACTION_VIEW intent
 * or a file path extra written by start. onCreate resolves the source and then calls initVideoView
 * and initBottomBar. initVideoView adds listeners that size the view, hide the play overlay and
 * show it again at the end. initBottomBar wires the seek bar and the tap-to-toggle bottom bar. The
 * MediaPlayer kept when rendering starts is what volumeSwitch acts on, and onResume and onPause
 * follow the activity lifecycle.
 */
package com.melsatra.mynetvue4.ui.localmedia

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar

import com.melsatra.android.view.ViewUtils
import com.melsatra.client.utils.MathUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.databinding.ActivityLocalMediaPlayerBinding
import com.melsatra.mynetvue4.di.component.AppComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.utils.ActivityUtils

class LocalMediaPlayerActivity : BaseActivity() {

    private var binding:ActivityLocalMediaPlayerBinding?=null
    /**
     * For ACTION_VIEW intents this holds the URI path, which is only logged; it is passed to
     * setVideoPath only when uri is null.
     */
    private var mFilePath: String? = null
    private var mIsSilent = false
    private var mIsBottomShow = false
    private var mMediaPlayer: MediaPlayer? = null

    private var uri: Uri? = null

    override fun onAppComponentBuilt(component: AppComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUtils.bindContentView(this,R.layout.activity_local_media_player)
        val intent: Intent = intent
        // The full URI is kept as well because initVideoView prefers setVideoURI whenever uri is
        // non-null.
        if(Intent.ACTION_VIEW == intent.action){
            uri = intent.data
            LOG.debug("uri: {}",uri)
            if(uri!=null){
                mFilePath = uri?.path
            }
        }else{
            mFilePath = intent.getStringExtra(FILE_PATH)
        }
        LOG.debug("path: {}", mFilePath)
        // Binding must already be set here, since both init methods return early when it is null.
        initVideoView()
        initBottomBar()
    }

    private fun initVideoView(){
        val binding = this.binding ?: return
        val videoView = binding.videoView

        if(uri!=null){
            videoView.setVideoURI(uri)
        }else{
            videoView.setVideoPath(mFilePath)
        }
        videoView.requestFocus()
        // The first rendered frame stores the player for volumeSwitch, hides the play overlay and
        // clears the background so the video shows through. The listener returns true for every
        // info event.
        videoView.setOnInfoListener { mp, what, extra ->
            if(what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START){
                mMediaPlayer = mp
                mp.setOnVideoSizeChangedListener { mp, width, height ->
                    LOG.info("size: "+width+" x "+height)
                }
                (binding.playIm.parent as View).visibility=View.GONE
                binding.videoView.setBackgroundColor(Color.TRANSPARENT)
            }
            true
        }
        videoView.setOnPreparedListener { mp ->
            val videoWidth = MathUtils.max(1, MathUtils.min(mp.videoWidth, mp.videoHeight))
            val videoHeight = MathUtils.max(1, MathUtils.max(mp.videoWidth, mp.videoHeight))
            LOG.debug("video.size:" + videoWidth + "x" + videoHeight)
            val videoRatio = videoWidth.toFloat() / videoHeight.toFloat()
            val lp = binding.videoContainer.layoutParams
            val minLen = ViewUtils.getDecorViewMinLengthOfSide(this@LocalMediaPlayerActivity)
            val maxLen = ViewUtils.getDecorViewMaxLengthOfSide(this@LocalMediaPlayerActivity)
            // A layout size of zero or less falls back to the decor view's short or long side. An
            // explicit height has the close button's height taken off.
            val width = if (lp!!.width <= 0) minLen else lp.width
            val height =
                if (lp.height <= 0) maxLen else lp.height - binding.btnClose.layoutParams.height
            LOG.debug("screen.size:" + minLen + "x" + maxLen)
            LOG.debug("layout.size:" + width + "x" + height)
            val layoutRatio = width.toFloat() / height.toFloat()
            LOG.debug("video.ratio:" + videoRatio + ", layoutRatio:" + layoutRatio)
            // The video is fitted to 85% of whichever side limits it. For example, with a
            // 1080x1800 layout (ratio 0.6) and a 0.5625 video, the else branch sets height 1530
            // and width 1530*1080/1920 = 860 after integer division.
            if (videoRatio >= layoutRatio) {
                videoView.layoutParams.width =
                    (width.toFloat() * 0.85f).toInt()
                videoView.layoutParams.height =
                    videoView.layoutParams.width * videoHeight / videoWidth
            } else {
                videoView.layoutParams.height =
                    (height.toFloat() * 0.85f).toInt()
                videoView.layoutParams.width =
                    videoView.layoutParams.height * videoWidth / videoHeight
            }
            LOG.debug(
                "view.size:" + videoView.layoutParams.width + "x" + videoView.layoutParams.height
                        + ", video.size=" + videoWidth + "x" + videoHeight
            )
            (binding.playIm.parent as View).visibility=View.GONE
        }
        // The overlay reappears at the end so playClick can restart playback.
        videoView.setOnCompletionListener {
            (binding.playIm.parent as View).visibility=View.VISIBLE
        }

    }
    private fun initBottomBar(){
        val binding = this.binding ?: return
        val videoView = binding.videoView
        binding.seekBar.setOnSeekBarChangeListener(object :SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                if(fromUser){
                    // Progress is taken as a percent of the duration in milliseconds. For example,
                    // 60000 ms at progress 25 seeks to 15000; the multiplication happens before
                    // the division, so precision is kept.
                    val jumpTime = videoView.duration * progress / 100
                    videoView.seekTo(jumpTime)
                }
            }

            // Playback pauses while the thumb is dragged and restarts on release.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                videoView.pause()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                videoView.start()
            }

        })

        // Consuming every touch keeps taps on the bar from reaching views beneath it.
        binding.bottomBar.setOnTouchListener(View.OnTouchListener { v, event -> true })
        // Only ACTION_UP toggles the bottom bar, and mIsBottomShow records which state it is in.
        binding.videoContainer.setOnTouchListener(View.OnTouchListener { view, event ->
            if(MotionEvent.ACTION_UP == event.action) {
                if (!mIsBottomShow) {
                    showBottom()
                } else {
                    dismissBottom()
                }
                return@OnTouchListener true
            }
            false
        })
    }

    private fun showBottom(){
        binding?.bottomBar?.visibility = View.VISIBLE
        mIsBottomShow = true
    }

    private fun dismissBottom(){
        binding?.bottomBar?.visibility = View.GONE
        mIsBottomShow = false
    }

    override fun onResume() {
        super.onResume()
        // Playback restarts on every resume, including the first one after onCreate.
        binding?.videoView?.let {
            it.resume()
            if(!it.isPlaying){
                it.start()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        binding?.videoView?.pause()
    }

    /**
     * Toggles play and pause; the overlay is hidden only when starting.
     */
    fun playClick(v:View){
        binding?.videoView?.let {
            if (it.isPlaying) {
               it.pause()
            } else {
                it.start()
                (binding?.playIm?.parent as View?)?.visibility=View.GONE
            }
        }
    }
    fun volumeSwitch(v:View){
        // The call does nothing until the first frame has rendered, because mMediaPlayer is
        // assigned only in the info listener.
        if (mMediaPlayer == null) {
            return
        }
        // Switches between full volume and mute, swapping the icon to match the new state.
        if (mIsSilent) {
            val volume = 1f
            mMediaPlayer?.setVolume(volume, volume)
            mIsSilent = false
            binding?.volumeSwitch?.setBackgroundResource(R.drawable.video_volume)
        } else {
            mMediaPlayer?.setVolume(0f, 0f)
            mIsSilent = true
            binding?.volumeSwitch?.setBackgroundResource(R.drawable.video_volume_close)
        }
    }
    fun fullScreenSwitch(v:View){

    }

    fun onCancel(v:View){
        finish()
    }

    companion object{
        /**
         * Intent extra key of the file path, written by start and read in onCreate.
         */
        private const val FILE_PATH = "file_path"

        @JvmStatic
        fun start(context: Context,filePath:String?,newTask:Boolean = false){
            val intent = Intent(context,LocalMediaPlayerActivity::class.java);
            intent.putExtra(FILE_PATH,filePath);
            if(newTask){
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
