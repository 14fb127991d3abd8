/*
 * Shows a guide for joining the device's Wi-Fi hotspot. initView reads the hotspot name from the
 * WIFI_SSID extra and displays it, then shows two animated step images loaded from app resources
 * through Fresco. One button opens the system Wi-Fi settings, and the instruction text is
 * formatted from the hotspot name and a fixed brand string.
 */
package com.ai.addxbind.devicebind.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.TextView
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbind.R
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView

class ToConnectDeviceApGuideActivity:BaseToolBarActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


    }

    override fun getToolBarTitle(): String {
        return getString(R.string.home_wifi_hotspot)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_to_connect_device_ap_guide
    }

    override fun initView() {
        super.initView()
        getMyToolBar().titleToMiddle()
        val wifiName = intent.getStringExtra("WIFI_SSID");
        val tv_wifi_name : TextView = findViewById(R.id.ssid_name);
        tv_wifi_name.text = wifiName;
        // Fresco reads app resources through a res URI whose path is the resource id as text;
        // auto-play starts animated images as soon as they load.
        var imageControler = Fresco.newDraweeControllerBuilder().setUri(
            Uri.Builder().scheme("res").path(
            R.mipmap.rock_reboot_device.toString()).build())
            .setAutoPlayAnimations(true).build();
        val sdv_step1 = findViewById(R.id.iv_guide_image_step1) as SimpleDraweeView?;
        // The !! throws if the layout lacks this view.
        sdv_step1!!.controller=imageControler;

        imageControler = Fresco.newDraweeControllerBuilder().setUri(
            Uri.Builder().scheme("res").path(
            R.mipmap.press_reboot_device.toString()).build())
            .setAutoPlayAnimations(true).build()
        val sdv_step2 = findViewById(R.id.iv_guide_image_step2) as SimpleDraweeView?;
        sdv_step2!!.controller=(imageControler);

        val tv_changewifi = findViewById(R.id.tv_btn_changewifi) as TextView?;
        tv_changewifi!!.setOnClickListener {
            // Opens the system Wi-Fi settings so the user can join the hotspot; 1000 is the
            // request code that any result comes back with.
            startActivityForResult(Intent(Settings.ACTION_WIFI_SETTINGS), 1000)
        }
        val tv_hotspotNew: TextView  = findViewById(R.id.tv_setwifi);
        tv_hotspotNew.text = getString(R.string.home_hotspot_goconnect, wifiName, "VicoHome")

    }

    override fun addListeners() {
        super.addListeners()
    }

    override fun onResume() {
        super.onResume()
    }


}
