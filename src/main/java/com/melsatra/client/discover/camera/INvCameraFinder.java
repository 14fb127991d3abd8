package com.melsatra.client.discover.camera;

import java.util.List;

/**
 * Looks for cameras on the local network.
 */
public interface INvCameraFinder {
    /** Broadcasts for cameras for a while; idFilter, if given, names the ones looked for. */
    void startSearch(int timeoutInSeconds, List<String> idFilter);

    /** Listens for cameras that report joining the Wi-Fi they were given. */
    void startListenOnConfig(int timeoutInSeconds);

    void stop();
}
