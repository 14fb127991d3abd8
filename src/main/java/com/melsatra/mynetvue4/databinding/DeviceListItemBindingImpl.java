/*
 * Keeps one device list row's views in step with a RenviZaHomeItem and sends taps on
 * mainTitleLayout to a DeviceListPagePresenter. The setters and the observable-field callbacks
 * only set bits in mDirtyFlags and ask for a rebind. executeBindings later snapshots and clears
 * those bits, reads the item's observable fields, registers listeners on them, and updates only
 * the views whose bits are set. Each of the six observables has a slot number shared by
 * updateRegistration and onFieldChange, so a change to one field marks only its own bit. The
 * presenter feeds no view; it is read only when the click callback fires.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

/**
 * Binds one device list row to a RenviZaHomeItem and a DeviceListPagePresenter, and turns a click
 * on mainTitleLayout into presenter.onListItemClick(item, true).
 */
public class DeviceListItemBindingImpl extends DeviceListItemBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    /**
     * Null because the row layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expressions, mapped to their slots in the bindings
        // array (11 to 13); the constructor passes them to the superclass but never binds them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg_image, 11);
        sViewsWithIds.put(R.id.name_panel, 12);
        sViewsWithIds.put(R.id.control_bar, 13);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView10;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated row and fills a 14-slot array; the private constructor below
     * picks views out of it by index.
     */
    public DeviceListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DeviceListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, matching localFieldId 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6, (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (com.melsatra.mynetvue4.ui.home.renviza.DeviceListItemControlBar) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            );
        this.description.setTag(null);
        this.deviceType.setTag(null);
        // Unlike the other bound views, whose layout tags are cleared to null, fgImage keeps a
        // fixed string tag, so any code that reads this view's tag sees that value.
        this.fgImage.setTag("gonePressEffect");
        this.from.setTag(null);
        this.itemRoot.setTag(null);
        this.mainTitleLayout.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        // Sets only the 0x100 bit, which is part of every mask tested in executeBindings, so the
        // first pass binds every view and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing because 0x100 alone already selects every branch in
                // executeBindings. Any field bits pending at that moment are dropped, and this
                // does no harm.
                mDirtyFlags = 0x100L;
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

    /**
     * Returns false for any id other than 28 (item) or 46 (presenter), so the caller can tell that
     * this layout has no such variable. A value of the wrong type for a known id fails on the
     * cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setItem((com.melsatra.mynetvue4.ui.home.renviza.RenviZaHomeItem) variable);
        }
        else if (46 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.home.renviza.DeviceListPagePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x40, which is part of every mask from 0x17f down, so replacing the item refreshes
     * every item-driven view. The observable fields of the new item are registered later, in
     * executeBindings, not here.
     */
    public void setItem(@Nullable com.melsatra.mynetvue4.ui.home.renviza.RenviZaHomeItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    /**
     * Bit 0x80 is outside 0x17f and every other mask in executeBindings, so a new presenter
     * changes no view; _internalCallbackOnClick reads mPresenter at click time.
     */
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.home.renviza.DeviceListPagePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 deviceName, 1 description, 2 status,
     * 3 typeVisible, 4 status0, 5 type. Returning true tells the superclass that a rebind is
     * needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemDeviceName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemStatus((androidx.databinding.ObservableField<com.melsatra.mynetvue4.ui.home.renviza.RenviZaHomeItem.Status>) object, fieldId);
            case 3 :
                return onChangeItemTypeVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeItemStatus0((androidx.databinding.ObservableField<com.melsatra.mynetvue4.ui.home.renviza.RenviZaHomeItem.Status>) object, fieldId);
            case 5 :
                return onChangeItemType((androidx.databinding.ObservableField<com.melsatra.client.ui.device.add.DeviceType>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemDeviceName(androidx.databinding.ObservableField<java.lang.String> ItemDeviceName, int fieldId) {
        // Only a notification with fieldId 0 marks the field dirty; any other id returns false and
        // triggers no rebind. The five handlers below follow the same rule, each with its own bit
        // (0x2 to 0x20).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDescription(androidx.databinding.ObservableField<java.lang.String> ItemDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemStatus(androidx.databinding.ObservableField<com.melsatra.mynetvue4.ui.home.renviza.RenviZaHomeItem.Status> ItemStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTypeVisible(androidx.databinding.ObservableBoolean ItemTypeVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemStatus0(androidx.databinding.ObservableField<com.melsatra.mynetvue4.ui.home.renviza.RenviZaHomeItem.Status> ItemStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemType(androidx.databinding.ObservableField<com.melsatra.client.ui.device.add.DeviceType> ItemType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives while views are
        // being updated sets fresh bits and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDeviceNameGet = null;
        com.melsatra.mynetvue4.ui.home.renviza.RenviZaHomeItem.Status itemStatusGet = null;
        java.lang.String from = null;
        android.graphics.drawable.Drawable itemStatusGetIconTopRight = null;
        com.melsatra.mynetvue4.ui.home.renviza.RenviZaHomeItem item = mItem;
        boolean itemTypeVisibleGet = false;
        java.lang.String itemDescriptionGet = null;
        android.graphics.drawable.Drawable status0GetIconTopLeft = null;
        boolean itemTypeIsESPDevice = false;
        boolean itemTypeIsSOCKET = false;
        boolean itemTypeIsBULB = false;
        boolean itemTypeIsNotESPDevice = false;
        boolean itemTypeVisibleGetItemTypeIsNotESPDevice = false;
        com.melsatra.client.ui.device.add.DeviceType itemTypeGet = null;
        int itemTypeVisibleGetViewVISIBLEViewGONE = 0;
        int itemTypeIsESPDeviceViewVISIBLEViewGONE = 0;
        int deviceTypeVisibility = 0;
        androidx.databinding.ObservableBoolean itemTypeVisible = null;
        androidx.databinding.ObservableField<com.melsatra.client.ui.device.add.DeviceType> itemType = null;
        androidx.databinding.ObservableField<java.lang.String> itemDeviceName = null;
        androidx.databinding.ObservableField<java.lang.String> itemDescription = null;
        android.graphics.drawable.Drawable fromGetCoverDrawableRootContext = null;
        com.melsatra.mynetvue4.ui.home.renviza.DeviceListPagePresenter presenter = mPresenter;
        androidx.databinding.ObservableField<com.melsatra.mynetvue4.ui.home.renviza.RenviZaHomeItem.Status> status0 = null;
        com.melsatra.mynetvue4.ui.home.renviza.RenviZaHomeItem.Status itemStatus0 = null;
        androidx.databinding.ObservableField<com.melsatra.mynetvue4.ui.home.renviza.RenviZaHomeItem.Status> itemStatus = null;
        android.graphics.drawable.Drawable fgImageResRootContext = null;
        android.graphics.drawable.Drawable itemTypeIsESPDeviceFgImageRes = null;
        android.graphics.drawable.Drawable mboundView10Drawable = null;


        // 0x17f is every bit from 0x1 to 0x100 except presenter's 0x80. For example, a
        // presenter-only change (0x80) skips this whole block.
        if ((dirtyFlags & 0x17fL) != 0) {


                // 0x141 is deviceName, item or full rebind. Even with a null item,
                // updateRegistration is still called, with null, so slot 0 no longer follows the
                // old item's field.
                if ((dirtyFlags & 0x141L) != 0) {
                        if (item != null) {
                            // read item.deviceName
                            itemDeviceName = item.deviceName;
                        }
                        updateRegistration(0, itemDeviceName);


                        if (itemDeviceName != null) {
                            // read item.deviceName.get()
                            itemDeviceNameGet = itemDeviceName.get();
                        }
                }
                // from and the cover drawable come from plain method calls with no observable
                // behind them, so they are refreshed only when the item is replaced or everything
                // is invalidated (0x140).
                if ((dirtyFlags & 0x140L) != 0) {


                        if (item != null) {
                            // read item.from(root.context)
                            from = item.from(getRoot().getContext());
                            // read item.getCoverDrawable(root.context)
                            fromGetCoverDrawableRootContext = item.getCoverDrawable(getRoot().getContext());
                        }
                }
                if ((dirtyFlags & 0x142L) != 0) {


                        if (item != null) {
                            // read item.description
                            itemDescription = item.description;
                        }
                        updateRegistration(1, itemDescription);


                        if (itemDescription != null) {
                            // read item.description.get()
                            itemDescriptionGet = itemDescription.get();
                        }
                }
                // A null status field or a null status value leaves the top-right icon null, and
                // setSrcCompat2 receives that null.
                if ((dirtyFlags & 0x144L) != 0) {


                        if (item != null) {
                            // read item.status
                            itemStatus = item.status;
                        }
                        updateRegistration(2, itemStatus);


                        if (itemStatus != null) {
                            // read item.status.get()
                            itemStatusGet = itemStatus.get();
                        }


                        if (itemStatusGet != null) {
                            // read item.status.get().getIconTopRight(root.context)
                            itemStatusGetIconTopRight = itemStatusGet.getIconTopRight(getRoot().getContext());
                        }
                }
                if ((dirtyFlags & 0x168L) != 0) {


                        if (item != null) {
                            // read item.typeVisible
                            itemTypeVisible = item.typeVisible;
                        }
                        updateRegistration(3, itemTypeVisible);


                        if (itemTypeVisible != null) {
                            // read item.typeVisible.get()
                            itemTypeVisibleGet = itemTypeVisible.get();
                        }
                    // Branch bits such as 0x4000/0x2000 and 0x400000/0x200000 are added only to
                    // the local copy, recording which side of typeVisible was taken for the tests
                    // further down in this pass.
                    if((dirtyFlags & 0x148L) != 0) {
                        if(itemTypeVisibleGet) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    if((dirtyFlags & 0x168L) != 0) {
                        if(itemTypeVisibleGet) {
                                // 0x400000 later makes the second block (mask 0x400200) work out
                                // !isESPDevice, which deviceType's visibility needs only when
                                // typeVisible is true.
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }
                    if ((dirtyFlags & 0x148L) != 0) {
                        // read item.typeVisible.get() ? View.VISIBLE : View.GONE
                        itemTypeVisibleGetViewVISIBLEViewGONE = ((itemTypeVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
                }
                // status0 drives the top-left background of mboundView4, while status drives
                // mboundView8's icon. They are separate observables with separate slots (4 and 2).
                if ((dirtyFlags & 0x150L) != 0) {


                        if (item != null) {
                            // read item.status0
                            status0 = item.status0;
                        }
                        updateRegistration(4, status0);


                        if (status0 != null) {
                            // read item.status0.get()
                            itemStatus0 = status0.get();
                        }


                        if (itemStatus0 != null) {
                            // read item.status0.get().getIconTopLeft(root.context)
                            status0GetIconTopLeft = itemStatus0.getIconTopLeft(getRoot().getContext());
                        }
                }
                if ((dirtyFlags & 0x160L) != 0) {


                        if (item != null) {
                            // read item.type
                            itemType = item.type;
                        }
                        updateRegistration(5, itemType);


                        if (itemType != null) {
                            // read item.type.get()
                            itemTypeGet = itemType.get();
                        }


                        // A null type field or value leaves isESPDevice false, so fgImage and
                        // mboundView10 both become GONE.
                        if (itemTypeGet != null) {
                            // read item.type.get().isESPDevice()
                            itemTypeIsESPDevice = itemTypeGet.isESPDevice();
                        }
                    if((dirtyFlags & 0x160L) != 0) {
                        if(itemTypeIsESPDevice) {
                                // 0x50000 carries 0x40000, which later allows getFgImageRes to be
                                // called. The non-ESP side, 0x28000, does not contain it.
                                dirtyFlags |= 0x50000L;
                        }
                        else {
                                dirtyFlags |= 0x28000L;
                        }
                    }
                        // read item.type.get() == DeviceType.SOCKET
                        itemTypeIsSOCKET = (itemTypeGet) == (com.melsatra.client.ui.device.add.DeviceType.SOCKET);
                    if((dirtyFlags & 0x160L) != 0) {
                        if(itemTypeIsSOCKET) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                        // read item.type.get().isESPDevice() ? View.VISIBLE : View.GONE
                        itemTypeIsESPDeviceViewVISIBLEViewGONE = ((itemTypeIsESPDevice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // 0x400000 (typeVisible true) or 0x200 (type not SOCKET). The type is read again here
        // because a pass started by typeVisible alone (0x8) skips the type block above and would
        // otherwise have no type value.
        if ((dirtyFlags & 0x400200L) != 0) {

                if (item != null) {
                    // read item.type
                    itemType = item.type;
                }
                updateRegistration(5, itemType);

                if (itemType != null) {
                    // read item.type.get()
                    itemTypeGet = itemType.get();
                }
                if ((dirtyFlags & 0x400000L) != 0) {

                        if (itemTypeGet != null) {
                            // read item.type.get().isESPDevice()
                            itemTypeIsESPDevice = itemTypeGet.isESPDevice();
                        }
                    // Only bits 0x160 select this repeat; in a typeVisible-only pass they are
                    // clear, so only itemTypeIsNotESPDevice is updated.
                    if((dirtyFlags & 0x160L) != 0) {
                        if(itemTypeIsESPDevice) {
                                dirtyFlags |= 0x50000L;
                        }
                        else {
                                dirtyFlags |= 0x28000L;
                        }
                    }
                        // read !item.type.get().isESPDevice()
                        itemTypeIsNotESPDevice = !itemTypeIsESPDevice;
                }
                // Reached only when the type is not SOCKET, so a BULB gets the bulb icon and every
                // other non-socket type gets null.
                if ((dirtyFlags & 0x200L) != 0) {

                        // read item.type.get() == DeviceType.BULB
                        itemTypeIsBULB = (itemTypeGet) == (com.melsatra.client.ui.device.add.DeviceType.BULB);
                    if((dirtyFlags & 0x200L) != 0) {
                        if(itemTypeIsBULB) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }
                        // read item.type.get() == DeviceType.BULB ? @drawable/nv_v6_home_device_item_bulb : null
                        mboundView10Drawable = ((itemTypeIsBULB) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView10.getContext(), R.drawable.nv_v6_home_device_item_bulb)) : (null));
                }
        }
        // After a type change, SOCKET takes the socket icon; otherwise the bulb-or-null value from
        // above stays. Example: BULB gives 0x200, then isBULB true, then the bulb drawable, which
        // this test leaves as is.
        if ((dirtyFlags & 0x160L) != 0) {

                if (itemTypeIsSOCKET) {
                    // read item.type.get() == DeviceType.SOCKET ? @drawable/nv_v6_home_device_item_socket : bulb icon
                    mboundView10Drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView10.getContext(), R.drawable.nv_v6_home_device_item_socket);
                }
        }
        else {
                mboundView10Drawable = null;
        }
        // deviceType is shown only when typeVisible is true and the type is not an ESP device.
        // Example: typeVisible true and a BULB that is not ESP gives VISIBLE; an ESP device or
        // typeVisible false gives GONE.
        if ((dirtyFlags & 0x168L) != 0) {

                // read item.typeVisible.get() ? !item.type.get().isESPDevice() : false
                itemTypeVisibleGetItemTypeIsNotESPDevice = ((itemTypeVisibleGet) ? (itemTypeIsNotESPDevice) : (false));
                if((dirtyFlags & 0x168L) != 0) {
                    if(itemTypeVisibleGetItemTypeIsNotESPDevice) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // read item.typeVisible.get() && !item.type.get().isESPDevice() ? View.VISIBLE : View.GONE
                deviceTypeVisibility = ((itemTypeVisibleGetItemTypeIsNotESPDevice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x40000 comes only from the isESPDevice-true branch (0x50000), so getFgImageRes is
        // called only for ESP devices.
        if ((dirtyFlags & 0x40000L) != 0) {


                // read item.getFgImageRes(root.context)
                if (item != null) {
                    fgImageResRootContext = item.getFgImageRes(getRoot().getContext());
                }
        }
        // Non-ESP types get a null image for fgImage, and the view is also GONE.
        if ((dirtyFlags & 0x160L) != 0) {

                // read item.type.get().isESPDevice() ? item.getFgImageRes(root.context) : null
                itemTypeIsESPDeviceFgImageRes = ((itemTypeIsESPDevice) ? (fgImageResRootContext) : (null));
        }
        if ((dirtyFlags & 0x142L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, itemDescriptionGet);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            this.description.setVisibility(itemTypeVisibleGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x168L) != 0) {

            this.deviceType.setVisibility(deviceTypeVisibility);
        }
        // fgImage and mboundView10 share one visibility: both are VISIBLE only for ESP devices.
        // This holds even when mboundView10 has just been given a socket or bulb drawable.
        if ((dirtyFlags & 0x160L) != 0) {

            this.fgImage.setVisibility(itemTypeIsESPDeviceViewVISIBLEViewGONE);
            com.melsatra.android.utils.NvCommonBindingUtils.setSrcCompat2(this.fgImage, itemTypeIsESPDeviceFgImageRes);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView10, mboundView10Drawable);
            this.mboundView10.setVisibility(itemTypeIsESPDeviceViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.from, from);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, fromGetCoverDrawableRootContext);
        }
        // The callback object never changes, so the listener is attached only on a full rebind
        // (0x100) and not on item or field changes.
        if ((dirtyFlags & 0x100L) != 0) {

            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mainTitleLayout, this.mCallback32);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, status0GetIconTopLeft);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemDeviceNameGet);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            com.melsatra.android.utils.NvCommonBindingUtils.setSrcCompat2(this.mboundView8, itemStatusGetIconTopRight);
        }
    }
    /**
     * sourceId is not checked because the row has only the one callback (id 1). mPresenter and
     * mItem are read when the tap happens, not when the row was bound.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.melsatra.mynetvue4.ui.home.renviza.DeviceListPagePresenter presenter = mPresenter;
        // item
        com.melsatra.mynetvue4.ui.home.renviza.RenviZaHomeItem item = mItem;



        // With no presenter set, the tap is ignored. A null item is still passed as it is.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

            // presenter.onListItemClick(item, true)
            presenter.onListItemClick(item, true);
        }
    }
}
