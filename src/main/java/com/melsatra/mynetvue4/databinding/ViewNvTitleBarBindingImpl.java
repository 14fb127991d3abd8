/*
 * Binds a title-bar layout to a model whose observable styleBlack flag switches the bar between a
 * dark and a light look. The constructor maps the layout's views into an 11-slot array, hands them
 * to the superclass and marks everything dirty. setModel and changes to styleBlack set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock,
 * re-registers the observable, and sets the background, back-arrow drawable and three text colours
 * from the one boolean. Bit 0x1 means styleBlack changed, 0x2 means the model was replaced and 0x4
 * means a full invalidation; mask 0x7 covers all three.
 */
package com.melsatra.mynetvue4.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.melsatra.mynetvue4.R;

public class ViewNvTitleBarBindingImpl extends ViewNvTitleBarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the views that carry no binding expression, mapped to their slots in the bindings
     * array; slots 0 to 4 are the views that are found through their layout tags instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.left_views, 5);
        sViewsWithIds.put(R.id.middle_views, 6);
        sViewsWithIds.put(R.id.center_image, 7);
        sViewsWithIds.put(R.id.right_views, 8);
        sViewsWithIds.put(R.id.right_image, 9);
        sViewsWithIds.put(R.id.txt_activity_name_holder, 10);
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ViewNvTitleBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, covering slots 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewNvTitleBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, used at local field id 0 for model.styleBlack;
        // the casts follow the superclass parameter order, so the slot indices are not sequential.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (com.melsatra.android.view.NVTextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.melsatra.android.view.NVTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (com.melsatra.android.view.NVTextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        // mapBindings found these views through their tags, so the tags are cleared once the views
        // are held in fields.
        this.centerText.setTag(null);
        this.leftImage.setTag(null);
        this.leftText.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rightText.setTag(null);
        // Links the root view to this binding so a later bind call on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because 0x4 alone passes the 0x7 mask in
                // executeBindings and forces every view to be updated.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings rather than running it immediately.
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
        // 34 is the only variable id this binding accepts; any other id returns false so the
        // caller knows the variable is not part of this layout.
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.view.NVTitleBar2.Model) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.view.NVTitleBar2.Model Model) {
        // The field is stored before bit 0x2 is raised, so the next executeBindings reads the new
        // model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding's own model property that it changed.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field id 0 is ever registered, by updateRegistration in executeBindings, so
        // every other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeModelStyleBlack((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelStyleBlack(androidx.databinding.ObservableBoolean ModelStyleBlack, int fieldId) {
        // An ObservableBoolean reports a change of its value with field id 0; returning true tells
        // the superclass that a rebind is needed.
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
        // The flags are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean modelStyleBlack = null;
        com.melsatra.mynetvue4.view.NVTitleBar2.Model model = mModel;
        boolean modelStyleBlackGet = false;
        Drawable backgroundDrawable = null;
        Drawable leftImageDrawable = null;
        int centerTextColor = 0;
        int leftTextColor = 0;
        int rightTextColor = 0;

        // All three dirty bits lead to the same recalculation, because every output here depends
        // only on styleBlack.
        if ((dirtyFlags & 0x7L) != 0) {

                if (model != null) {
                    // read Model.styleBlack
                    modelStyleBlack = model.styleBlack;
                }
                // Moves the listener to the current model's styleBlack, or drops it when that is
                // null, so only the live boolean can mark this binding dirty.
                updateRegistration(0, modelStyleBlack);

                // A null model or a null styleBlack leaves the value false, which selects the
                // light background, the plain back icon and black text.
                if (modelStyleBlack != null) {
                    // read Model.styleBlack.get()
                    modelStyleBlackGet = modelStyleBlack.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(modelStyleBlackGet) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x80L;
                }
            }

                // read Model.styleBlack.get() ? @drawable/title_bar_dark_bg : @drawable/title_bar_bg
                backgroundDrawable = AppCompatResources.getDrawable(mboundView0.getContext(), modelStyleBlackGet ? R.drawable.title_bar_dark_bg : R.drawable.title_bar_bg);
                // read Model.styleBlack.get() ? @drawable/title_bar_back_white : @drawable/title_bar_back
                leftImageDrawable = AppCompatResources.getDrawable(leftImage.getContext(), modelStyleBlackGet ? R.drawable.title_bar_back_white : R.drawable.title_bar_back);
            if((dirtyFlags & 0x7L) != 0) {
                if(modelStyleBlackGet) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x10L;
                }
            }

                // read Model.styleBlack.get() ? @color/NV_14_White : @color/NV_15_Black
                centerTextColor = getColorFromResource(centerText, modelStyleBlackGet ? R.color.NV_14_White : R.color.NV_15_Black);
                leftTextColor = getColorFromResource(leftText, modelStyleBlackGet ? R.color.NV_14_White : R.color.NV_15_Black);
                rightTextColor = getColorFromResource(rightText, modelStyleBlackGet ? R.color.NV_14_White : R.color.NV_15_Black);
        }
        // For example, when styleBlack is true the root gets title_bar_dark_bg, leftImage gets
        // title_bar_back_white and all three labels get NV_14_White.
        if ((dirtyFlags & 0x7L) != 0) {
            this.centerText.setTextColor(centerTextColor);
            ImageViewBindingAdapter.setImageDrawable(this.leftImage, leftImageDrawable);
            this.leftText.setTextColor(leftTextColor);
            ViewBindingAdapter.setBackground(this.mboundView0, backgroundDrawable);
            this.rightText.setTextColor(rightTextColor);
        }
    }

}
