package com.melsatra.mynetvue4.ui.cloudservice;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * A purchased plan: its titles, expiry, whether it is a trial or has expired, and whether it renews.
 */
public class PurchasedModel {
    public final ObservableField<String> title = new ObservableField<>("");
    public final ObservableField<String> fullTitle = new ObservableField<>("");
    public final ObservableField<String> expiredAt = new ObservableField<>("");
    public final ObservableBoolean isTrial = new ObservableBoolean();
    public final ObservableBoolean isExpired = new ObservableBoolean();
    public final ObservableBoolean autoRenew = new ObservableBoolean();
}
