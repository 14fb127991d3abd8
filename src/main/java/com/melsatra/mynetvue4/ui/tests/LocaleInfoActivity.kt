/*
 * Shows each of the device's configured locales on its own swipeable page, listing the locale's
 * codes and display names above a dump of Build properties. The activity uses a bare ViewPager as
 * its whole content and attaches a SectionsPagerAdapter, which reads the resource configuration to
 * decide how many pages exist and which Locale each page gets. Every page is a PlaceholderFragment
 * that receives its Locale as a serializable argument from newInstance and fills the
 * activity_locale views in onCreateView. On API levels below N there is only one page, showing the
 * single configuration locale.
 */
package com.melsatra.mynetvue4.ui.tests

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.melsatra.android.utils.doInflate
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.databinding.ActivityLocaleBinding
import com.melsatra.mynetvue4.di.component.AppComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import java.util.Arrays
import java.util.Locale

class LocaleInfoActivity : BaseActivity() {
    /**
     * Nothing is taken from the component or extras, so this hook does nothing.
     */
    override fun onAppComponentBuilt(component: AppComponent, parser: ExtrasParser) = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The pager is built in code and used as the content view, so no activity layout is
        // inflated.
        val pager = ViewPager(this)
        setContentView(pager)
        pager.adapter = SectionsPagerAdapter(supportFragmentManager)
    }

    /**
     * One pager page, filled from the Locale stored in its arguments.
     */
    class PlaceholderFragment : Fragment() {
        /**
         * Runs [action] with this locale as its receiver.
         */
        fun Locale.bind(action: Locale.() -> Unit) = action.invoke(this)

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            // requireArguments throws if no arguments were set, so the fragment must be built
            // through newInstance; the nullable cast matches newInstance accepting a null locale.
            val locale = requireArguments().getSerializable(ARG_SECTION_NUMBER) as Locale?
            return inflater.doInflate<ActivityLocaleBinding>(R.layout.activity_locale, false, container) {
                val bindings = listOf(
                        txtLocale to ("locale" to locale?.toString()),
                        txtDisplayName to ("displayName" to locale?.displayName)
                )
                // When the locale is null the whole block is skipped, so the locale text views
                // keep their layout text and only the build info is filled.
                locale?.bind {
                    listOf<Pair<TextView, String>>(
                            txtLocale to "locale: ${this}",
                            txtDisplayName to "displayName: ${displayName}",
                            txtCountry to "country: ${country}",
                            txtDisplayCountry to "displayCountry: ${displayCountry}",
                            txtLanguage to "language: ${language}",
                            txtDisplayLanguage to "displayLanguage: ${displayLanguage}"
                    ).forEach { (textView, txt) -> textView.text = txt }
                    // extensionKeys is a Set, converted to an array so Arrays.toString prints it
                    // as "[u, x]", or "[]" when the locale has no extensions.
                    listOf(
                            txtScript to "script(5.0:21:L): ${script}",
                            txtDisplayScript to "displayScript(5.0:21:L): ${displayScript}",
                            txtToLanguageTag to "languageTag(5.0:21:L): ${toLanguageTag()}",
                            txtExtensionKeys to "extensionKeys(5.0:21:L): ${Arrays.toString(extensionKeys.toTypedArray())}"
                    ).forEach { (textView, txt) -> textView.text = txt }
                    // The ISO3 fields are the three-letter codes; for en_US they are "USA" and
                    // "eng".
                    listOf(
                            txtVariant to "variant: ${variant}",
                            txtDisplayVariant to "displayVariant: ${displayVariant}",
                            txtIso3Country to "iso3-country: ${isO3Country}",
                            txtIso3Language to "iso3-language: ${isO3Language}"
                    ).forEach { (textView, txt) -> textView.text = txt }
                }
                // The build info is filled for every page, whether or not a locale was given.
                build.text = genBuildInfo("\"Unsupported\"")
            }.root
        }

        /**
         * Each Build field becomes one "NAME: value\n" line; the "Build: " prefix has no newline,
         * so the first line reads "Build: BRAND: ...".
         */
        fun genBuildInfo(unsupported: String): StringBuilder {
            val sb = StringBuilder("Build: ")
                    .append(String.format("BRAND: %s\n", Build.BRAND))
                    .append(String.format("MANUFACTURER: %s\n", Build.MANUFACTURER))
                    .append(String.format("MODEL: %s\n", Build.MODEL))
                    .append(String.format("BOARD: %s\n", Build.BOARD))
                    .append(String.format("PRODUCT: %s\n", Build.PRODUCT))
                    .append(String.format("DEVICE: %s\n", Build.DEVICE))
                    .append(String.format("TYPE: %s\n", Build.TYPE))
                    .append(String.format("TAGS: %s\n", Build.TAGS))
            sb.append(String.format("HARDWARE: %s\n", Build.HARDWARE))
            sb.append(String.format("CPU_ABI: %s\n", Build.CPU_ABI))
            sb.append(String.format("CPU_ABI2: %s\n", Build.CPU_ABI2))
            // Arrays.toString renders an ABI array as "[arm64-v8a, armeabi-v7a]".
            sb.append(String.format("SUPPORTED_ABIS(5.0:21:L): %s\n", Arrays.toString(Build.SUPPORTED_ABIS)))
            sb.append(String.format("SUPPORTED_32_BIT_ABIS(5.0:21:L): %s\n", Arrays.toString(Build.SUPPORTED_32_BIT_ABIS)))
            sb.append(String.format("SUPPORTED_64_BIT_ABIS(5.0:21:L): %s\n", Arrays.toString(Build.SUPPORTED_64_BIT_ABIS)))
            sb.append(String.format("FINGERPRINT: %s\n", Build.FINGERPRINT))
            return sb
        }

        companion object {
            /**
             * The fragment argument holding the locale to show.
             */
            private const val ARG_SECTION_NUMBER = "section_number"

            /**
             * The locale, which may be null, is stored under the argument key that onCreateView
             * reads back.
             */
            fun newInstance(locale: Locale?): PlaceholderFragment {
                val fragment = PlaceholderFragment()
                val args = Bundle()
                args.putSerializable(ARG_SECTION_NUMBER, locale)
                fragment.arguments = args
                return fragment
            }
        }
    }

    /**
     * A [FragmentPagerAdapter] that returns a fragment corresponding to
     * one of the configured locales.
     */
    inner class SectionsPagerAdapter(fm: FragmentManager?) : FragmentPagerAdapter(fm!!) {
        /**
         * On N and above, position indexes the configuration's locale list. Below N, position is
         * ignored and the single locale is used, which works because getCount returns 1 there.
         */
        override fun getItem(position: Int): Fragment {
            // getItem is called to instantiate the fragment for the given page.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Position stays within 0 until locales.size(), because getCount below bounds the
                // pages.
                PlaceholderFragment.newInstance(this@LocaleInfoActivity.resources.configuration.locales[position])
            } else {
                @Suppress("DEPRECATION")
                PlaceholderFragment.newInstance(this@LocaleInfoActivity.resources.configuration.locale)
            }
        }

        /**
         * Must agree with getItem: a list of en-US and fr-FR gives 2 pages, at positions 0 and 1.
         */
        override fun getCount(): Int {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                this@LocaleInfoActivity.resources.configuration.locales.size()
            } else {
                1
            }
        }
    }
}
