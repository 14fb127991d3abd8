package com.ai.addxbase.mvvm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ai.addx.model.UserBean

/**
 * The account pages' model. sUserInfo holds the signed-in user once known, for pages that wait
 * for it.
 */
class MineViewModel(application: Application) : RxViewModel(application) {

    companion object {
        @JvmStatic
        val sUserInfo = MutableLiveData<UserBean>()
    }
}
