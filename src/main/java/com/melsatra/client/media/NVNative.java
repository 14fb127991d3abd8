/*
 * Loads the native media libraries in a fixed order and then configures FFmpeg. The ABI-detect
 * library loads first because the CPU ABI is read from it. For armv7a-neon the NEON build is
 * tried, and any other ABI or a failed NEON load falls back to the generic library. After logging
 * the loaded package, the optional crash-dump handler is set up. Finally the FFmpeg log level and
 * output redirection are applied. runFFMPEG depends on these libraries being loaded first.
 */
package com.melsatra.client.media;

import com.arthenica.mobileffmpeg.Abi;
import com.arthenica.mobileffmpeg.AbiDetect;
import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.Level;
import com.melsatra.client.utils.Throwables;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NVNative {
    private final static Logger LOG = LoggerFactory.getLogger("NVNative");
    public static void loadLibs(String crashDumpPath, boolean breakpad) throws Exception {
        Abi abi;
        {
            LOG.debug("NVCodec: try load libmobileffmpeg-abidetect");
            System.loadLibrary("mobileffmpeg-abidetect");
            // AbiDetect is backed by the library loaded just above, so that load cannot be moved
            // after this call.
            abi = Abi.from(AbiDetect.getAbi());
            LOG.debug("NVCodec: libmobileffmpeg-abidetect loaded for {}", abi.getName());
        }

        boolean loaded = false;
        if (abi == Abi.ABI_ARMV7A_NEON) {
            try {
                LOG.debug("NVCodec: try load libmobileffmpeg-armv7a-neon");
                System.loadLibrary("mobileffmpeg-armv7a-neon");

                loaded = true;
                LOG.debug("NVCodec: libmobileffmpeg-armv7a-neon loaded for {}", abi.getName());
            } catch (UnsatisfiedLinkError e) {
                LOG.warn("NEON supported armeabi-v7a library not found. Loading default armeabi-v7a library. {}", Throwables.getStackTraceAsString(e));
                abi = Abi.ABI_ARMV7A;
            }
        }

        if (!loaded) {
            LOG.debug("NVCodec: try load libmobileffmpeg for {}", abi.getName());
            // A failure here is not caught and propagates to the caller, ending loadLibs before
            // breakpad and FFmpeg config run.
            System.loadLibrary("mobileffmpeg");
            LOG.debug("NVCodec: libmobileffmpeg loaded for {}", abi.getName());
        }

        LOG.info("NVCodec: mobile-ffmpeg-{}-{}-{} loaded.", Config.getPackageName(), abi.getName(), FFmpeg.getVersion());
        if(breakpad) {
            LOG.info("NVCodec: init breakpad with crashDumpPath: {}", crashDumpPath);
            // An empty crashDumpPath makes initBreakpad log an error and return false without
            // installing anything.
            NvBreakpad.initBreakpad(crashDumpPath);
        }
        Config.setLogLevel(Level.AV_LOG_DEBUG);
        Config.enableRedirection();
    }

    public static void runFFMPEG(final String[] commands) {
        // Each array element is one command-line argument to FFmpeg.
        FFmpeg.execute(commands);
    }

}
