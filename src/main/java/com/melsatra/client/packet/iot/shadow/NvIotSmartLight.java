/*
 * Holds a smart light's state as an on flag and two hex strings, rgb and cw, each made of a
 * two-digit enabled flag followed by two hex digits per channel. Each setter clamps its value to
 * 0..255 and splices the hex pair in at a fixed offset, and each getter parses it back. Before any
 * access, checkRgb or checkCw resets a null or wrong-length string to all zeros. getCw and setCw
 * convert between cold/warm bytes and a ratio plus brightness, and getColorInHSV and setColorByHSV
 * convert between RGB bytes and HSV. Both pairs map brightness 0 to a 10% floor.
 */
package com.melsatra.client.packet.iot.shadow;

import android.graphics.Color;

import com.melsatra.client.packet.iot.NvIoTPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;

import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvIotSmartLight extends NvIoTPacket {
    private static final Logger LOG = LoggerFactory.getLogger(NvIotSmartLight.class);

    /**
     * Floor in percent: setCw maps brightness 0..100 onto output 10..100, and getCw subtracts the
     * floor back out.
     */
    private static final int BRIGHTNESS_LOWEST_LEVEL = 10;

    @INvIoTProperty(name = ENvIoTKeys.ON)
    private boolean on;

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        this.on = on;
    }

    /**
     * Enabled flag ("01"/"00") followed by red, green and blue as two hex digits each.
     */
    @INvIoTProperty(name = ENvIoTKeys.RGB)
    private String  rgb;
    /**
     * Enabled flag ("01"/"00") followed by cold and warm as two hex digits each.
     */
    @INvIoTProperty(name = ENvIoTKeys.CW)
    private String  cw;

    /**
     * A null or wrong-length rgb becomes "00000000" (disabled, all channels 0), so every later
     * fixed-offset substring up to index 8 stays in range. Non-hex characters of the right length
     * pass this check, and the getters handle them.
     */
    private void checkRgb() {
        if (rgb == null || rgb.length() != 8) {
            rgb = "00000000";
        }
    }

    /**
     * Same reset for cw, whose required length is 6.
     */
    private void checkCw() {
        if (cw == null || cw.length() != 6) {
            cw = "000000";
        }
    }

    /**
     * Only the two flag characters change and the channel bytes are kept; for example, "00ff8000"
     * with true becomes "01ff8000".
     */
    public void setRgbEnabled(boolean enabled) {
        checkRgb();
        StringBuilder sb = new StringBuilder();
        sb.append(enabled ? "01" : "00")
                .append(rgb.substring(2));
        rgb = sb.toString();
    }

    public void setCwEnabled(boolean enabled) {
        checkCw();
        StringBuilder sb = new StringBuilder();
        sb.append(enabled ? "01" : "00")
                .append(cw.substring(2));
        cw = sb.toString();
    }

    public void setRedValue(int val) {
        // Clamping keeps %02x at exactly two digits, so rgb stays 8 long; for example, -5 becomes
        // 0 and 300 becomes 255.
        val = Math.min(Math.max(0, val), 255);
        checkRgb();
        StringBuilder sb = new StringBuilder();
        // Keeps the flag (0..2), writes red at 2..4 and keeps green and blue from 4; for example,
        // 200 on "01000000" gives "01c80000".
        sb.append(rgb.substring(0, 2))
                .append(String.format("%02x", val))
                .append(rgb.substring(4));
        rgb = sb.toString();
    }

    public void setGreenValue(int val) {
        val = Math.min(Math.max(0, val), 255);
        checkRgb();
        StringBuilder sb = new StringBuilder();
        sb.append(rgb.substring(0, 4))
                .append(String.format("%02x", val))
                .append(rgb.substring(6));
        rgb = sb.toString();
    }

    public void setBlueValue(int val) {
        val = Math.min(Math.max(0, val), 255);
        checkRgb();
        StringBuilder sb = new StringBuilder();
        // Blue is the last pair, so nothing follows it.
        sb.append(rgb.substring(0, 6))
                .append(String.format("%02x", val));
        rgb = sb.toString();
    }

    public void setColdValue(int val) {
        val = Math.min(Math.max(0, val), 255);
        checkCw();
        StringBuilder sb = new StringBuilder();
        sb.append(cw.substring(0, 2))
                .append(String.format("%02x", val))
                .append(cw.substring(4));
       cw = sb.toString();
    }

    public void setWarmValue(int val) {
        val = Math.min(Math.max(0, val), 255);
        checkCw();
        StringBuilder sb = new StringBuilder();
        // Warm is the last pair of cw, at 4..6.
        sb.append(cw.substring(0, 4))
                .append(String.format("%02x", val));
        cw = sb.toString();
    }

    public boolean isRgbEnabled() {
        checkRgb();
        // Only an exact "01" prefix counts as enabled; any other prefix reads as off.
        return rgb.startsWith("01");
    }

    public boolean isCwEnabled() {
        checkCw();
        return cw.startsWith("01");
    }

    public int getRedValue() {
        checkRgb();
        // A pair that is not valid hex reads as 0 instead of throwing.
        try {
            return Integer.parseInt(rgb.substring(2, 4), 16);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int getGreenValue() {
        checkRgb();
        try {
            return Integer.parseInt(rgb.substring(4, 6), 16);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int getBlueValue() {
        checkRgb();
        try {
            return Integer.parseInt(rgb.substring(6), 16);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int getColdValue() {
        checkCw();
        try {
            return Integer.parseInt(cw.substring(2, 4), 16);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int getWarmValue() {
        checkCw();
        try {
            return Integer.parseInt(cw.substring(4, 6), 16);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Returns {ratio, brightness}, where ratio is cold's percentage of c+w (100 when both are 0).
     * For example, c=128 and w=127 give bn=255, ratio 50, and brightness (100-10)*100/90=100.
     * Integer division truncates, so a round trip through setCw can come back slightly lower.
     */
    public int[] getCw() {
        checkCw();
        int c = getColdValue();
        int w = getWarmValue();
        int bn = c+w;
        int ratio = bn == 0 ? 100 : c * 100 / bn;
        // c+w can reach 510, which gives 200 before the clamp to 100; a sum of 25 or less gives a
        // negative value, which clamps to 0.
        int brightness = Math.min(Math.max(0, (bn * 100 / 255 - BRIGHTNESS_LOWEST_LEVEL) * 100 / (100-BRIGHTNESS_LOWEST_LEVEL)), 100);
        LOG.info("get cw c: {}, w: {}, ratio: {}, brightness: {}", c, w, ratio, brightness);
        return new int[]{ratio, brightness};
    }

    /**
     * Blends two caller-given colors by cold's share c/(c+w), using pure coldColor when both are
     * 0. Each channel is truncated, and the result's alpha is always 0xff whatever the inputs'
     * alpha.
     */
    public int getCwColor(int coldColor, int warmColor) {
        checkCw();
        int c = getColdValue();
        int w = getWarmValue();
        int bn = c+w;
        float ratio = bn == 0 ? 1f : (float)c/bn;

        int r = (int)(Color.red(coldColor)*ratio + Color.red(warmColor)*(1-ratio));
        int g = (int)(Color.green(coldColor)*ratio + Color.green(warmColor)*(1-ratio));
        int b = (int)(Color.blue(coldColor)*ratio + Color.blue(warmColor)*(1-ratio));

        LOG.info("get cw color, colors: ({}), c: {}, w: {}, r: {}, g: {}, b:{}",
                String.format("%08x, %08x", coldColor, warmColor), c, w, r, g, b);

        return (0xff << 24) | (r << 16) | (g << 8) | (b);
    }

    public float[] getColorInHSV() {
        checkRgb();
        try {
            // The six RGB digits parse to one int with no alpha byte, for example "01ff0000" to
            // 0xff0000.
            int color = Integer.parseInt(rgb.substring(2), 16);
            float[] hsv = new float[3];
            Color.colorToHSV(color, hsv);
            // Inverse of setColorByHSV: value maps from 0.1..1 back to 0..1, so 0.55 becomes 0.5,
            // and anything under 0.1 clamps to 0.
            hsv[2] = Math.min(Math.max(0, (hsv[2] - 0.1f) / 0.9f), 1.0f);
            LOG.info("get hsv: {} from {}", Arrays.toString(hsv), rgb);
            return hsv;
        } catch (NumberFormatException e) {
            return new float[]{0f, 0f, 0f};
        }
    }

    /**
     * level is cold's percentage and brightness is a percentage; the enabled flag in cw is kept.
     */
    public void setCw(int level, int brightness) {
        checkCw();
        // Computed in integer arithmetic before the cast; for example, brightness 50 gives 10 +
        // 4500/100 = 55.
        float luminance = (float)(BRIGHTNESS_LOWEST_LEVEL + brightness * (100-BRIGHTNESS_LOWEST_LEVEL) / 100);
        // For level 50 and brightness 100, c=(int)127.5=127, and w is the same.
        int c = (int)(255f * level / 100 * luminance / 100);
        int w = (int)(255f * (100 - level) / 100 * luminance / 100);
        StringBuilder sb = new StringBuilder();
        sb.append(cw.substring(0, 2))
                .append(String.format("%02x%02x", c, w));
        cw = sb.toString();
        LOG.info("set cw c: {}, w: {}, ratio: {}, brightness: {}", c, w, level, brightness);
    }

    public void setColorByHSV(float[] hsv) {
        // The caller's array is changed in place, with value mapped from 0..1 to 0.1..1.
        hsv[2] = hsv[2] * 0.9f + 0.1f;
        int color = Color.HSVToColor(hsv);
        checkRgb();
        StringBuilder sb = new StringBuilder();
        sb.append(rgb.substring(0, 2))
                .append(String.format("%06x", color & 0xffffff));
        rgb = sb.toString();
        LOG.info("set hsv: {}", Arrays.toString(hsv));
    }
}
