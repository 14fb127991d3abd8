/*
 * Binds the player screen layout to a player activity model. It locates the root layout, the title
 * bar and the player container, then watches three observables on the model: the left title, the
 * full-screen flag and the title. Their values are copied onto the title bar. A new model from
 * setModel, an observable change routed through onFieldChange, or invalidateAll each only OR a bit
 * into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * updates only the title-bar properties whose masks match. Every access to mDirtyFlags holds the
 * instance lock.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class ActivityAddxPlayerBindingImpl extends ActivityAddxPlayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the player container is found by resource id, into slot 2. The title bar has no
        // entry here, so it is found through its layout tag in slot 1.
        sViewsWithIds.put(R.id.player_view_container, 2);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivityAddxPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: slot 0 the root layout, slot 1 the title bar, slot
        // 2 the player container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityAddxPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is how many observables this binding can register listeners for, matching local
        // field ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[2]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // The root and title bar tags served only to locate those views during mapping, so they
        // are cleared here.
        this.mboundView0.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // The first pass reads every model value even before any model is set. With a null model
        // it pushes null texts and a visible title bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 lies inside all three masks used by
                // executeBindings (0x19, 0x1a, 0x1c), so the next pass refreshes every title-bar
                // property.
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
        // Only variable id 34 is accepted and sent to setModel; any other id returns false and
        // changes nothing. A value of the wrong type makes the cast throw ClassCastException.
        if (34 == variableId) {
            setModel((addx.AddXPlayerActivityModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable addx.AddXPlayerActivityModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x8 is in all three masks, so replacing the model makes the next pass re-read
            // and re-register leftTitle, isFullScreen and title from the new model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 left title, 1
        // full-screen flag, 2 title. Returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeModelLeftTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelIsFullScreen((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelLeftTitle(androidx.databinding.ObservableField<java.lang.String> ModelLeftTitle, int fieldId) {
        // Only field id 0 marks the bit; any other id returns false and is ignored. The two
        // handlers below follow the same rule with bits 0x2 and 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsFullScreen(androidx.databinding.ObservableBoolean ModelIsFullScreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitle(androidx.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A change that arrives while views are
            // being updated therefore sets fresh bits and requests another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelLeftTitleGet = null;
        java.lang.String modelTitleGet = null;
        addx.AddXPlayerActivityModel model = mModel;
        boolean modelIsFullScreenGet = false;
        int viewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> modelTitle = null;
        androidx.databinding.ObservableField<java.lang.String> modelLeftTitle = null;
        androidx.databinding.ObservableBoolean modelIsFullScreen = null;

        // 0x1f is the union of the three field bits, the model bit and the invalidate-all bit.
        // When none is set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: a left-title change sets only 0x1, so this block runs (0x1 & 0x19 is
            // nonzero), the 0x1a and 0x1c blocks do not, and only setLeftText is called.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read model.leftTitle
                    modelLeftTitle = (model != null) ? model.getLeftTitle() : null;
                    // Moves the slot-0 listener to the current observable. After a model swap,
                    // changes to the old model's left title no longer mark this binding dirty.
                    updateRegistration(0, modelLeftTitle);


                    if (modelLeftTitle != null) {
                        // read model.leftTitle.get()
                        modelLeftTitleGet = modelLeftTitle.get();
                    }
            }
            // Full-screen true hides the title bar with GONE. False, or a missing model, shows it
            // with VISIBLE.
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read model.isFullScreen
                    modelIsFullScreen = (model != null) ? model.isFullScreen() : null;
                    updateRegistration(1, modelIsFullScreen);


                    if (modelIsFullScreen != null) {
                        // read model.isFullScreen.get()
                        modelIsFullScreenGet = modelIsFullScreen.get();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(modelIsFullScreenGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read !model.isFullScreen.get() ? View.VISIBLE : View.GONE
                    viewVISIBLEViewGONE = ((modelIsFullScreenGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    // read model.title
                    modelTitle = (model != null) ? model.getTitle() : null;
                    updateRegistration(2, modelTitle);


                    if (modelTitle != null) {
                        // read model.title.get()
                        modelTitleGet = modelTitle.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            // Each setter below runs only when its own mask matched above, so the local it passes
            // was filled in this same pass.
            this.titleBar.setVisibility(viewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.titleBar.setLeftText(modelLeftTitleGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.titleBar.setTitleText(modelTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.leftTitle
        flag 1 (0x2L): model.isFullScreen
        flag 2 (0x4L): model.title
        flag 3 (0x8L): model
        flag 4 (0x10L): null
        flag 5 (0x20L): !model.isFullScreen.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): !model.isFullScreen.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
