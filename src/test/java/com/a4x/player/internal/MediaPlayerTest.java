/*
 * Checks that an encoded video listener set on a media player is handed on to the player's remote
 * video track. The track is put into the player's internal connection by reflection, so the test
 * relies on the field names mP2pConnection, mRemoteVideoTrack and mEncodeSinks.
 */
package com.a4x.player.internal;

import static org.junit.Assert.assertEquals;

import com.a4x.player.A4xEncodeAVListener;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.webrtc.VideoTrack;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MediaPlayerTest {

    /** An encoded video listener set while a remote track is there is attached to that track. */
    @Test
    public void encodeVideoListenerIsAttachedToTheRemoteTrack() throws Exception {
        MediaPlayer player = new MediaPlayer("sn", RuntimeEnvironment.getApplication());
        VideoTrack track = new VideoTrack();
        Object connection = ReflectionHelpers.getField(player, "mP2pConnection");
        ReflectionHelpers.setField(connection, "mRemoteVideoTrack", track);
        A4xEncodeAVListener listener = new A4xEncodeAVListener();

        player.setEncodeVideoListener(listener);

        // The sink list must hold exactly this one listener: a duplicate or any extra sink fails
        // the equality check.
        assertEquals(Collections.singletonList(listener), ReflectionHelpers.getField(track, "mEncodeSinks"));
    }
}
