/*
 * Holds the settings for one media conversion job: inputs, output path, overlays, time window,
 * time zone data, clip options and helper objects. Values are set only through the nested Builder,
 * which writes straight into a single config instance and hands that same instance back from
 * build(). Calling build() again, or calling further with... methods afterwards, changes the
 * object already returned. Most getters return fields as stored. getTimezone falls back to the
 * device zone, and hasInput checks that inputs exist.
 */
package com.melsatra.client.media.mux;

import android.text.TextUtils;

import com.melsatra.client.media.MediaContainerParser;
import com.melsatra.client.media.PixelFormat;
import com.melsatra.client.media.christmas.ChristmasResources;

import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NVMediaConverterConfig {
    private static final Logger LOG = LoggerFactory.getLogger("NVMediaConverterConfig");

    private Inputs<?>   inputs;             // input media files
    private String      output;
    private String      watermark;
    private String      font;
    private long        startTime;
    private long        endTime;
    private String      timezone;
    private long        timeOffset;
    private long        dstSavings;
    /**
     * Explicit defaults: inputs are kept, clips are disabled and the end clip type is NORMAL.
     * Other fields keep Java defaults until a builder call sets them.
     */
    private boolean     deleteInputs        = false;
    private String      clipIcon;
    private boolean     clipEnabled         = false;
    private boolean     endClipEnabled;
    /**
     * withEndClipType accepts null, which replaces this NORMAL default.
     */
    private EndClipType endClipType         = EndClipType.NORMAL;
    private EndClipPathProvider endClipProvider;
    private ChristmasResources         christmasResources;
    private MediaContainerParser mediaParser;
    private PixelFormat pixelFormat;

    public PixelFormat getPixelFormat() {
        return pixelFormat;
    }

    public EndClipType getEndClipType() {
        return endClipType;
    }

    public EndClipPathProvider getEndClipPathProvider() {
        return endClipProvider;
    }

    public boolean isEndClipEnabled() {
        return endClipEnabled;
    }

    public MediaContainerParser getMediaParser() {
        return mediaParser;
    }

    public boolean hasInput() {
        // False when no inputs were set, when withInputs(Inputs) was passed null, or when the
        // wrapped collection is empty.
        return null != inputs && false == inputs.isEmpty();
    }

    public Inputs<?> getInputs() {
        return inputs;
    }

    public String getOutput() {
        return output;
    }

    public String getWatermark() {
        return watermark;
    }

    public String getFont() {
        return font;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getTimezone() {
        // An unset or empty zone falls back to the device default ID, such as "Europe/Berlin".
        // build() logs the raw field, so its log shows null in that case.
        if (TextUtils.isEmpty(timezone)) {
            return TimeZone.getDefault().getID();
        }
        return timezone;
    }

    public long getTimeOffset() {
        return timeOffset;
    }

    public long getDSTSavings() {
        return dstSavings;
    }

    public boolean deleteInputs() {
        return deleteInputs;
    }

    public String getClipIcon() {
        return clipIcon;
    }

    public boolean isClipEnabled() {
        return clipEnabled;
    }

    public ChristmasResources getChristmasResources() {
        return christmasResources;
    }

    public static final class Builder {
        /**
         * The builder writes into this one instance and never copies it.
         */
        private final NVMediaConverterConfig config;

        public Builder() {
            config = new NVMediaConverterConfig();
        }

        public NVMediaConverterConfig build() {
            // Returns the live instance rather than a snapshot.
            LOG.info("timezone:{}, offset:{}, out:{}", config.timezone, config.timeOffset, config.output);
            return config;
        }

        public Builder withEndClipType(EndClipType type ) {
            config.endClipType = type;
            return this;
        }

        public Builder withInputs(Inputs<?> inputs) {
            config.inputs = inputs;
            return this;
        }

        /**
         * A null or empty array returns early, so inputs set by an earlier call stay in place
         * instead of being cleared.
         */
        public Builder withInputs(String...inputs) {
            if(null != inputs && 0 < inputs.length) {
                return withInputs(Arrays.asList(inputs));
            } else {
                return this;
            }
        }

        /**
         * Lists are wrapped in NvtInputs. The String varargs overload also ends here through
         * Arrays.asList.
         */
        public Builder withInputs(List<String> inputs) {
            config.inputs = new NvtInputs(inputs);
            return this;
        }

        public Builder withOutput(String output) {
            config.output = output;
            return this;
        }

        public Builder withWatermark(String watermark) {
            config.watermark = watermark;
            return this;
        }

        public Builder withFont(String font) {
            config.font = font;
            return this;
        }

        public Builder withStartTime(long startTime) {
            config.startTime = startTime;
            return this;
        }

        public Builder withEndTime(long endTime) {
            config.endTime = endTime;
            return this;
        }

        public Builder withTimezone(String timezone) {
            config.timezone = timezone;
            return this;
        }

        public Builder withTimeOffset(long timeOffset) {
            config.timeOffset = timeOffset;
            return this;
        }

        public Builder withDSTSavings(long dstSavings) {
            config.dstSavings = dstSavings;
            return this;
        }

        /**
         * When true, deleteInputs() reports that the input files may be removed after conversion.
         */
        public Builder withInputsDelete(boolean delete) {
            config.deleteInputs = delete;
            return this;
        }

        public Builder withClipIcon(String clipIcon) {
            config.clipIcon = clipIcon;
            return this;
        }

        public Builder withClipEnabled(boolean enable) {
            config.clipEnabled = enable;
            return this;
        }

        public Builder withEndClipEnabled(boolean enable) {
            config.endClipEnabled = enable;
            return this;
        }

        public Builder withEndClipPathProvider(EndClipPathProvider provider) {
            config.endClipProvider = provider;
            return this;
        }

        public Builder withMediaContainerParser(MediaContainerParser parser) {
            config.mediaParser = parser;
            return this;
        }

        public Builder withPixelFormat(PixelFormat format){
            config.pixelFormat = format;
            return this;
        }

        public Builder withChristmasResources(ChristmasResources resources) {
            config.christmasResources = resources;
            return this;
        }
    }
}
