/*
 * Static helpers for a local time stamp, the app's storage directory and video resolutions.
 * Resolution strings of the form "WIDTHxHEIGHT" are bucketed by mapVideoSize and parsed into
 * integers by getResolutionInteger. checkResolutionSupport then asks MediaCodecList whether both
 * an AVC and an HEVC decoder accept that size. The path helpers read the Context from
 * A4xServiceContext, which must already hold one.
 */
package com.a4x.player.internal;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Environment;
import android.util.Range;

import com.a4x.player.A4xCommonEntity.VideoResolution;
import com.a4x.player.A4xServiceContext;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utility {
    private static final String TAG = "Utility";

    public static String getCurrentDateFormat() {
        Date date = new Date();
        // A new formatter is made on each call, so no instance is shared between threads; the time
        // part uses hyphens, so the result contains no colons.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss.SSS", Locale.getDefault());
        return format.format(date);
    }

    public static String getExternalStoreFilesPath() {
        String path;
        Context context = A4xServiceContext.instance().getContext();
        // The app's external files directory is used when shared storage is mounted or is built in
        // and not removable; otherwise the internal cache directory is used.
        path = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable() ?
                context.getExternalFilesDir(null).getPath() : context.getCacheDir().getPath();
        return path;

    }

    public static String getAppPrivateDir() {
        return getExternalStoreFilesPath();
    }

    /**
     * Sizes up to the 1280x960 entry map to the 1280x720 entry, and the larger listed sizes map to
     * 1920x1080. Any other string, unknown ones included, also falls back to 1280x720. videoSize
     * must be non-null, since equals is called on it.
     */
    public static String mapVideoSize(String videoSize) {
        if(videoSize.equals(VideoResolution.VIDEO_SIZE_640x360.getValue())
            || videoSize.equals(VideoResolution.VIDEO_SIZE_640x480.getValue())
            || videoSize.equals(VideoResolution.VIDEO_SIZE_960x720.getValue())
            || videoSize.equals(VideoResolution.VIDEO_SIZE_1280x720.getValue())
            || videoSize.equals(VideoResolution.VIDEO_SIZE_1280x960.getValue())){
            return VideoResolution.VIDEO_SIZE_1280x720.getValue();
        }

        else if(videoSize.equals(VideoResolution.VIDEO_SIZE_1920x1080.getValue())
                || videoSize.equals(VideoResolution.VIDEO_SIZE_2048x1440.getValue())
                || videoSize.equals(VideoResolution.VIDEO_SIZE_2048x1536.getValue())
                || videoSize.equals(VideoResolution.VIDEO_SIZE_2304x1296.getValue())
                || videoSize.equals(VideoResolution.VIDEO_SIZE_2560x1440.getValue())
                || videoSize.equals(VideoResolution.VIDEO_SIZE_3840x2160.getValue())
                || videoSize.equals(VideoResolution.VIDEO_SIZE_7680x4320.getValue())){
            return VideoResolution.VIDEO_SIZE_1920x1080.getValue();
        }
        else {
            return VideoResolution.VIDEO_SIZE_1280x720.getValue();
        }
    }

    public static VideoResolutionInteger getResolutionInteger(String resolution) {
        // Splits at the first "x". For example, "1920x1080" gives index 4, width "1920" and height
        // "1080".
        int index = resolution.indexOf("x");
        // With no "x" both fields keep their default of 0.
        if(index < 0) {
            return new VideoResolutionInteger();
        }
        String width = resolution.substring(0, index);
        String height = resolution.substring(index+1, resolution.length());
        VideoResolutionInteger res = new VideoResolutionInteger();
        // A part that is not a plain integer, such as "1920 " from "1920 x1080", makes valueOf
        // throw NumberFormatException.
        res.width = Integer.valueOf(width);
        res.height = Integer.valueOf(height);
        Logger.d(TAG, "====getResolutionInteger, width=" + res.width + ",height=" + res.height);
        return res;
    }

    /**
     * The fields are package-private ints, so they read as 0 unless a parse sets them.
     */
    public static class VideoResolutionInteger {
        int width;
        int height;
    }

    private static MediaCodecInfo selectCodec(String mimeType) {
        // REGULAR_CODECS lists the codecs for ordinary playback, and the first decoder in that
        // list whose types match, ignoring case, is returned; null if none does.
        MediaCodecList list = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
        MediaCodecInfo[] codecInfos = list.getCodecInfos();
        for(int i=0; i < codecInfos.length; i++) {
            //跳过编码器，只检测解码器
            MediaCodecInfo codecInfo = codecInfos[i];
            if(codecInfo.isEncoder())
                continue;
            String[] type = codecInfo.getSupportedTypes();
            for(int j = 0; j < type.length; j++) {
                if(type[j].equalsIgnoreCase(mimeType)) {
                    return codecInfo;
                }
            }
        }
        return null;
    }

    /**
     * Returns true only when an AVC decoder and an HEVC decoder both exist and each reports the
     * size as supported; if either is missing, its flag stays false.
     */
    public static Boolean supportVideoCodecSize(int width, int height) {
        Logger.d(TAG, "=====supportVideoCodecSize, width=" + width + ", height=" + height);
        Boolean suportAvc = false;
        Boolean suportHevc = false;
        MediaCodecInfo codecInfoAvc = selectCodec("video/avc");
        if(codecInfoAvc != null) {
            MediaCodecInfo.VideoCapabilities videoCapabilitiesAvc = codecInfoAvc.getCapabilitiesForType(MediaFormat.MIMETYPE_VIDEO_AVC).getVideoCapabilities();
            // The ranges are read only for the log line; the decision comes from isSizeSupported.
            Range<Integer> heightRangeAvc = videoCapabilitiesAvc.getSupportedHeights();
            Range<Integer> withRangeAvc = videoCapabilitiesAvc.getSupportedWidths();
            suportAvc = videoCapabilitiesAvc.isSizeSupported(width, height);
            Logger.d(TAG, "avc heihtRange: " + heightRangeAvc + " withRange: " + withRangeAvc + ", supported=" + suportAvc);
        }

        MediaCodecInfo codecInfoHevc = selectCodec("video/hevc");
        if(codecInfoHevc != null) {
            MediaCodecInfo.VideoCapabilities videoCapabilitiesHevc = codecInfoHevc.getCapabilitiesForType(MediaFormat.MIMETYPE_VIDEO_HEVC).getVideoCapabilities();
            Range<Integer> heightRangeHevc = videoCapabilitiesHevc.getSupportedHeights();
            Range<Integer> withRangeHevc = videoCapabilitiesHevc.getSupportedWidths();
            suportHevc = videoCapabilitiesHevc.isSizeSupported(width, height);
            Logger.d(TAG, "hevc heihtRange: " + heightRangeHevc + " withRange: " + withRangeHevc + ", supported=" + suportHevc);
        }

        return suportAvc && suportHevc;
    }

    public static Boolean checkResolutionSupport(String resolution) {
        // A string with no "x" is checked as 0 by 0, and a malformed number throws from the parser
        // before any codec is queried.
        VideoResolutionInteger videoResolutionInteger = getResolutionInteger(resolution);
        Boolean support = supportVideoCodecSize(videoResolutionInteger.width, videoResolutionInteger.height);
        Logger.d(TAG, "=====checkResolutionSupport, resolution=" + resolution + ", support=" + support);
        return support;
    }
}
