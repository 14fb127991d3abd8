/*
 * getIdentity answers INITED at once when an earlier call has signed in. Otherwise it asks the
 * server for a token; on success it passes the app config and the token to ZendeskManager and sets
 * the shared initSuccess flag. Every answer carries the caller's Type so one observer can tell
 * feedback from bind-course requests. getFeedbackHistory relies on the same flag.
 */
package com.ai.addxbind.devicebind.viewmodel

import android.app.Application
import android.content.Context
import android.util.Pair
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.ai.addx.model.ZenDeskConfig
import com.ai.addx.model.request.BaseEntry
import com.ai.addx.model.response.ZenDeskResponse
import com.ai.addxbase.A4xContext
import com.ai.addxbase.zendesk.ZenDeskRequestManager
import com.ai.addxbase.zendesk.ZendeskManager
import com.ai.addxnet.ApiClient
import com.ai.addxnet.HttpSubscriber

/**
 * Signs the user in to the support desk (a token from the server, then the desk SDK), and reads
 * the user's earlier support requests.
 */
class ZenDeskViewModel(application: Application) : AndroidViewModel(application) {

    enum class Type { FEEDBACK, BIND_COURSE }

    enum class Status { INITED, GET_INDETITY_FAILED }

    @JvmField
    val identityLiveData = MutableLiveData<Pair<Type, Status>>()

    /**
     * The request history, or null when it could not be read.
     */
    val feedbackLiveData = MutableLiveData<List<String>?>()

    fun getIdentity(type: Type) {
        // initSuccess lives in the companion object, so once any instance has signed in, every
        // instance skips the server call.
        if (initSuccess) {
            identityLiveData.value = Pair(type, Status.INITED)
            return
        }
        ApiClient.getInstance().getZendeskToken(BaseEntry(), object : HttpSubscriber<ZenDeskResponse>() {
            override fun doOnNext(response: ZenDeskResponse) {
                val appConfig = A4xContext.getInstance().getmAppConfig()
                // A negative result or no app config counts as a failed sign-in, and
                // ZendeskManager is left as it was.
                if (response.result < 0 || appConfig == null) {
                    identityLiveData.postValue(Pair(type, Status.GET_INDETITY_FAILED))
                    return
                }
                ZendeskManager.getInstance().initZendeskSdk(ZenDeskConfig().apply {
                    setAnonymous(false)
                    setAppId(appConfig.appId)
                    setClientId(appConfig.clientId)
                    setToken(response.data)
                    setUrl(appConfig.zendeskHost)
                })
                initSuccess = true
                identityLiveData.postValue(Pair(type, Status.INITED))
            }

            override fun onError(e: Throwable) {
                identityLiveData.postValue(Pair(type, Status.GET_INDETITY_FAILED))
            }
        })
    }

    fun getFeedbackHistory(context: Context) {
        // null when not signed in, so observers can tell "unavailable" from an empty history; the
        // list is a copy.
        feedbackLiveData.value = if (initSuccess) ZenDeskRequestManager.getInstance().requestHistory else null
    }

    companion object {
        @JvmStatic
        var initSuccess = false
    }
}
