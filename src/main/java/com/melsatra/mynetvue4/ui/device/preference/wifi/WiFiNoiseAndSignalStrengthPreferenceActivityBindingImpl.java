/*
 * Binds a screen's views to a Model of seven observable fields and to a Presenter that handles two
 * clicks. Setters and field-change callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes a snapshot of those bits, reads only the model fields whose bits are
 * set, re-registers observers on them, and pushes text and visibility into the views. Both click
 * listeners carry a source id, 1 or 2, and route back through _internalCallbackOnClick, which
 * reads the current presenter at click time. The model and presenter reach the binding through
 * setVariable with ids 34 and 46, or through their typed setters.
 */
package com.melsatra.mynetvue4.ui.device.preference.wifi;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.utils.NvBindingUtils;

/**
 * Implementing the callback Listener lets each click listener created in the constructor call back
 * into this binding with its own source id instead of holding a presenter reference itself.
 */
public class WiFiNoiseAndSignalStrengthPreferenceActivityBindingImpl extends WiFiNoiseAndSignalStrengthPreferenceActivityBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    /**
     * Passed to mapBindings as null, so no included-layout bindings are resolved for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings-array slots 8 to 11. These views are located by id, while
     * mapBindings fills the other slots of the 12-slot array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progress_ring_view_panel, 8);
        sViewsWithIds.put(R.id.progress_ring_view, 9);
        sViewsWithIds.put(R.id.panel_divider, 10);
        sViewsWithIds.put(R.id.refresh_container, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * These four text views come from slots 2, 3, 4 and 6. They are not passed to the base
     * constructor, so this class keeps its own references for executeBindings to write into.
     */
    @NonNull
    private final com.melsatra.android.view.NVTextView scoreView;
    @NonNull
    private final com.melsatra.android.view.NVTextView updateTipView;
    @NonNull
    private final com.melsatra.android.view.NVTextView statusTipView;
    @NonNull
    private final com.melsatra.android.view.NVTextView debugInfoView;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener backClickListener;
    /**
     * The back listener uses source id 1 and the refresh listener uses source id 2. Both are
     * created once in the constructor and attached only on a full invalidation.
     */
    @Nullable
    private final android.view.View.OnClickListener refreshClickListener;

    /**
     * mapBindings walks the root view and fills a 12-slot array, slots 0 to 11, which the private
     * constructor then casts into typed view fields.
     */
    public WiFiNoiseAndSignalStrengthPreferenceActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private WiFiNoiseAndSignalStrengthPreferenceActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable fields the binding watches. It matches local field ids
        // 0 to 6 used by updateRegistration and onFieldChange. The slots passed here are 5
        // advices, 10 divider, 9 ring, 8 panel, 7 refresh, 11 container and 1 title bar.
        super(bindingComponent, root, 7
            , (com.melsatra.android.view.NVTextView) bindings[5]
            , (android.view.View) bindings[10]
            , (com.melsatra.android.view.ProgressRingView) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.melsatra.android.view.NVStateButton) bindings[7]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            );
        // Each captured view has its tag cleared, so the tag used to locate it during mapping does
        // not remain on the view.
        this.advices.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scoreView = (com.melsatra.android.view.NVTextView) bindings[2];
        this.scoreView.setTag(null);
        this.updateTipView = (com.melsatra.android.view.NVTextView) bindings[3];
        this.updateTipView.setTag(null);
        this.statusTipView = (com.melsatra.android.view.NVTextView) bindings[4];
        this.statusTipView.setTag(null);
        this.debugInfoView = (com.melsatra.android.view.NVTextView) bindings[6];
        this.debugInfoView.setTag(null);
        this.refresh.setTag(null);
        this.titleBar.setTag(null);
        // Associates the root view with this binding so the binding can later be looked up from
        // the view.
        setRootTag(root);
        // listeners
        backClickListener = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        // Both listeners must exist before invalidateAll, because the first executeBindings
        // attaches them under the invalidate-all bit 0x200.
        refreshClickListener = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        // Schedules the first full bind. Until it runs, every view keeps its layout defaults.
        invalidateAll();
    }

    /**
     * Replaces the whole word with bit 9 alone, dropping the initial all-ones value. Every mask
     * tested in executeBindings includes 0x200, so each view and listener is refreshed on the next
     * pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is still set. There are no nested bindings to
     * consult.
     */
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
     * Id 34 routes to setModel and id 46 to setPresenter. Any other id returns false and changes
     * nothing. A value of the wrong type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.device.preference.wifi.WiFiNoiseAndSignalStrengthPreferenceActivity.Model) variable);
        }
        else if (46 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.device.preference.wifi.WiFiNoiseAndSignalStrengthPreferenceActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The reference is stored before bit 0x80 is set, so the next pass reads the new model.
     * Because every field mask includes 0x80, all seven fields are re-read and re-registered, and
     * the old model's fields are detached.
     */
    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.device.preference.wifi.WiFiNoiseAndSignalStrengthPreferenceActivity.Model Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    /**
     * Bit 0x100 appears in no mask in executeBindings, so the requested rebind updates no view.
     * The click callbacks read mPresenter when a click happens, so a new presenter takes effect on
     * the next click.
     */
    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.device.preference.wifi.WiFiNoiseAndSignalStrengthPreferenceActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 supportChangeWiFi, 1 debugInfo, 2
     * score, 3 statusTip, 4 advices, 5 updateTip, 6 advicesVisible. Returning true asks for a
     * rebind, and unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelSupportChangeWiFi((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelDebugInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelScore((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeModelStatusTip((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelAdvices((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelUpdateTip((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeModelAdvicesVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-value notification an observable sends from set(), and any other id
     * is ignored. Each of these handlers ORs in its own bit, from 0x1 for slot 0 up to 0x40 for
     * slot 6.
     */
    private boolean onChangeModelSupportChangeWiFi(androidx.databinding.ObservableBoolean ModelSupportChangeWiFi, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDebugInfo(androidx.databinding.ObservableField<java.lang.String> ModelDebugInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelScore(androidx.databinding.ObservableInt ModelScore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelStatusTip(androidx.databinding.ObservableField<java.lang.String> ModelStatusTip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAdvices(androidx.databinding.ObservableField<java.lang.String> ModelAdvices, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelUpdateTip(androidx.databinding.ObservableField<java.lang.String> ModelUpdateTip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAdvicesVisible(androidx.databinding.ObservableBoolean ModelAdvicesVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed under the same lock the setters use. A change that arrives
     * while views are being written then sets fresh bits and causes another pass instead of being
     * lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the model or one of its fields is null: null text, false flags
        // mapping to GONE, and score 0 formatted as "0".
        java.lang.String modelStatusTipGet = null;
        java.lang.String modelUpdateTipGet = null;
        java.lang.String modelScoreString = null;
        java.lang.String modelDebugInfoGet = null;
        com.melsatra.mynetvue4.ui.device.preference.wifi.WiFiNoiseAndSignalStrengthPreferenceActivity.Model model = mModel;
        boolean modelAdvicesVisibleGet = false;
        boolean modelSupportChangeWiFiGet = false;
        int modelScoreGet = 0;
        androidx.databinding.ObservableInt modelScore = null;
        java.lang.String modelAdvicesGet = null;
        int modelAdvicesVisibility = 0;
        int modelSupportChangeWiFiVisibility = 0;
        com.melsatra.mynetvue4.ui.device.preference.wifi.WiFiNoiseAndSignalStrengthPreferenceActivity.Presenter presenter = mPresenter;
        androidx.databinding.ObservableBoolean modelAdvicesVisible = null;
        androidx.databinding.ObservableBoolean modelSupportChangeWiFi = null;
        androidx.databinding.ObservableField<java.lang.String> modelAdvices = null;
        androidx.databinding.ObservableField<java.lang.String> modelUpdateTip = null;
        androidx.databinding.ObservableField<java.lang.String> modelDebugInfo = null;
        androidx.databinding.ObservableField<java.lang.String> modelStatusTip = null;

        // 0x2ff covers bits 0 to 7 plus 0x200. A presenter-only change, bit 0x100, therefore skips
        // every model read.
        if ((dirtyFlags & 0x2ffL) != 0) {


            // 0x281 is invalidate-all, model or supportChangeWiFi. For example, when only
            // debugInfo changes the flags are 0x2, so this block is skipped and the refresh
            // visibility keeps its last value.
            if ((dirtyFlags & 0x281L) != 0) {
                    if (model != null) {
                        // read model.supportChangeWiFi
                        modelSupportChangeWiFi = model.supportChangeWiFi;
                    }
                    // Called even with null, so the observer on the previous model's field is
                    // removed and a replaced model can no longer trigger rebinds.
                    updateRegistration(0, modelSupportChangeWiFi);


                    if (modelSupportChangeWiFi != null) {
                        // read model.supportChangeWiFi.get()
                        modelSupportChangeWiFiGet = modelSupportChangeWiFi.get();
                    }
                if((dirtyFlags & 0x281L) != 0) {
                    if(modelSupportChangeWiFiGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read model.supportChangeWiFi.get() ? android.view.View.VISIBLE : android.view.View.GONE
                    modelSupportChangeWiFiVisibility = ((modelSupportChangeWiFiGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x282L) != 0) {


                    if (model != null) {
                        // read model.debugInfo
                        modelDebugInfo = model.debugInfo;
                    }
                    updateRegistration(1, modelDebugInfo);


                    if (modelDebugInfo != null) {
                        // read model.debugInfo.get()
                        modelDebugInfoGet = modelDebugInfo.get();
                    }
            }

            if ((dirtyFlags & 0x284L) != 0) {


                    if (model != null) {
                        // read model.score
                        modelScore = model.score;
                    }
                    updateRegistration(2, modelScore);


                    // With model.score holding 87, modelScoreGet is 87 and the text becomes "87".
                    // With no model it stays 0 and shows "0".
                    if (modelScore != null) {
                        // read model.score.get()
                        modelScoreGet = modelScore.get();
                    }
                    // read String.format("%d", model.score.get())
                    modelScoreString = java.lang.String.format("%d", java.lang.Integer.valueOf(modelScoreGet));
            }

            if ((dirtyFlags & 0x288L) != 0) {


                    if (model != null) {
                        // read model.statusTip
                        modelStatusTip = model.statusTip;
                    }
                    updateRegistration(3, modelStatusTip);


                    if (modelStatusTip != null) {
                        // read model.statusTip.get()
                        modelStatusTipGet = modelStatusTip.get();
                    }
            }

            // 0x290 is invalidate-all, model or advices. The same mask guards the matching setText
            // call below.
            if ((dirtyFlags & 0x290L) != 0) {


                    if (model != null) {
                        // read model.advices
                        modelAdvices = model.advices;
                    }
                    updateRegistration(4, modelAdvices);


                    if (modelAdvices != null) {
                        // read model.advices.get()
                        modelAdvicesGet = modelAdvices.get();
                    }
            }

            if ((dirtyFlags & 0x2a0L) != 0) {


                    if (model != null) {
                        // read model.updateTip
                        modelUpdateTip = model.updateTip;
                    }
                    updateRegistration(5, modelUpdateTip);


                    if (modelUpdateTip != null) {
                        // read model.updateTip.get()
                        modelUpdateTipGet = modelUpdateTip.get();
                    }
            }

            // 0x2c0 is invalidate-all, model or advicesVisible. True yields VISIBLE, while false
            // or a missing field yields GONE.
            if ((dirtyFlags & 0x2c0L) != 0) {


                    if (model != null) {
                        // read model.advicesVisible
                        modelAdvicesVisible = model.advicesVisible;
                    }
                    updateRegistration(6, modelAdvicesVisible);


                    if (modelAdvicesVisible != null) {
                        // read model.advicesVisible.get()
                        modelAdvicesVisibleGet = modelAdvicesVisible.get();
                    }
                if((dirtyFlags & 0x2c0L) != 0) {
                    if(modelAdvicesVisibleGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read model.advicesVisible.get() ? android.view.View.VISIBLE : android.view.View.GONE
                    modelAdvicesVisibility = ((modelAdvicesVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Each view write uses the same mask as its read, so a view changes only when its source
        // bit is set. For example, an advices text change sets 0x10: 0x290 matches here, but 0x2c0
        // does not, so visibility is left alone.
        if ((dirtyFlags & 0x290L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.advices, modelAdvicesGet);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {

            this.advices.setVisibility(modelAdvicesVisibility);
            this.statusTipView.setVisibility(modelAdvicesVisibility);
        }
        if ((dirtyFlags & 0x284L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreView, modelScoreString);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.updateTipView, modelUpdateTipGet);
        }
        if ((dirtyFlags & 0x288L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusTipView, modelStatusTipGet);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.debugInfoView, modelDebugInfoGet);
        }
        // Click handlers are attached only when 0x200 is set, which happens on the constructor's
        // invalidateAll or any later invalidateAll. The listener objects never change, so
        // reattaching them on ordinary field changes is unnecessary.
        if ((dirtyFlags & 0x200L) != 0) {

            NvBindingUtils.setOnClick(this.refresh, refreshClickListener);
            this.titleBar.setOnLeftBtnClick(backClickListener);
        }
        // The refresh button shows only while supportChangeWiFi is true. It is GONE when the flag
        // is false or the model is null.
        if ((dirtyFlags & 0x281L) != 0) {

            this.refresh.setVisibility(modelSupportChangeWiFiVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids come from the two listeners built in the constructor: 1 is back and 2 is
        // refresh. Any other id does nothing.
        switch(sourceId) {
            // The presenter is copied to a local, so the null check and the call use the same
            // reference even if setPresenter runs between them. With no presenter the click is
            // dropped.
            case 1: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.device.preference.wifi.WiFiNoiseAndSignalStrengthPreferenceActivity.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onBackPressed();
                }
                break;
            }
            // Same pattern as the back case, but the refresh button's click calls changeWiFi on
            // the current presenter, if there is one.
            case 2: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.device.preference.wifi.WiFiNoiseAndSignalStrengthPreferenceActivity.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.changeWiFi();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.supportChangeWiFi
        flag 1 (0x2L): model.debugInfo
        flag 2 (0x4L): model.score
        flag 3 (0x8L): model.statusTip
        flag 4 (0x10L): model.advices
        flag 5 (0x20L): model.updateTip
        flag 6 (0x40L): model.advicesVisible
        flag 7 (0x80L): model
        flag 8 (0x100L): presenter
        flag 9 (0x200L): invalidate all
        flag 10 (0x400L): model.advicesVisible.get() is false
        flag 11 (0x800L): model.advicesVisible.get() is true
        flag 12 (0x1000L): model.supportChangeWiFi.get() is false
        flag 13 (0x2000L): model.supportChangeWiFi.get() is true
    flag mapping end*/
}
