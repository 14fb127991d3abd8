package com.melsatra.mynetvue4.utils;

/**
 * Which sound a call notification makes on phones without notification channels.
 */
public enum RingCallNoticeSound {
    DEFAULT,
    RINGTONE,
    NONE
}
