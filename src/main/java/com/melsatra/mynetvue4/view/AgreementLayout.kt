/*
 * Compound view that shows a consent checkbox and text. The text is an agreement prefix followed
 * by a terms link, and tapping the link opens the agreement tips dialog. isAgree reports the
 * checkbox state. checkButtonEnable ties a host view's enabled state to that checkbox.
 */
package com.melsatra.mynetvue4.view

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.melsatra.android.view.ClickDelegate
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.utils.DialogUtils

class AgreementLayout: LinearLayout {
    
    /**
     * Every constructor sets this through init, so it is ready as soon as the view is built.
     */
    lateinit var binding: AgreementLayoutV2Binding
    
    constructor(context: Context): super(context) {
        init(context)
    }
    
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        init(context)
    }
    
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        init(context)
    }
    
    fun isAgree(): Boolean {
        return binding.checkBox.isChecked
    }

    private fun init(context: Context) {
        // attachToRoot is true, so the inflated layout becomes a child of this LinearLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_agreement, this, true)
        setTextViewClick(binding.textView)
    }

    private fun setTextViewClick(textView: TextView) {
        val agreementStr = context.getString(R.string.OAuth_Text_UserTerms)
        val agreementSpannable = SpannableString(agreementStr)
        // The span covers the whole terms string, from 0 to its length.
        agreementSpannable.setSpan(object: ClickableSpan() {
            override fun onClick(widget: View) {
                // The context must be a BaseActivity, or this cast throws ClassCastException.
                DialogUtils.showAgreementTips(context as BaseActivity)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = context.resources.getColor(R.color.NV_01_Company)
            }
        }, 0, agreementStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The plain agreement text comes first and the clickable terms come after it.
        textView.append(context.getString(R.string.OAuth_Text_Agreement))
        textView.append(agreementSpannable)
        // A transparent highlight hides the tint that a pressed link would otherwise show.
        textView.highlightColor = Color.TRANSPARENT
        // Without LinkMovementMethod, the ClickableSpan would get no clicks.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

     fun checkButtonEnable(host: View?) {
         if (host == null) {
             return
         }
         // The host starts disabled even if the box is already checked. Setting this listener
         // replaces any earlier one on the checkbox.
         host.isEnabled = false
         binding.checkBox.setOnClickListener(object: ClickDelegate() {
             override fun performClick(v: View) {
                 host.isEnabled = binding.checkBox.isChecked
             }
         })
     }
}
