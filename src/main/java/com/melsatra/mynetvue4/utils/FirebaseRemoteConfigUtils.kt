/*
 * Pulls feature settings from Firebase Remote Config when an Activity calls init, and copies two
 * of them into app preferences. The settings, the XML defaults and a fetch are started one after
 * another without waiting for each other. Only a successful fetch leads to activate. Once
 * activation finishes, the four keys are read and logged, and the full-record and upgrade-prompt
 * values are written through PreferencesUtils. The advertisement and plan flags are only logged
 * here.
 */
package com.melsatra.mynetvue4.utils

import android.app.Activity

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R

import org.slf4j.LoggerFactory

object FirebaseRemoteConfigUtils {
    private val LOG = LoggerFactory.getLogger("FirebaseRemoteConfigUtils")

    /**
     * Server-side parameter names. The quoted string, not the constant name, is what must match
     * the key in Remote Config and in the defaults XML.
     */
    private const val KEY_HOME_ADVERTISEMENT_ENABLED = "home_advertisement_enabled"
    private const val KEY_CLOUD_SERVICE_FULL_RECORD_2YEARS_SHOW = "cloud_service_full_record_2year_show"
    private const val KEY_CLOUD_SERVICE_PLAN_ENABLED = "cloud_service_plan_enabled"
    private const val KEY_CLOUD_SERVICE_UPGRADE_PROMPT_TIME = "upgrade_cloud_service_prompt_before"

    /**
     * Passed to fetch as the minimum fetch interval in seconds. A fetch within 5000 s (about 83
     * minutes) of the last successful one is answered from the cache, not the server.
     */
    private const val CACHE_EXPIRED = 5000L

    fun init(activity: Activity) {
        LOG.info("init firebase remote config")

        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

        // Builds settings with the library defaults. Because the following calls are not chained,
        // fetch can begin before these settings or the defaults have been applied.
        val configSettings = FirebaseRemoteConfigSettings.Builder().build()
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
            .addOnSuccessListener(activity) { LOG.info("setConfigSettingsAsync:Success") }
            .addOnFailureListener(activity) {
                LOG.error("setConfigSettingsAsync:Failed, {}", Throwables.getStackTraceAsString(it))
            }

        // Supplies values for keys the server lacks; without them a missing boolean reads as false
        // and a missing long as 0.
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
            .addOnSuccessListener(activity) { LOG.info("setDefaultsAsync:Success") }
            .addOnFailureListener(activity) {
                LOG.error("setDefaultsAsync:Failed, {}", Throwables.getStackTraceAsString(it))
            }

        firebaseRemoteConfig.fetch(CACHE_EXPIRED)
            .addOnCompleteListener(activity) {
                if (it.isSuccessful) {
                    LOG.info("fetch firebase remote config succeeded")

                    // Fetched values stay inactive until activate runs, so the getters below see
                    // them only after this completes.
                    firebaseRemoteConfig.activate()
                        .addOnSuccessListener(activity) { LOG.info("activate:Success") }
                        .addOnFailureListener(activity) {
                            LOG.error("activate:Failed, {}", Throwables.getStackTraceAsString(it))
                        }
                        .addOnCompleteListener(activity) {

                    // Runs when activate completes, whether it succeeded or failed. After a
                    // failure the getters return the previously active values or the XML defaults.
                    val isHomePageAdvertisementEnabled = firebaseRemoteConfig.getBoolean(KEY_HOME_ADVERTISEMENT_ENABLED)
                    val isCloudServiceFullRecord2YearsSupported = firebaseRemoteConfig.getBoolean(KEY_CLOUD_SERVICE_FULL_RECORD_2YEARS_SHOW)
                    val isCloudServicePlanEnabled = firebaseRemoteConfig.getBoolean(KEY_CLOUD_SERVICE_PLAN_ENABLED)
                    val upgradeCloudServicePromptTime = firebaseRemoteConfig.getLong(KEY_CLOUD_SERVICE_UPGRADE_PROMPT_TIME)

                    LOG.info("fetched_remote_config {}: {}", KEY_HOME_ADVERTISEMENT_ENABLED, isHomePageAdvertisementEnabled)
                    LOG.info("fetched_remote_config {}: {}", KEY_CLOUD_SERVICE_FULL_RECORD_2YEARS_SHOW, isCloudServiceFullRecord2YearsSupported)
                    LOG.info("fetched_remote_config {}: {}", KEY_CLOUD_SERVICE_PLAN_ENABLED, isCloudServicePlanEnabled)
                    LOG.info("fetched_remote_config {}: {}", KEY_CLOUD_SERVICE_UPGRADE_PROMPT_TIME, upgradeCloudServicePromptTime)

                    PreferencesUtils.setFullRecord2YearsSupported(activity, isCloudServiceFullRecord2YearsSupported)
                    // The activity is passed as the Context for writing preferences. Listeners
                    // registered with it are dropped if the activity stops before the tasks
                    // finish, and then nothing is stored.
                    PreferencesUtils.setCloudServiceUpgradePromptTime(activity, upgradeCloudServicePromptTime, false)
                        }
                } else {
                    LOG.warn("fetch firebase remote config failed")
                }
            }
            .addOnFailureListener {
                LOG.error("fetch:Failed, {}", Throwables.getStackTraceAsString(it))
            }
    }
}
