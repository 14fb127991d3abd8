/*
 * Lists a device's permissions in item_device_share_guest rows, one row per PermissionBean, with
 * its title and a granted mark.
 */
package com.ai.addxsettings.ui.share;

import android.view.View;

import com.ai.addx.model.PermissionBean;
import com.ai.addxbase.adapter.base.BaseQuickAdapter;
import com.ai.addxbase.adapter.base.BaseViewHolder;
import com.ai.addxsettings.R;

import java.util.List;

/**
 * What a shared user may do with the device, a mark on each granted permission.
 */
public class DeviceShareGuestAdapter extends BaseQuickAdapter<PermissionBean, BaseViewHolder> {

    public DeviceShareGuestAdapter(List<PermissionBean> data) {
        super(R.layout.item_device_share_guest, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PermissionBean item) {
        helper.setText(R.id.tv_permission_title, item.getTitle());
        // INVISIBLE rather than GONE keeps the row the same size whether or not the permission is
        // granted.
        helper.getView(R.id.iv_permission_granted).setVisibility(item.isGranted() ? View.VISIBLE : View.INVISIBLE);
    }
}
