/*
 * Encodes raw PCM audio chunks into AAC or AMR-NB frames with an Android MediaCodec on a dedicated
 * worker thread. Callers push byte arrays through putAudioData into a blocking queue. The worker
 * started by start() takes each chunk, copies it into a codec input buffer and drains every ready
 * output buffer to the Callback with its presentation time. The volatile audioEncoderLoop flag is
 * shared between caller threads and the worker: putAudioData and encodeAudioData drop data once it
 * is false, and the worker leaves its loop when it sees it false or is interrupted, then stops and
 * releases its codec. addADTStoPacket wraps a raw AAC frame in a 7-byte ADTS header using the
 * sampling-rate index found at construction.
 */
package com.ai.addxvideo.addxvideoplay.addxplayer.addxijkplayer.voiceTalk;

import android.media.AudioFormat;
import android.media.MediaCodec;
import android.media.MediaFormat;

import com.belvovia.common.utils.LogUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 使用：
 *
 * audioEncoder = MediaEncoder.newInstance(config);
 * audioEncoder.setCallback(callback);
 * audioEncoder.start();
 * audioEncoder.putAudioData(byteArray)
 * audioEncoder.stop()
 *
 * 当你不再使用时,调用release()方法
 * audioEncoder.release()
 */
public class MediaEncoder {

    private static final String TAG = "MediaEncoder";

    private final Config mConfig;

    /**
     * 音频编码器
     */
    private MediaCodec audioCodec;
    /**
     * 音频编码线程
     */
    private Thread audioEncoderThread;
    /**
     * 音频编码buffer队列
     */
    private LinkedBlockingQueue<byte[]> audioQueue; // 音频编码buffer队列
    /**
     * 编码后数据回调
     */
    private Callback mCallback;
    /**
     * 循环编码开关
     */
    private volatile boolean audioEncoderLoop; // 循环编码开关

    /**
     * Position of config.audioSample in AUDIO_SAMPLING_RATES; keeps its default 0 (the 96000 slot)
     * when the configured rate is not in the table.
     */
    private int mSamplingRateIndex; // 采样率索引

    /**
     * The array position is the ADTS sampling-frequency index that addADTStoPacket writes into
     * header byte 2; the -1 entries fill slots 13 to 15 so no real rate matches them.
     */
    private int[] AUDIO_SAMPLING_RATES = { // 音频采样率
            96000, // 0
            88200, // 1
            64000, // 2
            48000, // 3
            44100, // 4
            32000, // 5
            24000, // 6
            22050, // 7
            16000, // 8
            12000, // 9
            11025, // 10
            8000, // 11
            7350, // 12
            -1, // 13
            -1, // 14
            -1, // 15
    };

    /**
     * 构造函数,设置好配置
     * 请先设置好配置再调用其他方法
     */
    private MediaEncoder(Config config) {
        mConfig = config;
        audioQueue = new LinkedBlockingQueue<>();

        int sampleRate;

        // Linear search where the first match wins, e.g. audioSample 16000 gives index 8.
        for (int i = 0; i < AUDIO_SAMPLING_RATES.length; i++) {
            if (AUDIO_SAMPLING_RATES[i] == config.audioSample) {
                sampleRate = i;
                LogUtils.e("sampleId", "" + sampleRate);
                mSamplingRateIndex = sampleRate;
                break;
            }
        }

    }

    public static MediaEncoder newInstance(Config config) {
        return new MediaEncoder(config);
    }


    /**
     * 初始化音频编码器
     */
    private void initAudioEncoder() {
        LogUtils.d(TAG, "initAudioEncoder");

        // 配置音频参数
        int channelCount = mConfig.channelConfig == AudioFormat.CHANNEL_OUT_STEREO ? 2 : 1;// 输出声道数量
        // The bit rate is fixed at 12200 whatever the output format or sample rate.
        int bitRate = 12200;  // 输出音频比特率
        int sampleRate = mConfig.audioSample;

        String encodeType;

        // AAC 或 AMR-NB 输出
        if (mConfig.outputAudioFormat == AudioMimeType.AAC) {
            encodeType = MediaFormat.MIMETYPE_AUDIO_AAC;
        } else {
            encodeType = MediaFormat.MIMETYPE_AUDIO_AMR_NB;
        }
        // 初始化
        try {
            // A creation failure is only printed; on a first start audioCodec then stays null,
            // which start() turns into a RuntimeException.
            audioCodec = MediaCodec.createEncoderByType(encodeType);
        } catch (IOException e) {
            e.printStackTrace();
        }

        MediaFormat audioFormat = MediaFormat.createAudioFormat(encodeType, sampleRate, channelCount);

        // Each queued chunk is copied whole into one input buffer by encodeAudioData, so this
        // capacity of 102400 bytes bounds a single chunk.
        audioFormat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 100 * 1024);//最大输入大小
        // 设置bit rate
        audioFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);

        if (audioCodec != null) {
            audioCodec.configure(audioFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        }
        // Drops chunks queued before this start so they are not fed to the newly configured codec.
        audioQueue.clear();

    }

    // 编码数据及信息回调函数
    public interface Callback {
        void onOutputFrame(byte[] bufferBytes, long ts); // 编码后数据回调
    }

    /**
     * 设置回调函数listener
     */
    public void setCallback(Callback mCallback) {
        this.mCallback = mCallback;
    }

    /**
     * 开始编码
     */
    public void start() {
        // Interrupting the previous worker makes its take() throw, so it leaves its loop and stops
        // and releases the codec it captured.
        if (audioEncoderThread != null) {
            audioEncoderThread.interrupt();
        }
        initAudioEncoder();
        // Only the worker thread uses this BufferInfo, through encodeAudioData, to read the
        // offset, size, flags and timestamp of each output buffer.
        aBufferInfo = new MediaCodec.BufferInfo();
        LogUtils.d(TAG, "onStart");

        if (audioCodec == null) {
            throw new RuntimeException("请初始化音频编码器");
        }

        audioEncoderLoop = true;
        // The worker captures its own codec reference, so it stops and releases the codec it
        // started even after a later start() replaces audioCodec.
        final MediaCodec codec = audioCodec;

        audioEncoderThread = new Thread() { // 音频线程
            @Override
            public void run() {
                codec.start();
                while (true) {
                    if (!audioEncoderLoop) {
                        break;
                    }
                    try {
                        // Blocks until a chunk arrives; an interrupt from start() or release()
                        // ends the loop through the catch below.
                        byte bytesAudio[] = audioQueue.take();
                        encodeAudioData(bytesAudio);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        break;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        break;
                    }
                }
                if (codec != null) {
                    try {
                        codec.stop();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    codec.release();
                }
            }
        };
        audioEncoderThread.setName("audioEncoderThread");
        audioEncoderThread.start();

    }

    /**
     * Writes the 6-byte AMR file magic to the stream; an IOException is only printed.
     */
    private void addMbrHeader(FileOutputStream _fos) {
        // "#!AMR\n"
        byte[] buffer = new byte[6];
        // 录音认证头
        buffer[0] = '#';
        buffer[1] = '!';
        buffer[2] = 'A';
        buffer[3] = 'M';
        buffer[4] = 'R';
        // 10 is the ASCII newline that ends the magic.
        buffer[5] = 10;
        try {
            _fos.write(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 清空队列
     */
    public void clear() {
        LogUtils.d(TAG, "clear buffer");
        if (audioQueue != null) audioQueue.clear();
    }

    /**
     * 停止编码
     */
    public void stop() {
        // Only clears the flag; the worker notices it after its current take() returns, and the
        // codec is stopped and released by the worker, not here.
        audioEncoderLoop = false;
    }

    /**
     * 停止编码, 销毁编码器
     * 之后必须重新配置编码器
     */
    public void release() {
        LogUtils.d(TAG, "onRelease");
        audioEncoderLoop = false;
        audioQueue.clear();
        // Interrupting unblocks the worker's take() so it can exit; the instance can be used again
        // only through start(), which configures a new codec.
        if (audioEncoderThread != null) audioEncoderThread.interrupt();
        if (audioCodec != null) audioCodec.release();
    }

    MediaCodec.BufferInfo aBufferInfo; // 音频编码输出参数
    /**
     * 编码一帧音频数据
     */
    private void encodeAudioData(byte[] input) {
        // 将输入流传入编码器
        if (!audioEncoderLoop) {
            LogUtils.d(TAG,"encodeAudioData not invoke dur to audioEncodeLoop=false");
            return;
        }
        // A timeout of -1 waits without limit for a free input buffer.
        int audioInputBufferIndex = audioCodec.dequeueInputBuffer(-1); //拿到输入缓冲区,用于传送数据进行编码
        if (audioInputBufferIndex >= 0) {
            ByteBuffer inputBuffer = audioCodec.getInputBuffers()[audioInputBufferIndex]; //拿到输入缓冲区
            inputBuffer.clear();//清空ByteBuffer
            inputBuffer.put(input);//put需要编码的数据
            inputBuffer.limit(input.length);
            // Presentation time is in microseconds, e.g. 5,000,000,000 ns from nanoTime becomes
            // 5,000,000 us.
            long pts = System.nanoTime() / 1000;
            audioCodec.queueInputBuffer(audioInputBufferIndex, 0, input.length, pts, 0);
        }

        // 将编码后的流回调
        int dequeueOutputBuffer = audioCodec.dequeueOutputBuffer(aBufferInfo, 0); //拿到输出缓冲区
        while (dequeueOutputBuffer >= 0) {
            ByteBuffer outputBuffer = audioCodec.getOutputBuffers()[dequeueOutputBuffer];//拿到输出buffer
            // Setting position and limit makes get() copy exactly aBufferInfo.size valid bytes.
            outputBuffer.position(aBufferInfo.offset);
            outputBuffer.limit(aBufferInfo.offset + aBufferInfo.size);
            // The codec config (the 2-byte AAC spec) goes on only over RTMP, which sends it with
            // sendAacSpec; any other transport would push it as an audio frame.
            if (mCallback != null && ((aBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0
                    || mConfig.transferProtocol == TransferProtocol.RTMP)) {
                byte[] byteOutput = new byte[aBufferInfo.size];
                outputBuffer.get(byteOutput);
                mCallback.onOutputFrame(byteOutput, aBufferInfo.presentationTimeUs);
            }
            // Each output buffer must go back to the codec, otherwise it runs out of output
            // buffers and stalls.
            audioCodec.releaseOutputBuffer(dequeueOutputBuffer, false);
            dequeueOutputBuffer = audioCodec.dequeueOutputBuffer(aBufferInfo, 0); //继续取出输出缓冲区
        }
    }



    /**
     * 添加ADTS头
     */
    public byte[] addADTStoPacket(byte[] packet, int packetLen) {
        int profile = 2; // AAC LC
        int freqIdx = mSamplingRateIndex; // n samplerate
        int chanCfg = mConfig.channelConfig == AudioFormat.CHANNEL_OUT_STEREO ? 2 : 1;
        // The length includes the 7-byte header, e.g. a 200-byte packet gives frameLen 207.
        int frameLen = packetLen + 7; // 含ADTS头的帧长度

        byte[] adtsPack = new byte[frameLen];
        adtsPack[0] = (byte) 0xff;
        // 0xff and 0xf1 form the 12-bit sync word followed by the MPEG-4 flag, layer 0 and
        // protection absent (no CRC).
        adtsPack[1] = (byte) 0xf1;
        // The profile field stores the object type minus 1; for 16000 Hz mono this is
        // (1<<6)+(8<<2)+(1>>2) = 64+32+0 = 0x60.
        adtsPack[2] = (byte) (((profile - 1) << 6) + (freqIdx << 2) + (chanCfg >> 2)); // 2bit的profile + 4bit的sample rate + 最高1bit的channel
        // With chanCfg 1 and frameLen 207: (1<<6)+(207>>11) = 64+0 = 0x40.
        adtsPack[3] = (byte) (((chanCfg & 3) << 6) + (frameLen >> 11)); // 2bit的channel + 最高2bit的length

        // For frameLen 207: (207 & 2047) >> 3 = 25.
        adtsPack[4] = (byte) (((frameLen & 2047) >> 3)); //中间8位的length
        // For frameLen 207: ((207 & 7) << 5) + 0x1f = 224+31 = 0xff.
        adtsPack[5] = (byte) (((frameLen & 7) << 5) + 0x1f); // 3位的length + 5位的buffer fullness
        // The remaining fullness bits are all ones, and the low 2 bits are 0, meaning one raw data
        // block per frame.
        adtsPack[6] = (byte) 0xfc; // 6位的buffer fullness


        // packetLen must not exceed packet.length, or arraycopy throws.
        System.arraycopy(packet, 0, adtsPack, 7, packetLen);


        return adtsPack;
    }

    /**
     * 传入音频数据进行编码,注意不要传空数据
     * 传数据最好交给外部单独开一个线程处理好丢进来.
     */
    public void putAudioData(byte[] bytesAudio) {
        // Chunks arriving before start() or after stop() or release() are dropped with a log.
        if (!audioEncoderLoop) {
            LogUtils.d(TAG,"putAudioData not invoke dur to audioEncodeLoop=false");
            return;
        }
        try {
            // The queue is unbounded, so put() does not wait for the worker.
            audioQueue.put(bytesAudio);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
