/*
 * Shows a settings screen with two rows that open other screens: the car_mark row starts
 * CarMarkActivity and the ai_analyse row starts AiAnalysisActivity. The base class's getters
 * supply the toolbar title and layout. clickAiAnalyse and clickCarMark start the same two screens
 * without extras.
 */
package com.ai.addxsettings.ui.aiassistant

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbase.view.CommonSettingItemView

class AiAssistantActivity : BaseToolBarActivity() {
    override fun getToolBarTitle(): String {
        return getString(com.ai.addxsettings.R.string.Smart_assistant)
    }


    override fun getLayoutId(): Int {
        return com.ai.addxsettings.R.layout.activity_ai_assistant
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        super.initView()
    }

    override fun addListeners() {
        super.addListeners()
        // Both rows start their screens through the base class's context and put no extras on the
        // intent.
        findViewById<CommonSettingItemView>(com.ai.addxsettings.R.id.car_mark).setOnClickListener {
            val intent = Intent(context, CarMarkActivity::class.java)
            context.startActivity(intent)
        }
        findViewById<CommonSettingItemView>(com.ai.addxsettings.R.id.ai_analyse).setOnClickListener {
            val intent = Intent(context, AiAnalysisActivity::class.java)

            context.startActivity(intent)
        }
    }

    /**
     * Does the same as the ai_analyse row; v is never read.
     */
    fun clickAiAnalyse(v: View?) {
        val intent = Intent(context, AiAnalysisActivity::class.java)

        context.startActivity(intent)
    }

    fun clickCarMark(v: View) {
        val intent = Intent(context, CarMarkActivity::class.java)
        context.startActivity(intent)
    }
}
