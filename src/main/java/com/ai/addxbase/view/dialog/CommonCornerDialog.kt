/*
 * Shows a rounded-corner message dialog with an optional title, a message, a replaceable content
 * container and left/right buttons, on top of BaseDialog, which takes its layout from getLayoutRes
 * and calls initView and initListener. Most setters find their target view with findViewById and
 * return the dialog so calls can be chained, so they rely on the layout already being set on the
 * dialog. Both buttons route through onClick, which runs the stored listener first and then
 * dismisses, except that the right button dismisses only while dismissAfterRightClick is true. The
 * title starts hidden and is shown by the title setters.
 */
package com.ai.addxbase.view.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.StringRes

import com.belvovia.common.ui.BaseDialog
import com.belvovia.common.utils.ScreenUtils
import com.belvovia.common.utils.SizeUtils
import com.ai.addxbase.R

open class CommonCornerDialog : BaseDialog, View.OnClickListener {
    private var  cancelListener :  DialogInterface.OnCancelListener? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, themeResId: Int) : super(context, themeResId)
    constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) : super(context, cancelable, cancelListener)

    /**
     * Read in onClick after the right listener runs. Setting it to false keeps the dialog open
     * after a right-button click.
     */
    @JvmField
    var dismissAfterRightClick = true

    fun setDismissAfterRightClick(dismiss: Boolean) {
        dismissAfterRightClick = dismiss
    }

    private var leftClickListener: View.OnClickListener? = null
    private var rightClickListener: View.OnClickListener? = null

    /**
     * Holds only the view inflated by setLayout(Int). setLayout(View) leaves it unchanged, so
     * alterTextViewContentLayout reaches only layouts set by resource id.
     */
    var mLayout: View? = null

    fun setLeftClickListener(leftClickListener: View.OnClickListener): CommonCornerDialog {
        this.leftClickListener = leftClickListener
        return this
    }

    fun setRightClickListener(rightClickListener: View.OnClickListener): CommonCornerDialog {
        this.rightClickListener = rightClickListener
        return this
    }

    override fun isFullDialog(): Boolean {
        return false
    }


    override fun getLayoutRes(): Int {
        return R.layout.dialog_common_corner_message
    }

    override fun initListener() {
        window!!.let {
            // Caps the right button at half the screen width minus the window's end padding and
            // 34dp. For example, on a 1080px screen with no end padding, where 34dp is 102px, the
            // cap is 540 - 0 - 102 = 438px.
            findViewById<TextView>(R.id.right).maxWidth = ScreenUtils.getScreenWidth(context) / 2 - it.decorView.paddingEnd - SizeUtils.dp2px(34f)
        }
        findViewById<TextView>(R.id.left).setOnClickListener(this)
        findViewById<TextView>(R.id.right).setOnClickListener(this)
    }

    override fun initView() {
        // Hidden until setTitleText or setTitle supplies text.
        findViewById<TextView>(R.id.tv_title).visibility = View.GONE
    }

    fun setLeftText(text: String): CommonCornerDialog {
        findViewById<TextView>(R.id.left).text = text
        return this
    }

    fun setLeftText(@StringRes resid: Int): CommonCornerDialog {
        return setLeftText(context.getString(resid))
    }
    fun setLeftTextColor(@ColorInt color:Int): CommonCornerDialog {
        findViewById<TextView>(R.id.left).setTextColor(color)
        return this
    }
    fun setLeftTextInVisable(): CommonCornerDialog {
        findViewById<TextView>(R.id.left).visibility=View.GONE
        return this
    }
    fun setRightText(text: String): CommonCornerDialog {
        findViewById<TextView>(R.id.right).text = text
        return this
    }

    fun setRightText(@StringRes resid: Int): CommonCornerDialog {
        return setRightText(context.getString(resid))
    }
    fun setRightTextColor(@ColorInt color:Int):CommonCornerDialog{
        findViewById<TextView>(R.id.right).setTextColor(color)
        return this
    }

    /**
     * A null text hides the message and any non-null text shows it, including an empty string.
     */
    fun setMessage(text: String?): CommonCornerDialog {
        findViewById<TextView>(R.id.tv_message).text = text
        findViewById<TextView>(R.id.tv_message).visibility=if (text==null) View.GONE else View.VISIBLE
        return this
    }
    /**
     * Leaves visibility as it was, so a message hidden by setMessage(null) stays hidden.
     */
    fun setMessage(spd:Spanned):CommonCornerDialog{
        findViewById<TextView>(R.id.tv_message).text = spd
        return this
    }
    fun setMessage(@StringRes resid: Int): CommonCornerDialog {
        return setMessage(context.getString(resid))
    }
    fun setMessageTextColor(@ColorInt color:Int):CommonCornerDialog{
        findViewById<TextView>(R.id.tv_message).setTextColor(color)
        return this
    }

    /**
     * A null text hides the title and any non-null text shows it.
     */
    fun setTitleText(text: String?): CommonCornerDialog {
        findViewById<TextView>(R.id.tv_title).text = text
        findViewById<TextView>(R.id.tv_title).visibility=if (text==null) View.GONE else View.VISIBLE
        return this
    }
    fun setTitleText(spd:Spanned):CommonCornerDialog{
        findViewById<TextView>(R.id.tv_title).text = spd
        findViewById<TextView>(R.id.tv_title).visibility=View.VISIBLE
        return this
    }

    fun setTitleText(@StringRes resid: Int): CommonCornerDialog {
        return setTitleText(context.getString(resid))
    }

    /**
     * Clearing the container first keeps at most one custom layout in it. Inflating with a null
     * parent drops the root's XML layout params, so the container's defaults apply.
     */
    fun setLayout(layoutRes: Int): CommonCornerDialog {
        findViewById<LinearLayout>(R.id.container).removeAllViews()

         mLayout = LayoutInflater.from(context).inflate(layoutRes, null, false)
        findViewById<LinearLayout>(R.id.container).addView(mLayout)

        return this
    }

    fun setLayout(layout: View): CommonCornerDialog {
        findViewById<LinearLayout>(R.id.container).removeAllViews()
        findViewById<LinearLayout>(R.id.container).addView(layout)
        return this
    }

    /**
     * The listener runs before dismiss, so it still sees the dialog open. The left button always
     * dismisses.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.left -> {
                leftClickListener?.onClick(v)
                dismiss()
            }
            R.id.right -> {
                rightClickListener?.onClick(v)
                if (dismissAfterRightClick) {
                    dismiss()

                }

            }
        }
    }

    /**
     * Overrides Dialog.setTitle so the text goes into the layout's title view rather than the
     * window title, and makes that view visible.
     */
    override fun setTitle(titleId: Int) {
        findViewById<TextView>(R.id.tv_title).setText(titleId)
        findViewById<TextView>(R.id.tv_title).visibility=View.VISIBLE
    }

    fun setTitle(text: String) {
        findViewById<TextView>(R.id.tv_title).setText(text)
        findViewById<TextView>(R.id.tv_title).visibility=View.VISIBLE

    }

    /**
     * Uses a default 12dp gap between icon and title.
     */
    fun setTitleLeftIcon(icon:Int):CommonCornerDialog{
        setTitleLeftIcon(icon,SizeUtils.dp2px(12f))
        return this
    }

    fun setCancelOutside(cancel:Boolean):CommonCornerDialog{
        setCanceledOnTouchOutside(cancel)
        return this
    }
    fun setCancelListener(cancel: DialogInterface.OnCancelListener):CommonCornerDialog{
        setOnCancelListener (cancel)
        return this
    }
    /**
     * setCompoundDrawablesRelative draws nothing unless the drawable has bounds, hence setBounds
     * with its minimum size. leftmargin is already in pixels and becomes the gap between icon and
     * title.
     */
    fun setTitleLeftIcon(icon:Int,leftmargin:Int):CommonCornerDialog{
        val drawable = findViewById<TextView>(R.id.tv_title).resources.getDrawable(icon);
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        findViewById<TextView>(R.id.tv_title).setCompoundDrawablesRelative(drawable,null,null,null);
        findViewById<TextView>(R.id.tv_title).compoundDrawablePadding=leftmargin
        return this
    }
    fun setTitleNoBolder():CommonCornerDialog{
        findViewById<TextView>(R.id.tv_title).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        return this
    }
    /**
     * The close icon calls dismiss, not cancel, so a listener set through setCancelListener is not
     * called. The cast requires root_container's parent to be a RelativeLayout, and it gets a 10dp
     * top margin.
     */
    fun enableClose():CommonCornerDialog{
        findViewById<ImageView>(R.id.close).visibility=View.VISIBLE
        findViewById<ImageView>(R.id.close).setOnClickListener {
            dismiss();
        }
        findViewById<LinearLayout>(R.id.root_container).let {
            var layoutParams = findViewById<LinearLayout>(R.id.root_container).layoutParams as RelativeLayout.LayoutParams
            layoutParams.topMargin=SizeUtils.dp2px(10f)
            it.layoutParams = layoutParams
        }
        return this
    }
    /**
     * Does nothing if no layout was inflated through setLayout(Int) or if it has no TextView with
     * that id.
     */
    fun alterTextViewContentLayout(viewId:Int,textViewStr:String):CommonCornerDialog{
        mLayout?.findViewById<TextView>(viewId)?.let {
            it.text = textViewStr
        }
        return this
    }

}
