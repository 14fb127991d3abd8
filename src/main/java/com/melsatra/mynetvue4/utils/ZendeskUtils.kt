/*
 * Connects the app to the Zendesk chat and support SDKs. The first init call configures
 * ZendeskHook. On an IO thread, AppChatScope then loads a stored per-user JWT and attaches
 * observers to the chat, profile, account and connection providers. The JWT is cached in memory
 * and stored in shared preferences under a per-user key. prepareForZenDesk fetches a new one from
 * the REST client when it is missing or expired, then sets it as the Zendesk identity and applies
 * the help-center locale. startChat opens the conversation with the visitor's credential details.
 * Chat pushes become notifications, and connection changes start or stop ChatEntryService
 * depending on whether the session was ending.
 */
package com.melsatra.mynetvue4.utils

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.text.TextUtils
import com.google.firebase.messaging.RemoteMessage
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.api.NvManagers
import com.melsatra.client.application.NVAppConfig
import com.melsatra.client.packet.rest.local.api2.FillChatTicketRequest
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential
import com.melsatra.client.service.rest.NVRestClient
import com.melsatra.client.service.rest.NVRestFactory
import com.melsatra.client.ui.device.add.router.AddDeviceUtils
import com.melsatra.client.utils.ContextUtils
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.client.utils.FastJSONUtils
import com.melsatra.client.utils.StringUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.api.keyManager
import com.melsatra.mynetvue4.base.AppFeatures
import com.melsatra.mynetvue4.notification.NotificationTemplate
import com.melsatra.mynetvue4.notification.NotificationUtils
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.service.push.ChatBridgeActivity
import com.melsatra.mynetvue4.service.push.NvCloudGeneralMessage
import com.melsatra.mynetvue4.ui.hover.ChatEntryService
import com.melsatra.mynetvue4.ui.menu2.support.pojo.ZendeskUserToken
import com.zendesk.sdk.feedback.WrappedZendeskFeedbackConfiguration
import com.zendesk.sdk.feedback.ZendeskFeedbackConfiguration
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean
import org.slf4j.LoggerFactory
import zendesk.ZendeskHook
import zendesk.chat.Account
import zendesk.chat.AccountProvider
import zendesk.chat.Agent
import zendesk.chat.Chat
import zendesk.chat.ChatConfiguration
import zendesk.chat.ChatEngine
import zendesk.chat.ChatMenuAction
import zendesk.chat.ChatProvider
import zendesk.chat.ChatProvidersConfiguration
import zendesk.chat.ChatSessionStatus
import zendesk.chat.ChatState
import zendesk.chat.ConnectionProvider
import zendesk.chat.ConnectionStatus
import zendesk.chat.ObservationScope
import zendesk.chat.ProfileProvider
import zendesk.chat.VisitorInfo
import zendesk.core.JwtIdentity
import zendesk.core.Zendesk
import zendesk.messaging.MessagingActivity
import zendesk.support.Support
import zendesk.support.SupportEngine

object ZendeskUtils {
    /**
     * Internal so the chat-ticket callback and error handler in this package can log under the
     * same name.
     */
    internal val LOG = LoggerFactory.getLogger("ZendeskUtils")
    private val chatScope: AppChatScope = AppChatScope()
    /**
     * Written by SaveChatTicketCallback with the chat id it was built with.
     */
    internal var lastFilledChatTicket = ""
    private val chatInfoUploader = ZendeskChatInfoUploader()
    /**
     * Holds the application context when one is found and is refreshed on every init call. The
     * connection observer reads it and can get null once it has been collected.
     */
    private var contextRef: WeakReference<Context>? = null
    /**
     * In-memory copy of the current JWT. prepareIdentity sets it from preferences, and
     * prepareForZenDesk replaces it with a fetched one.
     */
    private var zenDeskToken: ZendeskUserToken? = null
    /**
     * Subscription of the latest token fetch, disposed before another fetch starts.
     */
    private var disposeGetZenDeskToken: Disposable? = null
    /**
     * True while a token fetch runs, so prepareForZenDesk will not start a second one.
     */
    internal var getTokenTaskRunning = false
    val TITLE_BACKGROUND_COLOR = R.color.status_bar_bgcolor_login
    /**
     * Set only at the end of AppChatScope.prepare on the IO thread.
     */
    private var initialized = false
    /**
     * Set under the lock in init before the background prepare task is scheduled, so it is
     * scheduled only once.
     */
    private var initStarted = false
    /**
     * Last locale given to the help-center override. It is compared by reference, so an equal but
     * distinct Locale instance is applied again.
     */
    private var locale: Locale? = null

    /**
     * Can be called repeatedly: every call updates contextRef, but the ZendeskHook setup and
     * provider preparation run only on the first call.
     */
    fun init(context: Context) {
        if (AppFeatures.USE_ZENDESK) {
            // The lock keeps two concurrent first calls from both passing the flag check.
            synchronized(this) {
                val app = ContextUtils.getApplicationFromContext(context)
                val appContext = if (app != null) app else context
                contextRef = WeakReference(appContext)
                if (!initialized && !initStarted) {
                    initStarted = true
                    com.zendesk.logger.Logger.setLoggable(true)
                    val config = ZendeskHook.Config(
                            NVAppConfig.getZendeskUrl(context),
                            NVAppConfig.ZENDESK_APP_ID,
                            NVAppConfig.ZENDESK_CLIENT_ID,
                            NVAppConfig.ZENDESK_CHAT_ACCOUNT_ID,
                            NVAppConfig.ZENDESK_CHAT_APP_ID
                    )
                    LOG.debug("ZendeskConfig: $config")
                    ZendeskHook.init(context, config, null, null, { LOG.debug("ZendeskHook.init: $it") })
                    // Identity loading and observer registration run off the calling thread.
                    // initialized becomes true only after they finish.
                    RxJavaUtils.subscribeOnIO { chatScope.prepare(context) }
                }
            }
        }
    }

    /**
     * A null or empty token is ignored, leaving any earlier identity in place. The log shows only
     * whether a token was given, never its value.
     */
    internal fun setIdentity(token: String?) {
        LOG.info("token:${if (StringUtils.isNullOrEmpty(token)) "empty" else "set"}")
        if (StringUtils.isNullOrEmpty(token)) {
            return
        }
        Zendesk.INSTANCE.setIdentity(JwtIdentity(token))
    }

    fun setLocale(context: Context, loc: Locale? = null) {
        init(context)
        // Falls back to the locale of the context's current configuration. If neither locale is
        // available, the method returns without changing anything.
        val newLoc = loc ?: context.resources?.configuration?.locale ?: return
        if (locale !== newLoc) {
            locale = newLoc
            LOG.debug("helpCenterLocaleOverride: $newLoc")
            Support.INSTANCE.setHelpCenterLocaleOverride(newLoc)
        }
    }

    fun setFirebaseToken(token: String?) {
        LOG.debug("token: $token")
        // A null token is dropped. When the chat providers are absent, registration is skipped
        // without any log of failure.
        token ?: return
        Chat.INSTANCE.providers()?.pushNotificationsProvider()?.registerPushToken(token, object: ZendeskCallback<Void>() {
            override fun onSuccess(result: Void?) {
                LOG.debug("chat.registerPushToken: done")
            }

            override fun onError(err: ErrorResponse?) {
                LOG.error("chat.registerPushToken: failed: ${err?.reason}, ${err?.responseBody}")
            }
        })
    }

    fun startChatAsync(context: Context) {
        // Clears any chat notification already shown, then starts ChatBridgeActivity in a new
        // task.
        NotificationUtils.clearChatNotification(context)
        IntentBuilder(context, ChatBridgeActivity::class.java).newTask().start(context)
    }

    fun startChat(context: Context) {
        // Name, email and phone come from the stored user credential and are set on the chat
        // profile before the messaging screen opens.
        val credential: NVUserCredential = keyManager(context) { userCredential }
        val visitorName = credential.visibleName
        val email = credential.email
        val phone = credential.phone
        val visitorInfo = VisitorInfo.builder()
                .withName(visitorName)
                .withEmail(email)
                .withPhoneNumber(phone)
                .build()
        LOG.debug("visitorName: $visitorName, email: $email, phone: $phone")
        setVisitorInfo(visitorInfo)
        // Agent availability, the offline form and the pre-chat form are all turned off. The chat
        // menu offers only the transcript and ending the chat.
        val chatConfig = ChatConfiguration.builder()
                .withAgentAvailabilityEnabled(false)
                .withTranscriptEnabled(true)
                .withOfflineFormEnabled(false)
                .withChatMenuActions(ChatMenuAction.CHAT_TRANSCRIPT, ChatMenuAction.END_CHAT)
                .withPreChatFormEnabled(false)
                .build()
        MessagingActivity.builder()
                .withEngines(ChatEngine.engine(), SupportEngine.engine())
                .show(context, chatConfig)
    }

    /**
     * Fetches a new JWT only when the feature is on, the cached token is missing or expired, and
     * no fetch is already running; otherwise it does nothing.
     */
    fun prepareForZenDesk(context: Context, withLoading: Boolean = false) {
        val supported = AppFeatures.USE_ZENDESK
        val tokenValid = isZdUserTokenValid(zenDeskToken)
        LOG.debug("supported:$supported, tokenValid:$tokenValid")
        if (supported && !tokenValid && !getTokenTaskRunning) {
            // Without preferences the token could not be stored, so no fetch is started.
            val preferences = PreferencesUtils.getPreferences(context) ?: return
            RxJavaUtils.unsubscribe(disposeGetZenDeskToken)
            // The progress dialog ignores back presses and outside touches, so it stays until the
            // success or error consumer dismisses it.
            val loading = if (withLoading) NVDialogFragment.newProgressDialog(context).canceledOnBackPressed(false).canceledOnTouchOutside(false)
            else null
            disposeGetZenDeskToken = RxJavaUtils.subscribeOnIO(Callable {
                val userCredential = NvManagers.SERVICE.key().userCredential
                // Checked again on the IO thread because prepareIdentity may have cached a valid
                // token in the meantime. The token is fetched and stored only if it is still
                // invalid.
                if (!isZdUserTokenValid(zenDeskToken)) {
                    val userToken = NVRestFactory.getRestClient().createZendeskUserToken()
                    zenDeskToken = ZendeskUserToken(userToken.token, userToken.expires)
                    // Stored under the current user's id so prepareIdentity can reuse it on a
                    // later start.
                    saveZdUserToken(preferences, userCredential.userID, zenDeskToken)
                    LOG.debug("zendesk: exp:{}", zenDeskToken?.expires)
                } else {
                    LOG.debug("zendesk: exp:{}, curr:{}", zenDeskToken?.expires, System.currentTimeMillis())
                }
                // A missing token becomes an empty string, which setIdentity ignores.
                zenDeskToken?.token ?: ""
            }, Consumer { getTokenTaskRunning = true; loading?.show(context, "loading") }, Action { getTokenTaskRunning = false }, Consumer {
                loading?.dismiss(context)
                // Identity is set before the locale. setLocale also calls init, which after the
                // first run only refreshes contextRef.
                setIdentity(it)
                setLocale(context)
            }, Consumer { error ->
                loading?.dismiss(context)
                // ExceptionUtils reports the error only for an activity context; in every case it
                // is also logged.
                if (context is Activity) {
                    ExceptionUtils.handle(context, error)
                }
                LOG.error("zendesk: err:{}", Throwables.getStackTraceAsString(error))
            })
        }
    }

    fun handleCloudMessage(context: Context, remoteMessage: RemoteMessage) {
        // The push is parsed on an IO thread. Only an NvCloudGeneralMessage result becomes a
        // notification, so a Unit result shows nothing.
        RxJavaUtils.subscribeOnIO(Callable {
            processPushNotification(remoteMessage)
        }, Consumer {
            if (it is NvCloudGeneralMessage) {
                val notification = NotificationTemplate.CHAT.create(context, it)
                // FLAG_ONE_SHOT lets the notification's pending intent be used only once.
                NotificationUtils.showBigText(context, notification, PendingIntent.FLAG_ONE_SHOT)
            }
        }, Consumer {
            LOG.error(Throwables.getStackTraceAsString(it))
        })
    }

    private fun fillChatTicket(chatTarget: String, romVersion: String?, chatId: String?): Boolean {
        val client: NVRestClient = NvManagers.SERVICE.rest()
        val requestBody = FillChatTicketRequest()
        requestBody.serialNumber = chatTarget
        requestBody.romVersion = romVersion ?: ""
        requestBody.chatId = chatId ?: ""
        client.fillChatTicket(requestBody)
        return true
    }

    private fun processPushNotification(remoteMessage: RemoteMessage): Any {
        // Returns Unit when the chat providers are absent or the SDK returns no push data; this is
        // why the return type is Any.
        val pushData = Chat.INSTANCE.providers()?.pushNotificationsProvider()?.processPushNotification(remoteMessage.data) ?: return Unit
        LOG.debug("push: type=${pushData.type}, author=${pushData.author}, msg=${pushData.message}, ts=${pushData.timestamp}")
        return NvCloudGeneralMessage.parseChatMessage(pushData)
    }

    /**
     * expires is compared with System.currentTimeMillis, so it is in epoch milliseconds. For
     * example, with expires 5000 and a clock of 6000 the token counts as invalid.
     */
    private fun isZdUserTokenValid(zenDeskToken: ZendeskUserToken?): Boolean {
        return zenDeskToken != null
                && !TextUtils.isEmpty(zenDeskToken.token)
                && zenDeskToken.expires > System.currentTimeMillis()
    }

    private fun getZdUserToken(preferences: SharedPreferences, userId: Long): ZendeskUserToken {
        // A missing key gives an empty string to parse.
        val tokenJson = preferences.getString(getZdUserPreferenceKey(userId), "")
        LOG.debug("key:${getZdUserPreferenceKey(userId)}")
        // Any parse failure, including a null result that !! turns into an exception, is reported
        // and replaced by an empty token with expiry 0. isZdUserTokenValid always rejects that
        // token.
        val result = try {
            FastJSONUtils.parseObject(tokenJson, ZendeskUserToken::class.java)!!
        } catch (e: Exception) {
            ExceptionUtils.handle(null, e)
            ZendeskUserToken("", 0L)
        }
        return result
    }

    /**
     * For user id 42 the key is "zd_usr_token_42", so each account keeps its own token.
     */
    private fun getZdUserPreferenceKey(userId: Long) = "zd_usr_token_$userId"

    /**
     * Returns false when there is no editor or no token. Otherwise it returns the result of
     * commit, which writes synchronously; prepareForZenDesk calls it from its IO task.
     */
    private fun saveZdUserToken(preferences: SharedPreferences, userId: Long, zendeskUserToken: ZendeskUserToken?): Boolean {
        val editor = preferences.edit()
        if (editor == null) {
            LOG.warn("editor is null, fail to save zendesk user token")
            return false
        }
        if (zendeskUserToken == null) {
            LOG.warn("user token is null, fail to save zendesk user token")
            return false
        }
        val json = FastJSONUtils.toJSONString(zendeskUserToken)
        LOG.debug("updateToken: exp:${zendeskUserToken.expires}")
        return editor.putString(getZdUserPreferenceKey(userId), json).commit()
    }

    /**
     * If the stored token is valid, it is applied and cached at once. Otherwise prepareForZenDesk
     * is asked for a new one, with no loading dialog.
     */
    private fun prepareIdentity(context: Context) {
        if (!AppFeatures.USE_ZENDESK) return
        val preferences = PreferencesUtils.getPreferences(context) ?: return
        // Without a user credential there is no per-user key, so nothing is loaded.
        val credential = NvManagers.SERVICE.key()?.userCredential ?: return
        val userToken = getZdUserToken(preferences, credential.userID)
        if (isZdUserTokenValid(userToken)) {
            setIdentity(userToken.token)
            zenDeskToken = userToken
        } else {
            prepareForZenDesk(context)
        }
    }

    /**
     * Visitor info is sent both to the live profile provider and into a rebuilt
     * ChatProvidersConfiguration, and the chat is then assigned a fixed department. Each callback
     * only logs its outcome.
     */
    private fun setVisitorInfo(info: VisitorInfo) {
        Chat.INSTANCE.providers()?.profileProvider()?.setVisitorInfo(info, object: ZendeskCallback<Void>() {
            override fun onSuccess(result: Void?) {
                LOG.debug("profile.setVisitor: done")
            }

            override fun onError(err: ErrorResponse?) {
                LOG.error("profile.setVisitor: ${err?.reason}, ${err?.responseBody}")
            }
        })
        // The builder starts from the current configuration, so its other settings are kept.
        val config = ChatProvidersConfiguration.builder(Chat.INSTANCE.chatProvidersConfiguration).withVisitorInfo(info).build()
        Chat.INSTANCE.setChatProvidersConfiguration(config)
        Chat.INSTANCE.providers()?.profileProvider()
        Chat.INSTANCE.providers()?.chatProvider()?.setDepartment("DEPARTMENT_ABCDEF0123456789", object: ZendeskCallback<Void>() {
            override fun onSuccess(result: Void?) {
                LOG.debug("chat.department.set: done")
            }

            override fun onError(error: ErrorResponse?) {
                LOG.error("chat.department.set: failed reason:${error?.reason}")
            }
        })
    }

    /**
     * One-line summary of a chat state, used only in debug logs.
     */
    private fun getInfo(chatState: ChatState): String {
        val id = chatState.chatId
        val status = chatState.chatSessionStatus
        val comment = chatState.chatComment
        val agents = getInfo(chatState.agents)
        return "chatId=$id, $status, comment:$comment, agents:$agents"
    }

    /**
     * For example, two agents give "[nick:a, name:A, nick:b, name:B]".
     */
    private fun getInfo(agents: List<Agent>): String = agents.map { getInfo(it) }.toString()

    private fun getInfo(agent: Agent): String = "nick:${agent.nick}, name:${agent.displayName}"

    private fun getInfo(profile: VisitorInfo): String = "name:${profile.name}, email:${profile.email}, phone:${profile.phoneNumber}"

    fun saveChatTicket(chatId: String?) {}

    fun startChatRelatedInfoUploader(context: Context) {}

    /**
     * Owns a separate ObservationScope for each provider's observer, plus the toEnd flag shared by
     * the chat-state and connection observers.
     */
    internal class AppChatScope {
        private val chatScope = ObservationScope()
        private val accountScope = ObservationScope()
        private val profileScope = ObservationScope()
        private val connectionScope = ObservationScope()
        /**
         * Set when the session reaches ENDING and cleared on CONNECTED. It decides whether a later
         * DISCONNECTED stops the chat entry service or restarts it.
         */
        private val toEnd = AtomicBoolean(false)

        /**
         * Runs on the IO thread from init. Any absent provider is skipped, and initialized is
         * still set at the end.
         */
        fun prepare(context: Context) {
            if (initialized) return
            prepareIdentity(context)
            Chat.INSTANCE.providers()?.let { providers ->
                providers.chatProvider()?.let { prepare(it, context) }
                providers.profileProvider()?.let { prepare(it) }
                providers.accountProvider()?.let { prepare(it) }
                providers.connectionProvider()?.let { prepare(it) }
            }
            initialized = true
        }

        /**
         * The ENDED branch receives the application context when one can be found, and otherwise
         * the given context.
         */
        private fun prepare(provider: ChatProvider, context: Context) {
            val app = ContextUtils.getApplicationFromContext(context)
            val appContext = if (app != null) app else context
            provider.observeChatState(chatScope) {
                LOG.debug("ChatProvider: chatState:${getInfo(it)}")
                when (it.chatSessionStatus) {
                    ChatSessionStatus.STARTED -> {
                        saveChatTicket(it.chatId)
                    }
                    ChatSessionStatus.ENDING -> {
                        toEnd.set(true)
                    }
                    ChatSessionStatus.ENDED -> {
                        startChatRelatedInfoUploader(appContext)
                    }
                    else -> {}
                }
            }
        }

        private fun prepare(provider: ProfileProvider) {
            provider.observeVisitorInfo(profileScope) {
                LOG.debug("ProfileProvider: profile:${getInfo(it)}")
            }
        }

        /**
         * The account is logged once now through getAccount, and again on every change through
         * observeAccount.
         */
        private fun prepare(provider: AccountProvider) {
            provider.getAccount(object : ZendeskCallback<Account>() {
                override fun onSuccess(acc: Account?) {
                    LOG.debug("AccountProvider: status:${acc?.status}, info:${acc?.let { getDepartmentsInfo(it) }}")
                }

                override fun onError(err: ErrorResponse?) {
                    LOG.error("AccountProvider: reason:${err?.reason}, resp:${err?.responseBody}")
                }
            })
            provider.observeAccount(accountScope) {
                LOG.debug("AccountProvider: account: ${it.status}, ${getDepartmentsInfo(it)}")
            }
        }

        private fun prepare(provider: ConnectionProvider) {
            provider.observeConnectionStatus(connectionScope) {
                LOG.debug("ConnectionProvider: ConnectionStatus.changed: $it")
                // Read at each event, so it is the context from the latest init call, or null once
                // that context has been collected.
                val context = contextRef?.get()
                when (it) {
                    // On connect the ending flag is reset, the entry service is stopped, and the
                    // visitor path list is sent.
                    ConnectionStatus.CONNECTED -> {
                        toEnd.set(false)
                        ChatEntryService.stop(context)
                        AddDeviceUtils.sendVisitorPathList()
                    }
                    // A disconnect after ENDING is treated as the end of the chat and only stops
                    // the service. Any other disconnect starts the entry service and asks
                    // ZendeskHook to reconnect.
                    ConnectionStatus.DISCONNECTED -> if (toEnd.get()) {
                        ChatEntryService.stop(context)
                    } else {
                        ChatEntryService.start(context)
                        ZendeskHook.reconnect()
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * For example, one department with id 7 and name Billing gives "[7:Billing:<status>]". A null
     * department list gives the string "null".
     */
    internal fun getDepartmentsInfo(account: Account): String {
        return account.departments?.map { "${it.id}:${it.name}:${it.status}" }.toString()
    }

    /**
     * The value of the first field of [type] declared on a class above [obj]'s own: the SDK's
     * screens keep their fragment and configuration there, out of the subclass's reach.
     */
    @JvmStatic
    fun <T> getSuperClassFieldValue(obj: Any, type: Class<T>): T? {
        // Starts at the superclass, so fields declared on obj's own class are never examined.
        var cls: Class<*>? = obj.javaClass.superclass
        while (cls != null) {
            for (field in cls.declaredFields) {
                // Takes the first field, in declaredFields order and nearest superclass first,
                // whose declared type is type or a subtype of it.
                if (type.isAssignableFrom(field.type)) {
                    field.isAccessible = true
                    // A null field value is returned as null.
                    return type.cast(field.get(obj))
                }
            }
            cls = cls.superclass
        }
        // Returned when no superclass declares a matching field.
        return null
    }

    /** Opens [screen] with the feedback configuration, wrapped the way the support screens read it. */
    @JvmStatic
    fun startActivity(context: Context, screen: Class<*>, configuration: ZendeskFeedbackConfiguration?) {
        // A configuration that is already wrapped is passed through unchanged so it is not wrapped
        // twice, and null stays null.
        val config = if (configuration == null || configuration is WrappedZendeskFeedbackConfiguration) configuration
            else WrappedZendeskFeedbackConfiguration(configuration)
        context.startActivity(Intent(context, screen).putExtra("extra_contact_configuration", config))
    }
}
