/*
 * Keeps the upgrade screen's views in step with a DeviceUpgradeModel and a DeviceUpgradePresenter.
 * Setting either one, or a change in one of four observed model fields, sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears the flags under the lock, and
 * redoes only the groups whose bits are set. Each group registers its observable again, so later
 * changes come back through onFieldChange. invalidateAll sets only the all bit, which every
 * group's mask includes, so a full pass binds everything.
 */
package com.melsatra.mynetvue4.ui.device.preference.info;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a DeviceUpgradeModel to the upgrade screen: each stage shows its own views, the progress
 * bar and state text follow the upgrade, and the buttons call the presenter.
 */
public class DeviceUpgradeActivityBindingImpl extends DeviceUpgradeActivityBinding {

    /**
     * Both stay null, so mapBindings gets no included layouts and no table of id-only views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // flags 0x1..0x8: observed model fields, 0x10: model, 0x20: presenter, 0x40: invalidate all
    private long mDirtyFlags = -1L;

    public DeviceUpgradeActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the number of views to collect, matching bindings[0] to bindings[7] used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DeviceUpgradeActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields: upgradeState, upgradingProgress, txtUpgradeState and firmwareInfo.
        super(bindingComponent, root, 4
            , (com.melsatra.android.view.NVStateButton) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            );
        // After lookup, each view's tag is cleared, because the tags were only needed for
        // mapBindings to find the views.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnShowTimePicker.setTag(null);
        this.lottie.setTag(null);
        this.titleBar.setTag(null);
        this.txtCheckingNewVersion.setTag(null);
        this.txtUpgradeSuccess.setTag(null);
        this.txtUpgradingState.setTag(null);
        this.upgradingProgressBar.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings binds every group and registers every observable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing; any pending bits are replaced by the all bit, which
                // covers every group anyway.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a rebind is pending; only executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than the two handled ones returns false, so the caller learns the variable
        // isn't bound here.
        boolean variableSet = true;
        // 34 and 46 are the binding ids of the "model" and "presenter" variables
        if (34 == variableId) {
            setModel((DeviceUpgradeModel) variable);
        }
        else if (46 == variableId) {
            setPresenter((DeviceUpgradePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable DeviceUpgradeModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x10 makes all four model groups rebind and re-register against the new model's
            // fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable DeviceUpgradePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x20 affects only the group that sets the click listeners.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 is the whole-value change of an observable; each local field owns one bit.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 3) {
            return false;
        }
        synchronized(this) {
                // For example, localFieldId 2 (txtUpgradeState) sets 1 << 2 = 0x4, which mask 0x54
                // catches in executeBindings.
                mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock means a change arriving during this pass sets
            // bits again and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeviceUpgradeModel model = mModel;
        // 0x51 means invalidate all, a new model, or an upgradeState change.
        if ((dirtyFlags & 0x51L) != 0) {
            ObservableField<DeviceUpgradeState> modelUpgradeState = model == null ? null : model.upgradeState;
            // The listener moves to the current model's field, or is dropped when there is none.
            updateRegistration(0, modelUpgradeState);
            DeviceUpgradeState state = modelUpgradeState == null ? null : modelUpgradeState.get();
            // A null model or a null state counts as checking: the animation and the checking text
            // show, and the other stage views are gone.
            boolean checking = state == null || state == DeviceUpgradeState.CHECKING;
            boolean upgrading = state == DeviceUpgradeState.UPGRADING;
            boolean prepared = state == DeviceUpgradeState.UPGRADE_PREPARED;
            boolean finished = state == DeviceUpgradeState.NO_UPGRADE || state == DeviceUpgradeState.UPGRADE_DONE;
            this.lottie.setVisibility(checking ? View.VISIBLE : View.GONE);
            this.txtCheckingNewVersion.setVisibility(checking ? View.VISIBLE : View.GONE);
            this.txtUpgradingState.setVisibility(upgrading ? View.VISIBLE : View.GONE);
            this.upgradingProgressBar.setVisibility(upgrading ? View.VISIBLE : View.GONE);
            this.btnShowTimePicker.setVisibility(prepared ? View.VISIBLE : View.GONE);
            // The success text shows for NO_UPGRADE, UPGRADE_DONE and also UPGRADE_PREPARED, where
            // it appears next to the time picker button; firmwareInfo fills it.
            this.txtUpgradeSuccess.setVisibility(finished || prepared ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            ObservableInt modelUpgradingProgress = model == null ? null : model.upgradingProgress;
            updateRegistration(1, modelUpgradingProgress);
            // With no model, the bar falls back to 0.
            this.upgradingProgressBar.setProgress(modelUpgradingProgress == null ? 0 : modelUpgradingProgress.get());
        }
        if ((dirtyFlags & 0x54L) != 0) {
            ObservableField<String> modelTxtUpgradeState = model == null ? null : model.txtUpgradeState;
            updateRegistration(2, modelTxtUpgradeState);
            this.txtUpgradingState.setText(modelTxtUpgradeState == null ? null : modelTxtUpgradeState.get());
        }
        if ((dirtyFlags & 0x58L) != 0) {
            ObservableField<String> modelFirmwareInfo = model == null ? null : model.firmwareInfo;
            updateRegistration(3, modelFirmwareInfo);
            this.txtUpgradeSuccess.setText(modelFirmwareInfo == null ? null : modelFirmwareInfo.get());
        }
        // 0x60 means invalidate all or a new presenter.
        if ((dirtyFlags & 0x60L) != 0) {
            // The presenter is read when clicked, so a click before one is set does nothing.
            this.titleBar.setOnLeftBtnClick(v -> {
                DeviceUpgradePresenter p = mPresenter;
                if (p != null) p.onBackBtnClick(v);
            });
            this.btnShowTimePicker.setOnClickListener(v -> {
                DeviceUpgradePresenter p = mPresenter;
                if (p != null) p.showUpgradeDialog();
            });
        }
    }
}
