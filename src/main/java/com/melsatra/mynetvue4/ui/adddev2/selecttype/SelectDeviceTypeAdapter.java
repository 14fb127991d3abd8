/*
 * RecyclerView adapter for the device-type grid: each cell shows a type's icon and name. Tapping
 * the icon records that type in the shared DeviceBindingModule and then routes to
 * /addDevice/scnaDeviceQrcodeHelp. Because the selection is made before navigation, the type is
 * already set when the next route starts.
 */
package com.melsatra.mynetvue4.ui.adddev2.selecttype;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.SelectDeviceTypeV2ItemBinding;
import com.melsatra.mynetvue4.di.module.DeviceBindingModule;
import com.melsatra.mynetvue4.router.Router;
import com.melsatra.mynetvue4.ui.adddev.pojo.DeviceType;
import com.melsatra.mynetvue4.ui.adddev2.pojo.DeviceClassify;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SelectDeviceTypeAdapter extends RecyclerView.Adapter<SelectDeviceTypeAdapter.BindingHolder> {
    public static final Logger LOG = LoggerFactory.getLogger(SelectDeviceTypeAdapter.class.getSimpleName());

    /**
     * The constructor replaces this empty list with whatever the caller passes, including null.
     */
    private List<DeviceType> mDeviceTypeList = new ArrayList<>();
    private DeviceBindingModule module;
    private DeviceClassify deviceClassify;

    public SelectDeviceTypeAdapter(Context context, List<DeviceType> deviceTypeList, DeviceBindingModule module, DeviceClassify deviceClassify) {
        this.mDeviceTypeList = deviceTypeList;
        this.module = module;
        this.deviceClassify = deviceClassify;
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached, because RecyclerView attaches item views
        // itself.
        final SelectDeviceTypeV2ItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.select_device_type_v2_item, parent, false);
        final BindingHolder holder = new BindingHolder(binding.getRoot());
        // The holder keeps the binding so onBindViewHolder can reach the item views directly.
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(final BindingHolder holder, final int position) {
        holder.getBinding().deviceTypeImage.setImageResource(mDeviceTypeList.get(position).ICON);
        holder.getBinding().deviceTypeDescription.setText(mDeviceTypeList.get(position).NAME);
        // Only the image takes the tap; the description text does not.
        holder.getBinding().deviceTypeImage.setOnClickListener(v -> {
            DeviceType deviceType = mDeviceTypeList.get(position);
            module.selectDeviceType(deviceType);
            LOG.info("navigate to {}", mDeviceTypeList.get(position).name());
            Router.with("/addDevice/scnaDeviceQrcodeHelp").navigation();
        });
    }


    @Override
    public int getItemCount() {
        // A null list, which the activity passes when its category matched no case, gives zero
        // items instead of a NullPointerException.
        return mDeviceTypeList == null ? 0 : mDeviceTypeList.size();
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {
        private SelectDeviceTypeV2ItemBinding mBinding;

        public BindingHolder(View itemView) {
            super(itemView);
        }

        public void setBinding(SelectDeviceTypeV2ItemBinding binding) {
            mBinding = binding;
        }

        public SelectDeviceTypeV2ItemBinding getBinding() {
            return mBinding;
        }
    }

}
