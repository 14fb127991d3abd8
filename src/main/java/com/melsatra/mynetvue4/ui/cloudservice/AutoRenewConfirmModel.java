package com.melsatra.mynetvue4.ui.cloudservice;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * What the auto-renew confirmation shows: plan, amount, payment method, start and charge time, and whether the terms are agreed.
 */
public class AutoRenewConfirmModel {
    public final ObservableField<String> title = new ObservableField<>("");
    public final ObservableField<String> amount = new ObservableField<>("");
    public final ObservableField<String> payMethod = new ObservableField<>("");
    public final ObservableField<String> startAt = new ObservableField<>("");
    public final ObservableField<String> chargeTime = new ObservableField<>("");
    public final ObservableBoolean agree = new ObservableBoolean();
}
