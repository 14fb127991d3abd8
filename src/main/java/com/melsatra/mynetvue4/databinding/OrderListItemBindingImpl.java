/*
 * Fills an order row from a PayOrder. When the order is set or the binding invalidated,
 * executeBindings copies the order's fields and turns them into text through PayUtils helpers and
 * formatted string resources. It then writes seven text views. Nothing observable is registered,
 * so edits to an order already set appear only after setOrder or invalidateAll runs again.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class OrderListItemBindingImpl extends OrderListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // item_title has no binding expression, so it is found by its id and stored in slot 8 of
        // the bindings array rather than through a binding tag.
        sViewsWithIds.put(R.id.item_title, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public OrderListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root LinearLayout, 1 to 7 are the text views and 8 is the title
        // row.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OrderListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is bound. Slots map to fields as 8
        // itemTitle, 2 orderAmount, 7 orderDeviceId, 4 orderDuration, 3 orderId, 1
        // orderServiceType, 5 orderStatus, 6 orderTime.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the views found by tag have their tags cleared; itemTitle, found by id, is left as
        // it is.
        this.orderAmount.setTag(null);
        this.orderDeviceId.setTag(null);
        this.orderDuration.setTag(null);
        this.orderId.setTag(null);
        this.orderServiceType.setTag(null);
        this.orderStatus.setTag(null);
        this.orderTime.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first pass formats the texts for
        // the current order, which is null until setOrder runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the 0x3 test in executeBindings, so every text is recomputed even
                // when no order is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 41 is the id setOrder passes to notifyPropertyChanged; any other id returns false.
        if (41 == variableId) {
            setOrder((com.melsatra.client.packet.rest.local.pojo.PayOrder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrder(@Nullable com.melsatra.client.packet.rest.local.pojo.PayOrder Order) {
        this.mOrder = Order;
        synchronized(this) {
            // 0x1 also passes the 0x3 test, so each new order, including null, rewrites all seven
            // texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every call returns false and nothing is rebound from here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so a setOrder during this pass sets fresh
        // bits and causes another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderDeviceGetResourcesGetStringPayDeviceIdOrderSerialNumber = null;
        long orderTimeStamp = 0;
        int orderPayStatus = 0;
        java.lang.String orderGetContextOrderPayStatus = null;
        int orderAmount_ = 0;
        java.lang.String orderOrderID = null;
        int orderServiceType_ = 0;
        java.lang.String ordersubstringOrderIdOrderOrderID = null;
        java.lang.String orderGetContextOrderServiceType = null;
        java.lang.String orderGetContextOrderServiceTime = null;
        com.melsatra.client.packet.rest.local.pojo.PayOrder order = mOrder;
        int orderCurrency_ = 0;
        java.lang.String orderDeviceGetResourcesGetStringPayDeviceIdOrderSerialNumberOrderTimeGetResources = null;
        java.lang.String orderTimeStampMOrderGetContextOrderServiceTypeGe = null;
        java.lang.String orderTimeStampMOrderGetContextOrderServiceTypeGeOrderTimeGetResources = null;
        java.lang.String orderGetContextOrderPayStatusOrderStatusGetResources = null;
        java.lang.String orderOrderIDOrderIdGetResources = null;
        java.lang.String orderServiceTypeOrderDurationGetResources = null;
        java.lang.String orderGetContextOrderAmountOrderCurrencyGetConte = null;

        // Both flags lead to the same full recompute. serviceType feeds both the service type text
        // and the duration text.
        if ((dirtyFlags & 0x3L) != 0) {

            orderDeviceGetResourcesGetStringPayDeviceIdOrderSerialNumber = null;
            orderTimeStamp = 0;
            orderPayStatus = 0;
            orderGetContextOrderPayStatus = null;
            orderAmount_ = 0;
            orderOrderID = null;
            orderServiceType_ = 0;
            ordersubstringOrderIdOrderOrderID = null;
            orderGetContextOrderServiceType = null;
            orderCurrency_ = 0;

            // With a null order the defaults stay: null for serialNumber and orderID, and 0 for
            // timeStamp, payStatus, amount, serviceType and currency. They are still passed to the
            // helpers and format strings below.
            if (order != null) {
                // read order.serialNumber
                orderDeviceGetResourcesGetStringPayDeviceIdOrderSerialNumber = order.serialNumber;
                // read order.timeStamp
                orderTimeStamp = order.timeStamp;
                // read order.payStatus
                orderPayStatus = order.payStatus;
                // read order.amount
                orderAmount_ = order.amount;
                // read order.orderID
                orderOrderID = order.orderID;
                // read order.serviceType
                orderServiceType_ = order.serviceType;
                // read order.currency
                orderCurrency_ = order.currency;
            }


            // read @string/pay_device_id with order.serialNumber
            orderDeviceGetResourcesGetStringPayDeviceIdOrderSerialNumberOrderTimeGetResources = orderDeviceId.getResources().getString(R.string.pay_device_id, orderDeviceGetResourcesGetStringPayDeviceIdOrderSerialNumber);

            // read com.melsatra.mynetvue4.ui.pay.PayUtils.getOrderDateTimeStr(orderTimeStamp)
            orderTimeStampMOrderGetContextOrderServiceTypeGe = com.melsatra.mynetvue4.ui.pay.PayUtils.getOrderDateTimeStr(orderTimeStamp);

            // read com.melsatra.mynetvue4.ui.pay.PayUtils.getOrderStatusText(getRoot().getContext(), order.payStatus)
            orderGetContextOrderPayStatus = com.melsatra.mynetvue4.ui.pay.PayUtils.getOrderStatusText(getRoot().getContext(), orderPayStatus);
            // read com.melsatra.mynetvue4.ui.pay.PayUtils.substringOrderId(order.orderID)
            ordersubstringOrderIdOrderOrderID = com.melsatra.mynetvue4.ui.pay.PayUtils.substringOrderId(orderOrderID);

            // read com.melsatra.mynetvue4.ui.pay.PayUtils.getServiceTypeText(getRoot().getContext(), order.serviceType)
            orderGetContextOrderServiceType = com.melsatra.mynetvue4.ui.pay.PayUtils.getServiceTypeText(getRoot().getContext(), orderServiceType_);
            // read com.melsatra.mynetvue4.ui.pay.PayUtils.getServiceTimeText(getRoot().getContext(), order.serviceType)
            orderGetContextOrderServiceTime = com.melsatra.mynetvue4.ui.pay.PayUtils.getServiceTimeText(getRoot().getContext(), orderServiceType_);

            // read com.melsatra.mynetvue4.ui.pay.PayUtils.getOrderAmountText(getRoot().getContext(), order.amount, order.currency)
            orderGetContextOrderAmountOrderCurrencyGetConte = com.melsatra.mynetvue4.ui.pay.PayUtils.getOrderAmountText(getRoot().getContext(), orderAmount_, orderCurrency_);
            // read @string/pay_order_time with PayUtils.getOrderDateTimeStr(order.timeStamp)
            orderTimeStampMOrderGetContextOrderServiceTypeGeOrderTimeGetResources = orderTime.getResources().getString(R.string.pay_order_time, orderTimeStampMOrderGetContextOrderServiceTypeGe);
            // read @string/pay_order_status with PayUtils.getOrderStatusText(getRoot().getContext(), order.payStatus)
            orderGetContextOrderPayStatusOrderStatusGetResources = orderStatus.getResources().getString(R.string.pay_order_status, orderGetContextOrderPayStatus);
            // read @string/pay_order_id with PayUtils.substringOrderId(order.orderID)
            orderOrderIDOrderIdGetResources = orderId.getResources().getString(R.string.pay_order_id, ordersubstringOrderIdOrderOrderID);
            // read @string/pay_service_duration with PayUtils.getServiceTimeText(getRoot().getContext(), order.serviceType)
            orderServiceTypeOrderDurationGetResources = orderDuration.getResources().getString(R.string.pay_service_duration, orderGetContextOrderServiceTime);
        }
        // Amount and service type are shown exactly as the helpers return them. The other five
        // texts are wrapped in their string resources.
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so
            // rebinding the same order does not reset the views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderAmount, orderGetContextOrderAmountOrderCurrencyGetConte);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDeviceId, orderDeviceGetResourcesGetStringPayDeviceIdOrderSerialNumberOrderTimeGetResources);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDuration, orderServiceTypeOrderDurationGetResources);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderId, orderOrderIDOrderIdGetResources);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderServiceType, orderGetContextOrderServiceType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderStatus, orderGetContextOrderPayStatusOrderStatusGetResources);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderTime, orderTimeStampMOrderGetContextOrderServiceTypeGeOrderTimeGetResources);
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): order
        flag 1 (0x2L): null
        flag mapping end*/
}
