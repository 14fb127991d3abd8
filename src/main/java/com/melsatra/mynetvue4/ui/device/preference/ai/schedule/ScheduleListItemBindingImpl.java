/*
 * Concrete binding for a schedule row that copies the visitor name, date-time text and schedule
 * type into three text views and the root. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * object lock and updates only the views whose inputs changed. A SCHEDULED type gives white text
 * and the scheduled background; any other type, or null, gives the assist colour and the common
 * background.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.schedule;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.melsatra.mynetvue4.R;

public class ScheduleListItemBindingImpl extends ScheduleListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-mapped views, mapBindings finds views only by their
        // binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    /**
     * The second text view shows the date-time text, the first shows the visitor name and the
     * third shows the type's name resource.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    // variables
    private long mDirtyFlags = -1L;

    public ScheduleListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is told to collect four views: index 0 is the root layout and indexes 1 to 3
        // are the text views cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ScheduleListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        // Clears the binding tags that mapBindings used to find each view; setRootTag then marks
        // the root with this binding instance.
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout is 0x1 for schedule type, 0x2 for visitor name, 0x4 for date-time
                // text and 0x8 for a full refresh. Assigning 0x8 alone is enough because every
                // update block below also tests that bit.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 48 goes to the schedule type, 66 to the visitor name and 49 to the date-time
        // text. Any other id stores nothing and returns false, and a value of the wrong type
        // throws ClassCastException.
        if (48 == variableId) {
            setScheduleType((com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleType) variable);
        }
        else if (66 == variableId) {
            setVisitorName((java.lang.String) variable);
        }
        else if (49 == variableId) {
            setScheduledDateTime((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScheduleType(@Nullable ScheduleType ScheduleType) {
        this.mScheduleType = ScheduleType;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear, so a
            // change made during a binding pass is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id as setVariable, so observers of this bindable property are told of the
        // change.
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setVisitorName(@Nullable String VisitorName) {
        this.mVisitorName = VisitorName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setScheduledDateTime(@Nullable String ScheduledDateTime) {
        this.mScheduledDateTime = ScheduledDateTime;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot then zero: a setter running after this point sets a fresh bit and requests
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read outside the lock, so this pass uses whatever values are present at
        // this moment.
        com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleType scheduleType = mScheduleType;
        java.lang.String visitorName = mVisitorName;
        java.lang.String scheduledDateTime = mScheduledDateTime;
        android.graphics.drawable.Drawable rootBackgroundDrawable = null;
        boolean modelScheduleTypeSCHEDULED = false;
        int modelScheduleTypeNameInt0 = 0;
        int mboundView2AndroidColorIntBooleanModelScheduleTypeSCHEDULEDAndroidNVNV14WhiteAndroidNVNV02CompanyAssist = 0;
        int mboundView1AndroidColorIntBooleanModelScheduleTypeSCHEDULEDAndroidNVNV14WhiteAndroidNVNV02CompanyAssist = 0;

        // 0x9 is the type bit or the full-refresh bit. For example, after only setVisitorName the
        // flags are 0x2, so this block and the colour and background updates below are skipped.
        if ((dirtyFlags & 0x9L) != 0) {

                modelScheduleTypeSCHEDULED = (scheduleType) == (ScheduleType.SCHEDULED);
                if((dirtyFlags & 0x9L) != 0) {
                    if(modelScheduleTypeSCHEDULED) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }
                    // A null type never equals SCHEDULED, so its colours and background come from
                    // the non-scheduled branch.
                    if (scheduleType != null) {
                        // read model.scheduleType.getName()
                        modelScheduleTypeNameInt0 = scheduleType.getName();
                    }


                boolean modelScheduleTypeSCHEDULEDJavaLangBooleanValueOfModelSchedu = false;
                boolean modelScheduleTypeSCHEDULEDJavaLangBooleanValueOfModelSchedu1 = false;
                boolean modelScheduleTypeSCHEDULEDJavaLangBooleanValueOfModelSchedu2 = false;
                modelScheduleTypeSCHEDULEDJavaLangBooleanValueOfModelSchedu = modelScheduleTypeSCHEDULED;
                modelScheduleTypeSCHEDULEDJavaLangBooleanValueOfModelSchedu1 = modelScheduleTypeSCHEDULED;
                modelScheduleTypeSCHEDULEDJavaLangBooleanValueOfModelSchedu2 = modelScheduleTypeSCHEDULED;


                // scheduled ? @color/NV_14_White : @color/NV_02_Company_Assist
                mboundView1AndroidColorIntBooleanModelScheduleTypeSCHEDULEDAndroidNVNV14WhiteAndroidNVNV02CompanyAssist = ((modelScheduleTypeSCHEDULEDJavaLangBooleanValueOfModelSchedu) ? (getColorFromResource(mboundView1, R.color.NV_14_White)) : (getColorFromResource(mboundView1, R.color.NV_02_Company_Assist)));
                // scheduled ? @color/NV_14_White : @color/NV_02_Company_Assist
                mboundView2AndroidColorIntBooleanModelScheduleTypeSCHEDULEDAndroidNVNV14WhiteAndroidNVNV02CompanyAssist = ((modelScheduleTypeSCHEDULEDJavaLangBooleanValueOfModelSchedu1) ? (getColorFromResource(mboundView2, R.color.NV_14_White)) : (getColorFromResource(mboundView2, R.color.NV_02_Company_Assist)));
                // scheduled ? @drawable/schedule_list_scheduled_item_bg : @drawable/schedule_list_common_item_bg
                rootBackgroundDrawable = ((modelScheduleTypeSCHEDULEDJavaLangBooleanValueOfModelSchedu2) ? (AppCompatResources.getDrawable(root.getContext(), R.drawable.schedule_list_scheduled_item_bg)) : (AppCompatResources.getDrawable(root.getContext(), R.drawable.schedule_list_common_item_bg)));
        }
        // 0xa is the visitor-name bit or the full-refresh bit, so the name is set on the first
        // pass and afterwards only when it changes.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, visitorName);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView1.setTextColor(mboundView1AndroidColorIntBooleanModelScheduleTypeSCHEDULEDAndroidNVNV14WhiteAndroidNVNV02CompanyAssist);
            this.mboundView2.setTextColor(mboundView2AndroidColorIntBooleanModelScheduleTypeSCHEDULEDAndroidNVNV14WhiteAndroidNVNV02CompanyAssist);
            // getName returns an int, so this setText overload treats it as a string resource id.
            this.mboundView3.setText(modelScheduleTypeNameInt0);
            ViewBindingAdapter.setBackground(this.root, rootBackgroundDrawable);
        }
        // 0xc pairs the date-time bit with the full-refresh bit for the second text view.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, scheduledDateTime);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so field changes never
        // trigger a rebind.
        return false;
    }
}
