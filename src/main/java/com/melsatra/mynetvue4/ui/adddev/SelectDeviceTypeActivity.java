/*
 * Shows a grid of device types that can be added, and sends a tap to the next setup step. On
 * create, the layout is bound and a DeviceTypeAdapter is attached to the grid. The adapter is then
 * filled from AddDeviceUtils.getDeviceType, which is given the supported-device property string.
 * onItemClick looks up the tapped type in that same adapter. Depending on the type and a few
 * boolean properties, it either opens a SelectConnectPopupWindow with flags for the connection
 * choices, or starts a power guide or reset guide directly.
 */
package com.melsatra.mynetvue4.ui.adddev;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.common.property.NVPropertyKey;
import com.melsatra.mynetvue4.common.property.NVPropertyManager;
import com.melsatra.mynetvue4.databinding.SelectDevTypeActivityBinding;
import com.melsatra.mynetvue4.di.component.DeviceBindingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.ui.adddev.base.NvDeviceBindingActivityTplV1;
import com.melsatra.mynetvue4.ui.adddev.pojo.ActionType;
import com.melsatra.mynetvue4.ui.adddev.pojo.ConnectType;
import com.melsatra.mynetvue4.ui.adddev.pojo.DeviceType;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.utils.AddDeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectDeviceTypeActivity extends NvDeviceBindingActivityTplV1 implements AdapterView.OnItemClickListener {
    /**
     * Assigned in onCreate; onItemClick returns early while it is still null.
     */
    protected SelectDevTypeActivityBinding  mBinding;
    /**
     * Holds the most recently shown popup; each showSelect call replaces it with a new instance.
     */
    private SelectConnectPopupWindow        popupWindow;

    public SelectDeviceTypeActivity() {
    }

    @Override
    protected void onDeviceBindingComponentBuilt(DeviceBindingComponent component, ExtrasParser extrasParser) throws Exception {
        component.inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before initSupportDeviceLayout, which reads mBinding.gridView.
        mBinding = (SelectDevTypeActivityBinding) android.databinding.DataBindingUtil.setContentView(this, R.layout.select_dev_type_activity);
        initSupportDeviceLayout();
    }

    /**
     * The click listener and adapter are set before data arrives. If getDeviceType returns null,
     * update keeps the adapter's empty list, so the grid shows nothing.
     */
    private void initSupportDeviceLayout() {
        DeviceTypeAdapter adapter = new DeviceTypeAdapter();
        mBinding.gridView.setAdapter(adapter);
        mBinding.gridView.setOnItemClickListener(this);
        // The cast requires this property to hold a String.
        final String supporDevice = (String) NVPropertyManager.get(NVPropertyKey.DEVICE_ADD_SUPPOURT_DEVICE_TYPLIST);
        adapter.update(AddDeviceUtils.getDeviceType(supporDevice));
    }

    /**
     * The three flags are passed to the popup in the same order, marking which connection options
     * it offers.
     */
    private void showSelect(DeviceType type, boolean wirelessAdd, boolean smartlinkAdd, boolean wiredAdd) {
        popupWindow = new SelectConnectPopupWindow(this, type, wirelessAdd, smartlinkAdd, wiredAdd);
        // The popup is anchored to the grid, centered at the bottom with no offset.
        popupWindow.showAtLocation(mBinding.gridView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Launches with a plain intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SelectDeviceTypeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mBinding == null) {
            return;
        }

        final ListAdapter adapter = mBinding.gridView.getAdapter();
        // The instanceof check makes sure getItem returns a DeviceType before the cast below.
        if(adapter == null || !(adapter instanceof DeviceTypeAdapter)) {
            return;
        }

        final DeviceType type = (DeviceType) adapter.getItem(position);
        if(type == null) {
            return;
        }

        // For example, FISH_EYE with its property true goes straight to PowerGuideActivity with
        // SMARTLINK. With the property false, it opens the popup with wireless=false,
        // smartlink=true, wired=true.
        switch (type) {
            case RENVIZA_II:
                showSelect(type, true, false, true);
                break;
            case VUEBELL:
                // Casting to Boolean and unboxing requires the property to be present; a null
                // value would throw a NullPointerException here.
                boolean wiredMode = (Boolean) NVPropertyManager.get(NVPropertyKey.DEVICE_ADD_SUPPOURT_VUEBELL_VISABLE_WIRED);
                if(wiredMode) {
                    showSelect(type, true, false, true);
                } else {
                    PowerGuideActivity.start(this, type, ConnectType.WIRELESS);
                }
                break;
            case BELLE:
                wiredMode = (Boolean) NVPropertyManager.get(NVPropertyKey.DEVICE_ADD_SUPPOURT_VUEBELL_BELLE_WIRED);
                if(wiredMode) {
                    showSelect(type, true, false, true);
                } else {
                    PowerGuideActivity.start(this, type, ConnectType.WIRELESS);
                }
                break;
            case FISH_EYE:
                // The sense is the reverse of the VUEBELL and BELLE cases: true skips the popup
                // rather than showing it.
                boolean wiredVisable = (Boolean) NVPropertyManager.get(NVPropertyKey.DEVICE_ADD_SUPPOURT_FISHEEYE_GONE_WIRED);
                if(wiredVisable) {
                    PowerGuideActivity.start(this, type, ConnectType.SMARTLINK);
                } else {
                    showSelect(type, false, true, true);
                }
                break;
            case RENVIZA_III:
                // As with FISH_EYE, true skips the popup; false offers wireless and wired.
                boolean visable = (Boolean) NVPropertyManager.get(NVPropertyKey.DEVICE_ADD_SUPPOURT_RENVIZA_III_GONE_WIRED);
                if(visable) {
                    PowerGuideActivity.start(this, type, ConnectType.WIRELESS);
                } else {
                    showSelect(type, true, false, true);
                }
                break;
            case RENVIZA_PT:
                PowerGuideActivity.start(this, type, ConnectType.WIRELESS);
                break;
            case RENVIZA_E:
                PowerGuideActivity.start(this, type, ConnectType.WIRELESS);
                break;
            case RENVIZA_FLOODLIGHT:
                // The floodlight offers wireless and smartlink, but not wired.
                showSelect(type, true, true, false);
                break;
            case BATTERY_VUEBELL:
                // This type goes to the reset guide instead of the power guide, as an ADD_DEV
                // action over WIRELESS.
                ResetGuideActivity.start(this, DeviceType.BATTERY_VUEBELL, ActionType.ADD_DEV, ConnectType.WIRELESS);
                break;
            // Any other type does nothing when tapped.
            default:
                break;
        }
    }

    /**
     * Backs the grid with a list of DeviceType values. The private constructor limits creation to
     * code inside SelectDeviceTypeActivity.
     */
    public static class DeviceTypeAdapter extends BaseAdapter {
        private List<DeviceType> dataSet = new ArrayList<>();

        private DeviceTypeAdapter() {

        }

        /**
         * A non-null list is stored by reference, not copied, so later changes by the caller show
         * on the next redraw. A null list keeps the previous data, but the grid is still told to
         * refresh.
         */
        void update(List<DeviceType> dataSet) {
            if(dataSet != null) {
                this.dataSet = dataSet;
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return dataSet.size();
        }

        @Override
        public Object getItem(int position) {
            return dataSet.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is simply the position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            DeviceTypeItemHolder holder;
            if(convertView == null) {
                // Only newly inflated rows create a holder. It is cached in the view's tag so
                // recycled rows can skip findViewById.
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_device_type_grid_item, null, false);
                holder = new DeviceTypeItemHolder();
                holder.imageView = (ImageView) convertView.findViewById(R.id.image_view);
                holder.textView = (TextView) convertView.findViewById(R.id.text_view);
                // Label visibility is set once per inflated row from the property, and recycled
                // rows keep that setting.
                holder.textView.setVisibility(((Boolean) NVPropertyManager.get(NVPropertyKey.DEVICE_ADD_TYPE_NAME_GONE)) ? View.GONE : View.VISIBLE);
                convertView.setTag(holder);
            } else {
                holder = (DeviceTypeItemHolder) convertView.getTag();
            }

            final DeviceType type = dataSet.get(position);
            // A null entry leaves the row showing whatever a recycled view displayed before.
            if(type != null) {
                holder.textView.setText(type.NAME);
                holder.imageView.setImageResource(type.ICON);
            }
            return convertView;
        }
    }

    /**
     * Caches the icon and label views of one grid row.
     */
    private static class DeviceTypeItemHolder {
        ImageView imageView;
        TextView  textView;
    }
}
