/*
 * A custom title bar that inflates a data-bound layout into itself and exposes setters for a left
 * image and text, a center title text or image, a right image, text and checkbox, and a
 * description line. Construction runs init, which inflates and attaches the model, then setAttrs,
 * which sends each XML attribute to the same child views the public setters change, so code can
 * later override what XML set. Click handlers named in XML are bound through ClickMethodDelegate,
 * while left and right button listeners set from code are wrapped in ClickWrapper. The right
 * text's enabled state is applied on a posted runnable and copied into the model's rightTextBold
 * flag, and touch interception always returns false.
 */
package com.melsatra.mynetvue4.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import com.melsatra.android.view.ClickMethodDelegate
import com.melsatra.android.view.ClickWrapper
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.AppFeatures
import com.melsatra.mynetvue4.utils.PreferencesUtils

class NVTitleBar : RelativeLayout {

    /**
     * Assigned in init, which the three-argument constructor runs before setAttrs; every view
     * accessor below reads through it, so none works before init.
     */
    private lateinit var binding: NVTitleBarBinding

    val rightImageView: ImageView
        get() = binding!!.titleBarRightImage

    /**
     * Returns the empty string when the center text is null, so callers never receive null.
     */
    val title: String
        get() = if (centerTextView.text == null) "" else centerTextView.text.toString()

    val leftTitle: String
        get() = if (leftTextView.text == null) "" else leftTextView.text.toString()

    private val leftTextView: TextView
        get() = binding!!.titleBarLeftText

    private val centerTextView: TextView
        get() = binding!!.titleBarCenterText

    private val rightTextView: TextView
        get() = binding!!.titleBarRightText

    val rightCheckBox: CheckBox
        get() = binding!!.titleBarRightCb

    private val descriptionTextView: TextView
        get() = binding!!.titleBarRecordingText

    val leftImageView: ImageView
        get() = binding!!.titleBarBackImage


    private val centerImage: ImageView
        get() = binding!!.titleBarCenterImage

    constructor(context: Context) : this(context, null) {}

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}

    /**
     * Order matters: init must inflate the layout first, because setAttrs writes into the bound
     * child views.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
        setAttrs(context, attrs)
    }

    private fun init(context: Context) {
        // attachToRoot is true, so the inflated layout becomes a child of this RelativeLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.nv_title_bar_layout, this, true)
        // The model holds rightTextBold, which setRightTextViewEnable updates later.
        binding?.model = NVTitleBarModel()

        setLeftTextViewEllipsize()
        // In UI debug mode the holder shows the simple class name of the context passed in, for
        // example the class name of the inflating activity.
        if (PreferencesUtils.isAppUIDebugEnabled(context)) {
            binding?.txtActivityNameHolder?.visibility = View.VISIBLE
            binding?.txtActivityNameHolder?.text = context.javaClass.simpleName
        }

    }

    private fun setLeftTextViewEllipsize() {
    }

    fun setTitleText(text: String?) {
        centerTextView.text = text
        centerTextView.visibility = View.VISIBLE
    }

    fun setTitleText(text: CharSequence?) {
        centerTextView.text = text
        centerTextView.visibility = View.VISIBLE
    }

    /**
     * Only this resource overload hides the center image; the String and CharSequence overloads
     * leave it as it is.
     */
    fun setTitleText(textRes: Int) {
        centerTextView.setText(textRes)
        centerTextView.visibility = View.VISIBLE
        centerImage.visibility = View.GONE
    }

    fun setTitleTextOnClickListener(l: OnClickListener?) {
        centerTextView.setOnClickListener(l)
    }

    fun setLeftTitleText(leftTitle: String?) {
        // With the feature flag off, the left text becomes INVISIBLE and keeps its space, and the
        // given text is dropped.
        if (!AppFeatures.USE_LEFT_TITLE) {
            leftTextView.visibility = View.INVISIBLE
            return
        }
        leftTextView.text = leftTitle
        leftTextView.visibility = View.VISIBLE
    }

    fun setRightTextViewEnable(enabled: Boolean) {
        // Runs later on the UI thread, so isRightTextViewEnabled can still return the old state
        // until the runnable runs.
        post {
            if (enabled) {
                rightTextView.setTextColor(context.resources.getColor(R.color.NV_01_Company))
            } else {
                rightTextView.setTextColor(context.resources.getColor(R.color.NV_01_Company_Light))
            }
            // Copies the state into the model, so any binding expression on rightTextBold sees
            // true exactly when the text is enabled.
            binding?.model?.rightTextBold?.set(enabled)
            rightTextView.isEnabled = enabled
        }
    }

    fun isRightTextViewEnabled(): Boolean {
        return rightTextView.isEnabled
    }

    fun setRightText(text: CharSequence?) {
        rightTextView.text = text
        rightTextView.visibility = View.VISIBLE
    }

    fun setRightText(textRes: Int) {
        rightTextView.setText(textRes)
        rightTextView.visibility = View.VISIBLE
    }

    fun setRightTextColor(color: Int) {
        rightTextView.setTextColor(color)
    }

    fun setRightTextVisible(visible: Boolean) {
        // The right text uses GONE here, while setRightImageVisible uses INVISIBLE, so a hidden
        // right image keeps its space.
        rightTextView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setOnRightTextClick(listener: OnClickListener?) {
        rightTextView.setOnClickListener(listener)
        rightTextView.visibility = View.VISIBLE
    }

    fun setRightImageVisible(visible: Boolean) {
        rightImageView.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun setLeftImageVisible(visible: Boolean) {
        leftImageView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Everything becomes INVISIBLE so the layout keeps its size; the right checkbox and the
     * description text are left unchanged.
     */
    fun hideAll() {
        leftImageView.visibility = View.INVISIBLE
        rightImageView.visibility = View.INVISIBLE
        leftTextView.visibility = View.INVISIBLE
        rightTextView.visibility = View.INVISIBLE
        centerImage.visibility = View.INVISIBLE
        centerTextView.visibility = View.INVISIBLE
    }



    /**
     * Turns the left text into a centered label: it hides the center text and both images, sizes
     * the left text to its content, centers it in the parent and keeps it to the left of the right
     * image.
     */
    fun initRingCallTitleView() {
        centerTextView.visibility = View.GONE
        rightImageView.visibility = View.GONE
        leftImageView.visibility = View.GONE
        val layoutParams = leftTextView.layoutParams as RelativeLayout.LayoutParams
        layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT
        layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT
        layoutParams.addRule(CENTER_IN_PARENT)
        layoutParams.addRule(LEFT_OF, R.id.title_bar_right_image)
        leftTextView.layoutParams = layoutParams
        leftTextView.gravity = Gravity.CENTER
        setLeftTextViewEllipsize()
    }

    fun setLeftText(textId: Int) {
        setLeftText(resources.getString(textId))
    }

    /**
     * The flag check runs first, so the left text is hidden even for null; with the flag on, null
     * text leaves the current text and visibility as they were.
     */
    fun setLeftText(text: String?) {
        if (!AppFeatures.USE_LEFT_TITLE) {
            leftTextView.visibility = View.INVISIBLE
            return
        }

        if (text != null) {
            leftTextView.text = text
            leftTextView.visibility = View.VISIBLE
        }
    }

    /**
     * Loops only over attributes actually set in XML (indexCount), in TypedArray index order;
     * titleText and isMineDevice both write the center text, so the one handled later wins.
     */
    private fun setAttrs(context: Context, attrs: AttributeSet?) {
        val titleBackgroundLayout = context.theme.obtainStyledAttributes(attrs, R.styleable.NVTitleBar, 0, 0)

        val count = titleBackgroundLayout.indexCount
        for (i in 0 until count) {
            val attr = titleBackgroundLayout.getIndex(i)

            if (attr == R.styleable.NVTitleBar_titleText) {
                val title = titleBackgroundLayout.getString(attr)
                centerTextView.text = title
                centerTextView.visibility = View.VISIBLE
            } else if (attr == R.styleable.NVTitleBar_leftText) {
                setLeftText(titleBackgroundLayout.getString(attr))
            } else if (attr == R.styleable.NVTitleBar_onLeftBtnClick) {
                // The same handler name is bound to both the left image and the left text, and the
                // image is shown even if no source was given.
                setOnClickListener(context, attr, titleBackgroundLayout, leftImageView)
                setOnClickListener(context, attr, titleBackgroundLayout, leftTextView)
                leftImageView.visibility = View.VISIBLE
            } else if (attr == R.styleable.NVTitleBar_onRightBtnClick) {
                setOnClickListener(context, attr, titleBackgroundLayout, rightImageView)
                setOnClickListener(context, attr, titleBackgroundLayout, rightTextView)
            } else if (attr == R.styleable.NVTitleBar_leftBtnSrc) {
                setImageSrc(attr, titleBackgroundLayout, leftImageView)
            } else if (attr == R.styleable.NVTitleBar_rightBtnSrc) {
                setImageSrc(attr, titleBackgroundLayout, rightImageView)
            } else if (attr == R.styleable.NVTitleBar_rightImageVisible) {
                setRightImageVisible(titleBackgroundLayout.getBoolean(attr, false))
            } else if (attr == R.styleable.NVTitleBar_rightText) {
                val rightText = titleBackgroundLayout.getString(attr)
                rightTextView.text = rightText
                rightTextView.visibility = View.VISIBLE
            } else if (attr == R.styleable.NVTitleBar_rightTextColor) {
                val rightTextColor = titleBackgroundLayout.getColor(attr,
                        ContextCompat.getColor(context, R.color.NV_01_Company))
                rightTextView.setTextColor(
                        rightTextColor)
            } else if (attr == R.styleable.NVTitleBar_onRightTextClick) {
                setOnClickListener(context, attr, titleBackgroundLayout, rightTextView)
            } else if (attr == R.styleable.NVTitleBar_isMineDevice) {
                // A missing value counts as true, which gives R.string.own.
                val isMine = titleBackgroundLayout.getBoolean(attr, true)
                centerTextView.setText(if (isMine) R.string.own else R.string.shared)
                centerTextView.visibility = View.VISIBLE
            } else if (attr == R.styleable.NVTitleBar_centerImageSrc) {
                setImageSrc(attr, titleBackgroundLayout, centerImage)
            } else if (attr == R.styleable.NVTitleBar_rightCheckBoxSrc) {
                setCheckBoxImageSrc(attr, titleBackgroundLayout)
            } else if (attr == R.styleable.NVTitleBar_rightCheckBoxClick) {
                setOnClickListener(context, attr, titleBackgroundLayout, rightCheckBox)
            }
        }
        // Returns the TypedArray for reuse; it must not be read after this call.
        titleBackgroundLayout.recycle()
    }

    fun setIsOwner(isMine: Boolean) {
        centerTextView.setTextColor(resources.getColor(R.color.NV_01_Company))
        centerTextView.setText(if (isMine) R.string.own else R.string.shared)
        centerTextView.visibility = View.VISIBLE
    }

    /**
     * Shows the left image when a listener is set.<br></br>
     * To hide it, call setOnLeftBtnClick(null).
     */
    fun setOnLeftBtnClick(listener: OnClickListener?) {
        // A null listener clears both views; otherwise one ClickWrapper instance is shared by the
        // image and the text.
        val onClickListener = if (listener == null) null else ClickWrapper(listener)
        leftImageView.setOnClickListener(onClickListener)
        leftTextView.setOnClickListener(onClickListener)

        // INVISIBLE rather than GONE, so the left slot keeps its width when the listener is
        // removed.
        leftImageView.visibility = if (listener == null) View.INVISIBLE else View.VISIBLE

    }

    /**
     * Unlike setOnLeftBtnClick, this leaves the visibility of the right image and text unchanged.
     */
    fun setOnRightBtnClick(listener: OnClickListener?) {
        val onClickListener = if (listener == null) null else ClickWrapper(listener)
        rightImageView.setOnClickListener(onClickListener)
        rightTextView.setOnClickListener(onClickListener)
    }

    fun setOnRightBtnLongClick(listener: OnLongClickListener?) {
        rightImageView.setOnLongClickListener(listener)
        rightTextView.setOnLongClickListener(listener)
    }

    fun setOnTitleClick(listener: OnClickListener?) {
        centerTextView.setOnClickListener(listener)
    }

    fun setOnTitleLongClick(listener: OnLongClickListener?) {
        centerTextView.setOnLongClickListener(listener)
    }

    fun setOnCenterImgClick(listener: OnClickListener?) {
        centerImage.setOnClickListener(listener)
    }

    fun setLfetBtnImageSrc(resId: Int) {
        leftImageView.setImageResource(resId)
        leftImageView.visibility = View.VISIBLE
    }


    private fun setImageSrc(attr: Int, a: TypedArray, view: ImageView) {
        val src = a.getDrawable(attr)
        // If the attribute resolves to no drawable, the view keeps its current image and
        // visibility.
        if (src != null) {
            view.setImageDrawable(src)
            view.visibility = View.VISIBLE
        }
    }

    private fun setCheckBoxImageSrc(attr: Int, a: TypedArray) {
        val src = a.getDrawable(attr)
        // Like setImageSrc, but the drawable replaces the checkbox's button and the checkbox is
        // shown.
        if (src != null) {
            rightCheckBox.buttonDrawable = src
            rightCheckBox.visibility = View.VISIBLE
        }
    }

    fun setRecordingText(description: String?) {
        // Only GONE is switched to VISIBLE; an INVISIBLE description stays hidden while its text
        // changes.
        if (descriptionTextView.visibility == View.GONE) {
            descriptionTextView.visibility = View.VISIBLE
        }
        descriptionTextView.text = description
    }

    /**
     * The superclass result is ignored and any exception it throws is printed; returning false
     * means this bar never takes a touch stream away from its children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        try {
            super.onInterceptTouchEvent(ev)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        return false
    }

    // Binds a click handler given by method name in the layout attributes.
    private fun setOnClickListener(context: Context, attr: Int, a: TypedArray, view: View?) {
        // A null view is skipped with no error.
        if (view == null) return

        // A restricted context throws IllegalStateException before the handler name is read.
        if (context.isRestricted) {
            throw IllegalStateException("Check failed.")
        }

        // If the attribute has no string value, nothing is bound and the view keeps its current
        // listener.
        val handlerName = a.getString(attr) ?: return
        view.setOnClickListener(ClickMethodDelegate(handlerName))
    }

    class NVTitleBarModel {
        @JvmField
        var rightTextBold: ObservableBoolean = ObservableBoolean(false)
    }
}
