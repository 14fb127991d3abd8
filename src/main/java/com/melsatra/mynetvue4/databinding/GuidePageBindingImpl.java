/*
 * Binds a GuidePageModel to a layout with a root LinearLayout, an image and three text views, and
 * keeps them in step with five observable fields of the model. The model and each observable own
 * one bit in mDirtyFlags. setModel and onFieldChange set bits and request a rebind.
 * executeBindings later reads and clears the bits under the object's lock, re-reads only the
 * affected observables, re-registers listeners on them through updateRegistration and writes the
 * values to the views. The constructor calls invalidateAll so the first pass refreshes every view.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class GuidePageBindingImpl extends GuidePageBinding {

    /**
     * With no included layouts and no id-to-slot table, mapBindings finds all five views through
     * their binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root of the layout, taken from slot 0 of the bindings array; it is not one of the views
     * handed to the superclass.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the root and returns an array of five view slots, which the private
     * constructor casts and passes on.
     */
    public GuidePageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GuidePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed here is the count of local observable fields, matching the registration ids
        // 0 to 4 used in executeBindings and onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the binding tags that mapBindings matched on, now that each view is held in a
        // field.
        this.button.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtContent.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view, even before a
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 lies inside every mask tested in executeBindings (0x61, 0x62, 0x64, 0x68,
                // 0x70), so all five views are refreshed; plain assignment drops other pending
                // bits, which this bit already covers.
                mDirtyFlags = 0x40L;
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
        // Only variable id 34 is accepted; any other id returns false so the caller learns the
        // variable does not belong here. A value of another type makes the cast throw
        // ClassCastException.
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.GuideActivity.GuidePageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.GuideActivity.GuidePageModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x20 is part of all five masks in executeBindings, so replacing the model
            // refreshes every view and moves each observable registration onto the new model's
            // fields.
            mDirtyFlags |= 0x20L;
        }
        // Listeners on this binding hear that the model property changed; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration for each observable, so 0 to 4
        // stand for hasButton, content, image, title and buttonText. A true result makes the
        // framework request a rebind; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelHasButton((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelContent((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeModelImage((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeModelTitle((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeModelButtonText((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelHasButton(androidx.databinding.ObservableBoolean ModelHasButton, int fieldId) {
        // Only field id 0, the id an observable sends when its whole value changes, marks the bit;
        // any other id returns false and leaves the views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelContent(androidx.databinding.ObservableInt ModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelImage(androidx.databinding.ObservableInt ModelImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitle(androidx.databinding.ObservableInt ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelButtonText(androidx.databinding.ObservableInt ModelButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a change that arrives while the views are
        // being written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelHasButtonViewVisibleViewGone = 0;
        com.melsatra.mynetvue4.ui.GuideActivity.GuidePageModel Model = mModel;
        androidx.databinding.ObservableInt modelContent = null;
        androidx.databinding.ObservableInt modelTitle = null;
        androidx.databinding.ObservableBoolean modelHasButton = null;
        boolean modelHasButtonGet = false;
        androidx.databinding.ObservableInt modelImage = null;
        androidx.databinding.ObservableInt modelButtonText = null;
        int modelImageGet = 0;
        int modelContentGet = 0;
        int modelTitleGet = 0;
        int modelButtonTextGet = 0;



        // 0x7f covers bits 0 to 6; with none of them set, no observable is read and every view
        // write below is skipped.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: if only hasButton changed, dirtyFlags is 0x1. 0x1 & 0x61 is nonzero while
            // 0x1 & 0x62, 0x64, 0x68 and 0x70 are all zero, so only the button's visibility is
            // recomputed and applied.
            if ((dirtyFlags & 0x61L) != 0) {

                    // With a null model the observable stays null, updateRegistration(0, null)
                    // drops the old listener, and hasButton reads as false, which hides the
                    // button.
                    if (Model != null) {
                        // read Model.hasButton
                        modelHasButton = Model.hasButton;
                    }
                    // Registering here routes later changes of this observable to onFieldChange
                    // with local id 0.
                    updateRegistration(0, modelHasButton);


                    if (modelHasButton != null) {
                        // read Model.hasButton.get()
                        modelHasButtonGet = modelHasButton.get();
                    }


                if((dirtyFlags & 0x61L) != 0) {
                    if (modelHasButtonGet) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
                    // read Model.hasButton.get() ? View.VISIBLE : View.GONE
                    modelHasButtonViewVisibleViewGone = (modelHasButtonGet) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (Model != null) {
                        // read Model.content
                        modelContent = Model.content;
                    }
                    updateRegistration(1, modelContent);


                    if (modelContent != null) {
                        // read Model.content.get()
                        modelContentGet = modelContent.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (Model != null) {
                        // read Model.title
                        modelTitle = Model.title;
                    }
                    updateRegistration(3, modelTitle);


                    if (modelTitle != null) {
                        // read Model.title.get()
                        modelTitleGet = modelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (Model != null) {
                        // read Model.buttonText
                        modelButtonText = Model.buttonText;
                    }
                    updateRegistration(4, modelButtonText);


                    if (modelButtonText != null) {
                        // read Model.buttonText.get()
                        modelButtonTextGet = modelButtonText.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {





                    if (Model != null) {
                        // read Model.image
                        modelImage = Model.image;
                    }
                    updateRegistration(2, modelImage);


                    if (modelImage != null) {
                        // read Model.image.get()
                        modelImageGet = modelImage.get();
                    }
            }
        }
        // Views are written only after all values are read. Each write uses the same mask as its
        // read above, so a view is touched only when its source or the model changed.
        if ((dirtyFlags & 0x70L) != 0) {

            // The int overload of setText treats the value as a string resource id, so buttonText,
            // content and title carry resource ids rather than text.
            this.button.setText(modelButtonTextGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.button.setVisibility(modelHasButtonViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The image value is applied through NvCommonBindingUtils.setSrcCompat rather than a
            // direct setter on the view.
            com.melsatra.android.utils.NvCommonBindingUtils.setSrcCompat(this.image, modelImageGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.txtContent.setText(modelContentGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.txtTitle.setText(modelTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): model.hasButton
        flag 1 (0x2L): model.content
        flag 2 (0x4L): model.image
        flag 3 (0x8L): model.title
        flag 4 (0x10L): model.buttonText
        flag 5 (0x20L): model
        flag 6 (0x40L): null
        flag 7 (0x80L): model.hasButton.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): model.hasButton.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
