/*
 * Keeps the cloud storage playback views in step with a CloudStoragePlaybackModel by tracking what
 * changed in a bit mask and applying only the affected updates. setModel and invalidateAll set
 * high bits. The six ObservableBoolean listeners registered through updateRegistration each set
 * one low bit via onFieldChange, and every path then requests a rebind. executeBindings takes and
 * clears the mask under the object's lock, rereads the observables, re-registers them, and sets
 * visibility, layout rules and the media info model. guideToBuy is evaluated before webViewForPlan
 * is consulted.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.melsatra.android.utils.NvCommonBindingUtils;
import com.melsatra.client.ui.device.add.HelpDocumentWebView;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.playback.CloudStoragePlaybackModel;
import com.melsatra.mynetvue4.ui.device.player.view.MediaInfoView;
import com.melsatra.mynetvue4.ui.device.player.view.MediaRelativeLayout;
import com.melsatra.mynetvue4.ui.device.player.view.model.MediaInfoViewModel;
import com.melsatra.mynetvue4.ui.device.player.view.model.PageLoadingViewModel;
import com.melsatra.mynetvue4.ui.web.RedirectWebView;

/*
 FragmentCameraCloudStoragePlaybackBindingImpl is a wrapper class for fragment_camera_cloud_storage_playback.xml and provide access to ui.
 With this binding, we can access to any views in the xml directly.
*/
public class FragmentCameraCloudStoragePlaybackBindingImpl extends FragmentCameraCloudStoragePlaybackBinding  {

    /**
     * Null because the layout pulls in no included layouts that need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the two view ids to slots 7 and 8. mapBindings fills those slots by id rather than by
     * binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_camera_player, 7);
        sViewsWithIds.put(R.id.lottie, 8);
    }

    /**
     * Slot 4 of the mapped views, kept privately because no public field exposes it. Its
     * visibility follows model.showCover.
     */
    private final View mboundView4;
    /**
     * Bits: 0x1 pageLoading.visible, 0x2 guideToBuy, 0x4 webViewForPlan, 0x8 isFullScreen, 0x10
     * mediaInfo.visible, 0x20 showCover, 0x40 the model itself, 0x80 full invalidation. It starts
     * at -1L, so all bits are set until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills nine slots: tagged views by index, plus the two views from
     * sViewsWithIds at 7 and 8.
     */
    public FragmentCameraCloudStoragePlaybackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentCameraCloudStoragePlaybackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, matching the local field ids 0 to 5 used by
        // onFieldChange and updateRegistration.
        super(bindingComponent, root, 6
            , (MediaRelativeLayout) bindings[0]
            , (FrameLayout) bindings[7]
            , (LottieAnimationView) bindings[8]
            , (MediaInfoView) bindings[6]
            , (FrameLayout) bindings[1]
            , (LinearLayout) bindings[5]
            , (RedirectWebView) bindings[2]
            , (HelpDocumentWebView) bindings[3]
            );
        // The tags only served to locate views during mapBindings, so they are cleared. setRootTag
        // then ties root to this binding so that bind can find it later.
        this.cameraPlayerActivityContentView.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.mediaInfoPanel.setTag(null);
        this.pluginHolder.setTag(null);
        this.progressLoading.setTag(null);
        this.webView.setTag(null);
        this.webView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so the views reflect the
        // model, or its absence, without waiting for a change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask tested in executeBindings contains 0x80, so
                // any earlier bits would add nothing.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet reached the views. executeBindings resets the
            // mask to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 34 is the same variable id setModel announces through notifyPropertyChanged. Any other
        // id returns false, so the caller knows it was not handled here.
        if (34 == variableId) {
            setModel((CloudStoragePlaybackModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable CloudStoragePlaybackModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Every mask in executeBindings contains 0x40. A new model therefore rereads all six
            // observables, and listeners move to the new model's fields.
            mDirtyFlags |= 0x40L;
        }
        // Listeners on the binding hear of the change at once. The views themselves wait for
        // executeBindings.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true makes
        // ViewDataBinding schedule a rebind, while false, as for an unknown slot, drops the
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelPageLoadingVisible((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelGuideToBuy((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelWebViewForPlan((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelIsFullScreen((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelMediaInfoVisible((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeModelShowCover((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelPageLoadingVisible(ObservableBoolean ModelPageLoadingVisible, int fieldId) {
        // fieldId 0 is the whole-object change an ObservableBoolean reports when its value is set.
        // Other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelGuideToBuy(ObservableBoolean ModelGuideToBuy, int fieldId) {
        // 0x2 feeds only the 0xc6 branch, which decides the visibility of both web views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelWebViewForPlan(ObservableBoolean ModelWebViewForPlan, int fieldId) {
        // 0x4 also lands in the 0xc6 branch. webViewForPlan itself is reread there only while
        // guideToBuy is true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsFullScreen(ObservableBoolean ModelIsFullScreen, int fieldId) {
        // 0x8 only triggers the layout rule updates on pluginHolder.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMediaInfoVisible(ObservableBoolean ModelMediaInfoVisible, int fieldId) {
        // 0x10 refreshes the visibility of the media info panel but not its model, which needs
        // 0x40 or 0x80.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowCover(ObservableBoolean ModelShowCover, int fieldId) {
        // 0x20 only drives the visibility of mboundView4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is taken and cleared under the lock. A change that arrives while the views
        // update sets fresh bits and requests another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local. A null model leaves every boolean false, which hides each
        // visibility-bound view and places pluginHolder below fragment_camera_player.
        CloudStoragePlaybackModel model = mModel;
        MediaInfoViewModel modelMediaInfo = null;
        int modelMediaInfoVisibleViewGone = 0;
        boolean modelGuideToBuy = false;
        boolean modelIsFullScreen = false;
        int modelIsFullScreenFragmentCameraPlayerId = 0;
        int modelPageLoadingVisibleViewGone = 0;
        int modelShowCoverViewGone = 0;
        boolean modelWebViewForPlan = false;
        boolean notModelWebViewForPlan = false;
        int webViewVisibility = 0;
        int webView2Visibility = 0;

        // 0xff covers every input bit. Each block below tests its own bit together with 0x40 and
        // 0x80.
        if ((dirtyFlags & 0xffL) != 0) {
            // mediaInfo is read only in this block. 0xd0 contains the 0xc0 mask that later calls
            // setModel on the panel, so modelMediaInfo is filled whenever the panel receives it.
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableBoolean modelMediaInfoV = null;
                boolean modelMediaInfoVisible = false;
                if (model != null) {
                    // read model.mediaInfo
                    modelMediaInfo = model.mediaInfo;
                }
                if (modelMediaInfo != null) {
                    // read model.mediaInfo.visible
                    modelMediaInfoV = modelMediaInfo.visible;
                }
                // Registering slot 4 with the current observable, even null, replaces any listener
                // left on a previous model's field.
                updateRegistration(4, modelMediaInfoV);
                if (modelMediaInfoV != null) {
                    modelMediaInfoVisible = modelMediaInfoV.get();
                }
                // Bits from 0x100 upward live only in this local copy and record which way a value
                // went. Of them, only 0x800 and 0x2000 are tested later.
                if ((dirtyFlags & 0xd0L) != 0) {
                    if (modelMediaInfoVisible) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                // read model.mediaInfo.visible.get() ? View.VISIBLE : View.GONE
                modelMediaInfoVisibleViewGone = ((modelMediaInfoVisible) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xc6L) != 0) {
                ObservableBoolean modelGuideToBuyV = null;
                if (model != null) {
                    // read model.guideToBuy
                    modelGuideToBuyV = model.guideToBuy;
                }
                updateRegistration(1, modelGuideToBuyV);
                if (modelGuideToBuyV != null) {
                    modelGuideToBuy = modelGuideToBuyV.get();
                }
                // 0x2800 when guideToBuy is true, which enables the webViewForPlan read below and,
                // through 0x800, its negation. 0x1400 when false, which nothing tests, so
                // webViewForPlan is skipped.
                if ((dirtyFlags & 0xc6L) != 0) {
                    if (modelGuideToBuy) {
                            dirtyFlags |= 0x2800L;
                    }
                    else {
                            dirtyFlags |= 0x1400L;
                    }
                }
            }
            // Worked values: isFullScreen true gives the id 0, and false gives
            // R.id.fragment_camera_player. Either id is then handed to setLayoutBelow for
            // pluginHolder.
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableBoolean modelIsFullScreenV = null;
                if (model != null) {
                    // read model.isFullScreen
                    modelIsFullScreenV = model.isFullScreen;
                }
                updateRegistration(3, modelIsFullScreenV);
                if (modelIsFullScreenV != null) {
                    modelIsFullScreen = modelIsFullScreenV.get();
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                    if (modelIsFullScreen) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // read model.isFullScreen.get() ? 0 : R.id.fragment_camera_player
                modelIsFullScreenFragmentCameraPlayerId = ((modelIsFullScreen) ? (0) : (R.id.fragment_camera_player));
            }
            // A null pageLoading or null visible field counts as false, so progressLoading is set
            // to GONE.
            if ((dirtyFlags & 0xc1L) != 0) {
                PageLoadingViewModel modelPageLoading = null;
                ObservableBoolean modelPageLoadingV = null;
                boolean modelPageLoadingVisible = false;
                if (model != null) {
                    // read model.pageLoading
                    modelPageLoading = model.pageLoading;
                }
                if (modelPageLoading != null) {
                    // read model.pageLoading.visible
                    modelPageLoadingV = modelPageLoading.visible;
                }
                updateRegistration(0, modelPageLoadingV);
                if (modelPageLoadingV != null) {
                    modelPageLoadingVisible = modelPageLoadingV.get();
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (modelPageLoadingVisible) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // read model.pageLoading.visible.get() ? View.VISIBLE : View.GONE
                modelPageLoadingVisibleViewGone = ((modelPageLoadingVisible) ? (View.VISIBLE) : (View.GONE));
            }
            // showCover true makes mboundView4 VISIBLE, and false or missing makes it GONE.
            if ((dirtyFlags & 0xe0L) != 0) {
                ObservableBoolean modelShowCoverV = null;
                boolean modelShowCover = false;
                if (model != null) {
                    // read model.showCover
                    modelShowCoverV = model.showCover;
                }
                updateRegistration(5, modelShowCoverV);
                if (modelShowCoverV != null) {
                    modelShowCover = modelShowCoverV.get();
                }
                if ((dirtyFlags & 0xe0L) != 0) {
                    if (modelShowCover) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                // read model.showCover.get() ? View.VISIBLE : View.GONE
                modelShowCoverViewGone = ((modelShowCover) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // webViewForPlan is only read while the plan guide is shown
        if ((dirtyFlags & 0x2800L) != 0) {
            ObservableBoolean modelWebViewForPlanV = null;
            if (model != null) {
                // read model.webViewForPlan
                modelWebViewForPlanV = model.webViewForPlan;
            }
            updateRegistration(2, modelWebViewForPlanV);
            if (modelWebViewForPlanV != null) {
                modelWebViewForPlan = modelWebViewForPlanV.get();
            }
            if ((dirtyFlags & 0x800L) != 0) {
                notModelWebViewForPlan = !modelWebViewForPlan;
            }
        }
        if ((dirtyFlags & 0xc6L) != 0) {
            // webView shows for guideToBuy && webViewForPlan, webView2 for guideToBuy && !webViewForPlan
            if (!modelGuideToBuy) {
                notModelWebViewForPlan = false;
                modelWebViewForPlan = false;
            }
            if ((dirtyFlags & 0xc6L) != 0) {
                if (notModelWebViewForPlan) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0xc6L) != 0) {
                if (modelWebViewForPlan) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // Trace: guideToBuy true and webViewForPlan false give notModelWebViewForPlan true, so
            // webView2 is VISIBLE and webView is GONE.
            webView2Visibility = ((notModelWebViewForPlan) ? (View.VISIBLE) : (View.GONE));
            webViewVisibility = ((modelWebViewForPlan) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.mboundView4.setVisibility(modelShowCoverViewGone);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.mediaInfoPanel.setVisibility(modelMediaInfoVisibleViewGone);
        }
        // Only a new model or a full invalidation hands the panel its MediaInfoViewModel. A
        // mediaInfo.visible change alone only touches visibility above.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.mediaInfoPanel.setModel(modelMediaInfo);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // Full screen passes 0 and true. Otherwise the player frame's id and false are passed.
            NvCommonBindingUtils.setLayoutBelow(this.pluginHolder, modelIsFullScreenFragmentCameraPlayerId);
            NvCommonBindingUtils.setAlignParentBottom(this.pluginHolder, modelIsFullScreen);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.progressLoading.setVisibility(modelPageLoadingVisibleViewGone);
        }
        // Both web views are set together from complementary values, so at most one of them is
        // ever VISIBLE.
        if ((dirtyFlags & 0xc6L) != 0) {
            this.webView.setVisibility(webViewVisibility);
            this.webView2.setVisibility(webView2Visibility);
        }
    }
}
