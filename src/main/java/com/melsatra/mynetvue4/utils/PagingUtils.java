/*
 * Collects one page of events from each remote device into a caller-supplied map keyed by event
 * date, then sorts every date's list with the given comparator. The caller's PagingRequester
 * fetches for one device at a time and receives devsetPagingMap and the time range unchanged. The
 * same map is filled and returned, so events from earlier calls stay in it and are re-sorted along
 * with the new ones.
 */
package com.melsatra.mynetvue4.utils;

import com.melsatra.client.packet.camera.utils.NvCameraFirmwareUtils;
import com.melsatra.client.packet.rest.local.device.ENvNodeReachable;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.client.service.rest.NVRestFactory;
import com.melsatra.client.utils.ArgumentUtils;
import com.melsatra.mynetvue4.ui.menu2.event.item.RenvizaMotionEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PagingUtils {

    private PagingUtils() {}

    public static Map<String, List<RenvizaMotionEvent>> makeSyncPagingRequest(
            Map<String, List<RenvizaMotionEvent>> motionEventDatesMap,
            Map<String, String> devsetPagingMap,
            final List<NVLocalDeviceNode> deviceNodelist, final int pageSize,
            PagingRequester<RenvizaMotionEvent> requestSender,
            final Comparator<RenvizaMotionEvent> comparator, boolean isMotion, long startTime, long endTime) {
        ArgumentUtils.checkObjNotNull(devsetPagingMap, "startKeyMap");
        ArgumentUtils.checkObjNotNull(deviceNodelist, "deviceNodelist");
        ArgumentUtils.checkObjNotNull(requestSender, "requester");
        ArgumentUtils.checkObjNotNull(comparator, "comparator");

        // A page size of 0 or less skips all requests and returns a new empty map, not the one
        // passed in.
        if (pageSize <= 0) {
            return new HashMap<>();
        }

        for (NVLocalDeviceNode node : deviceNodelist) {

            // Devices reachable only locally are not queried.
            if(ENvNodeReachable.LOCAL == node.reachable){
                continue;
            }

            List<RenvizaMotionEvent> eventList;
            try {
                // CameraII devices are asked for one event per request. isOwner is true when the
                // device's owner ID equals the signed-in user's ID.
                eventList = requestSender.doRequest(node, devsetPagingMap,
                        NvCameraFirmwareUtils.isCameraII(node) ? 1 : pageSize, node.ownerID == NVRestFactory.getKeyManager().getUserCredential().userID, isMotion, startTime, endTime);

                if(eventList == null) continue;

                for(RenvizaMotionEvent event : eventList){
                    // Each event is appended to the list for its mDate, and the list is created on
                    // first use.
                    if(motionEventDatesMap.get(event.mDate) == null){
                        List<RenvizaMotionEvent> renvizaEventList = new ArrayList<>();
                        renvizaEventList.add(event);
                        motionEventDatesMap.put(event.mDate, renvizaEventList);
                    }else{
                        motionEventDatesMap.get(event.mDate).add(event);
                    }
                }
            } catch (NVAPIException e) {
                // An NVAPIException from one device is printed and the loop moves to the next
                // device; other exceptions reach the caller.
                e.printStackTrace();
            }
        }

        for(String date : motionEventDatesMap.keySet()){

            final List<RenvizaMotionEvent> renvizaMotionEvents = motionEventDatesMap.get(date);
            // Collections.sort is stable, so events the comparator finds equal keep their
            // insertion order.
            Collections.sort(renvizaMotionEvents, new Comparator<RenvizaMotionEvent>() {
                @Override
                public int compare(RenvizaMotionEvent motionEvent, RenvizaMotionEvent t1) {
                    return comparator.compare(motionEvent, t1);
                }
            });
        }

        return motionEventDatesMap;
    }

    /**
     * Fetches one page for one device; returning null or throwing NVAPIException skips that
     * device.
     */
    public interface PagingRequester<E> {

        List<E> doRequest(
                final NVLocalDeviceNode deviceNode,
                Map<String, String> devsetPagingMap, final int pageSize,
                boolean isOwner, boolean isMotion, long startTime, long endTime) throws NVAPIException;

    }

}
