/*
 * Builds an in-memory audio timeline from AAC slices and writes chosen time ranges of it as raw
 * 16-bit PCM. Each decode task scans one slice, decodes its frames and appends the PCM blocks,
 * keyed by their original PTS, to a shared list. afterDecoded then drops nulls, sorts by PTS and
 * freezes the list. extractAudioFile binary-searches the start frame, copies frames up to the end
 * PTS, and pads large gaps and the tail by repeating the last written sample. Timestamps are
 * handled as milliseconds, as in periodBySample.
 */
package com.melsatra.client.media.track;

import com.google.common.base.Throwables;
import com.melsatra.client.file.NVTFileMeta;
import com.melsatra.client.file.meta.NVAudioSlice;
import com.melsatra.client.file.NVTMediaType;
import com.melsatra.client.file.reader.NVTFileReader;
import com.melsatra.client.file.reader.NVTFileReaderFactory;
import com.melsatra.client.file.reader.NVTFileReaderHandler;
import com.melsatra.client.media.NVAudioCodec;
import com.melsatra.client.media.mux.NVMediaConverterException;
import com.melsatra.client.media.mux.NVTSimpleChannelParamParser;
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class NVAudioTrack2 extends  NVMediaTrack<NVAudioSlice>{
    private static final Logger LOGGER = LoggerFactory.getLogger(NVAudioTrack2.class.getSimpleName());
    private static final int        BYTES_PER_SAMPLE = 2;
    /**
     * Ten minutes in milliseconds (10*60*1000 = 600000). Longer ranges are refused.
     */
    private static final long MAX_EXTRACT_SIZE = 10 * 60 * 1000;
    private static final int FILL_THRES = 500;//500ms if lost more, than fill

    private long firstPts;
    private long lastPts;

    private List<NvCameraMediaFrame> pcmFrames = new ArrayList<>();
    /**
     * Used for every time/sample conversion until a decoded slice reports a positive sample rate.
     */
    private int sampleRate = 8000;

    public NVAudioTrack2(final String nvt3File, final String filePath) throws NVMediaConverterException {
        super(nvt3File, filePath, NVTMediaType.AAC);
    }

    public boolean extractAudioFile(long refPts, long endPts, final String outputFilePath) {
        LOGGER.info("extract from {} to {}", refPts, endPts);
        // Starts as one silent 16-bit sample. After each frame it holds that frame's last sample,
        // so padding repeats the last level written.
        final byte[] silenceBytes = new byte[]{0, 0};
        if (endPts - refPts > MAX_EXTRACT_SIZE) {
            LOGGER.warn("extract too large size, refuse");
            return false;
        }
        OutputStream outputStream = null;
        try {
            long now = refPts;
            outputStream = new BufferedOutputStream(new FileOutputStream(outputFilePath));
            // With an empty list this searches 0..-1 and gets 0, so the loop below does nothing.
            int startIndex = searchIndex(0, pcmFrames.size() - 1, refPts);
            // -1 means refPts lies past the last frame. Starting at size skips the loop, and the
            // whole range becomes silence.
            if (-1 == startIndex) startIndex = pcmFrames.size();
            LOGGER.info("start from idx {}", startIndex);

            for (int i = startIndex; i < pcmFrames.size(); ++ i) {
                final NvCameraMediaFrame pcm = pcmFrames.get(i);

                if (pcm.getPTS() > endPts) break;
                // Only gaps over FILL_THRES are padded. At 8000 Hz, refPts 400 and a frame at 1000
                // give a 600 ms gap, so 4800 samples (9600 bytes) of silence are written. Smaller
                // gaps are not padded, and those frames are written back to back.
                if (pcm.getPTS() - refPts > FILL_THRES) {//too much lost, fill silence
                    fillSilence(outputStream, silenceBytes, pcm.getPTS() - refPts);
                    now += pcm.getPTS() - refPts;
                }
                outputStream.write(pcm.getMediaData());
                // Frame duration comes from its byte length. At 8000 Hz, 1024 bytes = 512 samples
                // = 512*1000/8000 = 64 ms, so refPts expects the next frame at PTS + 64.
                final long interval = periodBySample(pcm.getMediaDataLength() / BYTES_PER_SAMPLE);
                refPts = pcm.getPTS() + interval;
                now += interval;
                if (pcm.getMediaDataLength() > 1) {
                    silenceBytes[0] = pcm.getMediaData()[pcm.getMediaDataLength() - 2];
                    silenceBytes[1] = pcm.getMediaData()[pcm.getMediaDataLength() - 1];
                }
            }
            LOGGER.info("after extract, refPts: {}, writePts: {}, endPts: {}", refPts, now, endPts);
            // Pads the tail when the written audio ends before endPts.
            if (now < endPts) {
                fillSilence(outputStream, silenceBytes, endPts - now);
            }
        } catch (FileNotFoundException e) {
            LOGGER.error(Throwables.getStackTraceAsString(e));
            return false;
        } catch (IOException e) {
            LOGGER.error(Throwables.getStackTraceAsString(e));
            return false;
        } finally {
            if (null != outputStream) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    /**
     * Recursive binary search over PTS-sorted frames for the first index whose PTS is at least
     * pts. A single-element range returns start without any comparison. Returns -1 when pts is
     * above the last frame in the range, or when the bounds exceed the list.
     */
    private int searchIndex(int start, int end, long pts) {
        LOGGER.info("search desireTs {} from {} to {}", pts, start, end);
        if (start >= end) {
            return start;
        }
        final int half = (start + end) / 2;

        if (start >= pcmFrames.size() || end >= pcmFrames.size()) {
            LOGGER.error("invalid search range: {}, {}, {}", start, half, end);
            return -1;
        }

        if (pts <= pcmFrames.get(start).getPTS()) return start;
        if (pts <= pcmFrames.get(half).getPTS()) {
            return searchIndex(start, half, pts);
        }
        if (pts <= pcmFrames.get(end).getPTS()) {
            // Here pts is above half and at or below end. When end follows half, end is the
            // answer, and for adjacent start and end, recursing with (half, end) would repeat the
            // same call.
            if (half == end - 1) return end;
            return searchIndex(half, end, pts);
        }
        return -1;
    }

    /**
     * Writes samplesByPeriod(ms) copies of the 2-byte sample and returns the byte count. For
     * example, 100 ms at 8000 Hz gives 800 samples, or 1600 bytes.
     */
    private int fillSilence(OutputStream os, byte[] silenceBytes, final long ms) throws IOException{
        final int count = samplesByPeriod(ms);
        for (int i = 0; i < count; ++ i)
            os.write(silenceBytes);
        return count * BYTES_PER_SAMPLE;
    }

    /**
     * Computed in long, then cast to int, with truncation: 1 ms at 44100 Hz gives 44 samples.
     */
    private int samplesByPeriod(long ms) {
        return (int) (ms * sampleRate / 1000);//2 bytes per sample
    }

    /**
     * Integer division truncates: 100 samples at 8000 Hz give 12 ms, not 12.5, so durations summed
     * over many frames come out slightly short.
     */
    private long periodBySample(int sample) {
        return sample * 1000 / sampleRate;
    }

    protected NVMediaTrackSimpleTask<NVAudioSlice> generateSliceDecodeTask(NVTMediaType type) {
        return new NVAudioSliceDecodeTask(this, type);
    }

    /**
     * Must run after every decode task has added its frames. The list is replaced by an
     * unmodifiable view, so any later add throws UnsupportedOperationException. firstPts and
     * lastPts are left unchanged when no frames were decoded.
     */
    protected void afterDecoded() {
        synchronized (pcmFrames) {
            final Iterator<NvCameraMediaFrame> iterator = pcmFrames.iterator();
            while (iterator.hasNext()) {
                if (null == iterator.next()) iterator.remove();
            }

            // Tasks may append blocks in any order, and searchIndex needs frames in ascending PTS.
            Collections.sort(pcmFrames, new Comparator<NvCameraMediaFrame>() {
                @Override
                public int compare(NvCameraMediaFrame o1, NvCameraMediaFrame o2) {
                    return Long.compare(o1.getPTS(), o2.getPTS());
                }
            });
            pcmFrames = Collections.unmodifiableList(pcmFrames);
        }
        if (pcmFrames.size() > 0) {
            firstPts = pcmFrames.get(0).getPTS();
            lastPts = pcmFrames.get(pcmFrames.size() - 1).getPTS();
        }
        LOGGER.info("decoded {} frames, from {} to {}", pcmFrames.size(), firstPts, lastPts);
    }

    public int getSampleRate() {
        return sampleRate;
    }

    /**
     * This track keeps its PCM in memory and writes only through extractAudioFile, so it has no
     * transcoded file.
     */
    @Override
    public String getTranscodePath() {
        return null;
    }

    /**
     * Decodes one slice's AAC frames into PCM frames and appends them to the outer track's list.
     * Slices whose type differs from the task's type, or that have no reader, are skipped.
     */
    private class NVAudioSliceDecodeTask extends NVMediaTrack.NVMediaTrackSimpleTask<NVAudioSlice>{

        public NVAudioSliceDecodeTask(NVAudioTrack2 track, NVTMediaType type) {
            super(track, type);
        }

        @Override
        protected void doNVMediaTrackJob(NVMediaTrack track, NVTMediaType type, NVAudioSlice slice, int index) throws Exception {
            if (null == slice || null == track) return;
            if (type != slice.getType()) return;
            final NVTFileReader audioReader = NVTFileReaderFactory.getReader(slice.getFilePath());
            if (null == audioReader) {
                LOGGER.debug("skip({}) to pcmFrames!", slice.getFilePath());
                return;
            }
            final NVAudioTrack2 parent = null == track ? null : (NVAudioTrack2) track;
            if (null == parent) {
                return;
            }

            // A fresh handler per scan gives each slice its own decoder, created on start and
            // finished at EOF.
            final NVTFileMeta meta = audioReader.blockedScan(new NVTSimpleChannelParamParser(), new NVTFileReaderHandler() {
                private NVAudioCodec audioCodec;
                @Override
                public void onNVTFileReaderStart(NVTFileMeta meta) {
                    this.audioCodec = new NVAudioCodec();
                    audioCodec.aacDecInit();
                }

                @Override
                public void onNVTFileReaderEOF(NVTFileMeta meta, boolean isAudioNullInput) {
                    if (null != audioCodec) audioCodec.aacDecFinish();
                }

                @Override
                public void onNVTFileReaderFrameRead(NVTFileMeta meta, NvCameraMediaFrame frame) {
                    if (null == frame || null == frame.getMediaData()) {
                        LOGGER.warn("skip null frame");
                        return;
                    }
                    if (NVTMediaType.AAC != frame.getMediaType()) {
                        LOGGER.debug("skip invalid type: {}", frame.getMediaType());
                        return;
                    }
                    final long pts = frame.getPTS();
                    if (pts <= 0) {
                        LOGGER.warn("skip pts: {}", pts);
                        return;
                    }
                    final NVAudioCodec.AACDecodeResult decodeResult = new NVAudioCodec.AACDecodeResult();
                    final int pcmLen = null == audioCodec ? -1 : audioCodec.aacDecOneFrame(frame.getMediaData(), decodeResult);
                    if (null == decodeResult.data || pcmLen <= 0 || pcmLen > decodeResult.data.length) {
                        LOGGER.warn("decode audio frame failed!!!");
                        return;
                    }
                    // The PCM block keeps the AAC frame's PTS, which extractAudioFile uses as the
                    // block's start time.
                    final NvCameraMediaFrame toSave = new NvCameraMediaFrame(NVTMediaType.PCM, false, frame.getPTS(), decodeResult.data);
                    // Synchronized on the same list that afterDecoded locks before sorting.
                    synchronized (pcmFrames) {
                        pcmFrames.add(toSave);
                    }
                }
            }, -1, -1, Long.MAX_VALUE, false);
            // The last scan to report a positive sample rate sets it for the whole track.
            if (null != meta && null != meta.audio && meta.audio.samplerate > 0)  NVAudioTrack2.this.sampleRate = meta.audio.samplerate;
        }
    }
}
