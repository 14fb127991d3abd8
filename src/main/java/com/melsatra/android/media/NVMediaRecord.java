/*
 * Buffers camera media frames while idle and writes video and audio to separate files once
 * recording starts. Before recording, put keeps a cache that starts at the latest video key frame
 * and holds the audio that came after it. It also keeps start PTS values and frame counts in one
 * shared result object. The first put or putPcmAudio after startRecording drains the cache into
 * the files, and later frames are written directly. stopRecording closes the streams and returns
 * that same result object.
 */
package com.melsatra.android.media;

import com.melsatra.clientj.camera.media.NVCameraMediaFrame;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedList;

public class NVMediaRecord {
    private FileOutputStream    videoFOS            = null;
    private FileOutputStream    audioFOS            = null;
    /**
     * Holds the video frames from the latest key frame onward, until recording drains them.
     */
    private LinkedList<NVCameraMediaFrame> videoCache  = new LinkedList<>();
    private LinkedList<NVCameraMediaFrame> audioCache  = new LinkedList<>();
    private volatile boolean isRecording          = false;

    /**
     * A single instance is returned by getRecordResult and stopRecording. It is not reset when
     * recording starts; its counts restart only at key frames or in putPcmAudio.
     */
    private NVMediaRecordResult recordResult        = new NVMediaRecordResult();

    public void putPcmAudio(NVCameraMediaFrame mediaFrame, NetviewCodec codec) {
        if (isRecording) {
//            Write to the output file
//            It will clear audioCache
            if (!audioCache.isEmpty()) {
                for (NVCameraMediaFrame mf : audioCache) {
                    try {
                        audioFOS.write(mf.getMediaData());
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }
                }
                try {
                    audioFOS.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }

                audioCache.clear();
            }

            if (mediaFrame.isAudioFrame()) {
                try {
                    audioFOS.write(mediaFrame.getMediaData());
                    audioFOS.flush();

                    recordResult.audioStopPTS = mediaFrame.getPTS();
                    // The counters and stop PTS advance only after a successful write and flush.
                    recordResult.audioFrames++;

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        else {
//            Save to cache
            if (mediaFrame.isAudioFrame()) {
                // No key frame comes on this path to restart the cache, so it keeps only the
                // newest frame.
                recordResult.audioFrames = 0;
                audioCache.clear();
                audioCache.addLast(mediaFrame);

                // The count is zeroed on the unnumbered line above, so it is always 1 when this
                // path ends.
                recordResult.audioFrames++;
            }
        }
    }

    public void put(NVCameraMediaFrame mediaFrame) {
        if (isRecording) {
//            Write to the output files

//            It will clear videoCache
            if (!videoCache.isEmpty()) {
                for (NVCameraMediaFrame mf : videoCache) {
                    try {
                        videoFOS.write(mf.getMediaData());
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }
                }
                try {
                    videoFOS.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }

                videoCache.clear();

//                It will clear audioCache
                if (audioFOS != null) {
                    // With no audio stream open, the cached audio is not written, but it is still
                    // cleared below.
                    for (NVCameraMediaFrame mf : audioCache) {
                        try {
                            audioFOS.write(mf.getMediaData());
                        } catch (IOException e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    try {
                        audioFOS.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }
                }

                audioCache.clear();
            }

            // After the cache is drained, each frame goes straight to its own file and is flushed
            // at once.
            if (mediaFrame.isVideoFrame()) {
                try {
                    videoFOS.write(mediaFrame.getMediaData());
                    videoFOS.flush();

                    recordResult.videoStopPTS = mediaFrame.getPTS();
                    recordResult.videoFrames++;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            else if (mediaFrame.isAudioFrame() && audioFOS != null) {
                try {
                    audioFOS.write(mediaFrame.getMediaData());
                    audioFOS.flush();

                    recordResult.audioStopPTS = mediaFrame.getPTS();
                    recordResult.audioFrames++;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        else {
//            Save to cache
            if (mediaFrame.isVideoFrame()) {
                // A key frame restarts the cache. audioStartPTS takes the newest cached audio
                // frame's PTS before that cache is cleared, for example 900 when audio at 900 is
                // cached and the key frame is at 1000. With no cached audio it takes the key
                // frame's own PTS.
                if (mediaFrame.isKeyFrame()) {
                    recordResult.videoStartPTS = mediaFrame.getPTS();
                    recordResult.audioStartPTS = (audioCache.isEmpty()) ? mediaFrame.getPTS() : audioCache.getLast().getPTS();
                    recordResult.videoFrames = 0;
                    recordResult.audioFrames = 0;
//                    Clear cache
                    videoCache.clear();
                    audioCache.clear();
                }

                videoCache.addLast(mediaFrame);
                recordResult.videoFrames++;
            }
            else if (mediaFrame.isAudioFrame()) {
                audioCache.addLast(mediaFrame);

                recordResult.audioFrames++;
            }
        }
    }

    /**
     * A null path skips that stream. It returns false if recording is already on or a file cannot
     * be opened; if the audio file fails, the video stream just opened is closed.
     */
    public boolean startRecording(String videoFilePath, String audioFilePath){
        if (!isRecording) {
            if (null != videoFilePath) {
                try {
                    videoFOS = new FileOutputStream(videoFilePath);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return false;
                }
            }
            if (null != audioFilePath) {
                try {
                    audioFOS = new FileOutputStream(audioFilePath);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    if (null != videoFilePath && videoFOS != null) {
                        try {
                            videoFOS.close();
                        } catch (IOException ce) {
                            ce.printStackTrace();
                        }
                    }
                    return false;
                }
            }

            isRecording = true;
            return true;
        }

        return false;
    }

    /**
     * Counts frames and sets start PTS the same way idle put does, but caches nothing. It reads
     * the audio cache only for audioStartPTS.
     */
    public void countFrame(NVCameraMediaFrame mediaFrame) {
        if (mediaFrame.isVideoFrame()) {
            if (mediaFrame.isKeyFrame()) {
                recordResult.videoStartPTS = mediaFrame.getPTS();
                recordResult.audioStartPTS = (audioCache.isEmpty()) ? mediaFrame.getPTS() : audioCache.getLast().getPTS();
                recordResult.videoFrames = 0;
                recordResult.audioFrames = 0;
            }

            recordResult.videoFrames++;
        }
        else if (mediaFrame.isAudioFrame()) {
            recordResult.audioFrames++;
        }
    }

    public NVMediaRecordResult getRecordResult() {
        return this.recordResult;
    }

    public NVMediaRecordResult stopRecording() {
        if (isRecording) {
            isRecording = false;
            try {
                // The 100 ms pause comes between clearing the flag and closing the streams. A put
                // that passed its isRecording check just before can still finish its write.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // The streams are closed but left in their fields, and the next startRecording
            // replaces them.
            if (videoFOS != null) {
                try {
                    videoFOS.flush();
                    videoFOS.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (audioFOS != null) {
                try {
                    audioFOS.flush();
                    audioFOS.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return this.recordResult;
        }

        // When no recording is active, the result is null instead of the shared result object.
        return null;
    }

    public boolean isRecording() {
        return isRecording;
    }



}
