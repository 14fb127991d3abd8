/*
 * Base for converters that turn a frame file into MP4. video2mp4 with a path reads the file into
 * decoded NvCameraMediaFrame objects through nvt2mediaFrames. It then passes that list to the
 * subclass's abstract list overload, which does the actual muxing.
 */
package com.melsatra.client.media.mux;

import com.melsatra.client.packet.camera.data.NvCameraMediaFrame;
import com.melsatra.client.utils.NetviewType;
import com.melsatra.client.utils.Throwables;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class NVVideoConvertor {
    private static final Logger LOG = LoggerFactory.getLogger(NVVideoConvertor.class);

    public void video2mp4(String videoPath, String mp4Path, String tmpDir) throws NVMediaConverterException {
        List<NvCameraMediaFrame> mediaFrames = nvt2mediaFrames(videoPath);
        video2mp4(mediaFrames, mp4Path, tmpDir);
    }

    List<NvCameraMediaFrame> nvt2mediaFrames(String videoPath) {
        List<NvCameraMediaFrame> videoList = new ArrayList<>();
        InputStream stream = null;

        try {
            File videoFile = new File(videoPath);
            // remaining counts unread bytes so that a length header larger than the rest of the
            // file ends the loop. For example, a 100-byte file whose first header says 200 leaves
            // 96 bytes, and since 200 > 96 the loop stops.
            long remaining = videoFile.length();
            stream = new FileInputStream(videoFile);
            // each record: 4-byte length header followed by the frame data
            byte[] b = new byte[4];
            // The loop ends once fewer than 4 header bytes can be read, so a trailing partial
            // header is ignored.
            while (stream.read(b) == 4) {
                remaining -= 4;
                int dataLength = NetviewType.byte2int(b, 0);
                // A negative length also stops the loop; frames already read stay in the list.
                if (dataLength < 0 || dataLength > remaining) {
                    LOG.error("invalid frame length {} in file: {}", dataLength, videoPath);
                    break;
                }
                byte[] bData = new byte[dataLength];
                stream.read(bData, 0, dataLength);
                remaining -= dataLength;
                // Each record is decoded with decode(true) before it is added.
                videoList.add(new NvCameraMediaFrame(bData).decode(true));
            }
        } catch (FileNotFoundException e) {
            LOG.error("read file failed: " + videoPath, e);
        } catch (IOException e) {
            LOG.error("read file failed: " + videoPath, e);
        }finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    LOG.error("{}", Throwables.getStackTraceAsString(e));
                }
            }
        }
        // After an I/O error the frames read so far are returned, possibly none, so callers must
        // check the size.
        return videoList;
    }

    public abstract void video2mp4(List<NvCameraMediaFrame> mediaFrames, String mp4Path, String tmpDir) throws NVMediaConverterException;

}
