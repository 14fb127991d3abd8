/*
 * BaseQuickAdapter inflates one layout for every row and calls convert for each item; convert
 * chooses the header or zone part by item type. A header's data must be its letter as a String,
 * and a zone's data a TimeZoneBean; any other payload fails the cast. The selected mark comes from
 * the item's own flag, not from the adapter.
 */
package com.ai.addxsettings.adapter;

import android.view.View;

import com.ai.addx.model.MultiItemTimeZone;
import com.ai.addxbase.adapter.base.BaseQuickAdapter;
import com.ai.addxbase.adapter.base.BaseViewHolder;
import com.ai.addxbase.database.TimeZoneBean;
import com.ai.addxsettings.R;

import java.util.List;

/**
 * The time zone list: type 1 rows are letter headers, type 2 rows are time zones, the selected one
 * marked.
 */
public class SelectTimeZoneAdapter extends BaseQuickAdapter<MultiItemTimeZone, BaseViewHolder> {

    public SelectTimeZoneAdapter(List<MultiItemTimeZone> data) {
        super(R.layout.item_select_time_zone, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemTimeZone item) {
        // Any item type other than 1 is drawn as a time zone row.
        boolean header = item.getItemType() == 1;
        helper.getView(R.id.tv_time_zone_letter).setVisibility(header ? View.VISIBLE : View.GONE);
        // Both parts live in the same layout and every branch sets both visibilities, so a
        // recycled row never keeps the other kind's look.
        helper.getView(R.id.ll_time_zone).setVisibility(header ? View.GONE : View.VISIBLE);
        if (header) {
            helper.setText(R.id.tv_time_zone_letter, (String) item.getData());
        } else {
            TimeZoneBean bean = (TimeZoneBean) item.getData();
            helper.setText(R.id.tv_time_zone_name, bean.getDisplayName());
            // INVISIBLE keeps the mark's space, so names line up whether or not a row is selected.
            helper.getView(R.id.iv_time_zone_selected).setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
