/*
 * Plays an incoming AAC stream and captures microphone audio for encoding, sharing one codec
 * object for both directions. onAudioDataSunk decodes each AAC frame and writes the PCM to an
 * AudioTrack built from the first decoded frame. init must run before anything else, because the
 * inited flag gates decoding and talking. startTalking opens an AudioRecord and starts a worker
 * thread that packs mono 16-bit PCM into 2048-byte blocks, encodes each block to AAC and hands it
 * to the callback. stopTalking interrupts that worker, which then finishes the encoder and
 * releases the recorder; close releases the recorder itself only when no worker is alive.
 */
package com.melsatra.android.media;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class NVAudioHandlerV1 implements NVAudioHandlerInterface {
    private static final String     TAG = NVAudioHandlerV1.class.getSimpleName();
    private int                     audioSampleRate     = 0;
    private int                     audioChannels       = 0;
    private boolean                 useAudioTack        = false;
    /**
     * Set by init and cleared by close; onAudioDataSunk drops frames and startTalking does nothing
     * while it is false.
     */
    private volatile boolean        inited              = false;
    /**
     * Muting skips only the write to the track, so frames keep going through the decoder.
     */
    private volatile boolean        isMute              = false;
    private NetviewCodec codec;

    /**
     * Gets a raw copy of each AAC frame after the first one. It is null when init could not create
     * the file.
     */
    BufferedOutputStream recordFos;

    private static final int RECORDER_AUDIO_ENCODING = AudioFormat.ENCODING_PCM_16BIT;
    private static final int RECORDER_CHANNELS = AudioFormat.CHANNEL_IN_MONO;
    private AudioRecord recorder = null;
//    Encode
    private volatile boolean        talk_isTalking      = false;
    private volatile boolean        isSendingTalkAudio  = false;
    /**
     * 2048 bytes of 16-bit mono PCM is 1024 samples, which is one AAC frame of input for
     * aacEncOneFrame.
     */
    private static final int FIXED_PCM_BUFFER_SIZE_PER_AAC_FRAME = 2048;

    @Override
    public void onAudioDataSunk(byte[] data) {
        if (!inited) {
            return;
        }

        try {
            int audioLen = data.length;
            if (audioLen > 0) {
                if (isTrackInited) {
                    NetviewCodec.AACDecodeResult adr = new NetviewCodec.AACDecodeResult();
                    // The undecoded AAC bytes are written before decoding, so a frame that later
                    // fails to decode is still saved.
                    if (recordFos != null) {
                        recordFos.write(data);
                    }
                    codec.aacDecOneFrame(data, adr);
                    // A decode that yields no PCM writes nothing to the track.
                    if (adr.data.length > 0 && !isMute) {
                        track.write(adr.data, 0, adr.data.length);
                    }
                }
                else {
                    // The first frame sets up the track, using the decoded stream's own sample
                    // rate and channel count rather than the values given to init, and is played
                    // on it.
                    int f;
                    NetviewCodec.AACDecodeResult adr = new NetviewCodec.AACDecodeResult();
                    int res = codec.aacDecOneFrame(data, adr);
                    Log.d("aacdecodeinfo", "res:" + res + " samplerate:" + adr.samplerate + " channel:" + adr.channel);

                    // Any channel count other than 2, including 0 from a failed decode, gives a
                    // mono track.
                    if (adr.channel == 2) {
                        f = AudioFormat.CHANNEL_OUT_STEREO;
                    }
                    else {
                        f = AudioFormat.CHANNEL_OUT_MONO;
                    }
                    int minSize = AudioTrack.getMinBufferSize(adr.samplerate, f, AudioFormat.ENCODING_PCM_16BIT);
                    // The microphone recorder is created here if it is missing, and startTalking
                    // reuses it instead of building another.
                    if (recorder == null) {
                        recorder = initAudioRecord();
                    }
                    track = new AudioTrack(AudioManager.STREAM_MUSIC, adr.samplerate, f, AudioFormat.ENCODING_PCM_16BIT, minSize, AudioTrack.MODE_STREAM);
                    // The flag is set before play, so if play or the write throws, later frames
                    // still take the steady path with this track.
                    isTrackInited = true;
                    track.play();
                    if (adr.data.length > 0 && !isMute) {
                        track.write(adr.data, 0, adr.data.length);
                    }

                }
            }
        }
        catch (Exception e) {
            // An exception is only logged, so one bad frame does not stop the stream and the next
            // call carries on.
            e.printStackTrace();
        }
    }

    @Override
    public void init(NetviewCodec codec, int sampleRate, int channels) {
        // Closing first releases any earlier track, recorder and output stream before they are
        // replaced.
        close();

        Log.d(TAG, "Audio, SampleRate:" + sampleRate + ",\tChannels:" + channels);

        inited = true;
        this.codec = codec;
        this.codec.aacDecInit();
        this.audioSampleRate = sampleRate;
        this.audioChannels = channels;
        this.talk_isTalking = false;
        this.isSendingTalkAudio = false;
        // This makes the next frame rebuild the track from that frame's decoded format.
        this.isTrackInited = false;

        String string = Environment.getExternalStorageDirectory().getPath() + "/renviza/temprecord.wav";

        try {
            // FileOutputStream truncates an existing file, so each init starts the copy afresh.
            recordFos = new BufferedOutputStream(new FileOutputStream(string));
        } catch (FileNotFoundException e) {
            recordFos = null;
            e.printStackTrace();
        }
    }

    @Override
    public void close() {
        inited = false;
        System.out.println("AudioHandler close.");

        stopTalking();

        // While a worker is still alive it owns the recorder and releases it on exit. Releasing it
        // here as well would pull the recorder away from that running read loop.
        if (recorder != null && (audioWriteThread == null || !audioWriteThread.isAlive())) {
            recorder.release();
            recorder = null;
        }

        try {
            if (recordFos != null) {
                recordFos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
//            Release decoder
            if (track != null && isTrackInited) {
                isTrackInited = false;
                try {
                    track.stop();
                } finally {
                    track.release();
                }
                track = null;
            }

        } catch (Exception e) {
            // If teardown fails, the references are dropped anyway so the next frame creates a
            // fresh track.
            track = null;
            isTrackInited = false;
            e.printStackTrace();
        }
    }

    @Override
    public void finish() {
        // close leaves the AAC decoder alone; finish is the only place that calls aacDecFinish.
        if (codec != null) {
            codec.aacDecFinish();
        }
    }

    @Override
    public void setMute(boolean isMute) {
        this.isMute = isMute;
    }

    @Override
    public boolean getInit() {
        return inited;
    }

    @Override
    public void useAudioTackPlay(boolean isUse) {
        useAudioTack = isUse;
    }

    private AudioRecord initAudioRecord() {
        // This uses the rate passed to init and always one input channel. A rate the device
        // rejects makes the AudioRecord constructor throw IllegalArgumentException, which
        // startTalking catches.
        int minBufferSize = AudioRecord.getMinBufferSize(audioSampleRate, RECORDER_CHANNELS, RECORDER_AUDIO_ENCODING);

        Log.d(TAG, "AudioRecorder buffer size:" + minBufferSize);

        return new AudioRecord(MediaRecorder.AudioSource.MIC,
                audioSampleRate, RECORDER_CHANNELS, RECORDER_AUDIO_ENCODING, minBufferSize);
    }

    @Override
    public void startTalking(final NVAudioHandlerCallback callback) {
        if (!inited) return;

        // A second call while talking returns here, so only one worker thread runs at a time.
        if (talk_isTalking)
            return;

        if (audioWriteThread != null) {
            try {
                // The old worker sets recorder to null when it exits. Joining it first keeps that
                // from wiping out the recorder this call is about to create.
                audioWriteThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }

        try {
            if (recorder == null) {
                recorder = this.initAudioRecord();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return;
        }

        try {
            recorder.startRecording();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            // A recorder that cannot start is released, so the next attempt builds a new one.
            recorder.release();
            recorder = null;
            return;
        }

        isSendingTalkAudio = true;
        talk_isTalking = true;

        audioWriteThread = new Thread(new Runnable() {
            @Override
            public void run() {
                byte data[] = new byte[FIXED_PCM_BUFFER_SIZE_PER_AAC_FRAME];
                byte []fixedBuffer = new byte[FIXED_PCM_BUFFER_SIZE_PER_AAC_FRAME];
                int fixedBufferOffset = 0;
                // The encoder is finished and then re-initialised for mono at the init rate, so
                // each talk session starts from fresh encoder state.
                codec.aacEncFinish();
                codec.aacEncInit(audioSampleRate, 1);
                while (!audioWriteThread.isInterrupted()) {
                    try {
                        if (!isSendingTalkAudio)
                            continue;

                        byte []aacw = null;
                        int read = recorder.read(data, 0, FIXED_PCM_BUFFER_SIZE_PER_AAC_FRAME);
                        if (read <= 0) continue;
                        // Fast path: when nothing is carried over and a full 2048 bytes were read,
                        // the read buffer is encoded directly.
                        if (0 == fixedBufferOffset && FIXED_PCM_BUFFER_SIZE_PER_AAC_FRAME == read) {
                            aacw = codec.aacEncOneFrame(data);
                        } else {
                            // Collect PCM until a full frame is available for the encoder
                            if ((fixedBufferOffset + read) < FIXED_PCM_BUFFER_SIZE_PER_AAC_FRAME) {
                                System.arraycopy(data, 0, fixedBuffer, fixedBufferOffset, read);
                                fixedBufferOffset += read;
                                continue;
                            }
                            // Example: with 1500 bytes carried over and 2048 read, 548 bytes
                            // complete the frame and are encoded. The other 1500 bytes move to the
                            // start of fixedBuffer and become the new offset.
                            int aacArchiveSz = FIXED_PCM_BUFFER_SIZE_PER_AAC_FRAME - fixedBufferOffset;
                            System.arraycopy(data, 0, fixedBuffer, fixedBufferOffset, aacArchiveSz);
                            aacw = codec.aacEncOneFrame(fixedBuffer);
                            fixedBufferOffset = read - aacArchiveSz;
                            System.arraycopy(data, aacArchiveSz, fixedBuffer, 0, fixedBufferOffset);
                        }

                        // The encoder may return null or an empty array, for example while it is
                        // still gathering input, and then nothing is sent.
                        if (null != aacw) {
                            try {
                                Log.d(TAG, "AACw:" + aacw.length);
                                if (aacw.length > 0 && callback != null) {
                                    callback.onAudioRecorded(aacw);
                                }
                            }
                            catch (Exception e) {
                                e.printStackTrace();
                                // An exception from the callback ends the loop. The worker then
                                // finishes the encoder and releases the recorder, just as it does
                                // on a stop.
                                break;
                            }
                        }
                    }
                    catch (Exception e) {
                        // Other exceptions, such as a failed read or encode, are logged and the
                        // loop goes on.
                        e.printStackTrace();
                    }
                }

                codec.aacEncFinish();
                recorder.stop();
                recorder.release();
                recorder = null;
            }
        });
        audioWriteThread.start();
    }

    @Override
    public void stopTalking() {
        // This is a no-op unless a session is active, which lets close call it unconditionally.
        if (talk_isTalking) {
            talk_isTalking = false;
            isSendingTalkAudio = false;

            audioWriteThread.interrupt();
        }
    }

    /**
     * Cleared by init and close, so the next decoded frame builds a new track.
     */
    private boolean                 isTrackInited       = false;
    /**
     * Kept after the worker ends, so startTalking can join it and close can check whether it is
     * alive.
     */
    private Thread                  audioWriteThread    = null;
    private AudioTrack              track               = null;
}
