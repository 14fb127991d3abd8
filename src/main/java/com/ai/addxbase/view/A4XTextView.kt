/*
 * Formats the view's initial text as a format pattern, filling one or two arguments chosen by XML
 * attributes when the view is built. The constructor reads two replacement kinds and two optional
 * literal strings, then calls initView once. parseType maps each kind to a localized device word,
 * the app name, or the matching literal. Text set later through setText is not reformatted.
 */
package com.ai.addxbase.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.belvovia.common.utils.StringUtils
import com.ai.addxbase.R
import com.ai.addxbase.util.AppUtils

class A4XTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle)
    : AppCompatTextView(context, attrs, defStyleAttr) {

    private var mReplaceVar1: AppendType? = null
    private var mReplaceVar2: AppendType? = null

    private var mOtherString1: String? = null
    private var mOtherString2: String? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.A4XTextView)
        // The default of -1 stands for an absent attribute; parse turns -1, and any number
        // matching no kind (for example 7), into null.
        mReplaceVar1 = AppendType.parse(typedArray.getInt(R.styleable.A4XTextView_adapterReplaceVar1, -1))
        mReplaceVar2 = AppendType.parse(typedArray.getInt(R.styleable.A4XTextView_adapterReplaceVar2, -1))
        mOtherString1 = typedArray.getString(R.styleable.A4XTextView_adapterReplaceVarOther1)
        mOtherString2 = typedArray.getString(R.styleable.A4XTextView_adapterReplaceVarOther2)
        typedArray.recycle()
        initView()
    }

    private fun initView() {
        // Without a first kind the text stays as written, even when a second kind is set.
        mReplaceVar1 ?: return
        val replaceString1 = parseType(mReplaceVar1, mOtherString1)

        if (mReplaceVar2 == null) {
            // With one argument the pattern should hold at most one placeholder, because
            // String.format throws when a placeholder has no argument.
            text = String.format(text.toString(), replaceString1)
        } else {
            val replaceString2 = parseType(mReplaceVar2, mOtherString2)
            text = String.format(text.toString(), replaceString1, replaceString2)
        }
    }

    fun parseType(type: AppendType?, other: String?): String = when (type) {
        AppendType.DEVICE -> R.string.device_type_unknown.getStr()
        AppendType.CAMERA -> R.string.device_type_camera.getStr()
        AppendType.DOORBELL -> R.string.device_type_doorbell.getStr()
        AppendType.APPNAME -> AppUtils.getAppName()
        // A missing literal for OTHER falls back to an empty string, and so does a null kind.
        AppendType.OTHER -> other ?: ""
        null -> ""
    }

    /**
     * Treats the receiver as a string resource id and resolves it against this view's context.
     */
    private fun Int.getStr(): String {
        return StringUtils.getString(context, this)
    }

    enum class AppendType(var type: Int) {
        DEVICE(0), CAMERA(1), DOORBELL(2), APPNAME(3), OTHER(4);

        companion object {
            @JvmStatic
            fun parse(input: Int?): AppendType? {
                // Null and the -1 sentinel both mean no kind; a value matching no constant also
                // ends in null below.
                if (input == null || input == -1) return null
                AppendType.values().forEach {
                    if (input == it.type) return it
                }
                return null
            }
        }
    }
}
