package com.melsatra.mynetvue4.provider

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/**
 * Opened after the dialog that explains which folder to pick: it shows the system folder picker and
 * hands the picked tree back to the screen that asked.
 */
class HowToPickRootDirActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            startActivityForResult(Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), PICK_TREE)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PICK_TREE) {
            setResult(resultCode, data)
            finish()
        }
    }

    companion object {
        private const val PICK_TREE = 1
    }
}
