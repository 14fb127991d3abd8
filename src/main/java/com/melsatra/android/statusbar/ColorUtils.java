/*
 * Judges a packed colour as light or dark by reducing its red, green and blue bytes to one gray
 * value. Each GrayScale constant supplies its own weighting. The shared parseByColor(int) unpacks
 * the channels, and the shared test compares the gray value against the midpoint 127.5; FLY_ME
 * replaces that test. The static isLightColor always uses LUMINOSITY.
 */
package com.melsatra.android.statusbar;

public class ColorUtils {

    public static boolean isLightColor(int color) {
        return GrayScale.LUMINOSITY.isLightColor(color);
    }

    public enum GrayScale {
        FLY_ME {
            @Override
            public int parseByColor(int r, int g, int b) {
                // Weights sum to 128, so the right shift by 7 divides by 128 and keeps results in
                // 0 to 255; white gives (255*128)>>7 = 255.
                return (r * 38 + g * 75 + b * 15) >> 7;
            }

            @Override
            public boolean isLightColor(int color) {
                int im = parseByColor(color);
                if (im == 0) {
                    return true;
                } else {
                    return im > 0xFF;
                }
            }
        },
        LIGHTNESS {
            @Override
            public int parseByColor(int r, int g, int b) {
                return (Math.max(Math.max(r, g), b) +
                        Math.min(Math.min(r, g), b)) / 2;
            }
        },
        AVERAGE {
            @Override
            public int parseByColor(int r, int g, int b) {
                return (r + g + b) / 3;
            }
        },
        LUMINOSITY {
            @Override
            public int parseByColor(int r, int g, int b) {
                return (int) (0.21 * r + 0.72 * g + 0.07 * b);
            }
        },
        BT709 {
            @Override
            public int parseByColor(int r, int g, int b) {
                return (int) (0.2125 * r + 0.7154 * g + 0.0721 * b);
            }
        },
        RMY {
            @Override
            public int parseByColor(int r, int g, int b) {
                return (int) (0.5 * r + 0.419 * g + 0.081 * b);
            }
        },
        YIQ_NTSC {
            @Override
            public int parseByColor(int r, int g, int b) {
                return (int) (0.299 * r + 0.587 * g + 0.114 * b);
            }
        };

        public boolean isLightColor(int color) {
            // True when the gray value is below the midpoint; pure red 0xFF0000 under LUMINOSITY
            // gives (int)(0.21*255) = 53, so the result is true.
            return parseByColor(color) < 127.5f;
        }

        public int parseByColor(int color) {
            // Alpha bits are dropped: 0x80FF8040 yields r=255, g=128, b=64.
            final int
                    r = (color >> 16) & 0xFF,
                    g = (color >> 8) & 0xFF,
                    b = (color) & 0xFF;
            return parseByColor(r, g, b);
        }

        public abstract int parseByColor(int r, int g, int b);
    }
}
