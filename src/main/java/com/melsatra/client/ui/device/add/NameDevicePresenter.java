/*
 * Builds the device-naming page of the add-device flow: a list of looked-up name suggestions whose
 * selection enables the confirm button only while the chosen name is non-empty. nameDevice saves
 * the chosen name on an IO thread for the device found by serial number. On success
 * finishDeviceAdding follows the configured success target, or else shows a refreshed home page,
 * and finishes the activity. The activity is held weakly, and nameDevice falls back to the
 * binding's context once it has been collected.
 */
package com.melsatra.client.ui.device.add;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melsatra.android.activity.NvActivityTpl;
import com.melsatra.android.dialog.NVDialogFragment;
import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.android.utils.RxUtils;
import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.ui.device.add.config.FlowConfig;
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceSetNameBinding;
import com.melsatra.client.ui.device.add.model.AddDeviceUiModel;
import com.melsatra.client.ui.device.add.router.AddDeviceUtils;
import com.melsatra.client.utils.ExceptionUtils;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NameDevicePresenter {
    private static final Logger LOG = LoggerFactory.getLogger(NameDevicePresenter.class.getSimpleName());
    private final WeakReference<NvActivityTpl> reference;
    private final ActivityAddDeviceSetNameBinding binding;
    private final FlowConfig flow;
    private final DeviceNameAdapter adapter;
    /**
     * Disposed before each new rename, so only one rename runs at a time.
     */
    private Disposable setNameTask;

    public NameDevicePresenter(final NvActivityTpl tpl,
                                   final AddDeviceUiModel model,
                                   final FlowConfig flowConfig,
                                   List<String> deviceNames) {
        reference = new WeakReference<>(tpl);
        this.flow = flowConfig;
        binding = DataBindingUtil.inflate(tpl.getLayoutInflater(), R.layout.activity_add_device_set_name, null, false);
        adapter = new DeviceNameAdapter(tpl);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(tpl));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);
        // Keeps up to 10 recycled normal rows.
        binding.recyclerView.getRecycledViewPool().setMaxRecycledViews(adapter.getNormalType(), 10);
        adapter.setNameSelectedListener(item -> {
            boolean enable = (item != null && !TextUtils.isEmpty(item.getName()));
            model.positiveBtnEnabled.set(enable);
        });
        adapter.setFooterView(tpl);

        final List<DeviceNameItem> itemList = new ArrayList<>();
        // A null name list gives an empty adapter.
        if (deviceNames != null) {
            for (String name : deviceNames) {
                // Each entry goes through RxUtils.getString, so the list shows the looked-up text
                // rather than the entry itself.
                String displayName = RxUtils.getString(tpl, name);
                itemList.add(new DeviceNameItem(displayName));
            }
        }

        adapter.notifyDataSetChanged(itemList);
    }

    public View getRoot() {
        return binding.getRoot();
    }

    public void nameDevice() {
        final Activity activity = (Activity)(reference.get() == null ? RxUtils.getContext(binding) : reference.get());
        final String name = adapter.getSelectName();
        // Requires flow and its model to be set; the endpoint and serial number come from there.
        final String endpoint = this.flow.model.getEndpoint();
        final String serialNumber = this.flow.model.getSerialNumber();
        LOG.debug("serialNumber:{}, name:{}, endpoint:{}", serialNumber, name, endpoint);

        // The dialog is shown when the task subscribes and is dismissed in both the success and
        // error callbacks.
        final NVDialogFragment progressDialog = NVDialogFragment.newProgressDialog(activity);
        RxJavaUtils.unsubscribe(setNameTask);
        setNameTask = RxJavaUtils.subscribeOnIO(() -> {
            final NVLocalDeviceNode node = NvManagers.SERVICE.device().getNode(serialNumber);
            // Fails through the error callback if the local device list does not yet hold this
            // serial number.
            if (node == null) throw new IllegalStateException("The device list has not been updated");

            final long deviceID = node.deviceID;
            // The local node is renamed only after the remote update returns without throwing.
            NvManagers.SERVICE.device().update(endpoint, deviceID, name);
            if (node.deviceName == null || !node.deviceName.equals(name)) {
                node.deviceName = name;
            }
            LOG.debug("final device name: {}", name);
            return true;
        }, disposable -> {
            progressDialog.show(activity, "loading");
        }, result -> {
            NVDialogFragment.dismissDialog(activity, progressDialog);
            finishDeviceAdding(activity);
        }, e -> {
            NVDialogFragment.dismissDialog(activity, progressDialog);
            LOG.info("modify device name failed: {}", e.getMessage());
            ExceptionUtils.handle(activity, e, true);
        });
    }

    public void finishDeviceAdding(Activity activity) {
        String router = null;
        try {
            // A missing page config or status throws, and that is swallowed, so the flow falls
            // back to the refreshed home page.
            router = this.flow.getPageConfig().getStatus().successTarget;
        } catch (Exception ignored) { }
        if (TextUtils.isEmpty(router)) {
            AddDeviceUtils.showHomePageAndRefresh(activity, true);
        } else {
            AddDeviceUtils.performAction(activity, flow, router);
        }

        // The activity is finished in both cases.
        activity.finish();
    }
}
