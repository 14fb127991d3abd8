package com.melsatra.client.service.camera.ii.filter;

/**
 * One step of a video filter pipeline; it hands what it makes on to the pipeline.
 */
public interface NvCameraIIVideoFilter {
    void filter(Object message, NvCameraIIVideoFilterPipeline pipeline) throws Exception;
}
