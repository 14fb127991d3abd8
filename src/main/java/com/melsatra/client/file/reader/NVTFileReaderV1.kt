package com.melsatra.client.file.reader

import com.melsatra.client.file.ENvtFileVersion
import com.melsatra.client.file.NVTFileMeta

import java.io.IOException
import java.io.InputStream

/**
 * v1 格式文件读取: no header, the file is frame records from its first byte, so channel params
 * come from the frames.
 */
class NVTFileReaderV1(path: String) : NVTFileReaderTpl(path, ENvtFileVersion.V1) {

    @Throws(IOException::class)
    override fun scanHeader(meta: NVTFileMeta?, fis: InputStream?, config: NVTFileReaderConfig): Boolean {
        return true
    }

    override fun isChannelParamFromFrame(): Boolean {
        return true
    }
}
