/*
 * A custom RelativeLayout title bar whose title lives in a bound model, set from the nvTitle XML
 * attribute or later through setNvTitle. Its back button finishes the hosting Activity unless a
 * handler registered through goBack returns false.
 */
package com.melsatra.mynetvue4.ui.v6.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import com.melsatra.android.utils.doInflate
import com.melsatra.android.utils.onClicked
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.V6ViewTitleBarBinding
import com.melsatra.mynetvue4.utils.PreferencesUtils

class TitleBar @JvmOverloads constructor(context: Context, attrs : AttributeSet?=null, defStyleAttr: Int=0)
    :RelativeLayout(context, attrs, defStyleAttr)
{
    // Returning false keeps the hosting activity open when the back button is pressed
    private var goBackProxy :((View)-> Boolean)? = null
    private val gModel = TitleBarModel()
    init{
        doInflate<V6ViewTitleBarBinding>(R.layout.v6_view_title_bar){
            // The attributes are read inside the inflation block so the model has its title before
            // it is bound; if nvTitle is absent, getString yields null and the title is set to
            // null.
            val typedArray = getContext().obtainStyledAttributes(attrs,R.styleable.NvCommon)
            gModel.text.set(typedArray.getString(R.styleable.NvCommon_nvTitle))
            // The TypedArray must be recycled once read, and must not be used after this.
            typedArray.recycle()

            model = gModel
            // With no handler registered, null != false is true, so the activity finishes; a
            // handler returning true also lets it finish.
            btnBack.onClicked { btnBack ->
                if(goBackProxy?.invoke(btnBack) != false) {
                    // Finishing only happens when the constructor's context is itself an Activity.
                    if(context is Activity){
                        context.finish()
                    }
                }
            }

            // In UI debug mode, the host's class name is shown, for example MainActivity.
            if(PreferencesUtils.isAppUIDebugEnabled(context)){
                txtActivityNameHolder.run{
                    visibility = View.VISIBLE
                    text = context.javaClass.simpleName
                }
            }
        }
    }

    /**
     * Only one handler is kept; a later call replaces the earlier one.
     */
    fun goBack(doGoBack: (View) -> Boolean){
        goBackProxy = doGoBack
    }

    fun setNvTitle(textId: Int){
        gModel.text.set(context.getString(textId))
    }

    fun setNvTitle(text: String){
        gModel.text.set(text)
    }
}
