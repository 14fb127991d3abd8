package com.ai.addxsettings.ui.share;

import android.text.TextUtils;

import com.ai.addx.model.SharedStatueResponse;
import com.ai.addxbase.adapter.base.BaseQuickAdapter;
import com.ai.addxbase.adapter.base.BaseViewHolder;
import com.ai.addxsettings.R;

import java.util.List;

/**
 * The users a device is shared with: name, and email or phone; the delete button is a child click.
 */
public class DeviceShareAdminAdapter extends BaseQuickAdapter<SharedStatueResponse.DataBean.SharedUserBean, BaseViewHolder> {

    public DeviceShareAdminAdapter(List<SharedStatueResponse.DataBean.SharedUserBean> data) {
        super(R.layout.item_device_share_admin, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SharedStatueResponse.DataBean.SharedUserBean item) {
        helper.setText(R.id.tv_share_user_name, item.userName);
        helper.setText(R.id.tv_share_user_account, TextUtils.isEmpty(item.userEmail) ? item.userPhone : item.userEmail);
        helper.addOnClickListener(R.id.swipe_right);
    }
}
