/*
 * Binds one marked history entry: the item supplies the date text and event icon, and the home
 * model's inEditMode flag decides whether the whole row is clickable. A row click is forwarded to
 * the event handler's onViewEventDetail. Setters and the observable listener set bits in
 * mDirtyFlags (0x1 edit-mode change, 0x2 item, 0x4 home model, 0x8 event handler, 0x10 full
 * invalidate) and request a rebind; executeBindings then reads and clears the bits and redoes only
 * the affected groups. The event handler sets a bit that no binding step tests, because the click
 * callback reads mEventHandler when the click happens.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.history.HistoryHomeModel;
import com.melsatra.mynetvue4.ui.history.HistoryItem;
import com.melsatra.mynetvue4.ui.history.HistoryListAdapterPresenter;

public class HistoryItemMarkBindingImpl extends HistoryItemMarkBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are found by resource id rather than by a binding tag: text_wrap goes
        // to slot 3 and date_time_2 to slot 4. Neither is bound to data, so neither tag is cleared
        // below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_wrap, 3);
        sViewsWithIds.put(R.id.date_time_2, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback163;

    public HistoryItemMarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 5 views: 0 the root RelativeLayout, 1 typeIcon, 2 dateTime, 3 textWrap
        // and 4 dateTime2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HistoryItemMarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        this.dateTime.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.typeIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback163 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        // The click listener calls back into _internalCallbackOnClick with source id 1; that
        // method ignores the id because the row has only this one click target.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone falls inside both masks, 0x15 and 0x12, so every step of the next
                // executeBindings runs.
                mDirtyFlags = 0x10L;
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
        // Ids 28, 19 and 14 are the item, home model and event handler; unknown ids return false.
        if (28 == variableId) {
            setItem((HistoryItem) variable);
        }
        else if (19 == variableId) {
            setHomeModel((HistoryHomeModel) variable);
        }
        else if (14 == variableId) {
            setEventHandler((HistoryListAdapterPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable HistoryItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setHomeModel(@Nullable HistoryHomeModel HomeModel) {
        this.mHomeModel = HomeModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setEventHandler(@Nullable HistoryListAdapterPresenter EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is homeModel.inEditMode, which executeBindings registers.
                return onChangeHomeModelInEditMode((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHomeModelInEditMode(androidx.databinding.ObservableBoolean HomeModelInEditMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        java.lang.String itemDateTimeString = null;
        androidx.databinding.ObservableBoolean homeModelInEditMode = null;
        boolean androidDatabindingV4ToolboxNotHomeModelInEditModeGet = false;
        com.melsatra.mynetvue4.ui.history.HistoryItem item = mItem;
        com.melsatra.mynetvue4.ui.history.HistoryHomeModel homeModel = mHomeModel;
        android.graphics.drawable.Drawable itemEventDrawableVieweventImage180Dp = null;
        com.melsatra.mynetvue4.ui.history.HistoryListAdapterPresenter eventHandler = mEventHandler;

        // 0x15 combines an edit-mode change, a new home model and a full invalidate, the three
        // events that can change clickability.
        if ((dirtyFlags & 0x15L) != 0) {


                if (homeModel != null) {
                    // read homeModel.inEditMode
                    homeModelInEditMode = homeModel.inEditMode;
                }
                // Registering null when the home model is missing drops the listener on the
                // previous model's flag.
                updateRegistration(0, homeModelInEditMode);


                // Example: a null home model leaves the value false, so after negation the row is
                // clickable; inEditMode true makes it false.
                if (homeModelInEditMode != null) {
                    // read homeModel.inEditMode.get()
                    androidDatabindingV4ToolboxNotHomeModelInEditModeGet = homeModelInEditMode.get();
                }


                // read !(homeModel.inEditMode.get())
                androidDatabindingV4ToolboxNotHomeModelInEditModeGet = !(androidDatabindingV4ToolboxNotHomeModelInEditModeGet);
        }
        // 0x12 combines a new item and a full invalidate; with a null item both the text and the
        // drawable are set to null.
        if ((dirtyFlags & 0x12L) != 0) {

                if (item != null) {
                    // read item.getDateTimeString()
                    itemDateTimeString = item.getDateTimeString();
                    // read item.getEventDrawable(context)
                    itemEventDrawableVieweventImage180Dp = item.getEventDrawable(getRoot().getContext());
                }


            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTime, itemDateTimeString);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.typeIcon, itemEventDrawableVieweventImage180Dp);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // This sets the listener and the row's clickable state together, so the row stops
            // being clickable while inEditMode is true.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView0, mCallback163, androidDatabindingV4ToolboxNotHomeModelInEditModeGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.melsatra.mynetvue4.ui.history.HistoryItem item = mItem;
        // eventHandler != null
        boolean eventHandlerJavaLangObjectNull = false;
        // eventHandler
        com.melsatra.mynetvue4.ui.history.HistoryListAdapterPresenter eventHandler = mEventHandler;



        // Both fields are read at click time, so a handler set after binding is used without a
        // rebind. With no handler the click is ignored, and a null item is passed through as is.
        eventHandlerJavaLangObjectNull = (eventHandler) != (null);
        if (eventHandlerJavaLangObjectNull) {


            eventHandler.onViewEventDetail(getRoot().getContext(), item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
