package com.melsatra.sdk.utils.io

/**
 * Pairs the opened stream object, stored untyped, with the attributes used to open it.
 */
class FileHandle internal constructor(val pointer: Any?, val attrs: FileOptAttrs)
