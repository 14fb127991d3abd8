/*
 * Maps the group names from AccountGroupConfig to header titles; parse uses valueOf, so text must
 * match a constant name exactly, case included, or it throws.
 */
package com.melsatra.mynetvue4.view.drawer.item

import androidx.annotation.StringRes

import com.melsatra.mynetvue4.R

enum class AccountItemGroup(val code: String, @StringRes val nameId: Int){
    ACCOUNT("ACCOUNT", R.string.MeV2_Text_AccountSettings),
    SUPPORT("SUPPORT", R.string.MeV2_Text_Supports),
    MORE("MORE", R.string.MeV2_Text_More);

    companion object {
        fun parse(text: String): AccountItemGroup {
            return valueOf(text)
        }
    }
}
