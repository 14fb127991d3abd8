/*
 * Binds one history entry with an optional visitor header. The item supplies the date text, the
 * event icon and whether the visitor's head and name are shown, and the home model's inEditMode
 * flag decides whether the event image is clickable; clicks go to the event handler. Setters and
 * the observable listener set bits in mDirtyFlags (0x1 edit-mode change, 0x2 item, 0x4 home model,
 * 0x8 event handler, 0x10 full invalidate) and request a rebind. executeBindings reads and clears
 * those bits under the lock and redoes the groups whose masks match. Clicks on the user name and
 * on the event image both land in _internalCallbackOnClick, which picks the handler method by
 * source id.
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

public class HistoryItemV2BindingImpl extends HistoryItemV2Binding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only text_wrap is located by resource id, into slot 7; it is not bound to data, so its
        // tag is not cleared.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_wrap, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback170;
    @NonNull
    private final View.OnClickListener mCallback171;

    public HistoryItemV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 slots are: 0 root RelativeLayout, 1 typeIcon, 2 userHead, 3 userName, 4 dateTime2,
        // 5 dateTime, 6 eventImage, 7 textWrap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HistoryItemV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.melsatra.android.view.fitratio.FitRatioImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (com.melsatra.mynetvue4.view.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.dateTime.setTag(null);
        this.dateTime2.setTag(null);
        this.eventImage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.typeIcon.setTag(null);
        this.userHead.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback170 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        // Source id 1 (mCallback170) goes on userName and source id 2 (mCallback171) on
        // eventImage; _internalCallbackOnClick switches on these ids.
        mCallback171 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 alone is enough, since every mask tested in executeBindings
                // includes it.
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
        // Ids 28, 19 and 14 select the item, home model and event handler; other ids return false
        // and change nothing.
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
            // No step in executeBindings tests 0x8, because both click paths read mEventHandler
            // when the click occurs.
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
        // ObservableBoolean signals with field id 0, which sets bit 0x1 and makes the base class
        // request a rebind.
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
            // Taking and zeroing the flags together under the lock means a change arriving
            // mid-bind sets new bits and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.history.HistoryItem item = mItem;
        int itemShowVisitorHeadInfoUserHeadAndroidInt0UserNameAndroidInt8 = 0;
        com.melsatra.mynetvue4.ui.history.HistoryHomeModel homeModel = mHomeModel;
        int itemShowVisitorHeadInfoDateTimeAndroidInt8DateTimeAndroidInt0 = 0;
        boolean itemShowVisitorHeadInfo = false;
        android.graphics.drawable.Drawable itemEventDrawableVieweventImage180Dp = null;
        androidx.databinding.ObservableBoolean homeModelInEditMode = null;
        java.lang.String itemDateTimeString = null;
        int itemShowVisitorHeadInfoUserHeadAndroidInt0UserNameAndroidInt8Int0Int8 = 0;
        com.melsatra.mynetvue4.ui.history.HistoryListAdapterPresenter eventHandler = mEventHandler;
        boolean androidDatabindingV4ToolboxNotHomeModelInEditModeGet = false;
        int itemShowVisitorHeadInfoDateTimeAndroidInt8DateTimeAndroidInt0Int8Int0 = 0;

        // Mask 0x15 covers an edit-mode change, a new home model and a full invalidate. The result
        // is the negated flag, so a missing home model or flag leaves the image clickable.
        if ((dirtyFlags & 0x15L) != 0) {


                if (homeModel != null) {
                    // read homeModel.inEditMode
                    homeModelInEditMode = homeModel.inEditMode;
                }
                // Passing null here removes the listener from the previous home model's flag.
                updateRegistration(0, homeModelInEditMode);


                if (homeModelInEditMode != null) {
                    // read homeModel.inEditMode.get()
                    androidDatabindingV4ToolboxNotHomeModelInEditModeGet = homeModelInEditMode.get();
                }


                // read !(homeModel.inEditMode.get())
                androidDatabindingV4ToolboxNotHomeModelInEditModeGet = !(androidDatabindingV4ToolboxNotHomeModelInEditModeGet);
        }
        // Mask 0x12 covers a new item and a full invalidate; with a null item, showVisitorHeadInfo
        // stays false and the text and icon become null.
        if ((dirtyFlags & 0x12L) != 0) {

                if (item != null) {
                    // read item.showVisitorHeadInfo()
                    itemShowVisitorHeadInfo = item.showVisitorHeadInfo();
                    // read item.getEventDrawable(context)
                    itemEventDrawableVieweventImage180Dp = item.getEventDrawable(getRoot().getContext());
                    // read item.getDateTimeString()
                    itemDateTimeString = item.getDateTimeString();
                }
                if((dirtyFlags & 0x12L) != 0) {
                    if(itemShowVisitorHeadInfo) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x20L;
                    }
                }


                // read item.showVisitorHeadInfo() ? View.VISIBLE : View.GONE
                itemShowVisitorHeadInfoUserHeadAndroidInt0UserNameAndroidInt8Int0Int8 = ((itemShowVisitorHeadInfo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.showVisitorHeadInfo() ? View.GONE : View.VISIBLE
                itemShowVisitorHeadInfoDateTimeAndroidInt8DateTimeAndroidInt0Int8Int0 = ((itemShowVisitorHeadInfo) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read item.showVisitorHeadInfo() ? View.VISIBLE : View.GONE
                itemShowVisitorHeadInfoDateTimeAndroidInt8DateTimeAndroidInt0 = ((itemShowVisitorHeadInfo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.showVisitorHeadInfo() ? View.VISIBLE : View.GONE
                itemShowVisitorHeadInfoUserHeadAndroidInt0UserNameAndroidInt8 = ((itemShowVisitorHeadInfo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: showVisitorHeadInfo true makes userHead, userName and dateTime2 VISIBLE and
        // dateTime GONE; false reverses all four. The date text is written to both date views, so
        // it shows in only one of them.
        if ((dirtyFlags & 0x12L) != 0) {

            this.dateTime.setVisibility(itemShowVisitorHeadInfoDateTimeAndroidInt8DateTimeAndroidInt0Int8Int0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTime, itemDateTimeString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTime2, itemDateTimeString);
            this.dateTime2.setVisibility(itemShowVisitorHeadInfoDateTimeAndroidInt8DateTimeAndroidInt0);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.typeIcon, itemEventDrawableVieweventImage180Dp);
            this.userHead.setVisibility(itemShowVisitorHeadInfoUserHeadAndroidInt0UserNameAndroidInt8Int0Int8);
            this.userName.setVisibility(itemShowVisitorHeadInfoUserHeadAndroidInt0UserNameAndroidInt8);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // This sets the listener and the clickable state together, so the event image stops
            // being clickable while inEditMode is true.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.eventImage, mCallback171, androidDatabindingV4ToolboxNotHomeModelInEditModeGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Bound only when bit 0x10 is set, as after construction or invalidateAll; the
            // listener object never changes, so later passes need not bind it again.
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.userName, mCallback170);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Source 1 comes from userName and calls onChangeVisitorName with the root view's
            // context and the item read at click time.
            case 1: {
                // item
                com.melsatra.mynetvue4.ui.history.HistoryItem item = mItem;
                // eventHandler != null
                boolean eventHandlerJavaLangObjectNull = false;
                // eventHandler
                com.melsatra.mynetvue4.ui.history.HistoryListAdapterPresenter eventHandler = mEventHandler;



                // Without a handler the click is ignored; when a handler exists, a null item is
                // still passed on.
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {


                    eventHandler.onChangeVisitorName(getRoot().getContext(), item);
                }
                break;
            }
            // Source 2 comes from eventImage, which is clickable only outside edit mode, and calls
            // onViewEventDetail for the current item.
            case 2: {
                // item
                com.melsatra.mynetvue4.ui.history.HistoryItem item = mItem;
                // eventHandler != null
                boolean eventHandlerJavaLangObjectNull = false;
                // eventHandler
                com.melsatra.mynetvue4.ui.history.HistoryListAdapterPresenter eventHandler = mEventHandler;



                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {


                    eventHandler.onViewEventDetail(getRoot().getContext(), item);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
