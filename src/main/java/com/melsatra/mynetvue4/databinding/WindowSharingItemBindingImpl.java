/*
 * Binds a SharingTarget to one sharing list item: the model's icon resource goes to the image
 * view, and its label resource becomes the text of the auto-fit text view, which is hidden when
 * the label is zero. setModel and the two observable callbacks set dirty bits. executeBindings
 * uses masks over those bits to re-read and re-apply only the icon side or only the label side.
 * Each time it reads an observable, it moves listener slot 0 or 1 to the model's current icon or
 * label observable.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melsatra.android.utils.NvCommonBindingUtils;
import com.melsatra.mynetvue4.analytics.share.SharingTarget;

public class WindowSharingItemBindingImpl extends WindowSharingItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id map, so all three views, found without ids, fill slots 0 to 2 of the
        // bindings array.
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mboundView0;
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    private final com.melsatra.android.view.autofix.AutoFitTextView mboundView2;
    /**
     * Bits: 0x1 means the icon changed, 0x2 the label changed, 0x4 a new model and 0x8 a full
     * invalidation. executeBindings adds bits 0x10 to 0x80 locally for the label branch.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public WindowSharingItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WindowSharingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: slot 0 tracks the icon and slot 1 the label.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.melsatra.android.view.autofix.AutoFitTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 sets a bit that both the 0xd and 0xe masks include, so a full
                // invalidation refreshes both the icon and the label.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 34 maps to the model; other ids return false.
        if (34 == variableId) {
            setModel((SharingTarget) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(SharingTarget Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelIcon((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                // Both slots hold an ObservableInt; the cast relies on slot 1 having been
                // registered with the label field in executeBindings.
                return onChangeModelLabel((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIcon(androidx.databinding.ObservableInt ModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLabel(androidx.databinding.ObservableInt ModelLabel, int fieldId) {
        // Only field id 0, the whole-value change reported by set, dirties the label; the icon
        // callback above does the same for bit 0x1.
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
            mDirtyFlags = 0;
        }
        int modelIconGet = 0;
        java.lang.String modelLabelText = null;
        int modelLabelGet = 0;
        ObservableInt ModelIcon = null;
        ObservableInt ModelLabel = null;
        java.lang.String modelLabelString = null;

        SharingTarget Model = mModel;
        int modelLabelVisibility = 0;
        boolean modelLabelIsZero = false;
        // Mask 0xf covers all four external bits. Mask 0xd (icon, model, invalidate) gates the
        // icon, and mask 0xe (label, model, invalidate) gates the label, so an icon change alone
        // (dirty 0x1) leaves the label untouched.
        if ((dirtyFlags & 0xfL) != 0) {

                if ((dirtyFlags & 0xdL) != 0) {

                        if (Model != null) {
                            // read Model.icon
                            ModelIcon = Model.icon;
                        }
                        // Moves slot 0 to the current icon observable, or releases it when the
                        // model or icon is null; in that case the icon value stays 0.
                        updateRegistration(0, ModelIcon);

                        if (ModelIcon != null) {
                            // read Model.icon.get()
                            modelIconGet = ModelIcon.get();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (Model != null) {
                            // read Model.label
                            ModelLabel = Model.label;
                        }
                        // Moves slot 1 to the current label observable in the same way, so a null
                        // model leaves the label at 0.
                        updateRegistration(1, ModelLabel);

                        if (ModelLabel != null) {
                            // read Model.label.get()
                            modelLabelGet = ModelLabel.get();
                        }

                        // read Model.label.get() == 0
                        modelLabelIsZero = modelLabelGet == 0;
                    if((dirtyFlags & 0xeL) != 0) {
                        if(modelLabelIsZero) {
                                // The zero branch adds 0x80 and 0x20, and the non-zero branch adds
                                // 0x40 and 0x10; only 0x40 is tested later, to decide whether the
                                // string lookup runs.
                                dirtyFlags |= 0xa0L;
                        }
                        else {
                                dirtyFlags |= 0x50L;
                        }
                    }
                        // read Model.label.get() == 0 ? View.GONE : View.VISIBLE
                        modelLabelVisibility = ((modelLabelIsZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }
        // Skipping this for a label of 0 avoids getString(0), which would throw a not-found error
        // because 0 is not a valid resource id.
        if ((dirtyFlags & 0x40L) != 0) {
            // the label is only resolved when it is a non-zero string resource
            modelLabelString = getRoot().getContext().getString(modelLabelGet);
        }
        // Trace: after setModel with a label of 0, dirty is 0x4, bit 0x40 is never set,
        // modelLabelString stays null and the text becomes empty. With a non-zero label, bit 0x40
        // was set above, so the looked-up string is used.
        if ((dirtyFlags & 0xeL) != 0) {
            // read Model.label.get() == 0 ? "" : getString(Model.label.get())
            modelLabelText = (modelLabelIsZero) ? "" : modelLabelString;
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null model or icon passes 0 here; the two update blocks run separately, so a label
            // change never touches the image.
            NvCommonBindingUtils.setSrcCompat(this.mboundView1, modelIconGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, modelLabelText);
            // Example: a label of 0 gives GONE with empty text, and a non-zero resource id gives
            // VISIBLE with that string.
            this.mboundView2.setVisibility(modelLabelVisibility);
        }
    }
}
