/*
 * Lets the user pick one or several strings from a list and hands the chosen indices back to the
 * calling activity as a result. Callers launch it through startSingleChoice or startMultiChoices,
 * which pack the title, values, selection mode and preselected indices into an intent.
 * onUserComponentBuilt reads these extras into fields, and onCreate builds the checkable list from
 * those fields. Confirming returns RESULT_OK with the adapter's current selections. Cancel and
 * back return RESULT_CANCELED. The caller decodes the result with getSelectedResults.
 */
package com.melsatra.mynetvue4.ui.common

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.melsatra.android.utils.bindContentView
import com.melsatra.client.ui.device.dialog.SelectableItem
import com.melsatra.client.ui.device.dialog.SelectorAdapter
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.ActivityCommonSelectorBinding
import com.melsatra.mynetvue4.di.base.BaseUserActivity
import com.melsatra.mynetvue4.di.component.UserComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder
import java.util.Arrays

class CommonSelectorActivity: BaseUserActivity() {

    companion object {
        const val EXTRA_SELECTED_INDICES = "extra_selected_indices"

        @JvmStatic
        fun getSelectedResults(data: Intent?, requestCode: Int, resultCode: Int, desiredRequestCode: Int): List<Int> {
            // All four checks must pass. A cancelled result, a different request code or a missing
            // extra each yield an empty list rather than null.
            return if (requestCode == desiredRequestCode && Activity.RESULT_OK == resultCode && data != null && data.hasExtra(EXTRA_SELECTED_INDICES)) {
                data.getIntegerArrayListExtra(EXTRA_SELECTED_INDICES)
            } else
                emptyList()
        }

        @JvmStatic
        fun startMultiChoices(context: Activity?, title: String?, values: Array<String>?, selected: IntArray?, requestCode: Int) {
            start(context, title, values, selected, requestCode, false)
        }

        @JvmStatic
        fun startSingleChoice(context: Activity?, title: String?, values: Array<String>?, selected: Int, requestCode: Int) {
            // A negative index means nothing is preselected. For example, -1 becomes an empty
            // array and 2 becomes [2].
            start(context, title, values, if (selected < 0) IntArray(0) else intArrayOf(selected), requestCode, true)
        }

        /**
         * single is true for one-choice mode and is forwarded to the adapter through the intent.
         */
        fun start(context: Activity?, title: String?, values: Array<String>?, selected: IntArray?, requestCode: Int, single: Boolean) {
            IntentBuilder(context, CommonSelectorActivity::class.java)
                    .title(title)
                    .selectorValues(values)
                    .selectorSingle(single)
                    .selectedIndices(selected)
                    .startActivityForResult(context, requestCode)
        }
    }

    private var binding: ActivityCommonSelectorBinding? = null

    private var title: String? = null
    private var single: Boolean = true
    private var rawValues: Array<String>? = null
    private var selectedIndices: IntArray? = null

    private val adapter = SelectorAdapter<SelectableItem>(false) { it }

    override fun onUserComponentBuilt(component: UserComponent, parser: ExtrasParser) {
        single = parser.selectorSingle()
        title = parser.title()
        rawValues = parser.selectorValues()
        selectedIndices = parser.selectedIndices()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindContentView<ActivityCommonSelectorBinding>(R.layout.activity_common_selector) {
            val selectables = mutableListOf<SelectableItem>()
            titleBar.setTitleText(title)
            // Each value starts unchecked, so list positions match indices into rawValues.
            rawValues?.forEach { selectables.add(SelectableItem(it, false)) }
            selectedIndices?.forEach {
                try {
                    // A preselected index outside the list, such as 5 with three values, is logged
                    // and skipped instead of crashing the screen.
                    selectables[it].checked = true
                } catch (e: IndexOutOfBoundsException) {
                    LOG.warn("invalid index {} for values {}", it, Arrays.toString(rawValues))
                }
            }

            val layoutManager = LinearLayoutManager(this@CommonSelectorActivity)
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
            // The selection mode travels with the items, so the adapter decides how checking one
            // item affects the others.
            adapter.update(selectables, single)
        }
    }

    /**
     * The returned indices come from the adapter's live state, not from the preselection passed
     * in.
     */
    fun onConfirm(v: View) {
        val data = Intent()
        data.putIntegerArrayListExtra(EXTRA_SELECTED_INDICES, getSelectedIndices())
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    fun onCancel(v: View) {
        setResult(Activity.RESULT_CANCELED, Intent())
        finish()
    }

    private fun getSelectedIndices(): ArrayList<Int> {
       return adapter.selections()

    }

    /**
     * The cancelled result is set before the default back handling runs, so pressing back reports
     * the same outcome as onCancel.
     */
    override fun onBackPressedSupport() {
        setResult(Activity.RESULT_CANCELED, Intent())
        super.onBackPressedSupport()
    }
}
