/*
 * Lets the user pick one price plan for a device's cloud service. onCreate binds a PlanSelectModel
 * and puts a PackageAdapter in a two-column grid. requestCloudServicePrices then loads the prices
 * on an IO thread and fills the adapter with one PackageModel per price, with the first one
 * preselected. The auto-renew switch listener is attached only after a successful load, and it
 * updates both the page model and the selected tile. buy reads the selected tile and opens
 * OrderConfirmActivity with its price and flags.
 */
package com.melsatra.mynetvue4.ui.cloudservice;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.android.dialog.NVDialogFragment;
import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.client.packet.rest.business.enums.SERVICE_TYPE;
import com.melsatra.client.packet.rest.local.pojo.ServiceInfoV2;
import com.melsatra.client.packet.rest.local.pojo.ServicePrice;
import com.melsatra.client.utils.ExceptionUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivityPlanSelectBinding;
import com.melsatra.mynetvue4.di.base.BasePaymentActivity;
import com.melsatra.mynetvue4.di.component.PaymentComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.device.service.CloudServiceUtils;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.utils.PreferencesUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PlanSelectActivity extends BasePaymentActivity {

    private ActivityPlanSelectBinding mBinding;
    private PlanSelectModel model;
    private ServiceInfoV2 serviceInfo;
    /**
     * This holds the pending price request so a new request can cancel the earlier one first.
     */
    private Disposable taskGetServicePrices;

    @Override
    protected void onPaymentComponentBuilt(PaymentComponent paymentComponent, ExtrasParser parser) throws Exception {
        paymentComponent.inject(this);

        serviceInfo = parser.serviceInfoV2();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = (ActivityPlanSelectBinding) ActivityUtils.bindContentView(this, R.layout.activity_plan_select);
        model = new PlanSelectModel();
        model.discountTips.set(getString(R.string.SelectPlan_Text_DiscountPriceTip));
        mBinding.setModel(model);

        PackageAdapter packageAdapter = new PackageAdapter(model);
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mBinding.recyclerView.setAdapter(packageAdapter);

        requestCloudServicePrices();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void requestCloudServicePrices() {
        // Without service info, no title is set and no request is made. The grid stays empty, and
        // buy then logs that nothing is selected.
        if (serviceInfo == null) {
            LOG.warn("serviceInfo null!!!");
            return;
        }

        model.title.set(CloudServiceUtils.getName(this, serviceInfo.type));
        model.desc.set(CloudServiceUtils.getDescription(this, serviceInfo.type));

        NVDialogFragment dialog = NVDialogFragment.newProgressDialog(this);

        // Any earlier price request is cancelled before the field is replaced.
        RxJavaUtils.unsubscribe(taskGetServicePrices);
        taskGetServicePrices = RxJavaUtils.subscribeOnIO(() -> {
            // The requested types come from the service type. The two-year full-record type is
            // removed when the stored preference says it is unsupported.
            List<SERVICE_TYPE> serviceTypes = serviceInfo.type.getServiceTypes();
            if (!PreferencesUtils.isFullRecord2YearsSupported(this)) {
                serviceTypes.remove(SERVICE_TYPE.FULL_RECORD_TWO_YEAR);
            }
           // The device's web endpoint and id come from the inherited deviceNode. Only the
           // servicePrices list of the response is passed on.
           return getPaymentManager().getServicePrice(deviceNode.webEndpoint, deviceNode.deviceID, serviceTypes).servicePrices;
        }, disposable -> dialog.show(this, "loading"),
                () -> DialogUtils.dismissDialog(this, dialog), prices -> {
                    List<PackageModel> packageModels = new ArrayList<>();
                    // New tiles take the page switch's current auto-renew state, so each tile's
                    // title and auto-renew flag match the switch.
                    boolean autoRenew = model.autoRenew.get();
                    for (int i = 0, size = prices.size(); i < size; ++i) {
                        ServicePrice price = prices.get(i);
                        PackageModel packageModel = new PackageModel(this, price, i, autoRenew);
                        // Calling checkSelected(0) on each tile as it is built leaves only the
                        // tile at index 0 selected. An empty price list leaves nothing selected.
                        packageModel.checkSelected(0);
                        packageModels.add(packageModel);
                    }

                    PackageAdapter packageAdapter = (PackageAdapter) mBinding.recyclerView.getAdapter();
                    packageAdapter.update(packageModels);

                    // This mirrors the adapter's click handler so the auto-renew and discount-tip
                    // visibility match the preselected tile before any tap.
                    PackageModel packageModel = packageAdapter.getSelectedModel();
                    if (packageModel != null) {
                        boolean ableToAutoCharge = packageModel.getServicePrice().ableToAutoCharge;
                        model.autoRenewVisible.set(ableToAutoCharge);
                        model.discountTipsVisible.set(packageModel.useDiscount.get());
                    }

                    // Each successful load replaces the listener. The switch's new state goes to
                    // the page model first and then only to the selected tile.
                    mBinding.autoRenew.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        model.autoRenew.set(isChecked);
                        packageAdapter.notifyRenewStateChanged(this, isChecked);
                    });
                }, ex -> {
                    // On failure the grid stays as it was and no switch listener is attached by
                    // this load.
                    ExceptionUtils.handle(this, ex);
                });

    }

    public void buy(View view) {
        RecyclerView.Adapter adapter = mBinding.recyclerView.getAdapter();
        if (adapter == null) {
            LOG.warn("get adapter failed");
            return;
        }

        PackageModel packageModel = ((PackageAdapter) adapter).getSelectedModel();
        if (packageModel == null) {
            LOG.warn("selected model not found");
            return;
        }

        ServicePrice price = packageModel.getServicePrice();
        boolean useDiscount = packageModel.useDiscount.get();
        // The ableToAutoCharge check is repeated so an unsupported price never carries auto-renew
        // into the confirmation step.
        boolean autoRenew = packageModel.autoRenew.get() && price.ableToAutoCharge;
        OrderConfirmActivity.start(this, deviceNode.serialNumber, serviceInfo, price, autoRenew, useDiscount);
    }

    public void onBackClick(View view) {
        finish();
    }

    /**
     * Only the service info and serial are passed. Prices are always fetched again when the page
     * is created.
     */
    public static void start(Context context, String devSn, ServiceInfoV2 serviceInfo) {
        new IntentBuilder(context, PlanSelectActivity.class)
                .serviceInfoV2(serviceInfo)
                .serialNum(devSn)
                .start(context);
    }
}
