/*
 * Binds the activity_test views to a TestActivity.Model. btnBuy's enabled state follows
 * model.enabled, and taps on requestReview and requestFakeReview call the model's review requests
 * with the tapped view. Setting a model or changing enabled sets bits in mDirtyFlags and requests
 * a rebind; executeBindings clears them under the lock and writes only what they cover. Two
 * listener objects with source ids 1 and 2 share _internalCallbackOnClick, which picks the model
 * method by that id.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.generated.callback.OnClickListener;
import com.melsatra.mynetvue4.ui.tests.TestActivity;
import com.melsatra.mynetvue4.ui.utils.NvBindingUtils;

public class ActivityTestBindingImpl extends ActivityTestBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toggler, 4);
        sViewsWithIds.put(R.id.remove, 5);
        sViewsWithIds.put(R.id.add, 6);
        // Views found by id get slots 4 to 7; slots 0 to 3 are the root and three buttons located
        // through layout tags.
        sViewsWithIds.put(R.id.recycler_view, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order (add, btnBuy, recyclerView, remove,
        // requestFakeReview, requestReview, toggler), not slot order. Several share a type, so a
        // swap still compiles but binds the wrong view.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (com.melsatra.android.view.NVStateButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (com.melsatra.android.view.NVStateButton) bindings[2]
            , (com.melsatra.android.view.NVStateButton) bindings[1]
            , (com.melsatra.android.view.NVStateButton) bindings[4]
            );
        this.btnBuy.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.requestFakeReview.setTag(null);
        this.requestReview.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        // Source id 2 must stay paired with the fake-review case and 1 with the review case in
        // _internalCallbackOnClick.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks, so a full invalidate sets btnBuy's state and attaches
                // both listeners.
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
        // 34 is the only variable id this binding accepts; any other returns false and is ignored.
        if (34 == variableId) {
            setModel((TestActivity.Model) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable TestActivity.Model Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelEnabled(androidx.databinding.ObservableBoolean ModelEnabled, int fieldId) {
        // Only a whole-value change of enabled marks btnBuy stale.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.tests.TestActivity.Model model = mModel;
        androidx.databinding.ObservableBoolean modelEnabled = null;
        boolean modelEnabledGet = false;

        // 0x7 covers all three flags. For example, model.enabled.set(false) sets 0x1 through
        // onFieldChange, and the next pass reads false and disables btnBuy.
        if ((dirtyFlags & 0x7L) != 0) {

                if (model != null) {
                    // read model.enabled
                    modelEnabled = model.enabled;
                }
            // Moves the observation from the previous model's enabled field to the current one, or
            // drops it for a null model.
            updateRegistration(0, modelEnabled);

                // A null model or field leaves the value false, so btnBuy is disabled.
                if (modelEnabled != null) {
                    // read model.enabled.get()
                    modelEnabledGet = modelEnabled.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.btnBuy.setEnabled(modelEnabledGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Both listeners are fixed objects, so they are attached only on a full invalidate.
            NvBindingUtils.setOnClick(this.requestFakeReview, mCallback2);
            NvBindingUtils.setOnClick(this.requestReview, mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.melsatra.mynetvue4.ui.tests.TestActivity.Model model = mModel;



        switch(sourceId) {
            case 2: {
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.requestInAppFakeReview(callbackArg_0);
                }
                break;
            }
            case 1: {
                // model != null
                boolean modelJavaLangObjectNull1 = false;



                modelJavaLangObjectNull1 = (model) != (null);
                if (modelJavaLangObjectNull1) {



                    model.requestInAppReview(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.enabled
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
