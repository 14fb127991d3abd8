/*
 * Runs the full-screen doorbell call page opened from a push, showing over the lock screen and
 * playing the device's live video. onCreate reads the intent extras and clears the device's
 * notification. Each onResume either finishes the page, when the call was rejected, or fetches the
 * device once and builds the video view. RxBus events close the page on timeout or refresh the
 * thumbnail. A proximity sensor blanks the screen in handset mode, the first onStop tears
 * everything down and finishes, and onDestroy releases the sensor, wake lock and render view.
 */
package com.ai.addxvideo.doorbell

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import com.belvovia.common.permission.PermissionHelper
import com.belvovia.common.rxjava.BaseSubscriber
import com.belvovia.common.utils.BitmapUtils
import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.request.SerialNoEntry
import com.ai.addx.model.response.GetSingleDeviceResponse
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.WakeLockManager
import com.ai.addxbase.mvvm.BaseActivity
import com.ai.addxbase.util.ToastUtils
import com.ai.addxnet.ApiClient
import com.ai.addxvideo.R
import com.ai.addxvideo.addxvideoplay.DoorbellPushLiveAddxVideoView
import com.ai.addxvideo.addxvideoplay.SimpleAddxViewCallBack
import com.ai.addxvideo.addxvideoplay.addxplayer.doorbell.DoorbellHelper
import com.blankj.rxbus.RxBus
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class ShowDoorbellPushLiveActivity : BaseActivity(), SensorEventListener {

    /**
     * Log tag used by every LogUtils call in this activity.
     */
    val TAG = "ShowDoorbellPushLiveActivity"
    private var mSn: String? = null
    private var mDoorbellPushLiveAddxVideoView: DoorbellPushLiveAddxVideoView? = null

    /**
     * Copied to the view's mIsOpen, and when true initPlayer starts playback at once instead of
     * waiting for the user.
     */
    private var mDirectOpen: Boolean = false    //直接进入门铃区域

    /**
     * When true, onResume finishes the page without loading the device.
     */
    private var mRejectAccept: Boolean = false   //拒绝接听门铃

    private var mSensor: Sensor? = null

    private var mBackgroundBitmapDrawable: BitmapDrawable? = null

    /**
     * Set after the first onStop, so the teardown and finish in onStop run at most once even if
     * onStop is called again.
     */
    @Volatile
    private var mIsStop: Boolean = false

    /**
     * Holds the handset-mode flag read when the sensor last reported something near; it is null if
     * the view was null at that moment.
     */
    private var mVoiceSwitch : Boolean? = false

    /**
     * Holds the device request so that onStop can cancel it and no response reaches a closed page.
     */
    private val mSubscription: CompositeSubscription = CompositeSubscription()


    override fun getLayoutId(): Int {
        return R.layout.activity_show_doorbell_push_live
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The extras are read before super.onCreate, so the flags are set before any setup that
        // super.onCreate triggers.
        mDirectOpen = intent.getBooleanExtra("EXTRA_DOORBELL_DIRECT_OPEN", false)
        mRejectAccept = intent.getBooleanExtra("EXTRA_DOORBELL_REJECT_ACCEPT", false)
        // Although declared further down, the property is initialised at construction, so this
        // assignment is valid, and the ring is silenced before the UI is built.
        mImediatelyCloseRing = intent.getBooleanExtra("EXTRA_DOORBELL_IMEDIATELY_CLOSE_RING", false)
        if (mImediatelyCloseRing) {
            RxBus.getDefault().post("", "EVENT_STOP_DOORBELL_VOICE")
        }
        mSn = intent.getStringExtra("DEVICE_SERIAL_NO")
        // Removes the pending push notification for this serial, since the page now stands in for
        // it.
        DoorbellHelper.INSTANCE.removeNotification(mSn)
        super.onCreate(savedInstanceState)
        // API 28 and above use setShowWhenLocked, while older versions rely on the deprecated
        // window flag.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        }
        //必要的判断是否有读写手机权限
        if (!PermissionHelper.isPermissionsStorgeGranted(this)) {
            LogUtils.w(
                TAG,
                "isPermissionsStorgeGranted is not"
            )
            ToastUtils.showShort(
                GlobalSwap.resConfig(R.string.if_storage_not_access).configAppNameDevice()
            )
        }

    }


    override fun addListeners() {
        super.addListeners()
        registerProximitySensorListener()
        // Both handlers act only while RESUMED, so events that arrive while the page is paused are
        // dropped; onStop unregisters them.
        RxBus.getDefault().subscribe(this, "EVENT_TIMEOUT_TO_CLOSE_DOORBELL_PAGE", object : RxBus.Callback<String>() {
            override fun onEvent(o: String) {
                if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    LogUtils.d(
                        TAG,
                        "finish----EVENT_TIMEOUT_TO_CLOSE_DOORBELL_PAGE"
                    )
                    finish()
                }
            }
        })
        RxBus.getDefault().subscribe(this, "EVENT_DOORBELL_THUMB_IMG", object : RxBus.Callback<String>() {
            override fun onEvent(url: String) {
                if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    LogUtils.d(
                        TAG,
                        "to refresh EVENT_DOORBELL_THUMB_IMG"
                    )
                    mDoorbellPushLiveAddxVideoView?.refreshThumbImg()
                }
            }
        })
    }

    /**
     * 注册距离感应器
     */
    private fun registerProximitySensorListener() {
        // mSensor is null on devices without a proximity sensor.
        var sensorManager: SensorManager? = getActivity().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        mSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_PROXIMITY)
        sensorManager?.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_NORMAL)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    /**
     * 听筒模式播放时，距离感应器被遮挡则关闭屏幕，离开后恢复
     */
    override fun onSensorChanged(event: SensorEvent) {
        // Sensor events are ignored unless the video is actually playing.
        if (null == mDoorbellPushLiveAddxVideoView || !mDoorbellPushLiveAddxVideoView!!.isPlaying) {
            return
        }
        var distance = event.values[0]
        // A reading at or above the maximum range means nothing is near. For example, with a 5 cm
        // range, a reading of 5 restores the screen and 0 blanks it, in handset mode only.
        if (distance >= mSensor!!.maximumRange) {
            if (null != mDoorbellPushLiveAddxVideoView && mDoorbellPushLiveAddxVideoView!!.mIsVoiceIsHandlesetMode) {
                WakeLockManager.instance.stopTurnOffScreen()
            }
        } else {
            mVoiceSwitch = mDoorbellPushLiveAddxVideoView?.mIsVoiceIsHandlesetMode
            if (null != mDoorbellPushLiveAddxVideoView && mDoorbellPushLiveAddxVideoView!!.mIsVoiceIsHandlesetMode) {
                WakeLockManager.instance.turnOffScreen()
            }
        }
    }


    /**
     * Called on every resume, but it requests the device only while no view is bound, so in
     * practice it loads once.
     */
    private fun getDevice() {
        if (null == mDoorbellPushLiveAddxVideoView) {
            mBaseMainHandler.post {
                showLoadingDialog()
            }
            mSubscription.add(
                ApiClient.getInstance().getSingleDevice(
                    SerialNoEntry(
                        mSn
                    )
                ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : BaseSubscriber<GetSingleDeviceResponse>() {
                        override fun doOnNext(getSingleDeviceResponse: GetSingleDeviceResponse) {
                            dismissLoadingDialog()
                            LogUtils.d(
                                TAG,
                                "getSingleDevice-----doOnNext"
                            )
                            // A negative result or null data counts as failure, which shows a
                            // toast and leaves the player uninitialised.
                            if (!(getSingleDeviceResponse.result < 0) && null != getSingleDeviceResponse.data) {
                                findViewById<TextView>(R.id.head_title).text = getSingleDeviceResponse.data.deviceName
                                initPlayer(getSingleDeviceResponse.data)
                            } else {
                                LogUtils.d(
                                    TAG,
                                    "getSingleDevice-----doOnNext  get doorbell fail"
                                )
                                ToastUtils.showShort("doOnNext  get doorbell fail")
                            }
                        }

                        override fun doOnError(e: Throwable) {
                            dismissLoadingDialog()
                            LogUtils.d(
                                TAG,
                                "getSingleDevice-----doOnError  get doorbell fail"
                            )
                            ToastUtils.showShort("doOnError  get doorbell fail")
                        }

                    })
            )
        }
    }

    /**
     * Binds the layout's video view, sets a blurred background from its thumbnail and wires the
     * stop listener. When direct open is set it starts playback; the null guard makes repeat calls
     * do nothing.
     */
    private fun initPlayer(deviceBean: DeviceBean) {
        if (null == mDoorbellPushLiveAddxVideoView) {
            mDoorbellPushLiveAddxVideoView = findViewById<DoorbellPushLiveAddxVideoView>(R.id.doorbell_videoview)
            mDoorbellPushLiveAddxVideoView?.mIsOpen = mDirectOpen
            mDoorbellPushLiveAddxVideoView?.init(this, deviceBean, object : SimpleAddxViewCallBack() {
                override fun onStartPlay() {
                    if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    }
                }
            })
            val bitmap = mDoorbellPushLiveAddxVideoView?.getThumbImg()
            // The background is built only once and only if a thumbnail bitmap exists; otherwise
            // the layout's default background stays.
            if (null == mBackgroundBitmapDrawable && null != bitmap) {
                mBackgroundBitmapDrawable = BitmapDrawable(
                    BitmapUtils.rsCropAndBlur(
                        getContext(),
                        bitmap,
                        88,
                        1,
                        4f / 3
                    )
                )
                findViewById<ConstraintLayout>(R.id.cl_doorbell_container).background = mBackgroundBitmapDrawable
            }

            // When playback stops while the page is in the foreground, the page closes.
            mDoorbellPushLiveAddxVideoView?.mListener = (object : DoorbellPushLiveAddxVideoView.Listener {
                override fun stopPlay() {
                    if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                        LogUtils.d(
                            TAG,
                            "finish----stopPlay"
                        )
                        finish()
                    }
                }
            })
            if(mDirectOpen) {
                mDoorbellPushLiveAddxVideoView?.startPlay()
            }

        }

    }

    override fun onResume() {
        super.onResume()
        // A rejected call closes on its first resume without any network request.
        if (mRejectAccept) finish() else getDevice()
    }

    /**
     * Set from the intent in onCreate, where a true value posts the stop-ring event.
     */
    private var mImediatelyCloseRing: Boolean = false

    override fun onStop() {
        super.onStop()
        // The first onStop finishes the page, so the call screen never stays in the back stack
        // once it leaves the foreground.
        if (false == mIsStop) {
            LogUtils.d(TAG, "onPause----")
            // Playback is stopped only if the view is preparing or playing, which avoids calling
            // stopPlay on an idle view.
            if (null != mDoorbellPushLiveAddxVideoView && (mDoorbellPushLiveAddxVideoView!!.isPrepareing || mDoorbellPushLiveAddxVideoView!!.isPlaying)) {
                mDoorbellPushLiveAddxVideoView?.stopPlay()
            }
            // Silences the ring, then drops the bus subscriptions and any in-flight device request
            // before finishing.
            RxBus.getDefault().post("", "EVENT_STOP_DOORBELL_VOICE")
            RxBus.getDefault().unregister(this)
            mSubscription.clear()
            finish()
        }
        mIsStop = true
    }

    override fun onDestroy() {
        super.onDestroy()
        (getSystemService(Context.SENSOR_SERVICE) as SensorManager?)?.unregisterListener(this)
        // Brings the screen back in case the proximity sensor left it off when the page closed.
        WakeLockManager.instance.stopTurnOffScreen()
        // Frees the video view's render surface once the activity is gone.
        mDoorbellPushLiveAddxVideoView?.releaseRenderView()
    }

}
