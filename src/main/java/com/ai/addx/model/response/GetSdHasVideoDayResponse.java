/*
 * Response model listing which days hold video: data wraps a list of VideoInfoEntity entries, and
 * each entry pairs a startTime with a hasVideo flag. The toString methods chain, so printing the
 * response prints the DataBean, which prints the list through List.toString and so calls each
 * entry's own toString.
 */
package com.ai.addx.model.response;

import java.util.List;

public class GetSdHasVideoDayResponse extends BaseResponse {

    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public DataBean getData() {
        return data;
    }

    @Override
    public String toString() {
        return "GetSdHasVideoDayResponse{" +
                "data=" + data +
                '}';
    }

    public static class DataBean {
        /**
         * May be null when unset, and getVideoInfo returns the stored list reference itself.
         */
        private List<VideoInfoEntity> videoInfo;

        public void setVideoInfo(List<VideoInfoEntity> videoInfo) {
            this.videoInfo = videoInfo;
        }

        public List<VideoInfoEntity> getVideoInfo() {
            return videoInfo;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "videoInfo=" + videoInfo +
                    '}';
        }

        public static class VideoInfoEntity {

            private boolean hasVideo;
            /**
             * Stored exactly as given, since this class applies no conversion or range check.
             */
            private int startTime;

            public void setHasVideo(boolean hasVideo) {
                this.hasVideo = hasVideo;
            }

            public void setStartTime(int startTime) {
                this.startTime = startTime;
            }

            public boolean isHasVideo() {
                return hasVideo;
            }

            public int getStartTime() {
                return startTime;
            }

            @Override
            public String toString() {
                return "VideoInfoEntity{" +
                        "hasVideo=" + hasVideo +
                        ", startTime=" + startTime +
                        '}';
            }
        }
    }
}
