package com.ai.addxsettings.adapter;

import android.view.View;

import com.ai.addx.model.module.ZoneMultiEntry;
import com.ai.addxbase.adapter.base.BaseQuickAdapter;
import com.ai.addxbase.adapter.base.BaseViewHolder;
import com.ai.addxsettings.R;
import com.ai.addxvideo.addxvideoplay.view.ZoneView;

import java.util.List;

/**
 * The zone list. Item types: 0 the no-zone row, 1 a zone, 2 the header over the bad zones, 3 a
 * bad zone; a zone row shows its name beside its colour.
 */
public class ZoneAdapter extends BaseQuickAdapter<ZoneMultiEntry, BaseViewHolder> {

    public ZoneAdapter(List<ZoneMultiEntry> data) {
        super(R.layout.item_zone, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZoneMultiEntry item) {
        int type = item.getItemType();
        helper.getView(R.id.tv_zone_empty).setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tv_zone_bad_header).setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        helper.getView(R.id.ll_zone_row).setVisibility(type == 1 || type == 3 ? View.VISIBLE : View.GONE);
        if (type == 1 || type == 3) {
            ZoneView.Zone zone = (ZoneView.Zone) item.getData();
            helper.setText(R.id.tv_zone_name, zone.getZoneName());
            helper.getView(R.id.v_zone_color).setBackgroundColor(zone.getZoneBorderColor());
            helper.getView(R.id.ll_zone_row).setAlpha(type == 3 ? 0.5f : 1f);
        }
    }
}
