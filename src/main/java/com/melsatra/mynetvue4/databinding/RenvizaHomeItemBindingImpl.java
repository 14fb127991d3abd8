/*
 * Keeps the views of a home list row in step with a RenviZaHomeItem and routes row clicks to a
 * HomeRenviZaPresenter. Setters and observable-field callbacks OR bits into mDirtyFlags under the
 * object lock and then request a rebind. executeBindings takes and clears those bits in one locked
 * step and refreshes only the views whose masks intersect them. The name, from-text, status
 * drawable, text alpha and the visibility of two images all come from the item. The presenter is
 * never read to update views; only _internalCallbackOnClick uses it, at click time.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

/**
 * Binds a RenviZaHomeItem and a HomeRenviZaPresenter to one home list row. The only click handled
 * here is on mainTitleLayout, sent through callback id 1 to _internalCallbackOnClick.
 */
public class RenvizaHomeItemBindingImpl extends RenvizaHomeItemBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has no nested includes to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the seven views that have ids but no binding expression slots 7–13, after the root
        // (0) and the six expression-bound views (1–6); that makes up the 14 slots mapBindings is
        // asked for below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_image, 7);
        sViewsWithIds.put(R.id.bottom_ll, 8);
        sViewsWithIds.put(R.id.device_settings, 9);
        sViewsWithIds.put(R.id.device_history_events, 10);
        sViewsWithIds.put(R.id.history_event_badge, 11);
        sViewsWithIds.put(R.id.device_playback_entry, 12);
        sViewsWithIds.put(R.id.right_switch, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Created once in the constructor and attached to mainTitleLayout only on a full refresh (bit
     * 0x80), so setting a new item or presenter does not re-attach it.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    public RenvizaHomeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private RenvizaHomeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local field slots: 0–2 for the three nested view bindings and 3–4 for the item's
        // two ObservableBoolean fields, matching the cases in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (cn.bingoogolapple.badgeview.BGABadgeRelativeLayout) bindings[10]
            , (com.melsatra.android.view.NVTextView) bindings[3]
            , (cn.bingoogolapple.badgeview.BGABadgeRelativeLayout) bindings[12]
            , (cn.bingoogolapple.badgeview.BGABadgeRelativeLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (com.melsatra.android.view.NvSwitch) bindings[13]
            , (android.widget.ImageView) bindings[2]
            );
        // Two views get this literal tag string instead of null, so a later getTag on them returns
        // that string rather than the binding marker.
        this.deviceNameTv.setTag("gonePressEffect");
        this.deviceType.setTag(null);
        this.fromFriend.setTag("gonePressEffect");
        this.mainTitleLayout.setTag(null);
        this.maskImageBg.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusImage.setTag(null);
        // Stores this binding on the root view so a later lookup of the binding for that view can
        // find it.
        setRootTag(root);
        // listeners
        mCallback1 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        // Runs after all views are assigned, because its rebind reaches executeBindings, which
        // writes to them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // All bits are set where mDirtyFlags is declared, but this assignment replaces
                // them with 0x80. That is enough because 0x80 is in every mask executeBindings
                // tests (0xa0, 0xa8, 0xb0, 0x80); for example, 0x80 & 0xb0 = 0x80, so every block
                // runs.
                mDirtyFlags = 0x80L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 and 21 are the same ids that setItem and setPresenter pass to notifyPropertyChanged.
        // A value of the wrong type throws ClassCastException on the cast.
        if (18 == variableId) {
            setItem((com.melsatra.mynetvue4.ui.home.renviza.RenviZaHomeItem) variable);
        }
        else if (21 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.home.renviza.HomeRenviZaPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.melsatra.mynetvue4.ui.home.renviza.RenviZaHomeItem Item) {
        // Bit 0x20 re-runs every item block (masks 0xa0, 0xa8, 0xb0) but not the 0x80-only
        // listener block. A null item leaves the name and from-text null, the alpha at 0 and both
        // images GONE.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.home.renviza.HomeRenviZaPresenter Presenter) {
        // Bit 0x40 is in no mask that executeBindings tests, so no view changes; the new presenter
        // still takes effect because the click callback reads mPresenter when it fires.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are the indexes used with updateRegistration; returning true tells the
        // library that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceSettings((androidx.databinding.ViewDataBinding) object, fieldId);
            case 1 :
                return onChangeDevicePlaybackEntry((androidx.databinding.ViewDataBinding) object, fieldId);
            case 2 :
                return onChangeDeviceHistoryEvents((androidx.databinding.ViewDataBinding) object, fieldId);
            case 3 :
                return onChangeItemDeviceTypeImageVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeItemIsMaskShow((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeviceSettings(androidx.databinding.ViewDataBinding ViewBindingDeviceSettings, int fieldId) {
        // Only fieldId 0, the whole-object change, marks the binding dirty; changes to single
        // properties of the nested binding return false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDevicePlaybackEntry(androidx.databinding.ViewDataBinding ViewBindingDevicePlaybackEntry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceHistoryEvents(androidx.databinding.ViewDataBinding ViewBindingDeviceHistoryEvents, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDeviceTypeImageVisible(androidx.databinding.ObservableBoolean ItemDeviceTypeImageVisible, int fieldId) {
        // ObservableBoolean reports its changes with fieldId 0, so a flip of item.typeVisible
        // lands here and sets 0x8, which only mask 0xa8 picks up and which refreshes deviceType
        // alone.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsMaskShow(androidx.databinding.ObservableBoolean ItemIsMaskShow, int fieldId) {
        // 0x10 is only in mask 0xb0, so a change of item.isMaskShow refreshes maskImageBg
        // visibility and nothing else.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the same lock the setters use means a change that arrives
        // during this pass re-marks mDirtyFlags for the next pass instead of losing its bit.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemGetName = null;
        com.melsatra.mynetvue4.ui.home.renviza.RenviZaHomeItem item = mItem;
        java.lang.String stringItemFromFriendGetRootContextFrom = null;
        android.graphics.drawable.Drawable itemGetStatusDrawableGetRootContextItemGetStatusDrawable = null;
        float itemGetTextAlphaFloat = 0;
        int androidxDatabindingViewDataBindingSafeUnboxItemDeviceTypeImageVisibleGetViewVISIBLEViewGONE = 0;
        boolean itemDeviceTypeImageVisibleGet = false;
        androidx.databinding.ObservableBoolean itemDeviceTypeImageVisible = null;
        com.melsatra.mynetvue4.ui.home.renviza.HomeRenviZaPresenter presenter = mPresenter;
        int androidxDatabindingViewDataBindingSafeUnboxItemIsMaskShowGetViewVISIBLEViewGONE = 0;
        boolean itemIsMaskShowGet = false;
        androidx.databinding.ObservableBoolean itemIsMaskShow = null;

        // 0xa0 is the new-item bit (0x20) or the full-refresh bit (0x80); for example, a setItem
        // call gives 0x20 & 0xa0 = 0x20, so these reads run.
        if ((dirtyFlags & 0xa0L) != 0) {

                if (item != null) {
                    // read item.getName()
                    itemGetName = item.getName();
                    // read item.from(getRoot().getContext())
                    stringItemFromFriendGetRootContextFrom = item.from(getRoot().getContext());
                    // read item.getStatusDrawable(getRoot().getContext())
                    itemGetStatusDrawableGetRootContextItemGetStatusDrawable = item.getStatusDrawable(getRoot().getContext());
                    // read item.getTextAlpha(getRoot().getContext())
                    itemGetTextAlphaFloat = item.getTextAlpha(getRoot().getContext());
                }
        }
        // Runs for a new item, a full refresh or a change of the observed flag (0x8); the field
        // actually read is item.typeVisible.
        if ((dirtyFlags & 0xa8L) != 0) {

                if (item != null) {
                    // read item.deviceTypeImageVisible
                    itemDeviceTypeImageVisible = item.typeVisible;
                }
                // Points slot 3 at the current item's observable, or clears the slot when there is
                // none, so later flips of that field reach onFieldChange case 3 and the previous
                // object is no longer watched.
                updateRegistration(3, itemDeviceTypeImageVisible);


                // With no item or no field the value stays false, which maps to View.GONE below.
                if (itemDeviceTypeImageVisible != null) {
                    // read item.deviceTypeImageVisible.get()
                    itemDeviceTypeImageVisibleGet = itemDeviceTypeImageVisible.get();
                }
            // The 0x800/0x400 bits record the chosen branch in the local copy only; mDirtyFlags is
            // not touched.
            if((dirtyFlags & 0xa8L) != 0) {
                if(itemDeviceTypeImageVisibleGet) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read item.deviceTypeImageVisible.get() ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxItemDeviceTypeImageVisibleGetViewVISIBLEViewGONE = ((itemDeviceTypeImageVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xb0L) != 0) {

                if (item != null) {
                    // read item.isMaskShow
                    itemIsMaskShow = item.isMaskShow;
                }
                // Same re-registration as slot 3, here for item.isMaskShow in slot 4.
                updateRegistration(4, itemIsMaskShow);


                if (itemIsMaskShow != null) {
                    // read item.isMaskShow.get()
                    itemIsMaskShowGet = itemIsMaskShow.get();
                }
            if((dirtyFlags & 0xb0L) != 0) {
                if(itemIsMaskShowGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read item.isMaskShow.get() ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxItemIsMaskShowGetViewVISIBLEViewGONE = ((itemIsMaskShowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Uses the same 0xa0 condition as the reads above, so these views are written only in a
        // pass that has just recomputed their values.
        if ((dirtyFlags & 0xa0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceNameTv, itemGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fromFriend, stringItemFromFriendGetRootContextFrom);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.statusImage, itemGetStatusDrawableGetRootContextItemGetStatusDrawable);
            // View.setAlpha exists from API 11; below that level, the alpha from item.getTextAlpha
            // is computed but not applied.
            if(getBuildSdkInt() >= 11) {
                this.fromFriend.setAlpha(itemGetTextAlphaFloat);
            }
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            this.deviceType.setVisibility(androidxDatabindingViewDataBindingSafeUnboxItemDeviceTypeImageVisibleGetViewVISIBLEViewGONE);
        }
        // Only a full refresh attaches mCallback1, because that listener object never changes.
        if ((dirtyFlags & 0x80L) != 0) {

            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mainTitleLayout, mCallback1);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            this.maskImageBg.setVisibility(androidxDatabindingViewDataBindingSafeUnboxItemIsMaskShowGetViewVISIBLEViewGONE);
        }
    }
    /**
     * Both arguments are ignored; each click reads the current presenter and item at that moment.
     * A null presenter makes the click do nothing, while a null item is passed on as is.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        com.melsatra.mynetvue4.ui.home.renviza.HomeRenviZaPresenter presenter = mPresenter;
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
    /* flag mapping
        flag 0 (0x1L): deviceSettings
        flag 1 (0x2L): devicePlaybackEntry
        flag 2 (0x4L): deviceHistoryEvents
        flag 3 (0x8L): item.deviceTypeImageVisible
        flag 4 (0x10L): item.isMaskShow
        flag 5 (0x20L): item
        flag 6 (0x40L): presenter
        flag 7 (0x80L): null
        flag 8 (0x100L): item.isMaskShow ? View.VISIBLE : View.GONE
        flag 9 (0x200L): item.isMaskShow ? View.VISIBLE : View.GONE
        flag 10 (0x400L): item.deviceTypeImageVisible ? View.VISIBLE : View.GONE
        flag 11 (0x800L): item.deviceTypeImageVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
