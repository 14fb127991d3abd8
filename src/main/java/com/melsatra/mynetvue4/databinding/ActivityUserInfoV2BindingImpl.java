/*
 * Binds a UserInfoV2Model to the user-info screen: the nickname row shows model.nickName, the
 * email row shows model.email, and the phone row shows model.phoneNumber and is visible only while
 * usePhoneAccount is true. Clicks on the email and phone rows reach _internalCallbackOnClick
 * through two OnClickListener wrappers created with source ids 1 and 2. Pending work is kept as
 * bits in mDirtyFlags: bits 0–3 for the four observables, bit 4 for setModel and bit 5 for
 * invalidateAll. executeBindings clears those bits under the lock, re-reads and re-registers only
 * the flagged observables, and then updates the matching rows.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.client.packet.rest.local.type.Api2SendCodeChannel;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.utils.NvBindingUtils;
import com.melsatra.mynetvue4.utils.AppUtils;

public class ActivityUserInfoV2BindingImpl extends ActivityUserInfoV2Binding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Rows without binding tags are found by id and fill slots 4–8, which the superclass
        // constructor receives as the title bar, the avatar and three ClickableItems.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.avatar_item, 5);
        sViewsWithIds.put(R.id.item_oauth, 6);
        sViewsWithIds.put(R.id.item_change_password, 7);
        sViewsWithIds.put(R.id.item_payment, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.melsatra.mynetvue4.ui.v6.view.ClickableItem mboundView2;
    @NonNull
    private final com.melsatra.mynetvue4.ui.v6.view.ClickableItem mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback29;
    /**
     * The constructor creates these with source ids 1 (mCallback29) and 2 (mCallback30), the ids
     * that _internalCallbackOnClick switches on.
     */
    private final android.view.View.OnClickListener mCallback30;

    public ActivityUserInfoV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array: slots 0–3 hold the tagged views (root, nickname, email
        // and phone rows) and slots 4–8 hold the views found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityUserInfoV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 4 observable slots, matching updateRegistration ids 0–3.
        super(bindingComponent, root, 4
            , (com.melsatra.mynetvue4.view.AvatarItemView) bindings[5]
            , (com.melsatra.mynetvue4.ui.v6.view.ClickableItem) bindings[7]
            , (com.melsatra.mynetvue4.ui.v6.view.ClickableItem) bindings[1]
            , (com.melsatra.mynetvue4.ui.v6.view.ClickableItem) bindings[6]
            , (com.melsatra.mynetvue4.ui.v6.view.ClickableItem) bindings[8]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[4]
            );
        this.itemNickName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.melsatra.mynetvue4.ui.v6.view.ClickableItem) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.melsatra.mynetvue4.ui.v6.view.ClickableItem) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback29 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        mCallback30 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        // Starts with a full refresh, so the first pass fills every row and attaches both click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 5 is part of every view mask in executeBindings, so it alone rebinds
                // everything.
                mDirtyFlags = 0x20L;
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
        // Only variable id 34 is applied; any other id returns false and changes nothing.
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.v6.UserInfoV2Activity.UserInfoV2Model) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.v6.UserInfoV2Activity.UserInfoV2Model Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 4 is in every section mask (0x31, 0x32, 0x34, 0x38), so a new model re-reads all
            // four observables. The click listeners depend only on bit 5 and are not reinstalled.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the updateRegistration slot. Each handler sets bit 1 <<
        // localFieldId only for fieldId 0, the id an observable's set reports, and returns true to
        // have a rebind scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeModelPhoneNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelNickName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelUsePhoneAccount((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelPhoneNumber(androidx.databinding.ObservableField<java.lang.String> ModelPhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNickName(androidx.databinding.ObservableField<java.lang.String> ModelNickName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelUsePhoneAccount(androidx.databinding.ObservableBoolean ModelUsePhoneAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEmail(androidx.databinding.ObservableField<java.lang.String> ModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the bits under the lock; anything flagged during binding is
            // handled by a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> modelPhoneNumber = null;
        java.lang.String modelPhoneNumberGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelNickName = null;
        androidx.databinding.ObservableBoolean modelUsePhoneAccount = null;
        java.lang.String modelEmailGet = null;
        com.melsatra.mynetvue4.ui.v6.UserInfoV2Activity.UserInfoV2Model model = mModel;
        java.lang.String modelNickNameGet = null;
        // With no model, usePhoneAccount stays false, so the phone row ends up GONE.
        java.lang.Boolean modelUsePhoneAccountGet = false;
        int modelUsePhoneAccountViewGoneVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> modelEmail = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // A phone-number change sets only bit 0: 0x1 & 0x31 is non-zero here, while the 0x32,
            // 0x34 and 0x38 masks fail, so only mboundView3's value is reset.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (model != null) {
                        // read model.phoneNumber
                        modelPhoneNumber = model.getPhoneNumber();
                    }
                    // Moves the slot-0 listener onto the current observable, or drops it when
                    // null, so later phone-number changes reach onChangeModelPhoneNumber.
                    updateRegistration(0, modelPhoneNumber);


                    if (modelPhoneNumber != null) {
                        // read model.phoneNumber.get()
                        modelPhoneNumberGet = modelPhoneNumber.get();
                    }
            }


            if ((dirtyFlags & 0x32L) != 0) {

                    if (model != null) {
                        // read model.nickName
                        modelNickName = model.getNickName();
                    }
                    updateRegistration(1, modelNickName);


                    if (modelNickName != null) {
                        // read model.nickName.get()
                        modelNickNameGet = modelNickName.get();
                    }
            }


            if ((dirtyFlags & 0x34L) != 0) {

                    if (model != null) {
                        // read model.usePhoneAccount
                        modelUsePhoneAccount = model.getUsePhoneAccount();
                    }
                    // usePhoneAccount is registered like the string fields, so toggling it re-runs
                    // only the visibility update.
                    updateRegistration(2, modelUsePhoneAccount);


                    if (modelUsePhoneAccount != null) {
                        // read model.usePhoneAccount.get()
                        modelUsePhoneAccountGet = modelUsePhoneAccount.get();
                    }
                if((dirtyFlags & 0x34L) != 0) {
                    if(modelUsePhoneAccountGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // read model.usePhoneAccount ? View.VISIBLE : View.GONE
                modelUsePhoneAccountViewGoneVISIBLE = ((modelUsePhoneAccountGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            if ((dirtyFlags & 0x38L) != 0) {

                    if (model != null) {
                        // read model.email
                        modelEmail = model.getEmail();
                    }
                    updateRegistration(3, modelEmail);


                    if (modelEmail != null) {
                        // read model.email.get()
                        modelEmailGet = modelEmail.get();
                    }
            }
        }
        // The nickname row gets null through setNvValue when the model or its field is missing.
        if ((dirtyFlags & 0x32L) != 0) {

            this.itemNickName.setNvValue(modelNickNameGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Click handlers are installed only on a full refresh (bit 5); they do not depend on
            // the model, so a model swap leaves them in place.
            NvBindingUtils.setOnClick(this.mboundView2, mCallback29);
            NvBindingUtils.setOnClick(this.mboundView3, mCallback30);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.mboundView2.setNvValue(modelEmailGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The phone row becomes GONE when usePhoneAccount is false or absent, although its
            // value is still bound from phoneNumber.
            this.mboundView3.setVisibility(modelUsePhoneAccountViewGoneVISIBLE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView3.setNvValue(modelPhoneNumberGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Any sourceId other than 1 or 2 does nothing.
        switch(sourceId) {
            case 1: {
                // email item
                if (AppUtils.INSTANCE != null) {
                    // Passes the root view's context and the EMAIL channel; the call is skipped
                    // while AppUtils.INSTANCE is null.
                    AppUtils.INSTANCE.showAccountInfo(getRoot().getContext(), Api2SendCodeChannel.EMAIL);
                }
                break;
            }
            case 2: {
                // phone number item
                if (AppUtils.INSTANCE != null) {
                    // Same call as the email row, but with the SMS channel.
                    AppUtils.INSTANCE.showAccountInfo(getRoot().getContext(), Api2SendCodeChannel.SMS);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.phoneNumber
        flag 1 (0x2L): model.nickName
        flag 2 (0x4L): model.usePhoneAccount
        flag 3 (0x8L): model.email
        flag 4 (0x10L): model
        flag 5 (0x20L): null
        flag 6 (0x40L): model.usePhoneAccount ? View.VISIBLE : View.GONE
        flag 7 (0x80L): model.usePhoneAccount ? View.VISIBLE : View.GONE
    flag mapping end*/
}
