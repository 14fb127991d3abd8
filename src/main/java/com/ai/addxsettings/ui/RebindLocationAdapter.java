/*
 * BaseQuickAdapter calls convert for each location, which writes the name and sets the flag icon.
 * The mark comes from each LocationBean's selected flag, so whoever builds the list decides which
 * location is marked. The layout is passed in by the caller but must contain tv_location_name and
 * iv_flag.
 */
package com.ai.addxsettings.ui;

import android.view.View;

import com.ai.addx.model.LocationBean;
import com.ai.addxbase.adapter.base.BaseQuickAdapter;
import com.ai.addxbase.adapter.base.BaseViewHolder;
import com.ai.addxsettings.R;

import java.util.List;

/**
 * The user's locations; the one the device is in is marked.
 */
public class RebindLocationAdapter extends BaseQuickAdapter<LocationBean, BaseViewHolder> {

    public RebindLocationAdapter(int layoutResId, List<LocationBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocationBean item) {
        helper.setText(R.id.tv_location_name, item.getLocationName());
        // Every row gets the same icon; visibility alone tells selected from unselected.
        helper.setImageResource(R.id.iv_flag, R.mipmap.carmark_selected);
        // INVISIBLE rather than GONE keeps the icon's space, so names stay aligned.
        helper.getView(R.id.iv_flag).setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
    }
}
