/*
 * Concrete binding for the audio-only cover. It locates the views, tracks dirty bits for the
 * player model and its observable visitor name, and applies them in executeBindings. There the
 * avatar is shown only when the model reports a valid avatar, and the name text comes from the
 * model's doorBellVisitorName field. Only setPlayerModel and changes to that observable field
 * schedule a rebind; tipVisible and presenter are stored but no expression here reads them. The
 * bits are 0x1 for the name, 0x8 for the model and 0x10 for invalidate-all, and every
 * read-and-clear of mDirtyFlags happens under the object's lock.
 */
package com.melsatra.mynetvue4.ui.camera.player.view;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerModel;
import com.melsatra.mynetvue4.ui.camera.player.doorbell.NvUiCameraPlayerDoorBellPresenter;

public class NvUiCameraPlayerAudioOnlyCoverBindingImpl extends NvUiCameraPlayerAudioOnlyCoverBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The logo has no binding expression but must still be found, so its id is mapped to slot
        // 3 here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgLogo, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NvUiCameraPlayerAudioOnlyCoverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots, which the casts below consume as 0 root LinearLayout, 1
        // avatar, 2 name text and 3 logo.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NvUiCameraPlayerAudioOnlyCoverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot (index 0) is reserved for the doorBellVisitorName observable
        // registered in executeBindings.
        super(bindingComponent, root, 1
            , (com.melsatra.mynetvue4.view.CircleImageView) bindings[1]
            , (android.support.v7.widget.AppCompatImageView) bindings[3]
            , (android.support.v7.widget.AppCompatTextView) bindings[2]
            );
        this.imgAvatar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtName.setTag(null);
        setRootTag(root);
        // Forces the first binding pass to evaluate every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 falls in both the 0x19 and 0x18 masks, so text and
                // avatar visibility are both recomputed.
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
        // Ids 38, 28 and 46 select tipVisible, presenter and playerModel. Any other id leaves the
        // binding untouched and returns false.
        if (38 == variableId) {
            setTipVisible((boolean) variable);
        }
        else if (28 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.camera.player.doorbell.NvUiCameraPlayerDoorBellPresenter) variable);
        }
        else if (46 == variableId) {
            setPlayerModel((com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTipVisible(boolean TipVisible) {
        // Only stores the value, with no dirty bit or rebind, because executeBindings never reads
        // it.
        this.mTipVisible = TipVisible;
    }

    @Override
    public void setPresenter(@Nullable NvUiCameraPlayerDoorBellPresenter Presenter) {
        this.mPresenter = Presenter;
    }

    @Override
    public void setPlayerModel(@Nullable NvUiCameraPlayerModel PlayerModel) {
        // Bit 0x8 feeds both masks, so a new model (or null) refreshes both the name and the
        // avatar visibility.
        this.mPlayerModel = PlayerModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the visitor-name ObservableField that executeBindings registered for the
        // current model.
        switch (localFieldId) {
            case 0 :
                return onChangePlayerModelDoorBellVisitorName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayerModelDoorBellVisitorName(android.databinding.ObservableField<java.lang.String> PlayerModelDoorBellVisitorName, int fieldId) {
        // Only fieldId 0 marks the name dirty; any other id returns false and causes no rebind.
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
            // Snapshots and clears the bits under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int playerModelDoorBellAvatarViewVISIBLEViewGONE = 0;
        com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerModel playerModel = mPlayerModel;
        boolean playerModelIsDoorBellAvatarValid = false;
        java.lang.String playerModelDoorBellVisitorNameGet = null;
        android.databinding.ObservableField<java.lang.String> playerModelDoorBellVisitorName = null;

        // 0x19 covers name, model and invalidate-all, so the text is recomputed on any of the
        // three.
        if ((dirtyFlags & 0x19L) != 0) {


                if (playerModel != null) {
                    // read playerModel.doorBellVisitorName
                    playerModelDoorBellVisitorName = playerModel.doorBellVisitorName;
                }
                // Re-points slot 0 at the current model's field, or unregisters it when that is
                // null. This stops changes on a previous model's field from dirtying this binding.
                updateRegistration(0, playerModelDoorBellVisitorName);


                if (playerModelDoorBellVisitorName != null) {
                    // read playerModel.doorBellVisitorName.get()
                    playerModelDoorBellVisitorNameGet = playerModelDoorBellVisitorName.get();
                }
        }
        // 0x18 leaves out 0x1, so a name-only change does not call isDoorBellAvatarValid again.
        if ((dirtyFlags & 0x18L) != 0) {


                if (playerModel != null) {
                    // read playerModel.isDoorBellAvatarValid()
                    playerModelIsDoorBellAvatarValid = playerModel.isDoorBellAvatarValid();
                }
            if((dirtyFlags & 0x18L) != 0) {
                if(playerModelIsDoorBellAvatarValid) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read playerModel.isDoorBellAvatarValid() ? View.VISIBLE : View.GONE
                playerModelDoorBellAvatarViewVISIBLEViewGONE = ((playerModelIsDoorBellAvatarValid) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.imgAvatar.setVisibility(playerModelDoorBellAvatarViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Passes null when the model or its field is missing, so the name view is cleared
            // rather than keeping stale text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, playerModelDoorBellVisitorNameGet);
        }
    }
    // dirty flags: 0x1 doorBellVisitorName, 0x8 playerModel, 0x10 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
