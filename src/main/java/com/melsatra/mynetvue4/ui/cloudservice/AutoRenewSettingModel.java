package com.melsatra.mynetvue4.ui.cloudservice;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * The auto-renew setting of a plan: its title, amount, payment method, expiry, next charge and whether it renews.
 */
public class AutoRenewSettingModel {
    public final ObservableField<String> title = new ObservableField<>("");
    public final ObservableField<String> amount = new ObservableField<>("");
    public final ObservableField<String> payMethod = new ObservableField<>("");
    public final ObservableField<String> expiredAt = new ObservableField<>("");
    public final ObservableField<String> nextCharge = new ObservableField<>("");
    public final ObservableBoolean autoRenew = new ObservableBoolean();
}
