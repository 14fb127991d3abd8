/*
 * Binds the socket home screen's views to a SocketHomeModel. Three observable fields of the model
 * (countdown text, online flag, on flag) drive a status image, a status text, a countdown label
 * and a progress ring. Setting the model or changing an observed field ORs a bit into mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits and recomputes only the
 * view values whose bits are set. Bits 0x1, 0x2 and 0x4 belong to countdownText, online and on,
 * 0x8 to the model itself and 0x10 to a full invalidation, while higher bits record which branch
 * of each conditional a pass took.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class ActivitySocketHomeBindingImpl extends ActivitySocketHomeBinding {

    /**
     * There are no included layouts, so null is passed through to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have an id but no binding expression; they are mapped to slots 5 to 7 of the
        // bindings array so the base class can expose them as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 5);
        sViewsWithIds.put(R.id.timer, 6);
        sViewsWithIds.put(R.id.countdown, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The root layout and the countdown label are located in the layout but have no id, so they
     * are held privately here rather than as public base-class fields.
     */
    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * Walks the root's view tree into an 8-slot array, indices 0 to 7, and hands that array to the
     * private constructor.
     */
    public ActivitySocketHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySocketHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots this binding listens on (countdownText, online,
        // on). Each array index must match its cast: for example, slot 1 is the progress ring and
        // slot 5 is the title bar.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (com.melsatra.android.view.ProgressRingView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (com.melsatra.mynetvue4.view.NVTitleBar2) bindings[5]
            );
        // Each located view's tag is cleared once the view has been picked out of the bindings
        // array.
        this.mainImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.progressRingView.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Starts with a full invalidation so the first pass fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x10 is the full-invalidation bit, and every mask tested in executeBindings contains it,
        // so all bound views are recomputed.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the all-ones starting value.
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
        // Only variable id 34 is handled, and it is treated as the model. Any other id returns
        // false and changes nothing.
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.esp.SocketHomeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.esp.SocketHomeModel Model) {
        // The reference is stored before the bit is set so that the pass triggered by
        // requestRebind reads the new model. Bit 0x8 is part of every model-dependent mask, and
        // the field listeners are re-registered against the new model's fields in executeBindings.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateRegistration: 0 is countdownText, 1 is online and
        // 2 is on. Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeModelCountdownText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelOnline((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelOn((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelCountdownText(androidx.databinding.ObservableField<java.lang.String> ModelCountdownText, int fieldId) {
        // Only fieldId 0, a change to the observable as a whole, sets the countdown bit; other
        // field ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelOnline(androidx.databinding.ObservableBoolean ModelOnline, int fieldId) {
        // A change to online sets 0x2, which appears in the masks for the status image and text
        // (0x1e) and for the ring shadow (0x1a).
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelOn(androidx.databinding.ObservableBoolean ModelOn, int fieldId) {
        // A change to on sets 0x4, which appears in the progress mask (0x1c) and in the status
        // mask (0x1e).
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being set marks a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int integerAndroidColorWhiteTransparent10 = 0;
        androidx.databinding.ObservableField<java.lang.String> ModelCountdownText = null;
        java.lang.String ModelCountdownTextGet = null;
        boolean ModelOnlineGet = false;
        androidx.databinding.ObservableBoolean ModelOnline = null;
        androidx.databinding.ObservableBoolean ModelOn = null;
        boolean ModelOnGet = false;
        android.graphics.drawable.Drawable androidxAppCompatContentResResDrawableSocketHomeTurnOnAndroidxAppCompatContentResResDrawableSocketHomeTurnOff1 = null;
        java.lang.String modelOnModelOffJavaLangStringEmpty1 = null;
        int progress = 0;
        // The model is read once into a local, so one pass works with a single instance even if
        // setModel runs meanwhile.
        com.melsatra.mynetvue4.ui.esp.SocketHomeModel Model = mModel;
        boolean modelOnlineModelOfflineJavaLangStringEmpty1 = false;
        android.graphics.drawable.Drawable modelOnlineModelRssiJavaLangStringEmpty = null;
        java.lang.String modelOnlineModelRssiJavaLangStringEmpty1 = null;

        // 0x1f is every input bit; if none of them is set, no model field is read in this block.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 matches a countdownText change, a new model or a full invalidation.
            if (((dirtyFlags & 0x19L) != 0)) {

                    if (Model != null) {
                        // read model.countdownText
                        ModelCountdownText = Model.countdownText;
                    }
                    // The registration is refreshed whenever this mask matches, so slot 0 follows
                    // the field of the current model even when that field is null.
                    updateRegistration(0, ModelCountdownText);


                    if (ModelCountdownText != null) {
                        // read model.countdownText.get()
                        ModelCountdownTextGet = ModelCountdownText.get();
                    }
            }
            // 0x1e matches online, on, model or a full invalidation, because the status image and
            // text depend on both flags.
            if (((dirtyFlags & 0x1eL) != 0)) {

                    if (Model != null) {
                        // read model.online
                        ModelOnline = Model.online;
                    }
                    updateRegistration(1, ModelOnline);


                    if (ModelOnline != null) {
                        // read model.online.get()
                        ModelOnlineGet = ModelOnline.get();
                    }
                // Branch bits 0x10000 and 0x8000 record which shadow color the online flag
                // selected.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(ModelOnlineGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read !model.online.get()
                    modelOnlineModelOfflineJavaLangStringEmpty1 = !ModelOnlineGet;
                // When offline, 0x440 is set; when online, 0x220 is set. 0x220 is what later
                // triggers the on/off text and drawable lookup, so those are only resolved while
                // online.
                if((dirtyFlags & 0x1eL) != 0) {
                    if(modelOnlineModelOfflineJavaLangStringEmpty1) {
                            dirtyFlags |= 0x440L;
                    }
                    else {
                            dirtyFlags |= 0x220L;
                    }
                }
                // For example, online true picks nv_ued_white_transparent_2 for the ring's outer
                // shadow, and false picks transparent.
                if((dirtyFlags & 0x1aL) != 0) {

                        // read model.online.get() ? @color/nv_ued_white_transparent_2 : @color/transparent
                        integerAndroidColorWhiteTransparent10 = ModelOnlineGet ? getColorFromResource(progressRingView, R.color.nv_ued_white_transparent_2) : getColorFromResource(progressRingView, R.color.transparent);
                    }
            }
            // 0x1c matches an on change, a new model or a full invalidation.
            if (((dirtyFlags & 0x1cL) != 0)) {

                    if (Model != null) {
                        // read model.on
                        ModelOn = Model.on;
                    }
                    updateRegistration(2, ModelOn);


                    if (ModelOn != null) {
                        // read model.on.get()
                        ModelOnGet = ModelOn.get();
                    }
                // 0x20 is only present when the online branch was taken, so the on/off text branch
                // bits are only recorded when that text is needed.
                if((dirtyFlags & 0x20L) != 0) {
                    if(ModelOnGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(ModelOnGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // 0x200 is set together with 0x20 when online, and it marks the on/off drawable
                // branch.
                if((dirtyFlags & 0x200L) != 0) {
                    if(ModelOnGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read model.on.get() ? 100 : 0
                    progress = ModelOnGet ? 100 : 0;
            }
        }
        // model.on is read again here for passes where only online changed. For example, with
        // flags 0x2 and online true, the first block sets 0x220 but skips the 0x1c block, so on is
        // first read here, before the text and drawable are chosen.
        if((dirtyFlags & 0x220L) != 0) {

                if (Model != null) {
                    // read model.on
                    ModelOn = Model.on;
                }
                // Slot 2 is registered here as well, so the on listener follows the current model
                // even when the 0x1c block was skipped.
                updateRegistration(2, ModelOn);


                if (ModelOn != null) {
                    // read model.on.get()
                    ModelOnGet = ModelOn.get();
                }
            if((dirtyFlags & 0x20L) != 0) {
                if(ModelOnGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x1cL) != 0) {
                if(ModelOnGet) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x200L) != 0) {
                if(ModelOnGet) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // For example, on true selects SocketHome_Text_TurnOn, and false or a null field
            // selects SocketHome_Text_TurnOff.
            if((dirtyFlags & 0x20L) != 0) {

                    // read model.on.get() ? @string/SocketHome_Text_TurnOn : @string/SocketHome_Text_TurnOff
                    modelOnModelOffJavaLangStringEmpty1 = ModelOnGet ? statusText.getResources().getString(R.string.SocketHome_Text_TurnOn) : statusText.getResources().getString(R.string.SocketHome_Text_TurnOff);
            }
            // The on/off drawable is loaded through AppCompatResources with mainImage's context.
            if((dirtyFlags & 0x200L) != 0) {

                    // read model.on.get() ? @drawable/socket_home_turn_on : @drawable/socket_home_turn_off
                    androidxAppCompatContentResResDrawableSocketHomeTurnOnAndroidxAppCompatContentResResDrawableSocketHomeTurnOff1 = ModelOnGet ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mainImage.getContext(), R.drawable.socket_home_turn_on) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mainImage.getContext(), R.drawable.socket_home_turn_off);
            }
        }
        // Offline takes priority: the offline string and drawable replace whatever the on flag
        // would select, which is why the on/off values are only computed when online.
        if (((dirtyFlags & 0x1eL) != 0)) {

                // read !model.online.get() ? @string/SocketHome_Text_Offline : turn on/off text
                modelOnlineModelRssiJavaLangStringEmpty1 = modelOnlineModelOfflineJavaLangStringEmpty1 ? statusText.getResources().getString(R.string.SocketHome_Text_Offline) : modelOnModelOffJavaLangStringEmpty1;


                // read !model.online.get() ? @drawable/socket_home_offline : turn on/off drawable
                modelOnlineModelRssiJavaLangStringEmpty = modelOnlineModelOfflineJavaLangStringEmpty1 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mainImage.getContext(), R.drawable.socket_home_offline) : androidxAppCompatContentResResDrawableSocketHomeTurnOnAndroidxAppCompatContentResResDrawableSocketHomeTurnOff1;
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            // The status image and status text are set under the same mask, so one pass updates
            // both together.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mainImage, modelOnlineModelRssiJavaLangStringEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, modelOnlineModelRssiJavaLangStringEmpty1);
        }
        // The label only follows countdownText; a null model or a null field gives it null text.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, ModelCountdownTextGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Progress is 100 when on and 0 otherwise, including when the model or the field is
            // null.
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setProgress(this.progressRingView, progress);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The outer shadow color comes from the online flag only; its mask leaves out the on
            // bit.
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setPrvOutterShadowColor(this.progressRingView, integerAndroidColorWhiteTransparent10);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
