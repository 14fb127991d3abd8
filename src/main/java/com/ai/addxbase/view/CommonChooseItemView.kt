/*
 * Shows one selectable row made of an icon, a label, a compound button and a progress view,
 * inflated from a layout. The construction step reads the icon, text, color, size and icon
 * visibility from XML attributes, then inflates and applies them. Checked state lives entirely in
 * the inner button: the Checkable methods only forward to it. setState swaps the button for the
 * progress view and toggles the row's own enabled flag. setItemEnable dims the children and
 * enables or disables only the button.
 */
package com.ai.addxbase.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.ai.addxbase.R
import android.widget.Checkable
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView

/**
 * choose的两个状态
 * 1. loading
 * 2. 正常
 */
class CommonChooseItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr), Checkable {
    /*
    * checkbox内部管理其选中状态
    * */
    private val mIcon: Drawable?
    private val mContentText: String?
    private val mTextColor: Int
    /**
     * Defaults to true, so the icon shows unless the attribute turns it off.
     */
    private val mShowIcon: Boolean
    /**
     * The -1 default marks an absent attribute, so initView applies a size only when one was
     * given.
     */
    private val mTextSize: Float
    /**
     * These getters call findViewById on every access and return children only after initView has
     * inflated the layout.
     */
    private val content_text: TextView get() = findViewById(R.id.content_text)
    private val title_icon: ImageView get() = findViewById(R.id.title_icon)
    private val choose: CompoundButton get() = findViewById(R.id.choose)
    private val pb_loading: View get() = findViewById(R.id.pb_loading)

    /**
     * Marks the Int that setState takes; only the LOADING and NORMAL values below are handled.
     */
    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.TYPE)
    annotation class State {
        companion object {
            const val LOADING = 1
            const val NORMAL = 2
        }
    }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CommonChooseItemView)
        mIcon = a.getDrawable(R.styleable.CommonChooseItemView_iconChooseSrc)
        mContentText = a.getString(R.styleable.CommonChooseItemView_contextChooseText)
        mTextColor = a.getColor(R.styleable.CommonChooseItemView_contentChooseTextColor, -0xd0c8be)
        mShowIcon = a.getBoolean(R.styleable.CommonChooseItemView_showChooseIcon, true)
        mTextSize = a.getDimension(R.styleable.CommonChooseItemView_contentTextSize, -1f)
        a.recycle()

        initView()
    }

    private fun initView() {
        gravity = Gravity.CENTER_VERTICAL
        // Inflating must come before the view lookups below, which resolve against this view's
        // children.
        LayoutInflater.from(context).inflate(R.layout.item_common_choose, this)
        content_text.text = mContentText
        content_text.setTextColor(mTextColor)
        // getDimension yields pixels, so the size is applied in pixel units.
        if (mTextSize > 0) {
            content_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize)
        }
        // GONE rather than INVISIBLE lets the label take the icon's space.
        if (mShowIcon) {
            title_icon.visibility = View.VISIBLE
            title_icon.setImageDrawable(mIcon)
        } else {
            title_icon.visibility = View.GONE
        }
    }

    fun setContentText(text: String) {
        content_text.text = text
    }

    fun check(isChecked: Boolean) {
        setChecked(isChecked)
    }

    /**
     * check, setChecked, toggle and isChecked all act on the inner button's state.
     */
    override fun setChecked(isChecked: Boolean) {
        choose.isChecked = isChecked
    }

    override fun toggle() {
        choose.toggle()
    }

    override fun isChecked(): Boolean = choose.isChecked

    /**
     * @param state {@link State}
     */
    fun setState(state: @State Int) {
        // Values other than LOADING and NORMAL leave the row unchanged.
        when (state) {
            State.LOADING -> {
                pb_loading.visibility = View.VISIBLE
                choose.visibility = View.INVISIBLE
                // This enabled flag is the row's own and does not reach the inner button, which
                // setItemEnable controls.
                isEnabled = false
            }
            State.NORMAL -> {
                pb_loading.visibility = View.INVISIBLE
                choose.visibility = View.VISIBLE
                isEnabled = true
            }
        }
    }

    /**
     * Disabling drops the label, icon and button to 30% opacity but leaves the row's own enabled
     * flag alone.
     */
    fun setItemEnable(isenable: Boolean) {
        if (isenable) {
            content_text.alpha = 1f
            title_icon.alpha = 1f
            choose.alpha = 1f
        } else {
            content_text.alpha = 0.3f
            title_icon.alpha = 0.3f
            choose.alpha = 0.3f
        }
        choose.isEnabled = isenable
    }

    /**
     * Reports the button's enabled flag, which setState never changes.
     */
    fun getItemEnable(): Boolean = choose.isEnabled
}
