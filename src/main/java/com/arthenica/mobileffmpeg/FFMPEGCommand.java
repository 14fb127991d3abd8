package com.arthenica.mobileffmpeg;

/**
 * An ffmpeg command line: the args given to with, in order, joined by the delimiter that
 * FFmpeg.execute splits it by again. createUnit makes the parts of one argument, such as a filter
 * graph.
 */
public final class FFMPEGCommand {
    private final FFMPEGCommandUnit unit;

    private FFMPEGCommand(String delimiter) {
        this.unit = new FFMPEGCommandUnit(null, null, delimiter);
    }

    public static FFMPEGCommand create(String delimiter) {
        return new FFMPEGCommand(delimiter);
    }

    public static FFMPEGCommandUnit createUnit(String delimiter) {
        return new FFMPEGCommandUnit(null, null, delimiter);
    }

    public static FFMPEGCommandUnit createUnit(String start, String delimiter) {
        return new FFMPEGCommandUnit(start, null, delimiter);
    }

    public static FFMPEGCommandUnit createUnit(String start, String end, String delimiter) {
        return new FFMPEGCommandUnit(start, end, delimiter);
    }

    public FFMPEGCommand with(String... flags) {
        unit.with(flags);
        return this;
    }

    public FFMPEGCommand with(FFMPEGCommandUnit... units) {
        unit.with(units);
        return this;
    }

    public String build() {
        return unit.build();
    }
}
