package com.melsatra.mynetvue4.utils;

/**
 * Shared constant holder of the app's screens, receivers and utilities. The constants they read
 * all come from their own classes now, so it declares none.
 */
public interface NVConstants {
}
