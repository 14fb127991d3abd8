/*
 * Presenter contract for the event list: getEvents starts a load and returns its Disposable, and
 * item clicks go through onListItemClick.
 */
package com.melsatra.mynetvue4.ui.history.event.ii;

import android.content.Context;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceAlarmEvent;

import io.reactivex.disposables.Disposable;

public interface EventListPresenterInterface {

    Disposable getEvents(boolean isLoadMore);
    void onListItemClick(Context context, NVLocalDeviceAlarmEvent event);
}
