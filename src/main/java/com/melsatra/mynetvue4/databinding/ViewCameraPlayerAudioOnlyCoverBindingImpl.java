/*
 * Fills the audio-only cover from its model: txtName shows visitorName, and imgAvatar is hidden
 * when the avatar string is null or empty. imgLogo has no expression and is only exposed as a
 * field. Setting the model or a change in either observable field sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings takes and clears the bits and updates only the covered views.
 * The bits are 0x1 visitorName, 0x2 avatar, 0x4 model and 0x8 full refresh; nothing here loads the
 * avatar string into the image.
 */
package com.melsatra.mynetvue4.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.view.model.AudioOnlyCoverModel;
import com.melsatra.mynetvue4.view.CircleImageView;

public class ViewCameraPlayerAudioOnlyCoverBindingImpl extends ViewCameraPlayerAudioOnlyCoverBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // imgLogo is looked up by id rather than by a binding tag, and 3 is the slot mapBindings
        // fills for it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgLogo, 3);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public ViewCameraPlayerAudioOnlyCoverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 slots are 0 for the root LinearLayout, 1 for the avatar, 2 for the name and 3 for
        // the logo.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewCameraPlayerAudioOnlyCoverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the watchable field count: local id 0 is visitorName and 1 is avatar. Note that
        // slot 3 feeds the second parameter, imgLogo.
        super(bindingComponent, root, 2
            , (CircleImageView) bindings[1]
            , (AppCompatImageView) bindings[3]
            , (AppCompatTextView) bindings[2]
        );
        // Tags are cleared only on the views found by tag; imgLogo was found by id.
        this.imgAvatar.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both view masks, 0xd and 0xe.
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
        // 34: model
        if (34 == variableId) {
            setModel((AudioOnlyCoverModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable AudioOnlyCoverModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x4 is in both masks, so a new model makes executeBindings reread and re-register
            // visitorName and avatar.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is visitorName and slot 1 is avatar; returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelVisitorName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeModelAvatar((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelVisitorName(ObservableField<String> ModelVisitorName, int fieldId) {
        // ObservableField reports a set() with field id 0.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAvatar(ObservableField<String> ModelAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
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
            // Zeroing under the lock lets changes arriving during the update set fresh bits for
            // another pass.
            mDirtyFlags = 0;
        }
        AudioOnlyCoverModel Model = mModel;
        int imgAvatarAndroid3ViewGONEAndroid3ViewVISIBLE = 0;
        String modelAvatarGet = null;
        boolean textUtilsIsEmptyModelAvatarGet = false;
        ObservableField<String> ModelVisitorName = null;
        ObservableField<String> ModelAvatar = null;
        String modelVisitorNameGet = null;

        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                    if (Model != null) {
                        // read Model.visitorName
                        ModelVisitorName = Model.visitorName;
                    }
                // Called even with null, so a new model moves the listener off the old field.
                updateRegistration(0, ModelVisitorName);

                    if (ModelVisitorName != null) {
                        // read Model.visitorName.get()
                        modelVisitorNameGet = ModelVisitorName.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (Model != null) {
                        // read Model.avatar
                        ModelAvatar = Model.avatar;
                    }
                updateRegistration(1, ModelAvatar);

                    if (ModelAvatar != null) {
                        // read Model.avatar.get()
                        modelAvatarGet = ModelAvatar.get();
                    }


                    // read TextUtils.isEmpty(Model.avatar.get())
                    textUtilsIsEmptyModelAvatarGet = TextUtils.isEmpty(modelAvatarGet);
                // 0x10 and 0x20 exist only on the local copy and are not tested again.
                if((dirtyFlags & 0xeL) != 0) {
                    if(textUtilsIsEmptyModelAvatarGet) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    // read TextUtils.isEmpty(Model.avatar.get()) ? View.GONE : View.VISIBLE
                    imgAvatarAndroid3ViewGONEAndroid3ViewVISIBLE = ((textUtilsIsEmptyModelAvatarGet) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // Only avatar, model or full-refresh changes touch visibility, so a name-only change (0x1)
        // skips this step.
        if ((dirtyFlags & 0xeL) != 0) {
            this.imgAvatar.setVisibility(imgAvatarAndroid3ViewGONEAndroid3ViewVISIBLE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The name is set from the value read above, which stays null when the model or field
            // is missing.
            TextViewBindingAdapter.setText(this.txtName, modelVisitorNameGet);
        }
    }
}
