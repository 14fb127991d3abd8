/*
 * Holds the audio settings that the audio handler and voice service read. The stream type and
 * format are fixed at construction. Sample rates, channel values and the two-way, mute, microphone
 * and audio-effect flags are set later through chained setters that return this, e.g. new
 * NvAudioConfig(type, fmt).input(16000, 1).useMic(true). Numbers left unset stay 0 and flags stay
 * false, except isEnabled, which starts true.
 */
package com.melsatra.client.media.audio;

import java.util.Locale;

public class NvAudioConfig {

    private final int audioStreamType;
    private boolean isEnabled;
    private boolean isAlwaysMuted;
    private boolean twoWay;
    private int audioFormat;
    private int sampleRateIn;
    private int channelTypeIn;
    private int sampleRateOut;
    private int channelTypeOut;
    private boolean useMicrophone;
    private boolean useAcousticEchoCanceler;
    private boolean useNoiseSuppressor;
    private boolean useAutomaticGainControl;

    /**
     * Only the stream type is final; every other field can still change after construction.
     */
    public NvAudioConfig(int audioStreamType, int audioFormat) {
        this.audioStreamType = audioStreamType;
        this.audioFormat = audioFormat;
        this.isEnabled = true;
    }

    public NvAudioConfig setEnabled(boolean enabled) {
        this.isEnabled = enabled;
        return this;
    }

    public boolean isEnabled() {
        return this.isEnabled;
    }

    public NvAudioConfig setAlwaysMuted(boolean alwaysMuted) {
        this.isAlwaysMuted = alwaysMuted;
        return this;
    }

    public boolean isAlwaysMuted() {
        return this.isAlwaysMuted;
    }

    public NvAudioConfig input(int sampleRateInput, int channelTypeInput) {
        this.sampleRateIn = sampleRateInput;
        this.channelTypeIn = channelTypeInput;
        return this;
    }

    public NvAudioConfig output(int sampleRateOutput, int channelTypeOutput) {
        this.sampleRateOut = sampleRateOutput;
        this.channelTypeOut = channelTypeOutput;
        return this;
    }

    public NvAudioConfig twoWay(boolean twoWay) {
        this.twoWay = twoWay;
        return this;
    }

    public int getAudioFormat() {
        return audioFormat;
    }

    public boolean isTwoWay() {
        return twoWay;
    }

    public int getInputSampleRate() {
        return sampleRateIn;
    }

    /**
     * Returns the channel value passed to input, read as a count.
     */
    public int getInputChannelCount() {
        return channelTypeIn;
    }

    /**
     * A count of 1 gives 4; any other value gives 12, including 0 when input was never called.
     */
    public int getInputChannelConfig() {
        return channelTypeIn == 1 ? 4 : 12;
    }

    public int getOutputSampleRate() {
        return sampleRateOut;
    }

    public int getOutputChannelCount() {
        return channelTypeOut;
    }

    /**
     * A count of 1 gives 16; any other value gives 12.
     */
    public int getOutputChannelConfig() {
        return channelTypeOut == 1 ? 16 : 12;
    }

    public int getStreamType() {return audioStreamType;}

    public NvAudioConfig useMic(boolean enabled) {
        this.useMicrophone = enabled;
        return this;
    }

    public boolean useMic() {
        return this.useMicrophone;
    }

    public NvAudioConfig useAcousticEchoCanceler(boolean enabled) {
        this.useAcousticEchoCanceler = enabled;
        return this;
    }

    public boolean useAcousticEchoCanceler() {
        return this.useAcousticEchoCanceler;
    }

    public NvAudioConfig useNoiseSuppressor(boolean enabled) {
        this.useNoiseSuppressor = enabled;
        return this;
    }

    public boolean useNoiseSuppressor() {
        return this.useNoiseSuppressor;
    }

    public NvAudioConfig useAutomaticGainControl(boolean enabled) {
        this.useAutomaticGainControl = enabled;
        return this;
    }

    public boolean useAutomaticGainControl() {
        return this.useAutomaticGainControl;
    }

    /**
     * Locale.ENGLISH keeps the numbers in ASCII digits whatever the device locale; the in and out
     * groups show rate, count and derived channel config.
     */
    @Override
    public String toString() {
        return String.format(Locale.ENGLISH,
                "stream[%d];fmt[%d];tw[%s];in[%d, %d, %d];out[%d, %d, %d], ae[%s, %s, %s]",
                audioStreamType,
                audioFormat,
                twoWay,
                sampleRateIn,
                channelTypeIn,
                getInputChannelConfig(),
                sampleRateOut,
                channelTypeOut,
                getOutputChannelConfig(),
                useAcousticEchoCanceler,
                useNoiseSuppressor,
                useAutomaticGainControl
        );
    }
}
