/*
 * Concrete binding for the title bar. Its constructor collects the layout's views into a ten-slot
 * array, passes them to the base class and forces a first full bind. Only one value is bound:
 * model.rightTextBold, an ObservableBoolean registered in local field slot 0, so its changes
 * arrive through onFieldChange and set dirty bit 0x1. executeBindings turns the pending bits into
 * a call to NvCommonBindingUtils.setTextFontBold on titleBarRightText.
 */
package com.melsatra.mynetvue4.view;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class NVTitleBarBindingImpl extends NVTitleBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar_back_image, 2);
        sViewsWithIds.put(R.id.title_bar_left_text, 3);
        sViewsWithIds.put(R.id.title_bar_center_text, 4);
        sViewsWithIds.put(R.id.title_bar_right_image, 5);
        sViewsWithIds.put(R.id.title_bar_recording_text, 6);
        sViewsWithIds.put(R.id.title_bar_right_cb, 7);
        sViewsWithIds.put(R.id.title_bar_center_image, 8);
        sViewsWithIds.put(R.id.txt_activity_name_holder, 9);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    // dirty flags: 0x1 model.rightTextBold, 0x2 model, 0x4 invalidate all
    private long mDirtyFlags = -1L;

    public NVTitleBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the total slot count, indexes 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private NVTitleBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The one local field is rightTextBold. Arguments follow the base constructor's parameter
        // order, not slot order: for example, slot 1 is passed as titleBarRightText.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[8]
                , (com.melsatra.android.view.NVTextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.CheckBox) bindings[7]
                , (android.widget.ImageView) bindings[5]
                , (com.melsatra.android.view.NVTextView) bindings[1]
                , (android.widget.TextView) bindings[9]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBarRightText.setTag(null);
        // The root tag is set before invalidateAll so that the first frame runs executeBindings
        // with the invalidate-all bit set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits instead of adding to them, because a full rebind
                // covers them all.
                mDirtyFlags = 0x4L;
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
     * Only variable id 34, the same id setModel reports through notifyPropertyChanged, is
     * accepted; any other id returns false and sets nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.view.NVTitleBar.NVTitleBarModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.melsatra.mynetvue4.view.NVTitleBar.NVTitleBarModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Marks the model as changed, then notifies observers and schedules a rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other slot is reported as not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeModelRightTextBold((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelRightTextBold(ObservableBoolean ModelRightTextBold, int fieldId) {
        // fieldId 0 is the notification ObservableBoolean.set sends for the whole value; other ids
        // are ignored.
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
        synchronized(this) {
            // The bits are read and cleared under the lock, so a change arriving during this pass
            // sets fresh bits and gets another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelRightTextBoldGet = false;
        com.melsatra.mynetvue4.view.NVTitleBar.NVTitleBarModel Model = mModel;
        ObservableBoolean modelRightTextBold = null;

        // The mask 0x7 covers all three bits, so any change rereads the model.
        if ((dirtyFlags & 0x7L) != 0) {


                if (Model != null) {
                    // read model.rightTextBold
                    modelRightTextBold = Model.rightTextBold;
                }
                // Moves the slot-0 listener to the current model's ObservableBoolean, or clears it
                // when there is no model.
                updateRegistration(0, modelRightTextBold);


                // With no model or no observable, bold stays false, so the right text is set to
                // not bold.
                if (modelRightTextBold != null) {
                    // read model.rightTextBold.get()
                    modelRightTextBoldGet = modelRightTextBold.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.melsatra.android.utils.NvCommonBindingUtils.setTextFontBold(this.titleBarRightText, modelRightTextBoldGet);
        }
    }
}
