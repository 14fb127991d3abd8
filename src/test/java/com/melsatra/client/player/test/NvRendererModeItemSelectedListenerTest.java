/*
 * Checks that choosing a renderer mode through the mode listener, with its last argument false,
 * leaves a new video view's renderer type unchanged. The GL render-thread shadow gives the view
 * the window surface and render thread that the host lacks.
 */
package com.melsatra.client.player.test;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.melsatra.client.glutils.RendererType;
import com.melsatra.client.player.NvRendererModeAdapter;
import com.melsatra.client.player.ShadowGLRenderThread;
import com.melsatra.client.player.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = ShadowGLRenderThread.class)
public class NvRendererModeItemSelectedListenerTest {

    @Test
    public void aModePickedForAViewWithout3DLeavesItsRenderer() {
        Context context = RuntimeEnvironment.getApplication();
        VideoView view = new VideoView(context);
        RendererType before = view.getRendererType();
        // The two arrays each hold three entries, so position 2 below picks the last entry of
        // each.
        NvRendererModeAdapter adapter = new NvRendererModeAdapter(context, new int[]{1, 2, 3}, new int[]{4, 5, 6});

        // Position and id are both 2, and the parent and item view are passed as null.
        new NvRendererModeItemSelectedListener(adapter, view, false).onItemSelected(null, null, 2, 2);

        // The type is read before and after the selection, so the test holds whatever default type
        // a new view starts with.
        assertEquals(before, view.getRendererType());
    }
}
