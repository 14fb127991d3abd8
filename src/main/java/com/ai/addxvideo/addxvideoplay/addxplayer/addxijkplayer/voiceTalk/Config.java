/*
 * Collects voice-talk settings through a chained Builder that writes into one Config it creates up
 * front. Each setter assigns one public field and returns the builder, so the calls can be chained
 * in any order. A field that is never set keeps its Java default: 0 for the ints, and null for the
 * protocol, the output format and the URL.
 */
package com.ai.addxvideo.addxvideoplay.addxplayer.addxijkplayer.voiceTalk;

/**
 * Settings of one voice-talk publisher: capture format, output format, protocol and target URL.
 */
public class Config {
    public int audioSample;
    public int audioFormat;
    public int channelConfig;
    public int timeOut;
    public TransferProtocol transferProtocol;
    public AudioMimeType outputAudioFormat;
    public String publishUrl;

    public static class Builder {
        private final Config config = new Config();

        public Builder setAudioSample(int audioSample) {
            config.audioSample = audioSample;
            return this;
        }

        public Builder setAudioFormat(int audioFormat) {
            config.audioFormat = audioFormat;
            return this;
        }

        public Builder setAudioChannel(int channelConfig) {
            config.channelConfig = channelConfig;
            return this;
        }

        public Builder setTimeOut(int timeOut) {
            config.timeOut = timeOut;
            return this;
        }

        public Builder setTransferProtocol(TransferProtocol transferProtocol) {
            config.transferProtocol = transferProtocol;
            return this;
        }

        public Builder setOutputAudioFormat(AudioMimeType outputAudioFormat) {
            config.outputAudioFormat = outputAudioFormat;
            return this;
        }

        public Builder setUrl(String publishUrl) {
            config.publishUrl = publishUrl;
            return this;
        }

        /**
         * Returns the builder's own Config rather than a copy, so a setter called after build
         * still changes the object already returned, and two build calls give the same instance.
         */
        public Config build() {
            return config;
        }
    }
}
