package com.ai.addxbase

import com.ai.addx.model.request.FilterEntry

/**
 * Which recordings a library query asks for: the builder's filter goes to the server unchanged.
 */
class VideoConfig(val builder: Builder = Builder()) {

    class Builder {
        val filterEntry = FilterEntry()
    }
}
