/*
 * Moves audio between a remote peer and the local voice service in both directions. Incoming AAC
 * or PCM from onAudioDataSunk becomes PCM, is cut by a Splitter into 20 ms frames and is queued in
 * a bounded jitter buffer. A single worker thread, started by init, drains that queue into the
 * voice service; once a backlog builds, it drops frames the VAD judges silent. Recorded PCM
 * arrives through SimpleVoiceServiceCallback, is cut into 2048-byte chunks, encoded to AAC and
 * handed to the caller's callback. init must run before data flows and close undoes it; both lock
 * this instance, as does the AAC decode step.
 */
package com.melsatra.client.media.audio;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.belvenix.echocancelling.utils.IVad;
import com.belvenix.echocancelling.utils.WebRtcDelayedVad;
import com.melsatra.android.media.NVAudioHandlerCallback;
import com.melsatra.android.media.NVAudioHandlerInterface;
import com.melsatra.client.file.NVTMediaType;
import com.melsatra.client.media.ADTSHeader;
import com.melsatra.client.media.NVAudioCodec;
import com.melsatra.client.media.NvMediaOutputTest;
import com.melsatra.client.utils.Throwables;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NVAudioHandlerV2 implements NVAudioHandlerInterface {
    /*
     * common
     */
    private static final Logger LOG = LoggerFactory.getLogger(NVAudioHandlerV2.class.getSimpleName());
    private static final boolean DISABLE_AAC_ENCODER = false;

    // aac encoder input buffer size
    private static final int AAC_BUFFER_SIZE = 2048;

    /**
     * Set only when the device is not on the AAC blocked list, and nulled by close; while it is
     * null, decoding and encoding are skipped.
     */
    private NVAudioCodec codec;
    /**
     * Cuts incoming PCM into 20 ms frames for the jitter buffer; every init rebuilds it from the
     * input sample rate.
     */
    private Splitter vadSplitter;
    /**
     * Cuts recorded PCM into AAC_BUFFER_SIZE chunks for the encoder; it is created once and kept
     * across close and a later init.
     */
    private Splitter aacSplitter;
    private NVAudioHandlerCallback callback;
    private WeakReference<Context> weakContext;
    /**
     * Every init creates a new one and close releases it; the worker thread plays frames into it.
     */
    private VoiceService service;
    private NvAudioConfig config;
    private int printCnt = 0;
    private int dropCount = 0;

    /**
     * Volatile because onAudioDataSunk reads it without the lock; it is set as the last step of
     * init and cleared as the last step of close.
     */
    public volatile boolean inited = false;
    private volatile boolean isMute = false;

    /*
     * vad processor - begin
     */
    // 20 ms frames, 50 times per second.
    private static final int VAD_FRAME_RATE = 50;
    // VAD aggressiveness level
    private static final int VAD_LEVEL = 3;

    /**
     * Carries 20 ms PCM frames from the sink thread to the worker; it is bounded at 200 frames (4
     * seconds of audio) and cleared by each init.
     */
    private BlockingQueue<byte[]> jitterBuffer;
    // ideal buffer size (ms)
    private static final int IDEAL_BUFFER_SIZE_IN_MILLIS = 100;
    /**
     * Backlog in frames below which the worker plays every frame; init sets it to 100 / (1000 /
     * 50) = 5.
     */
    private int idealBufSize;
    // hold buffer size (ms)
    private static final int HOLD_SIZE_IN_MILLIS = 100;
    // max buffer size
    private static final int MAX_BUFFER_SIZE_IN_MILLIS = 4000;
    /**
     * Runs the worker loop; close shuts it down with an interrupt, and startVadProcessor makes a
     * new one when it finds it shut down.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    /*
     * vad processor - end
     */

    /*
     * output for test - begin
     */
    private NvMediaOutputTest aacRecordingTest = null;
    /**
     * Created by checkIfStartTesting; each may be null, and every use checks for that first.
     */
    private NvMediaOutputTest aacReceivingTest = null;
    private NvMediaOutputTest pcmReceivingTest = null;
    /*
     * output for test - end
     */

    public NVAudioHandlerV2(Context context, NvAudioConfig config) {
        this.config = config;
        weakContext = new WeakReference<>(context);
    }



    /**
     * Does nothing if already initialized or if config is null. onAudioDataSunk rejects data until
     * inited is set, and that happens only after the codec, service and worker are up and the
     * microphone is unmuted.
     */
    @Override
    public synchronized void init(final NVAudioCodec codec, NVAudioHandlerCallback callback) throws VoiceServiceException{
        if (inited || config == null) {
            LOG.warn("illegal state: init: {}, config:{}", inited, config);
            return;
        }

        final int sampleRateIn = config.getInputSampleRate();
        final int sampleRateOut = config.getOutputSampleRate();
        final int channelOutCount = config.getOutputChannelCount();
        idealBufSize = IDEAL_BUFFER_SIZE_IN_MILLIS / (1000 / VAD_FRAME_RATE);

        // prepare jitter buffer
        if (jitterBuffer == null) {
            // add on this queue throws once 200 frames are held; onAudioDataSunk catches that and
            // drops the rest of its batch.
            jitterBuffer = new LinkedBlockingQueue<>(200);
        }
        else jitterBuffer.clear();

        // On a blocked device the codec argument is not stored, so the field stays as it was: null
        // on first use or after close.
        if (isAACSoftCodecSupported()) {
            this.codec = codec;
        }
        if (this.codec != null) {
            this.codec.aacDecInit();
            // The encoder is set up with the output sample rate and channel count; recorded chunks
            // from onChunkRec go through it.
            this.codec.aacEncInit(sampleRateOut, channelOutCount);
        }
        else LOG.error("init aac encoder/decoder failed, codec null!");
        this.callback = callback;
        if (aacSplitter == null) {
            aacSplitter = new Splitter(AAC_BUFFER_SIZE);
        }
        // Bytes in 20 ms of 16-bit samples at the input rate, with no channel factor: for example
        // 16000 / 50 * 2 = 640.
        vadSplitter = new Splitter(sampleRateIn / VAD_FRAME_RATE * 2);

        // for test audio processor
        checkIfStartTesting();

        final Context context = weakContext == null ? null : weakContext.get();

        if (!config.useMic()) LOG.warn("microphone initialization will be ignored");
        service = new AndroidAECVoiceService(context, config, codec, new SimpleVoiceServiceCallback());
        service.init();

        // The VAD runs at the input sample rate, the same rate the vadSplitter frame size was
        // derived from.
        startVadProcessor(sampleRateIn);
        service.setMicMute(false);
        inited = true;

        LOG.info("audio handler inited");
    }

    @Override
    public void handleVolumeAction(boolean isPressVolumeUp) {
        // Ignored before init and after close, when service is null.
        if (service == null) return;
        service.handleVolumeAction(codec, isPressVolumeUp);
    }

    @Override
    public int getAndroidAudioStreamType() {
        return config.getStreamType();
    }

    private void checkIfStartTesting() {
        aacRecordingTest = NvMediaOutputTest.create(NvMediaOutputTest.OutputType.AAC_RECORDING);

        aacReceivingTest = NvMediaOutputTest.create(NvMediaOutputTest.OutputType.AAC_FROM_CAMERA);

        pcmReceivingTest = NvMediaOutputTest.create(NvMediaOutputTest.OutputType.PCM_FROM_CAMERA);
    }

    private void startVadProcessor(final int sampleRate) {
        // close leaves the executor shut down, so a later init needs a fresh one.
        if (executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor();
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                int mode = 5;
                // The VAD is created and destroyed on the worker thread itself, so it lives only
                // as long as the loop.
                IVad vad = new WebRtcDelayedVad(sampleRate, VAD_LEVEL, mode);
                vad.create();

                for (; ; ) {

                    if (jitterBuffer == null) {
                        break;
                    }

                    if (Thread.currentThread().isInterrupted()) {
                        LOG.info("executor shutdown, stopping");
                        break;
                    }

                    //package into a frame
                    try {
                        // Blocks until a frame arrives; shutdownNow in close interrupts this wait,
                        // and the catch below ends the loop.
                        byte[] frame = jitterBuffer.take();
                        // Fewer than idealBufSize frames still queued means every frame is played,
                        // voiced or not; for example, with 3 frames left the frame is played at
                        // once.
                        if (jitterBuffer.size() < idealBufSize) {
                            service.setPlayData(frame, frame.length);
                            continue;
                        }

                        // buffer is long enough: drop frames without voice activity
                        short[] content = new short[frame.length / 2];
                        // Samples are 16-bit little-endian, so a 640-byte frame yields 320 shorts.
                        ByteBuffer.wrap(frame).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(content);
                        int activity = vad.process(content, content.length);
                        // Any VAD result other than 1 counts as silence; such frames are skipped,
                        // so the backlog shrinks toward idealBufSize.
                        if (activity != 1) {
                            // Logs once per 1500 dropped frames: the 1500th drop sees dropCount at
                            // 1499, logs and resets the count; 1500 frames are 30 seconds of
                            // audio.
                            if(dropCount++ % 1500 >= (1500-1)) {
                                LOG.debug("drop silent frame, buffer size: {}", jitterBuffer.size());
                                dropCount = 0;
                            }
                            continue;
                        }

                        service.setPlayData(frame, frame.length);


                    } catch (InterruptedException e) {
                        // Leaving the loop here lets vad.destroy run.
                        LOG.info("take interrupted");
                        break;
                    }
                }

                vad.destroy();
            }
        });
    }

    @Override
    public synchronized void close() {
        LOG.info("stopping audio handler");
        if (!inited) {
            LOG.warn("illegal state, inited: " + inited);
            return;
        }

        executor.shutdownNow();
        try {
            executor.awaitTermination(1, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            LOG.error("terminate executor failed");
        }

        if (service != null) {
            service.release();
            service = null;
        }
        else LOG.error("call close when service is null");

        if (codec != null) {
            codec.aacDecFinish();
            codec.aacEncFinish();
            codec = null;
        }
        else LOG.error("call close when codec is null");
        inited = false;
        LOG.info("audio handler stopped");
    }

    @Override
    public void onAudioDataSunk(NVTMediaType mediaType, byte[] data, long pts) {
        try {
            if (!inited) {
                LOG.warn("illegal state, inited: " + inited);
                return;
            }

            byte[] pcm = getPCMData(mediaType, data);
            if (pcm == null || pcm.length <= 0) {
                LOG.error("handle with invalid data!");
                return;
            }

            // for test
            if (pcmReceivingTest != null) {
                pcmReceivingTest.output(pcm, pcm.length);
            }

            if (vadSplitter == null || jitterBuffer == null) {
                LOG.error("handle with invalid splitter and buffer");
                return;
            }

            // Returns null while less than one full frame is buffered; the leftover bytes wait in
            // the splitter for the next call.
            byte[][] cells = vadSplitter.split(pcm);
            if (cells != null) {
                try {
                    // Once the queue is full, the exception leaves the loop: cells already added
                    // stay queued and the rest of this batch is lost.
                    for (byte[] cell : cells)
                        jitterBuffer.add(cell);
                } catch (IllegalStateException e) {
                    // buffer is full, remaining cells are dropped
                }
            }
        }catch (Exception e){
            LOG.error("{}", Throwables.getStackTraceAsString(e));
        }
    }

    private final ADTSHeader adts = new ADTSHeader();
    /**
     * Returns PCM for an audio media type: PCM input as is, and AAC decoded one frame at a time.
     * It returns null for null or empty input, for non-audio types and for any other audio type.
     */
    private byte[] getPCMData(NVTMediaType mediaType, byte[] data) {
        if (mediaType == null || !NVTMediaType.isAudio(mediaType)) {
            LOG.error("type({}) invalid!", mediaType);
            return null;
        }

        if (data == null || data.length <= 0) {
            LOG.warn("invalid input data");
            return null;
        }

        if (NVTMediaType.AAC == mediaType) {
            final NVAudioCodec.AACDecodeResult result = new NVAudioCodec.AACDecodeResult();

            if (aacReceivingTest != null) {
                try {
                    // The ADTS header is parsed only for the test log line; if parsing fails, the
                    // error is logged and the raw data is still written.
                    adts.read(data);
                } catch (Exception err) {
                    LOG.error(Throwables.getStackTraceAsString(err));
                }

                LOG.warn("aacReceivingTest: output: {}, {}",data.length, adts.getBrief());
                aacReceivingTest.output(data, data.length);
            }

            // Same monitor as close, so the codec cannot be finished and nulled while a frame is
            // being decoded.
            synchronized (this) {
                if (codec != null) {
                    codec.aacDecOneFrame(data, result);
                }
            }

            return result.data;
        }
        else if (NVTMediaType.PCM == mediaType) {
            return data;
        }
        return null;
    }

    /**
     * One device entry on the AAC blocked list, compared against android.os.Build values.
     */
    private static class BlockedListItem {
        final String id;
        final String model;
        final String product;
        final String manufacturer;

        BlockedListItem(String id, String model, String product, String manufacturer) {
            this.id = id;
            this.model = model;
            this.product = product;
            this.manufacturer = manufacturer;
        }

        /**
         * All four fields must match; model and manufacturer are mandatory, while an empty id or
         * product matches any device.
         */
        boolean matched() {
            return matched(this.id, Build.ID, false) &&
                    matched(this.model, Build.MODEL, true) &&
                    matched(this.product, Build.PRODUCT, false) &&
                    matched(this.manufacturer, Build.MANUFACTURER, true);
        }

        /**
         * Mandatory: dynamic must be non-empty and equal runtime, ignoring case. Optional: a null
         * or empty dynamic matches any runtime value, so the second list entry's null id accepts
         * every Build.ID.
         */
        private boolean matched(String dynamic, String runtime, boolean mandatory) {
            return mandatory ?
                    (!TextUtils.isEmpty(dynamic) && dynamic.equalsIgnoreCase(runtime)) :
                    (TextUtils.isEmpty(dynamic) || dynamic.equalsIgnoreCase(runtime));
        }
    }

    private static List<BlockedListItem> getAACSoftCodecBlockedList() {
        return Arrays.asList(
                new BlockedListItem("KVT49L", "ASUS_T00J", "WW_a501cgS", "asus"),
                new BlockedListItem(null, "K013", "WW_K013", "asus")
        );
    }

    /**
     * Returns false as soon as any entry matches the running device, true otherwise.
     */
    private static boolean isAACSoftCodecSupported() {
        for (BlockedListItem item : getAACSoftCodecBlockedList()) {
            if (item.matched()) return false;
        }
        return true;
    }

    /**
     * Cuts a byte stream into fixed-size pieces across calls, holding each call's remainder in
     * buffer, with left counting those bytes; it has no locking of its own.
     */
    class Splitter {
        private int pieceLen;
        private byte[] buffer;
        private int left = 0;

        public Splitter(int pieceLen) {
            setPieceLen(pieceLen);
        }

        public int getPieceLen() {
            return pieceLen;
        }

        public void setPieceLen(int pieceLen) {
            if (pieceLen < 0) {
                throw new IllegalArgumentException(
                        "pieceLen must >= 1 ! 1024 is suggested.");
            }
            this.pieceLen = pieceLen;
            buffer = new byte[pieceLen];

        }

        /**
         * Returns null while fewer than pieceLen bytes are gathered, else every whole piece, the
         * first starting with the held bytes. For example, pieceLen 640, left 100 and source 1500
         * make 1600 bytes, so 2 pieces: piece 0 is the 100 held bytes plus source[0..540), piece 1
         * is source[540..1180), and the last 320 bytes are held.
         */
        public byte[][] split(byte[] source) {
            if ((left + source.length) < pieceLen) {
                System.arraycopy(source, 0, buffer, left, source.length);
                left += source.length;
                return null;
            }

            final int targetCnt = (left + source.length) / pieceLen;
            byte[][] outData = new byte[targetCnt][pieceLen];

            // first cell
            final int need = pieceLen - left;
            System.arraycopy(buffer, 0, outData[0], 0, left);
            System.arraycopy(source, 0, outData[0], left, need);

            // mid cells
            for (int outCellIndex = 1; outCellIndex < targetCnt; outCellIndex++) {
                // A piece's source offset is its index times pieceLen, minus the held bytes that
                // filled the start of piece 0.
                final int soureStartIndex = outCellIndex * pieceLen - left;

                System.arraycopy(source, soureStartIndex, outData[outCellIndex], 0, pieceLen);
            }

            // last cell
            int lastSourceBufLen = source.length - ((outData.length - 1) * pieceLen - left);
            left = lastSourceBufLen % pieceLen;
            System.arraycopy(source, source.length - left, buffer, 0, left);

            return outData;
        }
    }

    /**
     * Receives recorded PCM from the voice service and passes it on as AAC frames.
     */
    private final class SimpleVoiceServiceCallback implements VoiceServiceCallback {

        @Override
        public void onServiceRelease() {
        }

        @Override
        public void onChunkRec(byte[] pcm)
        {
            // While there is no codec, recorded audio is dropped, not buffered.
            if(codec==null || aacSplitter==null)
                return;

            byte[][] cells = aacSplitter.split(pcm);
            if(cells==null)
                return;

            for(int i=0;i<cells.length;i++)
            {
                // The encoder may return no frame or several for one chunk; empty results are
                // skipped.
                byte[][] audios = codec.aacEncOneFrame(cells[i]);
                if(audios == null || audios.length==0)
                    continue;

                for(int j=0;j<audios.length;j++)
                {
                    if(audios[j] == null || audios[j].length==0) {
                        continue;
                    }

                    /*
                     * 发送录音数据 - begin
                     */
                    if (aacRecordingTest != null) {
                        LOG.debug("AAC encoded({})[{}], size: {}", i, j, audios[j].length);
                        aacRecordingTest.output(audios[j], audios[j].length);
                    }

                    // Each AAC frame goes to the callback separately, in encoding order.
                    if(callback!=null)
                        callback.onAudioRecorded(audios[j]);
                    /*
                     * 发送录音数据 - end
                     */
                }
            }
        }
    }
}
