/*
 * Builds a developer settings screen from an XML preference resource, fills in build, user and
 * push info, and sends every edit through one shared change listener into a BackDoorModel. The
 * five test-server URL fields start from stored values or EndpointPreferences defaults, and those
 * starting values are kept in the model as origin values so later edits can be compared against
 * them. When the hosting BackDoorActivity calls isServersSettingChanged, a dialog either writes
 * the origin URLs back or logs out on the server, points NVRestFactory at test or default URLs,
 * wipes local user data and jumps to login. A login button separately logs out any current user
 * and logs in with the typed name and password, working on the io scheduler and handling results
 * on the main thread.
 */
package com.melsatra.mynetvue4.ui.tests

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.preference.CheckBoxPreference
import android.preference.EditTextPreference
import android.preference.Preference
import android.preference.Preference.OnPreferenceChangeListener
import android.preference.Preference.OnPreferenceClickListener
import android.preference.PreferenceManager
import android.text.TextUtils
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.client.api.AccountManager
import com.melsatra.client.api.NvManagers
import com.melsatra.client.application.NVAppConfig
import com.melsatra.client.packet.rest.local.request.LoginRequest
import com.melsatra.client.service.rest.NVAPIException
import com.melsatra.client.service.rest.NVKeyManager
import com.melsatra.client.service.rest.NVRestFactory
import com.melsatra.client.service.rest.httpclient.EndpointPreferences
import com.melsatra.client.service.rest.httpclient.FakeDataUtils
import com.melsatra.client.ui.device.add.preference.AddDevicePreferences
import com.melsatra.client.utils.AndroidUtils
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.client.utils.FastJSONUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BasePreferenceFragment
import com.melsatra.mynetvue4.base.NVApplication
import com.melsatra.mynetvue4.service.push.NVPushManager
import com.melsatra.mynetvue4.service.sync.task.NvSyncActivities
import com.melsatra.mynetvue4.utils.OEMUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils
import com.melsatra.mynetvue4.utils.ToastUtils
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class BackDoorFragment : BasePreferenceFragment() {
    /**
     * Holds the test-server enable flag, the current and origin test URLs and the
     * testServerChanged flag. isServersSettingChanged compares these against the activity's own
     * enableTestServer.
     */
    private val model = BackDoorModel()
    /**
     * Set in onCreate and read with !! in loginWithMD5Pass, so that path needs onCreate to have
     * run first.
     */
    private var keyManager: NVKeyManager? = null
    private var taskGetAds: Disposable? = null
    private var prefEtLoginName: EditTextPreference? = null
    private var prefEtLoginPasswd: EditTextPreference? = null
    /**
     * These URL fields are null until showEditTestServerAddr assigns them, and the listener uses
     * ?. so a summary update is skipped while a field is null.
     */
    private var prefTestServerCApiV3Url: EditTextPreference? = null
    private var prefTestServerApi2Url: EditTextPreference? = null
    private var prefTestServerCApi2Url: EditTextPreference? = null
    private var prefTestServerCentralUrl: EditTextPreference? = null
    private var prefTestServerLocalUrl: EditTextPreference? = null
    private var prefTestMyRenvizaWebUrl: EditTextPreference? = null


    interface DeletePnsCallBack {
        fun onDeletePnsSuccess(appInfo: ApplicationInfo)
    }



    /**
     * One listener shared by most preferences on the screen. Returning true lets the framework
     * persist the new value. Returning false rejects it, so both the stored value and the checkbox
     * stay as they were. In this class the bare name refers to this property, not to the
     * interface.
     */
    private val OnPreferenceChangeListener = Preference.OnPreferenceChangeListener { preference, o ->

        if (preference == null) return@OnPreferenceChangeListener false
        val activity = activity

        when (preference.key) {
            "nvbd_enable_test_server" -> {
                LOG.info("EnableTestServer changed: {} -> {}", model.enableTestServer, o)
                // Only the model changes here. The real server switch waits until
                // isServersSettingChanged compares this value with activity.enableTestServer.
                model.enableTestServer = (o as Boolean)
            }
            "nvbd_disable_gcm_notify" -> {
                // The checkbox means "disable", so true turns FCM off in the global config at
                // once. Any other value, null included, turns it on.
                NVAppConfig.FCM_ENABLE = o != true
            }


            "test_server_central_url" -> {

                // The new value goes into the model before isUrlChanged is read, so the comparison
                // sees it.
                model.testCentralUrl = o as String
                // The summary shows the URL resolved by EndpointPreferences, not the raw text that
                // was typed.
                val url = EndpointPreferences.selectCentralTestUrl(model.testCentralUrl)
                prefTestServerCentralUrl?.summary = url

                // The flag is recomputed over all five URLs. If central is changed to X and then
                // back to its origin, the flag returns to false, provided the other four also
                // still match their origins.
                model.testServerChanged = isUrlChanged
            }
            "test_server_local_url" -> {
                model.testLocalUrl = o as String
                val url = EndpointPreferences.selectLocalTestUrl(model.testLocalUrl)
                prefTestServerLocalUrl?.summary = url

                model.testServerChanged = isUrlChanged
            }
            "test_server_api2_url" -> {
                model.testApi2Url = o as String
                val url = EndpointPreferences.selectApi2TestUrl(model.testApi2Url)
                prefTestServerApi2Url?.summary = url

                model.testServerChanged = isUrlChanged
            }
            "test_server_capi2_url" -> {
                model.testCApi2Url = o as String
                val url = EndpointPreferences.selectCApi2TestUrl(model.testCApi2Url)
                prefTestServerCApi2Url?.summary = url

                model.testServerChanged = isUrlChanged
            }
            "test_server_capiv3_url" -> {
                model.testCApiV3Url = o as String
                val url = EndpointPreferences.selectCApiV3TestUrl(model.testCApiV3Url)
                prefTestServerCApiV3Url?.summary = url

                model.testServerChanged = isUrlChanged
            }
            "pref_advertise_device_list_show" -> {
                // A null value takes the else branch. Unchecking shows a hint toast, while
                // checking refreshes and shows activities. activity!! throws if the fragment is
                // detached.
                if (o != null && !(o as Boolean))
                    ToastUtils.longToast(activity, R.string.nvbd_lan_dev_visible_summary)
                else
                    NvSyncActivities.updateActivitiesAndShow(activity!!, true)
            }

            "pref_cloud_service_plan_enabled" -> {
                // This only tells the user to restart. The value itself is persisted because the
                // listener returns true.
                ToastUtils.longToast(activity, R.string.nvbd_restart_app_to_take_effect)
            }

            "pref_advertise_testing" -> {
                ToastUtils.longToast(activity, R.string.nvbd_restart_app_to_take_effect)
            }

            "pref_my_renviza_web_test_url" -> {
            }

            "nvbd_test_enable_ui_info_views" -> {
                // Sets the app UI debug flag through AddDevicePreferences, in addition to the
                // framework persisting the checkbox.
                AddDevicePreferences.setAppUIDebugEnabled(activity, o as Boolean)
            }

            "nvbd_test_enable_christmas_evr" -> {
            }

            "nvbd_player_enable_audio" -> {
                // Audio can only be toggled while PreferencesUtils reports UI debug as enabled.
                // Otherwise the user sees a toast and the change is rejected.
                if (!PreferencesUtils.isAppUIDebugEnabled(activity)) {
                    ToastUtils.longToast(activity, R.string.nvbd_player_settings_summary)
                    return@OnPreferenceChangeListener false
                }
            }

            "nvbd_player_enable_video" -> {
                if (!PreferencesUtils.isAppUIDebugEnabled(activity)) {
                    ToastUtils.longToast(activity, R.string.nvbd_player_settings_summary)
                    return@OnPreferenceChangeListener false
                }
            }

            "nvbd_test_enable_ai_fake_data" -> {
                // A static global flag, so fake AI data turns on or off right away for all code
                // that reads it.
                FakeDataUtils.ENABLED = o as Boolean
            }

            "enable_test_device_ids", "nvbd_local_device_visible" -> {
            }

            "nvbd_check_duplicated_device_binding" -> {}

            else -> {
            }
        }
        // Every case that has not already returned false ends here, including empty cases and
        // unknown keys, so their new values are saved.
        true
    }

    /**
     * Loads the XML, then fills summaries and attaches listeners. The helpers that run next depend
     * on keyManager and the EditTextPreference fields being set in this order.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must come before any findPreference call, or every lookup returns null.
        addPreferencesFromResource(R.xml.preferences_backdoor)

        // The host must be a BackDoorActivity; any other host throws ClassCastException here.
        val context = activity as BackDoorActivity
        // Must be set before showLoginedUserInfo, which reads keyManager to show the current user.
        keyManager = NvManagers.checkIfUpdate(context).key()
        val preferences = PreferenceManager.getDefaultSharedPreferences(activity)

        showSDKVersion()
        showLoginedUserInfo()
        // Both this call and the next assign the EditTextPreference fields that the change
        // listener and resetTestServerPref use later.
        showMD5LoginUI(preferences)
        showEditTestServerAddr(preferences)
        // Read after the URL setup; the nvbd_enable_test_server checkbox is later seeded from this
        // value.
        model.enableTestServer = isTestServerEnabled(context)
        LOG.info("enableTestServer: {}", model.enableTestServer)

        // Failures are logged rather than thrown, so a problem reading the credential does not
        // stop the rest of the screen setup.
        try {
            if (NVRestFactory.getKeyManager().userCredential != null) {
                val fbUserID = findPreference("nvbd_push_info_user_id")
                fbUserID.summary = NVRestFactory.getKeyManager().userCredential.userID.toString()
            }

        } catch (e: Exception) {
            LOG.error(Throwables.getStackTraceAsString(e))
        }

        // A null value means the checkbox keeps its persisted state and only the listener is
        // attached.
        setupCheckBoxPreference("nvbd_test_enable_ui_info_views", OnPreferenceChangeListener)
        setupCheckBoxPreference("nvbd_test_enable_christmas_evr", OnPreferenceChangeListener)

        // The current stored state is pushed into the checkbox. Setting isChecked from code does
        // not call the change listener.
        setupPreference("nvbd_player_enable_audio",
                        PreferencesUtils.isPlayerAudioEnabled(activity), OnPreferenceChangeListener)
        setupPreference("nvbd_player_enable_video",
                        PreferencesUtils.isPlayerVideoEnabled(activity), OnPreferenceChangeListener)

        setupPreference("nvbd_test_enable_ai_fake_data", FakeDataUtils.ENABLED, OnPreferenceChangeListener)
        setupCheckBoxPreference("pref_advertise_testing", OnPreferenceChangeListener)

        setupCheckBoxPreference("nvbd_check_duplicated_device_binding", OnPreferenceChangeListener)

        // The lambda matches the OnPreferenceClickListener overload. Returning false reports the
        // click as not handled.
        setupPreference("nvbd_test_clear_discovery_badge") {
            LOG.info("clear discovery badge...")
            // Resets the discovery counter, the last publish time and the new-activities flag,
            // then confirms with a short toast.
            PreferencesUtils.setNewActivitiesCount(activity, 0)
            PreferencesUtils.setLastActivitiesMaxPublishTime(activity, 0L)
            PreferencesUtils.setHasNewActivities(activity, false)
            ToastUtils.shortToast(activity, "Discovery 更新记录已清除")
            false
        }

        setupPreference("nvbd_test_clear_sync_task") {
            // Resets four stored sync timestamps to 0, then confirms with a short toast.
            PreferencesUtils.setLastDataSyncMills(activity, 0L)
            PreferencesUtils.saveVoiceMessagesTime(activity, 0L)
            PreferencesUtils.setLastConfigurationsCheck(activity, 0L)
            PreferencesUtils.setLastLogUploadTs(activity, 0L)
            ToastUtils.shortToast(activity, "同步服务时间记录已清除")
            false
        }

        setupCheckBoxPreference("pref_advertise_device_list_show", OnPreferenceChangeListener)

        setupPreference("pref_cloud_service_plan_enabled",
                        PreferencesUtils.isServicePlanEnabled(activity), OnPreferenceChangeListener)

        val mPrefFcmToken = findPreference("nvbd_push_info_gcm_token")

        // A format string with one placeholder, filled below with the Play Services support text.
        val fmt = getString(R.string.nvbd_push_info_gcm_token)

        // activity!! throws if the fragment is detached at this point.
        val supportNotSupport = if (NVPushManager.isGooglePlayServicesAvailable(activity!!)) "Support" else "Not support"

        mPrefFcmToken.title = String.format(fmt, supportNotSupport)
        mPrefFcmToken.summary = NVPushManager.fcmToken

        mPrefFcmToken.setOnPreferenceClickListener { preference ->
            AndroidUtils.copyToClipboard(preference.context, "FCM:Token", NVPushManager.fcmToken ?: "")
            ToastUtils.shortToast(preference.context, "FCM:Token: 已复制到粘贴板")
            true
        }

        // Seeds the checkbox from the model value read in onCreate, not from its persisted state.
        setupPreference("nvbd_enable_test_server", model.enableTestServer, OnPreferenceChangeListener)

        setupCheckBoxPreference("nvbd_local_device_visible", OnPreferenceChangeListener)

        setupCheckBoxPreference("enable_test_device_ids", OnPreferenceChangeListener)

        // Inverted because the checkbox means "disable": FCM_ENABLE true shows as unchecked.
        setupPreference("nvbd_disable_gcm_notify", ! NVAppConfig.FCM_ENABLE, OnPreferenceChangeListener)
    }

    /**
     * Used for button-like entries, so the companion attaches a click listener instead of a change
     * listener.
     */
    private fun setupPreference(key: String, l: OnPreferenceClickListener) {
        setupPreference(key, null, l)
    }

    private fun setupCheckBoxPreference(key: String, l: OnPreferenceChangeListener) {
        setupPreference(key, null, l)
    }

    /**
     * Looks up the preference by key. The companion decides how to attach the listener from its
     * runtime type.
     */
    private fun setupPreference(key: String, value: Any?, listener: Any?) {
        val preference = findPreference(key)
        Companion.setupPreference(preference, value, listener)
    }

    /**
     * Returns true and shows the switch dialog when the enable state differs from the activity's,
     * or when the test server is enabled and any URL differs from its origin. Example: activity
     * false and model true gives true. Activity true, model true and testServerChanged false gives
     * false. URL edits made while the test server is disabled are ignored, and a null activity
     * returns false.
     */
    fun isServersSettingChanged(activity: BackDoorActivity?): Boolean {
        if (activity == null) return false
        val testServerEnableStateChanged = activity.enableTestServer != model.enableTestServer
        val testServerContentChanged = model.enableTestServer && model.testServerChanged
        val serverSettingChanged = testServerEnableStateChanged || testServerContentChanged

        LOG.info("testServerEnableStateChanged: {}", testServerEnableStateChanged)
        LOG.info("testServerContentChanged: {} (TEST-enabled:{}, SERVER-changed:{})",
                    testServerContentChanged, model.enableTestServer, model.testServerChanged)
        LOG.info("serverSettingChanged: {}", serverSettingChanged)

        if (serverSettingChanged) {
            showServerChangedDialog(activity)
        }
        return serverSettingChanged
    }

    /**
     * Shows the SDK build number from the manifest metadata. A fixed placeholder is kept when app
     * info cannot be read. Bundle.getInt gives 0 if the key is absent.
     */
    private fun showSDKVersion() {
        val mPrefSDKVER = findPreference("CI_BUILD_VERSION_SDK")
        val info = AndroidUtils.getAppInfo(activity)
        var ver = "88888888"
        if (info != null) {
            ver = info.metaData.getInt("CI_BUILD_VERSION_SDK").toString()
            LOG.info("{}: {}", "CI_BUILD_VERSION_SDK", ver)
        }
        mPrefSDKVER.summary = ver
    }

    private fun showLoginedUserInfo() {
        val mPrefLoginedUser = findPreference("nvbd_logined_user")
        // The credential is serialized to JSON for display. The summary is null when there is no
        // key manager or no credential.
        val loginedUser = if (null != keyManager && null != keyManager!!.userCredential) FastJSONUtils.toJSONString(keyManager!!.userCredential) else null
        mPrefLoginedUser?.summary = loginedUser
    }

    /**
     * The casts use as, not as?, so a missing or wrong-typed preference throws. After this the six
     * fields are non-null.
     */
    private fun showEditTestServerAddr(preferences: SharedPreferences?) {
        prefTestMyRenvizaWebUrl = findPreference("pref_my_renviza_web_test_url") as EditTextPreference
        prefTestServerCentralUrl = findPreference("test_server_central_url") as EditTextPreference
        prefTestServerLocalUrl = findPreference("test_server_local_url") as EditTextPreference
        prefTestServerApi2Url = findPreference("test_server_api2_url") as EditTextPreference
        prefTestServerCApi2Url = findPreference("test_server_capi2_url") as EditTextPreference
        prefTestServerCApiV3Url = findPreference("test_server_capiv3_url") as EditTextPreference

        prefTestServerCentralUrl?.onPreferenceChangeListener = OnPreferenceChangeListener
        prefTestServerLocalUrl?.onPreferenceChangeListener = OnPreferenceChangeListener
        prefTestServerApi2Url?.onPreferenceChangeListener = OnPreferenceChangeListener
        prefTestServerCApi2Url?.onPreferenceChangeListener = OnPreferenceChangeListener
        prefTestServerCApiV3Url?.onPreferenceChangeListener = OnPreferenceChangeListener
        prefTestMyRenvizaWebUrl?.onPreferenceChangeListener = OnPreferenceChangeListener

        // Test environment
        var urlCentral = EndpointPreferences.getCentralTestUrl()
        // These are the defaults used when no value is cached or the cached value is empty.
        var urlLocal = EndpointPreferences.getLocalTestUrl()
        var urlApi2 = EndpointPreferences.getApi2TestUrl()
        var urlCApi2 = EndpointPreferences.getCApi2TestUrl()
        var urlCApiV3 = EndpointPreferences.getCApiV3TestUrl()

        var central: String? = null
        var local: String? = null
        var api2: String? = null
        var capi2: String? = null
        var capiv3: String? = null
        if (preferences != null) {
            // Test environment cached
            central = preferences.getString("test_server_central_url", null)
            local = preferences.getString("test_server_local_url", null)
            api2 = preferences.getString("test_server_api2_url", null)
            capi2 = preferences.getString("test_server_capi2_url", null)
            capiv3 = preferences.getString("test_server_capiv3_url", null)
        }
        if (preferences != null) {
            // A stored value wins unless it is null or empty. For example, a cached "" for central
            // falls back to getCentralTestUrl().
            model.testCentralUrl = selectUrl(central, urlCentral)
            model.testLocalUrl = selectUrl(local, urlLocal)
            model.testApi2Url = selectUrl(api2, urlApi2)
            model.testCApi2Url = selectUrl(capi2, urlCApi2)
            model.testCApiV3Url = selectUrl(capiv3, urlCApiV3)

            LOG.debug("central.cached: $central")
            LOG.debug("local.cached: $local")
            LOG.debug("api2.cached: $api2")
            LOG.debug("capi2.cached: $capi2")
            LOG.debug("capiv3.cached: $capiv3")

            // The snapshot is taken after selection, so isUrlChanged measures edits against what
            // the screen first showed. resetTestServerPref writes these values back.
            model.originTestCentralUrl = model.testCentralUrl
            model.originTestLocalUrl = model.testLocalUrl
            model.originTestApi2Url = model.testApi2Url
            model.originTestCApi2Url = model.testCApi2Url
            model.originTestCApiV3Url = model.testCApiV3Url

            // When empty, a built-in default is written to storage so that both the field and the
            // summary show it.
            var nvuWebTest = preferences.getString("pref_my_renviza_web_test_url", null)
            if (TextUtils.isEmpty(nvuWebTest)) {
                val editor = preferences.edit()
                nvuWebTest = "http://192.168.3.223:8080"
                editor.putString("pref_my_renviza_web_test_url", nvuWebTest)
                editor.apply()
                editor.commit()
            }

            // Unlike the five server URLs, this value is not tracked in the model, and its
            // listener case does nothing.
            prefTestMyRenvizaWebUrl?.editText?.setText(nvuWebTest)
            prefTestMyRenvizaWebUrl?.summary = nvuWebTest
        }

        // When preferences is null, the model fields keep whatever they held, and selectUrl falls
        // back to the default when a field is null or empty. When preferences is non-null, this
        // repeats the values already chosen.
        urlCentral = selectUrl(model.testCentralUrl, urlCentral)
        urlLocal = selectUrl(model.testLocalUrl, urlLocal)
        urlApi2 = selectUrl(model.testApi2Url, urlApi2)
        urlCApi2 = selectUrl(model.testCApi2Url, urlCApi2)
        urlCApiV3 = selectUrl(model.testCApiV3Url, urlCApiV3)

        LOG.debug("central: " + model.testCentralUrl + " -> " + urlCentral + " ")
        LOG.debug("local: " + model.testLocalUrl + " -> " + urlLocal)
        LOG.debug("api2: " + model
            .testApi2Url + " -> " + urlApi2)
        LOG.debug("capi2: " + model
            .testCApi2Url + " -> " + urlCApi2)
        LOG.debug("capiv3: " + model
            .testCApiV3Url + " -> " + urlCApiV3)

        // Both the summary and the dialog's edit text are set to the resolved URL, so opening the
        // editor shows the value in use.
        if (prefTestServerCentralUrl != null) {
            prefTestServerCentralUrl?.summary = urlCentral
            prefTestServerCentralUrl?.editText?.setText(urlCentral)
        }
        if (prefTestServerLocalUrl != null) {
            prefTestServerLocalUrl?.summary = urlLocal
            prefTestServerLocalUrl?.editText?.setText(urlLocal)
        }
        if (prefTestServerApi2Url != null) {
            prefTestServerApi2Url?.summary = urlApi2
            prefTestServerApi2Url?.editText?.setText(urlApi2)
        }
        if (prefTestServerCApi2Url != null) {
            prefTestServerCApi2Url?.summary = urlCApi2
            prefTestServerCApi2Url?.editText?.setText(urlCApi2)
        }
        if (prefTestServerCApiV3Url != null) {
            prefTestServerCApiV3Url?.summary = urlCApiV3
            prefTestServerCApiV3Url?.editText?.setText(urlCApiV3)
        }
    }

    /**
     * null gives optionUrl and "" gives optionUrl. A whitespace-only string such as " " is
     * returned unchanged, because only the exact empty string counts as empty.
     */
    private fun selectUrl(url: String?, optionUrl: String): String {
        return if (url == null) optionUrl else if (url == "") optionUrl else url
    }

    /**
     * Shows the stored login name and password as summaries and edit text, and wires the login
     * button to loginWithMD5Pass.
     */
    private fun showMD5LoginUI(preferences: SharedPreferences?) {
        prefEtLoginName = findPreference("nvbd_login_name") as EditTextPreference
        prefEtLoginPasswd = findPreference("nvbd_login_passwd") as EditTextPreference

        var name: String? = null
        var passwd: String? = null

        if (preferences != null) {
            name = preferences.getString("nvbd_login_name", null)
            passwd = preferences.getString("nvbd_login_passwd", null)
        }

        prefEtLoginName?.summary = name
        prefEtLoginPasswd?.summary  = passwd

        prefEtLoginName?.editText?.setText(name)
        prefEtLoginPasswd?.editText?.setText(passwd)


        val prefEmptyLandingPage = findPreference("nvbd_login_button")
        prefEmptyLandingPage.setOnPreferenceClickListener {
            // Reads the dialog's EditText, not the stored preference. The trim removes every
            // character at or below space from both ends.
            val name = prefEtLoginName?.editText?.text.toString().trim { it <= ' ' }
            val password = prefEtLoginPasswd?.editText?.text.toString().trim { it <= ' ' }
            // Both fields must be non-empty; otherwise the click does nothing.
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(password)) {
                loginWithMD5Pass(name, password)
            }
            false
        }
    }

    /**
     * On io, returns false with no network call when no credential exists; otherwise it calls the
     * server logout. On the main thread, local user data is wiped without navigating and doLogin
     * runs, whatever the flag. If the server logout throws, loading is hidden, the error is
     * handled, and no login is attempted.
     */
    private fun loginWithMD5Pass(userName: String, passwd: String) {
        val activity = activity as BackDoorActivity
        activity.showLoading()
        Observable.fromCallable {
            val logined = keyManager!!.userCredential != null
            if (!logined) return@fromCallable false

            requestToLogout()
            true
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            { logouted ->
                doLogout(activity, false)
                // doLogin shows loading again in its own doOnSubscribe before the request starts.
                doLogin(userName, passwd)
            }) { throwable ->
            activity.hideLoading()
            ExceptionUtils.handle(activity, throwable)
        }
    }

    /**
     * The request carries the username, a true flag and the password. If accountManager is null,
     * the !! throws inside the callable and the error goes to the error handler below.
     */
    private fun doLogin(username: String, password: String) {
        val activity = activity as BackDoorActivity

        Observable.fromCallable { accountManager!!.login(LoginRequest(
            username, true).withPassword(password)) }
            .subscribeOn(Schedulers.io()).doOnSubscribe { activity.showLoading() }
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
                activity.hideLoading()
                // A null response is only logged, because loading has already been hidden above.
                if (null != response) {
                    val app = NVApplication.get(activity)
                    app.setLoggedIn(true)
                    ToastUtils.longToast(activity, R.string.nvbd_login_done)
                } else {
                    LOG.error("user login response null!")
                }
            }
        ) { throwable ->
            activity.hideLoading()
            LOG.info("login failed, {}", throwable.message)
            ExceptionUtils.handle(activity, throwable)
        }
    }

    /**
     * Writes the origin URLs back to SharedPreferences only; the model and summaries are left as
     * they are. The cancel button calls this just before leaving the screen.
     */
    fun resetTestServerPref() {
        if (prefTestServerCentralUrl != null) {
            reset(prefTestServerCentralUrl!!, "test_server_central_url", model.originTestCentralUrl)
        }
        if (prefTestServerLocalUrl != null) {
            reset(prefTestServerLocalUrl!!, "test_server_local_url", model.originTestLocalUrl)
        }
        if (prefTestServerApi2Url != null) {
            reset(prefTestServerApi2Url!!, "test_server_api2_url", model.originTestApi2Url)
        }
        if (prefTestServerCApi2Url != null) {
            reset(prefTestServerCApi2Url!!, "test_server_capi2_url", model.originTestCApi2Url)
        }
        if (prefTestServerCApiV3Url != null) {
            reset(prefTestServerCApiV3Url!!, "test_server_capiv3_url", model.originTestCApiV3Url)
        }
    }

    private fun reset(preference: EditTextPreference, key: String, origin: String?) {
        // commit writes synchronously. Per SharedPreferences.Editor, putString with a null origin
        // removes the key.
        preference.editor?.putString(key, origin)?.commit()
    }

    /**
     * True if any of the five current URLs differs from its origin by string equality.
     */
    private val isUrlChanged: Boolean
        private get() = model.testCentralUrl != model.originTestCentralUrl ||
                        model.testLocalUrl != model.originTestLocalUrl ||
                        model.testApi2Url != model.originTestApi2Url ||
                        model.testCApi2Url != model.originTestCApi2Url ||
                        model.testCApiV3Url != model.originTestCApiV3Url

    /**
     * Cancel restores the stored URLs and leaves the screen. Confirm switches to test or official
     * URLs depending on model.enableTestServer. The message is formatted with the enable or
     * disable text.
     */
    private fun showServerChangedDialog(activity: BackDoorActivity) {
        val message = getString(R.string.nvbd_test_server_tip,
               getString(if (model.enableTestServer) R.string.nvbd_enable else R.string.nvbd_disable))

        NVDialogFragment.create(DialogConfig(activity, null, null, null, message))
            .addButton(null, R.string.dialog_cancel, { _, _, _ -> // Reset changed preference data
                resetTestServerPref()
                activity.performSuperBackPressed()
            })
            .addButton(null, R.string.dialog_confirm, { _, _, _ ->
                if (model.enableTestServer) {
                    // change to test server
                    setTestUrl(activity)
                } else {
                    // change to official server
                    setOfficialUrl(activity)
                }
            })
            .show(activity, "ServerChanged")
    }

    /**
     * Runs after the server logout attempt. It reads the test Stripe key from manifest metadata,
     * points NVRestFactory at the model URLs, logs the result, then wipes the user and goes to
     * login.
     */
    private fun setTestUrl(activity: BackDoorActivity) {
        changeServerAddr(activity) { appInfo ->
            NVAppConfig.STRIPR_KEY = appInfo.metaData.getString("test_stripe_key")
            NVRestFactory.useTestURLs(model.testCentralUrl,
                model.testLocalUrl,
                model.testApi2Url,
                model.testCApi2Url,
                model.testCApiV3Url)
            LOG.info("switch to test server, central url is {}, local url is {}, stripe key is {}",
                        NVRestFactory.getRestClient().centralUrl,
                        NVRestFactory.getRestClient().defaultLocalUrl,
                        NVAppConfig.STRIPR_KEY)

            doLogout(activity, true)
        }
    }

    /**
     * Same flow as setTestUrl, but with the default Stripe key and NVRestFactory's default URLs.
     */
    private fun setOfficialUrl(activity: BackDoorActivity) {
        changeServerAddr(activity) { appInfo ->
            NVAppConfig.STRIPR_KEY = appInfo.metaData.getString("stripe_key")
            NVRestFactory.useDefaultURLs()
            LOG.info("switch to official server, central url is {}, local url is {}, stripe key is {}",
                        NVRestFactory.getRestClient().centralUrl,
                        NVRestFactory.getRestClient().defaultLocalUrl,
                        NVAppConfig.STRIPR_KEY)

            doLogout(activity, true)
        }
    }

    /**
     * Returns without any dialog or switch when app info is null. It otherwise calls the server
     * logout on io. On success it hides loading and runs callBack. On failure it shows a dialog
     * whose two buttons both run callBack, or doLogout when callBack is null, so the switch still
     * goes ahead.
     */
    private fun changeServerAddr(activity: BackDoorActivity,
                                 callBack: ((ApplicationInfo) -> Unit)? = null)
    {
        val appInfo = AndroidUtils.getAppInfo(activity)
        if (appInfo == null) return

        fun deletePnsObservable(): Single<Boolean> {
            return Single.fromCallable {
                requestToLogout()
                true
            }
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    activity.showLoading()
                }
                .observeOn(AndroidSchedulers.mainThread())
        }

        val deletePnsObservable = deletePnsObservable()
        // The returned Disposable is not stored, so the request is not cancelled if the screen
        // goes away.
        deletePnsObservable.subscribe(Consumer {

            activity.hideLoading()
            callBack?.invoke(appInfo)
        }) {
            LOG.warn("delete pns fail")
            activity.hideLoading()

            NVDialogFragment.create(
                DialogConfig(
                    activity, null, null, null,
                    "删除PNS失败，请重试"))
                .addButton(null, R.string.dialog_got_it, { _, _, _ ->
                    callBack?.invoke(appInfo) ?: doLogout(activity, true)
                })
                .addButton(null, R.string.app_logout, { _, _, _ ->
                    callBack?.invoke(appInfo) ?: doLogout(activity, true)
                })
                .show(activity, "changeServer")
        }
    }


    /**
     * Fetched again on each access through NvManagers.checkIfUpdate with the current activity.
     */
    private val accountManager: AccountManager?
        private get() = NvManagers.checkIfUpdate(activity).account()

    /**
     * Prefers the field set in onCreate and falls back to the one in NVRestFactory.
     */
    private fun getKeyManager(): NVKeyManager? {
        return keyManager ?: NVRestFactory.getKeyManager()
    }

    /**
     * Hides loading, wipes stored user info and clears the app's user component. Only when
     * gotoLogin is true does it jump to login, clearing the task, and finish the activity.
     */
    fun doLogout(activity: BackDoorActivity, gotoLogin: Boolean) {
        activity.hideLoading()
        if (getKeyManager() != null) getKeyManager()!!.wipeUserInfo()
        val app = NVApplication.get(this.activity)
        app.clearUserComponent()
        if (gotoLogin) {
            OEMUtils.jumpToLoginAndClearTask(activity)
            activity.finish()
        }
    }

    /**
     * Always returns false.
     */
    fun needLogout(): Boolean {
        return false
    }

    /**
     * Does nothing when accountManager is null. An NVAPIException from logout reaches the caller's
     * Rx error path.
     */
    @Throws(NVAPIException::class)
    private fun requestToLogout() {
        accountManager?.logout(null)
    }

    companion object {
        @JvmStatic
        fun isTestServerEnabled(context: Context?): Boolean {
            return PreferencesUtils.isTestServerEnabled(context)
        }

        /**
         * A null preference is ignored. A change listener is checked first, then a click listener,
         * and any other listener type is ignored. value is applied only when it is a Boolean and
         * the preference is a CheckBoxPreference.
         */
        private fun setupPreference(key: Preference?, value: Any?, listener: Any?) {
            if (key == null) return
            if (listener != null) {
                if (listener is OnPreferenceChangeListener)
                    key.onPreferenceChangeListener = listener
                else {
                    if (listener is OnPreferenceClickListener)
                        key.onPreferenceClickListener = listener
                }
            }
            if (value != null && key is CheckBoxPreference && value is Boolean) {
                (key as CheckBoxPreference).isChecked = value
            }
        }
    }
}
