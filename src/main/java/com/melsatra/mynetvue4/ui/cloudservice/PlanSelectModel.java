package com.melsatra.mynetvue4.ui.cloudservice;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * The plan selection: the service's title and description, the discount tip, and the auto-renew choice.
 */
public class PlanSelectModel {
    public final ObservableField<String> title = new ObservableField<>("");
    public final ObservableField<String> desc = new ObservableField<>("");
    public final ObservableField<String> discountTips = new ObservableField<>("");
    public final ObservableBoolean discountTipsVisible = new ObservableBoolean();
    public final ObservableBoolean autoRenew = new ObservableBoolean();
    public final ObservableBoolean autoRenewVisible = new ObservableBoolean();
}
