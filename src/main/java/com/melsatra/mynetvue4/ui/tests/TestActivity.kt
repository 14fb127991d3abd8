/*
 * Exercises several UI behaviours on one screen: a flag toggled by a button, a simulated
 * one-second background task with a progress dialog, in-app review requests, and a
 * flexbox-laid-out list of sharing targets that can grow or shrink. The layout is bound to a Model
 * instance held by the activity, and handlers flip its enabled flag. The running background task
 * is kept in the task field so a new tap and onDestroy can both unsubscribe it.
 */
package com.melsatra.mynetvue4.ui.tests

import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableBoolean
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.view.ClickDelegate
import com.melsatra.client.utils.MathUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.analytics.share.SharingTarget
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.databinding.ActivityTestBinding
import com.melsatra.mynetvue4.di.component.AppComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.ui.window.SharingWindow
import com.melsatra.mynetvue4.utils.ActivityUtils
import com.melsatra.mynetvue4.utils.InAppReviewUtils
import io.reactivex.disposables.Disposable
import org.slf4j.LoggerFactory
import java.util.concurrent.Callable

class TestActivity : BaseActivity() {

    companion object {
        val LOG = LoggerFactory.getLogger("TestActivity")
    }

    /**
     * Holds the state and handlers the layout reads through data binding.
     */
    class Model {
        /**
         * Exposed as a plain Java field so generated binding code reads the observable directly;
         * changes made with set notify bound views.
         */
        @JvmField var enabled = ObservableBoolean(true)

        /**
         * Takes a View so it fits a click-handler signature; returns without action if the view
         * yields no context.
         */
        fun requestInAppReview(view: View) {
            val context = view.context ?: return
            InAppReviewUtils.requestReviewFlow(context)
        }

        fun requestInAppFakeReview(view: View) {
            val context = view.context ?: return
            InAppReviewUtils.requestFakeReviewFlow(context)
        }
    }

    private class Adapter(callback : ((target: SharingTarget) -> Unit)? = null) : SharingWindow.SharingListAdapter(callback) {

        /**
         * After appending, itemCount minus one is the new item's index: going from 10 to 11 items
         * notifies position 10.
         */
        fun add(thing:  SharingWindow.SharingTargetItem) {
            dataSet.add(thing)
            notifyItemInserted(itemCount-1)
        }

        /**
         * Defaults to the last item. When itemCount is 0 the default becomes -1, which fails the
         * range check, so nothing is removed.
         */
        @JvmOverloads
        fun remove(position: Int = itemCount-1) {
            if (position >= 0 && position < itemCount) {
                dataSet.removeAt(position)
                notifyItemRemoved(itemCount)
                notifyItemRangeChanged(position,itemCount)
            }
        }

    }

    private var task: Disposable? = null

    val model = Model()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityTestBinding = ActivityUtils.bindContentView(this, R.layout.activity_test)
        binding.model = model

        binding.toggler.setOnClickListener {
            model.enabled.set(!model.enabled.get())
        }

        binding.btnBuy.setOnClickListener(object : ClickDelegate() {
            override fun performClick(view: View) {
                // Stays false until the success or error callback sets it back to true.
                model.enabled.set(false)
                val loadingDialog = NVDialogFragment.newProgressDialog(this@TestActivity)
                // Ends any earlier run first, so only the newest task is held in task.
                RxJavaUtils.unsubscribe(task)

                // The callable stands in for real work by sleeping one second, then yields true.
                // The second callback shows the dialog, and both later callbacks dismiss it and
                // re-enable the model.
                task = RxJavaUtils.subscribeOnIO(Callable {
                    Thread.sleep(1_000)
                    true

                }, {
                    loadingDialog.show(this@TestActivity, "loading")

                }, { ret ->
                    NVDialogFragment.dismissDialog(this@TestActivity, loadingDialog)
                    model.enabled.set(true)
                    LOG.debug("response")
                }, { err ->
                    NVDialogFragment.dismissDialog(this@TestActivity, loadingDialog)
                    model.enabled.set(true)
                    LOG.debug("{}", Throwables.getStackTraceAsString(err))
                })
            }
        })

        val flexboxLayoutManager = FlexboxLayoutManager(this)
        flexboxLayoutManager.justifyContent = JustifyContent.SPACE_AROUND
        binding.recyclerView.layoutManager = flexboxLayoutManager
        // The sharing-target callback is empty, so tapping an item triggers nothing.
        val adapter = Adapter { }
        var initialList = mutableListOf<SharingWindow.SharingTargetItem>()
        val iconDiameter = this.resources.getDimensionPixelOffset(com.melsatra.android.view.R.dimen.nvued_118px)
        val margin = this.resources.getDimensionPixelOffset(com.melsatra.android.view.R.dimen.nvued_90px)
        // Ten entries: the same three targets repeated three times plus one more, enough to wrap
        // across flexbox rows.
        val targets = arrayOf(
            SharingTarget.FACEBOOK,
            SharingTarget.CAUGHT_ON_RENVIZA,
            SharingTarget.MORE,

            SharingTarget.FACEBOOK,
            SharingTarget.CAUGHT_ON_RENVIZA,
            SharingTarget.MORE,

            SharingTarget.FACEBOOK,
            SharingTarget.CAUGHT_ON_RENVIZA,
            SharingTarget.MORE,

            SharingTarget.FACEBOOK
        )
        targets.forEach {
            initialList.add(SharingWindow.SharingTargetItem(iconDiameter, margin, it))
        }
        adapter.update(initialList)
        binding.recyclerView.adapter = adapter

        binding.add.setOnClickListener {
            // Picks an index among the SharingTarget values, so repeated taps add random, possibly
            // duplicate, targets.
            val index = MathUtils.random(0, SharingTarget.values().size - 1)
            adapter.add(SharingWindow.SharingTargetItem(iconDiameter, margin,  SharingTarget.values()[index]))
        }
        binding.remove.setOnClickListener {
            adapter.remove()
        }
    }

    /**
     * No dependencies are taken from the component here, so the body is empty.
     */
    @Throws(Exception::class)
    override fun onAppComponentBuilt(component: AppComponent, extraParser: ExtrasParser) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Unsubscribes a pending task so its callbacks don't run against this destroyed activity.
        RxJavaUtils.unsubscribe(task)
    }

}
