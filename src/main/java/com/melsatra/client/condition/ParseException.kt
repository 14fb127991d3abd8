package com.melsatra.client.condition

/**
 * Thrown when a condition text can't be parsed.
 */
class ParseException(message: String) : Exception(message)
