/*
 * Shows a pairing step for the indoor chime. The next button opens the indoor-unit guide web page
 * for a result with request code 1000 and passes this activity's intent along. When that page
 * returns RESULT_OK, this screen closes.
 */
package com.ai.addxbind.devicebind.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbase.mvvm.WebViewActivity
import com.ai.addxbase.util.AppUrlManager
import com.ai.addxbind.R

class IndoorUnitPairingActivity : BaseToolBarActivity() {
    override fun getLayoutId() = R.layout.fragment_indoorunit_pair

    override fun getToolBarTitle() = getString(R.string.indoor_chime_bind_title)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<TextView>(R.id.tv_next).setOnClickListener {
            WebViewActivity.startResult(
                this,
                AppUrlManager.getInstance().indoorUnitGuide,
                "",
                1000,
                intent
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is not checked, so any RESULT_OK that comes back finishes this
        // activity.
        if (resultCode == Activity.RESULT_OK) {
            finish()
        }
    }
}
