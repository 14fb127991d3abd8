/*
 * device and config come from BaseDeviceConfigActivity; initView wires each item to its editing
 * screen through open. It also subscribes to three RxBus tags, each changing the local copy and
 * then redrawing through updateUi. Subscriptions are keyed to this activity and removed in
 * onDestroy. This screen never saves anything itself; changes arrive only as events from the
 * screens it opens.
 */
package com.ai.addxsettings.ui

import android.content.Intent
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.LocationBean
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxsettings.R
import com.blankj.rxbus.RxBus

/**
 * The device's basic facts, each opening the screen that changes it: name, location, time zone,
 * and the read-only details under "more info".
 */
class DeviceBaseInfoActivity : BaseDeviceConfigActivity() {

    override fun getToolBarTitle(): String = getString(R.string.device_info)

    override fun getLayoutId(): Int = R.layout.activity_device_base_info

    override fun initView() {
        super.initView()
        // The label is set here, while the value shown on the right comes from updateUi.
        open(R.id.item_device_name, R.string.device_name, RenameDeviceActivity::class.java)
        open(R.id.item_device_location, R.string.location, RebindLocationActivity::class.java)
        open(R.id.item_device_time_zone, R.string.time_zone, SelectTimeZoneActivity::class.java)
        open(R.id.item_device_more_info, R.string.more_info, DeviceBaseMoreInfoActivity::class.java)

        RxBus.getDefault().subscribe(this, "RENAME_DEVICE", object : RxBus.Callback<DeviceBean>() {
            override fun onEvent(bean: DeviceBean?) {
                // Only the name is copied from the event; a null event still redraws.
                bean?.let { device.deviceName = it.deviceName }
                updateUi()
            }
        })
        RxBus.getDefault().subscribe(this, "RESET_DEVICE_LOCATION", object : RxBus.Callback<LocationBean>() {
            override fun onEvent(location: LocationBean?) {
                location?.let {
                    // The location id and name are both taken from the event; a null location
                    // leaves them unchanged.
                    device.locationId = it.id
                    device.locationName = it.locationName
                }
                updateUi()
            }
        })
        RxBus.getDefault().subscribe(this, "RESET_DEVICE_TIMEZONE", object : RxBus.Callback<String>() {
            override fun onEvent(timeZone: String?) {
                // The event's value is not used; the whole config is reloaded from cache, which
                // picks up the new time zone.
                config = getCacheConfig()
                updateUi()
            }
        })
    }

    private fun open(itemId: Int, label: Int, screen: Class<*>) {
        findViewById<CommonSettingItemView>(itemId).setContentText(getString(label))
        findViewById<CommonSettingItemView>(itemId).setOnClickListener {
            val intent = Intent(this, screen)
            intent.putExtra("DEVICE_BEAN", device)
            // Every screen gets both extras; the time zone is read at click time, so it reflects
            // the latest config.
            intent.putExtra("TIME_ZONE_ID", config.timeZone)
            startActivity(intent)
        }
    }

    override fun updateUi() {
        findViewById<CommonSettingItemView>(R.id.item_device_name).setDescText(device.deviceName)
        findViewById<CommonSettingItemView>(R.id.item_device_location).setDescText(device.locationName)
        findViewById<CommonSettingItemView>(R.id.item_device_time_zone).setDescText(config.timeZone)
    }

    override fun onDestroy() {
        // Unregistering ends all three subscriptions so events no longer reach a destroyed
        // activity.
        RxBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
