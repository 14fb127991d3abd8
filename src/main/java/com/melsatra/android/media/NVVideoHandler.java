/*
 * Decodes an H.264 stream into one reused RGB565 bitmap and passes each decoded picture to a
 * callback. init sets up the decoder and a pixel byte array of width times height times 2, wrapped
 * by a ByteBuffer, and re-arms the wait for a starting frame. onVideoDataSunk drops frames until a
 * key frame that begins with an SPS NAL unit arrives, then decodes each frame into the array and
 * copies it into the bitmap. close only clears inited; finish tears down the decoder.
 */
package com.melsatra.android.media;

import android.graphics.Bitmap;

import com.melsatra.clientj.camera.media.NVCameraMediaFrame;

import java.nio.ByteBuffer;

public class NVVideoHandler {
    private byte []mPixel;
    private ByteBuffer buffer;
    private Bitmap    VideoBit;
    private NetviewCodec codec;
    private NVVideoHandlerCallback callback;

    public volatile boolean inited = false;
    /**
     * True until a key frame starting with an SPS has been seen, and set back to true by each
     * init.
     */
    private boolean         bFirst = true;

    public int onVideoDataSunk(NVCameraMediaFrame mediaFrame, boolean bIFrame) {
        int iRet = 0;

        if (!inited) {
            return iRet;
        }

        byte    data[] = mediaFrame.getMediaData();

        try {
            if (bFirst) {
                // Skip frames until a key frame starting with an SPS NAL unit arrives
                if (bIFrame) {
                    // Checks for the 4-byte Annex B start code 00 00 00 01. The low five bits of
                    // the next byte are the NAL type, and 7 means SPS.
                    if (data[0] == 0 && data[1] == 0 && data[2] == 0 && data[3] == 1) {
                        if ((data[4] & 0x1F) == 7) {
                            bFirst = false;
                            System.out.println("VideoHandler: PPS found..");
                        }
                        else {
                            return iRet;
                        }
                    }
                    else {
                        return iRet;
                    }
                }
                else {
                    return iRet;
                }
            }

            int iFrameLen = codec.h264DecOneFrame(data, data.length, mPixel);
            if (iFrameLen > 0) {
                // copyPixelsFromBuffer advances the buffer's position, so it is reset to 0 for the
                // next frame's copy.
                VideoBit.copyPixelsFromBuffer(buffer);
                buffer.position(0);

                if (callback != null) {
                    // The same Bitmap object is passed on every frame and is overwritten by the
                    // next decode.
                    callback.onVideoDecoded(VideoBit, mediaFrame);
                }

                iRet = 1;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // The result is 1 when a picture was decoded and delivered, and 0 when the frame was
        // skipped, gave no output or threw.
        return iRet;
    }

    public void init(NetviewCodec videoDecoder, int width, int height, NVVideoHandlerCallback callback) {
        close();

        inited = true;
        this.callback = callback;
        this.codec = videoDecoder;
        this.codec.h264DecInit(width, height);
        VideoBit = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        // RGB_565 uses 2 bytes per pixel, so the array exactly fills the bitmap.
        mPixel   = new byte[width * height * 2];
        for (int i = 0; i < mPixel.length; i++)
            mPixel[i] = 0;

        buffer = ByteBuffer.wrap(mPixel);

        bFirst = true;
    }

    public void close() {
        inited = false;
        System.out.println("VideoHandler close.");
    }

    public void finish() {
        if (codec != null) {
            codec.h264DecFinish();
        }
    }
}
