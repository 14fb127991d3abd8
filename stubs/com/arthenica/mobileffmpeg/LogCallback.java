// Stand-in for mobile-ffmpeg (com.arthenica:mobile-ffmpeg, not served; its native ffmpeg libraries
// are not here).
package com.arthenica.mobileffmpeg;

public interface LogCallback {
    void apply(LogMessage message);
}
