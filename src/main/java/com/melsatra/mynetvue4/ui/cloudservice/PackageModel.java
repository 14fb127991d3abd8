/*
 * Holds the observable display state for one plan tile, derived from a ServicePrice. updatePrice
 * decides whether the discount applies, then calls updateAutoRenew, which rebuilds the auto-renew
 * flag and every text field from the stored price. The position is fixed at construction, and
 * checkSelected compares against it to drive single selection in the adapter.
 */
package com.melsatra.mynetvue4.ui.cloudservice;

import android.content.Context;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.melsatra.client.packet.rest.business.enums.SERVICE_TYPE;
import com.melsatra.client.packet.rest.local.pojo.ServicePrice;
import com.melsatra.mynetvue4.ui.device.service.CloudServiceUtils;
import com.melsatra.mynetvue4.ui.pay.PayUtils;

public class PackageModel {
    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> price = new ObservableField<>("");
    public ObservableField<String> discountPrice = new ObservableField<>("");
    public ObservableBoolean selected = new ObservableBoolean(false);
    public ObservableBoolean useDiscount = new ObservableBoolean(false);
    public ObservableBoolean autoRenew = new ObservableBoolean(false);
    private ServicePrice servicePrice;
    /**
     * This is the index in the list the model was built for. It never changes, and the adapter
     * uses it to decide selection.
     */
    private final int position;

    PackageModel(Context context, ServicePrice price, int position, boolean autoRenew) {
        this.position = position;
        updatePrice(context, price, autoRenew);
    }

    public void updatePrice(Context context, ServicePrice price, boolean autoRenew) {
        int porigin = price == null ? 0 : price.price;
        int pdiscount = price == null ? 0 : price.discountPrice;
        this.servicePrice = price;
        // The discount counts only when it is positive and below the original. For example, price
        // 1000 with discount 800 gives true, while discount 0 or 1000 gives false.
        this.useDiscount.set(pdiscount > 0 && pdiscount < porigin);
        // This must run after useDiscount is set, because the title and discount text read that
        // flag.
        this.updateAutoRenew(context, autoRenew);
    }

    /**
     * Only the model whose stored position equals the argument becomes selected, and every other
     * model is cleared.
     */
    public void checkSelected(int position) {
        selected.set(position == this.position);
    }

    public void updateAutoRenew(Context context, boolean autoRenew) {
        SERVICE_TYPE serviceType = SERVICE_TYPE.valueOf(servicePrice.serviceType);
        // Auto-renew stays on only if the price allows auto-charging and the caller asked for it.
        this.autoRenew.set(servicePrice.ableToAutoCharge && autoRenew);
        this.title.set(CloudServiceUtils.getPlanText(context, serviceType, autoRenew, useDiscount.get()));
        this.discountPrice.set(PayUtils.getCommitPriceText(context, servicePrice, useDiscount.get()));
        this.price.set(PayUtils.formatPrice(context, servicePrice));
    }

    public ServicePrice getServicePrice() {
        return servicePrice;
    }

    public int getPosition() {
        return position;
    }
}
