/*
 * Lets the user edit a vehicle name passed in under CarMarkDetailActivity.CHANGE_NAME and hands
 * the result back to the caller. initView fills the field with the incoming name or a default
 * string, disables emoji and passes 12 to EditTextUtil.lengthFilter. A watcher enables the
 * toolbar's done button only when the trimmed text is non-empty and differs from the original.
 * Tapping done opens a confirmation dialog whose save button calls save. save returns the field
 * text under the same key with result code CHANGE_NAME_CODE and finishes.
 */
package com.ai.addxsettings.ui.aiassistant

import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.belvovia.common.utils.EditTextUtils
import com.belvovia.common.utils.LogUtils
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbase.view.dialog.CommonCornerDialog
import com.google.android.material.textfield.TextInputEditText

class CarMarkChangeNameActivity : BaseToolBarActivity() {
    override fun getToolBarTitle(): String {
        return getString(com.ai.addxsettings.R.string.vehicle_name)
    }

    override fun getLayoutId(): Int {
        return com.ai.addxsettings.R.layout.activity_car_mark_change_name;
    }

    override fun initView() {
        super.initView()
        // Tapping done never saves by itself; save runs only from the dialog's right button.
        getMyToolBar().setRightText(com.ai.addxsettings.R.string.done)
                .setOnRightClickListener(View.OnClickListener {

                    //点击保存
                    CommonCornerDialog(this)
                            .setTitleText(com.ai.addxsettings.R.string.change_not_save)
                            .setLeftText(com.ai.addxsettings.R.string.cancel)
                            .setRightText(com.ai.addxsettings.R.string.save)
                            .setRightClickListener(View.OnClickListener {
                                save()

                            })
                            .show()

                })

        // afterTextChanged compares against mLabelName, so it must be read before the watcher is
        // added. With no extra it stays null: the field shows known_vehicle and done starts
        // enabled, so the default name can be saved unchanged.
        mLabelName = intent.getStringExtra(CarMarkDetailActivity.CHANGE_NAME)
        if (TextUtils.isEmpty(mLabelName)) {
            setToolBarRightEnable(true)
        } else {
            setToolBarRightEnable(false)
        }
        findViewById<TextInputEditText>(com.ai.addxsettings.R.id.text_input_edi_text__change_name)
                .setText(if (!TextUtils.isEmpty(mLabelName)) mLabelName else getString(com.ai.addxsettings.R.string.known_vehicle))
        // Puts the cursor after the incoming name. This is skipped when the default text is shown.
        if (!TextUtils.isEmpty(mLabelName)) {
            findViewById<TextInputEditText>(com.ai.addxsettings.R.id.text_input_edi_text__change_name)
                    .setSelection(mLabelName!!.length)
        }
        //禁用表情
        EditTextUtils.disableEmoji(findViewById<TextInputEditText>(com.ai.addxsettings.R.id.text_input_edi_text__change_name))

        // The watcher is added after setText, so filling the field does not run this enable check.
        findViewById<TextInputEditText>(com.ai.addxsettings.R.id.text_input_edi_text__change_name)
                .addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                            s: CharSequence,
                            start: Int,
                            count: Int,
                            after: Int
                    ) {
                    }

                    override fun onTextChanged(
                            s: CharSequence,
                            start: Int,
                            before: Int,
                            count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable) {
                        LogUtils.d(
                                "d",
                                "text_input_edi_text__change_name----afterTextChanged"
                        )
                        val text = findViewById<TextInputEditText>(com.ai.addxsettings.R.id.text_input_edi_text__change_name)
                                .text.toString().trim()
                        // Example: with original "Car A", typing "Car A " trims to "Car A" and
                        // disables done, while "Car B" enables it. When mLabelName is null, any
                        // non-blank text enables it.
                        if (TextUtils.isEmpty(text) || mLabelName == text) {
                            setToolBarRightEnable(false)
                        } else {
                            setToolBarRightEnable(true)
                        }
                    }
                })
        //最大12个字符
        EditTextUtil.lengthFilter(this, findViewById<TextInputEditText>(com.ai.addxsettings.R.id.text_input_edi_text__change_name), 12, "")


        //请求焦点
        findViewById<TextInputEditText>(com.ai.addxsettings.R.id.text_input_edi_text__change_name)
                .apply {
                    requestFocus()
                }

    }

    /**
     * When enabled, the button shows white text on the theme-colour background; when disabled,
     * #333333 on the f4f4f4 background. isEnabled decides whether taps are accepted.
     */
    private fun setToolBarRightEnable(isEnable: Boolean) {
        val textColor: Int
        textColor = if (isEnable) {
            resources.getColor(com.ai.addxsettings.R.color.white)
        } else {
            Color.parseColor("#333333")
        }
        getMyToolBar().rightTextView.setTextColor(textColor)
        getMyToolBar().rightTextView.isEnabled = isEnable
        if (isEnable) {
            getMyToolBar().rightTextView.setBackgroundResource(com.ai.addxbase.R.drawable.bg_fill_themecolor_corners_8)
        } else {
            getMyToolBar().rightTextView.setBackgroundResource(com.ai.addxsettings.R.drawable.bg_fill_f4f4f4_corners_8)
        }
    }

    /**
     * Holds the incoming name. It is null when the intent has no CHANGE_NAME extra.
     */
    var mLabelName: String? = null
    /**
     * The text is sent untrimmed, so leading or trailing spaces reach the caller even though the
     * enable check trims them.
     */
    fun save() {
        val intent = Intent();
        intent.putExtra(
                CarMarkDetailActivity.CHANGE_NAME,
                findViewById<TextInputEditText>(com.ai.addxsettings.R.id.text_input_edi_text__change_name)
                        .text.toString()
        )
        // The result code is CHANGE_NAME_CODE, not RESULT_OK, so the caller has to check for that
        // value.
        setResult(CarMarkDetailActivity.CHANGE_NAME_CODE, intent);
        finish()
    }
}
