/*
 * Binds the hang-up feedback window to a HangUpFeedbackPresenter. Setting the presenter, or a
 * change in its selectMessage ObservableBoolean, raises bits in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits. On the first pass it wires the three button
 * listeners, and on each pass it sets which one of the inner LinearLayout and the RecyclerView is
 * shown. Clicks go through numbered click listeners into _internalCallbackOnClick, which calls
 * cancel, feedback or hangup on whichever presenter is set at the time of the click.
 */
package com.melsatra.mynetvue4.ui.player.v1;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class WindowFeedbackOnHangUpBindingImpl extends WindowFeedbackOnHangUpBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null, so mapBindings finds views only through their binding tags, with no
        // included layouts and no lookups by id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback112;
    @Nullable
    private final android.view.View.OnClickListener mCallback113;
    @Nullable
    private final android.view.View.OnClickListener mCallback114;

    public WindowFeedbackOnHangUpBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 6 views, and the private constructor casts each slot by
        // its index, with slot 0 being the root RelativeLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WindowFeedbackOnHangUpBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class how many observable fields this binding can watch;
        // selectMessage uses slot 0.
        super(bindingComponent, root, 1
            , (com.melsatra.mynetvue4.view.NVStateButton) bindings[1]
            , (com.melsatra.mynetvue4.view.NVStateButton) bindings[4]
            , (com.melsatra.mynetvue4.view.NVStateButton) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            );
        // The tags are cleared once mapping is done, so the views no longer carry the markers used
        // to find them.
        this.btnCancel.setTag(null);
        this.btnHangUpNow.setTag(null);
        this.btnLeaveAMessage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback112 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        mCallback113 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        mCallback114 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 3);
        // Forces a full first bind so that listeners and visibility are set before any presenter
        // or field change arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so only bit 0x4 stays set; executeBindings
                // tests 0x4 for listener wiring and 0x7 for visibility, so both still run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 28 is the only variable id this binding accepts; any other id leaves state untouched and
        // returns false.
        if (28 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.camera.player.v1.HangUpFeedbackPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.camera.player.v1.HangUpFeedbackPresenter Presenter) {
        // The field is stored outside the lock; bit 0x2 then makes the next executeBindings
        // re-read presenter.selectMessage and move its registration to that observable.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the registration made by updateRegistration(0, ...) in
                // executeBindings.
                return onChangePresenterSelectMessage((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterSelectMessage(android.databinding.ObservableBoolean PresenterSelectMessage, int fieldId) {
        // Only fieldId 0 marks bit 0x1; returning true tells the base class that a rebind is
        // needed.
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
        // The flags are read and zeroed under the lock, so a change that lands while bindings run
        // sets fresh bits and is bound on a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.camera.player.v1.HangUpFeedbackPresenter presenter = mPresenter;
        android.databinding.ObservableBoolean presenterSelectMessage = null;
        int presenterSelectMessageBtnRightVisibleBtnLeftGoneI = 0;
        int presenterSelectMessageBtnLeftVisibleBtnRightGoneI = 0;
        boolean presenterSelectMessageI = false;

        // Mask 0x7 covers a selectMessage change, a new presenter and a full invalidate.
        if ((dirtyFlags & 0x7L) != 0) {
                if (presenter != null) {
                    // read presenter.selectMessage
                    presenterSelectMessage = presenter.selectMessage;
                }
                // This runs even when the presenter is null, so the watch always follows the
                // observable of the current presenter.
                updateRegistration(0, presenterSelectMessage);


                if ((dirtyFlags & 0x7L) != 0) {
                    // read presenter.selectMessage.get()
                    presenterSelectMessageI = ((presenterSelectMessage != null) ? presenterSelectMessage.get() : false);
                    if((dirtyFlags & 0x7L) != 0) {
                        if(presenterSelectMessageI) {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                                dirtyFlags |= 0x20L;
                        }
                    }


                        // read presenter.selectMessage.get() ? View.GONE : View.VISIBLE
                        presenterSelectMessageBtnRightVisibleBtnLeftGoneI = ((presenterSelectMessageI) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read presenter.selectMessage.get() ? View.VISIBLE : View.GONE
                        presenterSelectMessageBtnLeftVisibleBtnRightGoneI = ((presenterSelectMessageI) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are set only on passes that carry 0x4, which invalidateAll sets; btnCancel
            // sends id 1, btnLeaveAMessage id 2 and btnHangUpNow id 3.
            this.btnCancel.setOnClickListener(mCallback112);
            this.btnHangUpNow.setOnClickListener(mCallback114);
            this.btnLeaveAMessage.setOnClickListener(mCallback113);
        }
        // For example, selectMessage true gives the LinearLayout GONE and the RecyclerView
        // VISIBLE, while false or no presenter gives the reverse, so exactly one of them is shown.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView2.setVisibility(presenterSelectMessageBtnRightVisibleBtnLeftGoneI);
            this.recyclerView.setVisibility(presenterSelectMessageBtnLeftVisibleBtnRightGoneI);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.melsatra.mynetvue4.ui.camera.player.v1.HangUpFeedbackPresenter presenter = mPresenter;


        // mPresenter is read once into a local, so the null check and the call below use the same
        // object; a click with no presenter does nothing.
        presenterJavaLangObjectNull = (presenter) != (null);
        // These ids match the ones given to the listeners in the constructor: 1 calls cancel, 2
        // calls feedback and 3 calls hangup.
        switch(sourceId) {
            case 1: {
                if (presenterJavaLangObjectNull) {


                    presenter.cancel();
                }
                break;
            }
            case 2: {
                if (presenterJavaLangObjectNull) {


                    presenter.feedback();
                }
                break;
            }
            case 3: {
                if (presenterJavaLangObjectNull) {


                    presenter.hangup();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter.selectMessage
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
