/*
 * Provides one shared Request that implements ApiDirect by forwarding each call to the Retrofit
 * service held by ApiClient. Before every call the entry is first passed to ApiClient's
 * wrapBaseEntry, and only then is the Call created from it, so anything wrapBaseEntry sets on the
 * entry is in place before the request is built.
 */
package com.ai.addxnet

import com.ai.addx.model.request.AiEventEntry
import com.ai.addx.model.request.BaseEntry
import com.ai.addx.model.request.FindIconEntry
import com.ai.addx.model.request.PersonDetectEntry
import com.ai.addx.model.request.SNEntry
import com.ai.addx.model.request.SerialNoEntry
import com.ai.addx.model.request.ZoneGetEntry
import com.ai.addx.model.response.AiEventResponse
import com.ai.addx.model.response.FindIconResponse
import com.ai.addx.model.response.GetSingleDeviceResponse
import com.ai.addx.model.response.PersonDetectionResponse
import com.ai.addx.model.response.SettingOptionsResponse
import com.ai.addx.model.response.UserConfigResponse
import com.ai.addx.model.response.ZoneGetResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

class Request private constructor() : ApiDirect {

    companion object {
        /**
         * Created on the first get() under a lock, so concurrent first callers share one instance.
         */
        private val instance: Request by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { Request() }
        fun get(): Request {
            return instance
        }

        /**
         * Looks up the service on every call rather than caching it, so it uses whatever
         * mDirectAPI ApiClient holds at that moment.
         */
        private fun api(base: BaseEntry): ApiDirect {
            ApiClient.getInstance().wrapBaseEntry(base)
            return ApiClient.getInstance().mDirectAPI
        }

    }

    override fun getSingleDevice(entry: SerialNoEntry): Call<GetSingleDeviceResponse> {
        return api(entry).getSingleDevice(entry)
    }

    /**
     * Builds a failed Response with status code 1000 and an empty body with no media type, usable
     * for any response type T.
     */
    fun <T> errorResponse() : Response<T>{
        return Response.error(1000, ResponseBody.create(null, ""))
    }
    override fun getUserConfig(entry: SerialNoEntry): Call<UserConfigResponse> {
        return api(entry).getUserConfig(entry)
    }

    override fun getActivityZone(entry: ZoneGetEntry): Call<ZoneGetResponse> {
        return api(entry).getActivityZone(entry)
    }

    override fun loadPersonDetectionDetailInfo(orderEntry: PersonDetectEntry): Call<PersonDetectionResponse> {
        return api(orderEntry).loadPersonDetectionDetailInfo(orderEntry)
    }

    override fun queryAiEventInfo(entry: AiEventEntry): Call<AiEventResponse> {
        return api(entry).queryAiEventInfo(entry)
    }

    override fun querySettingOptions(entry: SNEntry): Call<SettingOptionsResponse> {
        return api(entry).querySettingOptions(entry)
    }

    override fun queryFoundDeviceInfo(entry: FindIconEntry): Call<FindIconResponse> {
        return api(entry).queryFoundDeviceInfo(entry)
    }
}
