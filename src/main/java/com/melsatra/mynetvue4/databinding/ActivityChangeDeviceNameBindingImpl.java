/*
 * Binds the rename screen: it shows the device name taken from model.mNode in the text field and
 * wires the title bar's left button and right text to the presenter. Setting either variable, or a
 * change to the observed mNode field, sets a dirty bit and requests a rebind. executeBindings
 * takes and clears those bits under the lock and updates only what they cover. Clicks go through
 * two listeners that call back into _internalCallbackOnClick, which reads the presenter at click
 * time.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.preference.info.DeviceNameChangeModel;
import com.melsatra.mynetvue4.ui.device.preference.info.DeviceNameChangePresenter;

/**
 * Implements the callback Listener so both click wrappers route into one method keyed by source
 * id.
 */
public class ActivityChangeDeviceNameBindingImpl extends ActivityChangeDeviceNameBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These three views carry only ids and no bindings. mapBindings puts them at indices 3 to
        // 5 so the constructor can hand them to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.complete_name_et_ll, 3);
        sViewsWithIds.put(R.id.delete_text_im, 4);
        sViewsWithIds.put(R.id.tagview, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Created once in the constructor with source ids 1 and 2, and attached to the title bar on an
     * invalidate-all pass.
     */
    private final View.OnClickListener mCallback74;
    private final View.OnClickListener mCallback75;

    // flags 0x1: model.mNode, 0x2: model, 0x4: presenter, 0x8: invalidate all
    private long mDirtyFlags = -1L;
    public ActivityChangeDeviceNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityChangeDeviceNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is only one observable slot, for model.mNode.
        super(bindingComponent, root, 1
            , (android.widget.AutoCompleteTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.melsatra.mynetvue4.view.tagvue.TagListView) bindings[5]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            );
        this.completeNameEt.setTag(null);
        // The root RelativeLayout is kept here rather than in the base class, and its tag is
        // cleared like the others.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        mCallback74 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        mCallback75 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 34 and 46 are this binding's ids for model and presenter; any other id returns false.
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.device.preference.info.DeviceNameChangeModel) variable);
        }
        else if (46 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.device.preference.info.DeviceNameChangePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable DeviceNameChangeModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x2 is inside the 0xb mask, so a new model re-reads the device name and re-registers
            // the mNode observer.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public void setPresenter(@Nullable DeviceNameChangePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x4 is in neither the text mask nor the click mask, so a new presenter rebinds
            // nothing. The click handlers pick it up the next time they run.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelMNode((androidx.databinding.ObservableField<com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelMNode(androidx.databinding.ObservableField<com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode> ModelMNode, int fieldId) {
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
        androidx.databinding.ObservableField<com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode> modelMNode = null;
        com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode modelMNodeGet = null;
        java.lang.String modelMNodeGetDeviceName = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.device.preference.info.DeviceNameChangeModel model = mModel;
        com.melsatra.mynetvue4.ui.device.preference.info.DeviceNameChangePresenter presenter = mPresenter;
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb means mNode changed, the model was replaced or everything was invalidated.
            if ((dirtyFlags & 0xbL) != 0) {

                        if (model != null) {
                            // read model.mNode
                            modelMNode = model.mNode;
                        }
                        // Registering, even a null field, moves slot 0 to the current model, so a
                        // replaced model's mNode no longer triggers rebinds.
                        updateRegistration(0, modelMNode);


                        if (modelMNode != null) {
                            // read model.mNode.get()
                            modelMNodeGet = modelMNode.get();
                        }


                        // A missing model, field or node leaves the name null, and that null is
                        // what the text view receives.
                        if (modelMNodeGet != null) {
                            // read model.mNode.get().getDeviceName()
                            modelMNodeGetDeviceName = modelMNodeGet.getDeviceName();
                        }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.completeNameEt, modelMNodeGetDeviceName);
        }
        // Listeners are set only on invalidate-all, such as the pass after construction. They look
        // up the presenter themselves, so they need no rebinding.
        if ((dirtyFlags & 0x8L) != 0) {
            this.titleBar.setOnLeftBtnClick(mCallback74);
            this.titleBar.setOnRightTextClick(mCallback75);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 is the title bar's left button and source 2 its right text, matching the
        // listeners set in executeBindings.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.melsatra.mynetvue4.ui.device.preference.info.DeviceNameChangePresenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                // A click while no presenter is set is ignored.
                if (presenterJavaLangObjectNull) {

                    presenter.onBackBtnClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.melsatra.mynetvue4.ui.device.preference.info.DeviceNameChangePresenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onSave();
                }
                break;
            }
        }
    }
}
