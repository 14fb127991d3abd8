// Stand-in for mobile-ffmpeg (com.arthenica:mobile-ffmpeg, not served; its native ffmpeg libraries
// are not here). The ABI is read from the platform's list.
package com.arthenica.mobileffmpeg;

import android.os.Build;

public class AbiDetect {
    public static String getAbi() {
        String abi = Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
        return "armeabi-v7a".equals(abi) ? Abi.ABI_ARMV7A.getName() : abi;
    }
}
