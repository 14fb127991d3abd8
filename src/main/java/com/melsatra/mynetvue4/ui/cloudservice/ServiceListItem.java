package com.melsatra.mynetvue4.ui.cloudservice;

import android.content.Context;

import com.melsatra.client.packet.rest.local.pojo.ECloudServiceGroup;
import com.melsatra.mynetvue4.ui.device.service.CloudServiceUtils;
import com.melsatra.mynetvue4.view.item.SimpleClickableListItem;
import com.melsatra.mynetvue4.view.item.SimpleClickableListItemOnClickListener;

/**
 * One row of the service list: titled with the group's name, handing the group to the listener on
 * click.
 */
public class ServiceListItem extends SimpleClickableListItem<ECloudServiceGroup> {

    public ServiceListItem(Context context, ECloudServiceGroup serviceGroup,
                           SimpleClickableListItemOnClickListener<ECloudServiceGroup> listener) {
        super(serviceGroup, CloudServiceUtils.getName(context, serviceGroup), listener);
    }
}
