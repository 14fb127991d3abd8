/*
 * Binds a PurchasedModel's six observable fields to the purchased cloud service screen: titles,
 * expiry hint, trial badge, progress ring, auto-renew status and item, and the bottom buy button.
 * Setting the model, or setting any registered observable, ORs a bit into mDirtyFlags and requests
 * a rebind. executeBindings later snapshots and clears those bits and re-reads only the fields
 * whose masks match. It derives texts, drawables and visibilities from isTrial, isExpired and
 * autoRenew, then writes each result only to views whose mask is dirty. Bits 0x1 to 0x20 are the
 * observables, 0x40 the model and 0x80 a full invalidate.
 */
package com.melsatra.mynetvue4.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.melsatra.android.view.NVStateButton;
import com.melsatra.android.view.NvClickableItem;
import com.melsatra.android.view.ProgressRingView;
import com.melsatra.mynetvue4.BR;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.cloudservice.PurchasedModel;
import com.melsatra.mynetvue4.ui.utils.NvBindingUtils;
import com.melsatra.mynetvue4.view.NVTitleBar;

public class ActivityCloudservicePurchasedBindingImpl extends ActivityCloudservicePurchasedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts as all ones so a pass is pending even before the constructor's invalidateAll narrows
     * it to 0x80; bits below 0x100 each mark one changed source.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * mboundView3 shows model.fullTitle, mboundView4 the status text, mboundView5 the trial badge,
     * mboundView6 is the auto-renew item and mboundView7 shows expiredAt as its hint.
     */
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final NvClickableItem mboundView6;
    @NonNull
    private final NvClickableItem mboundView7;

    public ActivityCloudservicePurchasedBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's views into a nine-slot array, indexes 0 to 8, for the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityCloudservicePurchasedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable listener slots that updateRegistration fills, 0 for
        // expiredAt up to 5 for autoRenew; slots 8, 2 and 1 become the inherited bottomBtn,
        // progressRingView and titleBar fields.
        super(bindingComponent, root, 6
            , (NVStateButton) bindings[8]
            , (ProgressRingView) bindings[2]
            , (NVTitleBar) bindings[1]
            );
        this.bottomBtn.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (NvClickableItem) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (NvClickableItem) bindings[7];
        this.mboundView7.setTag(null);
        this.progressRingView.setTag(null);
        this.titleBar.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full pass so every view gets its initial value.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask that executeBindings tests against mDirtyFlags, so
                // the next pass recomputes and writes every view; plain assignment is enough
                // because it covers any bits pending before.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from invalidateAll, setModel or a field change, means
            // executeBindings has not run since.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 34 is the same variable id setModel reports through notifyPropertyChanged; any other id
        // returns false, telling the caller this layout has no such variable.
        if (34 == variableId) {
            setModel((PurchasedModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable PurchasedModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x40 is in every field mask, so a new model, or null, re-reads and re-registers all
            // six observables on the next pass; with null every text becomes null and every flag
            // false.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings; an id
        // outside 0 to 5 reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelExpiredAt((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeModelIsTrial((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelIsExpired((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelFullTitle((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeModelTitle((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeModelAutoRenew((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelExpiredAt(ObservableField<String> ModelExpiredAt, int fieldId) {
        // Only fieldId BR._all, which ObservableField and ObservableBoolean send when their value
        // is set, marks bit 0x1; returning true lets the base class schedule a rebind. The five
        // handlers below repeat this with bits 0x2, 0x4, 0x8, 0x10 and 0x20.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsTrial(ObservableBoolean ModelIsTrial, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsExpired(ObservableBoolean ModelIsExpired, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelFullTitle(ObservableField<String> ModelFullTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitle(ObservableField<String> ModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAutoRenew(ObservableBoolean ModelAutoRenew, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so a change that arrives while views are being
            // written sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PurchasedModel model = mModel;
        String autoRenewItemTitle = null;
        String statusText = null;
        String trialText = null;
        String bottomBtnText = null;
        String modelExpiredAt = null;
        String modelFullTitle = null;
        String modelTitle = null;
        Drawable trialBackground = null;
        ObservableBoolean modelIsExpired = null;
        ObservableBoolean modelAutoRenew = null;
        boolean modelIsExpiredGet = false;
        boolean modelAutoRenewGet = false;
        boolean notTrial = false;
        boolean notExpired = false;
        int progress = 0;
        int statusVisibility = 0;
        int trialVisibility = 0;
        int bottomBtnVisibility = 0;
        int autoRenewItemVisibility = 0;

        if ((dirtyFlags & 0xffL) != 0) {

            // 0xc1 means expiredAt, model or invalidate-all; each block uses the same scheme, and
            // 0xe6 for isTrial also includes isExpired and autoRenew because the trial result
            // feeds the status text and auto-renew item too.
            if ((dirtyFlags & 0xc1L) != 0) {
                // read model.expiredAt
                ObservableField<String> ModelExpiredAt = null;
                if (model != null) {
                    ModelExpiredAt = model.expiredAt;
                }
                // updateRegistration points listener slot 0 at the current model's observable,
                // dropping the old one, so a later set on it reaches onFieldChange.
                updateRegistration(0, ModelExpiredAt);

                if (ModelExpiredAt != null) {
                    // read model.expiredAt.get()
                    modelExpiredAt = ModelExpiredAt.get();
                }
            }
            if ((dirtyFlags & 0xe6L) != 0) {
                // read model.isTrial
                ObservableBoolean ModelIsTrial = null;
                if (model != null) {
                    ModelIsTrial = model.isTrial;
                }
                updateRegistration(1, ModelIsTrial);
                boolean modelIsTrialGet = false;
                if (ModelIsTrial != null) {
                    // read model.isTrial.get()
                    modelIsTrialGet = ModelIsTrial.get();
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                    // Bits from 0x100 upward only record which branch was taken; they live on this
                    // local copy and are never written back to mDirtyFlags.
                    dirtyFlags |= modelIsTrialGet ? 0x8020000L : 0x4010000L;
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                    // read model.isTrial.get() ? @string/CloudServiceOn_Btn_Buy : @string/CloudServiceOn_Btn_BuyMore
                    bottomBtnText = bottomBtn.getResources().getString(modelIsTrialGet ? R.string.CloudServiceOn_Btn_Buy : R.string.CloudServiceOn_Btn_BuyMore);
                    // On trial the badge is shown and the button says Buy; otherwise the badge is
                    // GONE and the button says BuyMore.
                    trialVisibility = modelIsTrialGet ? View.VISIBLE : View.GONE;
                }
                notTrial = !modelIsTrialGet;
                if ((dirtyFlags & 0xe6L) != 0) {
                    // 0x200000 records that the model is not on trial and triggers the second
                    // isExpired read after the main block.
                    if (notTrial) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                    dirtyFlags |= notTrial ? 0x20000000L : 0x10000000L;
                }
                // statusVisibility keeps its default 0, the value of View.VISIBLE, unless the
                // model is on trial.
                if ((dirtyFlags & 0xc2L) != 0 && modelIsTrialGet) {
                    statusVisibility = View.GONE;
                }
            }
            if ((dirtyFlags & 0xe4L) != 0) {
                // read model.isExpired
                if (model != null) {
                    modelIsExpired = model.isExpired;
                }
                updateRegistration(2, modelIsExpired);
                if (modelIsExpired != null) {
                    // read model.isExpired.get()
                    modelIsExpiredGet = modelIsExpired.get();
                }
                // 0x100 marks not expired and later enables the auto-renew status text; 0x200
                // marks expired.
                if (modelIsExpiredGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                if ((dirtyFlags & 0xc4L) != 0) {
                    dirtyFlags |= modelIsExpiredGet ? 0x80002000L : 0x40001000L;
                }
                // Expired gives the TrialExpired text, the inactive bubble and progress 0;
                // otherwise InTrial, the active bubble and a full ring of 100.
                if ((dirtyFlags & 0xc4L) != 0) {
                    // read model.isExpired.get() ? @string/CloudServiceOn_Text_TrialExpired : @string/CloudServiceOn_Text_InTrial
                    trialText = mboundView5.getResources().getString(modelIsExpiredGet ? R.string.CloudServiceOn_Text_TrialExpired : R.string.CloudServiceOn_Text_InTrial);
                    notExpired = !modelIsExpiredGet;
                    trialBackground = AppCompatResources.getDrawable(mboundView5.getContext(), modelIsExpiredGet ? R.drawable.text_bubble_bg_inactive : R.drawable.text_bubble_bg_active);
                    dirtyFlags |= notExpired ? 0x800L : 0x400L;
                    progress = notExpired ? 100 : 0;
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                // read model.fullTitle
                ObservableField<String> ModelFullTitle = null;
                if (model != null) {
                    ModelFullTitle = model.fullTitle;
                }
                updateRegistration(3, ModelFullTitle);
                if (ModelFullTitle != null) {
                    // read model.fullTitle.get()
                    modelFullTitle = ModelFullTitle.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                // read model.title
                ObservableField<String> ModelTitle = null;
                if (model != null) {
                    ModelTitle = model.title;
                }
                updateRegistration(4, ModelTitle);
                if (ModelTitle != null) {
                    // read model.title.get()
                    modelTitle = ModelTitle.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                // read model.autoRenew
                if (model != null) {
                    modelAutoRenew = model.autoRenew;
                }
                updateRegistration(5, modelAutoRenew);
                if (modelAutoRenew != null) {
                    // read model.autoRenew.get()
                    modelAutoRenewGet = modelAutoRenew.get();
                }
                // These bits only mark the autoRenew outcome; the real results are
                // bottomBtnVisibility, GONE while auto-renew is on, and the item title, the
                // configuration title when on and a start prompt when off.
                if (modelAutoRenewGet) {
                        dirtyFlags |= 0x2080000L;
                }
                else {
                        dirtyFlags |= 0x1040000L;
                }
                if ((dirtyFlags & 0x100L) != 0) {
                    dirtyFlags |= modelAutoRenewGet ? 0x800000L : 0x400000L;
                }
                // read model.autoRenew.get() ? View.GONE : View.VISIBLE
                bottomBtnVisibility = modelAutoRenewGet ? View.GONE : View.VISIBLE;
                // read model.autoRenew.get() ? @string/AutoRenewConfiguration_Text_Title : @string/CloudServiceOn_Text_StartAutoRenew
                autoRenewItemTitle = mboundView6.getResources().getString(modelAutoRenewGet ? R.string.AutoRenewConfiguration_Text_Title : R.string.CloudServiceOn_Text_StartAutoRenew);
            }
        }
        // isExpired is still needed for models that are not on trial
        if ((dirtyFlags & 0x200000L) != 0) {
            // Re-reads isExpired so it is known even when the 0xe4 block did not run, for example
            // when only isTrial changed and the model is off trial.
            if (model != null) {
                modelIsExpired = model.isExpired;
            }
            updateRegistration(2, modelIsExpired);
            if (modelIsExpired != null) {
                modelIsExpiredGet = modelIsExpired.get();
            }
            if ((dirtyFlags & 0xe4L) != 0) {
                if (modelIsExpiredGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                dirtyFlags |= modelIsExpiredGet ? 0x80002000L : 0x40001000L;
            }
            notExpired = !modelIsExpiredGet;
            if ((dirtyFlags & 0xc4L) != 0) {
                dirtyFlags |= notExpired ? 0x800L : 0x400L;
            }
        }
        // notExpired ends true only for a model that is off trial and not expired; when no trial,
        // expiry, auto-renew, model or invalidate bit is dirty it is forced false.
        if ((dirtyFlags & 0xe6L) != 0) {
            // from here on: neither on trial nor expired
            if (!notTrial) {
                notExpired = false;
            }
            dirtyFlags |= notExpired ? 0x8000L : 0x4000L;
        }
        else {
            notExpired = false;
        }
        // Runs when the model is not expired (0x100) or the combined notExpired came out false
        // (0x4000), because the autoRenew block above may have been skipped; AutoRenewOn or
        // AutoRenewOff is chosen only in the not-expired case.
        if ((dirtyFlags & 0x4100L) != 0) {
            if (model != null) {
                modelAutoRenew = model.autoRenew;
            }
            updateRegistration(5, modelAutoRenew);
            if (modelAutoRenew != null) {
                modelAutoRenewGet = modelAutoRenew.get();
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                dirtyFlags |= modelAutoRenewGet ? 0x2080000L : 0x1040000L;
            }
            if ((dirtyFlags & 0x100L) != 0) {
                dirtyFlags |= modelAutoRenewGet ? 0x800000L : 0x400000L;
            }
            if ((dirtyFlags & 0x100L) != 0) {
                // read model.autoRenew.get() ? @string/CloudServiceOn_Text_AutoRenewOn : @string/CloudServiceOn_Text_AutoRenewOff
                statusText = mboundView4.getResources().getString(modelAutoRenewGet ? R.string.CloudServiceOn_Text_AutoRenewOn : R.string.CloudServiceOn_Text_AutoRenewOff);
            }
            else {
                statusText = null;
            }
        }
        else {
            statusText = null;
        }
        // An expired model overrides the status with the Expired text; when no 0xe4 bit is set
        // statusText is null, but the 0xe4 check below then skips writing it.
        if ((dirtyFlags & 0xe4L) != 0) {
            if (modelIsExpiredGet) {
                statusText = mboundView4.getResources().getString(R.string.CloudServiceOn_Text_Expired);
            }
        }
        else {
            statusText = null;
        }
        // A model off trial and not expired forces the auto-renew item visible; otherwise it shows
        // only when autoRenew read true. The button visibility and item title were computed
        // earlier, so this override changes only the item's visibility.
        if ((dirtyFlags & 0xe6L) != 0) {
            if (notExpired) {
                modelAutoRenewGet = true;
            }
            dirtyFlags |= modelAutoRenewGet ? 0x200000000L : 0x100000000L;
            autoRenewItemVisibility = modelAutoRenewGet ? View.VISIBLE : View.GONE;
        }
        else {
            autoRenewItemVisibility = 0;
        }
        // Example after invalidateAll with isTrial, isExpired and autoRenew all false: button
        // BuyMore and visible, badge GONE with InTrial text, ring 100, status AutoRenewOff,
        // auto-renew item visible with the start prompt. Each view below is written only when its
        // own mask is dirty.
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.bottomBtn, bottomBtnText);
            this.mboundView4.setVisibility(statusVisibility);
            this.mboundView5.setVisibility(trialVisibility);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.bottomBtn.setVisibility(bottomBtnVisibility);
            this.mboundView6.setNvTitle(autoRenewItemTitle);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, modelFullTitle);
        }
        if ((dirtyFlags & 0xe4L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, statusText);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView5, trialBackground);
            TextViewBindingAdapter.setText(this.mboundView5, trialText);
            NvBindingUtils.setProgress(this.progressRingView, progress);
        }
        if ((dirtyFlags & 0xe6L) != 0) {
            this.mboundView6.setVisibility(autoRenewItemVisibility);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // A null model or null expiredAt leaves the item's hint null.
            this.mboundView7.setNvHint(modelExpiredAt);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // The title bar text comes from model.title, not fullTitle, which goes to mboundView3.
            this.titleBar.setTitleText(modelTitle);
        }
    }
}
