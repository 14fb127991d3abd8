/*
 * Binds a CalendarDay model to one text cell: the TextView shows the model's text field and takes
 * its background drawable and text color from the model's style field. Setting the model, or a
 * change in either observable field, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and refreshes only the view
 * properties they cover. The bits are 0x1 for text, 0x2 for style, 0x4 for the model reference and
 * 0x8 for a full refresh.
 */
package com.melsatra.mynetvue4.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.melsatra.mynetvue4.view.CalendarDay;
import com.melsatra.mynetvue4.view.CalendarDayStyle;

public class ViewCalendarItemBindingImpl extends ViewCalendarItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x8.
     * Afterwards it is read and written only inside synchronized(this) blocks.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public ViewCalendarItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 2 bound views into the array the private constructor
        // reads by index: 0 is the root RelativeLayout and 1 is the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewCalendarItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding can watch: local id 0 is the
        // model's text and 1 is its style, matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x8 is inside both view masks, 0xd and 0xe,
                // so text and style are both recomputed.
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
        // Unknown ids return false, which tells the caller this layout has no such variable.
        boolean variableSet = true;
        // 34: model
        if (34 == variableId) {
            setModel((CalendarDay) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable CalendarDay Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x4 is in both masks 0xd and 0xe, so a new model makes executeBindings reread and
            // re-register both its text and style fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true asks for a rebind,
        // and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeModelStyle((ObservableField<CalendarDayStyle>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelText(ObservableField<String> ModelText, int fieldId) {
        // ObservableField reports a set() with field id 0, so only a whole-value change marks the
        // text dirty.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelStyle(ObservableField<CalendarDayStyle> ModelStyle, int fieldId) {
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
            // Copying and zeroing the flags in one locked step means a change that arrives while
            // views are being updated sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelTextGet = null;
        CalendarDay Model = mModel;
        Drawable modelStyleGetBackgroundDrawable = null;
        CalendarDayStyle modelStyleGet = null;
        ObservableField<CalendarDayStyle> ModelStyle = null;
        int textColorValue1 = 0;
        int backgroundResIDValue = 0;
        int textColorID = 0;
        ObservableField<String> Model_text = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd covers text (0x1), model (0x4) and full refresh (0x8).
            if ((dirtyFlags & 0xdL) != 0) {

                    if (Model != null) {
                        // read Model.text
                        Model_text = Model.text;
                    }
                // Called even with null, so a new model moves the listener off the old text field.
                updateRegistration(0, Model_text);

                    if (Model_text != null) {
                        // read Model.text.get()
                        modelTextGet = Model_text.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (Model != null) {
                        // read Model.style
                        ModelStyle = Model.style;
                    }
                updateRegistration(1, ModelStyle);

                    if (ModelStyle != null) {
                        // read Model.style.get()
                        modelStyleGet = ModelStyle.get();
                    }


                // With a null model, style field or style value, both resource ids stay 0.
                if (modelStyleGet != null) {
                    // read Model.style.get().backgroundResID
                    backgroundResIDValue = modelStyleGet.backgroundResID;
                    // read Model.style.get().textColorID
                    textColorID = modelStyleGet.textColorID;
                }

                    // Resources are resolved against the root view's context.
                    modelStyleGetBackgroundDrawable = ContextCompat.getDrawable(getRoot().getContext(), backgroundResIDValue);
                    textColorValue1 = ContextCompat.getColor(getRoot().getContext(), textColorID);
            }
        }
        // Example: onChangeModelText sets only 0x1. 0x1 & 0xe is 0, so the background and color
        // are left alone, while 0x1 & 0xd is non-zero, so only setText runs.
        if ((dirtyFlags & 0xeL) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView1, modelStyleGetBackgroundDrawable);
            this.mboundView1.setTextColor(textColorValue1);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, modelTextGet);
        }
    }
}
