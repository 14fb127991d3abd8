/*
 * Records a WebRTC video track, plus mixed remote and local audio, into an MP4 file through native
 * writer and mixer handles. The caller sets mWeakVideoTrack, then calls start, which creates the
 * directory, the writer and the mixer, and hooks the encoder listener onto the track. Encoded
 * H.264 frames go straight to the writer once a key frame has been seen. Remote audio (mixer
 * channel 0) comes through OnEncodeAudio and local audio (channel 1) through mLocalAudioListener.
 * After each remote feed, one mixed block is pulled and written. mAudioMixLock serialises the
 * audio callbacks with stop, which frees both handles.
 */
package com.a4x.player.internal;

import com.a4x.player.A4xCommonEntity;
import com.a4x.player.A4xEncodeAVListener;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.webrtc.EncodedImage;
import org.webrtc.VideoTrack;

public class MediaFileRecord {

    private final String TAG = "MediaFileRecord";
    /**
     * Native MP4 writer handle; 0 means no writer. start sets it, and stop or a failed start
     * resets it to 0, so video writes check it first.
     */
    private long                mRecordMp4Writer = 0;
    /**
     * Gates video output until a key frame arrives; start and stop both reset it, so each
     * recording begins at a key frame.
     */
    public boolean              mFirstFrame = false;
    private final A4xEncodeAVListener mEncAVListener;

    /**
     * Must hold a live track before start is called, otherwise start destroys the new writer and
     * returns -1.
     */
    public WeakReference<VideoTrack> mWeakVideoTrack;

    /**
     * Guards mNativeMixer, mRecordMp4Writer, mAudioMixedBuffer and mIsRecording against the audio
     * callbacks, the mix thread and stop; the condition wakes the mix thread.
     */
    private final Lock mAudioMixLock = new ReentrantLock();
    private final Condition mCondition = mAudioMixLock.newCondition();
    /**
     * Native mixer handle from createAudioMixer; stop resets it to 0, and mixed output is only
     * pulled while it is positive.
     */
    private long    mNativeMixer;
    /**
     * Direct 2048-byte output buffer, allocated on first use and cleared before each mix pull.
     */
    private ByteBuffer mAudioMixedBuffer;
    private Thread mAudioMixThread;
    private boolean mExit;
    /**
     * Timeout in milliseconds for each wait, so an idle mix thread rechecks mExit at least twice a
     * second.
     */
    private final int max_wait_time = 500;

    private FileOutputStream testWriter = null;
    private String testSaveFilePath = "";

    public A4xCommonEntity.ILocalAudioListener mLocalAudioListener;
    private Queue<ByteBuffer> mRemoteAudioList;
    private Queue<ByteBuffer> mLocalAudioList;
    private A4xAudioMixer mAudioMixer;
    private boolean mEnableAudioMix;
    private boolean mIsRecording;

    /**
     * Consumer loop: under the lock it waits until either queue has data or mExit is set, polls at
     * most one buffer from each queue, and feeds them to the mixer. It then pulls one mixed block
     * and writes 960 bytes of it when the mixer returns 0.
     */
    private void startAudioMixThread() {
        mExit = false;
        mAudioMixThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!mExit) {
                    Boolean lock_success = true;
                    mAudioMixLock.lock();
                    try {
                        // Looping rechecks the queues after every timeout or wake-up instead of
                        // trusting a single await.
                        while (mLocalAudioList.size() == 0 && mRemoteAudioList.size() == 0 && !mExit){
                            lock_success = mCondition.await(max_wait_time, TimeUnit.MILLISECONDS);
                        }
                    } catch (InterruptedException e) {
                        Logger.e(TAG, "audio mix thread thow exception, e=" + e.toString());
                        mAudioMixLock.unlock();
                        break;
                    } finally {
                        // The mixing work sits in finally so that it runs once the wait loop ends;
                        // each branch below releases the lock itself before break, continue or the
                        // next pass.
                        if (mExit) {
                            mAudioMixLock.unlock();
                            break;
                        }
                        // A timeout with nothing queued just releases the lock and loops, which
                        // rechecks mExit.
                        if (mLocalAudioList.size() == 0 && mRemoteAudioList.size() == 0) {
                            mAudioMixLock.unlock();
                            continue;
                        }
                        Logger.e(TAG, "AudioMixThread, local size=" + mLocalAudioList.size() + ", remote size=" + mRemoteAudioList.size());
                        // Channel numbers match the callbacks: local audio is 1, remote is 0.
                        if (mLocalAudioList.size() > 0) {
                            ByteBuffer local_audio_sample = mLocalAudioList.poll();
                            // The polled buffer is dropped when there is no mixer or its limit is
                            // 0.
                            if (0 < mNativeMixer && local_audio_sample.limit() > 0) {
                                Logger.d(TAG, "local audio sample len:" + local_audio_sample.limit());
                                mAudioMixer.feedAudioSamples(mNativeMixer, 1, local_audio_sample, local_audio_sample.limit());
                            }
                        }
                        if (mRemoteAudioList.size() > 0) {
                            ByteBuffer remote_audio_sample = mRemoteAudioList.poll();
                            if (0 < mNativeMixer && remote_audio_sample.limit() > 0) {
                                Logger.d(TAG, "remote audio sample len:" + remote_audio_sample.limit());
                                mAudioMixer.feedAudioSamples(mNativeMixer, 0, remote_audio_sample, remote_audio_sample.limit());
                            }
                        }

                        if (0 < mNativeMixer) {
                            if ( mAudioMixedBuffer == null)
                                mAudioMixedBuffer = ByteBuffer.allocateDirect(1024 * 2);
                            mAudioMixedBuffer.clear();
                            int ret = mAudioMixer.getMixedAudioSamples(mNativeMixer, mAudioMixedBuffer, 1024 * 2);
                            if (0 == ret) {
                                Logger.d(TAG, "mixed audio sample len:960");
                                A4xMediaKit.writePCM(mRecordMp4Writer, mAudioMixedBuffer, 960);
                            }
                        }
                        mAudioMixLock.unlock();
                    }
                }

                Logger.e(TAG, "startAudioMixThread exit");
            }
        });
        mAudioMixThread.start();
    }

    /**
     * Sets mExit before taking the lock, so the signalled waiter sees it on waking; pending
     * samples are discarded, and the thread is not joined.
     */
    private void stopAudioMixThread() {
        Logger.d(TAG, "stopAudioMixThread");
        mEnableAudioMix = false;
        mExit = true;
        mAudioMixLock.lock();
        try {
            mCondition.signalAll();
            mLocalAudioList.clear();
            mRemoteAudioList.clear();
        } finally {
            mAudioMixLock.unlock();
        }
    }

    /**
     * 是否混音
     * @param enableMix
     */
    public void enableAudioMixed(boolean enableMix) {
        Logger.d(TAG, "enableAudioMixed, enable:" + enableMix);
        // Mixing follows the requested value, so a second call with true while enabled keeps it on.
        mEnableAudioMix = enableMix;
    }

    /**
     * Only builds the listeners, the queues and the Java mixer wrapper; native handles are created
     * later in start.
     */
    public MediaFileRecord() {
        super();

        this.mEncAVListener = new A4xEncodeAVListener(){
            public void onEncodedFrame(EncodedImage encodedImage){
                Logger.d(TAG,"====onEncodeImage, bytelen=" + encodedImage.buffer.remaining() + ", frameType=" + encodedImage.frameType);

                // recording starts with a key frame
                if (!mFirstFrame
                        && encodedImage.frameType != EncodedImage.FrameType.VideoFrameKey) {
                    return;
                }
                // Once a key frame has passed, every later frame, delta frames included, is
                // written until start or stop resets the flag.
                mFirstFrame = true;

                // After stop, or before the writer exists, frames are dropped silently.
                if ( 0 != mRecordMp4Writer ) {
                    A4xMediaKit.writeH264(mRecordMp4Writer, encodedImage.buffer, encodedImage.buffer.limit());
                }
            }

            // Copies from index 0 to the limit, whatever the current position; for example,
            // capacity 100 and limit 60 give a clone of capacity 100, limit 60, position 0. The
            // original is left at position 0.
            public ByteBuffer cloneByteBuffer(ByteBuffer original) {
                // Create clone with same capacity as original.
                final ByteBuffer clone = ByteBuffer.allocate(original.capacity());

                original.rewind();
                clone.put(original);
                original.rewind();
                clone.flip();
                return clone;
            }

            // Remote audio drives the output: each callback feeds channel 0 and immediately pulls
            // and writes one mixed block, all under the lock, so stop cannot free the handles
            // midway.
            @Override
            public void OnEncodeAudio(EncodeAVCallback.AudioFormat audioFormat, ByteBuffer encodedAudioData,
                                      int len) {
                Logger.d(TAG, "OnEncodeAudio, bytesWritten=" + len +
                        ", format.sampleRate=" + audioFormat.sampleRate + ", channels=" + audioFormat.channels + ", bytelen=" + encodedAudioData.limit());
                mAudioMixLock.lock();
                try {
                    // Returning inside try still runs finally, so the lock is released on this
                    // early exit.
                    if (!mIsRecording)
                        return;

                    mAudioMixer.feedAudioSamples(mNativeMixer, 0, encodedAudioData, encodedAudioData.limit());

                    if ( 0 < mNativeMixer) {
                        if ( mAudioMixedBuffer == null)
                            mAudioMixedBuffer = ByteBuffer.allocateDirect(1024 * 2);
                        mAudioMixedBuffer.clear();
                        int ret = mAudioMixer.getMixedAudioSamples(mNativeMixer, mAudioMixedBuffer, 1024 * 2);
                        if (0 == ret) {
                            Logger.d(TAG, "mixed audio sample len:960");
                            A4xMediaKit.writePCM(mRecordMp4Writer, mAudioMixedBuffer, 960);
                        }
                    }
                } finally {
                    mAudioMixLock.unlock();
                }
            }
        };
        // Local samples are only fed to channel 1 here and are written out when the next remote
        // callback pulls a mix.
        mLocalAudioListener = new A4xCommonEntity.ILocalAudioListener() {
            @Override
            public void OnLocalAudio(byte[] audioData) {
                Logger.d(TAG, "OnLocalAudio, audioData len:" + audioData.length);
                mAudioMixLock.lock();
                try {
                    if (!mIsRecording)
                        return;

                    // A direct buffer is allocated per callback because the callback supplies a
                    // byte array.
                    ByteBuffer buff = ByteBuffer.allocateDirect(audioData.length);
                    buff.put(audioData);
                    mAudioMixer.feedAudioSamples(mNativeMixer, 1, buff, audioData.length);
                } finally {
                    mAudioMixLock.unlock();
                }
            }
        };

        mRemoteAudioList = new LinkedList<>();
        mLocalAudioList = new LinkedList<>();
        mAudioMixer = new A4xAudioMixer();
        mEnableAudioMix = false;
        mIsRecording = false;
    }

    /**
     * Returns 0 on success, -1 for a path without '/', a writer that cannot be created, or no
     * video track, and -2 when the directory cannot be made. For example, "/sdcard/rec/a.mp4"
     * yields the directory "/sdcard/rec", while "a.mp4" returns -1.
     */
    public int start(String localSaveFilePath){
        Logger.d(TAG, "=====startRecord, path=" + localSaveFilePath);
        String strlocalSaveFilePath = localSaveFilePath;
        int len = strlocalSaveFilePath.lastIndexOf("/");
        if (len < 0) {
            Logger.e(TAG, "MediaFileRecord start fail, invalid filePath");
            return -1;
        }

        String dir = strlocalSaveFilePath.substring(0, len);

        File destDir = new File(dir);
        if (!destDir.exists()) {
            boolean success = destDir.mkdirs();
            if (!success) {
                Logger.e(TAG, "mkdirs fail, dir=" + dir);
                return -2;
            }
        }

        // The writer is created before the track check, so that failure path must destroy it and
        // reset the handle.
        if ((mRecordMp4Writer=A4xMediaKit.createMp4Writer(localSaveFilePath, 15, 48000)) == 0) {
            Logger.e(TAG, "createMp4Writer failed");
            return -1;
        }

        if ( null == mWeakVideoTrack || null == mWeakVideoTrack.get()){
            Logger.e(TAG,"remote videotrack is null");
            A4xMediaKit.destory(mRecordMp4Writer);
            mRecordMp4Writer = 0;
            return -1;
        }

        // record and the audio mixer
        mNativeMixer = mAudioMixer.createAudioMixer(2, 1, 48000, 16);

        // mIsRecording is set last, so the audio callbacks start feeding only once the writer and
        // mixer exist.
        mFirstFrame = false;
        mEncAVListener.start(mWeakVideoTrack.get());
        mIsRecording = true;
        return 0;
    }

    /**
     * Clears mIsRecording first, so later audio callbacks return early. The handles are then freed
     * under the lock, after any callback already holding it has finished. A repeated call finds
     * both handles at 0 and skips destruction; the result is always 0.
     */
    public int stop(){
        Logger.d(TAG,"=====stopRecord");

        mFirstFrame = false;
        mIsRecording = false;
        if (null != mWeakVideoTrack && null != mWeakVideoTrack.get()) {
            mEncAVListener.stop(mWeakVideoTrack.get());
        }
        mAudioMixLock.lock();
        try {
            if (0 != mRecordMp4Writer) {
                A4xMediaKit.destory(mRecordMp4Writer);
                mRecordMp4Writer = 0;
            }
            if (0 != mNativeMixer) {
                mAudioMixer.destroy(mNativeMixer);
                mNativeMixer = 0;
            }
        } finally {
            mAudioMixLock.unlock();
        }
        return 0;
    }
}
