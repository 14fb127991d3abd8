/*
 * Connects a ScrollView of views to one AppLauncherContent.Presenter, turning each click or long
 * press into a single presenter call. The constructor pulls 43 views from the root via mapBindings
 * and builds 51 numbered listener wrappers that point back at this object. invalidateAll then
 * raises flag 0x2, so the next executeBindings pass attaches those wrappers to views 1 to 42. A
 * touch comes back through _internalCallbackOnClick or _internalCallbackOnLongClick with the
 * wrapper's number. The switch there reads mPresenter at that moment and calls the matching method
 * only if it is not null. setPresenter only stores the presenter and raises flag 0x1, which
 * attaches nothing.
 */
package com.melsatra.mynetvue4.ui.hover.applaunch;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implementing both Listener interfaces lets this one object receive the callbacks of every
 * wrapper built in the constructor, since each wrapper is built from this binding and a number.
 * The wrappers hold the binding and not the presenter, so replacing the presenter later needs no
 * change to any view's listener. The next touch simply reads the new mPresenter.
 */
public class AppLauncherContentBindingImpl extends AppLauncherContentBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener, com.melsatra.mynetvue4.generated.callback.OnLongClickListener.Listener {

    /**
     * Null because this layout includes no other bound layouts; mapBindings receives it as is and
     * maps no included binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so mapBindings has no table of extra views located by id and fills the 43-slot array
     * only from the views it finds marked for binding.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * mboundView0, the ScrollView at bindings[0], is the only mapped view that never gets a
     * listener. Views 1 to 6 are AppCompatImageView, views 7 to 42 are NvClickableItem, and each
     * mboundViewN field holds bindings[N]. The digits in a view field's name are its slot in that
     * array; from view 23 upward they no longer equal the number of the callback the view
     * receives.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    /**
     * mboundView10 reaches presenter.testLocalMediaPlayer through click wrapper 10. Views 7 to 22
     * all use the click wrapper whose number matches their own slot, such as 7 for startApp and 8
     * for quickLogin.
     */
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView10;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView11;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView12;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView13;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView14;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView15;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView16;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView17;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView18;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView19;
    /**
     * mboundView2 is an image view wired to click wrapper 2, which leads to
     * presenter.openAllNotificationChannelsSettings. Images 3 to 6 follow the same one-to-one
     * pattern for the alarm, sound detection, call and general notification settings.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView20;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView21;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView22;
    /**
     * mboundView23 carries two listeners. Click wrapper 23 calls setFullRecord2YearsPackageEnabled
     * with true, and long-click wrapper 24 calls it with false. Taking two numbers here is what
     * shifts every later view's click number up by one.
     */
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView23;
    /**
     * mboundView24 takes click 25 and long click 26, the true and false calls of
     * setHumanDetectionSimulatingEnabled. After it the shift is two, so view 25 gets click 27
     * (viewLogWithinOneHour) and view 30 gets click 32 (showSdcardInstructions).
     */
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView24;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView25;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView26;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView27;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView28;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView29;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView30;
    /**
     * Views 31 to 34 pair a click and a long click on presenter.showCloudServiceIntro. The click
     * passes a DocsPath constant and the long click passes its _TRIAL counterpart. Trace view 31:
     * click 33 sends FULL_RECORD and long click 34 sends FULL_RECORD_TRIAL.
     */
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView31;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView32;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView33;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView34;
    /**
     * Views 35, 36 and 37 each send true on a click and false on a long click to one simulate
     * method. The pairs are 41/42 for simulateMotionEventNotification, 43/44 for
     * simulateSoundDetectionEventNotification and 45/46 for simulateAIMotionEventNotification.
     */
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView35;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView36;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView37;
    /**
     * From view 38 on there are no more long clicks, so the offset stays at nine: view 38 gets
     * click 47 and view 42 gets click 51.
     */
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView38;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView39;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;
    /**
     * mboundView40 runs checkErrorCode via click 49 and mboundView41 runs factoryReset via click
     * 50; both are plain clicks with no long-press handler.
     */
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView40;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView41;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView42;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView6;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView7;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView8;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Listener fields appear in no numeric order. Each mCallbackN holds the wrapper built with
     * number N in the constructor, and that number, not the field's place here, selects the switch
     * case that runs. All are final and assigned once, so every executeBindings pass attaches the
     * same wrapper objects.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    /**
     * mCallback38 is one of nine OnLongClickListener wrappers, numbered 24, 26, 34, 36, 38, 40,
     * 42, 44 and 46. Each number is one more than the click number of the same view, and each is
     * handled by _internalCallbackOnLongClick rather than _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnLongClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback26;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback34;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback46;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback44;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    /**
     * Public entry used with a root view. mapBindings walks the hierarchy under root and returns
     * an array of 43 slots covering indices 0 to 42, the highest mboundView index, which the
     * private constructor then unpacks.
     */
    public AppLauncherContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks the array from mapBindings into the view fields, clears their tags, builds the
     * listener wrappers and finally marks everything for binding. invalidateAll comes last, so the
     * pass it requests finds every view and wrapper field already set.
     */
    private AppLauncherContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells ViewDataBinding this layout observes no fields, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            );
        // Each cast assumes the layout put that exact view type at that slot. A mismatch raises
        // ClassCastException here during construction rather than later at bind time.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Each captured view has its tag set to null once it is held in a field, so the marker
        // mapBindings used to locate it does not stay on the view; every slot gets the same two
        // lines.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.melsatra.android.view.NvClickableItem) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.melsatra.android.view.NvClickableItem) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.melsatra.android.view.NvClickableItem) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.melsatra.android.view.NvClickableItem) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.melsatra.android.view.NvClickableItem) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (com.melsatra.android.view.NvClickableItem) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (com.melsatra.android.view.NvClickableItem) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (com.melsatra.android.view.NvClickableItem) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (com.melsatra.android.view.NvClickableItem) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (com.melsatra.android.view.NvClickableItem) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (com.melsatra.android.view.NvClickableItem) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (com.melsatra.android.view.NvClickableItem) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (com.melsatra.android.view.NvClickableItem) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (com.melsatra.android.view.NvClickableItem) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (com.melsatra.android.view.NvClickableItem) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (com.melsatra.android.view.NvClickableItem) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (com.melsatra.android.view.NvClickableItem) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (com.melsatra.android.view.NvClickableItem) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (com.melsatra.android.view.NvClickableItem) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (com.melsatra.android.view.NvClickableItem) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (com.melsatra.android.view.NvClickableItem) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (com.melsatra.android.view.NvClickableItem) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (com.melsatra.android.view.NvClickableItem) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (com.melsatra.android.view.NvClickableItem) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (com.melsatra.android.view.NvClickableItem) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (com.melsatra.android.view.NvClickableItem) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (com.melsatra.android.view.NvClickableItem) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (com.melsatra.android.view.NvClickableItem) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (com.melsatra.android.view.NvClickableItem) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (com.melsatra.android.view.NvClickableItem) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView40 = (com.melsatra.android.view.NvClickableItem) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (com.melsatra.android.view.NvClickableItem) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView42 = (com.melsatra.android.view.NvClickableItem) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.melsatra.android.view.NvClickableItem) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.melsatra.android.view.NvClickableItem) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.melsatra.android.view.NvClickableItem) bindings[9];
        this.mboundView9.setTag(null);
        // setRootTag links the root view back to this binding. It comes after every setTag(null)
        // call, so if the root is one of the mapped views its tag is not wiped again.
        setRootTag(root);
        // listeners
        mCallback5 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 5);
        // Each wrapper receives only this binding and a number from 1 to 51. None holds the
        // presenter, so the number is all that later tells a switch which presenter call to make.
        mCallback49 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 49);
        mCallback17 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 17);
        mCallback25 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 25);
        mCallback37 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 37);
        mCallback1 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        mCallback45 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 45);
        mCallback13 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 13);
        mCallback21 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 21);
        mCallback33 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 33);
        mCallback41 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 41);
        mCallback9 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 9);
        mCallback29 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 29);
        // Wrapper 38 is a long-click one. Its number is handled by _internalCallbackOnLongClick,
        // which, unlike the click handler, returns a boolean.
        mCallback38 = new com.melsatra.mynetvue4.generated.callback.OnLongClickListener(this, 38);
        mCallback6 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 6);
        mCallback14 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 14);
        mCallback26 = new com.melsatra.mynetvue4.generated.callback.OnLongClickListener(this, 26);
        mCallback34 = new com.melsatra.mynetvue4.generated.callback.OnLongClickListener(this, 34);
        mCallback2 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        mCallback46 = new com.melsatra.mynetvue4.generated.callback.OnLongClickListener(this, 46);
        mCallback10 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 10);
        mCallback22 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 22);
        mCallback30 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 30);
        mCallback42 = new com.melsatra.mynetvue4.generated.callback.OnLongClickListener(this, 42);
        mCallback50 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 50);
        mCallback18 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 18);
        mCallback27 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 27);
        mCallback39 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 39);
        mCallback3 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 3);
        mCallback47 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 47);
        mCallback15 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 15);
        mCallback23 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 23);
        mCallback35 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 35);
        mCallback43 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 43);
        mCallback11 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 11);
        mCallback31 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 31);
        mCallback51 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 51);
        mCallback7 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 7);
        mCallback19 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 19);
        mCallback16 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 16);
        mCallback28 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 28);
        mCallback36 = new com.melsatra.mynetvue4.generated.callback.OnLongClickListener(this, 36);
        mCallback4 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 4);
        mCallback48 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 48);
        mCallback12 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 12);
        mCallback24 = new com.melsatra.mynetvue4.generated.callback.OnLongClickListener(this, 24);
        mCallback32 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 32);
        mCallback44 = new com.melsatra.mynetvue4.generated.callback.OnLongClickListener(this, 44);
        mCallback20 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 20);
        mCallback40 = new com.melsatra.mynetvue4.generated.callback.OnLongClickListener(this, 40);
        mCallback8 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 8);
        // Called last so the first pass sees all views and all 51 wrappers. It overwrites the
        // all-ones starting value of mDirtyFlags with 0x2.
        invalidateAll();
    }

    /**
     * Forces a full rebind by setting the listener-wiring flag and asking for a pass.
     * executeBindings will then hand every wrapper to its view again, even when no presenter has
     * changed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so any pending 0x1 presenter bit is
                // dropped. That loses nothing because executeBindings acts only on 0x2. Example:
                // after setPresenter leaves 0x1, a call here leaves exactly 0x2.
                mDirtyFlags = 0x2L;
        }
        // Called after leaving the synchronized block; the pass it requests reads and clears the
        // flags under the same lock.
        requestRebind();
    }

    /**
     * Reports whether a binding pass still has work. It returns true while any flag bit is set and
     * false once executeBindings has cleared mDirtyFlags to 0. There are no included bindings, so
     * nothing else is checked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: right after construction mDirtyFlags is 0x2, so this returns true until the
            // first executeBindings pass swaps it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter used when the caller knows only a numeric variable id. It returns true only
     * when the id is recognised and the value was applied; false leaves the binding untouched.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 46 is the id of the presenter variable
        if (46 == variableId) {
            // The cast throws ClassCastException if a non-Presenter object arrives with id 46.
            // Null passes the cast and clears the presenter, after which the null checks in both
            // switches make every touch do nothing.
            setPresenter((com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter) variable);
        }
        else {
            // Any other id, for example 0, sets nothing and reports false, which lets the caller
            // see that the variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the presenter that the touch handlers call, records the change in flag 0x1, notifies
     * observers of property 46 and asks for a rebind. That rebind attaches listeners only if 0x2
     * is also pending. It does not need to, because each handler reads mPresenter when the touch
     * happens.
     */
    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter Presenter) {
        // The field is written outside the synchronized block. The handlers copy it into a local
        // once, so each touch works with a single presenter reference even if this setter runs
        // between the null check and the call.
        this.mPresenter = Presenter;
        synchronized(this) {
            // OR keeps any other pending bit. Set right after construction, 0x2 | 0x1 gives 0x3,
            // and the next pass still wires all listeners.
            mDirtyFlags |= 0x1L;
        }
        // Property id 46 is the same id setVariable accepts, so observers of this binding learn
        // that the presenter changed.
        notifyPropertyChanged(46);
        // Asks for an executeBindings pass. Calling it on every set does no harm, since the flags
        // alone decide what that pass does.
        super.requestRebind();
    }

    /**
     * No observable fields are registered, because the super constructor was given 0. There is
     * never a field change to react to, and no flag is set here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs a binding pass: it takes a snapshot of the flags, clears them, then wires listeners if
     * 0x2 was set. A presenter change alone (0x1) leads to no view work here.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under one lock. A flag raised by setPresenter or invalidateAll
        // on another thread therefore lands either in this pass or in the next, and is never lost
        // between read and reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
        // Only the 0x2 bit matters. Trace: construction sets 0x2, setPresenter makes it 0x3, and
        // this pass sees 0x3 & 0x2 = 0x2 and wires everything. A later setPresenter leaves 0x1,
        // and 0x1 & 0x2 = 0 skips the block.
        if ((dirtyFlags & 0x2L) != 0) {

            // Every view from 1 to 42 is handed with its click wrapper to
            // NvBindingUtils.setOnClick, while long-click wrappers go straight to
            // View.setOnLongClickListener. Views 1 to 22 pair with wrappers of the same number.
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView1, this.mCallback1);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView10, this.mCallback10);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView11, this.mCallback11);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView12, this.mCallback12);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView13, this.mCallback13);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView14, this.mCallback14);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView15, this.mCallback15);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView16, this.mCallback16);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView17, this.mCallback17);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView18, this.mCallback18);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView19, this.mCallback19);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView2, this.mCallback2);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView20, this.mCallback20);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView21, this.mCallback21);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView22, this.mCallback22);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView23, this.mCallback23);
            // A long press on view 23 goes to wrapper 24. Each view that takes a long-click
            // wrapper pushes the click numbers of all later views one step higher, which is why
            // view 24 uses 25 below.
            this.mboundView23.setOnLongClickListener(mCallback24);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView24, this.mCallback25);
            this.mboundView24.setOnLongClickListener(mCallback26);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView25, this.mCallback27);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView26, this.mCallback28);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView27, this.mCallback29);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView28, this.mCallback30);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView29, this.mCallback31);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView3, this.mCallback3);
            // View 30 gets click wrapper 32 because views 23 and 24 each used two numbers before
            // it: 30 + 2 = 32.
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView30, this.mCallback32);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView31, this.mCallback33);
            this.mboundView31.setOnLongClickListener(mCallback34);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView32, this.mCallback35);
            this.mboundView32.setOnLongClickListener(mCallback36);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView33, this.mCallback37);
            this.mboundView33.setOnLongClickListener(mCallback38);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView34, this.mCallback39);
            this.mboundView34.setOnLongClickListener(mCallback40);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView35, this.mCallback41);
            this.mboundView35.setOnLongClickListener(mCallback42);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView36, this.mCallback43);
            this.mboundView36.setOnLongClickListener(mCallback44);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView37, this.mCallback45);
            this.mboundView37.setOnLongClickListener(mCallback46);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView38, this.mCallback47);
            // Views 38 to 42 take plain click wrappers 47 to 51. Those numbers sit nine above the
            // views' own slots, after the nine long-click wrappers assigned above.
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView39, this.mCallback48);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView4, this.mCallback4);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView40, this.mCallback49);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView41, this.mCallback50);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView42, this.mCallback51);
            // These calls follow the field names sorted as text (1, 10 to 19, 2, 20 and so on),
            // which is why views 5 to 9 come last; the slot numbers still pair each view with its
            // wrapper.
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView5, this.mCallback5);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView6, this.mCallback6);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView7, this.mCallback7);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView8, this.mCallback8);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView9, this.mCallback9);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Dispatches a click by wrapper number. Each case copies mPresenter into a local, checks
        // it against null and, if it is set, calls one presenter method with the clicked view; any
        // result is discarded. A number with no case, or a null presenter, makes the click do
        // nothing. Cases appear in no numeric order.
        switch(sourceId) {
            // Number 1 comes from image view 1, the first slot after the ScrollView.
            case 1: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                // With no presenter set yet, for instance before setPresenter or after
                // setVariable(46, null), the click is dropped instead of throwing
                // NullPointerException.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.showAppDetail(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.openAllNotificationChannelsSettings(callbackArg_0);
                }
                break;
            }
            // Number 8 is item view 8, the item right after view 7's startApp.
            case 8: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.quickLogin(callbackArg_0);
                }
                break;
            }
            // Number 30 belongs to view 28, not view 30, because of the two-step shift from views
            // 23 and 24.
            case 30: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.simulateOfflineDeviceWiFiConfig(callbackArg_0);
                }
                break;
            }
            // Number 32 belongs to view 30, the last view shifted by exactly two.
            case 32: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.showSdcardInstructions(callbackArg_0);
                }
                break;
            }
            case 13: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.simulateGeneralNotification(callbackArg_0);
                }
                break;
            }
            // Number 6 is image view 6, the last of the AppCompatImageView slots; from 7 on the
            // views are NvClickableItem.
            case 6: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.openGeneralNotificationSettings(callbackArg_0);
                }
                break;
            }
            // Number 48 belongs to view 39, nine steps below its wrapper number.
            case 48: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.simulateChatNotification(callbackArg_0);
                }
                break;
            }
            // Number 35 belongs to view 32. Its long press, number 36, passes RING_RECORD_TRIAL
            // instead of RING_RECORD.
            case 35: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.showCloudServiceIntro(callbackArg_0, com.melsatra.client.ui.device.add.router.DocsPath.RING_RECORD);
                }
                break;
            }
            // Number 22 is item view 22, the last view whose wrapper number equals its own slot.
            case 22: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.upgradeEspDeviceFirmware(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.openSoundDetectionNotificationSettings(callbackArg_0);
                }
                break;
            }
            // Number 45 comes from view 37. The click passes true, while its long press, number
            // 46, passes false to the same method.
            case 45: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.simulateAIMotionEventNotification(callbackArg_0, true);
                }
                break;
            }
            // Numbers 15 and 9 both call showTestActivity, so item views 9 and 15 behave alike
            // when clicked.
            case 15: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.showTestActivity(callbackArg_0);
                }
                break;
            }
            case 20: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.testMultiCameraPlayer(callbackArg_0);
                }
                break;
            }
            // Number 41 comes from view 35. The click side sends true, and long-click number 42
            // sends false.
            case 41: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.simulateMotionEventNotification(callbackArg_0, true);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.testLocalMediaPlayer(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.openCallNotificationSettings(callbackArg_0);
                }
                break;
            }
            case 17: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.showWebView(callbackArg_0);
                }
                break;
            }
            // Number 49 is view 40, nine below its wrapper number.
            case 49: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.checkErrorCode(callbackArg_0);
                }
                break;
            }
            case 19: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.showCloudServiceUpgradePrompt(callbackArg_0);
                }
                break;
            }
            // Number 3 is image view 3, which opens alarm notification settings. Its neighbours 4,
            // 5 and 6 open sound detection, call and general settings.
            case 3: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.openAlarmNotificationSettings(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.startApp(callbackArg_0);
                }
                break;
            }
            // Number 33 comes from view 31 and passes FULL_RECORD; the matching long press, 34,
            // passes FULL_RECORD_TRIAL.
            case 33: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.showCloudServiceIntro(callbackArg_0, com.melsatra.client.ui.device.add.router.DocsPath.FULL_RECORD);
                }
                break;
            }
            // Number 37 comes from view 33 with MOTION_VIDEO; long press 38 uses
            // MOTION_VIDEO_TRIAL.
            case 37: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.showCloudServiceIntro(callbackArg_0, com.melsatra.client.ui.device.add.router.DocsPath.MOTION_VIDEO);
                }
                break;
            }
            case 28: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.openFileBrowser(callbackArg_0);
                }
                break;
            }
            case 29: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.simulateUploadLogs(callbackArg_0);
                }
                break;
            }
            // Same call as case 15, so view 9 and view 15 share this action.
            case 9: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.showTestActivity(callbackArg_0);
                }
                break;
            }
            // Number 50 is view 41. The presenter call receives only the clicked view, and this
            // class adds no step before it.
            case 50: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.factoryReset(callbackArg_0);
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.unbindAddXDevice(callbackArg_0);
                }
                break;
            }
            // Number 23 is view 23, click side. The boolean that setFullRecord2YearsPackageEnabled
            // returns is ignored here, but long-click case 24 returns it.
            case 23: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.setFullRecord2YearsPackageEnabled(callbackArg_0, true);
                }
                break;
            }
            case 21: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.testFloatingCameraPlayer(callbackArg_0);
                }
                break;
            }
            case 18: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.addDeviceQuickly(callbackArg_0);
                }
                break;
            }
            // Number 27 is view 25, the first view shifted by two.
            case 27: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.viewLogWithinOneHour(callbackArg_0);
                }
                break;
            }
            // Number 43 is view 36 and sends true; long press 44 sends false.
            case 43: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.simulateSoundDetectionEventNotification(callbackArg_0, true);
                }
                break;
            }
            // Number 39 is view 34 with AI_MOTION_VIDEO; long press 40 sends
            // AI_MOTION_VIDEO_TRIAL.
            case 39: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.showCloudServiceIntro(callbackArg_0, com.melsatra.client.ui.device.add.router.DocsPath.AI_MOTION_VIDEO);
                }
                break;
            }
            case 47: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.simulateMissedCallNotification(callbackArg_0);
                }
                break;
            }
            // Number 16 is item view 16. It calls showTestDialogActivity, a separate method from
            // the showTestActivity used by 9 and 15.
            case 16: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.showTestDialogActivity(callbackArg_0);
                }
                break;
            }
            // Number 31 is view 29, two below its wrapper number.
            case 31: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.showLottieTest(callbackArg_0);
                }
                break;
            }
            // Number 25 is view 24 and sends true; long press 26 sends false.
            case 25: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.setHumanDetectionSimulatingEnabled(callbackArg_0, true);
                }
                break;
            }
            case 14: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.simulateCouponPopupWindow(callbackArg_0);
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.playHlsMotionVideo(callbackArg_0);
                }
                break;
            }
            // Number 51 is view 42, the last slot, so wrapper 51 is the highest number in use.
            case 51: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.convertNVT3Files(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Dispatches a long press by wrapper number and returns whether it was handled. Each case
     * reads mPresenter once and, when it is not null, returns the boolean from the presenter
     * method it calls. Otherwise it returns false, the same as a number with no case. Every
     * long-press call here passes false or a _TRIAL path, as the counterpart of the click on the
     * same view.
     */
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            // Number 24 is view 23's long press. It calls the same method as click 23, but with
            // false.
            case 24: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter.setFullRecord2YearsPackageEnabled(callbackArg_0, false)
                boolean presenterSetFullRecord2YearsPackageEnabledCallbackArg0False = false;



                // A null presenter leaves the result at false, which tells the view the long press
                // was not consumed.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenterSetFullRecord2YearsPackageEnabledCallbackArg0False = presenter.setFullRecord2YearsPackageEnabled(callbackArg_0, false);
                }
                // Returns the presenter's own answer, so setFullRecord2YearsPackageEnabled decides
                // whether the press counts as handled.
                return presenterSetFullRecord2YearsPackageEnabledCallbackArg0False;
            }
            // Number 46 is view 37's long press, the false counterpart of click 45.
            case 46: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                // presenter.simulateAIMotionEventNotification(callbackArg_0, false)
                boolean presenterSimulateAIMotionEventNotificationCallbackArg0False = false;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenterSimulateAIMotionEventNotificationCallbackArg0False = presenter.simulateAIMotionEventNotification(callbackArg_0, false);
                }
                return presenterSimulateAIMotionEventNotificationCallbackArg0False;
            }
            // Number 36 is view 32's long press, sending RING_RECORD_TRIAL where click 35 sends
            // RING_RECORD.
            case 36: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter.showCloudServiceIntro(callbackArg_0, com.melsatra.client.ui.device.add.router.DocsPath.RING_RECORD_TRIAL)
                boolean presenterShowCloudServiceIntroCallbackArg0ComMelsatraClientUiDeviceAddRouterDocsPathRING_RECORD_TRIALNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenterShowCloudServiceIntroCallbackArg0ComMelsatraClientUiDeviceAddRouterDocsPathRING_RECORD_TRIALNull = presenter.showCloudServiceIntro(callbackArg_0, com.melsatra.client.ui.device.add.router.DocsPath.RING_RECORD_TRIAL);
                }
                return presenterShowCloudServiceIntroCallbackArg0ComMelsatraClientUiDeviceAddRouterDocsPathRING_RECORD_TRIALNull;
            }
            // Number 40 is view 34's long press, using AI_MOTION_VIDEO_TRIAL where click 39 uses
            // AI_MOTION_VIDEO.
            case 40: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter.showCloudServiceIntro(callbackArg_0, com.melsatra.client.ui.device.add.router.DocsPath.AI_MOTION_VIDEO_TRIAL)
                boolean presenterShowCloudServiceIntroCallbackArg0ComMelsatraClientUiDeviceAddRouterDocsPathAI_MOTION_VIDEO_TRIALNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenterShowCloudServiceIntroCallbackArg0ComMelsatraClientUiDeviceAddRouterDocsPathAI_MOTION_VIDEO_TRIALNull = presenter.showCloudServiceIntro(callbackArg_0, com.melsatra.client.ui.device.add.router.DocsPath.AI_MOTION_VIDEO_TRIAL);
                }
                return presenterShowCloudServiceIntroCallbackArg0ComMelsatraClientUiDeviceAddRouterDocsPathAI_MOTION_VIDEO_TRIALNull;
            }
            // Number 44 is view 36's long press, sending false where click 43 sends true.
            case 44: {
                // localize variables for thread safety
                // presenter.simulateSoundDetectionEventNotification(callbackArg_0, false)
                boolean presenterSimulateSoundDetectionEventNotificationCallbackArg0False = false;
                // presenter
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenterSimulateSoundDetectionEventNotificationCallbackArg0False = presenter.simulateSoundDetectionEventNotification(callbackArg_0, false);
                }
                return presenterSimulateSoundDetectionEventNotificationCallbackArg0False;
            }
            // Number 26 is view 24's long press, the false side of
            // setHumanDetectionSimulatingEnabled.
            case 26: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                // presenter.setHumanDetectionSimulatingEnabled(callbackArg_0, false)
                boolean presenterSetHumanDetectionSimulatingEnabledCallbackArg0False = false;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenterSetHumanDetectionSimulatingEnabledCallbackArg0False = presenter.setHumanDetectionSimulatingEnabled(callbackArg_0, false);
                }
                return presenterSetHumanDetectionSimulatingEnabledCallbackArg0False;
            }
            // Number 34 is view 31's long press, using FULL_RECORD_TRIAL.
            case 34: {
                // localize variables for thread safety
                // presenter.showCloudServiceIntro(callbackArg_0, com.melsatra.client.ui.device.add.router.DocsPath.FULL_RECORD_TRIAL)
                boolean presenterShowCloudServiceIntroCallbackArg0ComMelsatraClientUiDeviceAddRouterDocsPathFULL_RECORD_TRIALNull = false;
                // presenter
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenterShowCloudServiceIntroCallbackArg0ComMelsatraClientUiDeviceAddRouterDocsPathFULL_RECORD_TRIALNull = presenter.showCloudServiceIntro(callbackArg_0, com.melsatra.client.ui.device.add.router.DocsPath.FULL_RECORD_TRIAL);
                }
                return presenterShowCloudServiceIntroCallbackArg0ComMelsatraClientUiDeviceAddRouterDocsPathFULL_RECORD_TRIALNull;
            }
            // Number 38 is view 33's long press, using MOTION_VIDEO_TRIAL.
            case 38: {
                // localize variables for thread safety
                // presenter.showCloudServiceIntro(callbackArg_0, com.melsatra.client.ui.device.add.router.DocsPath.MOTION_VIDEO_TRIAL)
                boolean presenterShowCloudServiceIntroCallbackArg0ComMelsatraClientUiDeviceAddRouterDocsPathMOTION_VIDEO_TRIALNull = false;
                // presenter
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenterShowCloudServiceIntroCallbackArg0ComMelsatraClientUiDeviceAddRouterDocsPathMOTION_VIDEO_TRIALNull = presenter.showCloudServiceIntro(callbackArg_0, com.melsatra.client.ui.device.add.router.DocsPath.MOTION_VIDEO_TRIAL);
                }
                return presenterShowCloudServiceIntroCallbackArg0ComMelsatraClientUiDeviceAddRouterDocsPathMOTION_VIDEO_TRIALNull;
            }
            // Number 42 is view 35's long press, the false side of
            // simulateMotionEventNotification.
            case 42: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter.simulateMotionEventNotification(callbackArg_0, false)
                boolean presenterSimulateMotionEventNotificationCallbackArg0False = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenterSimulateMotionEventNotificationCallbackArg0False = presenter.simulateMotionEventNotification(callbackArg_0, false);
                }
                return presenterSimulateMotionEventNotificationCallbackArg0False;
            }
        }
        // Reached only for a number with no case. All nine long-click wrappers have cases, so
        // every long press from this layout returns from inside the switch.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
