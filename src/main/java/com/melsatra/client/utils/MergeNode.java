/*
 * Combines a previously known device list with a newly received one, keyed by serial number. Old
 * nodes are changed in place: each is flagged inNewServer, and those with upnpEnabled are set
 * reachable by both cloud and local. A matching new node is merged into the old one through
 * assignFromAny, and an unmatched new node is added only when complete is true. Output order
 * follows the hash map, not either input.
 */
package com.melsatra.client.utils;

import com.melsatra.client.packet.rest.local.device.ENvNodeReachable;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Merges two device node lists by serial number.
public class MergeNode {
    public static List<NVLocalDeviceNode> mergeDeviceList(List<NVLocalDeviceNode> oldNodeList,
                                                          List<NVLocalDeviceNode> newNodeList) {
        return mergeDeviceList(oldNodeList, newNodeList, true);
    }

    public static List<NVLocalDeviceNode> mergeDeviceList(List<NVLocalDeviceNode> oldNodeList,
                                                          List<NVLocalDeviceNode> newNodeList, boolean complete) {

        // When the old list is null, complete mode returns the new list object as is and partial
        // mode returns an empty immutable list.
        if(oldNodeList == null) {
            return !complete ? Collections.emptyList() : newNodeList;
        }
        if(newNodeList == null) {
            return oldNodeList;
        }

        Map<String, NVLocalDeviceNode> nodesMapBySerial = new HashMap<>();
        for(NVLocalDeviceNode node : oldNodeList) {
            if(node.upnpEnabled) {
                node.reachable = ENvNodeReachable.BOTH_CLOUD_LOCAL;
            }
            node.inNewServer = true;
            // When serial numbers repeat, only the later node is kept.
            nodesMapBySerial.put(node.getSerialNumber(), node);
        }
        // add new node or update
        for(NVLocalDeviceNode node : newNodeList) {
            NVLocalDeviceNode originNode = nodesMapBySerial.get(node.getSerialNumber());
            if(originNode != null ){
                NVLocalDeviceNode mergedNode = originNode.assignFromAny(node, false);
                nodesMapBySerial.put(mergedNode.getSerialNumber(), mergedNode);
            }else {
                if (complete) {
                    nodesMapBySerial.put(node.getSerialNumber(), node);
                }
            }
        }
        return new ArrayList<>(nodesMapBySerial.values());
    }
}
