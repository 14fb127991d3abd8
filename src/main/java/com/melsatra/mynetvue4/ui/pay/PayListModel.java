package com.melsatra.mynetvue4.ui.pay;

import androidx.databinding.ObservableBoolean;

import com.melsatra.mynetvue4.base.BaseModel;

/**
 * The bank card list: inEditMode is true while cards can be picked for removal.
 */
public class PayListModel extends BaseModel {

    public final ObservableBoolean inEditMode = new ObservableBoolean(false);

    public PayListModel() {

    }
}
