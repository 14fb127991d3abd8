/*
 * Decides whether to offer an upgrade from old cloud plans and, if so, shows a three-button dialog
 * quoting the estimated saving. checkIfDisplay first checks a preference flag, then hands a
 * Callable and two consumers to subscribeOnIO. The Callable fetches upgrade solutions and sums
 * their savings. The result consumer either calls markAsPrompted or builds the dialog. Each saving
 * compares a fixed old-plan price table, scaled by device count, with the new plan's price. An
 * empty solution list and every button tap call markAsPrompted; a failure does not.
 */
package com.melsatra.mynetvue4.utils

import android.content.Context
import android.view.View
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.rest.local.pojo.CloudServicePaymentCycle
import com.melsatra.client.packet.rest.local.pojo.CloudServiceUpgradeKey
import com.melsatra.client.packet.rest.local.pojo.CloudServiceUpgradeSolution
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.router.RouterUtils
import com.melsatra.mynetvue4.ui.web.WebViewUtils
import io.reactivex.functions.Consumer
import java.util.concurrent.Callable
import org.slf4j.LoggerFactory

object CloudServiceUpgradePromptUtils {

    private val LOG = LoggerFactory.getLogger(CloudServiceUpgradePromptUtils::class.java.simpleName)

    fun checkIfDisplay(context: Context) {
        if (!PreferencesUtils.shouldDisplayCloudServiceUpgradePrompt(context)) {
            LOG.info("ignore cloud service prompt before upgrade")
            return
        }
        // -1 means there is nothing to upgrade
        val observableMoney = Callable {
            // Only monthly-cycle solutions are requested, but calculateSavedMoney still reads each
            // solution's own cycle from its price.
            val upgradeSolutions = NvManagers.SERVICE.cloud().getOldPlanUpgradeResolutions(CloudServicePaymentCycle.MONTHLY)
            // The sentinel -1 keeps an empty list apart from a computed saving of zero or less,
            // which still shows the dialog with the no-savings wording.
            if (upgradeSolutions.isEmpty()) -1 else calculateSavedMoney(upgradeSolutions)
        }

        // A null value is shown as a saving of 0, which selects the no-savings wording.
        val nextAction = Consumer { money: Int? ->
            if (money == -1) {
                markAsPrompted(context)
            } else {
                showUpgradePrompt(context, money ?: 0)
            }
        }

        // A failure neither shows the dialog nor calls markAsPrompted, so the preference read at
        // the top is left as it was.
        val errorAction = Consumer { t: Throwable ->
            LOG.error(Throwables.getStackTraceAsString(t))
            ExceptionUtils.handle(context, t)
        }

        RxJavaUtils.subscribeOnIO(observableMoney, nextAction, errorAction)
    }

    /**
     * moneySaved is divided by 100 and formatted to two decimals, so 4776 is shown as 47.76. Zero
     * or negative savings use the WithoutSaveMoney strings, which take no argument; positive
     * savings put the formatted amount into the WithSaveMoney strings.
     */
    private fun showUpgradePrompt(context: Context, moneySaved: Int) {
        val savedYuan    = moneySaved / 100f
        // String.format without a Locale uses the device's default locale, so the decimal
        // separator can differ between devices.
        val savedPrice   = String.format("%.2f", savedYuan)
        val dialogTitle   = if (moneySaved <= 0) context.getString(R.string.UpgradeCloudService_Dialog_WithoutSaveMoney_Title)              else String.format(context.getString(R.string.UpgradeCloudService_Dialog_WithSaveMoney_Title), savedPrice)
        val dialogContent = if (moneySaved <= 0) context.getString(R.string.UpgradeCloudService_Dialog_WithoutSaveMoney_Content)            else String.format(context.getString(R.string.UpgradeCloudService_Dialog_WithSaveMoney_Content), savedPrice)
        // All three buttons share this listener and their tag picks the branch. Every tap,
        // including cancel or an unknown tag, calls markAsPrompted before any routing.
        val actionListener = { _: NVDialogFragment, _: View, buttonTag: String? ->
            markAsPrompted(context)
            when (buttonTag) {
                "cancel" -> {}
                "upgradeNow" -> {
                    RouterUtils.openURLWithWebView(WebViewUtils.getFormerSubscriptionsUpgradeUrl(context), false)
                }

                "learnMore" -> {
                    RouterUtils.openURLWithBrowser(context, WebViewUtils.getProtectPlansUrl(context), false)
                }
            }
        }
        // The dialog is neither cancelable nor closed by outside taps, so a button tap is what
        // closes it. The tags given here must match the strings in the listener's when.
        NVDialogFragment.create(DialogConfig(context, message = dialogContent, title = dialogTitle, cancelable = false, cancelOnClickOutside = false))
            .addButton(null, R.string.UpgradeCloudService_Dialog_Positive, actionListener, "cancel")
            .addButton(null, R.string.UpgradeCloudService_Dialog_Option, actionListener, "learnMore")
            .addButton(null, R.string.UpgradeCloudService_Dialog_UpgradeNow, actionListener, "upgradeNow")
            .show(context, "CloudServiceUpgradePrompt")
    }

    /**
     * Each term is old price × device count − new price, and monthly terms are multiplied by 12.
     * For example, EVENT_RECORD monthly with maxDevices 2 and new price 300 gives 199 × 2 − 300 =
     * 98, times 12 = 1176. A missing plan counts as 1 device and a missing price as 0. Negative
     * terms lower the total.
     */
    private fun calculateSavedMoney(solutions: List<CloudServiceUpgradeSolution>): Int {
        var savedMoney = 0
        for (solution in solutions) {
            val newPlanNumber = solution.plan?.maxDevices ?: 1
            val newPlanPrice  = solution.price?.price ?: 0
            val newPlanType   = solution.price?.type ?: CloudServicePaymentCycle.UNKNOWN
            val oldPlanPrice  = getOldPlanPriceByNewPlanKey(solution)
            val saving        = oldPlanPrice * newPlanNumber - newPlanPrice
            savedMoney        += if (newPlanType == CloudServicePaymentCycle.MONTHLY) saving * 12 else saving
        }
        return savedMoney
    }

    /**
     * The price depends on the service key and the new price's cycle. A missing price type becomes
     * UNKNOWN and gives 0, as does any other service key. The inner when expressions name every
     * payment cycle without an else, so adding a cycle value would stop this from compiling.
     */
    private fun getOldPlanPriceByNewPlanKey(solution: CloudServiceUpgradeSolution): Int {
        val newPlanCycle = solution.price?.type ?: CloudServicePaymentCycle.UNKNOWN
        return when(solution.serviceKey) {
            CloudServiceUpgradeKey.FULL_RECORD -> when(newPlanCycle) {
                CloudServicePaymentCycle.MONTHLY     -> 699
                CloudServicePaymentCycle.YEARLY      -> 6999
                CloudServicePaymentCycle.UNKNOWN     -> 0
            }
            CloudServiceUpgradeKey.EVENT_RECORD -> when(newPlanCycle) {
                CloudServicePaymentCycle.MONTHLY     -> 199
                CloudServicePaymentCycle.YEARLY      -> 1990
                CloudServicePaymentCycle.UNKNOWN     -> 0
            }
            CloudServiceUpgradeKey.HUMAN_DETECTION_AWS -> when(newPlanCycle) {
                CloudServicePaymentCycle.MONTHLY     -> 499
                CloudServicePaymentCycle.YEARLY      -> 4999
                CloudServicePaymentCycle.UNKNOWN     -> 0
            }
            else -> 0
        }
    }

    private fun markAsPrompted(context: Context) {
        PreferencesUtils.setCloudServiceUpgradePromptTimeExpired(context)
    }
}
