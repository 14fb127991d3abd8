/*
 * Maps an integer card status to string resources and to a dialog. Status 1 takes the normal
 * texts, 2 and 4 the mount-fail texts, 3 and 5 the formatting texts, and 0 or any unlisted value
 * the not-card texts. The three text lookups share this grouping, but showDialogByStatus groups
 * status 5 with 1, 2 and 4, so it can offer a format. isWorking and isNoTFCard test the two values
 * the activity uses to set its mounted and panel flags.
 */
package com.melsatra.mynetvue4.ui.device.preference.tfcard

import android.content.Context
import android.view.View

import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity

object TFCardUtils {

    /**
     * Returns a resource id, not text; the Context overload below resolves it.
     */
    fun getStatusTip(status: Int): Int {
        return when (status) {
            1 -> {
                R.string.SDCard_Text_Status_Normal
            }

            2, 4 -> {
                R.string.SDCard_Text_Status_MountFail
            }

            3, 5 -> {
                R.string.SDCard_Text_Status_Formatting
            }

            0 -> {
                R.string.SDCard_Text_Status_NotCard
            }

            else -> {
                R.string.SDCard_Text_Status_NotCard
            }
        }
    }

    @JvmStatic
    fun getStatusTip(context: Context, status: Int): String {
        return context.getString(getStatusTip(status))
    }

    /**
     * Same grouping as getStatusTip, and unknown values also get the not-card title.
     */
    fun getStatusTitle(status: Int): Int {
        return when (status) {
            1 -> {
                R.string.SDCard_Text_Normal_Title
            }

            2, 4 -> {
                R.string.SDCard_Text_MountFail_Title
            }

            3, 5 -> {
                R.string.SDCard_Text_Formatting_Title
            }

            0 -> {
                R.string.SDCard_Text_NotCard_Title
            }

            else -> {
                R.string.SDCard_Text_NotCard_Title
            }
        }
    }

    /**
     * Same grouping again, so title, subtitle and tip always describe the same state.
     */
    fun getStatusSubTitle(status: Int): Int {
        return when (status) {
            1 -> {
                R.string.SDCard_Text_Normal_SubTitle
            }

            2, 4 -> {
                R.string.SDCard_Text_MountFail_SubTitle
            }

            3, 5 -> {
                R.string.SDCard_Text_Formatting_SubTitle
            }

            0 -> {
                R.string.SDCard_Text_NotCard_SubTitle
            }

            else -> {
                R.string.SDCard_Text_NotCard_SubTitle
            }
        }
    }

    /**
     * taskExtFormat defaults to null, in which case the confirm button only closes the dialog.
     */
    fun showDialogByStatus(
                activity: BaseActivity,
                device: NVLocalDeviceNode?,
                status: Int,
                taskExtFormat: (() -> Unit)? = null
        ) {
            when (status) {
                // Status 3 gets an information dialog with one button and never offers a format.
                3 ->
                    NVDialogFragment.create(
                            activity,
                            com.melsatra.mynetvue4.R.string.SDCard_Dialog_Formatting_Title,
                            com.melsatra.mynetvue4.R.string.SDCard_Dialog_Formatting_Content
                    )
                            .addButton(textId = com.melsatra.mynetvue4.R.string.SDCard_Dialog_Formatting_Positive)
                            .show(activity, "formatting")

                1, 2, 4, 5 -> {
                    // A null device counts as offline, so the offline dialog is shown and no
                    // format can start.
                    if (device == null || !device.isOnline) {
                        NVDialogFragment.create(
                                activity,
                                com.melsatra.mynetvue4.R.string.Home_Dialog_Offline_Title,
                                com.melsatra.mynetvue4.R.string.Home_Dialog_ESPOffline_Content
                        )
                                .addButton(textId = com.melsatra.mynetvue4.R.string.SDCard_Dialog_Formatting_Positive)
                                .show(activity, "offline")
                    } else {
                        // Only this branch attaches taskExtFormat, to the positive button; the
                        // negative button has no handler.
                        NVDialogFragment.create(
                                activity,
                                com.melsatra.mynetvue4.R.string.SDCard_Dialog_Format_Title,
                                com.melsatra.mynetvue4.R.string.SDCard_Dialog_Format_Content
                        )
                                .addButton(textId = com.melsatra.mynetvue4.R.string.SDCard_Dialog_Format_Negative)
                                .addButton(
                                        textId = com.melsatra.mynetvue4.R.string.SDCard_Dialog_Format_Positive
                                , onButtonClick = { _: NVDialogFragment, _: View, _: String? -> taskExtFormat?.invoke() })
                                .show(activity, "do-format")
                    }

                }

                // Status 0 and any unlisted value show the same no-card dialog under the tag
                // "no-sdcard".
                0 -> NVDialogFragment.create(
                        activity,
                        com.melsatra.mynetvue4.R.string.SDCard_Dialog_NotCard_Title,
                        com.melsatra.mynetvue4.R.string.SDCard_Dialog_NotCard_Content
                )
                        .addButton(textId = com.melsatra.mynetvue4.R.string.SDCard_Dialog_NotCard_Positive)
                        .show(activity, "no-sdcard")

                else -> NVDialogFragment.create(
                        activity,
                        com.melsatra.mynetvue4.R.string.SDCard_Dialog_NotCard_Title,
                        com.melsatra.mynetvue4.R.string.SDCard_Dialog_NotCard_Content
                )
                        .addButton(textId = com.melsatra.mynetvue4.R.string.SDCard_Dialog_NotCard_Positive)
                        .show(activity, "no-sdcard")
            }
        }

    @JvmStatic
    fun isWorking(status: Int): Boolean {
        return 1 == status
    }

    fun isNoTFCard(status: Int): Boolean {
        // Only status 0 counts as no card; statuses outside 0 to 5 still get not-card texts but
        // return false here.
        return status == 0
    }
}
