/*
 * Shows an installation guide step whose texts are built through GlobalSwap, and moves on to
 * SetupLastActivity, forwarding the device bean it received. Over an AP connection the next button
 * is hidden, so the guide ends at this step.
 */
package com.ai.addxsettings.ui

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.bluetooth.APDeviceManager
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxsettings.R
import com.ai.addxvideo.track.AddxTrack
import com.ai.addxvideo.track.videoReverse.VideoReverseTrackManager

class SetupNextActivity : BaseToolBarActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_setup_desc_step
    }

    override fun getToolBarTitle(): String {
        return getString(R.string.installation_guide)
    }

    override fun initView() {
        // step1 and step2 are finished with configDevice, while step7 chains three appendDevice
        // calls and then build.
        findViewById<TextView>(R.id.step1).text =
            GlobalSwap.resConfig(R.string.install_the_camera).configDevice()
        findViewById<TextView>(R.id.step2).text =
            GlobalSwap.resConfig(R.string.Install_on_shelf).configDevice()
        findViewById<TextView>(R.id.step7).text =
            GlobalSwap.resConfig(R.string.install_bracket_2).appendDevice().appendDevice()
                .appendDevice().build()

        if (APDeviceManager.INSTANCE.apConn) {
            findViewById<Button>(R.id.setup_next_btn).visibility = View.GONE
        }

        findViewById<Button>(R.id.setup_next_btn).setOnClickListener {
            val intent = Intent(context, SetupLastActivity::class.java)
            // The DEVICE_BEAN extra this activity received is passed on as is; if it was absent,
            // null is forwarded.
            intent.putExtra(
                "DEVICE_BEAN",
                getIntent().getSerializableExtra("DEVICE_BEAN")
            )
            startActivity(intent)

            val trackManager =
                AddxTrack.getInstance().getTrackInstance(VideoReverseTrackManager::class.java)
            trackManager.trace("recordSetUpInstructionsNextClick")
        }

        // The step texts and click listener are set before super.initView() runs.
        super.initView()
    }
}
