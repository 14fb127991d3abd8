/*
 * Holds one shared user's name and image URL as observable fields, set from the constructor's
 * arguments.
 */
package com.melsatra.mynetvue4.ui.share;

import android.databinding.ObservableField;

import com.melsatra.mynetvue4.base.BaseModel;

public class SharedUserItemModel extends BaseModel {

    public ObservableField<String> userName = new ObservableField<>("");
    public ObservableField<String> imageUrl = new ObservableField<>("");

    public SharedUserItemModel(String userName, String imageUrl) {this.userName.set(userName); this.imageUrl.set(imageUrl);}

}
