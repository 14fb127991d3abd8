/*
 * Binds one device-list card to a RenviZaHomeItem and a DeviceListPagePresenter. setItem,
 * setPresenter and changes in the item's six observable fields each set a bit in mDirtyFlags and
 * ask for a rebind. executeBindings later takes and clears those bits and refreshes only the views
 * whose inputs changed. The item's name, description, origin text, cover, two status icons and
 * device type drive text, images and visibility, and the type also decides between the ESP
 * foreground image and type image and the separate deviceType icon. A tap on mainTitleLayout goes
 * through mClickCallback to _internalCallbackOnClick, which hands the current item to the
 * presenter, and every read or write of mDirtyFlags happens under the instance lock.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.R;

public class DeviceListEspItemBindingImpl extends DeviceListEspItemBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression are given slots 11 to 13, after slots 0 to
        // 10, which hold the bound views, and mapBindings fills the slot for each id it finds.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg_image, 11);
        sViewsWithIds.put(R.id.name_panel, 12);
        sViewsWithIds.put(R.id.control_bar, 13);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView typeImage;
    @NonNull
    private final android.view.View coverView;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView statusTopLeftImage;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView nameView;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView statusTopRightImage;
    /**
     * One shared listener for mainTitleLayout, built once in the constructor with source id 1 and
     * forwarding taps to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mClickCallback;

    public DeviceListEspItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A slot count of 14 covers indices 0 to 13, the highest being control_bar at 13; the
        // private constructor then casts each slot by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DeviceListEspItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, matching localFieldId 0 to 5 in onFieldChange
        // and the updateRegistration calls in executeBindings; the view arguments follow the
        // superclass parameter order, so each index here must match that view's slot.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (com.melsatra.mynetvue4.ui.home.renviza.DeviceListItemControlBar) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            );
        // Each bound view's tag is cleared once the view has been mapped.
        this.description.setTag(null);
        this.deviceType.setTag(null);
        // fgImage is the one view that gets a string tag instead of null, so code that reads this
        // view's tag later finds that value.
        this.fgImage.setTag("gonePressEffect");
        this.from.setTag(null);
        this.itemRoot.setTag(null);
        this.mainTitleLayout.setTag(null);
        // Views bound only by this class are kept in private fields, unlike the ones passed to the
        // superclass.
        this.typeImage = (androidx.appcompat.widget.AppCompatImageView) bindings[10];
        this.typeImage.setTag(null);
        this.coverView = (android.view.View) bindings[3];
        this.coverView.setTag(null);
        this.statusTopLeftImage = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.statusTopLeftImage.setTag(null);
        this.nameView = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.nameView.setTag(null);
        this.statusTopRightImage = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        this.statusTopRightImage.setTag(null);
        // Links this binding to the root view so the data binding library can look it up from that
        // view.
        setRootTag(root);
        // listeners
        mClickCallback = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        // Leaves only the full-refresh bit 0x100 set; every input mask in executeBindings includes
        // 0x100, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the bits, since 0x100 alone already selects every view
                // update.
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

    @Override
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
     * Bit 0x40 is in every view mask except the click listener's, so a new item refreshes every
     * item-driven view; executeBindings then re-registers the new item's observable fields, moving
     * change listening to them. A null item leaves texts and images null and every visibility
     * GONE.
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
     * Bit 0x80 is in no mask in executeBindings, so a new presenter updates no view; the click
     * handler reads mPresenter at tap time, so the change still takes effect.
     */
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.home.renviza.DeviceListPagePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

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
        // Only fieldId 0 is treated as a change; any other id marks nothing and returns false.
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
    private boolean onChangeItemStatus0(androidx.databinding.ObservableField<com.melsatra.mynetvue4.ui.home.renviza.RenviZaHomeItem.Status> ItemStatus0, int fieldId) {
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
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock before any view work, so a change that
        // arrives during binding sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDeviceNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> itemDeviceName = null;
        androidx.databinding.ObservableBoolean itemTypeVisible = null;
        int ItemTypeVisibleViewVISIBLEViewGONE = 0;
        com.melsatra.mynetvue4.ui.home.renviza.RenviZaHomeItem item = mItem;
        com.melsatra.mynetvue4.ui.home.renviza.DeviceListPagePresenter presenter = mPresenter;
        androidx.databinding.ObservableField<com.melsatra.client.ui.device.add.DeviceType> itemType = null;
        androidx.databinding.ObservableField<java.lang.String> itemDescription = null;
        java.lang.String descriptionGet = null;
        androidx.databinding.ObservableField<com.melsatra.mynetvue4.ui.home.renviza.RenviZaHomeItem.Status> itemStatus = null;
        com.melsatra.mynetvue4.ui.home.renviza.RenviZaHomeItem.Status itemStatusGet = null;
        android.graphics.drawable.Drawable itemStatusGetIconTopRight = null;
        androidx.databinding.ObservableField<com.melsatra.mynetvue4.ui.home.renviza.RenviZaHomeItem.Status> itemStatus0 = null;
        com.melsatra.mynetvue4.ui.home.renviza.RenviZaHomeItem.Status itemStatus0Get = null;
        android.graphics.drawable.Drawable itemStatus0GetItemIconTopLeft = null;
        com.melsatra.client.ui.device.add.DeviceType itemTypeGet = null;
        android.graphics.drawable.Drawable itemGetFgImageRes = null;
        boolean itemTypeGetESPDevice = false;
        android.graphics.drawable.Drawable typeImageDrawable = null;
        boolean itemTypeVisibleGet = false;
        java.lang.String itemFrom = null;
        android.graphics.drawable.Drawable itemGetCoverDrawable = null;
        int ItemTypeGetESPDeviceViewVISIBLEViewGONE = 0;
        boolean itemTypeGetSOCKET = false;
        // true while the type icon is to be shown: type visible and not an ESP device
        boolean deviceTypeShown = false;
        int deviceTypeVisibility = 0;

        // Bits 0x1 to 0x100 come from inputs, and the pass adds derived bits only to the local
        // copy: 0x2000/0x4000 and 0x200000/0x400000 for typeVisible false/true, 0x8000|0x20000 for
        // non-ESP and 0x10000|0x40000 for ESP, 0x200/0x400 for not SOCKET/SOCKET, 0x80000/0x100000
        // for not BULB/BULB, and 0x800/0x1000 for the type icon hidden/shown. The mask 0x17f is
        // every input bit except the presenter's 0x80.
        if ((dirtyFlags & 0x17fL) != 0) {


            // Each block's mask is its field's own bit OR 0x40 OR 0x100; here 0x141 is the
            // deviceName bit with item and full refresh.
            if ((dirtyFlags & 0x141L) != 0) {

                    if (item != null) {
                        // read item.deviceName
                        itemDeviceName = item.deviceName;
                    }
                    // Runs even when the value is null, which drops the listener held on a
                    // previous item's field in slot 0.
                    updateRegistration(0, itemDeviceName);


                    if (itemDeviceName != null) {
                        // read item.deviceName.get()
                        itemDeviceNameGet = itemDeviceName.get();
                    }
            }


            // from() and getCoverDrawable() are plain method calls with no observable behind them,
            // so they are re-read only when the item changes or on a full refresh.
            if (((dirtyFlags & 0x140L) != 0)) {



                    if (item != null) {
                        // read item.from(getRoot().getContext())
                        itemFrom = item.from(getRoot().getContext());
                        // read item.getCoverDrawable(getRoot().getContext())
                        itemGetCoverDrawable = item.getCoverDrawable(getRoot().getContext());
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
                        descriptionGet = itemDescription.get();
                    }
            }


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


                    // A null status leaves the icon null, and that null is still passed to
                    // statusTopRightImage at the end.
                    if (itemStatusGet != null) {
                        // read item.status.get().getIconTopRight(getRoot().getContext())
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
                // The branch bits are recorded so later blocks can test which side was taken; with
                // typeVisible true, bit 0x400000 is what brings in the ESP check in the 0x400200
                // block.
                if((dirtyFlags & 0x148L) != 0) {
                    if(itemTypeVisibleGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x168L) != 0) {
                    if(itemTypeVisibleGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }

                // Example: typeVisible true makes description VISIBLE; false, or a null item,
                // makes it GONE.
                if ((dirtyFlags & 0x148L) != 0) {
                    // read itemTypeVisibleGet ? View.VISIBLE : View.GONE
                    ItemTypeVisibleViewVISIBLEViewGONE = ((itemTypeVisibleGet) ? (View.VISIBLE) : (View.GONE));
                }
            }


            if ((dirtyFlags & 0x150L) != 0) {

                    if (item != null) {
                        // read item.status0
                        itemStatus0 = item.status0;
                    }
                    updateRegistration(4, itemStatus0);


                    if (itemStatus0 != null) {
                        // read item.status0.get()
                        itemStatus0Get = itemStatus0.get();
                    }


                    if (itemStatus0Get != null) {
                        // read item.status0.get().getIconTopLeft(getRoot().getContext())
                        itemStatus0GetItemIconTopLeft = itemStatus0Get.getIconTopLeft(getRoot().getContext());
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


                    // A null type leaves isESPDevice false, so it is handled like a non-ESP type.
                    if (itemTypeGet != null) {
                        // read item.type.get().isESPDevice()
                        itemTypeGetESPDevice = itemTypeGet.isESPDevice();
                    }
                if((dirtyFlags & 0x160L) != 0) {
                    if(itemTypeGetESPDevice) {
                            dirtyFlags |= 0x50000L;
                    }
                    else {
                            dirtyFlags |= 0x28000L;
                    }
                }


                    // read item.type.get() == DeviceType.SOCKET
                    itemTypeGetSOCKET = (itemTypeGet) == (com.melsatra.client.ui.device.add.DeviceType.SOCKET);
                // The type is compared by reference to DeviceType.SOCKET; a null or other type
                // sets 0x200, which leads to the BULB check below.
                if((dirtyFlags & 0x160L) != 0) {
                    if(itemTypeGetSOCKET) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read item.type.get().isESPDevice() ? View.VISIBLE : View.GONE
                    ItemTypeGetESPDeviceViewVISIBLEViewGONE = ((itemTypeGetESPDevice) ? (View.VISIBLE) : (View.GONE));
            }
        }

        // Runs when typeVisible is true (0x400000) or the type is not SOCKET (0x200); item.type is
        // read again because a typeVisible-only change reaches here without the 0x160 block having
        // run.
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
            if((dirtyFlags & 0x400000L) != 0) {

                    if (itemTypeGet != null) {
                        // read item.type.get().isESPDevice()
                        itemTypeGetESPDevice = itemTypeGet.isESPDevice();
                    }
                if((dirtyFlags & 0x160L) != 0) {
                    if(itemTypeGetESPDevice) {
                            dirtyFlags |= 0x50000L;
                    }
                    else {
                            dirtyFlags |= 0x28000L;
                    }
                }
                // Example: typeVisible true and isESPDevice false give true here, so deviceType
                // becomes VISIBLE; isESPDevice true gives false and GONE.
                deviceTypeShown = !itemTypeGetESPDevice;
            }
            // For a type other than SOCKET, BULB picks the bulb drawable, and any other type
            // leaves typeImageDrawable null.
            if((dirtyFlags & 0x200L) != 0) {

                    // read item.type.get() == DeviceType.BULB
                    boolean itemTypeGetBULB = (itemTypeGet) == (com.melsatra.client.ui.device.add.DeviceType.BULB);
                if((dirtyFlags & 0x200L) != 0) {
                    if(itemTypeGetBULB) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if (itemTypeGetBULB) {
                    typeImageDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(typeImage.getContext(), R.drawable.nv_v6_home_device_item_bulb);
                }
            }
        }
        // With type-related bits set, SOCKET picks the socket drawable and otherwise the result
        // from above stays; without them the drawable is reset to null, but the typeImage update
        // at the end also needs 0x160, so that null is not applied.
        if ((dirtyFlags & 0x160L) != 0) {
            if (itemTypeGetSOCKET) {
                typeImageDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(typeImage.getContext(), R.drawable.nv_v6_home_device_item_socket);
            }
        }
        else {
            typeImageDrawable = null;
        }
        if ((dirtyFlags & 0x168L) != 0) {
            // typeVisible false forces the icon hidden whatever the type, because the non-ESP
            // result above is only computed when typeVisible is true.
            if (!itemTypeVisibleGet) {
                deviceTypeShown = false;
            }
            if((dirtyFlags & 0x168L) != 0) {
                if(deviceTypeShown) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            deviceTypeVisibility = ((deviceTypeShown) ? (View.VISIBLE) : (View.GONE));
        }
        // Bit 0x40000 is set only for an ESP type, so the foreground image is fetched only then;
        // the next check nulls it in every other case.
        if ((dirtyFlags & 0x40000L) != 0) {

                if (item != null) {
                    // read item.getFgImageRes(getRoot().getContext())
                    itemGetFgImageRes = item.getFgImageRes(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x160L) == 0 || !itemTypeGetESPDevice) {
            itemGetFgImageRes = null;
        }

        // Views are written only after every value is computed, each guarded by the mask of the
        // inputs it depends on.
        if ((dirtyFlags & 0x142L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, descriptionGet);
        }
        if ((dirtyFlags & 0x148L) != 0) {
            this.description.setVisibility(ItemTypeVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x168L) != 0) {
            this.deviceType.setVisibility(deviceTypeVisibility);
        }
        // For an ESP type fgImage and typeImage become VISIBLE, otherwise GONE, while deviceType
        // follows the opposite type test combined with typeVisible.
        if (((dirtyFlags & 0x160L) != 0)) {
            this.fgImage.setVisibility(ItemTypeGetESPDeviceViewVISIBLEViewGONE);
            com.melsatra.android.utils.NvCommonBindingUtils.setSrcCompat2(this.fgImage, itemGetFgImageRes);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.typeImage, typeImageDrawable);
            this.typeImage.setVisibility(ItemTypeGetESPDeviceViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.from, itemFrom);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.coverView, itemGetCoverDrawable);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Installed only on a full refresh, because the listener reads the presenter and item
            // at tap time rather than at bind time.
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mainTitleLayout, mClickCallback);
        }
        if ((dirtyFlags & 0x150L) != 0) {
            com.melsatra.android.utils.NvCommonBindingUtils.setSrcCompat2(this.statusTopLeftImage, itemStatus0GetItemIconTopLeft);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, itemDeviceNameGet);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            com.melsatra.android.utils.NvCommonBindingUtils.setSrcCompat2(this.statusTopRightImage, itemStatusGetIconTopRight);
        }
    }
    /**
     * sourceId is not checked; it is the 1 given when mClickCallback was built. The presenter and
     * item are read at tap time, so the tap uses the latest setter values. With no presenter the
     * tap does nothing, and a null item is passed on as is, with true as the second argument.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        com.melsatra.mynetvue4.ui.home.renviza.DeviceListPagePresenter presenter = mPresenter;
        // item
        com.melsatra.mynetvue4.ui.home.renviza.RenviZaHomeItem item = mItem;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.onListItemClick(item, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
