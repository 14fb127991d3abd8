package com.ai.addxbase.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.belvovia.common.utils.DownloadUtil
import com.belvovia.common.utils.MD5Util
import com.ai.addxbase.contentprovider.MyApp
import java.io.File

class LocalDrawableUtills private constructor() {

    /**
     * The device's cover kept on the phone: its last thumbnail, saved under the MD5 of the serial
     * number. Null if there is none.
     */
    fun getLocalCoverBitmap(serialNumber: String?): Bitmap? {
        if (serialNumber.isNullOrEmpty()) return null
        val file = File(DownloadUtil.getThumbImgDir(MyApp.getInstance()) + MD5Util.md5(serialNumber) + ".jpg")
        return if (file.isFile) BitmapFactory.decodeFile(file.absolutePath) else null
    }

    companion object {
        private val sInstance by lazy { LocalDrawableUtills() }

        fun getInstance(): LocalDrawableUtills = sInstance
    }
}
