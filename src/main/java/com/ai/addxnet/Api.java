/*
 * Declares the app's HTTP client as a Retrofit interface: each method becomes one request, with
 * its verb and path taken from the annotation and its payload from the request model passed as the
 * parameter. The decoded reply comes back through an RxJava 1 Observable typed to a response
 * model. How request and response objects turn into bytes depends on whichever converter the
 * Retrofit instance was built with, not on anything here. The interface holds no state and
 * enforces no call order, so any sequencing between calls is up to the callers and the server.
 * Paths with and without a leading slash resolve differently against the base URL.
 */
package com.ai.addxnet;

import com.ai.addx.model.BindApResponse;
import com.ai.addx.model.CommonSNRequest;
import com.ai.addx.model.DeletePlanCreateData;
import com.ai.addx.model.DevAiPointEntry;
import com.ai.addx.model.DevAiPointsEntry;
import com.ai.addx.model.DevUrlEntry;
import com.ai.addx.model.ExchangeCode;
import com.ai.addx.model.ExchangeCodeDetail;
import com.ai.addx.model.ExchangeCodeId;
import com.ai.addx.model.NodeInfoResponse;
import com.ai.addx.model.OrderEntry;
import com.ai.addx.model.PayResultAlipayEntry;
import com.ai.addx.model.PayResultWeChatPayEntry;
import com.ai.addx.model.SharedStatueResponse;
import com.ai.addx.model.SleepPlanCreateData;
import com.ai.addx.model.SleepPlanData;
import com.ai.addx.model.SleepPlanResponse;
import com.ai.addx.model.SwitchEnCodeRequest;
import com.ai.addx.model.UserConfigBean;
import com.ai.addx.model.UserSnResponseData;
import com.ai.addx.model.request.AccountEntry;
import com.ai.addx.model.request.AiBirdSearchEntry;
import com.ai.addx.model.request.AiBirdUpdateEntry;
import com.ai.addx.model.request.AiBirdUploadEntry;
import com.ai.addx.model.request.AiEventEntry;
import com.ai.addx.model.request.ApDeviceEntry;
import com.ai.addx.model.request.BaseEntry;
import com.ai.addx.model.request.BindCompleteEntry;
import com.ai.addx.model.request.BindCourseEntry;
import com.ai.addx.model.request.CancelShareDeviceEntry;
import com.ai.addx.model.request.CheckVCodeEntry;
import com.ai.addx.model.request.CommonPreLocationEntry;
import com.ai.addx.model.request.CooldownEntry;
import com.ai.addx.model.request.CountryEntry;
import com.ai.addx.model.request.DeleteApDeviceEntry;
import com.ai.addx.model.request.DeleteLocationEntry;
import com.ai.addx.model.request.DeleteRecordEntry;
import com.ai.addx.model.request.DeleteRecordResponse;
import com.ai.addx.model.request.DevOtaEntry;
import com.ai.addx.model.request.DeviceNameEntry;
import com.ai.addx.model.request.DoorbellConfigEntry;
import com.ai.addx.model.request.DynamicEntry;
import com.ai.addx.model.request.FilterEntry;
import com.ai.addx.model.request.FindIconEntry;
import com.ai.addx.model.request.GetRecordByDateEntry;
import com.ai.addx.model.request.HandlerShareRequestEntry;
import com.ai.addx.model.request.KeepAliveEntry;
import com.ai.addx.model.request.LanguageEntry;
import com.ai.addx.model.request.LibraryFeedbackEntry;
import com.ai.addx.model.request.LiveResolutionEntry;
import com.ai.addx.model.request.LiveUploadEntry;
import com.ai.addx.model.request.LocationEntry;
import com.ai.addx.model.request.MegerPushEntry;
import com.ai.addx.model.request.NickNameEntry;
import com.ai.addx.model.request.NodeUrlEntry;
import com.ai.addx.model.request.NotDisturbEntry;
import com.ai.addx.model.request.PackagePushSwitchEntry;
import com.ai.addx.model.request.PaymentDescEntry;
import com.ai.addx.model.request.PersonDetectEntry;
import com.ai.addx.model.request.PlayLocalVideoEntry;
import com.ai.addx.model.request.PushSwitchEntry;
import com.ai.addx.model.request.QrCodeEntry;
import com.ai.addx.model.request.RebindLocationEntry;
import com.ai.addx.model.request.RegisterEntry;
import com.ai.addx.model.request.ReporLiveCommonEntry;
import com.ai.addx.model.request.ReporLiveInterruptEntry;
import com.ai.addx.model.request.ReporLiveP2pConnectEntry;
import com.ai.addx.model.request.ReportGetWebRtcTicketEntry;
import com.ai.addx.model.request.ReportP2PInfoEntry;
import com.ai.addx.model.request.ReportP2PLiveEndEntry;
import com.ai.addx.model.request.ReportP2PLiveFailEntry;
import com.ai.addx.model.request.ReportP2PLiveSuccessEntry;
import com.ai.addx.model.request.ReportP2PStartEntry;
import com.ai.addx.model.request.ReportPushEntry;
import com.ai.addx.model.request.ReportWebSocketFailEntry;
import com.ai.addx.model.request.ReportWebSocketSuccessEntry;
import com.ai.addx.model.request.ResetPasswordEntry;
import com.ai.addx.model.request.ResolutionEntry;
import com.ai.addx.model.request.RockerPositionEntry;
import com.ai.addx.model.request.SDCardEntry;
import com.ai.addx.model.request.SNEntry;
import com.ai.addx.model.request.SdcardPlaybackEntry;
import com.ai.addx.model.request.SerialNoEntry;
import com.ai.addx.model.request.SerialNumberEntry;
import com.ai.addx.model.request.ServerNodeEntry;
import com.ai.addx.model.request.SetMarkEntry;
import com.ai.addx.model.request.SetReadStatueEntry;
import com.ai.addx.model.request.ShareIdEntry;
import com.ai.addx.model.request.SingleConfigUpdateEntry;
import com.ai.addx.model.request.SwitchAiEventEntry;
import com.ai.addx.model.request.TokenEntry;
import com.ai.addx.model.request.TraceIdEntry;
import com.ai.addx.model.request.UpdateCarLabelEntry;
import com.ai.addx.model.request.UpdateCarMarkEntry;
import com.ai.addx.model.request.UpdateCarPushedEntry;
import com.ai.addx.model.request.UpdateLocationEntry;
import com.ai.addx.model.request.UpdateNotifyLabelEntry;
import com.ai.addx.model.request.UpdatePasswordEntry;
import com.ai.addx.model.request.UpdateVoiceReiceverEntry;
import com.ai.addx.model.request.UserSnEntry;
import com.ai.addx.model.request.VerificationCodeEntry;
import com.ai.addx.model.request.VerifyEntry;
import com.ai.addx.model.request.VipProductListEntry;
import com.ai.addx.model.request.VoiceTalkEntry;
import com.ai.addx.model.request.WakeUpEntry;
import com.ai.addx.model.request.WebRTCTicketEntry;
import com.ai.addx.model.request.ZoneAddEntry;
import com.ai.addx.model.request.ZoneDeleteEntry;
import com.ai.addx.model.request.ZoneGetEntry;
import com.ai.addx.model.request.ZoneUpdateEntry;
import com.ai.addx.model.response.AccountLinkedResponse;
import com.ai.addx.model.response.AddLocationResponse;
import com.ai.addx.model.response.AiBirdResponse;
import com.ai.addx.model.response.AiBirdSearchResponse;
import com.ai.addx.model.response.AiBirdSimilarResponse;
import com.ai.addx.model.response.AiEventResponse;
import com.ai.addx.model.response.AliPayResponse;
import com.ai.addx.model.response.AllDeviceResponse;
import com.ai.addx.model.response.AllFirewareResponse;
import com.ai.addx.model.response.AllLocationResponse;
import com.ai.addx.model.response.AllSharedRequestResponse;
import com.ai.addx.model.response.ApDeviceListResponse;
import com.ai.addx.model.response.AppTransferResponse;
import com.ai.addx.model.response.BaseResponse;
import com.ai.addx.model.response.BindCableResponse;
import com.ai.addx.model.response.CarMarkLabelResponse;
import com.ai.addx.model.response.ChangeLiveResolutionResponse;
import com.ai.addx.model.response.ChangePasswordResponse;
import com.ai.addx.model.response.CheckBindResponse;
import com.ai.addx.model.response.CountryListResponse;
import com.ai.addx.model.response.DataBaseResponse;
import com.ai.addx.model.response.DeleteLocationResponse;
import com.ai.addx.model.response.DeviceBindInitResponse;
import com.ai.addx.model.response.DeviceThumbImageResponse;
import com.ai.addx.model.response.DoorbellConfigResponse;
import com.ai.addx.model.response.DynimicResponse;
import com.ai.addx.model.response.FilterResponse;
import com.ai.addx.model.response.FilterTagListResponse;
import com.ai.addx.model.response.FindIconResponse;
import com.ai.addx.model.response.GetBindDeviceIdResponse;
import com.ai.addx.model.response.GetLastAppResponse;
import com.ai.addx.model.response.GetOtaStatueResponse;
import com.ai.addx.model.response.GetShareTokenResponse;
import com.ai.addx.model.response.GetSingleDeviceResponse;
import com.ai.addx.model.response.GoogleOrderResponse;
import com.ai.addx.model.response.HandlerShareRequestResponse;
import com.ai.addx.model.response.LibraryFeedbackResponse;
import com.ai.addx.model.response.LibraryStatusResponse;
import com.ai.addx.model.response.LiveResponse;
import com.ai.addx.model.response.LoginResponse;
import com.ai.addx.model.response.MergePushResponse;
import com.ai.addx.model.response.NodeUrlResponse;
import com.ai.addx.model.response.NotDisturbResponse;
import com.ai.addx.model.response.NotifyLabelResponse;
import com.ai.addx.model.response.OtaCheckResponse;
import com.ai.addx.model.response.PayResultResponse;
import com.ai.addx.model.response.PersonDetectionResponse;
import com.ai.addx.model.response.PlayLocalVideoResponse;
import com.ai.addx.model.response.PreLocationResponse;
import com.ai.addx.model.response.ProductDescReponse;
import com.ai.addx.model.response.ProductListResponse;
import com.ai.addx.model.response.RecordResponse;
import com.ai.addx.model.response.RegisterResponse;
import com.ai.addx.model.response.SdcardPlaybackResponse;
import com.ai.addx.model.response.ServerNodeResponse;
import com.ai.addx.model.response.SettingOptionsResponse;
import com.ai.addx.model.response.SimpleImageResponse;
import com.ai.addx.model.response.SingleLibraryResponse;
import com.ai.addx.model.response.SupportAlexaDevicesResponse;
import com.ai.addx.model.response.SwitchEnCodeResponse;
import com.ai.addx.model.response.SwitchWifiResponse;
import com.ai.addx.model.response.TierListResponseV2;
import com.ai.addx.model.response.UserAllAZResponse;
import com.ai.addx.model.response.UserConfigResponse;
import com.ai.addx.model.response.UserInfoResponse;
import com.ai.addx.model.response.VoiceReiceverResponse;
import com.ai.addx.model.response.VoiceTalkResponse;
import com.ai.addx.model.response.WebRTCTicketResponse;
import com.ai.addx.model.response.ZenDeskResponse;
import com.ai.addx.model.response.ZendeskChatResponse;
import com.ai.addx.model.response.ZendeskRequestIdResponse;
import com.ai.addx.model.response.ZoneAddResponse;
import com.ai.addx.model.response.ZoneDeleteResponse;
import com.ai.addx.model.response.ZoneGetResponse;
import com.ai.addx.model.response.ZoneUpdateResponse;
import com.ai.addx.model.response.cloudsave.PaymentResponse;
import com.ai.addx.model.response.cloudsave.UserVipResponse;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface Api {

    /**
     * The trailing slash is sent as written, so the server sees /account/login/, which differs
     * from /account/login. The same AccountEntry body also goes to getLoginCode.
     */
    @POST("/account/login/")
    Observable<LoginResponse> login(@Body AccountEntry body);

    /**
     * The SNEntry body is reused by uploadSN, queryNotificationAiBird and querySettingOptions.
     * Here the reply is decoded into the generic DataBaseResponse rather than a dedicated model.
     */
    @POST("/device/queryModelBySerialNumber")
    Observable<DataBaseResponse> getSN(@Body SNEntry body);

    /**
     * This is the only GET in the interface. It has no parameters, so the request carries neither
     * a body nor a query string. Other node lookups are thridQueryNode and queryNodeHost, and both
     * use POST.
     */
    @GET("/account/getipinfo")
    Observable<NodeInfoResponse> getNode();

    @POST("/device/queryBindCode")
    Observable<DataBaseResponse> queryBindCode(@Body BaseEntry body);


    /**
     * Both SD card calls take SDCardEntry. The status query decodes only into BaseResponse, while
     * startSDCardFormat below decodes into DataBaseResponse.
     */
    @POST("/device/querySdCardFormat")
    Observable<BaseResponse> querySDCardFormat(@Body SDCardEntry body);

    @POST("/device/sdCardFormat")
    Observable<DataBaseResponse>startSDCardFormat(@Body SDCardEntry body);

    @POST("/account/logout/")
    Observable<BaseResponse> logOut(@Body BaseEntry body);

    /**
     * VerificationCodeEntry is shared by the register, forgot-password, retry-login and
     * bind-contact code requests. Only the path tells the server which flow the code belongs to.
     */
    @POST("/account/registconfirm")
    Observable<BaseResponse> sendRegisterVerificationCode(@Body VerificationCodeEntry body);

    /**
     * There is no leading slash here, so Retrofit resolves the path relative to the base URL and
     * keeps any path segments the base URL has. A path starting with a slash replaces the base
     * URL's whole path instead. The two forms reach the same URL only when the base URL's path is
     * just a slash, and Retrofit requires the base URL to end in a slash.
     */
    @POST("account/register/")
    Observable<RegisterResponse> register(@Body RegisterEntry body);

    @POST("account/resetconfirm")
    Observable<BaseResponse> sendForgotVerificationCode(@Body VerificationCodeEntry body);

    /**
     * This is another relative path, like register and resetconfirm above. If the base URL ever
     * gains a path prefix, these three calls will keep it while /account/login/ will not.
     */
    @POST("account/resetpswd")
    Observable<BaseResponse> resetPassword(@Body ResetPasswordEntry body);

    @POST("/user/cancellation")
    Observable<BaseResponse> deleteAccount(@Body BaseEntry body);

    /**
     * SerialNoEntry is the most widely reused body in this interface. Sharing, OTA, live, audio,
     * alarm, wifi and configuration calls all send it, so a field change there affects every one
     * of them.
     */
    @POST("/device/getshareid")
    Observable<GetShareTokenResponse>getShareToken(@Body SerialNoEntry body);

    @POST("/device/requireshare")
    Observable<BaseResponse> requestShare(@Body ShareIdEntry body);

    /**
     * Both OTA paths are relative and end in a slash. otaCheck and ignoreOta, further down, use
     * absolute /device paths with trailing slashes instead.
     */
    @POST("device/otastart/")
    Observable<BaseResponse> startOta(@Body SerialNoEntry body);

    @POST("device/otastatus/")
    Observable<GetOtaStatueResponse> getOtaStatue(@Body SerialNoEntry body);

    @POST("/management/zendeskChat")
    Observable<ZendeskChatResponse> isSupportZendeskChat(@Body BaseEntry body);

    @POST("/account/passwordvalidation")
    Observable<BaseResponse> verifyPassword(@Body VerifyEntry body);

    /**
     * updateDeviceName and setDeviceName send the same DeviceNameEntry type to different
     * endpoints. This one posts to updatedevicename, and setDeviceName posts to
     * device/binddevicelocation.
     */
    @POST("device/updatedevicename")
    Observable<BaseResponse> updateDeviceName(@Body DeviceNameEntry body);

    @POST("/user/updatepassword")
    Observable<ChangePasswordResponse> updatePassword(@Body UpdatePasswordEntry body);

    /**
     * The query sends only a BaseEntry and decodes into MergePushResponse. The matching update
     * below sends a MegerPushEntry instead.
     */
    @POST("/usersetting/queryswitch")
    Observable<MergePushResponse> queryMargePushSwitch(@Body BaseEntry body);

    @POST("/usersetting/switch")
    Observable<BaseResponse> updateMegerPushSwitch(@Body MegerPushEntry body);

    @POST("/user/updateLanguage")
    Observable<BaseResponse> updateLanguage(@Body LanguageEntry body);

    @POST("/user/updatename")
     Observable<BaseResponse> setUserNiceName(@Body NickNameEntry nickNameEntry);

    /**
     * SwitchWifiResponse is used by no other method in this interface.
     */
    @POST("/device/switchWifi")
    Observable<SwitchWifiResponse> switchDeviceWifi(@Body SerialNoEntry entry);

    /**
     * The bind-related endpoints here each take BaseEntry, QrCodeEntry or BindCompleteEntry.
     * Nothing in this interface ties their order together, so any sequencing lives in the callers.
     */
    @POST("/device/deviceBindInit")
    Observable<DeviceBindInitResponse> deviceBindInit(@Body BaseEntry entry);

    @POST("/device/bindcheck/step")
    Observable<CheckBindResponse> bindCheck(@Body BaseEntry entry);

    /**
     * The same /device/queryDeviceBindCodeByte endpoint is also declared as getSimpleQrImageNew,
     * which returns SimpleImageResponse. Each method decodes the identical reply into its own
     * model type.
     */
    @POST("/device/queryDeviceBindCodeByte")
    Observable<BindCableResponse> queryDeviceBindCodeByte(@Body QrCodeEntry entry);

    /**
     * The method name and the path differ: this posts to /device/bindCableDevice. It shares
     * BindCableResponse with queryDeviceBindCodeByte above.
     */
    @POST("/device/bindCableDevice")
    Observable<BindCableResponse> queryCableOptionId(@Body QrCodeEntry entry);

    @POST("/device/bindComplete")
    Observable<BaseResponse> bindComplete(@Body BindCompleteEntry entry);

    @POST("/device/selectsingledevice")
    Observable<GetSingleDeviceResponse> getSingleDevice(@Body SerialNoEntry entry);

    @POST("/account/quickLoginCode")
    Observable<BaseResponse> getLoginCode(@Body AccountEntry body);

    /**
     * This is the code request used after a wrong password. It sends VerificationCodeEntry,
     * whereas getLoginCode sends AccountEntry.
     */
    @POST("/account/retryLoginCode")
    Observable<BaseResponse> getCodeWhenPasswordWrong(@Body VerificationCodeEntry body);

    @POST("/device/listuserdevices")
    Observable<AllDeviceResponse> listDevice(@Body BaseEntry body);

    /**
     * Posts to updatedevicelocation with RebindLocationEntry. setDeviceName, just below, posts a
     * DeviceNameEntry to binddevicelocation through a relative path.
     */
    @POST("/device/updatedevicelocation")
    Observable<BaseResponse> rebindLocation(@Body RebindLocationEntry body);

    @POST("device/binddevicelocation")
    Observable<BaseResponse> setDeviceName(@Body DeviceNameEntry body);

    /**
     * The configuration is read with a SerialNoEntry and decodes into UserConfigResponse.
     * updateUserConfig posts the UserConfigBean model itself as the body, with no wrapper entry.
     */
    @POST("/device/getuserconfig")
    Observable<UserConfigResponse> getUserConfig(@Body SerialNoEntry body);

    @POST("/device/updateuserconfig")
    Observable<BaseResponse> updateUserConfig(@Body UserConfigBean body);

    @POST("/device/updaterecresolution")
   Observable<BaseResponse> updateVideoResulution(@Body ResolutionEntry body);

    /**
     * editSleepPlan and createSleepPlan send the same SleepPlanCreateData type and differ only in
     * path. The edit and create behaviour is chosen entirely by the endpoint.
     */
    @POST("/device/dormancy/edit")
    Observable<BaseResponse>editSleepPlan(@Body  SleepPlanCreateData body);


    @POST("/device/dormancy/delete")
    Observable<BaseResponse>deleteSleepPlan(@Body  DeletePlanCreateData body);


    /**
     * sleepSwitchSetting and sleepPlanSwitchSetting both send SleepPlanData but post to
     * /device/dormancy/switch and /device/dormancy/suspend respectively.
     */
    @POST("/device/dormancy/switch")
    Observable<BaseResponse> sleepSwitchSetting(@Body SleepPlanData body);

    /**
     * This is a relative path, and it is the only unbind call here. guestDeleteDevice and
     * cancelShareDevice post to the undoshare endpoints instead.
     */
    @POST("device/deactivatedevice")
    Observable<BaseResponse> unbindDevice(@Body SerialNoEntry body);

    /**
     * The audio query takes SerialNumberEntry, a separate type from SerialNoEntry.
     * queryNotifySetting also uses SerialNumberEntry.
     */
    @POST("/device/config/querydeviceaudio")
    Observable<VoiceReiceverResponse> queryDeviceAudio(@Body SerialNumberEntry body);


    @POST("/device/config/updatedeviceaudio")
    Observable<BaseResponse> updateDeviceAudio(@Body UpdateVoiceReiceverEntry body);

    @POST("/device/recentapprovals")
    Observable<AllSharedRequestResponse> getAllShareRequest(@Body BaseEntry body);

    /**
     * The trailing slash is part of the path. This sends only a SerialNoEntry, while
     * cancelShareDevice below needs a CancelShareDeviceEntry for /device/undoshare.
     */
    @POST("/device/undoshareself/")
     Observable<BaseResponse> guestDeleteDevice(@Body SerialNoEntry body);

    @POST("/device/undoshare")
   Observable<BaseResponse> cancelShareDevice(@Body CancelShareDeviceEntry body);

    /**
     * Unlike most write calls, this one decodes a dedicated HandlerShareRequestResponse rather
     * than the plain BaseResponse.
     */
    @POST("/device/handleapproval")
    Observable<HandlerShareRequestResponse> handlerShareRequest(@Body HandlerShareRequestEntry body);

    @POST("/zendesk/user/token")
    Observable<ZenDeskResponse> getZendeskToken(@Body BaseEntry body);

    @POST("/dynamic/dynamicPageModule")
    Observable<DynimicResponse> getDynamicConfig(@Body DynamicEntry body);

    @POST("/user/getaccountinfo")
    Observable<UserInfoResponse> getAccountInfo(@Body BaseEntry body);

    @POST("/user/accountlinkedplatforms")
    Observable<AccountLinkedResponse> accountlinkedplatforms(@Body BaseEntry body);

    @POST("/vip/product/explain")
    Observable<ProductDescReponse> getTierDesc(@Body BaseEntry body);

    @POST("/library/selectdailylibrary")
    Observable<RecordResponse> getRecordByDate(@Body GetRecordByDateEntry body);

    /**
     * The plain and event variants send the same FilterEntry and decode the same FilterResponse.
     * getLibraryStatus also takes FilterEntry but returns LibraryStatusResponse.
     */
    @POST("/library/newselectlibrary")
    Observable<FilterResponse> getRecordByFilter(@Body FilterEntry body);

    @POST("/library/librarystatus")
    Observable<LibraryStatusResponse> getLibraryStatus(@Body FilterEntry body);

    @POST("/library/newselectlibrary/event")
    Observable<FilterResponse> getEventRecordByFilter(@Body FilterEntry body);

    @POST("/library/othertagnamelist")
    Observable<FilterTagListResponse> getFilterTagList(@Body BaseEntry body);

    /**
     * Both single-record lookups send TraceIdEntry and decode SingleLibraryResponse. The path
     * alone decides whether the server reads the value as a library id or a trace id.
     */
    @POST("/library/newselectsinglelibrary")
    Observable<SingleLibraryResponse> getLibraryByLibraryId(@Body TraceIdEntry body);

    @POST("/library/getLibraryByTraceId")
    Observable<SingleLibraryResponse> getLibraryByTraceId(@Body TraceIdEntry body);

    @POST("/system/getlatestapp")
    Observable<GetLastAppResponse> getLastApp(@Body BaseEntry body);

    @POST("/library/updatemarked")
    Observable<BaseResponse> setMarkStatue(@Body SetMarkEntry body);

    @POST("/library/updatemissing")
    Observable<BaseResponse> setReadStatue(@Body SetReadStatueEntry body);

    /**
     * The trailing slash is part of the path. DeleteRecordResponse is imported from the request
     * model package, unlike the other response types.
     */
    @POST("/library/deletelibrary/")
    Observable<DeleteRecordResponse> deleteRecord(@Body DeleteRecordEntry body);

    @POST("/device/sharestatus")
    Observable<SharedStatueResponse> getDeviceSharedStatue(@Body SerialNoEntry body);

    @POST("/account/sendbindcontactcode")
    Observable<BaseResponse> getVCodeForBindPhoneEmail(@Body VerificationCodeEntry body);

    /**
     * The bind-contact check and the generic checkVCode below send the same CheckVCodeEntry to
     * different endpoints.
     */
    @POST("/account/checkbindcontact")
    Observable<BaseResponse> checkVCodeForBindPhoneEmail(@Body CheckVCodeEntry body);

    @POST("/account/checkconfirm")
    Observable<BaseResponse> checkVCode(@Body CheckVCodeEntry body);

    @POST("/device/updatepushignore")
    Observable<BaseResponse> updatePushSwitch(@Body PushSwitchEntry body);

    @POST("/device/updatePackagePush")
    Observable<BaseResponse> updatePackagePushInfo(@Body PackagePushSwitchEntry body);

    @POST("/device/bindoperation")
    Observable<GetBindDeviceIdResponse> getBindDeviceId(@Body BaseEntry body);

    @POST("/vip/receive")
    Observable<BaseResponse> getFreeVip(@Body BaseEntry body);

    @POST("/system/country/list")
    Observable<CountryListResponse> getCountryList(@Body BaseEntry body);

    /**
     * All three order submissions send OrderEntry. Google decodes into GoogleOrderResponse, while
     * Alipay and WeChat Pay both decode into AliPayResponse.
     */
    @POST("/pay/google/submit/order")
    Observable<GoogleOrderResponse> getGoogleOrder(@Body OrderEntry body);

    /**
     * This Alipay path is relative, and so is the Alipay query below. The WeChat Pay and Google
     * paths are absolute.
     */
    @POST("pay/alipay/submit/order")
    Observable<AliPayResponse> getAlipayOrder(@Body OrderEntry body);

    @POST("/pay/wxpay/submit/order")
    Observable<AliPayResponse> getWeChatPayOrder(@Body OrderEntry body);

    /**
     * This is the only method that sets a request header. The id argument becomes an HTTP header
     * named id, and Retrofit omits the header when the argument is null.
     */
    @POST("/vip/tierproduct/list/new")
    Observable<PaymentResponse> getVipTimeDataList(@Header("id") String id, @Body VipProductListEntry entry);

    /**
     * Redeems an ExchangeCode and gets a DataBaseResponse. queryExchangeCode looks up tier details
     * by ExchangeCodeId and decodes straight into ExchangeCodeDetail.
     */
    @POST("/vip/useProductExchangeCode")
    Observable<DataBaseResponse> consumeExchangeCode(@Body ExchangeCode body);

    @POST("pay/alipay/query")
    Observable<PayResultResponse> getPayResultAlipay(@Body PayResultAlipayEntry body);

    @POST("/pay/wxpay/check")
    Observable<PayResultResponse> getPayResultWeChatPay(@Body PayResultWeChatPayEntry body);

    /**
     * Two Google endpoints take the same OrderEntry: submit/verify returns GoogleOrderResponse
     * here, and order/verify, below, returns PayResultResponse.
     */
    @POST("/pay/google/submit/verify")
    Observable<GoogleOrderResponse> getPayResultGoogle(@Body OrderEntry body);

    @POST("/pay/google/order/verify")
    Observable<PayResultResponse> uploadGooglePayInfo(@Body OrderEntry body);

    /**
     * Fetching feedback options and committing feedback both use LibraryFeedbackEntry. Only the
     * path tells the server which operation is meant.
     */
    @POST("/library/getQuestionBackOptions")
    Observable<LibraryFeedbackResponse> getLibraryFeedback(@Body LibraryFeedbackEntry body);

    @POST("/library/commitQuestionBack")
    Observable<BaseResponse> uploadFeedbackInfo(@Body LibraryFeedbackEntry entry);

    /**
     * SD card playback is split into a retrieve call for the recordings list and a play call, with
     * a separate stop call that sends only a SerialNoEntry.
     */
    @POST("/device/playLocalVideo")
    Observable<PlayLocalVideoResponse> playLocalVideo(@Body PlayLocalVideoEntry entry);

    @POST("/device/retrieveLocalVideos")
    Observable<SdcardPlaybackResponse> retrieveLocalVideo(@Body SdcardPlaybackEntry entry);

    @POST("/device/stopPlayLocalVideo")
    Observable<BaseResponse>stopPlayLocalVideo(@Body SerialNoEntry entry);

    @POST("/device/stoplive")
    Observable<BaseResponse>stopLive(@Body SerialNoEntry entry);

    /**
     * Starting voice talk returns VoiceTalkResponse, while stopping it sends only a SerialNoEntry
     * and gets BaseResponse. Both paths end in a slash.
     */
    @POST("/device/startaudio/")
    Observable<VoiceTalkResponse> notifyStartVoiceTalk(@Body VoiceTalkEntry entry);

    @POST("/device/stopaudio/")
    Observable<BaseResponse> notifyStopVoiceTalk(@Body SerialNoEntry entry);

    @POST("/device/rotate")
    Observable<BaseResponse> uploadCameraRockerInfo(@Body RockerPositionEntry entry);

    @POST("/device/keepalive")
    Observable<BaseResponse> keepAlive(@Body KeepAliveEntry keepAliveEntry);

    @POST("/device/otadetail/")
    Observable<OtaCheckResponse> otaCheck(@Body SerialNoEntry body);

    /**
     * Both doorbell config paths are relative. The query sends a BaseEntry, and the update sends
     * DoorbellConfigEntry.
     */
    @POST("device/config/querydoorbellconfig")
    Observable<DoorbellConfigResponse> queryDoorbellConfig(@Body BaseEntry body);

    @POST("/device/updatConfigAlone")
    Observable<DataBaseResponse> updateDeviceConfigAlone(@Body SingleConfigUpdateEntry body);

    @POST("/device/queryWhiteLight")
    Observable<DataBaseResponse>queryWhiteLight(@Body SerialNoEntry body);

    @POST("device/config/updatedoorbellconfig")
    Observable<BaseResponse> updateDoorbellConfig(@Body DoorbellConfigEntry body);

    /**
     * oldStartLive sends only a SerialNoEntry to /device/startlive. startLive and
     * changeLiveResponse send LiveResolutionEntry, and all three start or change a live stream
     * with a LiveResponse-style reply.
     */
    @POST("/device/startlive")
    Observable<LiveResponse>oldStartLive(@Body SerialNoEntry body);

    @POST("/device/newstartlive")
    Observable<LiveResponse>startLive(@Body LiveResolutionEntry body);

    @POST("/device/changeLiveResolution")
    Observable<ChangeLiveResolutionResponse>changeLiveResponse(@Body LiveResolutionEntry body);

    /**
     * Each activity-zone operation has its own entry and response type, so add, update, get and
     * delete cannot share request objects.
     */
    @POST("/device/insertactivityzone")
    Observable<ZoneAddResponse> addActivityZone(@Body ZoneAddEntry body);

    @POST("/device/updateactivityzone")
    Observable<ZoneUpdateResponse> updateActivityZone(@Body ZoneUpdateEntry body);

    @POST("/device/getactivityzone")
    Observable<ZoneGetResponse> getActivityZone(@Body ZoneGetEntry body);

    @POST("/device/deleteactivityzone")
    Observable<ZoneDeleteResponse> deleteActivityZone(@Body ZoneDeleteEntry body);

    /**
     * The access-point device list is read with a BaseEntry, synced with ApDeviceEntry and deleted
     * with DeleteApDeviceEntry.
     */
    @POST("/device/queryuserapdevices")
    Observable<ApDeviceListResponse> getUserApDevices(@Body BaseEntry body);

    @POST("/device/syncuserapdevices")
    Observable<BaseResponse> syncUserApDevices(@Body ApDeviceEntry body);

    @POST("/device/deleteuserapdevices")
    Observable<BaseResponse> deleteUserApDevices(@Body DeleteApDeviceEntry body);

    @POST("/device/doalarm")
    Observable<BaseResponse> doAlarm(@Body SerialNoEntry body);

    @POST("/system/copywriting/description")
    Observable<DataBaseResponse> queryPaymentDesc(@Body PaymentDescEntry body);

    @POST("/vip/user/info")
    Observable<UserVipResponse> getUserVipInfo(@Body BaseEntry body);

    /**
     * getSimpleQrImage uses /device/queryDeviceBindCode, while getSimpleQrImageNew uses the
     * ...Byte endpoint. queryBindCode posts to a different path, /device/queryBindCode.
     */
    @POST("/device/queryDeviceBindCode")
    Observable<SimpleImageResponse> getSimpleQrImage(@Body QrCodeEntry body);

    @POST("/device/queryDeviceBindCodeByte")
    Observable<SimpleImageResponse> getSimpleQrImageNew(@Body QrCodeEntry body);

    @POST("/device/queryFoundDeviceInfo")
    Observable<FindIconResponse> queryFoundDeviceInfo(@Body FindIconEntry body);

    @POST("/management/verifyTransfer")
    Observable<AppTransferResponse> queryAppTransfer(@Body BaseEntry body);


    @POST("/device/updateCooldown")
    Observable<BaseResponse> updateCooldown(@Body CooldownEntry cooldownEntry);


    /**
     * Deleting a rotation point and rotating to it both send CommonPreLocationEntry. Saving a
     * point needs the multipart call below.
     */
    @POST("/device/deleteRotationPoint")
        Observable<BaseResponse> deletePreLocation(@Body CommonPreLocationEntry body);

    @POST("/device/rotateToPoint")
        Observable<BaseResponse> rotateToProLocation(@Body CommonPreLocationEntry body);



    @Multipart
    @POST("/device/saveRotationPoint")
        Observable<BaseResponse> uploadPreLocation(@Part MultipartBody.Part file, @Part("serialNumber") RequestBody description, @Part("rotationPointName") RequestBody pointName,@Part("coordinate") RequestBody coordinate);

    @POST("/device/getRotationPoints")
        Observable<PreLocationResponse> loadPreLoacation(@Body SerialNoEntry body );


    @POST("/vip/tier/list/platform")
    Observable<ProductListResponse> queryPurchaseProduct(@Body BaseEntry body);




    /**
     * Besides this v2 tier list, queryPurchaseProduct also lists tiers, from
     * /vip/tier/list/platform, and decodes into ProductListResponse.
     */
    @POST("/vip/tier/list/v2")
    Observable<TierListResponseV2> getTierListV2(@Body BaseEntry body);


    @POST("/vip/getTierInfoForExchangeCode")
    Observable<ExchangeCodeDetail>queryExchangeCode(@Body  ExchangeCodeId body);

    @POST("/device/queryUserActivityZone")
    Observable<UserAllAZResponse> queryUserActivityZone();


    /**
     * This relative path ends in a slash. The other location calls use absolute paths without
     * trailing slashes.
     */
    @POST("location/insertlocation/")
    Observable<AddLocationResponse> addLocation(@Body LocationEntry body);


    @POST("/location/listlocation")
    Observable<AllLocationResponse> listLocation(@Body BaseEntry body);


    @POST("/location/deletelocation")
    Observable<DeleteLocationResponse> deleteLocation(@Body DeleteLocationEntry body);


    @POST("/location/updatelocationinfo")
    Observable<BaseResponse> updateLocation(@Body UpdateLocationEntry body);


    /**
     * These two calls sit under /dev rather than /device. They list firmware with a BaseEntry and
     * start an update with DevOtaEntry.
     */
    @POST("/dev/otalist")
    Observable<AllFirewareResponse> listFirware(@Body BaseEntry body);


    @POST("/dev/devota")
    Observable<BaseResponse> startDevOta(@Body DevOtaEntry body);


    @POST("/device/otaignore/")
    Observable<BaseResponse> ignoreOta(@Body SerialNoEntry body);

    /**
     * Setting do-not-disturb sends NotDisturbEntry and returns NotDisturbResponse. Closing it
     * sends only a BaseEntry, and reading its state also returns NotDisturbResponse.
     */
    @POST("/message/manage/pushShield")
    Observable<NotDisturbResponse> setNotDisturb(@Body NotDisturbEntry body);


    @POST("/device/updatepersondetect")
    Observable<BaseResponse> updatePersonDetect(@Body PersonDetectEntry body);

    /**
     * /stop, /url, /post_click_point and /watch_region sit at the root of whatever base URL the
     * Retrofit instance has. They are not under a module prefix.
     */
    @POST("/stop")
    Observable<BaseResponse> stopAi(@Body BaseEntry body);

    @POST("/message/manage/deleteUserPushShield")
    Observable<BaseResponse> closeNotDisturb(@Body BaseEntry body);

    @POST("/message/manage/getUserPushShield")
    Observable<NotDisturbResponse> getNotDisturbStatue(@Body BaseEntry body);


    @POST("/user/setusertoken")
    Observable<BaseResponse> setPushToken(@Body TokenEntry body);


    /**
     * The update sends the nested PersonDetectEntry.PersonEventEntry type, while the load below
     * sends the outer PersonDetectEntry.
     */
    @POST("/device/updateMessageNotification/v1")
    Observable<BaseResponse> uploadPersonDetectionDetailInfo(@Body PersonDetectEntry.PersonEventEntry body );

    @POST("/device/queryMessageNotification/v1")
    Observable<PersonDetectionResponse> loadPersonDetectionDetailInfo(@Body PersonDetectEntry body);

    @POST("/device/listplatformlinkeddevices")
    Observable<SupportAlexaDevicesResponse> getSupportAlexaDevices(@Body BaseEntry body);

    /**
     * getAiUrl decodes into LiveResponse, the same model as startLive, even though it posts a
     * DevUrlEntry to /url.
     */
    @POST("/url")
    Observable<LiveResponse> getAiUrl(@Body DevUrlEntry body);

    @POST("/aiAssist/updateEventObjectSwitch")
    Observable<BaseResponse> updateEventObjectSwitch(@Body SwitchAiEventEntry body);

    @POST("/aiAssist/queryEventObjectSwitch")
    Observable<AiEventResponse> queryAiEventInfo(@Body AiEventEntry body);

    /**
     * The single point and the point list go to different root paths, as DevAiPointEntry and
     * DevAiPointsEntry respectively.
     */
    @POST("/post_click_point")
    Observable<BaseResponse> uploadPoint(@Body DevAiPointEntry body);
    @POST("/watch_region")
    Observable<BaseResponse> uploadPoints(@Body DevAiPointsEntry body);

    @POST("/device/wakeupDevice")
    Observable<BaseResponse> wakeupDevice(@Body WakeUpEntry entry);

    /**
     * Of the three node lookups, this one sends ServerNodeEntry and decodes ServerNodeResponse.
     * queryNodeHost sends NodeUrlEntry, and getNode is a bare GET.
     */
    @POST("/open-sdk/queryNode")
    Observable<ServerNodeResponse> thridQueryNode(@Body ServerNodeEntry body);

    /**
     * Each upload…Live call sends the same LiveUploadEntry to a different /report/live path. The
     * path is the only thing that distinguishes the event.
     */
    @POST("/report/live/getLiveUrl")
    Observable<BaseResponse> uploadGetLiveUrl(@Body LiveUploadEntry entry);

    /**
     * /report/live/liveSuccess is also declared as reportLiveSuccess with ReporLiveCommonEntry.
     * The same endpoint receives two different body types depending on which method is called.
     */
    @POST("/report/live/liveSuccess")
  Observable<BaseResponse> uploadLiveSuccess(@Body LiveUploadEntry entry);

    /**
     * /report/live/liveFail is also declared as reportLiveFail with ReporLiveCommonEntry, so this
     * endpoint also receives two body shapes.
     */
    @POST("/report/live/liveFail")
  Observable<BaseResponse> uploadLiveError(@Body LiveUploadEntry entry);

    @POST("/report/live/endLive")
  Observable<BaseResponse> uploadEndLive(@Body LiveUploadEntry entry);

    @POST("/report/live/liveTimeout")
  Observable<BaseResponse> uploadLiveTimeOut(@Body LiveUploadEntry entry);

    @POST("/report/live/keepaliveFail")
   Observable<BaseResponse> uploadLiveKeepLiveFailed(@Body LiveUploadEntry entry);

    /**
     * This reports push receipt under /user rather than /report, with its own ReportPushEntry.
     */
    @POST("/user/reportReceivePush")
     Observable<BaseResponse> reportPush(@Body ReportPushEntry entry);

    /**
     * The body is a free-form map, so the converter serializes whatever keys and values the caller
     * puts in. Nothing here checks their names or types.
     */
    @POST("/report/app/events")
    Observable<BaseResponse> reportLocalEvent(@Body Map<String, Object> events);

    @POST("/management/queryNode/v1")
     Observable<NodeUrlResponse> queryNodeHost(@Body NodeUrlEntry entry);

    @POST("/report/live/prepareLive")
     Observable<BaseResponse> uploadPrepareLive(@Body LiveUploadEntry entry);


    /**
     * uploadSN sends the same SNEntry as getSN but to /device/bindError.
     */
    @POST("/device/bindError")
    Observable<DataBaseResponse> uploadSN(@Body SNEntry snEntry);


    /**
     * The space before the parameter list is only formatting. This sends a QrCodeEntry and decodes
     * BindApResponse.
     */
    @POST("/device/queryDeviceBindByApText")
    Observable<BindApResponse> queryDeviceBindByApText (@Body QrCodeEntry entry);


    @POST("/device/deviceModelNo")
    Observable<ZendeskRequestIdResponse> deviceModelNo(@Body BindCourseEntry entry);


    @POST("/device/queryDeviceApInfo")
    Observable<UserSnResponseData> queryDeviceUserSn(@Body UserSnEntry entry);


    @POST("/device/devicePushImage")
    Observable<DeviceThumbImageResponse>deviceThumbImage(@Body BaseEntry entry);

    /**
     * The ticket request sends WebRTCTicketEntry and returns WebRTCTicketResponse. The matching
     * report below uses ReportGetWebRtcTicketEntry.
     */
    @POST("/device/getWebrtcTicket")
    Observable<WebRTCTicketResponse>deviceWebRTCTicket(@Body WebRTCTicketEntry entry);

    @POST("/device/config/updatedefaultcodec")
    Observable<SwitchEnCodeResponse>updatedefaultcodec(@Body SwitchEnCodeRequest entry);


    /**
     * Most live-stage reports send ReporLiveCommonEntry. Interrupt, send-offer, p2p-connected,
     * websocket-fail and websocket-success have their own entry types.
     */
    @POST("/report/live/liveStart")
    Observable<BaseResponse>reportLiveStart(@Body ReporLiveCommonEntry entry);

    @POST("/report/live/getWebRtcTicket")
    Observable<BaseResponse>reportLiveGetWebRtcTicket(@Body ReportGetWebRtcTicketEntry entry);

    @POST("/report/live/liveWebsocketStart")
    Observable<BaseResponse>reportLiveWebsocketStart(@Body ReporLiveCommonEntry entry);

    @POST("/report/live/webSocketFail")
    Observable<BaseResponse>reportLiveWebSocketFail(@Body ReportWebSocketFailEntry entry);

    @POST("/report/live/webSocketSuccess")
    Observable<BaseResponse>reportLiveWebSocketSuccess(@Body ReportWebSocketSuccessEntry entry);

    @POST("/report/live/liveWebsocketConnected")
    Observable<BaseResponse>reportLiveWebsocketConnected(@Body ReporLiveCommonEntry entry);

    @POST("/report/live/liveSendOffer")
    Observable<BaseResponse>reportLiveSendOffer(@Body ReporLiveP2pConnectEntry entry);

    @POST("/report/live/livep2pConnected")
    Observable<BaseResponse>reportLivep2pConnected(@Body ReporLiveP2pConnectEntry entry);

    @POST("/report/live/dataChannelSend")
    Observable<BaseResponse>reportLiveDatachannelStart(@Body ReporLiveCommonEntry entry);

    @POST("/report/live/dataChannelSuccess")
    Observable<BaseResponse>reportLiveDatachannelSuccess(@Body ReporLiveCommonEntry entry);

    /**
     * This shares its path with uploadLiveSuccess above but sends ReporLiveCommonEntry instead of
     * LiveUploadEntry.
     */
    @POST("/report/live/liveSuccess")
    Observable<BaseResponse>reportLiveSuccess(@Body ReporLiveCommonEntry entry);


    @POST("/report/live/liveInterrupt")
    Observable<BaseResponse>reportLiveInterrupt(@Body ReporLiveInterruptEntry entry);

    @POST("/report/live/liveFail")
    Observable<BaseResponse>reportLiveFail(@Body ReporLiveCommonEntry entry);


    /**
     * The SD card playback reports mirror the live ones: common entry for start, success and fail,
     * and ReporLiveInterruptEntry for interrupt.
     */
    @POST("/report/live/sdLivePlayStart")
    Observable<BaseResponse>reportSdcardLiveStart(@Body ReporLiveCommonEntry entry);

    @POST("/report/live/sdLivePlaySuccess")
    Observable<BaseResponse>reportSdcardLiveSuccess(@Body ReporLiveCommonEntry entry);




    @POST("/report/live/sdLivePlayInterrupt")
    Observable<BaseResponse>reportSdcardLiveInterrupt(@Body ReporLiveInterruptEntry entry);

    @POST("/report/live/sdLivePlayFail")
    Observable<BaseResponse>reportSdcardLiveFail(@Body ReporLiveCommonEntry entry);


    /**
     * Each p2p report has its own entry type, so a field added to one does not reach the others.
     */
    @POST("/report/live/startP2PLive")
    Observable<BaseResponse>reportStartP2PLive(@Body ReportP2PStartEntry entry);

    @POST("/report/live/p2pInfo")
    Observable<BaseResponse>reportLiveP2PInfo(@Body ReportP2PInfoEntry entry);

    @POST("/report/live/p2pLiveSuccess")
    Observable<BaseResponse>reportLiveP2PLiveSuccess(@Body ReportP2PLiveSuccessEntry entry);

    @POST("/report/live/p2pLiveEnd")
    Observable<BaseResponse>reportLiveP2PLiveEnd(@Body ReportP2PLiveEndEntry entry);

    @POST("/report/live/p2pLiveFail")
    Observable<BaseResponse>reportLiveP2pLiveFail(@Body ReportP2PLiveFailEntry entry);

    /**
     * The reId calls update marks, pushed state, label names and notification settings, each with
     * a distinct entry type. The two queries below send only a BaseEntry.
     */
    @POST("/reId/updateReId")
    Observable<BaseResponse> updateCarMarks(@Body UpdateCarMarkEntry entry);

    @POST("/reId/updatePushed")
    Observable<BaseResponse> updatePushedCarMark(@Body UpdateCarPushedEntry entry);


    @POST("/reId/updateLabelName")
    Observable<BaseResponse> updateCarMarkName(@Body UpdateCarLabelEntry entry);

    @POST("/reId/queryNotifySetting")
    Observable<NotifyLabelResponse> queryNotifySetting(@Body SerialNumberEntry entry);

    @POST("/reId/updateNotifySetting")
    Observable<BaseResponse> updateNotifySetting(@Body UpdateNotifyLabelEntry entry);


    /**
     * The bird AI setting is read with SNEntry and written with AiBirdUpdateEntry. The
     * similar-bird lookup sends a TraceIdEntry.
     */
    @POST("/birdLovers/queryBirdAiSetting")
    Observable<AiBirdResponse> queryNotificationAiBird(@Body SNEntry entry);


    @POST("/birdLovers/updateBirdAiSetting")
    Observable<BaseResponse>setNotificationAiBird(@Body AiBirdUpdateEntry entry);

    @POST("/birdLovers/searchBirdName")
    Observable<AiBirdSearchResponse> querySearchBird(@Body AiBirdSearchEntry entry);

    @POST("/birdLovers/queryVideoPossibleSubcategory")
    Observable<AiBirdSimilarResponse>querySimilarBird(@Body TraceIdEntry entry);

    @POST("/birdLovers/feedbackBirdName")
    Observable<BaseResponse>uploadBirdFeedback(@Body AiBirdUploadEntry entry);


    @POST("/reId/queryReId")
    Observable<CarMarkLabelResponse> queryCarMarks(@Body BaseEntry entry);


    @POST("/reId/queryNotPushedReId")
    Observable<CarMarkLabelResponse> queryNotPushedCarMark(@Body BaseEntry entry);


    /**
     * This returns the same CountryListResponse as getCountryList but sends a CountryEntry.
     */
    @POST("/system/country/query")
    Observable<CountryListResponse> getCountry(@Body CountryEntry body);

    @POST("/user/getFormOptions")
    Observable<SettingOptionsResponse> querySettingOptions(@Body SNEntry entry);

    /**
     * Listing plans and reading the suspend status both take CommonSNRequest. The status reply is
     * decoded only into the generic DataBaseResponse.
     */
    @POST("/device/dormancy/list")
    Observable<SleepPlanResponse>  listSleepPlan(@Body CommonSNRequest commonSNRequest);


    @POST("/device/dormancy/create")
    Observable<BaseResponse> createSleepPlan(@Body  SleepPlanCreateData body);

    @POST("/device/dormancy/suspend/status")
    Observable<DataBaseResponse>  getSleepPlanSwitchSetting(@Body CommonSNRequest commonSNRequest);


    @POST("/device/dormancy/suspend")
    Observable<BaseResponse>  sleepPlanSwitchSetting(@Body SleepPlanData sleepPlanData);

    /**
     * This sends a CommonSNRequest to the mechanical doorbell audition endpoint and expects only a
     * BaseResponse.
     */
    @POST("/device/mechanical/dingdong/audition")
    Observable<BaseResponse> audition(@Body CommonSNRequest commonSNRequest);

}
