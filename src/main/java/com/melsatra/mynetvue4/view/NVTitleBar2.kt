/*
 * A title bar that inflates a data-bound layout with left, middle and right groups, then fills
 * them from XML attributes read at construction. init must create the binding and model before
 * setAttrs runs, because every setter dereferences binding. The text and image setters only make a
 * group visible when given non-empty text or a non-null drawable; they never hide content set
 * earlier. The Model's styleBlack flag is the state the layout reads through data binding. Left
 * and right clicks come either from a handler name in XML or from a listener passed to
 * setOnLeftClick or setOnRightClick.
 */
package com.melsatra.mynetvue4.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean

import com.melsatra.android.view.ClickMethodDelegate
import com.melsatra.android.view.ClickWrapper
import com.melsatra.client.utils.StringUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.AppFeatures
import com.melsatra.mynetvue4.databinding.ViewNvTitleBarBinding
import com.melsatra.mynetvue4.utils.PreferencesUtils

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class NVTitleBar2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {
    companion object {
        private val LOG: Logger = LoggerFactory.getLogger("NVTitleBar2")
    }

    // layout
    private lateinit var binding: ViewNvTitleBarBinding

    // model
    class Model {
        @JvmField
        var styleBlack = ObservableBoolean(false)
    }

    /**
     * Nullable, but it is assigned in init before any setter can run, which is what the !! in
     * setBlackStyle relies on.
     */
    private var model: Model? = null

    init {
        // The order matters: setAttrs calls setters that touch the lateinit binding, which would
        // throw if init had not inflated it first.
        this.init()
        this.setAttrs(context, attrs)
    }

    private fun init() {
        // Passing true attaches the inflated layout as a child of this RelativeLayout, so the
        // bar's views live inside this view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_nv_title_bar, this, true)
        model = Model()
        binding.model = model

        // With UI debugging on, the bar shows the context's simple class name, which is the
        // hosting Activity's name when the context is an Activity.
        if (PreferencesUtils.isAppUIDebugEnabled(context)) {
            binding.txtActivityNameHolder.visibility = View.VISIBLE
            binding.txtActivityNameHolder.setText(context.javaClass.simpleName)
        }
    }

    private fun setAttrs(context: Context, attrs: AttributeSet?) {
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.NVTitleBar2, 0, 0)
        val n = a.indexCount
        // Only attributes actually present are visited through indexCount and getIndex, so any
        // attribute left unset keeps the layout's own default.
        for (i in 0 until n) {
            val attr = a.getIndex(i)
            if (attr == R.styleable.NVTitleBar2_tbLeftText) {
                this.setLeftText(a.getString(attr))
            } else if (attr == R.styleable.NVTitleBar2_tbMiddleText) {
                this.setMiddleText(a.getString(attr))
            } else if (attr == R.styleable.NVTitleBar2_tbRightText) {
                this.setRightText(a.getString(attr))
            } else if (attr == R.styleable.NVTitleBar2_tbOnLeftClick) {
                this.setOnClickListener(context, attr, a, binding.leftViews)
            } else if (attr == R.styleable.NVTitleBar2_tbOnRightClick) {
                this.setOnClickListener(context, attr, a, binding.rightViews)
            } else if (attr == R.styleable.NVTitleBar2_tbShowLeftImage) {
                this.showLeftImage(a.getBoolean(attr, false))
            } else if (attr == R.styleable.NVTitleBar2_tbMiddleImage) {
                this.setMiddleImage(a.getDrawable(attr))
            } else if (attr == R.styleable.NVTitleBar2_tbRightImage) {
                this.setRightImage(a.getDrawable(attr))
            } else if (attr == R.styleable.NVTitleBar2_tbRightTextColor) {
                this.setRightTextColor(a.getColor(attr, ContextCompat.getColor(context, R.color.NV_01_Company)))
            } else if (attr == R.styleable.NVTitleBar2_tbBlackStyle) {
                this.setBlackStyle(a.getBoolean(attr, false))
            }
        }
        // The TypedArray is released here, so it must not be read after the loop.
        a.recycle()
    }

    fun setBlackStyle(b: Boolean) {
        this.model!!.styleBlack.set(b)
    }

    fun setLeftText(text: String?) {
        // With the feature off, only the text is hidden and leftViews keeps whatever visibility it
        // already had.
        if (!AppFeatures.USE_LEFT_TITLE) {
            // 隐藏设置
            binding.leftText.visibility = View.GONE
            return
        }

        // Null or empty text is ignored, so calling this with "" does not clear text that was set
        // earlier.
        if (!StringUtils.isNullOrEmpty(text)) {
            binding.leftViews.visibility = View.VISIBLE
            binding.leftText.text = text
            binding.leftText.visibility = View.VISIBLE
        }
    }

    fun setMiddleText(text: String?) {
        if (!StringUtils.isNullOrEmpty(text)) {
            binding.middleViews.visibility = View.VISIBLE
            binding.centerText.text = text
            binding.centerText.visibility = View.VISIBLE
        }
    }

    fun setRightText(text: String?) {
        if (!StringUtils.isNullOrEmpty(text)) {
            binding.rightViews.visibility = View.VISIBLE
            binding.rightText.text = text
            binding.rightText.visibility = View.VISIBLE
        }
    }

    fun setRightTextColor(color: Int) {
        binding.rightText.setTextColor(color)
    }

    fun showLeftImage(show: Boolean) {
        binding.leftImage.visibility = if (show) View.VISIBLE else View.GONE
        // 标题为0和图片均不显示时 不显示leftViews
        val atLeast1 = show || binding.leftText.visibility == View.VISIBLE
        if (atLeast1) {
            binding.leftViews.visibility = View.VISIBLE
        } else {
            binding.leftViews.visibility = View.GONE
        }
    }

    fun setMiddleImage(drawable: Drawable?) {
        if (drawable != null) {
            binding.middleViews.visibility = View.VISIBLE
            binding.centerImage.setImageDrawable(drawable)
            binding.centerImage.visibility = View.VISIBLE
        }
    }

    fun setRightImage(drawable: Drawable?) {
        if (drawable != null) {
            binding.rightViews.visibility = View.VISIBLE
            binding.rightImage.setImageDrawable(drawable)
            binding.rightImage.visibility = View.VISIBLE
        }
    }

    fun setOnLeftClick(l: View.OnClickListener?) {
        // This replaces any handler installed from tbOnLeftClick, because a view keeps only one
        // click listener.
        binding.leftViews.setOnClickListener(ClickWrapper(l))
    }

    fun setOnRightClick(l: View.OnClickListener?) {
        binding.rightViews.setOnClickListener(ClickWrapper(l))
    }

    // 忽略父类处理时的异常，且从不拦截触摸事件
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        try {
            super.onInterceptTouchEvent(ev)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Children always get the touch stream, because the parent's result is discarded and false
        // is returned even if it threw.
        return false
    }

    private fun setOnClickListener(context: Context, attr: Int, a: TypedArray, view: View?) {
        if (view == null) return

        // check throws IllegalStateException for a restricted context, in which case no handler is
        // bound.
        check(!context.isRestricted)

        val handlerName = a.getString(attr)
        // Without a handler name no listener is installed, and any click listener the view already
        // had stays in place.
        if (handlerName != null) {
            view.setOnClickListener(ClickMethodDelegate(handlerName))
        }
    }
}
