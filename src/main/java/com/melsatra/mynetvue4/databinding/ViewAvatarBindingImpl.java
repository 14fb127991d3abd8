/*
 * Binds the view_avatar layout to an AvatarModel. The username, nickname and locale strings fill
 * three text views, and showLocale makes the locale view VISIBLE or GONE; the user image is found
 * by id but never written. setModel and the four onFieldChange handlers only OR bits into
 * mDirtyFlags under this object's lock. executeBindings then takes and clears the bits at once,
 * re-reads each dirty field, re-registers its listener and writes the matching view. Bits 0 to 3
 * stand for the four observables, bit 4 for the model and bit 5 for a full invalidate.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.AvatarView;

public class ViewAvatarBindingImpl extends ViewAvatarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the user image is located by its view id, into slot 4 of the bindings array.
        sViewsWithIds.put(R.id.user_image, 4);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;

    public ViewAvatarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five view slots, 0 to 4. The private constructor asks the base class for four local
        // field slots, one per observable.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewAvatarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.melsatra.mynetvue4.view.CircleImageView) bindings[4]
            );
        // Slot 3 is the locale text view, the only view this class keeps privately.
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        // The root's lookup tag is cleared. The two name views get the string "gonePressEffect" as
        // their tag instead, so code that reads their tags still finds it after binding.
        this.rootView.setTag(null);
        this.tvNickname.setTag("gonePressEffect");
        this.tvUsername.setTag("gonePressEffect");
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    /**
     * Sets flag 5 alone. Every group mask includes 0x20, so all four fields are re-read.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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

    /**
     * Only id 34 is accepted; other ids return false. A value that is not an AvatarModel fails the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (34 == variableId) {
            setModel((AvatarView.AvatarModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 4 is in every group mask, so a new model moves all four listeners and refreshes every
     * view. With null, the texts become null and the locale view GONE.
     */
    @Override
    public void setModel(@Nullable AvatarView.AvatarModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 is showLocale, 1 username, 2
     * nickname and 3 locale. Any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelShowLocale((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelUsername((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelNickname((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelLocale((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to fieldId 0: it sets this field's bit and returns true so the base class
     * requests a rebind.
     */
    private boolean onChangeModelShowLocale(androidx.databinding.ObservableBoolean ModelShowLocale, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelUsername(androidx.databinding.ObservableField<java.lang.String> ModelUsername, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNickname(androidx.databinding.ObservableField<java.lang.String> ModelNickname, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLocale(androidx.databinding.ObservableField<java.lang.String> ModelLocale, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and zeroes the flags under the lock, so changes that arrive mid-pass set new bits
        // for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.view.AvatarView.AvatarModel model = mModel;
        java.lang.String modelUsernameGet = null;
        androidx.databinding.ObservableBoolean modelShowLocale = null;
        int boolean0ViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> modelLocale = null;
        java.lang.String modelLocaleGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelNickname = null;
        androidx.databinding.ObservableField<java.lang.String> modelUsername = null;
        boolean modelShowLocaleGet = false;
        java.lang.String modelNicknameGet = null;

        // 0x3f covers flags 0 to 5. Each group mask then adds its own bit to 0x30, e.g. 0x31 for
        // showLocale.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: a showLocale change sets 0x1, and 0x1 & 0x31 is nonzero, so this group runs
            // while the other three are skipped.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (model != null) {
                        // read model.showLocale
                        modelShowLocale = model.getShowLocale();
                    }
                    // Moves listener slot 0 to the current observable, or releases it when that is
                    // null.
                    updateRegistration(0, modelShowLocale);


                    // When the model or field is null, modelShowLocaleGet stays false and the
                    // locale view becomes GONE.
                    if (modelShowLocale != null) {
                        // read model.showLocale.get()
                        modelShowLocaleGet = modelShowLocale.get();
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(modelShowLocaleGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read (model.showLocale.get()) ? (View.VISIBLE) : (View.GONE)
                    boolean0ViewVISIBLEViewGONE = ((modelShowLocaleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (model != null) {
                        // read model.username
                        modelUsername = model.getUsername();
                    }
                    updateRegistration(1, modelUsername);


                    if (modelUsername != null) {
                        // read model.username.get()
                        modelUsernameGet = modelUsername.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (model != null) {
                        // read model.nickname
                        modelNickname = model.getNickname();
                    }
                    updateRegistration(2, modelNickname);


                    if (modelNickname != null) {
                        // read model.nickname.get()
                        modelNicknameGet = modelNickname.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    if (model != null) {
                        // read model.locale
                        modelLocale = model.getLocale();
                    }
                    updateRegistration(3, modelLocale);


                    if (modelLocale != null) {
                        // read model.locale.get()
                        modelLocaleGet = modelLocale.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x38L) != 0) {
            // The locale text and its visibility use separate masks, so a showLocale change leaves
            // the text as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelLocaleGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.mboundView3.setVisibility(((int) (boolean0ViewVISIBLEViewGONE)));
        }
        // Each write uses the same mask as its read, so no view gets a value left at its default
        // by a skipped group.
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, modelNicknameGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsername, modelUsernameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.showLocale
        flag 1 (0x2L): model.username
        flag 2 (0x4L): model.nickname
        flag 3 (0x8L): model.locale
        flag 4 (0x10L): model
        flag 5 (0x20L): null
        flag 6 (0x40L): model.showLocale ? View.GONE : View.VISIBLE
        flag 7 (0x80L): model.showLocale ? View.VISIBLE : View.GONE
    flag mapping end*/
}
