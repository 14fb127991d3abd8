/*
 * Response model for SD card playback, where data holds an earliest video slice and a list of
 * video slices, all of them VideoSliceBean. The accessors store and return the references they are
 * given, and the outer toString nests DataBean's output inside its own braces.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.JsonBean;
import com.ai.addx.model.VideoSliceBean;

import java.util.List;

public class SdcardPlaybackResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "SdcardPlaybackResponse{" +
                "data=" + data +
                '}';
    }

    public static class DataBean implements  JsonBean{

        /**
         * Held apart from videoSlices, because this class does not derive it from the list or
         * compare it with the list's entries.
         */
        private VideoSliceBean earliestVideoSlice;
        private List<VideoSliceBean> videoSlices;

        public VideoSliceBean getEarliestVideoSlice() {
            return earliestVideoSlice;
        }

        public void setEarliestVideoSlice(VideoSliceBean earliestVideoSlice) {
            this.earliestVideoSlice = earliestVideoSlice;
        }

        public List<VideoSliceBean> getVideoSlices() {
            return videoSlices;
        }

        public void setVideoSlices(List<VideoSliceBean> videoSlices) {
            this.videoSlices = videoSlices;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "earliestVideoSlice=" + earliestVideoSlice +
                    ", videoSlices=" + videoSlices +
                    '}';
        }
    }
}
