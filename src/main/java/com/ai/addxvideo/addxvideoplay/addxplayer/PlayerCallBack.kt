/*
 * Callback contract for an asynchronous player operation: completed delivers an untyped result,
 * and error carries an optional code (such as the negative constants below), a message and a
 * throwable.
 */
package com.ai.addxvideo.addxvideoplay.addxplayer

interface PlayerCallBack {
    companion object {
        public val ERROR_TIMEOUT: Int = -1000
        public val ERROR_EXCEPTION: Int = -2000
        public val ERROR_SERVEER_RESPONSE_ERROR: Int = -3000
        public val ERROR_P2P_REPLAY_ERROR: Int = -4000
        public val ERROR_NETWORK_EXCEPTION: Int = -5000

    }

    public fun completed(data: Any?)

    public fun error(errorCode:Int? = null,errorMsg:String? = null, throwable:Throwable? = null)

}
