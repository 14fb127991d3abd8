/*
 * Drives the home drawer layout from an NVHomeDrawerModel and an NVHomeDrawerPresenter. Setters
 * and observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later snapshots those bits and re-reads just the model values whose own bit, the model bit or
 * the full-invalidate bit is set. It moves listeners onto the observables it reads and pushes the
 * results to the views. Five observable slots feed onFieldChange: app-info visibility, app
 * version, and the network tip's text, icon and visibility. The presenter only supplies the logout
 * click listener, held in a reused OnClickListenerImpl.
 */
package com.melsatra.mynetvue4.view.drawer;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.TipsUtils;

public class NVHomeDrawerBindingImpl extends NVHomeDrawerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with an id but no expression get slots 5 to 7; the bound views take slots 1 to 4,
        // and the root takes slot 0.
        sViewsWithIds.put(R.id.content_container, 5);
        sViewsWithIds.put(R.id.avatar, 6);
        sViewsWithIds.put(R.id.item_container, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Unnamed text view at slot 3 whose visibility follows model.appInfoVisible together with
     * appVersion.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    // listeners
    private OnClickListenerImpl mPresenterOnLogOutAndroidViewViewOnClickListener;

    public NVHomeDrawerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root, four bound views and three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NVHomeDrawerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five watched observables, matching onFieldChange cases 0 to 4. By slot: tips 1,
        // btnLogout 2, appVersion 4, avatar 6, contentContainer 5, itemContainer 7.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.melsatra.mynetvue4.view.AvatarView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Bound views lose their layout tags once mapped; setRootTag then stores this binding on
        // the root.
        this.appVersion.setTag(null);
        this.btnLogout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tips.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask that executeBindings tests, so this single bit forces
                // every value to be re-read and every view to be set.
                mDirtyFlags = 0x80L;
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
        // 34 and 46 are the ids that setModel and setPresenter report through
        // notifyPropertyChanged; any other id returns false.
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.view.drawer.NVHomeDrawerModel) variable);
        }
        else if (46 == variableId) {
            setPresenter((com.melsatra.mynetvue4.view.drawer.NVHomeDrawerPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.melsatra.mynetvue4.view.drawer.NVHomeDrawerPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Only 0x40 is set, so the next pass rebuilds the click listener and leaves the
            // model-driven views alone.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    public void setModel(@Nullable com.melsatra.mynetvue4.view.drawer.NVHomeDrawerModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x20 is part of every model mask, so a new or null model refreshes every
            // model-driven view and moves the observable registrations to the new model's fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; each case ORs
        // in its own bit and returns true, which makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelAppInfoVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelNetworkTipsText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelAppVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelNetworkTipsIcon((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeModelNetworkTipsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelAppInfoVisible(androidx.databinding.ObservableBoolean ModelAppInfoVisible, int fieldId) {
        // fieldId 0 is the whole-object change that set() on these observables reports; other ids
        // are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNetworkTipsText(androidx.databinding.ObservableField<java.lang.String> ModelNetworkTipsText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAppVersion(androidx.databinding.ObservableField<java.lang.String> ModelAppVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNetworkTipsIcon(androidx.databinding.ObservableInt ModelNetworkTipsIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNetworkTipsVisible(androidx.databinding.ObservableBoolean ModelNetworkTipsVisible, int fieldId) {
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
        // The flags are copied and zeroed under the lock, so a change that arrives mid-pass sets
        // bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelAppInfoVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean modelAppInfoVisible = null;
        androidx.databinding.ObservableField<java.lang.String> modelNetworkTipsText = null;
        java.lang.String modelNetworkTipsTextGet = null;
        androidx.databinding.ObservableInt modelNetworkTipsIcon = null;
        int modelNetworkTipsIconGet = 0;
        androidx.databinding.ObservableBoolean modelNetworkTipsVisible = null;
        boolean modelAppInfoVisibleGet = false;
        androidx.databinding.ObservableField<java.lang.String> modelAppVersion = null;
        com.melsatra.mynetvue4.view.drawer.NVHomeDrawerModel model = mModel;
        com.melsatra.mynetvue4.view.drawer.NVHomeDrawerPresenter presenter = mPresenter;
        java.lang.String modelAppVersionGet = null;
        boolean modelNetworkTipsVisibleGet = false;
        TipsUtils.NetworkTipsModel modelNetwork = null;
        int modelNetworkTipsVisibleViewVISIBLEViewGONE = 0;
        OnClickListenerImpl presenterOnLogOutAndroidViewViewOnClickListener = null;

        // 0xbf is every model bit plus 0x80, leaving out only the presenter bit 0x40.
        if ((dirtyFlags & 0xbfL) != 0) {


            // 0xa1 combines full invalidation, a new model and a change to appInfoVisible itself.
            if ((dirtyFlags & 0xa1L) != 0) {
                    // read model.appInfoVisible
                    modelAppInfoVisible = model != null ? model.getAppInfoVisible() : null;
                    // Moves slot 0's listener to the current observable; a null value drops the
                    // registration.
                    updateRegistration(0, modelAppInfoVisible);


                    // read model.appInfoVisible.get()
                    modelAppInfoVisibleGet = modelAppInfoVisible != null ? modelAppInfoVisible.get() : false;
                    if ((dirtyFlags & 0xa1L) != 0) {
                        if(modelAppInfoVisibleGet) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                    // read model.appInfoVisible.get() ? View.VISIBLE : View.GONE
                    modelAppInfoVisibleViewVISIBLEViewGONE = ((modelAppInfoVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xa4 combines full invalidation, a new model and a change to appVersion; a null
            // model or observable yields null text.
            if ((dirtyFlags & 0xa4L) != 0) {

                    // read model.appVersion
                    modelAppVersion = model != null ? model.getAppVersion() : null;
                    updateRegistration(2, modelAppVersion);


                    // read model.appVersion.get()
                    modelAppVersionGet = modelAppVersion != null ? modelAppVersion.get() : null;
            }
            // 0xba joins the bits of the three network values, so model.network is fetched once
            // whenever any of them needs refreshing.
            if ((dirtyFlags & 0xbaL) != 0) {

                    // read model.network
                    modelNetwork = model != null ? model.getNetwork() : null;
            }

                if ((dirtyFlags & 0xa2L) != 0) {

                        if ((dirtyFlags & 0xa2L) != 0) {
                            // read model.network.tipsText
                            modelNetworkTipsText = modelNetwork != null ? modelNetwork.tipsText : null;

                            updateRegistration(1, modelNetworkTipsText);
                        }
                        if ((dirtyFlags & 0xa2L) != 0) {
                                // read model.network.tipsText.get()

                                modelNetworkTipsTextGet = modelNetworkTipsText != null ? modelNetworkTipsText.get() : null;
                        }
                }
                // A null model, network or icon observable yields 0, which is passed to
                // setDrawableStart.
                if ((dirtyFlags & 0xa8L) != 0) {


                        if ((dirtyFlags & 0xa8L) != 0) {

                        // read model.network.tipsIcon
                        modelNetworkTipsIcon = modelNetwork != null ? modelNetwork.tipsIcon : null;
                        updateRegistration(3, modelNetworkTipsIcon);
                        }
                        // read model.network.tipsIcon.get()
                        modelNetworkTipsIconGet = modelNetworkTipsIcon != null ? modelNetworkTipsIcon.get() : 0;
                }
                // Example: setting tipsVisible to true raises slot 4 and bit 0x10. The pass skips
                // the app-info, version, text and icon blocks, reads network (0x10 is in 0xba),
                // re-registers slot 4 and gets VISIBLE. At the end only tips.setVisibility runs.
                if ((dirtyFlags & 0xb0L) != 0) {


                        if ((dirtyFlags & 0xb0L) != 0) {

                        // read model.network.tipsVisible
                        modelNetworkTipsVisible = modelNetwork != null ? modelNetwork.tipsVisible : null;
                        updateRegistration(4, modelNetworkTipsVisible);
                        }

                        // read model.network.tipsVisible.get()
                        modelNetworkTipsVisibleGet = modelNetworkTipsVisible != null ? modelNetworkTipsVisible.get() : false;
                            if ((dirtyFlags & 0xb0L) != 0) {
                                if(modelNetworkTipsVisibleGet) {
                                        dirtyFlags |= 0x800L;
                                }
                                else {
                                        dirtyFlags |= 0x400L;
                                }
                            }


                            // read model.network.tipsVisible.get() ? View.VISIBLE : View.GONE
                            modelNetworkTipsVisibleViewVISIBLEViewGONE = ((modelNetworkTipsVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                }
        }
        // 0xc0 combines the presenter bit and full invalidation; with a null presenter the
        // listener stays null.
        if ((dirtyFlags & 0xc0L) != 0) {

            // A single OnClickListenerImpl is created lazily and reused; each pass only swaps the
            // presenter it calls.
            if (presenter != null) {
                // read presenter::onLogOut
                presenterOnLogOutAndroidViewViewOnClickListener = (((mPresenterOnLogOutAndroidViewViewOnClickListener == null) ? (mPresenterOnLogOutAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterOnLogOutAndroidViewViewOnClickListener).setValue(presenter));
            }
        }
        // The view setters run after all reads, each gated by the same mask that computed its
        // value, so views whose inputs did not change are not touched.
        if ((dirtyFlags & 0xa4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appVersion, modelAppVersionGet);
        }
        // Both views share one visibility, which is GONE when the model or its observable is
        // missing.
        if ((dirtyFlags & 0xa1L) != 0) {

            this.appVersion.setVisibility(modelAppInfoVisibleViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(modelAppInfoVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Receives null when no presenter is set.
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.btnLogout, presenterOnLogOutAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            com.melsatra.android.utils.NvCommonBindingUtils.setDrawableStart(this.tips, modelNetworkTipsIconGet);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tips, modelNetworkTipsTextGet);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            this.tips.setVisibility(modelNetworkTipsVisibleViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The presenter that clicks are sent to, replaced on each pass that has a non-null
         * presenter.
         */
        private com.melsatra.mynetvue4.view.drawer.NVHomeDrawerPresenter value;
        public OnClickListenerImpl setValue(com.melsatra.mynetvue4.view.drawer.NVHomeDrawerPresenter value) {
            this.value = value;
            // Returning null for a null presenter lets the caller pass the result straight through
            // as no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with the clicked view, to the presenter's onLogOut.
            this.value.onLogOut(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.appInfoVisible
        flag 1 (0x2L): model.network.tipsText
        flag 2 (0x4L): model.appVersion
        flag 3 (0x8L): model.network.tipsIcon
        flag 4 (0x10L): model.network.tipsVisible
        flag 5 (0x20L): model
        flag 6 (0x40L): presenter
        flag 7 (0x80L): null
        flag 8 (0x100L): model.appInfoVisible.get() is false
        flag 9 (0x200L): model.appInfoVisible.get() is true
        flag 10 (0x400L): model.network.tipsVisible.get() is false
        flag 11 (0x800L): model.network.tipsVisible.get() is true
    flag mapping end*/
}
