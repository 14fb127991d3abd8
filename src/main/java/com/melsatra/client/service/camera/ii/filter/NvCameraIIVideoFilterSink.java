package com.melsatra.client.service.camera.ii.filter;

/**
 * The end of a video filter pipeline.
 */
public interface NvCameraIIVideoFilterSink {
    void dataSunk(Object data) throws Exception;

    void exceptionCaught(Object data, Throwable cause);
}
