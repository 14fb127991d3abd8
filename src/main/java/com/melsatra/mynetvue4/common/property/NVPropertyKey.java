/*
 * Enumerates typed keys into the app's JSON configuration. Each constant carries the JSON key
 * name, the class its value is read as, and whether the value is a JSON array.
 * NVPropertyManager.get reads those three fields to choose a parsing branch and a fallback, so a
 * constant's declared type decides what callers get back when the key is missing or malformed.
 * Constants built with the one-argument constructor are read as single Booleans and so yield false
 * when absent.
 */
package com.melsatra.mynetvue4.common.property;

import com.melsatra.mynetvue4.view.drawer.DrawerItemPair;

public enum NVPropertyKey {
    APP_CFG_ZENDSK_SUPPORT("app.cfg.zendesk.support"),                              // Boolean
    APP_CFG_MENU_PROMOTION_VISIBLE("app.cfg.menu.promotion.visible"),               // Boolean
    REGISTER_USER_TERMS_OF_SERVICE("register.terms_of_service.visible"),            // Boolean
    MENU_MORE_USER_TERM_OF_SERVICE_ITEM_VISIBLE("menu.more.terms_of_service.visible"), // Boolean
    APP_CFG_USER_TERMS_OF_SERVICE_DIALOG_VISIBLE("app.cfg.terms_of_service.dialog"), // Boolean
    OAUTH_3RD_SUPPORT("app.3rd.oauth.support"),                                     // Boolean
    PAYMENT_3RD_SUPPORT("app.3rd.payment.support"),                                 // Boolean
    /**
     * Read through the String branch, which returns the raw string and sets no fallback, so an
     * absent key gives null rather than an empty string.
     */
    APP_CFG_SUPPORT_TIME_OEM("app.cfg.oem.support.time", String.class, false),
    APP_CFG_SUPPORT_TIME_7x24("app.cfg.oem.support.time.7x24"),                     // Boolean
    /**
     * The key name repeats the constant name; with the one-argument constructor it is still read
     * as a Boolean, false when missing.
     */
    CallSupportServicePhoneNumberDialog("CallSupportServicePhoneNumberDialog"),
    APP_CFG_ADVERTISE_VISIBLE("app.cfg.advertise.visible"),                         // Boolean
    /**
     * Takes the Boolean default from the one-argument constructor, as do the next six constants.
     */
    EXTERNAL_TERMS_OF_SERVICE("app.terms_of_service.external"),
    USER_NICK_NAME_TIP("user.nickname.tip"),
    SUPPORT_CUSTOM_SERVICE_CALL("app.support.custom_service_call"),
    SUPPORT_RETURN_AND_REPLACEMENT("app.support.return_replacement"),
    WELCOME_SHOP_URL_VISIBLE("app.welcome.shop_url.visible"),
    WELCOME_LOTTIE_SUPPORT("app.welcome.lottie.support"),
    WELCOME_BACKGROUND_ANIMATION_SUPPORT("app.welcome.background.animation.support"),

    /**
     * Primitive classes such as boolean.class and int.class hit the same branch as their boxed
     * forms, so this behaves like Boolean.class and gives false when absent.
     */
    USER_EMAIL_VALIDATION_SUPPORTED("UserEmailValidationSupported", boolean.class, false), // Boolean
    /**
     * Read as an Integer; a missing key or a value that fails to convert returns 0.
     */
    USER_PASSWORD_LENGTH("UserPasswordLength", int.class, false),                   // Integer
    USER_PASSWORD_LOCAL_REGEX("UserPasswordLocalRegex", String.class, false),       // String
    EMAIL_LOCAL_REGEX("EmailLocalRegex", String.class, false),                      // String
    WELCOME_PAGE_LOGO_ANIMATION_CONFIG("WelcomePageLogoAnimationConfig", String.class, false),                      // String
    INPUT_WITH_DRAWABLE_START_BEFORE_LOGIN("InputWithDrawableStartBeforeLogin", boolean.class, false),              // Boolean
    REGISTER_AND_LOGIN_WITH_PLAINTEXT_PASSWORD("RegisterAndLoginWithPlainTextPassword", boolean.class, false),      // Boolean
    REGISTER_WITH_PHONE_NUMBER("RegisterWithPhoneNumber", boolean.class, false),                                    // Boolean
    ALEXA_SKILL_URL("AlexaSkillUrl", String.class, false),                           // String
    CHANGE_PASSWORD_SUPPORTED("ChangePasswordSupported", boolean.class, false),     // Boolean
    VIDEO_NAME_HOW_TO_FIND_ACCOUNT("VideoNameWhereToFindAccount", String.class, false),     // String
    MENU_WITH_APP_VERSION("MenuWithAppVersion", boolean.class, false),              // Boolean
    FACEBOOK_SHARING_SUPPORTED("FacebookSharingSupported", boolean.class, false),   // Boolean
    LEFT_TITLE_SUPPORTED("LeftTitleSupported", boolean.class, false),               // Boolean
    PIN_DEVICE_TO_TOP_SUPPORT("PinDeviceToTopSupported", boolean.class, false),     // Boolean
    LAB_FEATURES_SUPPORT("LabFeaturesSupported", boolean.class, false),             // Boolean
    /**
     * The only array constant. DrawerItemPair matches none of the listed classes, so get falls to
     * its last branch and parses the value as a list of DrawerItemPair, returning null on failure.
     */
    APP_MENU_DRAWER_ITEMS("app.menu.drawer.items", DrawerItemPair.class, true),

    // device Setting
    DEVICE_SETTINGS_WATERMARK_CONTROL("device.settings.watermark.control", Boolean.class, false), // WaterMark

    // app screens, menus and the first add-device flows
    APP_ADD_V2_SUPPORT("app.add.v2.support"),                        // Boolean
    APP_CFG_CLOUD_TRIAL_NOT_SUPPORT("app.cfg.cloud.trial.not.support"), // Boolean
    APP_CFG_GONE_SHOP_URL("app.cfg.gone.shop.url"),                  // Boolean
    APP_CFG_MENU_MONTION_VISIBLE("app.cfg.menu.montion.visible"),    // Boolean
    APP_CFG_MENU_SUPORT_PAY_GONE("app.cfg.menu.suport.pay.gone"),    // Boolean
    APP_CFG_MOTION_CALL_SUPPORT("app.cfg.motion.call.support"),      // Boolean
    APP_CFG_WELCOME_ANIMATION_VISIBLE("app.cfg.welcome.animation.visible"), // Boolean
    APP_CFG_WELCOME_GIF_SUPPORT("app.cfg.welcome.gif.support"),      // Boolean
    APP_CFG_WELCOME_LOGIN_TIPS_GONE("app.cfg.welcome.login.tips.gone"), // Boolean
    APP_USER_INFO_PAYMENT_SUPPORT("app.user.info.payment.support"),  // Boolean
    MOTION_EVT_CLICK_TO_VIEW_PICTURE("motion.evt.click.to.view.picture"), // Boolean
    PLAYER_VIEW_LOCAL_MEDIA_FILE_INTERNAL("player.view.local.media.file.internal"), // Boolean
    DEVICE_ADD_SUPPOURT_FISHEEYE_GONE_WIRED("device.add.suppourt.fisheeye.gone.wired"), // Boolean
    DEVICE_ADD_SUPPOURT_RENVIZA_III_GONE_WIRED("device.add.suppourt.renviza.iii.gone.wired"), // Boolean
    DEVICE_ADD_SUPPOURT_VIDEO_INSTRUCTION("device.add.suppourt.video.instruction"), // Boolean
    DEVICE_ADD_SUPPOURT_VUEBELL_BELLE_WIRED("device.add.suppourt.vuebell.belle.wired"), // Boolean
    DEVICE_ADD_SUPPOURT_VUEBELL_VISABLE_WIRED("device.add.suppourt.vuebell.visable.wired"), // Boolean
    DEVICE_ADD_TYPE_NAME_GONE("device.add.type.name.gone"),          // Boolean
    /**
     * Comma-separated device type names; get returns null when the key is absent.
     */
    DEVICE_ADD_SUPPOURT_DEVICE_TYPLIST("device.add.suppourt.device.typlist", String.class, false),
    /**
     * Like the list key above, these are String-typed and come back as null when absent, not as an
     * empty string.
     */
    DEVICE_ADD_V2_SUPPORT_DOORBELLS("device.add.v2.support.doorbells", String.class, false),
    DEVICE_ADD_V2_SUPPORT_INDOORCAMS("device.add.v2.support.indoorcams", String.class, false),
    DEVICE_ADD_V2_SUPPORT_OUTDOORCAMS("device.add.v2.support.outdoorcams", String.class, false),

    /**
     * The lone semicolon closes the constant list; new keys go above it.
     */
    ;

    /**
     * JSON key looked up in the parsed configuration object.
     */
    public final String keyName;
    /**
     * Selects the parsing branch in NVPropertyManager.get, and with it the returned type and the
     * fallback value.
     */
    public final Class<?> classType;
    /**
     * When true the value is parsed as a JSON array into a list of classType elements, and numeric
     * or Boolean keys fall back to an empty list.
     */
    public final boolean isArray;

    /**
     * Defaults to a single Boolean, so a bare key name declares an on/off flag.
     */
    NVPropertyKey(String name) { this(name, Boolean.class, false);  }

    NVPropertyKey(String name, Class<?> type, boolean isArray) {
        keyName = name;
        classType = type;
        this.isArray = isArray;
    }


}
