/*
 * Feeds single HLS playlist lines to one SegmentParser, whose state carries from tag to tag: the
 * map's byte range, the pending duration and title, and the running start time.
 */
package com.melsatra.sdk.avformat.m3u8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class SegmentParserTest {

    @Test
    public void mapTagGivesTheInitSegmentAndSegmentsContinueAfterItsRange() throws Exception {
        SegmentParser parser = new SegmentParser();
        // The quoted URI keeps its comma, and 720@0 means a length of 720 at offset 0.
        Segment init = parser.parseInitializationSegment("#EXT-X-MAP:URI=\"init,v1.mp4\",BYTERANGE=\"720@0\"");
        assertEquals("init,v1.mp4", init.getUrl());
        assertEquals(0, init.getByteRangeOffset());
        assertEquals(720, init.getByteRangeLength());

        parser.parseMediaDuration("#EXTINF:9.5,Intro");
        // A byte range without an @offset continues after the previous range, here the map's 0 +
        // 720.
        parser.parseByteRange("#EXT-X-BYTERANGE:1000");
        Segment first = parser.makeSegment("seg.ts", false, 0, false);
        assertEquals("Intro", first.getTitle());
        // 9.5 s is 9,500,000 µs.
        assertEquals(9500000L, first.getDurationUs());
        assertEquals(0L, first.getRelativeStartTimeUs());
        assertEquals(720, first.getByteRangeOffset());
        assertEquals(1000, first.getByteRangeLength());

        parser.parseMediaDuration("#EXTINF:2,");
        Segment second = parser.makeSegment("seg2.ts", false, 0, false);
        // The second segment starts after the first segment's 9.5 s, and with no byte range its
        // offset is 0.
        assertEquals(9500000L, second.getRelativeStartTimeUs());
        assertEquals(0, second.getByteRangeOffset());
    }

    @Test(expected = ParserException.class)
    public void encryptedMapWithoutIvIsMalformed() throws Exception {
        SegmentParser parser = new SegmentParser();
        // An AES-128 key with a null IV makes the next map tag fail to parse.
        parser.parseKey("key.bin", "AES-128", "identity", null);
        parser.parseInitializationSegment("#EXT-X-MAP:URI=\"init.mp4\"");
    }

    @Test
    public void otherTagsLeaveTheMediaSequenceUnset() {
        SegmentParser parser = new SegmentParser();
        // A line that is not a media sequence tag gives null, not a number.
        assertNull(parser.parseMediaSequence("#EXT-X-TARGETDURATION:10"));
        assertEquals(Long.valueOf(26), parser.parseMediaSequence("#EXT-X-MEDIA-SEQUENCE:26"));
    }
}
