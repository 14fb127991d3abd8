/*
 * Supplies the user profile layout id to its HomePageView base; binding setup, activation changes
 * and release do nothing, and goBack always returns false.
 */
package com.melsatra.mynetvue4.ui.home.renviza

import android.content.Context

import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.UserProfilePageViewBinding

class UserProfilePageView : HomePageView<UserProfilePageViewBinding>() {
    override fun getLayoutResourceId(): Int {
        return R.layout.user_profile_page_view
    }

    override fun initWithBinding(context: Context, binding: UserProfilePageViewBinding) {
    }

    override fun onActivationStateChanged(active: Boolean) {
    }

    override fun goBack(): Boolean {
        return false
    }

    override fun release() {
    }
}
