/*
 * Helps the payment screens. It fetches a device's service prices and opens the payment screen
 * with them, and turns amounts stored in hundredths into currency strings. It maps service,
 * currency and order status codes to display text, and validates and formats card input. Card
 * checks run in two stages: length and format checks first, then the Stripe `Card` checks. The
 * object holds two shared instances that are reused across calls: a `Calendar` used by
 * `getCardImageRes` and a `SimpleDateFormat` used by `getOrderDateTimeStr`.
 */
package com.melsatra.mynetvue4.ui.pay

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.client.packet.rest.business.enums.CURRENCY
import com.melsatra.client.packet.rest.business.enums.PAY_RESULT
import com.melsatra.client.packet.rest.business.enums.SERVICE_TYPE
import com.melsatra.client.packet.rest.local.pojo.ECloudServiceGroup
import com.melsatra.client.packet.rest.local.pojo.ServicePrice
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.client.utils.MD5Utils
import com.melsatra.client.utils.UdidUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.api.PaymentManager
import com.melsatra.client.packet.rest.business.enums.PAY_SERVICE
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.mynetvue4.utils.DialogUtils
import com.stripe.android.model.Card
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern

object PayUtils {

    /**
     * Shared, publicly writable calendar; `getCardImageRes` resets it to the current time before
     * each read.
     */
    var ca= Calendar.getInstance()
    /**
     * Shared formatter with no explicit locale; `getOrderDateTimeStr` resets its time zone before
     * each use.
     */
    private val dateSdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    /**
     * Two spaces, placed between the 4-6-5 digit groups by `numberSeparationForAmerica`.
     */
    private const val CARD_NUMBER_SEPARATOR = "  "
    /**
     * Inclusive length bounds: card numbers of 14 to 16 characters and CVCs of 3 to 4 characters
     * pass the local checks.
     */
    private const val MIN_CARD_LENGTH = 14
    private const val MAX_CARD_LENGTH = 16
    private const val MIN_CVC_LENGTH = 3
    private const val MAX_CVC_LENGTH = 4
    /**
     * Leading digits that `getCardImageRes` tests in order; the first matching prefix picks the
     * icon.
     */
    private const val VISA_PREFIX = "4"
    private const val MASTER_PREFIX = "5"
    private const val JDC_PREFIX = "35"
    private const val DINERS_PREFIX = "30"
    private const val DINERS_PREFIX_2 = "38"
    private const val AME_PREFIX = "37"
    private const val DISCOVER_PREFIX = "60"
    private const val CARD_EXPIRATION_DATE_SEPARATOR = "/"
    /**
     * Accepts only MM/YY with a month from 01 to 12, e.g. "07/29" passes but "7/29" and "13/29"
     * fail; the escaped dollar is the end anchor.
     */
    private const val CARD_EXPIRATION_DATE_PATTERN = "^(1[0-2]|0[1-9])/[0-9]{2}\$"

    /**
     * Price/100, eg. input is 1000 output is "10.00".
     */
    /**
     * Fetches the month and year prices of the pay service for this device, then opens the payment
     * screen with them; a progress dialog shows while the request runs.
     */
    @JvmStatic
    fun showServicePrice(activity: BaseActivity, paymentManager: PaymentManager, node: NVLocalDeviceNode, payService: PAY_SERVICE) {
        // This `when` is an expression, so every `PAY_SERVICE` value needs a branch; motion call
        // asks for pack A and pack B instead of month and year.
        val types = when (payService) {
            PAY_SERVICE.CLOUD_RECORD -> listOf(SERVICE_TYPE.CLOUD_RECORD_MONTH, SERVICE_TYPE.CLOUD_RECORD_YEAR)
            PAY_SERVICE.FULL_RECORD -> listOf(SERVICE_TYPE.FULL_RECORD_MONTH, SERVICE_TYPE.FULL_RECORD_YEAR)
            PAY_SERVICE.MOTION_CALL -> listOf(SERVICE_TYPE.MOTION_CALL_MONTH_PACK_A, SERVICE_TYPE.MOTION_CALL_MONTH_PACK_B)
        }
        // Created before subscribing so the success and error callbacks can both dismiss it.
        val dialog = NVDialogFragment.newProgressDialog(activity)
        // The first lambda makes the price request; its `servicePrices` result goes to the third
        // lambda, and a thrown error goes to the fourth.
        RxJavaUtils.subscribeOnIO(
            { paymentManager.getServicePrice(node.webEndpoint, node.deviceID, types).servicePrices },
            { dialog.show(activity, "loading") },
            { prices ->
                DialogUtils.dismissDialog(activity, dialog)
                ThirdPartyPayActivity.start(activity, node, payService, prices)
            },
            { e ->
                DialogUtils.dismissDialog(activity, dialog)
                // Fully qualified because the imported `ExceptionUtils` is a different class from
                // the client library.
                com.melsatra.mynetvue4.utils.ExceptionUtils.handleException(activity, e)
            })
    }

    /**
     * Divides by 100.0 and keeps two decimals, e.g. 1999 gives "19.99" and 0 gives "0.00";
     * `Locale.ENGLISH` keeps the dot as the decimal separator.
     */
    @JvmStatic
    fun translatePriceToShow(price: Int): String {
        return String.format(Locale.ENGLISH, "%.02f", price / 100.0f)
    }

    @JvmStatic
    fun getCommitPriceText(ctx: Context?, info: PayInfo): String {
        // Uses the chosen price and the discount flag carried in the `PayInfo`.
        return getCommitPriceText(ctx, info.price, info.useDiscount)
    }

    @JvmStatic
    fun getCommitPriceText(ctx: Context?, price: ServicePrice?, useDiscount: Boolean): String {
        // The flag picks `discountPrice` or `price` from the same `ServicePrice`; both are in
        // hundredths.
        return if (useDiscount) formatDiscountPrice(ctx, price) else formatPrice(ctx, price)
    }

    /**
     * @param price service price whose amounts are in hundredths
     */
    @JvmStatic
    fun formatPrice(ctx: Context?, price: ServicePrice?): String {
        // A missing context or price gives an empty string, so callers can show nothing.
        return if (ctx == null || price == null) { "" } else {
            formatPrice(ctx, price.currency, price.price)
        }
    }

    fun formatDiscountPrice(ctx: Context?, price: ServicePrice?): String {
        return if (ctx == null || price == null) { "" } else {
            formatPrice(ctx, price.currency, price.discountPrice)
        }
    }

    /**
     * `CURRENCY.valueOf` returns null for an unknown code, giving "". Only CNY and USD produce
     * text, and each fills its string resource's format with the two-decimal amount.
     */
    fun formatPrice(ctx: Context, currency: Int, price: Int): String {
        val curEnum = CURRENCY.valueOf(currency) ?: return ""

        return when (curEnum) {
            CURRENCY.CNY -> { String.format(ctx.getString(R.string.amount_cny_format), translatePriceToShow(price)) }
            CURRENCY.USD -> { String.format(ctx.getString(R.string.amount_usd_format), translatePriceToShow(price)) }
            else -> ""
        }
    }

    @JvmStatic
    fun getOrderDateTimeStr(timestamp: Long): String {
        // Set on every call so the text follows the device's current default time zone.
        dateSdf.timeZone = TimeZone.getDefault()
        return dateSdf.format(Date(timestamp))
    }

    // 订单id截取
    @JvmStatic
    fun substringOrderId(orderId: String): String {
        // An empty or null id gives "". Ids longer than 20 characters keep only their first 20,
        // and shorter ones are returned unchanged.
        return if (!TextUtils.isEmpty(orderId)) {
            if (orderId.length > 20) {
                orderId.substring(0, 20)
            } else orderId
        } else {
            ""
        }
    }

    @JvmStatic
    fun createOrderId(ctx: Context?): String {
        // Hashes the device id joined to the current millisecond, so two calls in the same
        // millisecond on one device give the same id.
        return MD5Utils.getMD5(UdidUtils.getUdid(ctx) + getCurrentTimeMills())
    }

    @JvmStatic
    fun getCurrentTimeMills(): Long {
        return System.currentTimeMillis()
    }

    @JvmStatic
    fun getServiceTypeText(ctx: Context, serviceType: Int): String {
        // An unknown code returns "" at once. Trial, month and year variants of one service share
        // a title, while motion-call packs A and B get their own.
        return when (SERVICE_TYPE.valueOf(serviceType) ?: return "") {
            SERVICE_TYPE.CLOUD_RECORD_MONTH,
            SERVICE_TYPE.CLOUD_RECORD_YEAR,
            SERVICE_TYPE.CLOUD_RECORD_TRIAL -> {
                ctx.getString(R.string.RingCallRecording_Text_Title)
            }
            SERVICE_TYPE.FULL_RECORD_TRIAL,
            SERVICE_TYPE.FULL_RECORD_MONTH,
            SERVICE_TYPE.FULL_RECORD_YEAR -> {
                ctx.getString(R.string.ContinuousRecording_Text_Title)
            }
            SERVICE_TYPE.MOTION_CALL_MONTH_PACK_A -> {
                ctx.getString(R.string.motion_call_service_a)
            }
            SERVICE_TYPE.MOTION_CALL_MONTH_PACK_B -> {
                ctx.getString(R.string.motion_call_service_b)
            }
            SERVICE_TYPE.VIDEO_MOTION_YEAR,
            SERVICE_TYPE.VIDEO_MOTION_MONTH -> {
                ctx.getString(R.string.MotionRecording_Text_Title)
            }
            SERVICE_TYPE.ADVANCED_HUMAN_DETECTION_MONTH,
            SERVICE_TYPE.ADVANCED_HUMAN_DETECTION_YEAR -> {
                ctx.getString(R.string.AIMotionRecording_Text_Title)
            }
            else -> ""
        }
    }

    @JvmStatic
    fun getServiceTimeText(ctx: Context, serviceType: Int): String {
        // Joins the validity period and the unit with no space, e.g. 30 and "Days" give "30Days";
        // `getPeriodByServiceType` adds a space.
        return String.format(Locale.ENGLISH,
                             "%d%s",
                             SERVICE_TYPE.getValidityPeriod(serviceType),
                             ctx.getString(R.string.Common_Text_TimeUnit_Days))
    }

    /**
     * RING_RECORDING gets 30 days and MOTION_RECORDING gets 0. Any other group, including null,
     * gets 14.
     */
    fun getTrialDaysByServiceGroup(type: ECloudServiceGroup?) = if (type === ECloudServiceGroup.RING_RECORDING) {
        30
    } else {
        if ( type === ECloudServiceGroup.MOTION_RECORDING) {
            0
        } else {
            14
        }
    }

    @JvmStatic
    fun getOrderStatusText(ctx: Context, payStatus: Int): String {
        // An unknown status or any other `PAY_RESULT` falls to the `else` branch and gives "".
        return when (PAY_RESULT.valueOf(payStatus)) {
            PAY_RESULT.WAIT_BUYER_PAY -> {
                ctx.getString(R.string.pay_order_status_wait)
            }
            PAY_RESULT.TRADE_CLOSED -> {
                ctx.getString(R.string.pay_order_status_cancel)
            }
            PAY_RESULT.TRADE_SUCCESS -> {
                ctx.getString(R.string.pay_order_status_complete)
            }
            else -> { "" }
        }
    }

    @JvmStatic
    fun getOrderAmountText(ctx: Context, amount: Int, currencyInt: Int): String {
        // An unknown currency shows the raw amount unscaled, e.g. 1999 stays "1999". This runs
        // before the zero check, so a zero amount there shows "0".
        val currency = CURRENCY.valueOf(currencyInt) ?: return "$amount"

        // A zero amount with a known currency is shown as the in-trial text, not as a price.
        if (amount == 0) { return ctx.getString(R.string.CloudServiceOn_Text_InTrial) }

        return when (currency) {
            CURRENCY.CNY -> { String.format(ctx.getString(R.string.order_list_item_price_cny), translatePriceToShow(amount)) }
            CURRENCY.USD -> { String.format(ctx.getString(R.string.order_list_item_price_usd), translatePriceToShow(amount)) }
            else -> "$amount"
        }
    }

    /**
     * @param cardNumber The card number to validate.
     * @return Returns an error string if the number is invalid, or null if the number is valid.
     */
    @JvmStatic
    fun validateCardNumber(cardNumber: String?, context: Activity): String? {
        // Null counts as too short. Length counts every character, so any separators left in the
        // string count toward it.
        if (cardNumber == null) {
            return context.getString(com.melsatra.android.R.string.card_number_short)
        }
        if (cardNumber.length < MIN_CARD_LENGTH) {
            return context.getString(com.melsatra.android.R.string.card_number_short)
        }
        // Lengths from 14 to 16 return null, meaning the length is acceptable.
        return if (cardNumber.length > MAX_CARD_LENGTH) {
            context.getString(com.melsatra.android.R.string.card_number_long)
        } else null
    }

    /**
     * Separation for card number  eg  "1234 5678 ..."
     */
    @JvmStatic
    fun numberSeparation(number:String,sepString: String): String {
        // Inserts the separator before each index that is a positive multiple of 4, e.g.
        // "12345678" with " " gives "1234 5678", with nothing added at the end.
        val out = StringBuilder()
        val source = StringBuffer(number)
        val count: Int = source.length

        for (i in 0 until count) {
            if (i > 0 && i % 4 == 0) {
                out.append(sepString)
            }
            out.append(source.get(i))
        }
        return out.toString()
    }

    /**
     * Separation for card number  return number formatted like "1234  567890  12345"
     */
    @JvmStatic
    fun numberSeparationForAmerica(number:String): String {
        val out = StringBuilder()
        val source = StringBuffer(number)
        val count: Int = source.length

        for (i in 0 until count) {
            // Groups as 4-6-5 by inserting the separator before indexes 4 and 10, e.g.
            // "378282246310005" gives "3782  822463  10005"; shorter input just gets fewer groups.
            if (i == 4 || i == 10) {
                out.append(CARD_NUMBER_SEPARATOR)
            }
            out.append(source.get(i))
        }
        return out.toString()
    }

    /**
     * @param cvc The CVC to validate.
     * @return Returns an error string if the CVC is invalid, or null if the CVC is valid.
     */
    @JvmStatic
    fun validateCVC(cvc: String?, context: Activity): String? {
        // Null counts as too short; 3 or 4 characters return null.
        if (cvc == null) {
            return context.getString(com.melsatra.android.R.string.cvc_number_short)
        }
        if (cvc.length < MIN_CVC_LENGTH) {
            return context.getString(com.melsatra.android.R.string.cvc_number_short)
        }
        return if (cvc.length > MAX_CVC_LENGTH) {
            context.getString(com.melsatra.android.R.string.cvc_number_long)
        } else null
    }

    /**
     * Verification before binding card, if verify failed a dialog is shown to the user.
     *
     * @return Return true if verify success, false otherwise.
     */
    @JvmStatic
    fun canBind(activity: BaseActivity, cardNumber: String?, cvc: String?, cardExpirationDate: String): Boolean {
        // Checks run in a fixed order: length, CVC length, date format, then the Stripe number,
        // expiry and CVC checks. The first failure shows one dialog and returns false, so only one
        // problem is reported at a time.
        var s = validateCardNumber(cardNumber, activity)
        if (s != null) {
            NVDialogFragment.create(DialogConfig(activity, message = s))
             .addButton(textId = R.string.dialog_got_it)
             .show(activity, "invalid-band-card")
            return false
        }
        s = validateCVC(cvc, activity)
        if (s != null) {
            NVDialogFragment.create(DialogConfig(activity, message = s))
             .addButton(textId = R.string.dialog_got_it)
             .show(activity, "invalidateCVC")
            return false
        }
        // The format is checked before parsing, so the year and month below come from a string
        // that has already matched MM/YY.
        if (!validateCardExpirationDate(cardExpirationDate)) {
            NVDialogFragment.create(DialogConfig(activity, messageId = com.melsatra.android.R.string.pay_date))
             .addButton(textId = R.string.dialog_got_it)
             .show(activity, "invalidateCardExpirationDate")
            return false
        }
        // Both parts are parsed from the two-digit form, e.g. "07/29" gives month 7 and year 29.
        val mCurYear = getExpirationYear( cardExpirationDate)
        val intMonth = getExpirationMonth(cardExpirationDate)
        // The casts turn the `Int` results into the nullable `Int?` that the builder takes.
        val card = Card.Builder(cardNumber, intMonth as Int?, mCurYear as Int?, cvc).build()
        // These checks use Stripe's own rules for the number, expiry date and CVC, on top of the
        // length checks above.
        if (!card.validateNumber()) {
            NVDialogFragment.create(DialogConfig(activity, messageId = R.string.card_number_error))
             .addButton(textId = R.string.dialog_got_it)
             .show(activity, "invalidateNumber")
            return false
        }

        if (!card.validateExpiryDate()) {
            NVDialogFragment.create(DialogConfig(activity, messageId = R.string.card_date_error))
             .addButton(textId = R.string.dialog_got_it)
             .show(activity, "invalidateExpiryDate")
            return false
        }

        if (!card.validateCVC()) {
            val msg = activity.getString(com.melsatra.android.R.string.cvc_number_error)
            NVDialogFragment.create(DialogConfig(activity, message = msg))
             .addButton(textId = R.string.dialog_got_it)
             .show(activity, "invalidateCVC")
            return false
        }

        return true
    }


    /**
     * Get drawable resource for card number.
     */
    @JvmStatic
    fun getCardImageRes(cardNumber: String): Int {
        // Known prefixes map straight to an icon. Otherwise a throwaway `Card` is built only to
        // read its brand icon, so its date and the fixed CVC don't affect the result.
        return when {
            cardNumber.startsWith(VISA_PREFIX) -> R.drawable.visa
            cardNumber.startsWith(MASTER_PREFIX) -> R.drawable.master
            cardNumber.startsWith(AME_PREFIX) -> R.drawable.ame
            cardNumber.startsWith(DISCOVER_PREFIX) -> R.drawable.discover
            cardNumber.startsWith(DINERS_PREFIX) || cardNumber.startsWith(
                DINERS_PREFIX_2
            ) -> R.drawable.diners
            cardNumber.startsWith(JDC_PREFIX) -> R.drawable.jbc
            else -> {
                // The shared calendar is reset to now so the expiry passed to the builder comes
                // from the current year.
                ca.setTimeInMillis(System.currentTimeMillis())
                val card = Card.Builder(cardNumber,
                                 ca.get(Calendar.MONTH),
                                 ca.get(Calendar.YEAR) + 1,
                                                   123.toString()).build()
                card.brand.icon
            }
        }
    }

    @JvmStatic
    fun maskCardNumber(cardNumber: String?): String {
       // Stars all but the last four characters, e.g. "4242424242424242" gives "************4242".
       // Input of four characters or fewer is returned unchanged because the loop range is empty.
       if (null == cardNumber) return ""
       val charArray = cardNumber.toCharArray()
       for (i in 0 until  (charArray.size - 4)) {
            charArray[i] = '*'
       }

       return String(charArray)
    }

    @JvmStatic
    fun validateCardExpirationDate(cardExpirationDate: String?): Boolean {
        // The pattern is compiled on each call; `matches` needs the whole string to fit, so extra
        // spaces fail.
        val pattern = Pattern.compile(CARD_EXPIRATION_DATE_PATTERN)
        val matcher = pattern.matcher(cardExpirationDate)
        return matcher.matches()
    }


    @JvmStatic
    fun getExpirationYear(cardExpirationDate: String): Int {
        var expirationYear = 0
        try {
            // Splits on "/" and takes the second part. A missing part or a non-number is caught
            // and reported, and the method returns 0.
            val expirationDateString = cardExpirationDate.split(CARD_EXPIRATION_DATE_SEPARATOR.toRegex()).toTypedArray()
            expirationYear = Integer.parseInt(expirationDateString[1])
        } catch (e: NumberFormatException) {
            ExceptionUtils.handle(null, e)
        } catch (e: Exception) {
            ExceptionUtils.handle(null, e)
        }
        return expirationYear
    }

    @JvmStatic
    fun getExpirationMonth(cardExpirationDate: String): Int {
        var expirationMonth = 0
        try {
            val expirationDateString = cardExpirationDate.split(CARD_EXPIRATION_DATE_SEPARATOR.toRegex()).toTypedArray()
            // Takes the part before "/", e.g. "07" gives 7; any failure is reported and the method
            // returns 0.
            expirationMonth = Integer.parseInt(expirationDateString[0])
        } catch (e: NumberFormatException) {
           ExceptionUtils.handle(null, e)
        } catch (e: Exception) {
            ExceptionUtils.handle(null, e)
        }
        return expirationMonth
    }


    /**
     * Keeps the first two and last four characters and stars the rest, so "4242424242424242"
     * becomes "42**********4242".
     */
    @JvmStatic
    fun makeChars(cardNumber: String): CharArray {
        // Strings of six characters or fewer come back unchanged because the loop range is empty.
        val chars = cardNumber.toCharArray()
        for (i in 2 until chars.size - 4) {
            chars[i] = '*'
        }
        return chars
    }

    /**
     * Get spannable price string for display cost and unit.
     */
    @JvmStatic
    fun getSpannablePrice(cost: String, unit: String?): SpannableString {
        // Cost goes on the first line and unit on the second; a null unit is written out as
        // "null".
        val format = String.format("%s\n%s", cost, unit)
        val ss = SpannableString(format)
        // Both spans cover only the cost characters, making it 1.8 times larger and bold while the
        // unit keeps the normal style.
        ss.setSpan(RelativeSizeSpan(1.8f), 0, cost.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(StyleSpan(Typeface.BOLD), 0, cost.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ss
    }


    @JvmStatic
    fun getPeriodByServiceType(ctx: Context, type: Int): String {
        // Same as `getServiceTimeText` but with a space, e.g. "30 Days".
        return String.format(Locale.ENGLISH,
                "%d %s",
                SERVICE_TYPE.getValidityPeriod(type),
                ctx.getString(R.string.Common_Text_TimeUnit_Days))
    }
}
