/*
 * Builds a hover menu whose sections come from the given tab-to-content map. Each entry becomes a
 * section keyed by its tab's enum name, with a round text tab drawn in the accent and base
 * colours. The section list is built once at construction, and all of the section lookups read
 * that one list.
 */
package com.melsatra.mynetvue4.ui.hover

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.melsatra.mynetvue4.R
import io.mattcarroll.hover.Content
import io.mattcarroll.hover.HoverMenu

/**
 * The debug hover menu: one section per HoverTab, in the map's order, each with a round tab that
 * names it in a word.
 */
class DemoHoverMenu(
    private val context: Context,
    private val menuId: String,
    private val accentColor: Int,
    private val baseColor: Int,
    contents: Map<HoverTab, Content>
) : HoverMenu() {

    /**
     * Built once: later changes to the passed map are not seen. Map keys are distinct enum values,
     * so every section gets a distinct id.
     */
    private val sections: List<Section> = contents.map { (tab, content) ->
        Section(SectionId(tab.name), createTabView(tab), content)
    }

    override fun getId(): String = menuId

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 until the section count.
     */
    override fun getSection(index: Int): Section = sections[index]

    /**
     * Returns null when no section has that id; ids are matched with equals.
     */
    override fun getSection(sectionId: SectionId): Section? = sections.firstOrNull { it.id == sectionId }

    override fun getSections(): List<Section> = sections

    override fun getSectionCount(): Int = sections.size

    private fun createTabView(tab: HoverTab): View {
        // 48 dp in pixels, truncated; at density 2.75 that is 132 px.
        val size = (48 * context.resources.displayMetrics.density).toInt()
        return TextView(context).apply {
            // The when is used as an expression, so it must cover every HoverTab; a new enum value
            // will not compile until it gets a label here.
            text = context.getString(when (tab) {
                HoverTab.NV_APP_LOGO -> R.string.hover_tab_app
                HoverTab.SELECT_COLOR_ID -> R.string.hover_tab_colors
                HoverTab.APP_STATE_ID -> R.string.hover_tab_state
                HoverTab.NV_SETTINGS -> R.string.hover_tab_settings
            })
            textSize = 11f
            gravity = Gravity.CENTER
            setTextColor(accentColor)
            width = size
            height = size
            // Width and height are the same size, so the oval background draws a circle.
            background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(baseColor)
            }
        }
    }
}
