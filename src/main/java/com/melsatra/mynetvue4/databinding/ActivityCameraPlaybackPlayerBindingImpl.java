/*
 * Keeps the playback player screen in step with a PlaybackFragmentModel: a title bar, a tab strip
 * and a fragment container under one root layout. Setting the model, or changing one of its five
 * observable fields, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the lock, re-reads only the fields whose bits are set, re-registers
 * observers on them and pushes the results to the views. Full screen hides the title bar and the
 * tabs. Otherwise hasTabs decides whether the container sits below the tabs or below the title
 * bar.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.utils.NvCommonBindingUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.playback.PlaybackFragmentModel;
import com.melsatra.mynetvue4.ui.utils.NvBindingUtils;

/**
 * Each local field id from 0 to 4 stands for one observable field of the model. The same ids are
 * used when registering in executeBindings and when dispatching in onFieldChange, so the two must
 * stay in step.
 */
public class ActivityCameraPlaybackPlayerBindingImpl extends ActivityCameraPlaybackPlayerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views reached by id alone, so every bound view
        // comes from a tag in the layout.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // flags 0x1..0x10: observed uiModel fields, 0x20: uiModel, 0x40: invalidate all
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the root and collects the 4 tagged views into an array. Indices 0 to 3 of
     * that array match the casts in the private constructor.
     */
    public ActivityCameraPlaybackPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityCameraPlaybackPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, one for each model field watched through
        // updateRegistration.
        super(bindingComponent, root, 5
            , (com.melsatra.mynetvue4.ui.device.player.view.MediaRelativeLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[3]
            , (com.melsatra.mynetvue4.ui.device.player.view.PlaybackTabLayout) bindings[2]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            );
        // Clearing the tags removes the markers the layout used to find these views.
        this.cameraPlayerActivityContentView.setTag(null);
        this.fragment.setTag(null);
        this.tabLayout.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // Marks every binding dirty so the first executeBindings pushes all values, even when no
        // model has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask tested in executeBindings, so this bit alone forces
                // every view to be rebound.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit not yet consumed means a rebind is still due; executeBindings resets the
            // field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the id this binding gives the uiModel variable. Any other id is reported back as
        // not handled by returning false.
        if (62 == variableId) {
            setUiModel((PlaybackFragmentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUiModel(@Nullable PlaybackFragmentModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            // 0x20 lies in every mask of executeBindings. A new model, or null, therefore rebinds
            // all views and moves the observers onto the new model's fields.
            mDirtyFlags |= 0x20L;
        }
        // Tells listeners on this binding that the uiModel property changed, then schedules the
        // rebind.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration for that field. Returning true asks
        // the base class to schedule a rebind; false leaves the views alone.
        switch (localFieldId) {
            case 0 :
                return onChangeUiModelIsFullScreen((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeUiModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeUiModelLeftTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeUiModelHasSettingsEntry((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeUiModelHasTabs((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUiModelIsFullScreen(androidx.databinding.ObservableBoolean UiModelIsFullScreen, int fieldId) {
        // Only fieldId 0, the id sent when the whole value is replaced, counts as a change here;
        // any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiModelTitle(androidx.databinding.ObservableField<java.lang.String> UiModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiModelLeftTitle(androidx.databinding.ObservableField<java.lang.String> UiModelLeftTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiModelHasSettingsEntry(androidx.databinding.ObservableBoolean UiModelHasSettingsEntry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiModelHasTabs(androidx.databinding.ObservableBoolean UiModelHasTabs, int fieldId) {
        // Bit 0x10 is inside the 0x71 mask, so a tab change also re-reads isFullScreen, because
        // full screen overrides the tab result.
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
        // These defaults stand in for a missing model or field: false flags, null texts and a 0
        // anchor.
        boolean uiModelIsFullScreen = false;
        int titleBarVisibility = 0;
        String uiModelTitle = null;
        String uiModelLeftTitle = null;
        boolean uiModelHasSettingsEntry = false;
        boolean tabLayoutGone = false;
        int fragmentLayoutBelow = 0;
        int tabLayoutVisibility = 0;

        // The bits are taken and cleared under the lock. A change that arrives while the views are
        // being set then adds fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once so the whole pass works on one model, even if setUiModel runs
        // meanwhile.
        PlaybackFragmentModel uiModel = mUiModel;
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x71 covers isFullScreen, hasTabs, a new model and invalidate-all, and all four feed
            // the tab visibility and the container anchor.
            if ((dirtyFlags & 0x71L) != 0) {
                ObservableBoolean uiModelIsFullScreen1 = null;
                if (uiModel != null) {
                    // read uiModel.isFullScreen
                    uiModelIsFullScreen1 = uiModel.isFullScreen;
                }
                // Registering, even with null, moves slot 0's observer to the current field, so
                // the old model's field no longer reaches this binding.
                updateRegistration(0, uiModelIsFullScreen1);

                if (uiModelIsFullScreen1 != null) {
                    // read uiModel.isFullScreen.get()
                    uiModelIsFullScreen = uiModelIsFullScreen1.get();
                }
                if((dirtyFlags & 0x71L) != 0) {
                    // Only when not in full screen are 0x200 and 0x80 added. Those bits make the
                    // hasTabs block below run, so in full screen hasTabs is not read at all.
                    if(uiModelIsFullScreen) {
                            dirtyFlags |= 0x500L;
                    }
                    else {
                            dirtyFlags |= 0x280L;
                    }
                }
                // 0x61 leaves out the hasTabs bit, since title bar visibility depends only on full
                // screen.
                if ((dirtyFlags & 0x61L) != 0) {
                    if(uiModelIsFullScreen) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                    // read isFullScreen ? View.GONE : View.VISIBLE
                    titleBarVisibility = ((uiModelIsFullScreen) ? (View.GONE) : (View.VISIBLE));
                }
            }
            // Title, left title and the settings flag each rebind only on their own bit, a new
            // model or invalidate-all (0x62, 0x64 and 0x68).
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableField<String> uiModelTitle1 = null;
                if (uiModel != null) {
                    // read uiModel.title
                    uiModelTitle1 = uiModel.title;
                }
                updateRegistration(1, uiModelTitle1);

                if (uiModelTitle1 != null) {
                    // read uiModel.title.get()
                    uiModelTitle = uiModelTitle1.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableField<String> uiModelLeftTitle1 = null;
                if (uiModel != null) {
                    // read uiModel.leftTitle
                    uiModelLeftTitle1 = uiModel.leftTitle;
                }
                updateRegistration(2, uiModelLeftTitle1);

                if (uiModelLeftTitle1 != null) {
                    // read uiModel.leftTitle.get()
                    uiModelLeftTitle = uiModelLeftTitle1.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableBoolean uiModelHasSettingsEntry1 = null;
                if (uiModel != null) {
                    // read uiModel.hasSettingsEntry
                    uiModelHasSettingsEntry1 = uiModel.hasSettingsEntry;
                }
                updateRegistration(3, uiModelHasSettingsEntry1);

                if (uiModelHasSettingsEntry1 != null) {
                    // read uiModel.hasSettingsEntry.get()
                    uiModelHasSettingsEntry = uiModelHasSettingsEntry1.get();
                }
            }
        }
        // Runs only when the full-screen branch above added 0x80 or 0x200, that is, when not in
        // full screen.
        if ((dirtyFlags & 0x280L) != 0) {
            ObservableBoolean uiModelHasTabs = null;
            boolean uiModelHasTabsValue = false;
            if (uiModel != null) {
                // read uiModel.hasTabs
                uiModelHasTabs = uiModel.hasTabs;
            }
            updateRegistration(4, uiModelHasTabs);

            if (uiModelHasTabs != null) {
                // read uiModel.hasTabs.get()
                uiModelHasTabsValue = uiModelHasTabs.get();
            }
            if((dirtyFlags & 0x200L) != 0) {
                if(uiModelHasTabsValue) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            // Example: hasTabs true gives tabLayoutGone false and an anchor of R.id.tab_layout.
            // hasTabs false, or a null model, hides the tabs and anchors the container below
            // R.id.title_bar.
            if ((dirtyFlags & 0x80L) != 0) {
                // read !uiModel.hasTabs
                tabLayoutGone = !uiModelHasTabsValue;
            }
            if ((dirtyFlags & 0x200L) != 0) {
                // read uiModel.hasTabs ? @id/tab_layout : @id/title_bar
                fragmentLayoutBelow = ((uiModelHasTabsValue) ? (R.id.tab_layout) : (R.id.title_bar));
            }
        }
        if ((dirtyFlags & 0x71L) != 0) {
            // full screen hides the tabs and drops the layout anchor
            if (uiModelIsFullScreen) {
                // Overrides what the hasTabs block computed; the anchor of 0 is passed on to
                // setLayoutBelow as is.
                tabLayoutGone = true;
                fragmentLayoutBelow = 0;
            }
            if((dirtyFlags & 0x71L) != 0) {
                if(tabLayoutGone) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // Example: not in full screen with hasTabs false gives tabLayoutGone true, so the tabs
            // get GONE while the title bar stays VISIBLE.
            tabLayoutVisibility = ((tabLayoutGone) ? (View.GONE) : (View.VISIBLE));
        }
        else {
            // These zeroes are never applied, because the views below are only written when 0x71
            // is dirty.
            fragmentLayoutBelow = 0;
            tabLayoutVisibility = 0;
        }
        // The container anchor and the tab visibility are written together because full screen and
        // hasTabs both feed them. Unchanged groups are not pushed again.
        if ((dirtyFlags & 0x71L) != 0) {
            NvCommonBindingUtils.setLayoutBelow(this.fragment, fragmentLayoutBelow);
            this.tabLayout.setVisibility(tabLayoutVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.titleBar.setVisibility(titleBarVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.titleBar.setLeftText(uiModelLeftTitle);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // With a null model or field the flag stays false, so both the right image and the
            // right text are hidden.
            NvBindingUtils.setRightImageVisible(this.titleBar, uiModelHasSettingsEntry);
            // The settings word, the bar's right text, shows with its image.
            this.titleBar.setRightTextVisible(uiModelHasSettingsEntry);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // A null title is passed through when the model or its title field is missing.
            this.titleBar.setTitleText(uiModelTitle);
        }
    }
}
