/*
 * Produces lens correction values: the horizontal and vertical field of view, the optical center
 * pp and the per-axis factor d. getLensById returns fixed presets for a set of known ids, and
 * defaults for any other id and for null or empty ones. fixVideoParam and fixVideoParamByDefault
 * repair a camera's video parameters in place by replacing each non-positive dx, dy, ppx or ppy.
 * The defaults are an optical center of (0.5, 0.5), factors of 1.0 and a 180 degree field of view.
 */
package com.melsatra.client.glutils;

import android.graphics.PointF;

import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelParamVideo;
import com.melsatra.client.utils.StringUtils;

public class LensPresets {

    private static final float DEFAULT_PPX = 0.5f;
    private static final float DEFAULT_PPY = 0.5f;
    private static final float DEFAULT_DX = 1.0f;
    private static final float DEFAULT_DY = 1.0f;
    private static final float DEFAULT_FOV =180.0f;

    public static class LensPreset {
        public float lens_hfov; //180.0 degrees
        public float lens_vfov; //180.0 degrees
        public PointF lens_pp; // optical center, e.g. 0.5,0.5 center of screen
        public PointF lens_d; // lens symmetry correct fx=1.0, fy=1.0 means symmetrical lens

        /**
         * Fixes both fields of view at 180 degrees.
         */
        public LensPreset(float x, float y, float dx, float dy) {
            this(180.0f, 180.0f, x, y, dx, dy);
        }

        /**
         * Non-positive pp or d values fall back to the defaults, but a field of view is replaced
         * only when it is exactly 0, so a negative one is kept; e.g. (x, y, dx, dy) = (0, 0.3, -1,
         * 2) gives pp (0.5, 0.3) and d (1.0, 2.0).
         */
        public LensPreset(float hfov, float vfov, float x, float y, float dx, float dy) {
            if(dy <= 0.0f) dy = DEFAULT_DY;
            if(dx <= 0.0f) dx = DEFAULT_DX;
            if(x <= 0.0f) x = DEFAULT_PPX;
            if(y <= 0.0f) y = DEFAULT_PPY;
            if(vfov == 0.0f) vfov = DEFAULT_FOV;
            if(hfov == 0.0f) hfov = DEFAULT_FOV;


            lens_hfov = hfov;
            lens_vfov = vfov;
            lens_pp = new PointF(x, y);
            lens_d = new PointF(dx, dy);
        }

        @Override
        public String toString() {
            return "LensPreset{" +
                    "lens_hfov=" + lens_hfov +
                    ", lens_vfov=" + lens_vfov +
                    ", lens_pp=" + lens_pp +
                    ", lens_d=" + lens_d +
                    '}';
        }
    }

    public static LensPreset getLensById(String id) {
        if(!StringUtils.isNullOrEmpty(id)) {
            // Every preset goes through the four-argument constructor, so each keeps a 180 degree
            // field of view and differs only in pp and d.
            if(id.equals("2714465160100001")) {
                return new LensPreset(0.4833f, 0.4889f, 0.7222f, 0.9630f);
            } else if(id.equals("2714465160100002")) {
                return new LensPreset(0.5440f, 0.5241f, 0.7194f, 0.9593f);
            } else if(id.equals("2614465150100001")) {
                return new LensPreset(0.5102f, 0.5012f, 0.7185f, 0.9580f);
            } else if(id.equals("2614465150100002")) {
                return new LensPreset(0.4986f, 0.5130f, 0.7167f, 0.9556f);
            } else if(id.equals("2214463550100001")) {
                return new LensPreset(0.5109f, 0.4938f, 0.7188f, 0.9583f);
            } else if(id.equals("2214463550100002")) {
                return new LensPreset(0.5021f, 0.4972f, 0.6375f, 0.8500f);
            } else if(id.equals("2214463550100005")) {
                return new LensPreset(0.5148f, 0.5321f, 0.7056f, 0.9407f);
            } else if(id.equals("2414465250100003")) {
                return new LensPreset(0.4903f, 0.4981f, 0.7167f, 0.9556f);
            } else if(id.equals("2414465250100004")) {
                return new LensPreset(0.5278f, 0.4944f, 0.7250f, 0.9667f);
            }
        }

        return new LensPreset(180.0f, 180.0f, 0.5f, 0.5f, 1.0f, 1.0f);
    }

    /**
     *  only fill non-positive params
     */
    public static void fixVideoParam(NvCameraChannelParamVideo videoDftParams, NvCameraChannelParamVideo videoParams) {
        if (videoParams == null) {
            return;
        }

        if (videoDftParams == null) {
            fixVideoParamByDefault(videoParams);
            return;
        }

        // The defaults object is repaired first and in place, so no non-positive value is copied
        // from it; e.g. videoParams.dx 0 with videoDftParams.dx -2 leaves both at 1.0.
        fixVideoParamByDefault(videoDftParams);
        if (videoParams.dx <= 0.0f) videoParams.dx = videoDftParams.dx;
        if (videoParams.dy <= 0.0f) videoParams.dy = videoDftParams.dy;
        if (videoParams.ppx <= 0.0f) videoParams.ppx = videoDftParams.ppx;
        if (videoParams.ppy <= 0.0f) videoParams.ppy = videoDftParams.ppy;
    }

    /**
     * Only dx, dy, ppx and ppy are checked, and a null argument does nothing.
     */
    public static void fixVideoParamByDefault(NvCameraChannelParamVideo videoParams) {
        if (videoParams == null) {
            return;
        }

        if(videoParams.dx <= 0.0f) videoParams.dx = DEFAULT_DX;
        if(videoParams.dy <= 0.0f) videoParams.dy = DEFAULT_DY;
        if(videoParams.ppx <= 0.0f) videoParams.ppx = DEFAULT_PPX;
        if(videoParams.ppy <= 0.0f) videoParams.ppy = DEFAULT_PPY;

    }
}
