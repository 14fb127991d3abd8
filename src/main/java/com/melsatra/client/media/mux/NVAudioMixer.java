/*
 * Mixes two PCM files into an AAC file. MultiAudioMixer pushes the mixed bytes to a listener,
 * which writes them to a temp file under NVAppConfig.VIDEO_MP4_PATH. AudioEncoder then encodes
 * that temp file into the requested output path. The listener owns the temp stream: it opens the
 * stream when it is constructed, appends each mixed chunk in onMixing, and closes the stream in
 * onMixError or onMixComplete.
 */
package com.melsatra.client.media.mux;

import com.google.common.base.Throwables;
import com.melsatra.client.application.NVAppConfig;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NVAudioMixer {
    private static final Logger LOG = LoggerFactory.getLogger("NVAudioMixer");
    /**
     * Mixes two PCM files into a raw temp file, encodes that file to AAC at outPutfile and
     * returns outPutfile, or null if the temp file cannot be created.
     */
    public String mixPCMtoAAc( String pcmFile1, String pcmFile2, long duration, String outPutfile){
        File[] waves={new File(pcmFile1), new File(pcmFile2)};
            // The temp name is the current time in milliseconds followed by "tem", placed in the
            // MP4 directory and not in the output's directory.
            String temPath = NVAppConfig.VIDEO_MP4_PATH + "/" +(new Date()).getTime() + "tem";
            try {
                MultiAudioMixer mixer = MultiAudioMixer.createAudioMixer();
              mixer.setOnAudioMixListener(new MultiAudioMixer.OnAudioMixListener() {
                    // The stream opens in the anonymous listener's field initializer. A
                    // FileNotFoundException is therefore thrown while the listener is built,
                    // before setOnAudioMixListener or mixAudios run, and it reaches the catch
                    // below.
                    FileOutputStream fosRawMixAudio = new FileOutputStream(temPath);

                    @Override
                    public void onMixing(byte[] data) throws IOException {
                        // onMixing declares IOException, so a failed write goes back to the mixer
                        // instead of being handled here.
                        fosRawMixAudio.write(data);
                    }

                    @Override
                    public void onMixError(int errorCode) {
                        // Closing here releases the temp file handle when mixing fails; the mixed
                        // data is not removed.
                        LOG.warn("errorCode: {}", errorCode);
                        try {
                            if (null != fosRawMixAudio) {
                                fosRawMixAudio.close();
                            }
                        } catch (IOException e) {
                            LOG.error("err: {}" , Throwables.getStackTraceAsString(e));
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onMixComplete() {
                        LOG.info("done.");
                        try {
                            if (null != fosRawMixAudio) {
                                fosRawMixAudio.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
                mixer.mixAudios( waves, duration);
            } catch (FileNotFoundException e) {
                LOG.error("err: {}" , Throwables.getStackTraceAsString(e));
                e.printStackTrace();
                return null;
            }
        // The encoder reads from temPath, and this method leaves the temp file in place after
        // encoding.
        AudioEncoder.createAccEncoder(temPath).encodeToFile(outPutfile);
        return outPutfile;
    }
}
