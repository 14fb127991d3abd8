/*
 * Builds an MP4 from frames through the ffmpeg command line. Only video frames are written into a
 * temporary raw h264 file in tmpDir, and runFFMPEG wraps that file into the mp4 path at a fixed
 * output rate. The temp file is then deleted. The input rate is estimated as video frames per PTS
 * span, so at least two frames with different first and last PTS are required.
 */
package com.melsatra.client.media.mux;

import com.melsatra.client.media.NVNative;
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame;
import com.melsatra.client.utils.FileUtils;
import com.melsatra.client.utils.Throwables;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Generates mp4 through the ffmpeg command line.
 */
@Deprecated
public class NVVideoFFmpegCLTConvertor extends NVVideoConvertor {
    private static final Logger LOG = LoggerFactory.getLogger(NVVideoFFmpegCLTConvertor.class);
    /**
     * Output frame rate passed to ffmpeg, independent of the estimated input rate.
     */
    private static final int TARGET_FR = 15;

    @Override
    public void video2mp4(List<NvCameraMediaFrame> mediaFrames, String mp4Path, String tmpDir) throws NVMediaConverterException {
        // A span needs two PTS values, so lists with fewer than two frames are rejected.
        if(null == mediaFrames || mediaFrames.size() < 2) {
            LOG.error("data invalid, not enough data. size: {}", null != mediaFrames ? mediaFrames.size() : 0);
            throw new NVMediaConverterException("data invalid, not enough data.");
        }

        // The span uses the first and last frames in list order, audio or video.
        final long last = mediaFrames.get(mediaFrames.size() - 1).getPTS();
        final long first = mediaFrames.get(0).getPTS();
        // A zero span would divide by zero when the rate is computed below.
        if (last == first) {
            LOG.error("data invalid, no PTS span. pts: {}", first);
            throw new NVMediaConverterException("data invalid, no PTS span.");
        }
        int videoFrameCount = 0;
        for (final NvCameraMediaFrame mediaFrame : mediaFrames) {
            if (mediaFrame.isVideoFrame()) {
                videoFrameCount++;
            }
        }
        // Video frame count per PTS span times 1000. For example, 150 frames over a span of 10000 give
        // 15.
        final int defaultFPS = (int)((videoFrameCount * 1000) /(last - first));
        // The temp name comes from the output file name: out.mp4 becomes tmpDir/temp_out.mp4.h264.
        final String tmpFilePath = tmpDir + "/temp_" + new File(mp4Path).getName() + ".h264";
        writeToFile(tmpFilePath, mediaFrames);
        generate(defaultFPS, TARGET_FR, tmpFilePath, mp4Path);
        FileUtils.deleteFolder(tmpFilePath, true);
    }

    /**
     * Concatenates only the video frames into a raw h264 stream, dropping audio. A failed write
     * throws NVMediaConverterException, so ffmpeg does not run on a missing or partial file.
     */
    void writeToFile(String tmpH264Path, List<NvCameraMediaFrame> mediaFrames) throws NVMediaConverterException {
        FileOutputStream file = null;
        try {
            file = new FileOutputStream(tmpH264Path);
            if(null != mediaFrames) {
                for (final NvCameraMediaFrame mediaFrame : mediaFrames) {
                    if (mediaFrame.isVideoFrame()) {
                        file.write(mediaFrame.getMediaData());
                    }
                }
            }
            file.flush();
        } catch (IOException e) {
            LOG.error("{}", Throwables.getStackTraceAsString(e));
            throw new NVMediaConverterException("write h264 failed: " + tmpH264Path);
        } finally {
            if(null != file) {
                try {
                    file.close();
                } catch (IOException e) {
                    LOG.error("{}", Throwables.getStackTraceAsString(e));
                }
            }
        }
    }

    /**
     * Builds the ffmpeg argument list. Options placed before -i apply to the input and those after
     * it apply to the output.
     */
    void generate( int defaultFPS, int fps, String h264Path, String mp4Path ) {
        List<String> cmd = new ArrayList<String>();
        // ffmpeg commandline args list
        cmd.add("-f"); cmd.add("h264");
        // A raw h264 stream carries no timing, so the estimated rate tells ffmpeg how to time the
        // input.
        cmd.add("-r"); cmd.add(String.valueOf(defaultFPS));
        cmd.add("-c:v"); cmd.add("h264");
        cmd.add("-i"); cmd.add(h264Path);
        // copy keeps the h264 data as-is without re-encoding, and the second -r sets the output
        // rate.
        cmd.add("-c:v"); cmd.add("copy");
        cmd.add("-r"); cmd.add(String.valueOf(fps));
        cmd.add(mp4Path);
        // -y lets ffmpeg overwrite an existing mp4 at the same path.
        cmd.add("-y");

        for(int i = 0; i < cmd.size(); i++) {
            String arg = cmd.get(i);
        }
        NVNative.runFFMPEG(cmd.toArray(new String[cmd.size()]));

    }

}
