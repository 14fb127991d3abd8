/*
 * Fills four text views of an item row from four ObservableField<String> fields of an NVItemModel
 * and refreshes each text when its field changes. Each field is registered under a local id from 0
 * to 3, and a change to it sets its own dirty bit: 0x1 for right text, 0x2 for left tips, 0x4 for
 * left text, 0x8 for red point. setModel sets 0x10 and invalidateAll sets 0x20. executeBindings
 * re-reads and re-registers only the fields whose own bit or a model-level bit is set, then writes
 * the matching texts. The checkboxes and icons are mapped by id but never written here.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.item.NVItemModel;

public class NVItemBindingImpl extends NVItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Id-only views take slots 5 to 8. The root uses slot 0 and the four tagged text views use
        // slots 1 to 4, so the array size is 9.
        sViewsWithIds.put(R.id.left_cb, 5);
        sViewsWithIds.put(R.id.left_icon, 6);
        sViewsWithIds.put(R.id.right_cb, 7);
        sViewsWithIds.put(R.id.right_icon, 8);
    }

    public NVItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NVItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, one per observed text field. The slot-to-parameter order puts
        // leftText at slot 1, leftTips at 2, rightText at 3 and redPoint at 4.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Only the tagged views have their binding tags cleared. The id-mapped checkboxes and
        // icons carry no such tag.
        this.container.setTag(null);
        this.leftText.setTag(null);
        this.leftTips.setTag(null);
        this.redPoint.setTag(null);
        this.rightText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit and is included in every mask in executeBindings.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 34 is the model. Any other id returns false. A value that is not an NVItemModel
        // throws ClassCastException.
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.view.item.NVItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.view.item.NVItemModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x10 is in all four field masks, so a new model re-reads and re-registers every
            // field.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the updateRegistration calls: 0 is right text, 1 is left tips, 2 is
        // left text, 3 is red point.
        switch (localFieldId) {
            case 0 :
                return onChangeModelNvRightText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelNvLeftTips((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelNvLeftText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelNvRedPointNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelNvRightText(androidx.databinding.ObservableField<java.lang.String> ModelNvRightText, int fieldId) {
        // ObservableField.set reports fieldId 0. Any other id returns false and schedules no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNvLeftTips(androidx.databinding.ObservableField<java.lang.String> ModelNvLeftTips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNvLeftText(androidx.databinding.ObservableField<java.lang.String> ModelNvLeftText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNvRedPointNum(androidx.databinding.ObservableField<java.lang.String> ModelNvRedPointNum, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock, so changes made during binding are kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelNvRightTextGet = null;
        java.lang.String modelNvLeftTipsGet = null;
        java.lang.String modelNvLeftTextGet = null;
        java.lang.String modelNvRedPointNumGet = null;
        NVItemModel model = mModel;
        ObservableField<java.lang.String> modelNvLeftText = null;
        ObservableField<java.lang.String> modelNvRightText = null;
        ObservableField<java.lang.String> modelNvRedPointNum = null;
        ObservableField<java.lang.String> modelNvLeftTips = null;

        // 0x3f covers all six bits, so any pending change enters this block.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x31 is right-text, model and full-refresh bits. After setModel (0x10) all four
            // blocks run, while a lone left-tips change (0x2) runs only the 0x32 block.
            if ((dirtyFlags & 0x31L) != 0) {
                if (model != null) {
                    // read model.nvRightText
                    modelNvRightText = model.nvRightText;
                }
                // Registering null drops the listener on the previous field, so a null model or
                // null field stops updates from the old one.
                updateRegistration(0, modelNvRightText);
                // A null field leaves the text value null, which clears the view's text below.
                if (modelNvRightText != null) {
                    // read model.nvRightText.get()
                    modelNvRightTextGet = modelNvRightText.get();
                }
            }

            if ((dirtyFlags & 0x32L) != 0) {
                if (model != null) {
                    // read model.nvLeftTips
                    modelNvLeftTips = model.nvLeftTips;
                }
                updateRegistration(1, modelNvLeftTips);
                if (modelNvLeftTips != null) {
                    // read model.nvLeftTips.get()
                    modelNvLeftTipsGet = modelNvLeftTips.get();
                }
            }

            if ((dirtyFlags & 0x34L) != 0) {
                if (model != null) {
                    // read model.nvLeftText
                    modelNvLeftText = model.nvLeftText;
                }
                updateRegistration(2, modelNvLeftText);
                if (modelNvLeftText != null) {
                    // read model.nvLeftText.get()
                    modelNvLeftTextGet = modelNvLeftText.get();
                }
            }

            if ((dirtyFlags & 0x38L) != 0) {
                if (model != null) {
                    // read model.nvRedPointNum
                    modelNvRedPointNum = model.nvRedPointNum;
                }
                updateRegistration(3, modelNvRedPointNum);
                if (modelNvRedPointNum != null) {
                    // read model.nvRedPointNum.get()
                    modelNvRedPointNumGet = modelNvRedPointNum.get();
                }
            }
        }
        // Each write uses the same mask as its read above, so a text is only set from a value that
        // was actually read in this pass.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftText, modelNvLeftTextGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftTips, modelNvLeftTipsGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.redPoint, modelNvRedPointNumGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightText, modelNvRightTextGet);
        }
    }
    /**
     * The constructor's invalidateAll call replaces this all-ones starting value with 0x20.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
