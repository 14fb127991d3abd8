/*
 * Runs a foreground service that shows a floating chat entry over other apps through the hover
 * library, with a popup offering cancel, continue and end chat. When the hover menu launches, the
 * service builds a one-section ChatHoverMenu whose FloatingView is the collapsed tab and whose
 * ChatEntryPopupWindow is the content. It wires the popup's buttons to a ChatHoverMenuCallback,
 * sets the menu on the HoverView and collapses it. The foreground notification on the CHAT channel
 * is started in onCreate and stopped in onDestroy.
 */
package com.melsatra.mynetvue4.ui.hover

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager

import com.melsatra.android.utils.doInflate
import com.melsatra.android.utils.onClicked
import com.melsatra.android.view.databinding.CommonPopupWindowBinding
import com.melsatra.android.window.CommonPopupWindow
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.notification.NotificationUtils
import com.melsatra.mynetvue4.notification.NvNotificationChannel

import io.mattcarroll.hover.Content
import io.mattcarroll.hover.HoverMenu
import io.mattcarroll.hover.HoverView
import io.mattcarroll.hover.window.HoverMenuService

import org.slf4j.LoggerFactory

class ChatEntryService : HoverMenuService() {
    /**
     * Built on the first launch and reused afterwards, so its callback keeps the HoverView passed
     * to that first launch.
     */
    private var hoverMenu: ChatHoverMenu? = null

    /**
     * Image view whose size comes from the dimension resource, whatever the layout or the parent
     * asks for.
     */
    class FloatingView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        AppCompatImageView(context, attrs, defStyleAttr) {

        private val widthPixels = context.resources.getDimensionPixelSize(com.melsatra.android.view.R.dimen.nvued_64px)
        /**
         * Keeps a 317:290 width-to-height ratio using integer division; if the dimension resolved
         * to 64 px, the height is 64*290/317 = 58.
         */
        private val heightPixels = widthPixels * 290 / 317

        init {
            setBackgroundResource(R.drawable.v6_chat_floating)
        }

        override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
            // Overwrites the caller's width and height on the same params object; null is passed
            // through unchanged.
            params?.apply {
                width = widthPixels
                height = heightPixels
            }
            super.setLayoutParams(params)
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            val wMode = MeasureSpec.getMode(widthMeasureSpec)
            val hMode = MeasureSpec.getMode(heightMeasureSpec)
            // Keeps the parent's measure modes but swaps in the fixed sizes, so the sizes the
            // parent suggests are ignored.
            super.onMeasure(MeasureSpec.makeMeasureSpec(widthPixels, wMode), MeasureSpec.makeMeasureSpec(heightPixels, hMode))
        }
    }

    /**
     * Menu with a single section: every index or SectionId lookup returns that same section, and
     * getSections builds a new one-element list on each call.
     */
    class ChatHoverMenu(val context: Context, callback: ChatHoverMenuCallback) : HoverMenu() {
        /**
         * The popup gets the callback at construction, so its buttons route to the service from
         * the start.
         */
        private val section = Section(
            SectionId("ChatMenu"),
            FloatingView(context),
            ChatEntryPopupWindow(context).withCallback(callback)
        )

        override fun getId(): String {
            return context.getString(R.string.Supports_Text_LiveChat)
        }

        override fun getSection(index: Int): Section? {
            return section
        }

        override fun getSection(sectionId: SectionId): Section? {
            return section
        }

        override fun getSections(): List<Section>? {
            return arrayListOf(section)
        }

        override fun getSectionCount(): Int = 1
    }

    /**
     * Popup content for the hover section, built once in init from the common popup layout with a
     * hidden empty title, a cancel button and a two-item list.
     */
    class ChatEntryPopupWindow @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), Content {

        private val gModel = CommonPopupWindow.CommonPopupWindowModel()

        init {
            doInflate<CommonPopupWindowBinding>(com.melsatra.android.view.R.layout.common_popup_window) {
                gModel.let { model ->
                    model.title.set("")
                    model.titleVisible.set(false)
                    model.cancel.set(context.getString(R.string.LiveChat_Button_Cancel))
                    this.model = model

                    // The callback is read at click time, not when the listener is set, so it is
                    // found even though withCallback runs after init.
                    cancel.onClicked {
                        callback?.onCloseMenu(context)
                    }

                    recyclerView.layoutManager = LinearLayoutManager(context)
                    // Sets each row's label from item.resId and routes the two known ids to
                    // continue or end chat; any other id does nothing.
                    val adapter = CommonPopupWindow.CommonAdapter<Item>(context) { c, b, item, _ ->
                        b.itemName.text = c.getString(item.resId)
                        when(item.resId){
                            R.string.LiveChat_Button_ContinueChat -> {
                                LOG.debug("LiveChat_Button_ContinueChat")
                                callback?.onContinueChatting(context)
                            }
                            R.string.LiveChat_Button_EndChat -> {
                                LOG.debug("LiveChat_Button_EndChat")
                                callback?.onEndChat(context)
                            }
                            else -> {}
                        }
                    }
                    adapter.update(listOf(
                        Item(R.string.LiveChat_Button_ContinueChat),
                        Item(R.string.LiveChat_Button_EndChat)
                    ))
                    recyclerView.adapter = adapter
                }
            }
        }

        /**
         * Declared after init but read only inside the init lambdas; any value assigned to it
         * within init would be reset to null by this initializer.
         */
        private var callback: ChatHoverMenuCallback? = null

        fun withCallback(callback: ChatHoverMenuCallback): ChatEntryPopupWindow {
            this.callback = callback
            return this
        }


        private class Item(val resId: Int)

        override fun getView(): View {
            return this
        }

        override fun onShown() {
            LOG.error("xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx")
        }

        override fun onHidden() {
            LOG.error("xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx")
        }

        /**
         * Reports this content to the hover library as fullscreen.
         */
        override fun isFullscreen(): Boolean {
            return true
        }
    }

    interface ChatHoverMenuCallback {
        fun onCloseMenu(context: Context)
        fun onContinueChatting(context: Context)
        fun onEndChat(context: Context)
    }

    override fun onCreate() {
        super.onCreate()
        NotificationUtils.startForeground(this, NvNotificationChannel.CHAT)
        LOG.error("xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        LOG.error("xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx")
        return super.onStartCommand(intent, flags, startId)
    }

    override fun getContextForHoverMenu(): Context {
        // Wraps the service in AppTheme so the hover views inflate with that theme's attributes.
        return ContextThemeWrapper(this, R.style.AppTheme)
    }

    override fun onHoverMenuLaunched(intent: Intent, hoverView: HoverView) {
        LOG.error("xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx")
        // Reuses an existing menu, so only a newly built one gets a callback bound to this
        // hoverView; cancel collapses the view, while continue and end do nothing here.
        hoverMenu = hoverMenu ?: ChatHoverMenu(getContextForHoverMenu(), object : ChatHoverMenuCallback {
            override fun onCloseMenu(context: Context) {
                hoverView.collapse()
            }

            override fun onContinueChatting(context: Context) {

            }

            override fun onEndChat(context: Context) {
            }
        })
        // The !! holds because the line above assigned a menu if none existed.
        hoverView.setMenu(hoverMenu!!)
        Toast.makeText(this,"ChatEntry:collapse()",Toast.LENGTH_LONG).show()
        // Collapses right after the menu is set, so the launch ends showing only the floating tab.
        hoverView.collapse()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the foreground notification started in onCreate once the service is torn down.
        NotificationUtils.stopForeground(this)
    }

    companion object {
        fun start(context: Context?) {
        }

        fun stop(context: Context?) {
        }

        /**
         * Logger named by the class's simple name, shared by the nested popup and service code
         * through internal access.
         */
        internal val LOG = LoggerFactory.getLogger(ChatEntryService::class.java.simpleName)
    }

}
