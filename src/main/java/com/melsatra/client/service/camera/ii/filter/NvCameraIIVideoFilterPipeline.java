/*
 * Runs each message through the added filters in insertion order and then hands it to the sink.
 * Any exception goes to the sink's exceptionCaught and its stack trace is logged. A filter
 * receives the pipeline itself, and each doFilter call moves a shared index on to the next filter.
 * A message therefore reaches the sink only if the filters keep calling doFilter until the list is
 * used up.
 */
package com.melsatra.client.service.camera.ii.filter;

import com.google.common.base.Throwables;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvCameraIIVideoFilterPipeline {

    private static final Logger       LOG            = LoggerFactory.getLogger("NvCameraIIVideoFilterPipeline");
    private ArrayList<NvCameraIIVideoFilter> filters        = new ArrayList<NvCameraIIVideoFilter>();
    /**
     * Position of the next filter to run; there is one per pipeline, so only one message may pass
     * through at a time.
     */
    private int                       currentFilterIndex      = 0;

    private NvCameraIIVideoFilterSink sink;

    public NvCameraIIVideoFilterPipeline(NvCameraIIVideoFilterSink sink) {
        this.sink = sink;
    }

    public void add(NvCameraIIVideoFilter filter){
        this.filters.add(filter);
    }

    public void handleVideoData(Object message){
        // Restarts the chain at the first filter for each new message.
        currentFilterIndex = 0;
        doFilter(message);
    }

    public void doFilter(Object message) {
        NvCameraIIVideoFilter nextFilter = getNextFilter();
        if (nextFilter != null) {
            try {
                nextFilter.filter(message, this);
            } catch (Exception e) {
            	sink.exceptionCaught(message, e);
                LOG.warn(Throwables.getStackTraceAsString(e));
            }
        } else {
            try {
                sink.dataSunk(message);
            } catch (Exception e) {
            	sink.exceptionCaught(message, e);
                LOG.warn(Throwables.getStackTraceAsString(e));
            }
        }
    }

    /**
     * Skips every filter and sends the message straight to the sink.
     */
    public void doAudioFilter(Object message) {
        try {
            sink.dataSunk(message);
        } catch (Exception e) {
        	sink.exceptionCaught(message, e);
            LOG.warn(Throwables.getStackTraceAsString(e));
        }
    }

    private NvCameraIIVideoFilter getNextFilter() {
        NvCameraIIVideoFilter ret = null;
        if(currentFilterIndex < filters.size()){
            ret = filters.get(currentFilterIndex);
            currentFilterIndex++;
        }
        return ret;
    }
}
