/*
 * Shows the cloud recording service groups a device supports and, when one is tapped, fetches that
 * group's service info in the background before handing off to the trial or purchase flow.
 * onCreate binds the layout and builds a ServiceListModel from deviceNode. Every onResume calls
 * refreshListItems, which re-reads the device's capabilities into the model and rebuilds the list
 * items in a fixed order. A single ItemPresenter is created on the first refresh and shared by all
 * items. It holds the activity weakly, keeps at most one pending request, and is released in
 * onDestroy.
 */
package com.melsatra.mynetvue4.ui.cloudservice;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.android.dialog.NVDialogFragment;
import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.android.view.NvClickableItem;
import com.melsatra.client.api.CloudServiceManager;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.pojo.ECloudServiceGroup;
import com.melsatra.client.packet.rest.local.pojo.ServiceInfoV2;
import com.melsatra.client.packet.rest.local.request.ServiceInfoRequest;
import com.melsatra.client.utils.ExceptionUtils;
import com.melsatra.client.utils.ReferenceUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivitySelectServiceTypeBinding;
import com.melsatra.mynetvue4.di.AndroidAppInjector;
import com.melsatra.mynetvue4.di.base.BasePaymentActivity;
import com.melsatra.mynetvue4.di.component.PaymentComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.device.service.CloudServiceUtils;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.view.item.SimpleClickableListItem;
import com.melsatra.mynetvue4.view.item.SimpleClickableListItemAdapter;
import com.melsatra.mynetvue4.view.item.SimpleClickableListItemOnClickListener;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ServiceListActivity extends BasePaymentActivity {

    private ActivitySelectServiceTypeBinding binding;
    private ServiceListModel model;
    private ItemPresenter itemPresenter;

    @Override
    protected void onPaymentComponentBuilt(PaymentComponent paymentComponent, ExtrasParser extrasParser) throws Exception {
        paymentComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUtils.bindContentView(this, R.layout.activity_select_service_type);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // ServiceListModel.update returns early on a null device, so a null deviceNode leaves
        // every flag false and the list empty.
        model = new ServiceListModel(deviceNode);
        binding.setModel(model);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AndroidAppInjector.banPurchased(this);
        refreshListItems();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (itemPresenter != null) {
            itemPresenter.release();
        }
    }

    public void onBackPressed(View view) {
        onBackPressedSupport();
    }

    private void refreshListItems() {
        // An adapter already attached to the RecyclerView is reused, so repeated resumes only swap
        // its items. The cast is unchecked because getAdapter returns a raw type.
        @SuppressWarnings("unchecked")
        SimpleClickableListItemAdapter<ECloudServiceGroup, ServiceListItem> adapter = binding.recyclerView.getAdapter() instanceof SimpleClickableListItemAdapter ?
                ((SimpleClickableListItemAdapter) binding.recyclerView.getAdapter()) :
                new SimpleClickableListItemAdapter<>();

        // A fresh list is built on each refresh and handed to adapter.update, so groups the device
        // no longer supports drop out.
        final List<ServiceListItem> items = new ArrayList<>();
        // The presenter is created on the first refresh and reused after, so onDestroy releases it.
        if (itemPresenter == null) {
            itemPresenter = new ItemPresenter(ServiceListActivity.this);
        }
        // Capabilities are read again on every resume, so changes to deviceNode since the last
        // refresh show up here.
        model.update(deviceNode);
        // Items are added in the order full, advanced motion, motion, ring. If no flag is set, the
        // adapter gets an empty list.
        if (model.hasFullRecord.get()) {
            items.add(new ServiceListItem(ServiceListActivity.this, ECloudServiceGroup.FULL_RECORDING, itemPresenter));
        }
        if (model.hasAdvanceMotionRecord.get()) {
            items.add(new ServiceListItem(ServiceListActivity.this, ECloudServiceGroup.ADVANCED_MOTION_RECORDING, itemPresenter));
        }
        if (model.hasMotionRecord.get()) {
            items.add(new ServiceListItem(ServiceListActivity.this, ECloudServiceGroup.MOTION_RECORDING, itemPresenter));
        }
        if (model.hasRingRecord.get()) {
            items.add(new ServiceListItem(ServiceListActivity.this, ECloudServiceGroup.RING_RECORDING, itemPresenter));
        }
        adapter.update(items);

        // setAdapter is called even when the adapter is reused, which attaches it on the first
        // refresh.
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Opens this screen with the device serial number stored in the intent by IntentBuilder.
     */
    public static void start(Context context, String deviceSN) {
        new IntentBuilder(context, ServiceListActivity.class)
                .serialNum(deviceSN)
                .start(context);
    }


    /**
     * Handles taps for every list item. It is static and reaches the activity only through a
     * WeakReference, and each method that needs the activity returns early once it has been
     * collected.
     */
    private static class ItemPresenter implements SimpleClickableListItemOnClickListener<ECloudServiceGroup> {

        private WeakReference<ServiceListActivity> reference;
        private @NonNull
        final NVLocalDeviceNode device;
        private @NonNull final CloudServiceManager cloudServiceManager;

        private NVDialogFragment progress;
        private Disposable taskCheckCloudService;

        ItemPresenter(ServiceListActivity activity) {
            reference = new WeakReference<>(activity);
            // The device and CloudServiceManager are captured once, when the presenter is built.
            // Later changes to the activity's deviceNode do not reach requests made from here.
            this.device = activity.deviceNode;
            this.cloudServiceManager = activity.getCloudServiceManager();
        }

        @Override
        public void onClick(NvClickableItem nvClickableItem,
                            SimpleClickableListItem<ECloudServiceGroup> simpleClickableListItem,
                            ECloudServiceGroup serviceGroup) {
            // The previous request is cancelled before a new one starts, so a second tap replaces
            // the first and only the latest group's result triggers a jump.
            release();
            taskCheckCloudService = checkBeforeJump(device, serviceGroup);
        }

        void release() {
            RxJavaUtils.unsubscribe(taskCheckCloudService);
        }

        /**
         * Returns null without starting anything when the activity is gone. Otherwise it passes
         * RxJavaUtils.subscribeOnIO five arguments: the blocking getServiceInfo call, a subscribe
         * hook that shows the progress dialog, hideProgress, a success handler that jumps to trial
         * or purchase with the returned ServiceInfoV2, and an error handler that passes the
         * Throwable to ExceptionUtils.
         */
        private Disposable checkBeforeJump(NVLocalDeviceNode device, ECloudServiceGroup serviceGroup) {
            ServiceListActivity activity = ReferenceUtils.get(reference);
            if (activity == null) { return null; }

            return RxJavaUtils.subscribeOnIO(
                    () -> cloudServiceManager.getServiceInfo(new ServiceInfoRequest(device, serviceGroup)),
                    (Disposable disposable) -> showProgress(),
                    this::hideProgress,
                    (ServiceInfoV2 serviceInfo) -> CloudServiceUtils.jumpToStartTrialOrPurchase(activity, device, serviceInfo),
                    (Throwable e) -> ExceptionUtils.handle(activity, e)
            );
        }

        private void showProgress() {
            ServiceListActivity activity = ReferenceUtils.get(reference);
            if (activity == null) { return; }

            // Each call replaces the stored dialog, so hideProgress dismisses only the most
            // recently shown one.
            progress = NVDialogFragment.newProgressDialog(activity);
            progress.show(activity, "loading");
        }

        private void hideProgress() {
            ServiceListActivity activity = ReferenceUtils.get(reference);
            if (activity == null) { return; }
            DialogUtils.dismissDialog(activity, progress);
        }

    }

}
