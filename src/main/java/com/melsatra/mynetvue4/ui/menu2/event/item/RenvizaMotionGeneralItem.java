/*
 * Event row type; the presenter's onItemClick reads its event's serial number and alarm id.
 */
package com.melsatra.mynetvue4.ui.menu2.event.item;

/**
 * An event row that wraps one RenvizaMotionEvent.
 */
public class RenvizaMotionGeneralItem extends RenvizaMotionListItem {

    public RenvizaMotionEvent mMotionEvent;

    public RenvizaMotionGeneralItem(RenvizaMotionEvent motionEvent) {
        mMotionEvent = motionEvent;
    }

    public RenvizaMotionEvent getMotionEvent() {
        return mMotionEvent;
    }

    public void setMotionEvent(RenvizaMotionEvent motionEvent) {
        mMotionEvent = motionEvent;
    }

    /**
     * Type 1 marks event rows; date header rows return 0.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
