/*
 * Checks which path a cloud report is sent to. A local mock HTTP server takes the place of the
 * cloud, the shared service context is pointed at its address, and one report is sent. The single
 * request the server records is then compared with the expected path. The finally block resets the
 * process-wide context before stopping the server.
 */
package com.a4x.player;

import static org.junit.Assert.assertEquals;

import com.a4x.player.internal.RestApiClient;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RestApiClientTest {

    /** A websocket-connected event goes to its path under the live report prefix, as the other events do. */
    @Test
    public void websocketConnectedIsReportedUnderTheLiveReportPath() throws Exception {
        MockWebServer server = new MockWebServer();
        // One default response is queued so that the report's single request gets an answer.
        server.enqueue(new MockResponse());
        server.start();
        try {
            A4xServiceContext.instance().init(null, null, "http://" + server.getHostName() + ":" + server.getPort(), "token");
            IA4xLogReportListener.ReportInfo info = new IA4xLogReportListener.ReportInfo();
            info.topic = "liveWebsocketConnected";
            RestApiClient.reportToCloud(info);
            // takeRequest blocks for up to ten seconds waiting for the request and returns null if
            // none arrives in time.
            RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
            assertEquals("/report/live/liveWebsocketConnected", request.getPath());
        } finally {
            A4xServiceContext.instance().init(null, null, null, null);
            server.shutdown();
        }
    }
}
