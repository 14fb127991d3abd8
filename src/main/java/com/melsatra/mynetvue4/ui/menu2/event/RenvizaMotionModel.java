package com.melsatra.mynetvue4.ui.menu2.event;

import com.melsatra.mynetvue4.ui.menu2.event.item.RenvizaMotionEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The motion list's state: the loaded events by date, each device's paging key for the next
 * page, and the time range asked for (0 for none).
 */
public class RenvizaMotionModel {
    public final Map<String, List<RenvizaMotionEvent>> eventData = new HashMap<>();
    public final Map<String, String> startKeys = new HashMap<>();
    public long startTime;
    public long endTime;
}
