package com.melsatra.client.packet.rest.local.response;

import java.util.List;

/**
 * The voice messages a doorbell can play.
 */
public class NVLocalWebGetUserVoiceMessagesResponse {
    public List<String> voiceMessages;
}
