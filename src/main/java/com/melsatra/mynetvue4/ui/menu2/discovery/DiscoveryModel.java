package com.melsatra.mynetvue4.ui.menu2.discovery;

/**
 * Whether the discovery page shows the activities page, which is reloaded with its scripts on
 * refresh.
 */
public class DiscoveryModel {
    private boolean showActivities = true;

    public boolean getShowActivities() {
        return showActivities;
    }

    public void setShowActivities(boolean showActivities) {
        this.showActivities = showActivities;
    }
}
