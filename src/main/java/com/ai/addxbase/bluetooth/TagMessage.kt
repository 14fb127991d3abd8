package com.ai.addxbase.bluetooth

/**
 * One subscription of LocalWebSocketClient: who registered it, for which message type, and the
 * callback that gets the parsed reply.
 */
class TagMessage<T>(val mTag: Any, val mKey: String, val mCallback: LocalWebSocketClient.Callback<T>)
