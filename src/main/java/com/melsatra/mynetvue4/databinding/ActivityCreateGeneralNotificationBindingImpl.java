/*
 * Connects a notification-creation screen to its model in both directions. Each of five text
 * fields shows one observable string of the model, and edits flow back into it through an inverse
 * listener. Three buttons forward clicks to model actions, passing the root view's context. A
 * 64-bit dirty mask records pending work. setModel, invalidateAll and observable-field callbacks
 * set bits in it. executeBindings takes and clears the mask under the lock, then updates only the
 * views whose bits are set. Bit 0x40 means a full rebind, 0x20 a replaced model, and 0x1 to 0x10
 * map to content, imageUrl, title, mediaUrl and targetUrl.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.R;

public class ActivityCreateGeneralNotificationBindingImpl extends ActivityCreateGeneralNotificationBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The title bar and bottom bar get indices 9 and 10, so mapBindings puts them in those
        // slots of the bindings array, which the private constructor hands to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 9);
        sViewsWithIds.put(R.id.bottom_bar, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.melsatra.mynetvue4.view.NVEditText mboundView1;
    @NonNull
    private final com.melsatra.mynetvue4.view.NVEditText mboundView2;
    @NonNull
    private final com.melsatra.mynetvue4.view.NVEditText mboundView3;
    @NonNull
    private final com.melsatra.mynetvue4.view.NVEditText mboundView4;
    @NonNull
    private final com.melsatra.mynetvue4.view.NVEditText mboundView5;
    @NonNull
    private final com.melsatra.android.view.NVStateButton mboundView6;
    @NonNull
    private final com.melsatra.android.view.NVStateButton mboundView7;
    @NonNull
    private final com.melsatra.android.view.NVStateButton mboundView8;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1textAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.title
            java.lang.String callbackArg_0 = mboundView1.getNvEditText();
            // localize variables for thread safety
            // model
            com.melsatra.mynetvue4.ui.tests.CreateGeneralNotificationActivity.Model model = mModel;
            // model.title
            androidx.databinding.ObservableField<java.lang.String> modelTitle = null;
            if (model != null) {
                modelTitle = model.getTitle();
                if (modelTitle != null) {
                    modelTitle.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same as the title listener, but field 2 writes into model.content.
     */
    private androidx.databinding.InverseBindingListener mboundView2textAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.content
            java.lang.String callbackArg_0 = mboundView2.getNvEditText();
            // localize variables for thread safety
            // model.content
            androidx.databinding.ObservableField<java.lang.String> modelContent = null;
            // model
            com.melsatra.mynetvue4.ui.tests.CreateGeneralNotificationActivity.Model model = mModel;
            if (model != null) {
                modelContent = model.getContent();
                if (modelContent != null) {
                    modelContent.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Field 3 writes into model.imageUrl, dropping the edit when the model or its field is null.
     */
    private androidx.databinding.InverseBindingListener mboundView3textAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.imageUrl
            java.lang.String callbackArg_0 = mboundView3.getNvEditText();
            // localize variables for thread safety
            // model
            com.melsatra.mynetvue4.ui.tests.CreateGeneralNotificationActivity.Model model = mModel;
            // model.imageUrl
            androidx.databinding.ObservableField<java.lang.String> modelImageUrl = null;
            if (model != null) {
                modelImageUrl = model.getImageUrl();
                if (modelImageUrl != null) {
                    modelImageUrl.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Field 4 writes into model.mediaUrl under the same null rules.
     */
    private androidx.databinding.InverseBindingListener mboundView4textAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.mediaUrl
            java.lang.String callbackArg_0 = mboundView4.getNvEditText();
            // localize variables for thread safety
            // model.mediaUrl
            androidx.databinding.ObservableField<java.lang.String> modelMediaUrl = null;
            // model
            com.melsatra.mynetvue4.ui.tests.CreateGeneralNotificationActivity.Model model = mModel;
            if (model != null) {
                modelMediaUrl = model.getMediaUrl();
                if (modelMediaUrl != null) {
                    modelMediaUrl.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Field 5 writes into model.targetUrl under the same null rules.
     */
    private androidx.databinding.InverseBindingListener mboundView5textAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.targetUrl
            java.lang.String callbackArg_0 = mboundView5.getNvEditText();
            // localize variables for thread safety
            // model.targetUrl
            androidx.databinding.ObservableField<java.lang.String> modelTargetUrl = null;
            // model
            com.melsatra.mynetvue4.ui.tests.CreateGeneralNotificationActivity.Model model = mModel;
            if (model != null) {
                modelTargetUrl = model.getTargetUrl();
                if (modelTargetUrl != null) {
                    modelTargetUrl.set(callbackArg_0);
                }
            }
        }
    };
    // Listeners for bindings
    private final android.view.View.OnClickListener mCallback139;
    /**
     * Each click listener wraps this binding with a source id (1, 2 or 3) that
     * _internalCallbackOnClick switches on to choose the model action.
     */
    private final android.view.View.OnClickListener mCallback138;
    private final android.view.View.OnClickListener mCallback140;

    public ActivityCreateGeneralNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 is the number of view slots, indices 0 to 10, that mapBindings fills from the
        // layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityCreateGeneralNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        // The 5 reserves observer slots for local field ids 0 to 4, the same ids used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[10]
            , (com.melsatra.mynetvue4.ui.v6.view.TitleBar) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing each tag removes the marker used to find the view while mapping, leaving the
        // tag free for other uses.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.melsatra.mynetvue4.view.NVEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.melsatra.mynetvue4.view.NVEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.melsatra.mynetvue4.view.NVEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.melsatra.mynetvue4.view.NVEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.melsatra.mynetvue4.view.NVEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.melsatra.android.view.NVStateButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.melsatra.android.view.NVStateButton) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.melsatra.android.view.NVStateButton) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback139 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        mCallback138 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        mCallback140 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 3);
        // Marks a full rebind so the first executeBindings attaches all listeners and fills every
        // field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing. 0x40 alone is enough because every field mask
                // (0x61, 0x62, 0x64, 0x68, 0x70) contains it, so every block runs on the next
                // pass.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x40 left by the constructor, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 34 is the binding id of "model"
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.tests.CreateGeneralNotificationActivity.Model) variable);
        }
        else {
            // Any id other than 34 is left alone, and false tells the caller the variable does not
            // belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.tests.CreateGeneralNotificationActivity.Model Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x20 is part of every per-field mask. A new model therefore re-reads all five fields
            // and moves all five observer registrations to the new model's fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration in executeBindings. For example,
        // content registers as 0, so a content change lands in case 0 and sets 0x1.
        switch (localFieldId) {
            case 0 :
                return onChangeModelContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelMediaUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelTargetUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelContent(androidx.databinding.ObservableField<java.lang.String> ModelContent, int fieldId) {
        // An ObservableField reports a set with fieldId 0. Any other id returns false without
        // marking anything, so no rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelImageUrl(androidx.databinding.ObservableField<java.lang.String> ModelImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitle(androidx.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMediaUrl(androidx.databinding.ObservableField<java.lang.String> ModelMediaUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTargetUrl(androidx.databinding.ObservableField<java.lang.String> ModelTargetUrl, int fieldId) {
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
        // The mask is read and zeroed under the lock. A change that arrives during the pass sets
        // new bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Note the naming: modelTitle holds the title string, while modelTitle_ holds its
        // ObservableField.
        java.lang.String modelTitle = null;
        java.lang.String modelContentGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelMediaUrl = null;
        com.melsatra.mynetvue4.ui.tests.CreateGeneralNotificationActivity.Model model = mModel;
        java.lang.String modelTargetUrlGet = null;
        java.lang.String modelImageUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelImageUrl = null;
        java.lang.String modelMediaUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelContent = null;
        androidx.databinding.ObservableField<java.lang.String> modelTarget = null;
        androidx.databinding.ObservableField<java.lang.String> modelTitle_ = null;

        // 0x7f covers all seven bits, so this outer test passes whenever anything is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {


            // For example, after only the title changes the mask is 0x4. Here 0x4 & 0x61 is 0, so
            // content is not re-read, while 0x4 & 0x64 is nonzero, so only the title block and
            // mboundView1 update.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (model != null) {
                        // read model.content
                        modelContent = model.getContent();
                    }
                    // This runs even when the model is null, so the observer on the old content
                    // field is replaced by nothing and stale changes stop arriving.
                    updateRegistration(0, modelContent);


                    if (modelContent != null) {
                        // read model.content.get()
                        modelContentGet = modelContent.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (model != null) {
                        // read model.imageUrl
                        modelImageUrl = model.getImageUrl();
                    }
                    // This keeps slot 1 watching the current imageUrl field, so later sets raise
                    // bit 0x2.
                    updateRegistration(1, modelImageUrl);


                    if (modelImageUrl != null) {
                        // read model.imageUrl.get()
                        modelImageUrlGet = modelImageUrl.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (model != null) {
                        // read model.title
                        modelTitle_ = model.getTitle();
                    }
                    // This keeps slot 2 watching the title field, so user edits written back by
                    // the inverse listener raise 0x4 and refresh field 1.
                    updateRegistration(2, modelTitle_);


                    if (modelTitle_ != null) {
                        // read model.title.get()
                        modelTitle = modelTitle_.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (model != null) {
                        // read model.mediaUrl
                        modelMediaUrl = model.getMediaUrl();
                    }
                    // Slot 3 tracks mediaUrl, matching case 3 in onFieldChange.
                    updateRegistration(3, modelMediaUrl);


                    if (modelMediaUrl != null) {
                        // read model.mediaUrl.get()
                        modelMediaUrlGet = modelMediaUrl.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (model != null) {
                        // read model.targetUrl
                        modelTarget = model.getTargetUrl();
                    }
                    // Slot 4 tracks targetUrl, matching case 4 in onFieldChange. A null model
                    // still clears the registration.
                    updateRegistration(4, modelTarget);


                    if (modelTarget != null) {
                        // read model.targetUrl.get()
                        modelTargetUrlGet = modelTarget.get();
                    }
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // modelTitle stays null when there is no model or title field, so the field is given
            // null.
            this.mboundView1.setNvEditText(modelTitle);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // These steps run only on a full rebind, because the listeners and click handlers
            // never change after the constructor. Each edit text gets type 0 and its write-back
            // listener.
            this.mboundView1.setTextAttrChanged(mboundView1textAttrChanged);
            this.mboundView1.setNvEditTextType((int) 0);
            this.mboundView2.setTextAttrChanged(mboundView2textAttrChanged);
            this.mboundView2.setNvEditTextType((int) 0);
            this.mboundView3.setTextAttrChanged(mboundView3textAttrChanged);
            this.mboundView3.setNvEditTextType((int) 0);
            this.mboundView4.setTextAttrChanged(mboundView4textAttrChanged);
            this.mboundView4.setNvEditTextType((int) 0);
            this.mboundView5.setTextAttrChanged(mboundView5textAttrChanged);
            this.mboundView5.setNvEditTextType((int) 0);
            // View 6 gets source id 1 (scanADData), view 7 gets id 2 (showNotification) and view 8
            // gets id 3 (displayAtHome).
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView6, mCallback138);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView7, mCallback139);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView8, mCallback140);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // This also runs when only the model changed (0x20), so fields are refreshed from the
            // new model or set to null.
            this.mboundView2.setNvEditText(modelContentGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.mboundView3.setNvEditText(modelImageUrlGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.mboundView4.setNvEditText(modelMediaUrlGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Every field update runs after the listener setup above, so on a full rebind the
            // write-back listeners are already attached when the text is set.
            this.mboundView5.setNvEditText(modelTargetUrlGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mModel once into a local and does nothing when no model is set, so a
        // click before setModel is ignored.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // model
                com.melsatra.mynetvue4.ui.tests.CreateGeneralNotificationActivity.Model model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    // Source 2 asks the model to show the notification, using the root view's
                    // context.
                    model.showNotification(getRoot().getContext());
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // model
                com.melsatra.mynetvue4.ui.tests.CreateGeneralNotificationActivity.Model model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    // Source 1 starts the model's scan, using the root view's context.
                    model.scanADData(getRoot().getContext());
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // model
                com.melsatra.mynetvue4.ui.tests.CreateGeneralNotificationActivity.Model model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    // Source 3 runs the model's home display action, using the root view's
                    // context.
                    model.displayAtHome(getRoot().getContext());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
