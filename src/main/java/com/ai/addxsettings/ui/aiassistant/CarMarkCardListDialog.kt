/*
 * Builds a full-screen dialog that holds one CarMarkCard filled with the given label list and
 * wired to the given listener. The constructor's init block creates the card, gives it the
 * listener and data, calls its initView and adds it to the dl_content frame. init sizes the window
 * and paints its background, and initView turns off clipping on the ancestors of dl_content so the
 * card is not cut off at its frame.
 */
package com.ai.addxsettings.ui.aiassistant

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.FrameLayout
import com.belvovia.common.ui.BaseDialog
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.SelectorUtils
import com.belvovia.common.utils.SizeUtils
import com.ai.addx.model.request.CarMarkLabel
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.aiassistant.view.CarMarkCard

class CarMarkCardListDialog(
    context: Context,
    list: java.util.ArrayList<CarMarkLabel?>,
    listener: CarMarkCard.Listener
) :
    BaseDialog(context) {
    var mCarMarkCard: CarMarkCard? = null
    var mListener: CarMarkCard.Listener? = null
    var mList: java.util.ArrayList<CarMarkLabel?> = list
    override fun getLayoutRes(): Int {
        return R.layout.dialog_carmark_cardlist
    }

    override fun init() {
        if (window == null) {
            return
        }
        // isFullDialog returns true here, so this branch runs: it clears the decor padding, zeroes
        // the margins, stretches the window to match the parent both ways and gives it a drawable
        // with an 8dp corner radius converted to pixels.
        if (isFullDialog) {
            window!!.decorView.setPaddingRelative(0, 0, 0, 0)
            val layoutParams = window!!.attributes
            layoutParams.horizontalMargin = 0F
            layoutParams.verticalMargin = 0F
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            window!!.decorView.background = SelectorUtils.getRectGraientDrawble(
                0,
                0,
                0,
                SizeUtils.dp2px(8f).toFloat()
            )
            // The window takes the edited size and margins only when the attributes are assigned
            // back.
            window!!.attributes = layoutParams
        } else {
            window!!.setBackgroundDrawable(
                SelectorUtils.getRectGraientDrawble(
                    0,
                    0,
                    Color.WHITE,
                    SizeUtils.dp2px(8f).toFloat()
                )
            )
        }
    }

    override fun initView() {
        //逐级关闭父布局的裁剪，直到 decorView
        var parent = findViewById<FrameLayout>(R.id.dl_content).parent
        // Walks at most ten ancestors, starting at dl_content's parent, and disables clipping on
        // each ViewGroup. Ancestors that are not ViewGroups are logged and passed over. For
        // example, if decorView is the fourth ancestor, the loop runs for i = 0 to 3 and breaks.
        for (i in 0..9) {
            if (parent is ViewGroup) {
                LogUtils.d("d", "setClipChildren------is ViewGroup--$i")
                parent.clipChildren = false
                parent.clipToPadding = false
            } else {
                LogUtils.d("d", "setClipChildren----not is ViewGroup---$i")
            }
            // This check comes after the clipping step, so decorView itself also gets clipping
            // turned off before the loop stops.
            if (parent == window?.decorView) {
                LogUtils.d("d", "setClipChildren------decorView--$i")
                break
            }
            parent = parent.parent
        }
    }

    override fun initListener() {}

    /**
     * This runs in the constructor, so dl_content must already be findable at that point. The
     * listener and data go to the card before its initView is called.
     */
    init {
        mListener = listener
        mCarMarkCard = CarMarkCard(context)
        mCarMarkCard!!.setListener(mListener)
        mCarMarkCard!!.setData(mList)
        mCarMarkCard!!.initView()
        findViewById<FrameLayout>(R.id.dl_content).addView(mCarMarkCard)
    }

    override fun isFullDialog(): Boolean {
        return true
    }
}
