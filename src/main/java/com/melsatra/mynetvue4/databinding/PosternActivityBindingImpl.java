/*
 * Connects the Postern test screen layout to a PosternActivity. Six buttons switch GCM, JPush and
 * motion call on or off through the activity. The official and test server radio buttons mirror
 * the activity's mIsOfficial ObservableBoolean. Setters and observable changes only set bits in
 * mDirtyFlags and request a rebind; executeBindings later takes and clears those bits under the
 * instance lock and updates only the views whose bits are set. Click listeners are built once in
 * the constructor and dispatch by source id to _internalCallbackOnClick, which looks up the
 * current activity at click time.
 */
package com.melsatra.mynetvue4.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so each of the six click listeners can call back into this
 * object with its own source id.
 */
public class PosternActivityBindingImpl extends PosternActivityBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included sub-layouts, so mapBindings has no nested bindings to create.
        sIncludes = null;
        // Maps view ids to fixed slots 9 to 29 in the bindings array. Slots 0 to 8 hold the root
        // and the eight tagged radio buttons, which are located by tag rather than by this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 9);
        sViewsWithIds.put(R.id.nv_android_sdk_version, 10);
        sViewsWithIds.put(R.id.local_dev_visible, 11);
        sViewsWithIds.put(R.id.local_dev_invisible, 12);
        sViewsWithIds.put(R.id.jpush_rg, 13);
        sViewsWithIds.put(R.id.gcm_rg, 14);
        sViewsWithIds.put(R.id.motion_call_rg, 15);
        sViewsWithIds.put(R.id.use_id, 16);
        sViewsWithIds.put(R.id.gcm_status, 17);
        sViewsWithIds.put(R.id.gcm_push_text, 18);
        sViewsWithIds.put(R.id.jpush_status, 19);
        sViewsWithIds.put(R.id.jpush_text, 20);
        sViewsWithIds.put(R.id.logcat_description, 21);
        sViewsWithIds.put(R.id.logcat_level, 22);
        sViewsWithIds.put(R.id.file_log_description, 23);
        sViewsWithIds.put(R.id.file_log_level, 24);
        sViewsWithIds.put(R.id.share_log, 25);
        sViewsWithIds.put(R.id.upload_log, 26);
        sViewsWithIds.put(R.id.log_scan, 27);
        sViewsWithIds.put(R.id.log_scan_today, 28);
        sViewsWithIds.put(R.id.clean_btn, 29);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * The field suffixes differ from the source ids the constructor gives them: mCallback92 holds
     * id 1, rising in order to mCallback97 with id 6.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback94;
    @Nullable
    private final android.view.View.OnClickListener mCallback95;
    @Nullable
    private final android.view.View.OnClickListener mCallback92;
    @Nullable
    private final android.view.View.OnClickListener mCallback93;
    @Nullable
    private final android.view.View.OnClickListener mCallback96;
    @Nullable
    private final android.view.View.OnClickListener mCallback97;

    public PosternActivityBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 30 slots, which covers indices 0 to 29 used by the tagged views and
        // sViewsWithIds, and fills them from the inflated root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private PosternActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding may listen to; only
        // activity.mIsOfficial uses it, as local field 0. The cast order must match the superclass
        // constructor's parameter order.
        super(bindingComponent, root, 1
            , (com.melsatra.mynetvue4.view.NVStateButton) bindings[29]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (android.widget.Spinner) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RadioGroup) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RadioGroup) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[11]
            , (com.melsatra.mynetvue4.view.NVStateButton) bindings[27]
            , (com.melsatra.mynetvue4.view.NVStateButton) bindings[28]
            , (android.widget.TextView) bindings[21]
            , (android.widget.Spinner) bindings[22]
            , (android.widget.RadioGroup) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RadioButton) bindings[2]
            , (com.melsatra.mynetvue4.view.NVStateButton) bindings[25]
            , (android.widget.RadioButton) bindings[1]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[9]
            , (com.melsatra.mynetvue4.view.NVStateButton) bindings[26]
            , (android.widget.TextView) bindings[16]
            );
        // Clears the tags on the views that were found by tag, now that they are held in fields;
        // setRootTag then ties this binding to the root view.
        this.disableGcm.setTag(null);
        this.disableJpush.setTag(null);
        this.disableMotionCall.setTag(null);
        this.enableGcm.setTag(null);
        this.enableJpush.setTag(null);
        this.enableMotioncCall.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.officialServer.setTag(null);
        this.testServer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback94 = new OnClickListener(this, 3);
        mCallback95 = new OnClickListener(this, 4);
        mCallback92 = new OnClickListener(this, 1);
        mCallback93 = new OnClickListener(this, 2);
        mCallback96 = new OnClickListener(this, 5);
        mCallback97 = new OnClickListener(this, 6);
        // Schedules the first full bind and replaces the all-ones starting value of mDirtyFlags
        // with just the full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x4 alone is enough, because it lies inside every
                // mask in executeBindings, so both the checked states and the click listeners are
                // refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed that change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the activity. Any other id returns false, so the caller can tell this
        // layout has no such variable. A value of the wrong type fails the cast with
        // ClassCastException.
        if (2 == variableId) {
            setActivity((com.melsatra.mynetvue4.ui.tests.PosternActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.melsatra.mynetvue4.ui.tests.PosternActivity Activity) {
        // Null is accepted: executeBindings then treats mIsOfficial as false, and clicks do
        // nothing.
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x2 makes executeBindings read mIsOfficial from the new activity and move the
            // change listener onto it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one registered, through updateRegistration(0, ...) in
        // executeBindings; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeActivityMIsOfficial((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityMIsOfficial(android.databinding.ObservableBoolean ActivityMIsOfficial, int fieldId) {
        // Only field id 0, a change of the whole ObservableBoolean, marks bit 0x1. Returning true
        // lets the base class schedule a rebind.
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
        // Reads and clears the flags in one locked step. A change that arrives while views are
        // being updated sets its bit again and is handled on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.tests.PosternActivity Activity = mActivity;
        android.databinding.ObservableBoolean ActivityMIsOfficial = null;
        boolean testServerAndroidDatabindingAdaptersCompoundButtonBindingAdaptersIsCheckedIsHavingAllTrue = false;
        boolean androidDatabindingAdaptersCompoundButtonBindingAdaptersIsCheckedActivityMIsOfficialGet = false;

        // Mask 0x7 covers all three bits, so a mIsOfficial change, a new activity or a full
        // invalidation each recompute the checked states.
        if ((dirtyFlags & 0x7L) != 0) {

                if (Activity != null) {
                    // read activity.mIsOfficial
                    ActivityMIsOfficial = Activity.mIsOfficial;
                }
                // Registers on the current observable, or drops the previous registration when it
                // is null, so replacing the activity stops updates from the old one.
                updateRegistration(0, ActivityMIsOfficial);


                if (ActivityMIsOfficial != null) {
                    // read activity.mIsOfficial.get()
                    androidDatabindingAdaptersCompoundButtonBindingAdaptersIsCheckedActivityMIsOfficialGet = ActivityMIsOfficial.get();
                }
            // With no activity or no observable the read value stays false, which leaves official
            // unchecked and test checked.
            testServerAndroidDatabindingAdaptersCompoundButtonBindingAdaptersIsCheckedIsHavingAllTrue = !(androidDatabindingAdaptersCompoundButtonBindingAdaptersIsCheckedActivityMIsOfficialGet);
        }
        // Listeners are attached only on a full invalidation because the callback objects never
        // change; each one looks up the activity when clicked.
        if ((dirtyFlags & 0x4L) != 0) {

            this.disableGcm.setOnClickListener(mCallback95);
            this.disableJpush.setOnClickListener(mCallback93);
            this.disableMotionCall.setOnClickListener(mCallback97);
            this.enableGcm.setOnClickListener(mCallback94);
            this.enableJpush.setOnClickListener(mCallback92);
            this.enableMotioncCall.setOnClickListener(mCallback96);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: mIsOfficial.get() returning true gives officialServer checked and
            // testServer unchecked.
            CompoundButtonBindingAdapter.setChecked(this.officialServer, androidDatabindingAdaptersCompoundButtonBindingAdaptersIsCheckedActivityMIsOfficialGet);
            CompoundButtonBindingAdapter.setChecked(this.testServer, testServerAndroidDatabindingAdaptersCompoundButtonBindingAdaptersIsCheckedIsHavingAllTrue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mActivity at click time, so a click before setActivity, or after it was
        // set to null, is ignored.
        switch(sourceId) {
                case 3: {
                    // activity != null
                    boolean activityJavaLangObjectNull = false;
                    // activity
                    com.melsatra.mynetvue4.ui.tests.PosternActivity Activity = mActivity;


                    activityJavaLangObjectNull = (Activity) != (null);
                    if (activityJavaLangObjectNull) {



                        // Source id 3, the listener attached to enableGcm.
                        Activity.setGCMEnable(true);
                    }
                    break;
                }
                case 4: {
                    // activity != null
                    boolean activityJavaLangObjectNull = false;
                    // activity
                    com.melsatra.mynetvue4.ui.tests.PosternActivity Activity = mActivity;


                    activityJavaLangObjectNull = (Activity) != (null);
                    if (activityJavaLangObjectNull) {



                        // Source id 4, attached to disableGcm.
                        Activity.setGCMEnable(false);
                    }
                    break;
                }
                case 1: {
                    // activity != null
                    boolean activityJavaLangObjectNull = false;
                    // activity
                    com.melsatra.mynetvue4.ui.tests.PosternActivity Activity = mActivity;


                    activityJavaLangObjectNull = (Activity) != (null);
                    if (activityJavaLangObjectNull) {



                        // Source id 1, attached to enableJpush.
                        Activity.setJpushEnable(true);
                    }
                    break;
                }
                case 2: {
                    // activity != null
                    boolean activityJavaLangObjectNull = false;
                    // activity
                    com.melsatra.mynetvue4.ui.tests.PosternActivity Activity = mActivity;


                    activityJavaLangObjectNull = (Activity) != (null);
                    if (activityJavaLangObjectNull) {



                        // Source id 2, attached to disableJpush.
                        Activity.setJpushEnable(false);
                    }
                    break;
                }
                case 5: {
                    // activity != null
                    boolean activityJavaLangObjectNull = false;
                    // activity
                    com.melsatra.mynetvue4.ui.tests.PosternActivity Activity = mActivity;


                    activityJavaLangObjectNull = (Activity) != (null);
                    if (activityJavaLangObjectNull) {



                        // Source id 5, attached to enableMotioncCall.
                        Activity.setMotionCallEnable(true);
                    }
                    break;
                }
                case 6: {
                    // activity != null
                    boolean activityJavaLangObjectNull = false;
                    // activity
                    com.melsatra.mynetvue4.ui.tests.PosternActivity Activity = mActivity;


                    activityJavaLangObjectNull = (Activity) != (null);
                    if (activityJavaLangObjectNull) {



                        // Source id 6, attached to disableMotionCall.
                        Activity.setMotionCallEnable(false);
                    }
                    break;
                }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity.mIsOfficial
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}
