/*
 * Orders device nodes by ascending device ID, with null nodes placed after all non-null ones. The
 * constructor reads the current user ID from the key manager once, and only the status-based
 * ordering uses it. That ordering ranks nodes by online flag, then by LOCAL reachability, then by
 * ownership, then by name and serial number. It first passes both nodes through
 * checkBatteryBellOnline, which can change a node's online flag.
 */
package com.melsatra.client.api;

import com.melsatra.client.packet.rest.local.device.ENvNodeReachable;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.rest.NVRestFactory;

import java.util.Comparator;

@Deprecated
public class DeviceNodeComparator implements Comparator<NVLocalDeviceNode> {
    /**
     * Read once at construction, so a comparator built before the logged-in user changes keeps
     * comparing owner IDs against the earlier user.
     */
    private final long userID;

    public DeviceNodeComparator() {
        this.userID = NVRestFactory.getKeyManager().getUserID();
    }

    @Override
    public int compare(NVLocalDeviceNode node, NVLocalDeviceNode node2) {
        // Only device-ID ordering is applied here; the status ordering below does not take part in
        // compare.
        return compareByDeviceID(node, node2);
    }

    /**
     * Example: IDs 5 and 9 give a negative result, so 5 sorts first; (null, node) gives 1, which
     * places the null after the node.
     */
    private int compareByDeviceID(NVLocalDeviceNode node, NVLocalDeviceNode node2) {
        if (null == node && null == node2) {
            return 0;
        }
        // null nodes are sorted last
        if (node == null) {
            return 1;
        }
        if (node2 == null) {
            return -1;
        }
        // Long.compare avoids the overflow that subtracting IDs could cause, for example
        // Long.MIN_VALUE against 1.
        return Long.compare(node.deviceID, node2.deviceID);
    }

    private int compareByStatus(NVLocalDeviceNode node, NVLocalDeviceNode node2) {
        // Both nodes are run through checkBatteryBellOnline first, so a battery device that is not
        // charging counts as online from here on.
        NVLocalDeviceNode node1 = checkBatteryBellOnline(node);
        NVLocalDeviceNode node21 = checkBatteryBellOnline(node2);
        if (null == node1 && null == node21) {
            return 0;
        }
        if (null == node1 && null != node21) {
            return 1;
        }
        //In order to avoid NPE exception
        if (null != node1 && null == node21) {
            return -1;
        }
        try {
            if (node1.isOnline() && !node21.isOnline()) {
                return -1;
            } else if (!node1.isOnline() && node21.isOnline()) {
                return 1;
            } else {
                boolean nodeLocalOnline = ENvNodeReachable.LOCAL == node1.reachable ? true : false;
                boolean node2LocalOnline = ENvNodeReachable.LOCAL == node21.reachable ? true : false;

                // Among nodes with the same online state, a node reachable over LOCAL sorts after
                // one that is not.
                if (nodeLocalOnline && !node2LocalOnline) {
                    return 1;
                } else if (!nodeLocalOnline && node2LocalOnline) {
                    return -1;
                } else {
                    //owner first, then share
                    boolean isOwner1 = node1.ownerID == this.userID;
                    boolean isOwner2 = node21.ownerID == this.userID;
                    if (isOwner1 && !isOwner2) {
                        return -1;
                    } else if (!isOwner1 && isOwner2) {
                        return 1;
                    } else {
                        // The serial number decides only when the names compare equal; when the
                        // names differ this branch returns 0.
                        int name_c = compareString(node1.getDeviceName(), node21.getDeviceName());
                        if (name_c == 0) {
                            return compareString(node1.getSerialNumber(), node21.getSerialNumber());
                        } else {
                            return 0;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception raised during the comparison makes the pair compare as equal.
            return 0;//equal
        }
    }


    /**
     * Writes the online flag on the passed node itself, so the change remains after sorting; the
     * same object is returned, never null.
     */
    private NVLocalDeviceNode checkBatteryBellOnline(NVLocalDeviceNode node1) {
        if (node1.supportBattery() && !node1.charging) {
            node1.online = true;
        }
        return node1;
    }

    /**
     * Two nulls are equal, a null sorts after a non-null value, and otherwise natural String order
     * applies.
     */
    private static int compareString(String s1, String s2) {
        if (s1 == null && s2 == null) {
            return 0;
        } else if (s1 != null && s2 == null) {
            return -1;
        } else if (s1 == null && s2 != null) {
            return 1;
        } else {
            return s1.compareTo(s2);
        }
    }
}
