package com.ai.addxsettings.imageDisplay

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxsettings.R

/**
 * Shows the picture the intent's data names. Confirming hands it back as the result; the back
 * arrow returns nothing.
 */
class ImageDisplayActivity : BaseToolBarActivity() {

    override fun getToolBarTitle(): String = getString(R.string.photos)

    override fun getLayoutId(): Int = R.layout.activity_image_display

    override fun initView() {
        super.initView()
        findViewById<ImageView>(R.id.iv_display_image).setImageURI(intent.data)
        myToolBar.setRightText(R.string.ok).setOnRightClickListener {
            setResult(Activity.RESULT_OK, Intent().setData(intent.data))
            finish()
        }
    }
}
