/*
 * Header row carrying the date label shown above that date's motion events.
 */
package com.melsatra.mynetvue4.ui.menu2.event.item;

public class RenvizaMotionDateItem extends RenvizaMotionListItem{

    private String mDateString;

    public RenvizaMotionDateItem(String dateString) {
        mDateString = dateString;
    }

    public void setDate(String date) {
        mDateString = date;
    }

    public String getDate() {
        return mDateString;
    }

    /**
     * Type 0, against 1 for event rows.
     */
    @Override
    public int getItemType() {
        return 0;
    }

}
