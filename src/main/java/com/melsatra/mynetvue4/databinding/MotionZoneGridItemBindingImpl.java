/*
 * Keeps one grid cell's checkbox and label in two-way sync with an entry in a shared ObservableMap
 * keyed by the cell's index. setIndex and setDataMap store their value, set a dirty bit and
 * request a rebind. A change inside the registered map sets the map's bit through onFieldChange.
 * executeBindings snapshots and clears the bits, looks up dataMap[index], and sets the label text,
 * the label color and the checkbox state. On the full refresh it also installs the listener that
 * writes checkbox changes back into the map.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableMap;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class MotionZoneGridItemBindingImpl extends MotionZoneGridItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The label TextView from binding slot 2. It has no public field in the base class.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    // Writes the checkbox state back into dataMap at index
    private InverseBindingListener zoneBoxandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the new checked state and the current mIndex at the time of the change, then
            // setTo stores that state in mDataMap under that index.
            boolean callbackArg_0 = zoneBox.isChecked();
            java.lang.Integer index = mIndex;
            setTo(mDataMap, index, callbackArg_0);
        }
    };

    public MotionZoneGridItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, checkbox and label, all found through their binding tags since no
        // id-only views are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MotionZoneGridItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, is used for the dataMap observable.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.CheckBox) bindings[1]
            );
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.root.setTag(null);
        this.zoneBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. It is part of the 0xb mask that recomputes every
                // expression, and it is the only bit that installs the checkbox listener.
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
        boolean variableSet = true;
        // Ids 24, 6 and 12 select index, dataMap and enable. Any other id returns false. A null
        // passed for id 12 throws NullPointerException when it is unboxed for setEnable.
        if (24 == variableId) {
            setIndex((java.lang.Integer) variable);
        }
        else if (6 == variableId) {
            setDataMap((ObservableMap<java.lang.Integer, java.lang.Boolean>) variable);
        }
        else if (12 == variableId) {
            setEnable((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIndex(@Nullable java.lang.Integer Index) {
        this.mIndex = Index;
        synchronized(this) {
            // 0x2 is the index bit. It is part of the 0xb mask, so a new index re-reads the map
            // entry.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setDataMap(@Nullable ObservableMap<java.lang.Integer, java.lang.Boolean> DataMap) {
        // Moves the listener from any previous map to this one, so edits to the map reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, DataMap);
        this.mDataMap = DataMap;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setEnable(boolean Enable) {
        // Only stores the value: no dirty bit is set and no rebind is requested.
        this.mEnable = Enable;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataMap((ObservableMap<java.lang.Integer, java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataMap(ObservableMap<java.lang.Integer, java.lang.Boolean> DataMap, int fieldId) {
        // Map edits report fieldId 0. This sets the dataMap bit and returns true, so a rebind is
        // scheduled.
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
        // Takes and clears the bits under the lock, so a change that arrives during binding sets
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataMapIndexJavaLangBooleanFalse = 0;
        java.lang.Integer index = mIndex;
        java.lang.String mboundView2DataMapIndexJavaLangBooleanTrueMotionZoneSetting_Text_OnMotionZoneSetting_Text_Off = null;
        boolean dataMapIndexJavaLangBooleanFalseJavaLangBooleanTrue = false;
        int mboundView2AndroidColorColorMotionZoneSetting_Text_OnMotionZoneSetting_Text_Off = 0;
        java.lang.Boolean dataMapGetIndex = null;
        ObservableMap<java.lang.Integer, java.lang.Boolean> dataMap = mDataMap;

        // 0xb combines dataMap (0x1), index (0x2) and full refresh (0x8).
        if ((dirtyFlags & 0xbL) != 0) {


                // read safeUnbox(index)
                dataMapIndexJavaLangBooleanFalse = (androidx.databinding.ViewDataBinding.safeUnbox(index));


                // With a null map the looked-up value stays null.
                if (dataMap != null) {
                    // read dataMap.get(safeUnbox(index))
                    dataMapGetIndex = dataMap.get(dataMapIndexJavaLangBooleanFalse);
                }


                // read safeUnbox(dataMap.get(index))
                dataMapIndexJavaLangBooleanFalseJavaLangBooleanTrue = (androidx.databinding.ViewDataBinding.safeUnbox(dataMapGetIndex));
            if((dirtyFlags & 0xbL) != 0) {
                if(dataMapIndexJavaLangBooleanFalseJavaLangBooleanTrue) {
                        dirtyFlags |= 0xa0L;
                }
                else {
                        dirtyFlags |= 0x50L;
                }
            }


                // read safeUnbox(dataMap.get(index)) ? @string/MotionZoneSetting_Text_On : @string/MotionZoneSetting_Text_Off
                mboundView2DataMapIndexJavaLangBooleanTrueMotionZoneSetting_Text_OnMotionZoneSetting_Text_Off = ((dataMapIndexJavaLangBooleanFalseJavaLangBooleanTrue) ? (mboundView2.getResources().getString(R.string.MotionZoneSetting_Text_On)) : (mboundView2.getResources().getString(R.string.MotionZoneSetting_Text_Off)));
                // read safeUnbox(dataMap.get(index)) ? @color/NV_15_Black : @color/NV_14_White
                mboundView2AndroidColorColorMotionZoneSetting_Text_OnMotionZoneSetting_Text_Off = ((dataMapIndexJavaLangBooleanFalseJavaLangBooleanTrue) ? (getColorFromResource(mboundView2, R.color.NV_15_Black)) : (getColorFromResource(mboundView2, R.color.NV_14_White)));
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2DataMapIndexJavaLangBooleanTrueMotionZoneSetting_Text_OnMotionZoneSetting_Text_Off);
            this.mboundView2.setTextColor(mboundView2AndroidColorColorMotionZoneSetting_Text_OnMotionZoneSetting_Text_Off);
            // Calling setChecked with the state the box already has leaves it unchanged, so the
            // listener's write-back to the map ends at this point.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.zoneBox, dataMapIndexJavaLangBooleanFalseJavaLangBooleanTrue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full refresh, such as the constructor's invalidateAll. It attaches
            // the inverse listener with no user listener, so every toggle updates mDataMap.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.zoneBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, zoneBoxandroidCheckedAttrChanged);
        }
    }
    /**
     * The constructor's invalidateAll call replaces this all-ones starting value with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
