/*
 * Wires a click on the row's ImageView to the presenter. The constructor creates one click
 * listener that reports back to this binding, and executeBindings attaches it to the item view on
 * a full rebind. On a click, _internalCallbackOnClick reads the presenter and event current at
 * that moment and passes the event, with the root view's context, to onListItemClick. setPresenter
 * and setEvent set dirty bits and request a rebind, but only the full-rebind bit leads to any view
 * work.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceAlarmEvent;
import com.melsatra.mynetvue4.ui.history.event.ii.EventListPresenterInterface;
import com.melsatra.mynetvue4.ui.utils.NvBindingUtils;

public class EventListItemBindingImpl extends EventListItemBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final RelativeLayout mboundView0;
    private final android.view.View.OnClickListener mCallback186;

    public EventListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private EventListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        // The item gets a fixed string tag instead of having it cleared like the root's, so it
        // carries "pressEffect" as its tag after binding.
        this.item.setTag("pressEffect");
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The listener is created once, with this binding and source id 1, so the same instance is
        // attached on every full rebind.
        mCallback186 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 13 routes to setEvent and id 46 to setPresenter, the same ids each setter passes to
        // notifyPropertyChanged. Any other id returns false.
        if (13 == variableId) {
            setEvent((NVLocalDeviceAlarmEvent) variable);
        }
        else if (46 == variableId) {
            setPresenter((EventListPresenterInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable EventListPresenterInterface Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setEvent(@Nullable NVLocalDeviceAlarmEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EventListPresenterInterface Presenter = mPresenter;
        NVLocalDeviceAlarmEvent Event = mEvent;

        // Only the full-rebind bit attaches the listener. setPresenter (0x1) and setEvent (0x2)
        // need no view update, because the click handler reads both fields when the click happens.
        if ((dirtyFlags & 0x4L) != 0) {
            NvBindingUtils.setOnClick(this.item, this.mCallback186);
        }
    }
    /**
     * sourceId is not checked, since this binding creates only one click listener. A null
     * presenter makes the click a no-op, while a null event is passed through as is.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        EventListPresenterInterface presenter = mPresenter;
        NVLocalDeviceAlarmEvent event = mEvent;
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.onListItemClick(getRoot().getContext(), event);
        }
    }
    // 0x1: presenter, 0x2: event, 0x4: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
