/*
 * Feeds WebrtcPlayerWrap.RecordResponseCallback a RecordFileSlice whose JSON lists two video
 * slices with millisecond start and stop times. It checks what reaches the PlayerCallBack set
 * through setComplete: a list of two VideoInfoEntity items. Each item is marked as having video,
 * with its start time in seconds.
 */
package com.ai.addxvideo.addxvideoplay.addxplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.a4x.player.A4xCommonEntity;
import com.ai.addx.model.response.GetSdHasVideoDayResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RecordResponseCallbackTest {

    @Test
    public void deviceRecordSlicesBecomeVideoDaysInSeconds() {
        // One entry is added for each completed call.
        List<Object> delivered = new ArrayList<>();
        WebrtcPlayerWrap.RecordResponseCallback callback = new WebrtcPlayerWrap.RecordResponseCallback();
        callback.setComplete(new PlayerCallBack() {
            @Override
            public void completed(Object data) {
                delivered.add(data);
            }

            @Override
            public void error(Integer errorCode, String errorMsg, Throwable throwable) {
            }
        });

        callback.onComplete(new A4xCommonEntity.RecordFileSlice(
                "{\"videoSlices\":[{\"startTime\":1700000000500,\"stopTime\":1700000060000},"
                        + "{\"startTime\":1700000100000,\"stopTime\":1700000160000}]}"));

        // The delivered value is the list of days itself.
        List<?> days = (List<?>) delivered.get(0);
        assertEquals(2, days.size());
        GetSdHasVideoDayResponse.DataBean.VideoInfoEntity first = (GetSdHasVideoDayResponse.DataBean.VideoInfoEntity) days.get(0);
        assertTrue(first.isHasVideo());
        // 1700000000500 ms becomes 1700000000 s, so the 500 ms remainder is dropped, not rounded
        // up.
        assertEquals(1700000000, first.getStartTime());
    }
}
