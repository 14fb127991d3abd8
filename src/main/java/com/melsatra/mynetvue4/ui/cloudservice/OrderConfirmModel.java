package com.melsatra.mynetvue4.ui.cloudservice;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * The order to confirm: plan, amount, period, charge time, auto-renew and whether the terms are agreed.
 */
public class OrderConfirmModel {
    public final ObservableField<String> title = new ObservableField<>("");
    public final ObservableField<String> amount = new ObservableField<>("");
    public final ObservableField<String> startAt = new ObservableField<>("");
    public final ObservableField<String> endAt = new ObservableField<>("");
    public final ObservableField<String> chargeTime = new ObservableField<>("");
    public final ObservableBoolean autoRenew = new ObservableBoolean();
    public final ObservableBoolean agree = new ObservableBoolean();
}
