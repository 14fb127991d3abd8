/*
 * Shows a three-page swipeable onboarding guide in a ViewPager2, with each page built from a
 * GuidePageModel and bound through a data-binding RecyclerView adapter. The radio-group indicator
 * and the pager keep each other in step: selecting a page checks the matching tab, and checking a
 * tab moves the pager. Only the last page shows a button. That button records the guide version in
 * preferences, then opens the home screen or login depending on the boolean extra given to start.
 * The page-change callback is registered in onCreate and removed in onDestroy through the stored
 * binding.
 */
package com.melsatra.mynetvue4.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.viewpager2.widget.ViewPager2
import com.melsatra.android.view.BindingRecyclerViewAdapter
import com.melsatra.android.view.BindingViewHolder
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.databinding.ActivityGuideBinding
import com.melsatra.mynetvue4.databinding.GuidePageBinding
import com.melsatra.mynetvue4.di.component.AppComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.ui.home.HomeActivityBase
import com.melsatra.mynetvue4.utils.ActivityUtils
import com.melsatra.mynetvue4.utils.OEMUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils

class GuideActivity : BaseActivity() {

    /**
     * Holds one page's string and drawable resource ids as observables, so the guide_page layout
     * reads them through data binding; each constructor sets every value once.
     */
    class GuidePageModel {
        @JvmField var image = ObservableInt()
        @JvmField var title = ObservableInt()
        @JvmField var content = ObservableInt()
        @JvmField var hasButton = ObservableBoolean(false)
        @JvmField var buttonText = ObservableInt()

        constructor(title: Int, content: Int, image : Int, btnText : Int, hasButton : Boolean) {
            this.title.set(title)
            this.content.set(content)
            this.image.set(image)
            this.buttonText.set(btnText)
            this.hasButton.set(hasButton)
        }

        constructor(title: Int, content: Int, image : Int, btnText : Int) : this(title, content, image, btnText, false)

        /**
         * Used for pages without a button: the button text defaults to the get-started string but
         * stays hidden because hasButton is false.
         */
        constructor(title: Int, content: Int, image : Int) : this(title, content, image, R.string.AppGuider_Text_GetStarted, false)
    }

    /**
     * Null until onCreate assigns it; the page callback and onDestroy both tolerate the null case.
     */
    private var binding : ActivityGuideBinding? = null

    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            val b = binding ?: return

            // Positions past 2 fall back to the first tab, so a fourth page would check tab01.
            val id = when(position){
                0 -> b.tab01.id
                1 -> b.tab02.id
                2 -> b.tab03.id
                else -> b.tab01.id
            }
            b.indicator.check(id)
        }
    }

    override fun onAppComponentBuilt(component: AppComponent, parser: ExtrasParser) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = this
        val binding = ActivityUtils.bindContentView(this, R.layout.activity_guide) as ActivityGuideBinding

        this.binding = binding

        // Reverse of the page callback. When onPageSelected checks a tab, this sets currentItem to
        // the page already shown, which ViewPager2 ignores, so the two listeners settle instead of
        // bouncing.
        binding.indicator.setOnCheckedChangeListener { group, checkedId ->
            val position = when(checkedId){
                binding.tab01.id -> 0
                binding.tab02.id -> 1
                binding.tab03.id -> 2
                else -> 0
            }
            binding.viewPager.currentItem = position
        }

        val adapter = object : BindingRecyclerViewAdapter<GuidePageBinding, GuidePageModel>() {
            override fun onCreateDataSet(): MutableList<GuidePageModel> {
                return ArrayList()
            }

            override fun getLayoutId(viewType: Int): Int {
                return R.layout.guide_page
            }

            override fun onBindViewHolder(
                parent: ViewGroup,
                binding: GuidePageBinding,
                holder: BindingViewHolder<GuidePageBinding>,
                position: Int
            ) {
                // dataSet holds the three models passed to update below, and position comes from
                // the adapter, so the index stays within that list.
                val data = dataSet[position]!!
                binding.model = data
                // Lets long content text scroll inside its own view rather than being cut off.
                binding.txtContent.movementMethod = ScrollingMovementMethod.getInstance()
                binding.button.setOnClickListener {
                    // Stores the guide version before navigating, so it is saved whichever screen
                    // follows.
                    PreferencesUtils.updateGuidePageVersion(activity, GUIDING_PAGE_VERSION)
                    // Reads the flag that start passes through withAnyBool; when it is missing it
                    // defaults to false, which sends the user to login.
                    val isAnyAccountLoggedIn = activity.intent.getBooleanExtra("extra_any_bool", false)
                    if (isAnyAccountLoggedIn) HomeActivityBase.start(activity) else
                        OEMUtils.jumpToLogin(activity)
                }
            }

        }

        binding.viewPager.registerOnPageChangeCallback(onPageChangeCallback)
        binding.viewPager.adapter = adapter
        // Keeps all three pages alive, so swiping back does not rebind them.
        binding.viewPager.offscreenPageLimit = 3

        // Only the third model passes hasButton as true, so the button appears on the last page
        // alone.
        adapter.update(listOf(
            GuidePageModel(R.string.AppGuider_Page1_Text_Title,
                R.string.AppGuider_Page1_Text_Content,
                R.drawable.nv_v6_guide_01
            ),
            GuidePageModel(R.string.AppGuider_Page2_Text_Title,
                R.string.AppGuider_Page2_Text_Content,
                R.drawable.nv_v6_guide_02
            ),

            GuidePageModel(R.string.AppGuider_Page3_Text_Title,
                R.string.AppGuider_Page3_Text_Content,
                R.drawable.nv_v6_guide_03,
                R.string.AppGuider_Text_GetStarted,
                true)
        ))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Skipped when onCreate never stored a binding.
        binding?.viewPager?.unregisterOnPageChangeCallback(onPageChangeCallback)
    }

    companion object {
        /**
         * Passes hasLoggedIn as the extra read by the button handler. It then finishes the caller
         * when that caller is an Activity, so pressing back does not return to it.
         */
        fun start(context: Context, hasLoggedIn: Boolean) {
            IntentBuilder(context, GuideActivity::class.java)
                .withAnyBool(hasLoggedIn)
                .start(context)
            if (context is Activity) context.finish()
        }

        /**
         * Written to preferences when the last page's button is tapped.
         */
        const val GUIDING_PAGE_VERSION = 1
    }
}
