/*
 * Maps numeric server error codes to enum entries that each carry a string resource id, and turns
 * them into localized messages. Lookup is a linear scan of values(); an unmatched code maps to
 * UNKNOWN and is stored in a shared companion field, which the UNKNOWN message then shows as
 * "code: text". Because parse writes that field and getMessage reads it, parse must run before an
 * UNKNOWN message is formatted, and all callers share the one stored value.
 */
package com.melsatra.client.utils

import android.content.Context
import com.melsatra.client.packet.common.ENvReturnResult
import com.melsatra.client.service.rest.NVAPIException
import com.melsatra.client.ui.device.add.R
import org.slf4j.LoggerFactory

/**
 * CODE is the value parse compares against and RESID the string shown for it; codes must stay
 * unique, since parse returns the first match in declaration order.
 */
enum class ApiExceptionDescription(val CODE: Int, val RESID: Int) {
    // Undefined exceptions
    UNKNOWN(-1, R.string.NVErrorCode_Uknown),
    USERNAME_NOT_EXIST(40002, R.string.NVErrorCode_2),
    USERNAME_IN_USED(40003, R.string.NVErrorCode_3),
    EMAIL_IN_USED(40004, R.string.NVErrorCode_4),
    USERNAME_OR_PASSWD_WRONG(40005, R.string.NVErrorCode_5),
    SERVER_INTERNAL_ERROR(40009, R.string.NVErrorCode_9),
    DEVICE_IN_USED(40012, R.string.NVErrorCode_12),
    DEVICE_INFO_WRONG(40013, R.string.NVErrorCode_13),
    NOT_DEVICE_OWNNER(40014, R.string.NVErrorCode_14),
    DEVICE_NOT_SHARED(40015, R.string.NVErrorCode_15),
    DEVICE_OFFLINE(40018, R.string.NVErrorCode_18),
    EMAIL_OR_USERNAME_NOT_MATCHED(40026, R.string.NVErrorCode_26),
    EMAIL_SENT_RESET_PASSWD(40027, R.string.NVErrorCode_27),
    DEVICE_ALREADY_BOUND(40028, R.string.NVErrorCode_28),
    DEVICE_ALREADY_SHARED(40029, R.string.NVErrorCode_29),
    DEVICE_SHARED_TO_OWNER(40030, R.string.NVErrorCode_30),
    UPDATING_SERVER(40055, R.string.NVErrorCode_55),
    DEVICE_ALREADY_DELETED(40062, R.string.NVErrorCode_62),
    CARD_NOT_EXIST_OR_DELETED(40063, R.string.NVErrorCode_63),
    CARD_INVALID(40064, R.string.NVErrorCode_64),
    CARD_ADD_FAILED(40065, R.string.NVErrorCode_65),
    PAYMENT_FAILURE(40066, R.string.NVErrorCode_66),
    CARD_ALREADY_ADDED(40068, R.string.NVErrorCode_68),
    CLOUD_SERVICE_INVALID(40080, R.string.NVErrorCode_80),
    CLOUD_SERVICE_ALREADY_ACTIVATED(40083, R.string.NVErrorCode_83),
    /**
     * Entries need not be in code order, since parse scans every entry.
     */
    SERVER_REJECT(90006, R.string.NVErrorCode_ServerBusy),
    NEED_LOGIN(90001, R.string.error_code_no_user_err),
    POOR_NETWORK(90003, R.string.NVErrorCode_Network),
    AUTH_FAILED(90004, R.string.error_code_sign_err),
    ERR_PASSWORD_NOT_MATCH(40127, R.string.NVErrorCode_127),
    ERR_OPERATION_TOO_OFTEN(40129, R.string.NVErrorCode_129),
    IN_AUTO_CHARGE_DAY(40135, R.string.NVErrorCode_135),
    CARD_INVALID_2(40141, R.string.NVErrorCode_141),
    AUTO_CHANGE_ALREADY_ENABLED(40142, R.string.NVErrorCode_142),

    INVALID_VERIFY_CODE(40171,R.string.NVErrorCode_171),
    VERIFY_CODE_RATE_LIMIT(40172,R.string.NVErrorCode_172),
    NEED_IDENTIFY(40173,R.string.NVErrorCode_173),

    TIME_NO_EMPTY(91003, R.string.time_no_empty),
    ;

    companion object {
        // Last code that did not match a known description
        private var errorCode = 0

        private val LOG = LoggerFactory.getLogger(ApiExceptionDescription::class.java.simpleName)

        @JvmStatic
        fun getMessage(context: Context?, statusCode: Int, result: ENvReturnResult?): String? {
            // Wraps the status and result in a new NVAPIException so they follow the same parse
            // path; the errorCode that exception reports decides the entry.
            return getMessage(context, NVAPIException(statusCode, result, "---"))
        }

        @JvmStatic
        fun getMessage(context: Context?, e: NVAPIException?): String? {
            if (context == null) {
                LOG.error("Cannot getString on a null context object!")
                return null
            }
            // parse runs first and records any unmatched code, which the next overload then prints
            // for UNKNOWN.
            return getMessage(context, parse(e))
        }

        @JvmStatic
        fun getMessage(context: Context?, desc: ApiExceptionDescription?): String? {
            if (context != null && desc != null) {
                return if (UNKNOWN === desc) {
                    // Example: an unmatched code 40199 gives "40199: " followed by the
                    // NVErrorCode_Uknown text.
                    String.format("%d: %s", errorCode, context.getString(desc.RESID))
                } else {
                    context.getString(desc.RESID)
                }
            }
            return null
        }

        @JvmStatic
        fun parse(code: Int): ApiExceptionDescription {
            for (ex in values()) {
                if (ex.CODE == code) {
                    return ex
                }
            }
            // Only unmatched codes are recorded; a matched code leaves the earlier value in place.
            errorCode = code
            return UNKNOWN
        }

        @JvmStatic
        fun parse(exception: NVAPIException?): ApiExceptionDescription {
            if (exception == null) {
                // A null exception records -1, so its message reads "-1: " plus the unknown text.
                errorCode = UNKNOWN.CODE
                return UNKNOWN
            }
            return parse(exception.errorCode)
        }
    }
}
