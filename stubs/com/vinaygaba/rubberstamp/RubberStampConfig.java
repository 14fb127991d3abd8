/*
 * Stand-in for the RubberStamp library's stamp settings (com.vinaygaba.rubberstamp, served by no
 * registry): the base bitmap, the stamp (a bitmap or a text), its position, margins and text style.
 */
package com.vinaygaba.rubberstamp;

import android.graphics.Bitmap;
import android.graphics.Color;

public class RubberStampConfig {
    final Bitmap base;
    final Bitmap stampBitmap;
    final String stampText;
    final RubberStampPosition position;
    final int xMargin;
    final int yMargin;
    final int textColor;
    final int textBackgroundColor;
    final int textSize;
    final String textFont;

    private RubberStampConfig(RubberStampConfigBuilder builder) {
        base = builder.base;
        stampBitmap = builder.stampBitmap;
        stampText = builder.stampText;
        position = builder.position;
        xMargin = builder.xMargin;
        yMargin = builder.yMargin;
        textColor = builder.textColor;
        textBackgroundColor = builder.textBackgroundColor;
        textSize = builder.textSize;
        textFont = builder.textFont;
    }

    /**
     * Unlike the library's builder, this one takes the base only as a Bitmap, not a drawable
     * resource, and has no alpha, rotation or text-shadow settings.
     */
    public static class RubberStampConfigBuilder {
        private Bitmap base;
        private Bitmap stampBitmap;
        private String stampText;
        private RubberStampPosition position = RubberStampPosition.TOP_LEFT;
        private int xMargin;
        private int yMargin;
        private int textColor = Color.BLACK;
        private int textBackgroundColor = Color.TRANSPARENT;
        private int textSize = 40;
        private String textFont;

        public RubberStampConfigBuilder base(Bitmap base) {
            this.base = base;
            return this;
        }

        public RubberStampConfigBuilder rubberStamp(Bitmap stamp) {
            this.stampBitmap = stamp;
            return this;
        }

        public RubberStampConfigBuilder rubberStamp(String stamp) {
            this.stampText = stamp;
            return this;
        }

        public RubberStampConfigBuilder rubberStampPosition(RubberStampPosition position) {
            this.position = position;
            return this;
        }

        /** Moves the stamp from its position by x and y pixels (negative values move left/up). */
        public RubberStampConfigBuilder margin(int x, int y) {
            this.xMargin = x;
            this.yMargin = y;
            return this;
        }

        public RubberStampConfigBuilder textColor(int color) {
            this.textColor = color;
            return this;
        }

        public RubberStampConfigBuilder textBackgroundColor(int color) {
            this.textBackgroundColor = color;
            return this;
        }

        public RubberStampConfigBuilder textSize(int size) {
            this.textSize = size;
            return this;
        }

        /** A font file under the app's assets. */
        public RubberStampConfigBuilder textFont(String assetPath) {
            this.textFont = assetPath;
            return this;
        }

        public RubberStampConfig build() {
            return new RubberStampConfig(this);
        }
    }
}
