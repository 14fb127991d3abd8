/*
 * Implements the lab features screen binding; its only bound behaviour is wiring the title bar's
 * left button to LabFeaturesPresenter.onBackPressed. mapBindings finds three views: index 0 is the
 * root LinearLayout, 1 the tagged title bar, and 2 the list found by id through sViewsWithIds. No
 * observable fields are tracked, so rebinds come only from invalidateAll and setPresenter.
 */
package com.melsatra.mynetvue4.ui.device.preference.lab;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.generated.callback.OnClickListener;

public class LabFeaturesActivityBindingImpl extends LabFeaturesActivityBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The list has an id but no expressions, so it is located by id at index 2 rather than by
        // tag.
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener clickCallback;
    private long mDirtyFlags = -1L;

    public LabFeaturesActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LabFeaturesActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that were used to locate these views during mapping.
        this.mboundView0.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        clickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full invalidation; 0x2 is the presenter bit set in setPresenter.
                mDirtyFlags = 0x4L;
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
        // 34 and 46 are the binding ids of the "model" and "presenter" variables
        if (34 == variableId) {
            setModel((LabFeaturesModel) variable);
        }
        else if (46 == variableId) {
            setPresenter((LabFeaturesPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable LabFeaturesModel Model) {
        // Only stores the model: no dirty bit, property notification or rebind follows, as no
        // expression reads it.
        this.mModel = Model;
    }

    @Override
    public void setPresenter(@Nullable LabFeaturesPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Sets bit 0x2, but executeBindings acts only on 0x4, so this rebind changes no view.
            // The click callback still sees the new presenter because it reads mPresenter on each
            // click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.device.preference.lab.LabFeaturesPresenter presenter = mPresenter;
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached once per full invalidation; the same callback serves every later click.
            this.titleBar.setOnLeftBtnClick(this.clickCallback);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.melsatra.mynetvue4.ui.device.preference.lab.LabFeaturesPresenter presenter = mPresenter;



        // A click before setPresenter, or after the presenter is set to null, does nothing.
        if (presenter != null) {




            presenter.onBackPressed();
        }
    }

}
