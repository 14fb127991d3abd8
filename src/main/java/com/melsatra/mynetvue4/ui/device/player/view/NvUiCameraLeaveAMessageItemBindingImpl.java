/*
 * Binds one row of the voice-message list: an ImageView showing a selected or unselected
 * indicator, a TextView with the message string, and a click handler on the row. Setting
 * presenter, position or adapter stores the value, sets that value's dirty bit (0x1, 0x2 or 0x4),
 * notifies its property id and requests a rebind; invalidateAll sets 0x8. executeBindings takes
 * and clears the flags under the lock, recomputes only the values whose inputs changed, and writes
 * them to the views. A click reads the current fields and hands the row's item and position to the
 * presenter.
 */
package com.melsatra.mynetvue4.ui.device.player.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.client.ui.device.add.R;
import com.melsatra.mynetvue4.ui.utils.NvBindingUtils;

public class NvUiCameraLeaveAMessageItemBindingImpl extends NvUiCameraLeaveAMessageItemBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * The row's single click listener, created once in the constructor with source id 1 and
     * attached to the row root during a full rebind.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback262;

    public NvUiCameraLeaveAMessageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, for the root layout, the image and the text, each found through its binding
        // tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NvUiCameraLeaveAMessageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The listener must exist before invalidateAll, because the first binding pass attaches it
        // to the root.
        mCallback262 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Ids 46, 45 and 2 go to presenter, position and adapter; other ids return false. A null
        // value for id 45 fails when it is unboxed to int.
        if (46 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.device.player.utils.VoiceMessageDialogPresenter) variable);
        }
        else if (45 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (2 == variableId) {
            setAdapter((com.melsatra.mynetvue4.ui.device.player.utils.VoiceMessageDialogPresenter.VoiceMessageAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.device.player.utils.VoiceMessageDialogPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x1 marks the presenter as changed, and only the selection indicator depends on it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // 0x2 falls in both masks used below, because position drives both the indicator and
            // the text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.melsatra.mynetvue4.ui.device.player.utils.VoiceMessageDialogPresenter.VoiceMessageAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x4 affects only the message text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so bits a setter adds after
            // this point are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int presenterSelection= 0;
        android.graphics.drawable.Drawable androidxDatabindingAdapterImageViewBindingAdapterSetImageDrawableMboundView1AndroidAppCompatResContentResGetDrawableMboundView1ContextIntInverseAdapterResolve0 = null;
        com.melsatra.mynetvue4.ui.device.player.utils.VoiceMessageDialogPresenter presenter = mPresenter;
        int position = mPosition;
        java.lang.String userInfoItemString = null;
        com.melsatra.mynetvue4.ui.device.player.utils.VoiceMessageDialogPresenter.VoiceMessageAdapter adapter = mAdapter;
        boolean presenterSelectionPositionBoolean = false;

        // Mask 0xb covers presenter, position and full rebind. With no presenter the selection
        // stays 0, so only the row at position 0 matches. Example: selection 2 at position 2 picks
        // selector_selected_layers, and at position 3 picks selector_noselect.
        if ((dirtyFlags & 0xbL) != 0) {


                if (presenter != null) {
                    // read presenter.selection
                    presenterSelection = presenter.getSelection();
                }


                // read presenter.selection == position
                presenterSelectionPositionBoolean = (presenterSelection) == (position);
            if((dirtyFlags & 0xbL) != 0) {
                if(presenterSelectionPositionBoolean) {
                        // Bits 0x20 and 0x10 only record, in the local copy, which drawable branch
                        // was taken.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read (presenter.selection == position) ? @drawable/selector_selected_layers : @drawable/selector_noselect
                androidxDatabindingAdapterImageViewBindingAdapterSetImageDrawableMboundView1AndroidAppCompatResContentResGetDrawableMboundView1ContextIntInverseAdapterResolve0 = (presenterSelectionPositionBoolean) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.selector_selected_layers)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.selector_noselect));
        }
        // Mask 0xe covers position, adapter and full rebind; with a null adapter the text is set
        // to null.
        if ((dirtyFlags & 0xeL) != 0) {



                if (adapter != null) {
                    // read adapter.getItem(position)
                    userInfoItemString = adapter.getItem(position);
                }
        }
        // The listener is attached only on a full rebind; it reads the current fields when
        // clicked, so later changes need no reattachment.
        if ((dirtyFlags & 0x8L) != 0) {

            NvBindingUtils.setOnClick(this.mboundView0, mCallback262);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, androidxDatabindingAdapterImageViewBindingAdapterSetImageDrawableMboundView1AndroidAppCompatResContentResGetDrawableMboundView1ContextIntInverseAdapterResolve0);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userInfoItemString);
        }
    }
    /**
     * Reads position, presenter and adapter at click time, and ignores sourceId because this
     * binding creates only one callback. If presenter or adapter is null the click does nothing.
     * Otherwise the adapter's item at this row's position, together with that position, goes to
     * presenter.selectMessage.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // position
        int position = mPosition;
        // presenter
        com.melsatra.mynetvue4.ui.device.player.utils.VoiceMessageDialogPresenter presenter = mPresenter;
        // adapter.getItem(position)
        java.lang.String adapterGetItemPosition = null;
        // adapter != null
        boolean adapterJavaLangObjectNull = false;
        // adapter
        com.melsatra.mynetvue4.ui.device.player.utils.VoiceMessageDialogPresenter.VoiceMessageAdapter adapter = mAdapter;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            adapterJavaLangObjectNull = (adapter) != (null);
            if (adapterJavaLangObjectNull) {


                adapterGetItemPosition = adapter.getItem(position);

                presenter.selectMessage(adapterGetItemPosition, position);
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
