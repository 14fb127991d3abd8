/*
 * updateUi builds the language list from config and checks the device's current language. Picking
 * an entry sends the new language through deviceConfigViewModel. The activity observes
 * setConfigLiveData for that request's state. Success closes with result 1006; failure shows a
 * toast and rebuilds the list from the unchanged config.
 */
package com.ai.addxsettings.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ai.addx.model.UserConfigBean
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxbase.util.ToastUtils
import com.ai.addxsettings.R
import com.ai.addxsettings.adapter.LanguageAdapter

/**
 * The languages the device speaks, its current one checked. Picking one sends it to the device;
 * once the device has it, the screen closes with result 1006.
 */
class DeviceLanguageSettingActivity : BaseDeviceConfigActivity() {

    private var adapter: LanguageAdapter? = null

    override fun getToolBarTitle(): String = getString(R.string.device_language)

    override fun getLayoutId(): Int = R.layout.activity_device_language_setting

    override fun initView() {
        super.initView()
        findViewById<RecyclerView>(R.id.rv_language).layoutManager = LinearLayoutManager(this)
        // Each value pairs a payload with a state; only the state, the second element, is read
        // here.
        deviceConfigViewModel.setConfigLiveData.observe(this) {
            when (it.second) {
                RxViewModel.State.LOADING -> showLoadingDialog()
                RxViewModel.State.SUCCESS -> {
                    dismissLoadingDialog()
                    // The opening screen sees 1006 as the result code in its onActivityResult.
                    setResult(1006)
                    finish()
                }
                else -> {
                    dismissLoadingDialog()
                    ToastUtils.showShort(R.string.network_error)
                    // Rebuilding from config moves the check back to the language the device still
                    // has.
                    updateUi()
                }
            }
        }
    }

    override fun updateUi() {
        // The device names Chinese "cn"; the list works with locale languages, where it is "zh".
        val languageAdapter = LanguageAdapter(R.layout.item_language, config.deviceSupportLanguage?.let { ArrayList(it) })
        // For example, a device reporting "cn" checks the "zh" entry; "en" is passed unchanged.
        languageAdapter.setCheckPositionByLaunguage(if (config.deviceLanguage == "cn") "zh" else config.deviceLanguage)
        languageAdapter.setOnCheckChangeListener { country, _, _ ->
            val language = country.locale.language.lowercase()
            val configBean = UserConfigBean()
            configBean.serialNumber = device.serialNumber
            // The reverse mapping: picking a Chinese locale sends "cn", any other language code is
            // sent as is.
            configBean.deviceLanguage = if (language == "zh") "cn" else language
            // Each pick sends a request at once; nothing changes locally until the observer above
            // reports success.
            deviceConfigViewModel.setDeviceConfig("KEY_SETUP_DEVICE_LANGUAGE", configBean)
        }
        adapter = languageAdapter
        findViewById<RecyclerView>(R.id.rv_language).adapter = languageAdapter
    }
}
