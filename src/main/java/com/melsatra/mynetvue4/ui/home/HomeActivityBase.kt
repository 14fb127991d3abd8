/*
 * Base class for the home screen. onCreate injects the user credential, then runs a fixed chain of
 * one-time startup work, and unless a saved state says ads were already shown, it loads cached
 * advertisements on an IO thread and shows them in a banner dialog. Subclasses supply the device
 * list, the node manager and the missed-call dialog through abstract hooks. Intent extras written
 * by the companion start helpers steer onCreate, onNewIntent and onResume, and some are reset
 * after reading so they act once. Helpers created in onCreate are resumed, paused and released in
 * the later lifecycle callbacks.
 */
package com.melsatra.mynetvue4.ui.home

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.router.Router
import com.melsatra.android.utils.FirebaseUtils
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.mynetvue4.utils.Permission.ENvAppPermission
import com.melsatra.android.utils.permission.PermissionUtils
import com.melsatra.client.api.DeviceNodeManager
import com.melsatra.client.application.NVAppConfig
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential
import com.melsatra.client.ui.device.add.stats.EventTracker
import com.melsatra.client.utils.AndroidUtils
import com.melsatra.client.utils.BitmapUtils
import com.melsatra.client.utils.ContextUtils
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.client.utils.LanguageUtils
import com.melsatra.client.utils.NetworkUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.AppFeatures
import com.melsatra.mynetvue4.base.NVApplication
import com.melsatra.mynetvue4.common.cache.CacheHelper
import com.melsatra.mynetvue4.common.log.CrashDumpFileUtils
import com.melsatra.mynetvue4.di.base.BaseUserActivity
import com.melsatra.mynetvue4.di.component.UserComponent
import com.melsatra.mynetvue4.notification.NotificationUtils
import com.melsatra.mynetvue4.pojo.Advertise
import com.melsatra.mynetvue4.pojo.RemoteAdvertiseList
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.InstanceStateSaver
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.service.push.NVPushManager
import com.melsatra.mynetvue4.service.sync.task.NvSyncActivities
import com.melsatra.mynetvue4.ui.home.renviza.HomePageTab
import com.melsatra.mynetvue4.ui.menu2.account.MemberInfoHelper
import com.melsatra.mynetvue4.ui.update.ClientUpdateHelper
import com.melsatra.mynetvue4.ui.utils.NvDiscoveryHelper
import com.melsatra.mynetvue4.ui.utils.NvUIDebugServiceHelper
import com.melsatra.mynetvue4.ui.window.CouponDetailWindow
import com.melsatra.mynetvue4.utils.CloudServiceUpgradePromptUtils
import com.melsatra.mynetvue4.utils.CouponUtils
import com.melsatra.mynetvue4.utils.DialogUtils
import com.melsatra.mynetvue4.utils.NVUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils
import com.melsatra.mynetvue4.utils.ZendeskUtils
import com.youth.banner.Banner
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

abstract class HomeActivityBase : BaseUserActivity() {

  /**
   * Subscription for the advertisement pipeline. It is disposed before each new run and in
   * onDestroy, so a pending load is not delivered after the activity is gone.
   */
  private var taskCheckAdvertisements: Disposable? = null
  /**
   * Created in onCreate and null before it, so every use goes through a safe call.
   */
  private var discoveryHelper: NvDiscoveryHelper? = null
  private var debugServiceHelper: NvUIDebugServiceHelper? = null
  /**
   * Stays null when the credential is API version 2, because it is only built for non-version-2
   * credentials.
   */
  private var memberInfoHelper: MemberInfoHelper? = null
  private var couponWindow: CouponDetailWindow? = null
  /**
   * Set by userComponent.inject in onUserComponentBuilt. onCreate treats a null value as API
   * version 2.
   */
  @JvmField @Inject var credential: NVUserCredential? = null
  /**
   * Held weakly so the activity does not keep the dialog's banner view alive. startBanner and
   * stopBanner do nothing until the dialog hands the banner over, or after it has been collected.
   */
  private var banner: WeakReference <Banner>? = null
  private var bannerDialog: NVDialogFragment? = null
  /**
   * Banner positions already counted in this activity instance, so returning to a page does not
   * lower its repeat count a second time.
   */
  private val showedAdsIndex = ArrayList <Int>()

  abstract fun deleteDevice(nvLocalDeviceNode: NVLocalDeviceNode?)
  abstract fun refreshDeviceList()
  protected abstract fun onShowMissRingCallDialog(devID: Long)
  /**
   * Combined with needRefreshDeviceList in onCreate and onNewIntent. Either one being true
   * triggers refreshDeviceList.
   */
  protected abstract fun shouldRefreshDeviceList(): Boolean
  protected abstract fun onCreateImpl(savedInstanceState: Bundle?)
  abstract fun updateCouponExpirationTip(available: Boolean)
  protected abstract fun getDiscoveryDataObserver(): NvDiscoveryHelper.DiscoveryDataObserver?
  protected abstract fun getNodeManager(): DeviceNodeManager

  @Throws(Exception::class)
  override fun onUserComponentBuilt(userComponent: UserComponent, parser: ExtrasParser) {
    // Fills the @Inject fields, including credential, which onCreate reads afterwards.
    userComponent.inject(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    Router.inject(this)

    // True only when restoring from a bundle written by onSaveInstanceState, which keeps ads from
    // showing again after the activity is recreated.
    val adIsShowed = getAdIsShowedState(savedInstanceState)
    PreferencesUtils.setRingCallNotPlaying(this)

    CacheHelper.clearTempCloudMediaCache(this)

    // Subclass setup runs before refreshDeviceList, getDiscoveryDataObserver and getNodeManager
    // are called.
    onCreateImpl(savedInstanceState)

    if (needRefreshDeviceList() || shouldRefreshDeviceList()) {
      refreshDeviceList()
    }
    ClientUpdateHelper.checkNewClientVersion(this)
    CacheHelper.checkAndDeleteFileCache(this, CacheHelper.CACHE_MAX_SIZE)

    if (!adIsShowed) {
      checkAndShowAdvertisements()
    }

    LanguageUtils.getLanguage(true)

    checkAllPermission()
    printSystemInfo()

    FirebaseUtils.logAndroidModel(this)
    discoveryHelper = NvDiscoveryHelper.check(this, getDiscoveryDataObserver())
    debugServiceHelper = NvUIDebugServiceHelper(this)

    // A missing credential defaults to true, so member info is only requested for a credential
    // known not to be version 2.
    val isApiVersion2 = credential?.isApiVersion2 ?: true
    LOG.debug("isApiVersion2: $isApiVersion2, " +
        "isAdShowed:$adIsShowed, sync:${AppFeatures.USE_ADVERTISE_FROM_SYNC_CONFIG}")
    if (!isApiVersion2) {
      memberInfoHelper = MemberInfoHelper(this)
      memberInfoHelper?.requestMemberInfo()
    }

    NVPushManager.startPush(this)

    NVApplication.get(this).startDeviceDiscovery()

    CloudServiceUpgradePromptUtils.checkIfDisplay(this)

    ZendeskUtils.init(this)

    EventTracker.uploadReports(this)

    // The callback's flag goes straight to the subclass's coupon-expiry tip.
    CouponUtils.check(this) { hasExpiringCoupon ->
      LOG.debug("hasExpiringCoupon=$hasExpiringCoupon")
      updateCouponExpirationTip(hasExpiringCoupon)
    }

    if (shouldShowFirstSignInPrompt())
      HomeActivityDialogUtils.showAddDeviceToStartUsingDialog(this)

    NvSyncActivities.updateActivitiesAsync(this)
    CrashDumpFileUtils.checkAndUpload(this)
  }

  /**
   * Logs device facts for diagnostics. isBackgroundRestricted only exists from Android P, so older
   * versions log false.
   */
  private fun printSystemInfo() {
    val am = ContextUtils.getSystemService(this@HomeActivityBase, Context.ACTIVITY_SERVICE) as ActivityManager
    val isBackgroundRestricted: Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) am.isBackgroundRestricted else false
    val model = AndroidUtils.getHardwareType(this@HomeActivityBase)
    LOG.info("android-timezone: {}, time:{}, isBackgroundRestricted={}, model:{}", TimeZone.getDefault(), Date().toString(), isBackgroundRestricted, model)

    // The locale list only exists from Android N, and older versions read the single locale field.
    // An exception or a null result falls back to the default locale, so locale is never null.
    val locale = try {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) this@HomeActivityBase.resources.configuration.locales[0] else this@HomeActivityBase.resources.configuration.locale
    } catch (e: Exception) {
      LOG.warn(Throwables.getStackTraceAsString(e))
      null
    } ?: Locale.getDefault()

    // Logs one value when the resource locale and the default agree, and both otherwise.
    if (locale == Locale.getDefault())
      LOG.debug("android-locale: {}", locale)
    else
      LOG.debug("android-locale: res:{}, def:{}", locale, Locale.getDefault())

    // The version is only logged when the callback's first flag is true.
    PreferencesUtils.checkAppVersion(this) { ver, first -> if (first) LOG.info("ver: {}", ver) }
  }

  /**
   * Network monitoring starts only when the ALL permission set is reported as granted. The
   * notification dialog appears only while notifications are off and the user has never pressed
   * its positive button. Cancelling leaves the flag unset, so the prompt can return on a later
   * launch.
   */
  private fun checkAllPermission() {
    checkPermissionGranted(ENvAppPermission.ALL) { _, isGranted -> if (isGranted) NetworkUtils.monitorNetworkStatusChanges(this) }
    if (!NotificationUtils.isNotificationEnabled(this) && !PreferencesUtils.hasCheckedNotificationEnabled(this)) {
      LOG.info("App Notification enable:{}", false)
      val appName = getString(R.string.app_name)
      NVDialogFragment.create(DialogConfig(this, null,
          getString(R.string.Notification_Open_Title, appName),
          null, getString(R.string.Notification_Open_Tips, appName, appName),
          null, null, null, null, null, null, null, null, false, true, true))
          .addButton(null, R.string.ChangePassword_Button_Negative, onButtonClick = { _, _, _ ->
            LOG.warn("App Notification dialog cancel")
          })
          .addButton(null, R.string.ChangePassword_Dialog_Positive, onButtonClick = { _, _, _ ->
            LOG.info("App Notification dialog ok")
            PreferencesUtils.setNotificationEnabledIsChecked(this, true)
            NotificationUtils.requestNotificationEnabled(this)
          })
          .show(this, "notification-permission-dialog")
    } else {
      LOG.info("App Notification enable:{}", true)
    }
  }

  /**
   * A null bundle means a fresh start. A parse failure is logged and also counts as not shown, so
   * ads may appear again instead of the activity crashing.
   */
  private fun getAdIsShowedState(saveInstanceState: Bundle?): Boolean {
    return if (saveInstanceState == null)
      false
    else
      try {
        val extrasParser = ExtrasParser(saveInstanceState)
        extrasParser.isAdShowed
      } catch (e: Exception) {
        LOG.error(Throwables.getStackTraceAsString(e))
        false
      }

  }

  /**
   * Takes the stored list filtered by language and current time, then orders it newest first with
   * an insertion sort. Items with equal publishTime keep their filtered order, because an item is
   * only inserted before a strictly older one.
   */
  private fun getAdToShow(): List <Advertise> {
    val language = LanguageUtils.getLanguageV1()
    val currentTime = System.currentTimeMillis()
    val downloadedAdvertise = ArrayList <Advertise>()
    val sorted = ArrayList <Advertise>()

    // Runs inside fromCallable, so any exception here, including a null language, goes to the
    // subscriber's error handler.
    sorted.addAll(with(RemoteAdvertiseList) { PreferencesUtils.getAdvertiseList(this@HomeActivityBase).filterAdvertise(language!!, currentTime) })

    // insert by publish time, newest first
    for (item in sorted) {
      if (downloadedAdvertise.isEmpty()) {
        downloadedAdvertise.add(item)
        continue
      }
      var index = 0
      while (index <= downloadedAdvertise.size) {
        // Example: with times [30, 10] and a new item at 20, index 0 fails (20 > 30 is false) and
        // index 1 succeeds, giving [30, 20, 10]. An item at 5 reaches index == size and is
        // appended.
        if (index == downloadedAdvertise.size || item.publishTime > downloadedAdvertise[index].publishTime) {
          downloadedAdvertise.add(index, item)
          break
        }
        index++
      }
    }
    return downloadedAdvertise
  }

  private fun checkAndShowAdvertisements() {

      // The whole feature is skipped unless the sync-config advertise flag is on.
      if (!AppFeatures.USE_ADVERTISE_FROM_SYNC_CONFIG) return

      // Filled on the main thread by onNext and handed over whole in onComplete. If an error
      // occurs, onComplete does not run and no dialog appears.
      val downloadedAdvertises = ArrayList <Advertise>()
      RxJavaUtils.unsubscribe(taskCheckAdvertisements)
      // Each ad is emitted on its own, and the file and bitmap checks run on IO threads. Only
      // collecting results and building the dialog happen on the main thread.
      taskCheckAdvertisements = Observable.fromCallable { getAdToShow() }
          .flatMap { list ->
            if (list == null) {
              // An empty source completes at once, so showFirstScreenADs receives an empty list
              // and returns.
              return@flatMap Observable.fromIterable(ArrayList())
            } else {
              list.forEach {
                LOG.info("advertise: $it")
              }
              return@flatMap Observable.fromIterable(list)
            }
          }
          .subscribeOn(Schedulers.io())
          .observeOn(Schedulers.io())
          .map { ads ->
            val picName = ads.pic
            // RxJava 2 map cannot emit null, so Unit marks an ad to drop. The subscriber keeps
            // only results that are Advertise.
            if (picName.isNullOrEmpty()) return@map Unit
            val localPath = NVAppConfig.getAdvertiseImageDir(picName)
            LOG.warn("ads path:{}", localPath)
            // Only ads whose image file passes the bitmap check are kept, and the local path is
            // stored on the ad for the dialog to use.
            if (BitmapUtils.isValidBitmap(localPath, true)) {
              ads.imagePath = localPath
              return@map ads
            } else {
              return@map Unit
            }
          }
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe({ result -> if (result is Advertise) downloadedAdvertises.add(result) }
              , { throwable -> ExceptionUtils.handle(this, throwable) }
              , { showFirstScreenADs(downloadedAdvertises) })

  }

  private fun showFirstScreenADs(downloadedAdvertise: List <Advertise>) {

      LOG.warn("size: ${downloadedAdvertise.size} ADs to show")

      // No dialog is created for an empty list.
      if (downloadedAdvertise.isEmpty()) return

      // The first callback passes a page position to updateAdvertiseState. The second hands back
      // the banner view, kept weakly for onStart and onStop.
      bannerDialog = DialogUtils.createAdvertiseDialog( this
                                                     , downloadedAdvertise
                                                     , ADVERTISE_DIALOG_TAG
                                                     , { position -> updateAdvertiseState(position, downloadedAdvertise) }
                                                     , { banner = WeakReference(it) })

  }

  private fun startBanner() {
    banner?.get()?.startAutoPlay()
  }

  private fun stopBanner() {
    banner?.get()?.stopAutoPlay()
  }

  /**
   * Counts each position once per activity instance. A positive repeat is lowered (3 becomes 2, 0
   * stays 0), and the whole list is saved back to preferences with the change.
   */
  private fun updateAdvertiseState(position: Int, downloadedAdvertises: List <Advertise>) {
    if (!showedAdsIndex.contains(position)) {
      showedAdsIndex.add(position)
      // position indexes downloadedAdvertises, so it must lie within that list.
      val advertise = downloadedAdvertises[position]
      if (advertise.repeat > 0) {
        advertise.repeat--
      }
      PreferencesUtils.saveAdvertiseList(this, downloadedAdvertises)
    } else {
      LOG.debug("already update position :{}", position)
    }
  }

  override fun onSaveInstanceState(stateSaver: InstanceStateSaver) {
    super.onSaveInstanceState(stateSaver)
    // Every saved state marks ads as shown, and getAdIsShowedState reads this on recreation.
    stateSaver.isAdShowed(true)
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)

    // Replaces the stored intent, so the extra checks below and the missed-call check in onResume
    // read the new extras.
    setIntent(intent)

    if (needRefreshDeviceList() || shouldRefreshDeviceList()) {
      refreshDeviceList()
    }

    // Only has an effect when the new intent carries a valid deleted serial number.
    onDeviceNodeDeleted()

    if(shouldCheckCloudServiceUpgradePrompt()) {
      CloudServiceUpgradePromptUtils.checkIfDisplay(this)
    }
  }

  override fun onBackPressedSupport() {
    // Back sends the whole task to the background instead of finishing home. Default back handling
    // runs only if that move fails.
    if (!moveTaskToBack(true)) {
      super.onBackPressedSupport()
    }
  }

  override fun onStart() {
    super.onStart()
    // Banner autoplay follows visibility: it starts here and stops in onStop.
    startBanner()
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)

    // Keeps the Zendesk locale in step with the new configuration.
    ZendeskUtils.setLocale(this, newConfig.locale)
  }

  override fun onResume() {
    // Runs on every resume, so a pending missed call from a notification or from preferences is
    // shown whenever the screen returns.
    checkIfShowMissedCallDialog()
    discoveryHelper?.update(this, getDiscoveryDataObserver())
    debugServiceHelper?.resumeLoading(this)
    super.onResume()

    ZendeskUtils.prepareForZenDesk(this)

    memberInfoHelper?.resume()

    PermissionUtils.getStoragePermissionInfo(this)

    // dismiss old coupon window
    couponWindow?.dismiss()
    // The callback keeps the new window, so the next resume and onDestroy can dismiss it.
    CouponUtils.checkIfDisplayWindow(this) { couponWindow = it }

    // The profile tab badge mirrors the stored new-coupon flag on each resume.
    HomePageTab.PROFILE.badged.set(PreferencesUtils.isNewCouponAvailable(this))
  }

  override fun onPause() {
    super.onPause()
    // Debug service loading is released on pause and resumed again in onResume.
    debugServiceHelper?.release(this)
    memberInfoHelper?.pause()
  }

  override fun onStop() {
    super.onStop()
    stopBanner()
  }

  override fun onDestroy() {
    super.onDestroy()
    RxJavaUtils.unsubscribe(taskCheckAdvertisements)
    // A failure to rebind push is logged, so it does not stop the helper releases that follow.
    try {
      NVPushManager.needBindAgain(this)
    } catch (e: Exception) {
      LOG.error("err: {}", Throwables.getStackTraceAsString(e))
    }
    discoveryHelper?.release()
    memberInfoHelper?.release()

    // dismiss coupon window
    couponWindow?.dismiss()
  }


  /**
   * Intent extras take priority. A notification intent has its flag removed so later resumes do
   * not repeat it, refreshes the list, and shows the dialog only for a real id (the default is
   * -1). Otherwise a stored id other than -1 triggers the dialog, and this method leaves that
   * preference unchanged.
   */
  private fun checkIfShowMissedCallDialog() {
    val intent = intent
    val isFromMissCallNotification = intent.getBooleanExtra(SHOW_MISS_RING_CALL_TIPS, false)

    // get call info from intent's extra
    if (isFromMissCallNotification) {
      val devID = intent.getLongExtra(MISS_RING_DEVICE_ID, -1L)
      val endpoint = intent.getStringExtra(NODE_ENDPOINT)
      LOG.info("receive show miss ring tips intent: id={}, endpoint={}", devID, endpoint)
      intent.removeExtra(SHOW_MISS_RING_CALL_TIPS)
      refreshDeviceList()
      if (devID != -1L) onShowMissRingCallDialog(devID)
    } else {
      // if missedCallDeviceId is not -1L, then there was missed call.
      val missedCallDeviceId = PreferencesUtils.getMissedCallDeviceID(this)
      if (missedCallDeviceId == -1L) {
        return
      }
      onShowMissRingCallDialog(missedCallDeviceId)
    }

  }

  /**
   * Open so subclasses can add their own reasons to refresh.
   */
  protected open fun needRefreshDeviceList(): Boolean = intent.getBooleanExtra(REFRESH_LIST_AFTER_DEVICE_REMOVED, false)

  /**
   * The extra is reset to false after reading, so one start request shows the prompt at most once.
   */
  private fun shouldCheckCloudServiceUpgradePrompt(): Boolean {
    val extra = intent.getBooleanExtra(CHECK_CLOUD_SERVICE_UPGRADE_PROMPT, false)
    intent.putExtra(CHECK_CLOUD_SERVICE_UPGRADE_PROMPT, false)
    return extra
  }

  private fun shouldShowFirstSignInPrompt(): Boolean {
    val extra = intent.getBooleanExtra(EXTRA_FIRST_SIGN_IN, false)
    intent.getBooleanExtra(EXTRA_FIRST_SIGN_IN, false)
    LOG.debug("EXTRA_FIRST_SIGN_IN: $extra")
    return extra
  }

  private fun shouldCheckSharingInvite(): Boolean {
    val extra = intent.getBooleanExtra(EXTRA_ADDX_SHARING_EVENT, false)
    intent.getBooleanExtra(EXTRA_ADDX_SHARING_EVENT, false)
    LOG.debug("EXTRA_ADDX_SHARING_EVENT: $extra")
    return extra
  }

  /**
   * The serial number comes from startWithNodeDeleted. One rejected by validateCameraID is logged
   * and ignored, and a serial with no node in the manager is ignored without logging.
   */
  private fun onDeviceNodeDeleted() {
    val sn = intent.getStringExtra(DELETED_NODE)

    // delete device with sn
    if (!NVUtils.validateCameraID(this, sn)) {
      LOG.warn("failed to handle device deleted event with unknown serial number({})!", sn)
      return
    }
    val nodeManager: DeviceNodeManager = getNodeManager()
    nodeManager.getNode(sn)?.let { deleteDevice(it) }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // The debug helper sees every result before the default handling.
    debugServiceHelper?.checkPermissionResult(this, requestCode, resultCode)
    super.onActivityResult(requestCode, resultCode, data)
  }

  /**
   * Each click is passed to the debug helper's counter.
   */
  protected fun getBackDoorEntryListener(): View.OnClickListener = View.OnClickListener {
    debugServiceHelper?.count(it)
  }

  /**
   * Extra keys shared by the start helpers below and the readers above. Every helper targets
   * HomeActivity.
   */
  companion object {

    private const val SHOW_MISS_RING_CALL_TIPS = "miss_tips"
    private const val MISS_RING_DEVICE_ID = "device_id"
    private const val NODE_ENDPOINT = "node_endpoint"
    private const val ADDED_NODE = "add_node"
    private const val DELETED_NODE = "delete_node"
    private const val ADVERTISE_DIALOG_TAG = "advertise_dialog"
    private const val REFRESH_LIST_AFTER_DEVICE_REMOVED = "refresh_list"
    private const val CHECK_CLOUD_SERVICE_UPGRADE_PROMPT = "cloud_service_upgrade_prompt"
    private const val EXTRA_FIRST_SIGN_IN = "extra_first_sign_in"
    private const val EXTRA_ADDX_SHARING_EVENT = "extra_addx_sharing_event"

    /**
     * Finishes the caller when it is an Activity, so it is not left on the back stack beneath
     * home.
     */
    @JvmStatic fun start(context: Context) {
      IntentBuilder.from(context, HomeActivity::class.java).start(context)
      if (context is Activity) {
        context.finish()
      }
    }

    /**
     * clearTop removes activities above an existing home instance. newTask is needed when context
     * is not an Activity.
     */
    @JvmStatic @JvmOverloads fun startClearTop(context: Context, newTask: Boolean = false) {
      IntentBuilder.from(context, HomeActivity::class.java)
          .clearTop()
          .newTask(newTask)
          .start(context)
    }

    /**
     * With singleTop, a home instance already on top receives this intent through onNewIntent,
     * where the refresh flag is checked.
     */
    @JvmStatic @JvmOverloads fun startWithListRefresh(context: Context, newTask: Boolean = false) {
      IntentBuilder.from(context, HomeActivity::class.java)
          .with(REFRESH_LIST_AFTER_DEVICE_REMOVED, true)
          .newTask(newTask)
          .singleTop()
          .start(context)
    }

    /**
     * A null node gives a null serial number, which onDeviceNodeDeleted passes to
     * validateCameraID.
     */
    @JvmStatic fun startWithNodeDeleted(context: Context, node: NVLocalDeviceNode?) {
      IntentBuilder.from(context, HomeActivity::class.java)
          .with(DELETED_NODE, node?.serialNumber)
          .singleTop()
          .start(context)
    }

    fun startToCheckCloudServiceUpgradePrompt(context: Context, newTask: Boolean = false) {
      IntentBuilder.from(context, HomeActivity::class.java)
          .with(CHECK_CLOUD_SERVICE_UPGRADE_PROMPT, true)
          .newTask(newTask)
          .singleTop()
          .start(context)
    }

    fun startForFirstSignIn(context: Context, newTask: Boolean = false) {
      IntentBuilder.from(context, HomeActivity::class.java)
          .with(EXTRA_FIRST_SIGN_IN, true)
          .newTask(newTask)
          .singleTop()
          .start(context)
    }

    fun startForDeviceSharing(context: Context, newTask: Boolean = false) {
      IntentBuilder.from(context, HomeActivity::class.java)
          .with(EXTRA_ADDX_SHARING_EVENT, true)
          .newTask(newTask)
          .singleTop()
          .start(context)
    }

    /**
     * Read by checkIfShowMissedCallDialog on the next resume. The endpoint is only logged there.
     */
    @JvmStatic fun startWithMissRingCallTips(context: Context, devID: Long, endpoint: String?) {
      val builder = IntentBuilder.from(context, HomeActivity::class.java)
      builder.with(SHOW_MISS_RING_CALL_TIPS, true)
      builder.with(MISS_RING_DEVICE_ID, devID)
      builder.with(NODE_ENDPOINT, endpoint)
      builder.singleTop()
      builder.start(context)
    }

  }

}
