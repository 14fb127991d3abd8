/*
 * Declares the Retrofit endpoints for device, user configuration, activity zone, notification, AI
 * event, form option and found-device queries. Each is a POST that sends its entry object as the
 * request body and returns an unexecuted Call of the matching response type. Request implements
 * this interface by forwarding to the Retrofit-built instance, so a new endpoint must be added
 * both here and there.
 */
package com.ai.addxnet

import com.ai.addx.model.request.AiEventEntry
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
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiDirect {

    /**
     * Paths start with a slash, so Retrofit resolves them against the host of the base URL,
     * replacing any path the base URL has.
     */
    @POST("/device/selectsingledevice")
    fun getSingleDevice(@Body entry: SerialNoEntry): Call<GetSingleDeviceResponse>

    @POST("/device/getuserconfig")
    fun getUserConfig(@Body entry: SerialNoEntry): Call<UserConfigResponse>

    @POST("/device/getactivityzone")
    fun getActivityZone(@Body entry: ZoneGetEntry): Call<ZoneGetResponse>

    @POST("/device/queryMessageNotification/v1")
    fun loadPersonDetectionDetailInfo(@Body orderEntry: PersonDetectEntry): Call<PersonDetectionResponse>

    @POST("/aiAssist/queryEventObjectSwitch")
    fun queryAiEventInfo(@Body entry: AiEventEntry): Call<AiEventResponse>

    @POST("/user/getFormOptions")
    fun querySettingOptions(@Body entry: SNEntry): Call<SettingOptionsResponse>

    @POST("/device/queryFoundDeviceInfo")
    fun queryFoundDeviceInfo(@Body entry: FindIconEntry): Call<FindIconResponse>

}
