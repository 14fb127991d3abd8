/*
 * Drives the socket countdown screen from its model. countdownText fills the status text, progress
 * feeds the draggable ring, and inEdit sets the action button's image, its visibility, the ring's
 * draggability and the action label. Each of the three observables is watched as a local field (0
 * text, 1 inEdit, 2 progress), and a change sets a dirty bit so executeBindings recomputes only
 * what that bit touches. Dragging the ring writes back into model.progress through an inverse
 * listener, and that value then comes forward again as a progress change.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class ActivitySocketCountdownBindingImpl extends ActivitySocketCountdownBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title bar and action container are found by id at slots 5 and 6; slots 0 to 4 hold
        // the root and the views fed by expressions.
        sViewsWithIds.put(R.id.title_bar, 5);
        sViewsWithIds.put(R.id.action_container, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // Inverse Binding Event Handlers
    private InverseBindingListener progressRingViewprvProgressAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of com.melsatra.mynetvue4.ui.utils.NvBindingUtils.getPrvProgress(progressRingView)
            //         is model.progress.set(progress)
            int progress = com.melsatra.mynetvue4.ui.utils.NvBindingUtils.getPrvProgress(progressRingView);
            // model.progress
            androidx.databinding.ObservableInt modelProgress = null;
            // model
            com.melsatra.mynetvue4.ui.esp.SocketCountDownModel model = mModel;

            if (model != null) {
                // model.progress
                modelProgress = model.progress;

                if (modelProgress != null) {
                    // ObservableInt notifies only when the value actually changes, so the forward
                    // binding that pushes this value back to the ring does not start a loop.
                    modelProgress.set(progress);
                }
            }
        }
    };

    public ActivitySocketCountdownBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySocketCountdownBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one for each case handled in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[6]
            , (com.melsatra.android.view.ProgressRingView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.melsatra.mynetvue4.view.NVTitleBar2) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.progressRingView.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is full refresh; 0x1, 0x2 and 0x4 mark countdownText, inEdit and
                // progress changed, and 0x8 marks a new model.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 34 is accepted, and it goes to setModel; any other id returns false.
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.esp.SocketCountDownModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.melsatra.mynetvue4.ui.esp.SocketCountDownModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id tells which observable fired; in each helper only field id 0 counts,
        // and it sets that observable's dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeModelCountdownText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelInEdit((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelProgress((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelCountdownText(androidx.databinding.ObservableField<java.lang.String> ModelCountdownText, int fieldId) {
        switch (fieldId) {
        case 0 :
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelInEdit(androidx.databinding.ObservableBoolean ModelInEdit, int fieldId) {
        switch (fieldId) {
        case 0 :
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelProgress(androidx.databinding.ObservableInt ModelProgress, int fieldId) {
        switch (fieldId) {
        case 0 :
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
        // Taking and clearing the bits under the lock lets a change made during this pass schedule
        // another pass rather than vanish.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelCountdownTextJavaLangObjectNullableGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelCountdownText = null;
        com.melsatra.mynetvue4.ui.esp.SocketCountDownModel model = mModel;
        android.graphics.drawable.Drawable actionBtnImage = null;
        androidx.databinding.ObservableBoolean modelInEdit = null;
        boolean modelInEdit1 = false;
        boolean notModelInEdit = false;
        androidx.databinding.ObservableInt modelProgress = null;
        int modelProgressGet = 0;
        boolean actionBtnImageHidden = false;
        int actionBtnImageVisibility = 0;
        java.lang.String startText = null;
        java.lang.String actionText = null;

        // Mask 0x1f: some input bit is set, so at least one group below must run.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Status text group: the refresh, model or countdownText bits (0x19).
            if ((dirtyFlags & 0x19L) != 0) {
                if (model != null) {
                    // read model.countdownText
                    modelCountdownText = model.countdownText;
                }
                updateRegistration(0, modelCountdownText);


                if (modelCountdownText != null) {
                    // read model.countdownText.get()
                    modelCountdownTextJavaLangObjectNullableGet = modelCountdownText.get();
                }
            }
            // The inEdit group (0x1e) also runs on a progress change, because the action label and
            // the button's visibility depend on both values.
            if ((dirtyFlags & 0x1eL) != 0) {
                if (model != null) {
                    // read model.inEdit
                    modelInEdit = model.inEdit;
                }
                updateRegistration(1, modelInEdit);


                if (modelInEdit != null) {
                    // read model.inEdit.get()
                    modelInEdit1 = modelInEdit.get();
                }
                // Bits from 0x80 upward exist only in this local copy and never reach mDirtyFlags;
                // they record which branch of each choice applies, and both 0x1000 and 0x80 mean
                // editing.
                if(modelInEdit1) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(modelInEdit1) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // read !model.inEdit.get()
                notModelInEdit = !modelInEdit1;
                if(notModelInEdit) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                // The drawable is reloaded only for the refresh, model or inEdit bits (0x1a), so a
                // bare progress change keeps the current image; editing shows the confirm image,
                // otherwise the cancel image.
                if((dirtyFlags & 0x1aL) != 0) {
                    // read model.inEdit.get() ? @drawable/socket_countdown_confirm : @drawable/socket_countdown_cancel
                    actionBtnImage = (android.graphics.drawable.Drawable) (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), (modelInEdit1) ? R.drawable.socket_countdown_confirm : R.drawable.socket_countdown_cancel));
                }
            }
            // Refresh, model or progress bits: re-register on model.progress and read its value
            // for the ring.
            if((dirtyFlags & 0x1cL) != 0) {

                    if (model != null) {
                        // read model.progress
                        modelProgress = model.progress;
                    }
                updateRegistration(2, modelProgress);


                    if (modelProgress != null) {
                        // read model.progress.get()
                        modelProgressGet = modelProgress.get();
                    }
            }
        }

        // only needed while model.inEdit.get() is true
        if ((dirtyFlags & 0x1080L) != 0) {
                // Progress is read here too because, when only inEdit changed, the progress group
                // above was skipped and modelProgressGet would still be 0.
                if (model != null) {
                    // read model.progress
                    modelProgress = model.progress;
                }
            updateRegistration(2, modelProgress);

                if (modelProgress != null) {
                    // read model.progress.get()
                    modelProgressGet = modelProgress.get();
                }

                // read model.inEdit.get() && model.progress.get() < 1
                actionBtnImageHidden = ((dirtyFlags & 0x1000L) != 0) && (modelProgressGet < 1);
            // While editing, progress 0 gives the DragHint label and hides the button; progress 5
            // gives Start with the confirm image visible.
            if((dirtyFlags & 0x80L) != 0) {
                // read model.progress.get() > 0
                boolean modelProgressPositive = (modelProgressGet) > (0);
                if(modelProgressPositive) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                // read model.progress.get() > 0 ? @string/SocketCountDown_Text_Start : @string/SocketCountDown_Text_DragHint
                startText = ((modelProgressPositive) ? (mboundView4.getResources().getString(R.string.SocketCountDown_Text_Start)) : (mboundView4.getResources().getString(R.string.SocketCountDown_Text_DragHint)));
            }
        }

        // When not editing, the label is Cancel and the cancel image stays visible whatever the
        // progress.
        if ((dirtyFlags & 0x1eL) != 0) {

                // read !model.inEdit.get() ? @string/SocketCountDown_Text_Cancel : startText
                actionText = ((notModelInEdit) ? (mboundView4.getResources().getString(R.string.SocketCountDown_Text_Cancel)) : (startText));

                if (!modelInEdit1) {
                    actionBtnImageHidden = false;
                }
                if(actionBtnImageHidden) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                // read (model.inEdit.get() && model.progress.get() < 1) ? 4 : 0
                actionBtnImageVisibility = ((actionBtnImageHidden) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, actionBtnImage);
            // The ring accepts drags only while editing.
            this.progressRingView.setPrv_draggable(modelInEdit1);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
            // when it hides.
            this.mboundView3.setVisibility(actionBtnImageVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, actionText);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Also sends a dragged value back to the ring after the inverse listener has stored it
            // in the model.
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setProgress(this.progressRingView, modelProgressGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Set only on a full refresh, because the listener object is fixed for the binding's
            // life.
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setProgressChangedListener(this.progressRingView, progressRingViewprvProgressAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // With no model or no text, null is passed on to the status text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, modelCountdownTextJavaLangObjectNullableGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
