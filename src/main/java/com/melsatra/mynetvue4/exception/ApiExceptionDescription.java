/*
 * Maps the numeric error codes carried by NVAPIException to enum constants, each pairing a server
 * code with a localized string resource, and turns them into user-facing text. A lookup runs
 * parse, which scans the constants in declaration order and falls back to UNKNOWN, and then
 * getMessage, which reads the string from a Context. The two steps share one static field. Parse
 * stores each unmatched code there, and getMessage formats the last stored code into the UNKNOWN
 * text.
 */
package com.melsatra.mynetvue4.exception;

import android.content.Context;
import android.support.annotation.StringRes;

import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.mynetvue4.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public enum ApiExceptionDescription {
    /*
     * Error codes.
     */
    UNKNOWN(-1, R.string.error_code_other),
    /**
     * Codes in the 400xx range mostly use a resource named after their last digits, so 40005 maps
     * to error_code_5.
     */
    USERNAME_NOT_EXIST(40002, R.string.error_code_2),
    USERNAME_IN_USED(40003, R.string.error_code_3),
    EMAIL_IN_USED(40004, R.string.error_code_4),
    USERNAME_OR_PASSWD_WRONG(40005, R.string.error_code_5),
    SERVER_INTERNAL_ERROR(40009, R.string.error_code_9),
    DEVICE_IN_USED(40012, R.string.error_code_12),
    DEVICE_INFO_WRONG(40013, R.string.error_code_13),
    NOT_DEVICE_OWNNER(40014, R.string.error_code_14),
    DEVICE_NOT_SHARED(40015, R.string.error_code_15),
    DEVICE_OFFLINE(40018, R.string.error_code_18),
    EMAIL_OR_USERNAME_NOT_MATCHED(40026, R.string.error_code_26),
    EMAIL_SENT_RESET_PASSWD(40027, R.string.error_code_27),
    DEVICE_ALREADY_BOUND(40028, R.string.error_code_28),
    DEVICE_ALREADY_SHARED(40029, R.string.error_code_29),
    DEVICE_SHARED_TO_OWNER(40030, R.string.error_code_30),
    SHARE_TO_USER_NOT_FOUND(40031, R.string.error_code_31),
    SHARING_ALREADY_DELETED(40043, R.string.error_code_43),
    TEMPORARY_PASSWORD_EXPIRED(40057, R.string.error_code_57),
    DEVICE_ALREADY_DELETED(40062, R.string.error_code_62),
    CARD_NOT_EXIST_OR_DELETED(40063, R.string.error_code_63),// 卡不存在或者删除
    CARD_INVALID(40064, R.string.error_code_64),// 卡不可用
    CARD_ADD_FAILED(40065, R.string.error_code_65),// 卡添加失败
    PAYMENT_FAILURE(40066, R.string.error_code_66),// 支付失败
    REFUND_FAILURE(40067, R.string.error_code_67),// 退款失败
    CARD_ALREADY_ADDED(40068, R.string.error_code_68),// 该卡号码已经被添加
    USER_MIGRATION_FAILURE(40077, R.string.error_code_77),
    DEVICE_LOCKED(40079, R.string.error_code_79),
    CLOUD_SERVICE_INVALID(40080, R.string.error_code_80),
    SERVER_CODE_82(40082, R.string.error_code_82),
    CLOUD_SERVICE_ALREADY_ACTIVATED(40083, R.string.error_code_83),
    TIME_NOT_SYNC(40084, R.string.error_code_84),
    DEVICE_SERIALNUM_NOT_EXIST(40085, R.string.error_code_85),

    SERVER_BUSY(40086, R.string.error_code_86),
    /**
     * The 9xxxx codes use named resources instead of numbered ones. Parse matches codes exactly,
     * so their place in the list does not matter.
     */
    SERVER_REJECT(90006, R.string.error_code_server_busy),
    NEED_LOGIN(90001, R.string.error_code_no_user_err),
    POOR_NETWORK(90003, R.string.error_code_net_err),
    AUTH_FAILED(90004, R.string.error_code_sign_err),

    ERR_USER_PW_SAME_TO_USER_NAME(40107, R.string.error_code_107),//用户密码不能与用户邮箱、手机号相同
    ERR_USER_PW_TOO_COMMON(40108, R.string.error_code_108),//密码太普通，建议加强
    // 计费系统
    SERVICE_PRICE_NOT_EXIST(40110, R.string.error_code_110),//订阅周期价格配置不存在
    SERVICE_PURCHASE_STATEGY_NOT_EXIST(40111, R.string.error_code_111),//服务购买策略不存在
    PRICE_NOT_EXISTS(40112, R.string.error_code_112),//服务订单价格配置不存在

    USER_TOKEN_EXPIRE(40113, R.string.error_code_113), // 40113	token过期
    API_NOT_SUPPORTED(40114, R.string.error_code_114), // 40114	API在该环境下不支持
    WECHAT_CODE_INVALID(40115, R.string.error_code_115), // wechat verify code failed/error_code_115
    FACEBOOK_TOKEN_INVALID(40116, R.string.error_code_116),
    REFRESH_TOKEN_NOT_MATCH(40117, R.string.error_code_117),
    /**
     * OAUTH_AUTH_FAILED and REFRESH_TOKEN_EXPIRED share 40118. Parse returns the first match in
     * declaration order, so 40118 resolves to OAUTH_AUTH_FAILED and its error_code_sign_err text.
     */
    OAUTH_AUTH_FAILED(40118, R.string.error_code_sign_err),   //oauth auth failed
    REFRESH_TOKEN_EXPIRED(40118, R.string.error_code_118),


    // 流水系统
    ORDER_NOT_EXISTS(40119, R.string.error_code_119),//订单不存在
    TRADE_FAILED(40120, R.string.error_code_120),//支付失败
    PAY_METHOD_NOT_SUPPORTED(40121, R.string.error_code_121),//支付方式不支持
    EXCHANGE_RATE_NOT_EXIST(40122, R.string.error_code_122),//汇率不存在
    // 优惠券
    FULL_RECORD_TRIAL_HAS_BEGUN(40123, R.string.error_code_123),//全录制试用时间已开始计时，不能重复领取
    ALREADY_REACHED_MAX_OBTAIN_TIMES(40124, R.string.error_code_124),//达到最大领取次数
    COUPON_HAS_BEEN_USED(40125, R.string.error_code_125),//订单已使用此优惠券
    COUPON_AVAILABLE_TIME_INVALID(40126, R.string.error_code_126),//优惠券不在可用时间
    OLD_PASSWORD_WRONG(40127, R.string.error_code_127),//OLD_PASSWORD_WRONG
    USER_HAS_NEVER_LOGIN(40128, R.string.error_code_128), //user has never login
    ERR_OPERATION_TOO_OFTEN(40129, R.string.error_code_129),//操作过于频繁，请稍后重试
    ERR_INVALID_VERIFICATION_CODE(40130, R.string.error_code_130),//无效的验证码
    VERIFICATION_CODE_EXPIRED(40131, R.string.error_code_131),//登录验证码过期
    /**
     * This is the last constant, so it carries the semicolon that ends the list. A new code goes
     * before it, or the semicolon must move to the new line.
     */
    TIME_NO_EMPTY(91003, R.string.time_no_empty);//时区和国家时间不能为空

    private static final Logger LOG = LoggerFactory.getLogger(ApiExceptionDescription.class.getSimpleName());
    /**
     * String resource shown for this code. For UNKNOWN it is formatted with the stored unmatched
     * code as its single argument.
     */
    @StringRes public final int RESID;
    /**
     * Server code that parse compares with ==. UNKNOWN uses -1.
     */
    public final int CODE;
    /**
     * Holds the last code parse could not match, or -1 after parse(null). It starts at 0, a
     * successful match does not clear it, and only getMessage reads it, when formatting UNKNOWN.
     */
    private static int errorCode;

    ApiExceptionDescription(int code, @StringRes int resId) {
        this.CODE = code;
        this.RESID = resId;
    }

    /**
     * A null exception yields UNKNOWN and sets the stored code to -1. Otherwise the exception's
     * error code goes through the int overload.
     */
    public static ApiExceptionDescription parse(NVAPIException exception) {
        if (null == exception) {
            errorCode = UNKNOWN.CODE;
            return UNKNOWN;
        }
        return parse(exception.getErrorCode());
    }

    /**
     * Linear scan over values(). For example, 40005 returns USERNAME_OR_PASSWD_WRONG, while 12345
     * matches nothing, stores 12345 and returns UNKNOWN. Passing -1 matches UNKNOWN directly and
     * leaves the stored code unchanged.
     */
    public static ApiExceptionDescription parse(int errorCode) {
        for (ApiExceptionDescription value : ApiExceptionDescription.values()) {
            if (value.CODE == errorCode) {
                return value;
            }
        }
        // The parameter shadows the static field, so the class name is needed here to write the
        // field.
        ApiExceptionDescription.errorCode = errorCode;
        return UNKNOWN;
    }

    /**
     * Returns null without parsing when context is null. Otherwise it parses and formats in one
     * call, so the stored code is current when the result is UNKNOWN.
     */
    public static String getAPIReturnMessage(NVAPIException exception, Context context) {
        if (null == context) {
            LOG.error("Cannot getString on a null context object!");
            return null;
        }

        final ApiExceptionDescription desc = ApiExceptionDescription.parse(exception);
        return getMessage(context, desc);
    }

    public static String getMessage(Context context, ApiExceptionDescription description) {
        if (null == context || null == description) {
            return null;
        }
        // Only UNKNOWN takes a format argument. With 12345 stored, the text is error_code_other
        // formatted with 12345.
        if (UNKNOWN == description) {
            return context.getString(description.RESID, errorCode);
        } else {
            return context.getString(description.RESID);
        }
    }
}
