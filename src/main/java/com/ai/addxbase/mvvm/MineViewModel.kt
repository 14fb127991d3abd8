package com.ai.addxbase.mvvm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ai.addx.model.UserBean
import com.ai.addx.model.request.BaseEntry
import com.ai.addx.model.response.cloudsave.UserVipResponse
import com.ai.addxbase.helper.SharePreManager
import com.ai.addxnet.ApiClient
import com.ai.addxnet.HttpSubscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The account pages' model. sUserInfo holds the signed-in user once known, for pages that wait
 * for it.
 */
class MineViewModel(application: Application) : RxViewModel(application) {

    /**
     * Asks the server for the user's cloud plan and keeps the answer where the settings pages
     * read it (SharePreManager). A failed request leaves what was kept before.
     */
    fun getUserVipPlanInfo() {
        addSubscription(
            ApiClient.getInstance().getUserVipInfo(BaseEntry())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : HttpSubscriber<UserVipResponse>() {
                    override fun doOnNext(t: UserVipResponse) {
                        val data = t.data
                        if (t.result >= 0 && data != null) {
                            val prefs = SharePreManager.getInstance(getApplication())
                            prefs.setIsUserVip(data.vip)
                            prefs.setIsUserVipTierReceive(data.tierReceive)
                        }
                    }
                })
        )
    }

    companion object {
        @JvmStatic
        val sUserInfo = MutableLiveData<UserBean>()
    }
}
