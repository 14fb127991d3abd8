/*
 * Concrete data binding for the cloud service screen. It maps the inflated layout into view
 * references, turns the presenter into click listeners and wires the title bar's left button to
 * the presenter's back action. setPresenter and invalidateAll set bits in a dirty mask and request
 * a rebind. executeBindings then reads and clears the mask under the object's lock and updates
 * only the views those bits touch.
 */
package com.melsatra.mynetvue4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CloudServiceBindingImpl extends CloudServiceBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the layout ids of views that are not otherwise bound to their slots in the bindings
        // array; slots 0 to 3 hold the views that carry binding tags, which the constructor
        // clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cloud_info_tv, 4);
        sViewsWithIds.put(R.id.pay_rg, 5);
        sViewsWithIds.put(R.id.left_rb, 6);
        sViewsWithIds.put(R.id.right_rb, 7);
        sViewsWithIds.put(R.id.card_list_ll, 8);
        sViewsWithIds.put(R.id.agree_item_view, 9);
        sViewsWithIds.put(R.id.use_item_cb, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
        sViewsWithIds.put(R.id.pay_pb, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.melsatra.mynetvue4.view.NVTitleBar mboundView1;
    // variables
    @Nullable
    private com.melsatra.mynetvue4.CloudServiceBindingImpl.OnClickListenerImpl mPresenterPayAndroidViewViewOnClickListener;
    @Nullable
    private com.melsatra.mynetvue4.CloudServiceBindingImpl.OnClickListenerImpl1 mPresenterCloudItemsStartAndroidViewViewOnClickListener;

    // View Listeners
    private final android.view.View.OnClickListener mCallback101;

    public CloudServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's views into an array of 13 slots, indexes 0 to 12, covering the ids
        // above plus the tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CloudServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (com.melsatra.android.view.NVStateButton) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.RadioGroup) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.CheckBox) bindings[10]
            );
        // Clearing the tags used for binding lookup gives the views' tag back to the app; the root
        // gets a binding tag through setRootTag instead.
        this.agreeItemTv.setTag(null);
        this.button2.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback101 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x2 still triggers every block in executeBindings, since 0x2 falls
                // inside both the 0x3 and the 0x2 masks.
                mDirtyFlags = 0x2L;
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
        // Variable id 21 is the one this class routes to setPresenter and reports in
        // notifyPropertyChanged; any other id returns false so the caller knows it was not
        // handled.
        if (21 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.device.service.cloudrecord.CloudServicePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.device.service.cloudrecord.CloudServicePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Only bit 0x1 is set, so the next pass refreshes the two presenter listeners but
            // skips the title bar: 0x1 & 0x3 is nonzero while 0x1 & 0x2 is zero.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable local fields, matching the zero passed as the local field count,
        // so no field change marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared together under the lock, so a change made during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.device.service.cloudrecord.CloudServicePresenter presenter = mPresenter;
        com.melsatra.mynetvue4.CloudServiceBindingImpl.OnClickListenerImpl presenterPayAndroidViewViewOnClickListener = null;
        com.melsatra.mynetvue4.CloudServiceBindingImpl.OnClickListenerImpl1 presenterCloudItemsStartAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // Each listener object is created once and reused, and setValue swaps in the
                // current presenter. A null presenter leaves both listeners null.
                if (presenter != null) {
                    // read presenter::pay
                    presenterPayAndroidViewViewOnClickListener = (((mPresenterPayAndroidViewViewOnClickListener == null) ? (mPresenterPayAndroidViewViewOnClickListener = new com.melsatra.mynetvue4.CloudServiceBindingImpl.OnClickListenerImpl()) : mPresenterPayAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::cloudItemsStart
                    presenterCloudItemsStartAndroidViewViewOnClickListener = (((mPresenterCloudItemsStartAndroidViewViewOnClickListener == null) ? (mPresenterCloudItemsStartAndroidViewViewOnClickListener = new com.melsatra.mynetvue4.CloudServiceBindingImpl.OnClickListenerImpl1()) : mPresenterCloudItemsStartAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.agreeItemTv, presenterCloudItemsStartAndroidViewViewOnClickListener);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.button2, presenterPayAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The title bar callback does not depend on which presenter is set, so it is attached
            // only on the initial or invalidateAll pass.
            this.mboundView1.setOnLeftBtnClick(mCallback101);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.melsatra.mynetvue4.ui.device.service.cloudrecord.CloudServicePresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // The presenter is read when the click happens, so the back action goes to whichever
        // presenter is current, and a click with none set does nothing; sourceId is not consulted.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.back(callbackArg_0);
        }
    }
    // Listener Impl
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.melsatra.mynetvue4.ui.device.service.cloudrecord.CloudServicePresenter value;
        public OnClickListenerImpl setValue(com.melsatra.mynetvue4.ui.device.service.cloudrecord.CloudServicePresenter value) {
            this.value = value;
            // Returning null for a null presenter gives executeBindings no listener to install.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.pay(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.melsatra.mynetvue4.ui.device.service.cloudrecord.CloudServicePresenter value;
        public OnClickListenerImpl1 setValue(com.melsatra.mynetvue4.ui.device.service.cloudrecord.CloudServicePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cloudItemsStart(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
