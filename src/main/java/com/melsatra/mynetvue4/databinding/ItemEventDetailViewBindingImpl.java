/*
 * Concrete binding for item_event_detail_view. It maps the root LinearLayout into slot 0 and the
 * ImageView item into slot 1, and wires one click callback to the item. Variables arrive through
 * setPresenter and setEvent, or through setVariable, which routes ids 46 and 13 to those setters.
 * Each setter sets its own dirty bit, fires notifyPropertyChanged and requests a rebind.
 * executeBindings attaches the listener only on the invalidate-all pass, and a click later reads
 * mPresenter and mEvent as they stand at that moment.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ItemEventDetailViewBindingImpl extends ItemEventDetailViewBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id here; both slots in the bindings array are filled by
        // mapBindings without an id table.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * One listener for the item, created with source id 1; _internalCallbackOnClick ignores that
     * id, because the item is the only source.
     */
    private final View.OnClickListener mCallback254;

    public ItemEventDetailViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the size of the bindings array: the root plus the item.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemEventDetailViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.item.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Built before invalidateAll, so the listener already exists when executeBindings attaches
        // it.
        mCallback254 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 2 (0x4), the bit that executeBindings checks before attaching the
                // click listener.
                mDirtyFlags = 0x4L;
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
        // Ids 46 and 13 are the ones the setters pass to notifyPropertyChanged. A value of the
        // wrong type for either id fails the cast with ClassCastException, and any other id
        // returns false with no state changed.
        if (46 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.history.event.ii.EventListPresenterInterface) variable);
        }
        else if (13 == variableId) {
            setEvent((com.melsatra.client.packet.rest.local.device.NVLocalDeviceAlarmEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.history.event.ii.EventListPresenterInterface Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // OR keeps any bits already pending. The presenter bit does not gate anything in
            // executeBindings, because clicks read mPresenter directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setEvent(@Nullable com.melsatra.client.packet.rest.local.device.NVLocalDeviceAlarmEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            // Like the presenter bit, 0x2 is cleared by the next pass without updating a view,
            // since the event is read only when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields, so no id matches and the method always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a setter running at the same time
            // sets its bit on the cleared word and causes a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // presenter
        com.melsatra.mynetvue4.ui.history.event.ii.EventListPresenterInterface presenter = mPresenter;
        // event
        com.melsatra.client.packet.rest.local.device.NVLocalDeviceAlarmEvent event = mEvent;

        // Example: right after construction dirtyFlags is 0x4, so the listener is attached. A
        // later setEvent alone gives 0x2, the test fails, and the listener already on the item
        // stays in place.
        if ((dirtyFlags & 0x4L) != 0) {
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.item, mCallback254);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        com.melsatra.mynetvue4.ui.history.event.ii.EventListPresenterInterface presenter = mPresenter;
        // event
        com.melsatra.client.packet.rest.local.device.NVLocalDeviceAlarmEvent event = mEvent;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        // Without a presenter the click does nothing; with one, the event is passed even when it
        // is null.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.onListItemClick(getRoot().getContext(), event);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): event
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
