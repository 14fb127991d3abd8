/*
 * Hosts a device's Wi-Fi list screen in a pull-to-refresh RecyclerView. The media component
 * callback injects the managers and reads the device type and online flag from the extras.
 * onCreate then builds the model, presenter and WifiListAdapter and wires them to the layout. Each
 * onResume asks the presenter to refresh the list, and onDestroy releases the presenter.
 */
package com.melsatra.mynetvue4.ui.camera.control.wifi;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.WifiListActivityBinding;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity;
import com.melsatra.mynetvue4.di.component.MediaComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.adddev.pojo.DeviceType;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.view.RecyclerViewItemDecoration;
import com.melsatra.android.view.pulltorefresh.NVHeader;

import javax.inject.Inject;

public class WifiListActivity extends BaseMediaActivity {
    private WifiListActivityBinding binding;
    private WifiListModel model;
    private WifiListPresenter presenter;
    private LinearLayoutManager mLayoutManager;
    private WifiListAdapter mAdapter;

    /**
     * Defaults that are used if the media component callback does not overwrite them.
     */
    private DeviceType deviceType = DeviceType.UNKNOWN;
    private boolean isOnline = false;

    @Inject
    DeviceManager deviceManager;
    @Inject
    NVKeyManager keyManager;

    @Override
    protected void onMediaComponentBuilt(MediaComponent mediaComponent, ExtrasParser extrasParser) throws Exception {
        mediaComponent.inject(this);
        // Converts the client enum to this package's DeviceType by ordinal, so both enums must
        // keep the same order.
        deviceType = DeviceType.values()[extrasParser.deviceType().ordinal()];
        isOnline = extrasParser.online();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init() passes deviceType, isOnline and the injected managers into the model and
        // presenter, so it runs only after super.onCreate has returned.
        init();
    }

    private void init() {
        binding = android.databinding.DataBindingUtil.setContentView(this, R.layout.wifi_list_activity);
        // deviceNode and mediaParams come from the base media activity.
        model = new WifiListModel(deviceNode, mediaParams, deviceType, isOnline);
        presenter = new WifiListPresenter(this, model, binding, deviceManager, keyManager);
        mAdapter = new WifiListAdapter(presenter, model);
        binding.setPresenter(presenter);
        binding.setModel(model);
        binding.wifiList.setAdapter(mAdapter);

        mLayoutManager = new LinearLayoutManager(this);
        binding.wifiList.setLayoutManager(mLayoutManager);
        binding.wifiList.addItemDecoration(new RecyclerViewItemDecoration(this));

        // The presenter is given the same adapter instance that the list displays.
        presenter.setWifiListAdapter(mAdapter);

        // Horizontal swipes are not taken as a pull-to-refresh gesture.
        binding.wifiListPtrLayout.disableWhenHorizontalMove(true);
        NVHeader header = new NVHeader(this);
        binding.wifiListPtrLayout.setHeaderView(header);
        // The header is added both as the view and as a UI handler, so it is shown and also
        // follows the pull's progress.
        binding.wifiListPtrLayout.addPtrUIHandler(header);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes on every resume, both right after onCreate and when returning from another
        // screen.
        presenter.autoRefreshWifiList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks skip release if the activity is destroyed before init() has built the
        // binding and presenter.
        if (binding != null && presenter != null) {
            presenter.release();
        }
    }

    public static void start(
            Context context,
            DeviceType deviceType,
            boolean isOnline,
            String serialNumber
    ) {
        // Maps DeviceType to the client enum by ordinal, the reverse of the mapping in
        // onMediaComponentBuilt.
        new IntentBuilder(context, WifiListActivity.class)
                .deviceType(com.melsatra.client.ui.device.add.DeviceType.values()[deviceType.ordinal()])
                .online(isOnline)
                .serialNum(serialNumber)
                .start(context);
    }
}
